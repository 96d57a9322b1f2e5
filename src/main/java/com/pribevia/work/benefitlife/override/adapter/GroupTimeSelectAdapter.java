/*
 * Displays selectable time options as rounded chips, using each TextSelectBean's name and selected
 * flag.
 */
package com.pribevia.work.benefitlife.override.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.override.api.bean.origin.TextSelectBean;

import java.util.List;

public class GroupTimeSelectAdapter extends BaseQuickAdapter<TextSelectBean, BaseViewHolder> {
    public GroupTimeSelectAdapter(int layoutResId, List<TextSelectBean> data) {
        super(layoutResId, data);
    }

    /**
     * Both branches set the text color and the background, so a recycled chip never keeps an
     * earlier item's style. Selected chips are orange on a yellow shape; all others are grey.
     */
    @Override
    protected void convert(BaseViewHolder helper, TextSelectBean item) {
        // set text
        helper.setText(R.id.tv_title, item.name);
        // 选中状态
        if (item.selected) {
            helper.setTextColor(R.id.tv_title, Color.parseColor("#FF8A00"));
            helper.itemView.setBackgroundResource(R.drawable.shape_yellow_radius_big);
        } else {
            helper.setTextColor(R.id.tv_title, Color.parseColor("#999999"));
            helper.itemView.setBackgroundResource(R.drawable.shape_grey_radius_big);
        }
    }
}
