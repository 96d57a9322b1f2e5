/*
 * Lists delivery-range options, each row showing a name whose selected state mirrors the bean's
 * select flag. onCreateHolder inflates the row and update applies the bean at the given position.
 */
package com.pribevia.work.benefitlife.override.adapter;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.override.api.bean.origin.RangeItemBean;
import com.pribevia.work.benefitlife.override.recycler.Adapter;
import com.pribevia.work.benefitlife.override.recycler.Holder;

import java.util.Collection;
import java.util.List;

public class OrderDeliveryRangeAdapter extends Adapter<OrderDeliveryRangeAdapter.OrderDeliveryRangeHolder, RangeItemBean> {

    public OrderDeliveryRangeAdapter(Context context, Collection<RangeItemBean> data) {
        super(context, data);
    }

    @Override
    public OrderDeliveryRangeHolder onCreateHolder(LayoutInflater layoutInflater, ViewGroup viewGroup, int i) {
        return new OrderDeliveryRangeHolder(layoutInflater.inflate(R.layout.item_order_delivery_range, viewGroup, false));
    }

    class OrderDeliveryRangeHolder extends Holder<RangeItemBean> {

        AppCompatTextView tv_name;

        public OrderDeliveryRangeHolder(View itemView) {
            super(itemView);
        }

        @Override
        public RangeItemBean update(Collection<RangeItemBean> data, int position) {
            // Casts data to List, so any other Collection type fails here.
            RangeItemBean bean = ((List<RangeItemBean>)data).get(position);
            // Any non-zero select counts as selected: 1 or 2 select the text view and 0 clears it,
            // which drives any state-selected styling on that view.
            tv_name.setSelected(bean.select != 0);
            tv_name.setText(bean.name);
            return bean;
        }

    }

}
