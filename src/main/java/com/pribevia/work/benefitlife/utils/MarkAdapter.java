/*
 * Base RecyclerView adapter for management lists. Subclasses supply the row layout, the id of the
 * mark ImageView inside it, how to bind an item and which id to report for it. Marks are kept as
 * adapter positions in a private list: taps toggle them, and seleAll, addAll and removeAll read or
 * reset them in bulk. remove turns the marks into item ids but changes neither datas nor the
 * marks.
 */
package com.pribevia.work.benefitlife.utils;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.money.MoneyAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of a management list. With manager "1" each row carries a mark for removal that a tap
 * toggles before the listener is told; with "0" a tap only reaches the listener.
 */
public abstract class MarkAdapter<T> extends RecyclerView.Adapter<MarkAdapter.ViewHolder> {
    protected Context context;
    protected List<T> datas = new ArrayList<>();
    protected String role;
    protected String manager;
    /**
     * Positions marked for removal.
     */
    private List<Integer> marked = new ArrayList<>();
    private MoneyAdapter.OnItemClickListener mOnItemClickListener;
    private final int layoutId;
    private final int checkId;

    protected MarkAdapter(Context context, List<T> datas, String role, String manager, int layoutId, int checkId) {
        this.context = context;
        this.datas = datas;
        this.role = role;
        this.manager = manager;
        this.layoutId = layoutId;
        this.checkId = checkId;
    }

    /** Shows the row's texts; views are looked up in the row. */
    protected abstract void bind(View itemView, T item);

    /** The id sent when the row is removed. */
    protected abstract String idOf(T item);

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each holder finds its mark view using the checkId given by the subclass.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false), checkId);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        bind(holder.itemView, datas.get(position));
        if ("1".equals(manager)) {
            holder.ivCheck.setVisibility(View.VISIBLE);
            // The mark is set again on every bind, so a recycled view reused for another position
            // shows that position's state, not the old one.
            holder.ivCheck.setImageResource(marked.contains(position) ? R.mipmap.item_manager_y : R.mipmap.item_manager_n);
        } else {
            holder.ivCheck.setVisibility(View.GONE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the position at click time instead of using the bound position, which can
                // be stale after rows move.
                int pos = holder.getLayoutPosition();
                if ("1".equals(manager)) {
                    if (marked.contains(pos)) {
                        // Wrapping in Integer.valueOf removes the value pos; the int overload
                        // would remove the element at index pos instead.
                        marked.remove(Integer.valueOf(pos));
                    } else {
                        marked.add(pos);
                    }
                    notifyItemChanged(pos);
                }
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(holder.itemView, pos);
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
        return datas.size();
    }

    /**
     * Whether every row is marked.
     */
    public boolean seleAll() {
        // Comparing counts works because each position is added at most once; an empty list is
        // never all-selected.
        return datas.size() > 0 && marked.size() == datas.size();
    }

    /**
     * Clears every mark, so all rows are kept.
     */
    public void addAll() {
        marked.clear();
    }

    /**
     * Marks every row for removal.
     */
    public void removeAll() {
        marked.clear();
        // Marks positions 0 to size − 1, for example 0, 1 and 2 for three rows. Only the marks
        // change, so rows already on screen update when they are rebound.
        for (int i = 0; i < datas.size(); i++) {
            marked.add(i);
        }
    }

    /**
     * Ids of the marked rows, in list order.
     */
    public List<String> remove() {
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < datas.size(); i++) {
            // Walking datas in order keeps ids in list order regardless of the order rows were
            // tapped; marks at positions beyond the current size are ignored.
            if (marked.contains(i)) {
                ids.add(idOf(datas.get(i)));
            }
        }
        return ids;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivCheck;

        ViewHolder(View itemView, int checkId) {
            super(itemView);
            ivCheck = (ImageView) itemView.findViewById(checkId);
        }
    }

    public void setOnItemClickListener(MoneyAdapter.OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }
}
