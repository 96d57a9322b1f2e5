/*
 * Binds each SaleTimeBean to a row showing a start and an end time, plus an operation icon that
 * shows add_item on the first row and delete_item on every later row. Clicks on the icon and on
 * both time fields go to the adapter's child-click listener, so the hosting screen decides what
 * add, delete and time picking do.
 */
package com.pribevia.work.benefitlife.override.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.override.api.bean.origin.SaleTimeBean;

import java.util.List;

public class SaleTimeAdapter extends BaseQuickAdapter<SaleTimeBean, BaseViewHolder> {

    public SaleTimeAdapter(int layoutResId, List<SaleTimeBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SaleTimeBean item) {
        // If either end is empty, both fields show the prompt text, so a half-filled range shows
        // as unset.
        if (TextUtils.isEmpty(item.start) || TextUtils.isEmpty(item.end)) {
            helper.setText(R.id.tv_start, "请选择开始时间");
            helper.setText(R.id.tv_end, "请选择结束时间");
        } else {
            helper.setText(R.id.tv_start, item.start);
            helper.setText(R.id.tv_end, item.end);
        }

        if (helper.getAdapterPosition() == 0) {
            ((ImageView) helper.getView(R.id.iv_opt)).setImageResource(R.mipmap.add_item);
        } else {
            ((ImageView) helper.getView(R.id.iv_opt)).setImageResource(R.mipmap.delete_item);
        }
        helper.addOnClickListener(R.id.iv_opt).addOnClickListener(R.id.tv_start).addOnClickListener(R.id.tv_end);
    }


}
