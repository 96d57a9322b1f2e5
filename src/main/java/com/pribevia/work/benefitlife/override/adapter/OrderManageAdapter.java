/*
 * Lists dining tables, each row showing the table number and up to two order-card numbers under
 * fixed labels. A card's block is hidden whenever StringHandler.isEmpty reports that card number
 * empty, so a table with only cardNo1 shows one block. Delete and edit taps both go to the
 * holder's own click handling. The separator views are bound but never changed by update.
 */
package com.pribevia.work.benefitlife.override.adapter;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.override.api.bean.origin.TableBean;
import com.pribevia.work.benefitlife.override.handler.StringHandler;
import com.pribevia.work.benefitlife.override.recycler.Adapter;
import com.pribevia.work.benefitlife.override.recycler.Holder;

import java.util.Collection;
import java.util.List;

public class OrderManageAdapter extends Adapter<OrderManageAdapter.OrderManageHolder, TableBean> {

    public OrderManageAdapter(Context context, Collection<TableBean> data) {
        super(context, data);
    }

    @Override
    public OrderManageHolder onCreateHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return new OrderManageHolder(inflater.inflate(R.layout.item_order_manage, parent, false));
    }

    class OrderManageHolder extends Holder<TableBean> {

        AppCompatTextView tv_order;
        AppCompatTextView tv_order_name;
        View view_line_one;

        View one_container;
        AppCompatTextView tv_one;
        AppCompatTextView tv_one_name;

        View two_container;
        AppCompatTextView tv_two;
        AppCompatTextView tv_two_name;

        View view_line_two;
        AppCompatTextView tv_delete;
        AppCompatTextView tv_edit;
        View view_line_three;

        @Override
        public TableBean update(Collection<TableBean> data, int position) {

            // data must be a List; the raw cast fails for any other Collection.
            TableBean item = (TableBean) ((List) data).get(position);
            tv_order.setText("桌号");
            tv_order_name.setText(item.tableNo);
            tv_one.setText("点单牌1");
            tv_one_name.setText(item.cardNo1);
            tv_two.setText("点单牌2");
            tv_two_name.setText(item.cardNo2);
            // Visibility is set on every update, not only when hiding, because a recycled row may
            // have been hidden for an earlier table.
            one_container.setVisibility(StringHandler.isEmpty(item.cardNo1) ? View.GONE : View.VISIBLE);
            two_container.setVisibility(StringHandler.isEmpty(item.cardNo2) ? View.GONE : View.VISIBLE);
            return item;
        }

        public OrderManageHolder(View itemView) {
            super(itemView);
            // tv_delete and tv_edit both pass the holder itself as listener, so one handler
            // receives both taps.
            tv_delete.setOnClickListener(this);
            tv_edit.setOnClickListener(this);
        }
    }
}
