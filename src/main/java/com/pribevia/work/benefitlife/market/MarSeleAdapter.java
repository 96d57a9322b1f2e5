/*
 * Writes each string of the list passed in to one item_mar_sele_ry row; rows take no taps and keep
 * no state besides the list.
 */
package com.pribevia.work.benefitlife.market;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pribevia.work.benefitlife.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Read-only rows of the entries picked in MarketFlagActivity.
 */
public class MarSeleAdapter extends RecyclerView.Adapter<MarSeleAdapter.ViewHolder> {
    private Context context;
    private List<String> data = new ArrayList<>();

    public MarSeleAdapter(Context context, List<String> data) {
        this.context = context;
        // The caller's list itself is kept, so later changes to it show after a notify call on
        // this adapter.
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mar_sele_ry, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tvName.setText(data.get(position));
    }

    @Override
    public int getItemCount() {
        // The row count is the list size, so an empty list shows no rows.
        return data.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;

        public ViewHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.item_mar_sele_tv);
        }
    }
}
