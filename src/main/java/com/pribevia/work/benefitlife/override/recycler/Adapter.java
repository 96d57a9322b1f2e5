/*
 * Base RecyclerView adapter over a Collection. Subclasses only create holders; binding calls
 * Holder.update, and each bound holder reports its events to this adapter, which forwards them to
 * an optional external OnItemListener. Because the adapter itself is every holder's listener,
 * setOnItemListener can swap the external listener at any time without rebinding.
 */
package com.pribevia.work.benefitlife.override.recycler;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pribevia.work.benefitlife.override.callback.OnItemListener;
import com.pribevia.work.benefitlife.override.helper.Log;

import java.util.Collection;

/**
 * 列表适配器基类: 条目事件先到适配器，再交给外部监听
 */
public abstract class Adapter<H extends Holder<T>, T> extends RecyclerView.Adapter<H> implements OnItemListener {
    protected Context mContext;
    /**
     * The collection is stored by reference. After changing its contents, the caller must call one
     * of the notify methods for the list to refresh.
     */
    protected Collection<T> mData;
    private OnItemListener mOnItemListener;

    public Adapter(Context context, Collection<T> data) {
        this.mContext = context;
        this.mData = data;
    }

    /**
     * 创建条目
     */
    public abstract H onCreateHolder(LayoutInflater inflater, ViewGroup parent, int viewType);

    @Override
    public H onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the context given to the constructor rather than the parent's, so theming
        // follows that context.
        return onCreateHolder(LayoutInflater.from(mContext), parent, viewType);
    }

    @Override
    public void onBindViewHolder(H holder, int position) {
        try {
            // Set on every bind, so a recycled holder always reports to this adapter.
            holder.mOnItemListener = this;
            // Exceptions from a subclass's update are logged, so one failing item does not crash
            // the whole list.
            holder.update(mData, position);
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public Adapter<H, T> setOnItemListener(OnItemListener listener) {
        this.mOnItemListener = listener;
        return this;
    }

    @Override
    public void onItemClick(View view, int position) {
        if (mOnItemListener != null) {
            mOnItemListener.onItemClick(view, position);
        }
    }

    @Override
    public boolean onItemLongClick(View view, int position) {
        // With no external listener, a long click is reported as unhandled (false).
        return mOnItemListener != null && mOnItemListener.onItemLongClick(view, position);
    }

    @Override
    public void onItemDoubleClick(View view, int position) {
        if (mOnItemListener != null) {
            mOnItemListener.onItemDoubleClick(view, position);
        }
    }
}
