/*
 * Base holder that binds annotated views with ButterKnife, sends row clicks to the listener the
 * adapter assigns, and offers update to fetch the item at a position from any Collection.
 */
package com.pribevia.work.benefitlife.override.recycler;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.pribevia.work.benefitlife.override.callback.OnItemListener;
import com.pribevia.work.benefitlife.override.helper.Log;

import java.util.Collection;
import java.util.Iterator;

/**
 * 列表条目基类: 构造时绑定视图，点击交给条目监听
 */
public abstract class Holder<T> extends RecyclerView.ViewHolder implements View.OnClickListener {
    protected OnItemListener mOnItemListener;

    public Holder(View itemView) {
        super(itemView);
        // 子类在 super 之后直接使用绑定的视图
        ButterKnife.bind(this, itemView);
        // The whole row is clickable; subclasses can still set their own listeners on child views.
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        try {
            if (mOnItemListener != null) {
                // getLayoutPosition is the position as currently drawn, which matches the row the
                // user tapped.
                mOnItemListener.onItemClick(view, getLayoutPosition());
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * 刷新条目
     *
     * @param data     数据
     * @param position 位置
     * @return 当前条目数据
     */
    public T update(Collection<T> data, int position) {
        // A null collection or an out-of-range position returns null, so subclasses must handle a
        // null item.
        if (data != null && position >= 0 && position < data.size()) {
            Iterator<T> iterator = data.iterator();
            // Collections have no indexed access, so the iterator is walked. For position 3, three
            // next() calls skip items and the fourth returns the item, which makes each bind cost
            // O(position).
            for (int i = 0; i < position; i++) {
                iterator.next();
            }
            return iterator.next();
        }
        return null;
    }
}
