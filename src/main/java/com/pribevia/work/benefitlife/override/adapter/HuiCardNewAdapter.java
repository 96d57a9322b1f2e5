/*
 * Lists cards with their title and raw discount string, and greys out those whose discount is
 * zero.
 */
package com.pribevia.work.benefitlife.override.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.override.api.bean.origin.HuiCardBean;

import java.util.List;

public class HuiCardNewAdapter extends BaseQuickAdapter<HuiCardBean, BaseViewHolder> {
    public HuiCardNewAdapter(int layoutResId, List<HuiCardBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HuiCardBean item) {
        helper.setText(R.id.tv_title, item.title);
        String discount = item.set;
        // 折扣
        TextView tv_discount = helper.getView(R.id.tv_discount);
        // The discount is shown as stored, with no 折 suffix and no parsing.
        tv_discount.setText(discount);
        // Only the exact strings "0" and "0.0" count as zero here. "0.00" or "00" get the outlined
        // style with dark text, like any real discount.
        if (("0".equals(discount) || "0.0".equals(discount))) {
            tv_discount.setBackgroundResource(R.drawable.shape_solid_grey_small);
            tv_discount.setTextColor(Color.parseColor("#999999"));
        } else {
            tv_discount.setBackgroundResource(R.drawable.shape_stroke_grey_small);
            tv_discount.setTextColor(Color.parseColor("#222222"));
        }
    }
}
