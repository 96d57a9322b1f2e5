/*
 * Shows selectable hour options as rows and highlights the selected one.
 */
package com.pribevia.work.benefitlife.override.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.override.api.bean.origin.TextSelectBean;

import java.util.List;

public class HourSelectAdapter extends BaseQuickAdapter<TextSelectBean, BaseViewHolder> {
    public HourSelectAdapter(int layoutResId, List<TextSelectBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TextSelectBean item) {
        // set text
        helper.setText(R.id.tv_title, item.name);
        // 选中状态
        helper.setTextColor(R.id.tv_title, item.selected ? Color.parseColor("#FD8A29") : mContext.getResources().getColor(R.color.grey_22));
        // Text color and background are both chosen from the selected flag on every bind. Selected
        // rows get orange text on a pale orange background; others get the grey_22 and white
        // resource colors. This way recycled rows never keep an old highlight.
        helper.itemView.setBackgroundColor(item.selected ? Color.parseColor("#FFF4E9") : mContext.getResources().getColor(R.color.white));
    }
}
