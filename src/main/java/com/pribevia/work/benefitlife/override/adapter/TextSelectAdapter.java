/*
 * Shows a list of text options, each with a check mark visible only when its TextSelectBean is
 * selected.
 */
package com.pribevia.work.benefitlife.override.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.override.api.bean.origin.TextSelectBean;

import java.util.List;

public class TextSelectAdapter extends BaseQuickAdapter<TextSelectBean, BaseViewHolder> {
    public TextSelectAdapter(int layoutResId, List<TextSelectBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TextSelectBean item) {
        helper.setText(R.id.tv_name, item.content);
        // setVisible switches between VISIBLE and INVISIBLE, so an unselected row keeps the check
        // icon's space.
        helper.setVisible(R.id.iv_select, item.selected);
    }
}
