/*
 * Shows a numbered list of plain text tips, one row per string, with numbering that starts at one.
 */
package com.pribevia.work.benefitlife.override.adapter;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.override.recycler.Adapter;
import com.pribevia.work.benefitlife.override.recycler.Holder;

import java.util.Collection;
import java.util.List;

public class StoreTipsAdapter extends Adapter<StoreTipsAdapter.TipsHolder, String> {

    public StoreTipsAdapter(Context context, Collection<String> datas) {
        super(context, datas);
    }

    @Override
    public TipsHolder onCreateHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return new TipsHolder(inflater.inflate(R.layout.item_store_tips, parent, false));
    }

    class TipsHolder extends Holder<String> {

        AppCompatTextView tv_number;
        AppCompatTextView tv_content;

        public TipsHolder(View itemView) {
            super(itemView);
        }

        @Override
        public String update(Collection<String> bean, int position) {
            // Reads the adapter's own mData rather than the bean argument, so mData must be a List
            // that holds an entry for this position.
            String content = ((List<String>) mData).get(position);
            // Position 0 shows "1" and position 4 shows "5".
            tv_number.setText(String.format("%s", position + 1));
            tv_content.setText(content);
            return content;
        }

    }

}
