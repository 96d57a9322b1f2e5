/*
 * Shows one row per record with its getMonth text and passes taps and long presses to an optional
 * listener with the row's position. The list is the caller's and is read in place, so the caller
 * must notify after changing it.
 */
package com.pribevia.work.benefitlife.crash.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.bean.Crash;

import java.util.ArrayList;
import java.util.List;

/**
 * One row per date of the withdrawal page's records; a tap reports the row.
 */
public class CrashAdapter extends RecyclerView.Adapter<CrashAdapter.ViewHolder> {
    private Context context;
    /**
     * The empty default is always replaced by the constructor argument.
     */
    private List<Crash.InfoBean> data = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;

    public CrashAdapter(Context context, List<Crash.InfoBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_crash_month_ry, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.tvMonth.setText(data.get(position).getMonth());
        // Listeners are set again on each bind. The click reads getLayoutPosition at tap time
        // rather than the bind-time position, so it stays right after rows move.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(holder.itemView, holder.getLayoutPosition());
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemLongClick(holder.itemView, holder.getLayoutPosition());
                }
                // Returning false leaves the long press unconsumed, so releasing it also fires
                // onItemClick.
                return false;
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvMonth;

        ViewHolder(View itemView) {
            super(itemView);
            tvMonth = (TextView) itemView.findViewById(R.id.item_crash_month_tv);
        }
    }

    /**
     * Positions are layout positions in this adapter's list.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }

    /**
     * May be set or replaced at any time, since rows read the field when tapped. While it is null,
     * taps do nothing.
     */
    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }
}
