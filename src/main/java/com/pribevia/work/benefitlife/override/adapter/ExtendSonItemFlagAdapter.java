/*
 * Shows the flag labels of one promotion entry. onCreateHolder inflates an item_extend_flag view,
 * and update writes the name of the ExtendBean at the position into it. ExtendSonItemAdapter
 * drives it over each row's item list.
 */
package com.pribevia.work.benefitlife.override.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.override.api.bean.origin.ExtendBean;
import com.pribevia.work.benefitlife.override.recycler.Adapter;
import com.pribevia.work.benefitlife.override.recycler.Holder;

import java.util.Collection;
import java.util.List;

/**
 * 标签使用Adapter
 */

public class ExtendSonItemFlagAdapter extends Adapter<ExtendSonItemFlagAdapter.ExtendSonItemFlagHolder, ExtendBean> {
    public ExtendSonItemFlagAdapter(Context context, Collection<ExtendBean> data) {
        super(context, data);
    }

    @Override
    public ExtendSonItemFlagHolder onCreateHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return new ExtendSonItemFlagHolder(inflater.inflate(R.layout.item_extend_flag, parent, false));
    }

    class ExtendSonItemFlagHolder extends Holder<ExtendBean> {
        TextView tv_name;

        public ExtendSonItemFlagHolder(View itemView) {
            super(itemView);
        }

        @Override
        public ExtendBean update(Collection<ExtendBean> data, int position) {
            // data must be a List, because the item is fetched by position after this cast, and
            // position must lie within its size.
            ExtendBean bean = ((List<ExtendBean>) data).get(position);
            tv_name.setText(bean.name);
            return bean;
        }
    }
}
