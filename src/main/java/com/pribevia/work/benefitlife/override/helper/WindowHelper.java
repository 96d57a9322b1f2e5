/*
 * Builds a list popup from a layout supplied by the WindowCallback. That layout must contain a
 * RecyclerView with id rv_container. The list gets a vertical LinearLayoutManager and an adapter
 * that passes holder creation, binding and item clicks to the callback. The popup is focusable,
 * has a transparent background and closes on an outside touch, but it is not shown here:
 * callback.prepared receives the anchor, window, list and adapter and decides where to show it.
 * Any failure while building is logged, and no popup is offered.
 */
package com.pribevia.work.benefitlife.override.helper;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.override.callback.WindowCallback;

import java.util.Collection;

/**
 * 列表弹窗: 布局与条目由 WindowCallback 提供，显示位置在 prepared 中由调用方决定
 */
public final class WindowHelper {

    private WindowHelper() {
    }

    public static <A extends RecyclerView.ViewHolder, B> void showWindow(final View anchor, final Collection<B> data, final WindowCallback<A, B> callback) {
        try {
            final Context context = anchor.getContext();
            final LayoutInflater inflater = LayoutInflater.from(context);
            final View contentView = inflater.inflate(callback.layout(), null);
            final RecyclerView recyclerView = contentView.findViewById(R.id.rv_container);
            // The final true makes the popup focusable, so it takes key input and back presses.
            final PopupWindow window = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setOutsideTouchable(true);

            final RecyclerView.Adapter<A> adapter = new RecyclerView.Adapter<A>() {
                @Override
                public A onCreateViewHolder(ViewGroup parent, int viewType) {
                    return callback.onCreateViewHolder(inflater, parent, viewType);
                }

                @Override
                public void onBindViewHolder(final A holder, int position) {
                    callback.onBindViewHolder(holder, data, position);
                    // The position is read from holder.getAdapterPosition() at click time, not
                    // captured at bind time, so a click still reports the right item after items
                    // move.
                    holder.itemView.setOnClickListener(v -> {
                        try {
                            callback.onItemClick(window, v, data, holder.getAdapterPosition());
                        } catch (Throwable e) {
                            Log.e(e);
                        }
                    });
                }

                @Override
                public int getItemCount() {
                    // A null collection shows an empty list instead of throwing.
                    return data == null ? 0 : data.size();
                }
            };
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            recyclerView.setAdapter(adapter);
            // Nothing in this method shows the window, so the popup appears only if prepared calls
            // one of its show methods.
            callback.prepared(anchor, window, recyclerView, adapter);
        } catch (Throwable e) {
            Log.e(e);
        }
    }
}
