/*
 * Shows a list of BillHotAddBean rows as editable fields and keeps each bean in step with its row.
 * In update, each holder tags its item view with the current bean. The text watchers, the unit
 * menu and its click handler read that tag to find which bean to change, so the tag is the only
 * link between a recycled view and its data. Text edits are copied into the bean's product,
 * number, price and mark. The unit is set only from the popup menu, which is built from the bean's
 * own unit list.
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
import android.widget.PopupMenu;
import android.widget.TextView;

import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.override.api.bean.origin.BillHotAddBean;
import com.pribevia.work.benefitlife.override.api.bean.origin.ParamInfoBean;
import com.pribevia.work.benefitlife.override.callback.OCallback;
import com.pribevia.work.benefitlife.override.helper.Log;
import com.pribevia.work.benefitlife.override.helper.ViewHelper;
import com.pribevia.work.benefitlife.override.recycler.Adapter;
import com.pribevia.work.benefitlife.override.recycler.Holder;

import java.util.Collection;
import java.util.List;

/**
 * 套餐详细: editable package rows (name, number, unit, price, mark). Edits are written straight
 * back into the row's BillHotAddBean; the delete button goes to the item listener as tv_delete.
 */
public class BillHotAddAdapter extends Adapter<BillHotAddAdapter.BillHotAddHolder, BillHotAddBean> {

    public BillHotAddAdapter(Context context, Collection<BillHotAddBean> data) {
        super(context, data);
    }

    @Override
    public BillHotAddHolder onCreateHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        // The row is inflated against parent for its layout params but not attached; the list adds
        // the row itself.
        return new BillHotAddHolder(inflater.inflate(R.layout.item_bill_hot_add, parent, false));
    }

    class BillHotAddHolder extends Holder<BillHotAddBean> {

        AppCompatEditText et_product;
        AppCompatEditText et_number;
        AppCompatTextView tv_unit;
        AppCompatEditText et_price;
        AppCompatEditText et_mark;
        AppCompatTextView tv_delete;

        /**
         * Watchers are attached once per holder, so they never stack up when it is recycled.
         */
        public BillHotAddHolder(View itemView) {
            // The view fields are used right below, so they must already be bound to itemView by
            // the time super returns.
            super(itemView);
            tv_delete.setOnClickListener(this);
            tv_unit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showUnitMenu(v);
                }
            });
            // tv_unit gets no watcher: its text changes only through setText, and the bean's unit
            // is written by the menu instead.
            addTextChangedListener(et_product);
            addTextChangedListener(et_number);
            addTextChangedListener(et_price);
            addTextChangedListener(et_mark);
            ViewHelper.addTextChangedListener(et_price);
        }

        @Override
        public BillHotAddBean update(Collection<BillHotAddBean> data, int position) {
            // The data must be a List because rows are fetched by index; position is the row's
            // index in it.
            BillHotAddBean item = ((List<BillHotAddBean>) data).get(position);
            // Tagged before the setText calls: they fire the watchers, which write into the
            // tagged bean, so a recycled row must not still point at its previous bean.
            itemView.setTag(R.id.tag_key, item);
            et_product.setText(item.product);
            et_number.setText(item.number);
            tv_unit.setText(item.unit);
            et_price.setText(item.price);
            et_mark.setText(item.mark);
            return item;
        }

        private void addTextChangedListener(final TextView view) {
            try {
                view.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // String.valueOf turns the Editable into a plain string copy, so the bean
                        // keeps no reference to the live editor buffer.
                        updateValue(view, String.valueOf(s));
                    }
                });
            } catch (Throwable e) {
                Log.e(e.toString());
            }
        }

        /**
         * The target field is chosen by view identity; nothing is written while no bean is tagged.
         */
        private void updateValue(TextView view, String text) {
            try {
                BillHotAddBean item = (BillHotAddBean) itemView.getTag(R.id.tag_key);
                if (null != item) {
                    // Views are compared by reference, so only the four watched edit texts ever
                    // reach a branch; tv_unit is never passed here.
                    if (view == et_product) {
                        item.product = text;
                    } else if (view == et_number) {
                        item.number = text;
                    } else if (view == et_price) {
                        item.price = text;
                    } else if (view == et_mark) {
                        item.mark = text;
                    }
                }
            } catch (Throwable e) {
                Log.e(e.toString());
            }
        }

        /**
         * Lists the row's units. While the host still has no units it reloads them and answers
         * with the position instead of -1; then no menu is shown.
         */
        private void showUnitMenu(View view) {
            try {
                final BillHotAddBean item = (BillHotAddBean) itemView.getTag(R.id.tag_key);
                // showing lives on the bean, not the holder, so a second tap while that bean's
                // menu is open is ignored even if the row was rebound; onDismiss clears it.
                if (null == item || item.showing) return;
                // A context that is not an OCallback skips this check and goes straight to the
                // bean's units.
                if (mContext instanceof OCallback && -1 != ((OCallback<View, Integer>) mContext).callback(view, getAdapterPosition())) {
                    return;
                }
                final List<ParamInfoBean> units = item.beans;
                if (null == units || units.isEmpty()) return;
                PopupMenu menu = new PopupMenu(mContext, view);
                for (int index = 0; index < units.size(); index++) {
                    // Each item's id and order equal the unit's index, so the click handler maps
                    // the id straight back: with two units, tapping the second gives id 1 and sets
                    // unit to String.valueOf(units.get(1)).
                    menu.getMenu().add(0, index, index, String.valueOf(units.get(index)));
                }
                menu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(android.view.MenuItem menuItem) {
                        item.unit = String.valueOf(units.get(menuItem.getItemId()));
                        // The bean is updated even if the row was recycled while the menu was
                        // open; the label is refreshed only when this row still shows that bean.
                        if (item == itemView.getTag(R.id.tag_key)) {
                            tv_unit.setText(item.unit);
                        }
                        return true;
                    }
                });
                menu.setOnDismissListener(new PopupMenu.OnDismissListener() {
                    @Override
                    public void onDismiss(PopupMenu popupMenu) {
                        item.showing = false;
                    }
                });
                // Set just before show, so that an early return above never leaves the flag stuck
                // at true.
                item.showing = true;
                menu.show();
            } catch (Throwable e) {
                Log.e(e.toString());
            }
        }
    }
}
