/*
 * Shows each VideoBean as a row from the layout given to the constructor, with only the bean's
 * cover image loaded into iv_pic.
 */
package com.pribevia.work.benefitlife.override.adapter;


import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.override.api.bean.origin.VideoBean;
import com.pribevia.work.benefitlife.override.helper.ImageHelper;

import java.util.List;

public class VideoAdapter extends BaseQuickAdapter<VideoBean, BaseViewHolder> {

	public VideoAdapter(int layoutResId, List<VideoBean> data) {
		super(layoutResId, data);
	}

	@Override
	protected void convert(BaseViewHolder helper, VideoBean item) {
		// helper.getView looks up iv_pic in the row, so the layout id passed to the constructor
		// must contain that view.
		ImageHelper.imageLoader(mContext, helper.getView(R.id.iv_pic), item.cover_image);
	}
}
