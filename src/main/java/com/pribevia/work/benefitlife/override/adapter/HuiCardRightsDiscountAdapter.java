/*
 * Shows each card's discount on a solid chip and marks the selected one by color only.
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

public class HuiCardRightsDiscountAdapter extends BaseQuickAdapter<HuiCardBean, BaseViewHolder> {
    public HuiCardRightsDiscountAdapter(int layoutResId, List<HuiCardBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HuiCardBean item) {
        String discount = item.set;
        // 折扣
        TextView tv_discount = helper.getView(R.id.tv_discount);
        // A value that NumberHelper.getDouble reads as zero shows "无折扣". Any other value shows the
        // raw string plus 折, for example "9" as "9折".
        if (NumberHelper.getDouble(discount) != 0) {
            tv_discount.setText(String.format("%s折", discount));
        } else {
            tv_discount.setText("无折扣");
        }
        // Selected chips get orange text on a yellow fill; others get dark text on a grey fill.
        if (item.selected) {
            tv_discount.setTextColor(Color.parseColor("#FD9E2F"));
            tv_discount.setBackgroundResource(R.drawable.shape_solid_yellow_small);
        } else {
            tv_discount.setTextColor(Color.parseColor("#333333"));
            tv_discount.setBackgroundResource(R.drawable.shape_solid_grey_small);
        }
        // The check icon is hidden on every row whatever the selected flag, so selection is shown
        // only by the chip colors.
        helper.setVisible(R.id.iv_selected, false);
    }
}
