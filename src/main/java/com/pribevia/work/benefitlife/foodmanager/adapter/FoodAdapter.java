/*
 * Feeds a RecyclerView from a list of strings, one item_food_type_ry row per string with the
 * string in its name view, and forwards taps and long presses to one listener. The listener is
 * read when the tap happens, not when the row is bound, so setting it after rows are shown still
 * takes effect.
 */
package com.pribevia.work.benefitlife.foodmanager.adapter;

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
 * Dish categories of FoodActivity; a tap reports the row. The screen loads no categories, so the
 * list stays empty.
 */
public class FoodAdapter extends RecyclerView.Adapter<FoodAdapter.ViewHolder> {
    private Context context;
    private List<String> data = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;

    public FoodAdapter(Context context) {
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false gives the row the RecyclerView's
        // layout params while leaving attaching to the RecyclerView.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_food_type_ry, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.tvName.setText(data.get(position));
        // Listeners are set again on each bind because holders are recycled, and the new closures
        // replace those left from the row the holder showed before.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // getLayoutPosition is read at tap time rather than using the bind-time
                    // position, so the reported index matches the row as it is laid out now.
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
                // Returning false leaves the long press unconsumed.
                return false;
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;

        public ViewHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.item_food_type_name_tv);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }

    /**
     * Replaces any earlier listener; with null, taps and long presses do nothing, since both
     * handlers check for it.
     */
    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }
}
