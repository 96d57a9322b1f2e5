/*
 * Configures an ItemTouchHelper so rows move only up or down and each step of a drag is forwarded
 * to FoodProAdapter.onItemMove with the source and target adapter positions. With long-press
 * dragging and swiping both off, a drag begins only when something calls
 * ItemTouchHelper.startDrag.
 */
package com.pribevia.work.benefitlife.utils.RecyclerHelp;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

import com.pribevia.work.benefitlife.foodmanager.adapter.FoodProAdapter;

/**
 * 列表拖动排序：只能上下拖动，不支持侧滑删除。拖动由 adapter 里按住拖动按钮时发起，长按不触发。
 */
public class SimpleItemTouchHelperCallback extends ItemTouchHelper.Callback {

    private final FoodProAdapter mAdapter;

    public SimpleItemTouchHelperCallback(FoodProAdapter adapter) {
        mAdapter = adapter;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        // Swipe flags are 0, matching the disabled swipe.
        return makeMovementFlags(dragFlags, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        mAdapter.onItemMove(source.getAdapterPosition(), target.getAdapterPosition());
        // Returning true tells ItemTouchHelper the move was accepted, so the drag continues from
        // the target position; the adapter is expected to have reordered its data by then.
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }
}
