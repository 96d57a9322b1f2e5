/*
 * Lists the order-card numbers for one table and labels each row as card 1 or card 2 by comparing
 * it with that table's cardNo1. The TableBean passed to the constructor is kept and used on every
 * update. A row's delete icon sends its clicks to the holder itself.
 */
package com.pribevia.work.benefitlife.override.adapter;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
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

public class OrderGenerateAdapter extends Adapter<OrderGenerateAdapter.OrderManageHolder, String> {

    private final TableBean mTableBean;

    public OrderGenerateAdapter(Context context, TableBean tableBean, Collection<String> data) {
        super(context, data);
        this.mTableBean = tableBean;
    }

    @Override
    public OrderManageHolder onCreateHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return new OrderManageHolder(inflater.inflate(R.layout.item_order_generate, parent, false));
    }

    class OrderManageHolder extends Holder<String> {

        AppCompatTextView tv_one;
        AppCompatTextView tv_one_name;
        AppCompatImageView iv_delete;

        @Override
        public String update(Collection<String> data, int position) {

            // data must be a List for this raw cast to succeed.
            String item = (String) ((List) data).get(position);
            // Example: with cardNo1 "A1", the item "A1" is labelled 1, and any other item, say
            // "B2", is labelled 2.
            tv_one.setText(String.format("点单牌%s", !StringHandler.equals(mTableBean.cardNo1, item) ? 2 : 1));
            tv_one_name.setText(item);
            return item;
        }

        public OrderManageHolder(View itemView) {
            super(itemView);
            // Passing the holder as the listener routes the delete tap through Holder's own click
            // handling.
            iv_delete.setOnClickListener(this);
        }
    }
}
