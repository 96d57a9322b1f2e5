/*
 * Shows an editable list of delivery-fee tiers and writes user edits straight back into the beans.
 * Each row holds a start amount, an end amount and a fee taken from a SendMoneyBean. In update,
 * each holder records its current bean as the itemView tag under R.id.tag_key. The text watchers,
 * attached once in the constructor, read that tag on every change and route the text to the
 * matching field. The first row has no number in its label and no delete button; every other row
 * shows its 1-based position and a delete button whose clicks the holder handles.
 */
package com.pribevia.work.benefitlife.override.adapter;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.override.api.bean.origin.SendMoneyBean;
import com.pribevia.work.benefitlife.override.handler.StringHandler;
import com.pribevia.work.benefitlife.override.helper.Log;
import com.pribevia.work.benefitlife.override.helper.ViewHelper;
import com.pribevia.work.benefitlife.override.recycler.Adapter;
import com.pribevia.work.benefitlife.override.recycler.Holder;

import java.util.Collection;
import java.util.List;

public class OrderDeliverySettingAdapter extends Adapter<OrderDeliverySettingAdapter.OrderDeliverySettingHolder, SendMoneyBean> {

    public OrderDeliverySettingAdapter(Context context, Collection<SendMoneyBean> data) {
        super(context, data);
    }

    @Override
    public OrderDeliverySettingHolder onCreateHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return new OrderDeliverySettingHolder(inflater.inflate(R.layout.item_order_delivery_setting, parent, false));
    }

    class OrderDeliverySettingHolder extends Holder<SendMoneyBean> {

        AppCompatEditText et_one_name;
        AppCompatEditText et_two_name;
        AppCompatEditText et_three_name;
        AppCompatTextView tv_delete;
        AppCompatTextView tv_name;

        @Override
        public SendMoneyBean update(Collection<SendMoneyBean> data, int position) {

            // Example: position 0 gives the label an empty suffix and hides tv_delete; position 2
            // gives the suffix 3 and shows tv_delete.
            boolean header = 0 == position;
            View itemView = this.itemView;
            // data must be a List; the raw cast fails for any other Collection.
            SendMoneyBean item = (SendMoneyBean) ((List) data).get(position);
            // The tag is set before the setText calls on purpose. Each setText fires the watcher,
            // which reads this tag, so the text is written back into this item and not into the
            // bean the row showed before.
            itemView.setTag(R.id.tag_key, item);
            tv_name.setText(StringHandler.format("配送费%s", header ? "" : position + 1));
            tv_delete.setVisibility(header ? View.GONE : View.VISIBLE);
            et_one_name.setText(item.startMoney);
            et_two_name.setText(item.endMoney);
            et_three_name.setText(item.sendMony);
            return item;
        }

        public OrderDeliverySettingHolder(View itemView) {
            // The views are used right after super(itemView), so they must already be bound when
            // this call returns.
            super(itemView);
            tv_delete.setOnClickListener(this);
            addTextChangedListener(et_one_name);
            addTextChangedListener(et_two_name);
            addTextChangedListener(et_three_name);
            ViewHelper.addTextChangedListener(et_one_name);
            ViewHelper.addTextChangedListener(et_two_name);
            ViewHelper.addTextChangedListener(et_three_name);
        }

        private void addTextChangedListener(final TextView view) {
            try {
                // The tag marks a view whose watcher is already attached
                if (null != view && null == view.getTag(R.id.tag_key)) {
                    view.setTag(R.id.tag_key, -1);
                    view.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                            updateValue(view, String.valueOf(s));
                        }

                        @Override
                        public void afterTextChanged(Editable s) {

                        }
                    });
                }
            } catch (Throwable e) {
                Log.e(e.toString());
            }
        }

        private void updateValue(TextView view, String text) {
            try {
                // The bean is read at edit time, so a recycled holder edits the item it currently
                // shows. When no bean is tagged yet, the edit is dropped.
                SendMoneyBean item = (SendMoneyBean) itemView.getTag(R.id.tag_key);
                if (null != item) {
                    // Views are matched by identity, so a change from any other view alters
                    // nothing.
                    if (view == et_one_name) {
                        item.startMoney = text;
                    } else if (view == et_two_name) {
                        item.endMoney = text;
                    } else if (view == et_three_name) {
                        item.sendMony = text;
                    }
                }
            } catch (Throwable e) {
                // A tag of another type makes the cast fail; the error is logged and the edit is
                // lost.
                Log.e(e.toString());
            }
        }
    }
}
