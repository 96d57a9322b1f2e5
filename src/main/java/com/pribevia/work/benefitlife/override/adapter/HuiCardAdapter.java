/*
 * Lists HuiCardBean cards with a title, a description and an icon image loaded through
 * ImageHelper.
 */
package com.pribevia.work.benefitlife.override.adapter;


import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.override.api.bean.origin.HuiCardBean;
import com.pribevia.work.benefitlife.override.helper.ImageHelper;

import java.util.List;

public class HuiCardAdapter extends BaseQuickAdapter<HuiCardBean, BaseViewHolder> {
    public HuiCardAdapter(int layoutResId, List<HuiCardBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HuiCardBean item) {
        // Each bind overwrites the title, description and image, so a recycled row shows only the
        // current card's data.
        helper.setText(R.id.tv_title, item.name)
                .setText(R.id.tv_desc, item.desc);
        ImageHelper.imageLoader(mContext, helper.getView(R.id.iv_pic), item.icon);
    }
}
