/*
 * Shows one item_food_pro_ry row per FoodInfo and puts every row in one of two modes, chosen by
 * the flag fixed at construction. Taps and long presses go to OnItemClickListener with the
 * holder's current layout position, and the select button calls onSelect with no position. In drag
 * mode a finger down on the handle hands the holder to OnDragStartListener, and onItemMove then
 * keeps the list and the shown rows in step. Each listener is optional and can be set at any time,
 * because every call checks it for null.
 */
package com.pribevia.work.benefitlife.foodmanager.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.bean.FoodInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Dishes of FoodActivity. With flag "0" (show) each row has an action button reporting onSelect;
 * with flag "1" (adjust) each row has a handle whose touch starts a drag through the
 * OnDragStartListener, and onItemMove reorders the rows.
 */
public class FoodProAdapter extends RecyclerView.Adapter<FoodProAdapter.ViewHolder> {
    private Context context;
    private List<FoodInfo> data = new ArrayList<>();
    private String flag;
    private OnItemClickListener mOnItemClickListener;
    private OnDragStartListener mOnDragStartListener;

    public FoodProAdapter(Context context, List<FoodInfo> data, String flag) {
        this.context = context;
        // The caller's list itself is kept, not a copy, so onItemMove reorders the caller's list
        // as well.
        this.data = data;
        this.flag = flag;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_food_pro_ry, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // The comparison is null-safe: any flag other than "1", null included, gives the select
        // button mode.
        if ("1".equals(flag)) {
            // Each branch sets both visibilities, so a row never shows both controls, whatever the
            // layout's defaults are.
            holder.tvSelect.setVisibility(View.GONE);
            holder.tvDrag.setVisibility(View.VISIBLE);
            holder.tvDrag.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Only the finger-down event starts a drag; the move and up events that follow
                    // do not call the listener again.
                    if (event.getAction() == MotionEvent.ACTION_DOWN && mOnDragStartListener != null) {
                        mOnDragStartListener.onDragStarted(holder);
                    }
                    // Returning false does not consume the touch, so the event still goes on to
                    // the handle's other touch handling.
                    return false;
                }
            });
        } else {
            holder.tvDrag.setVisibility(View.GONE);
            holder.tvSelect.setVisibility(View.VISIBLE);
            holder.tvSelect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onSelect();
                    }
                }
            });
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // The position is read at tap time; after onItemMove the position from binding
                    // would be stale, but the layout position is not.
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

    /**
     * Moves the dragged row from one position to another.
     */
    public void onItemMove(int fromPosition, int toPosition) {
        // For neighbouring positions a swap is the same as a move, so moving 0 to 1 in [A, B, C]
        // gives [B, A, C]. Positions outside the list throw IndexOutOfBoundsException.
        Collections.swap(data, fromPosition, toPosition);
        // Reports a move instead of a full refresh, so the RecyclerView animates the row. It comes
        // after the swap so the shown rows match the list.
        notifyItemMoved(fromPosition, toPosition);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvSelect;
        TextView tvDrag;

        public ViewHolder(View itemView) {
            super(itemView);
            tvSelect = (TextView) itemView.findViewById(R.id.item_food_pro_select_tv);
            tvDrag = (TextView) itemView.findViewById(R.id.item_food_pro_drag_tv);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);

        /**
         * The action button of a row was tapped.
         */
        void onSelect();
    }

    /**
     * Receives the holder whose handle was pressed, so the listener knows which row to drag.
     */
    public interface OnDragStartListener {
        void onDragStarted(RecyclerView.ViewHolder viewHolder);
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public void setOnDragStartListener(OnDragStartListener mOnDragStartListener) {
        this.mOnDragStartListener = mOnDragStartListener;
    }
}
