/*
 * Shows each card's discount as a chip, with a selected style and a check mark for the chosen one.
 */
package com.pribevia.work.benefitlife.override.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.override.api.bean.origin.HuiCardBean;
import com.pribevia.work.benefitlife.override.helper.NumberHelper;

import java.util.List;

public class HuiCardDiscountAdapter extends BaseQuickAdapter<HuiCardBean, BaseViewHolder> {
    public HuiCardDiscountAdapter(int layoutResId, List<HuiCardBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HuiCardBean item) {
        String discount = item.set;
        // 折扣
        TextView tv_discount = helper.getView(R.id.tv_discount);
        // Any value that NumberHelper.getDouble reads as zero shows "无折扣". Otherwise the raw
        // string gets the 折 suffix, so "8.5" shows as "8.5折" and "8.50" as "8.50折".
        if (NumberHelper.getDouble(discount) != 0) {
            tv_discount.setText(String.format("%s折", discount));
        } else {
            tv_discount.setText("无折扣");
        }
        // Selected chips get orange text, a yellow outline and the visible check icon. Others get
        // dark text, a grey outline and the icon hidden.
        if (item.selected) {
            tv_discount.setTextColor(Color.parseColor("#FF860F"));
            tv_discount.setBackgroundResource(R.drawable.shape_stroke_yellow_small3);
            helper.setVisible(R.id.iv_selected, true);
        } else {
            tv_discount.setTextColor(Color.parseColor("#333333"));
            tv_discount.setBackgroundResource(R.drawable.shape_stroke_grey_small3);
            helper.setVisible(R.id.iv_selected, false);
        }

    }
}
