package com.pribevia.work.benefitlife.override.callback;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import java.util.Collection;

/**
 * listener interface
 */
public interface WindowCallback<A extends RecyclerView.ViewHolder, B> {

    /**
     * :layout
     *
     * @return layout id
     */
    int layout();

    /**
     * create item view holder
     *
     * @param in:       layout inflater
     * @param parent:   parent view
     * @param viewType：item view type
     */
    A onCreateViewHolder(LayoutInflater in, ViewGroup parent, int viewType);

    /**
     * Gets the whole collection plus an index, not a single item. Collection has no get(), so a
     * lookup needs iteration or a List.
     */
    void onBindViewHolder(A vh, Collection<B> holder, int index);


    /**
     * execute operation
     *
     * @param view:   item view object
     * @param holder: item data
     * @param index：item
     */
    void onItemClick(PopupWindow wapper, View view, Collection<B> holder, int index);

    /**
     * Hands over the popup, its RecyclerView and adapter so the implementer can configure them.
     */
    void prepared(View view, PopupWindow wapper, RecyclerView container, RecyclerView.Adapter adapter);
}
