/*
 * Shows each TextSelectBean's content in the tv_name view of a BaseQuickAdapter row built from the
 * given layout.
 */
package com.pribevia.work.benefitlife.override.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.override.api.bean.origin.TextSelectBean;

import java.util.List;

public class CouponRuleSelectedAdapter extends BaseQuickAdapter<TextSelectBean, BaseViewHolder> {
    public CouponRuleSelectedAdapter(int layoutResId, List<TextSelectBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TextSelectBean item) {
        // Only the text is bound; no selection state is shown here.
        helper.setText(R.id.tv_name, item.content);
    }
}
