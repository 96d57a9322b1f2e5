/*
 * Lists TermValidityBean choices as item_term_validity rows, each showing its name and a discount
 * badge, with the chosen item drawn in the selected state. onCreateHolder inflates one row per
 * holder, and update fills it from the item at the given position.
 */
package com.pribevia.work.benefitlife.override.adapter;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.override.api.bean.origin.TermValidityBean;
import com.pribevia.work.benefitlife.override.helper.ViewHelper;
import com.pribevia.work.benefitlife.override.recycler.Adapter;
import com.pribevia.work.benefitlife.override.recycler.Holder;

import java.util.Collection;
import java.util.List;

public class TermValidityAdapter extends Adapter<TermValidityAdapter.TermValidityHolder, TermValidityBean> {

    public TermValidityAdapter(Context context, Collection<TermValidityBean> items) {
        super(context, items);
    }

    @Override
    public TermValidityHolder onCreateHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return new TermValidityHolder(inflater.inflate(R.layout.item_term_validity, parent, false));
    }

    class TermValidityHolder extends Holder<TermValidityBean> {
        View item_container;
        View whl_container;
        AppCompatTextView tv_time;
        AppCompatTextView tv_flag;

        public TermValidityHolder(View itemView) {
            super(itemView);
        }

        @Override
        public TermValidityBean update(Collection<TermValidityBean> items, int itemPosition) {
            // The cast requires items to be a List; any other Collection throws
            // ClassCastException.
            TermValidityBean item = ((List<TermValidityBean>) items).get(itemPosition);
            // ViewHelper sets tv_flag's visibility from item.discount, and the same value is then
            // shown as its text.
            ViewHelper.setVisibility(tv_flag, item.discount);
            tv_flag.setText(item.discount);
            // setSelected switches tv_time to its selected state, which drives any state-based
            // drawables or colors.
            tv_time.setSelected(item.selected);
            tv_time.setText(item.name);
            return item;
        }
    }
}
