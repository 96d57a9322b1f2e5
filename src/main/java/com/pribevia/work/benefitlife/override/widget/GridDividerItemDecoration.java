/*
 * Gives grid items equal gaps between columns and between rows, with none on the outer left, right
 * or top edges, and paints those gaps unless the paint is fully transparent. Offsets come from the
 * adapter position and the span count of a GridLayoutManager, or 1 for any other manager. The
 * column is position % spanCount, so each item is treated as one span wide. onDraw calls
 * getItemOffsets, so the painted areas match the reserved ones.
 */
package com.pribevia.work.benefitlife.override.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 网格间距: 列之间与行之间留出相同间距，颜色不透明时绘制间距
 */
public class GridDividerItemDecoration extends RecyclerView.ItemDecoration {
    private final int mSpace;
    private final Paint mPaint;

    /**
     * @param space 间距 (px)
     * @param color 间距颜色，0 为透明
     */
    public GridDividerItemDecoration(int space, int color) {
        this.mSpace = space;
        this.mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.mPaint.setColor(color);
        this.mPaint.setStyle(Paint.Style.FILL);
    }

    private int getSpanCount(RecyclerView parent) {
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        return manager instanceof GridLayoutManager ? ((GridLayoutManager) manager).getSpanCount() : 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // An item without an adapter position (-1), such as one being removed, keeps zero offsets.
        if (position < 0) {
            return;
        }
        int spanCount = getSpanCount(parent);
        int column = position % spanCount;
        // 每列分得的左右间距之和相同，列宽一致
        outRect.left = column * mSpace / spanCount;
        outRect.right = mSpace - (column + 1) * mSpace / spanCount;
        // Only the first row has no top gap, and no item has a bottom gap, so rows are separated
        // by exactly mSpace.
        outRect.top = position >= spanCount ? mSpace : 0;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // A color with zero alpha (such as 0) skips painting; the gaps are still reserved.
        if (0 == mPaint.getAlpha()) {
            return;
        }
        for (int i = 0, count = parent.getChildCount(); i < count; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            Rect offsets = new Rect();
            getItemOffsets(offsets, child, parent, state);
            int left = child.getLeft() - params.leftMargin;
            int right = child.getRight() + params.rightMargin;
            int top = child.getTop() - params.topMargin;
            int bottom = child.getBottom() + params.bottomMargin;
            // Paints each child's left, right and top gaps outside its margins. The side strips
            // extend up through the top gap, so the corners are filled too.
            c.drawRect(left - offsets.left, top - offsets.top, left, bottom, mPaint);
            c.drawRect(right, top - offsets.top, right + offsets.right, bottom, mPaint);
            c.drawRect(left, top - offsets.top, right, top, mPaint);
        }
    }
}
