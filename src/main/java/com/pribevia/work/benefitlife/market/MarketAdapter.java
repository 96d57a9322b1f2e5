/*
 * Creates one item_market_list_ry row per Market in the list passed in and wires each row's tap to
 * a listener. Binding writes nothing from the Market into the row. The listener gets the row view
 * and its position at tap time, and can use that position to find the Market in the caller's list.
 */
package com.pribevia.work.benefitlife.market;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.bean.Market;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the market list; a tap reports the row.
 */
public class MarketAdapter extends RecyclerView.Adapter<MarketAdapter.ViewHolder> {
    private Context context;
    private List<Market> data = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;

    public MarketAdapter(Context context, List<Market> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_market_list_ry, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // The click listener is attached again on each bind because holders are recycled across
        // rows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // Null until setOnItemClickListener is called, so taps before that are
                    // ignored.
                    mOnItemClickListener.onItemClick(holder.itemView, holder.getLayoutPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }
}
