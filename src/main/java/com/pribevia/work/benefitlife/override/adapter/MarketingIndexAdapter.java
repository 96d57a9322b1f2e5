/*
 * Lists marketing entries with a title, content text and an optional picture.
 */
package com.pribevia.work.benefitlife.override.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.override.api.bean.origin.MarketIndexBean;
import com.pribevia.work.benefitlife.override.helper.ImageHelper;

import java.util.List;

public class MarketingIndexAdapter extends BaseQuickAdapter<MarketIndexBean, BaseViewHolder> {

    public MarketingIndexAdapter(int layoutResId, List<MarketIndexBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MarketIndexBean item) {
        helper.setText(R.id.tv_title, item.title)
                .setText(R.id.tv_desc, item.content);
        // The picture is loaded only when backgroundImg is non-empty. Otherwise the drawable is
        // cleared, because a recycled row would keep the image of the entry it showed before.
        if (!TextUtils.isEmpty(item.backgroundImg)) {
            ImageHelper.imageLoader(mContext, helper.getView(R.id.iv_pic), item.backgroundImg);
        } else {
            ((ImageView) helper.getView(R.id.iv_pic)).setImageDrawable(null);
        }
    }
}
