/*
 * Fills each list row from a MarketIndexBean. The name goes into the text view, and the bean's
 * background value is handed to ImageHelper, with the adapter's context, to load into the image
 * view.
 */
package com.pribevia.work.benefitlife.override.adapter;


import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.override.api.bean.origin.MarketIndexBean;
import com.pribevia.work.benefitlife.override.helper.ImageHelper;

import java.util.List;

public class AmountAdapter extends BaseQuickAdapter<MarketIndexBean, BaseViewHolder> {

    public AmountAdapter(int layoutResId, List<MarketIndexBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MarketIndexBean item) {
        helper.setText(R.id.tv_name, item.name);
        ImageHelper.imageLoader(mContext,helper.getView(R.id.iv_pic),item.background);
    }
}
