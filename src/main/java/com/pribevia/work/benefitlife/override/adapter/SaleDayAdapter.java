package com.pribevia.work.benefitlife.override.adapter;

import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.override.api.bean.origin.SaleTimeBean;

import java.util.List;

/**
 * Sale-day checkboxes. The checked state is written into each SaleTimeBean as 1 or 0.
 */
public class SaleDayAdapter extends BaseQuickAdapter<SaleTimeBean, BaseViewHolder> {

    public SaleDayAdapter(int layoutResId, List<SaleTimeBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final SaleTimeBean item) {
        // setChecked has to run before the new listener is set. A recycled checkbox still carries
        // the previous item's listener, so that listener is cleared first to keep setChecked from
        // writing into the wrong bean.
        helper.setText(R.id.chk,item.title);
        ((CheckBox) helper.getView(R.id.chk)).setOnCheckedChangeListener(null);
        ((CheckBox) helper.getView(R.id.chk)).setChecked(1 == item.state);
        ((CheckBox) helper.getView(R.id.chk)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Uses the same 1/0 encoding that the bind reads with 1 == state.
                item.state = isChecked ? 1 : 0;
            }
        });
    }
}
