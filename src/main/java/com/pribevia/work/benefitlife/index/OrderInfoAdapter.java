/*
 * Shows one row per Store entry and highlights the row whose id equals the type string given at
 * construction, using a fixed background, a fixed text color and a visible icon. Each ViewHolder
 * records its row's original background, text colors and icon visibility when it is created.
 * onBindViewHolder restores those values on rows that don't match. Taps are passed to an optional
 * OnItemClickListener along with the row's current layout position.
 */
package com.pribevia.work.benefitlife.index;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.bean.Store;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderInfoAdapter extends RecyclerView.Adapter<OrderInfoAdapter.ViewHolder> {
    List<Store> result = new ArrayList<>();
    Map<Integer,Integer> index = new HashMap<>();
    Context context;
    String type;
    public OrderInfoAdapter(Context context, List<Store> result,String type) {
        this.context = context;
        // Keeps the caller's list itself, so it must be non-null, and later changes to it show up
        // in getItemCount and in binding.
        this.result = result;
        this.type = type;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_dialog_ry, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        String name = result.get(position).getName();
        String id = result.get(position).getId();
        // type must be non-null, since equals is called on it; a null id never matches. Example:
        // with type "7", only the entry whose getId() returns "7" is highlighted.
        if (type.equals(id)){
            holder.rlName.setBackgroundResource(R.drawable.find_tv_bg);
            holder.tvName.setTextColor(Color.parseColor("#FF8D26"));
            holder.ivName.setVisibility(View.VISIBLE);
        } else {
            // Holders are reused, so a row that was highlighted for an earlier entry has to be
            // reset to the defaults captured at creation. Otherwise the highlight would carry over
            // to a non-matching store.
            holder.rlName.setBackgroundDrawable(holder.defaultBg);
            holder.tvName.setTextColor(holder.defaultTextColors);
            holder.ivName.setVisibility(holder.defaultIconVisibility);
        }
        holder.tvName.setText(name);
        // Only rows bound after setOnItemClickListener get a click handler. The position is read
        // with getLayoutPosition at tap time instead of using position, which can be out of date
        // once items move.
        if (mOnItemClickListener != null){
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int layoutPosition = holder.getLayoutPosition();
                    mOnItemClickListener.onItemClick(holder.itemView, layoutPosition);
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        return result.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        LinearLayout rlName;
        TextView tvName;
        ImageView ivName;
        Drawable defaultBg;
        ColorStateList defaultTextColors;
        int defaultIconVisibility;
        public ViewHolder(View itemView){
            super(itemView);
            ButterKnife.bind(this,itemView);
            defaultBg = rlName.getBackground();
            defaultTextColors = tvName.getTextColors();
            defaultIconVisibility = ivName.getVisibility();

        }
    }
    private OnItemClickListener mOnItemClickListener;
    public void setOnItemClickListener (OnItemClickListener onItemClickListener){
        mOnItemClickListener = onItemClickListener;
    }
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
