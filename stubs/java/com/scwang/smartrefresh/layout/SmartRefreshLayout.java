// Stand-in for SmartRefreshLayout 1.1.x (com.scwang.smartrefresh.layout), written from this app's calls.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Lays out its content child (every child other than the header and footer) at full size.
 * Dragging down at the top past a threshold starts a refresh, dragging up at the bottom starts a
 * load-more; the listener runs and the content stays shifted until finishRefresh/finishLoadMore.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private static final int STATE_NONE = 0;
    private static final int STATE_REFRESHING = 1;
    private static final int STATE_LOADING = 2;

    private final int touchSlop;
    private final int threshold;

    private boolean enableRefresh = true;
    private boolean enableLoadMore = true;
    private boolean noMoreData;
    private int state = STATE_NONE;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private View headerView;
    private View footerView;

    private float downY;
    private boolean dragging;
    private float offset;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        threshold = (int) (60 * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    // ---- layout -------------------------------------------------------------------------------

    private boolean isContent(View child) {
        return child != headerView && child != footerView;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxW = 0;
        int maxH = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (!isContent(child) || child.getVisibility() == GONE) continue;
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            child.measure(getChildMeasureSpec(widthMeasureSpec, getPaddingLeft() + getPaddingRight() + lp.leftMargin + lp.rightMargin, MarginLayoutParams.MATCH_PARENT),
                    getChildMeasureSpec(heightMeasureSpec, getPaddingTop() + getPaddingBottom() + lp.topMargin + lp.bottomMargin, MarginLayoutParams.MATCH_PARENT));
            maxW = Math.max(maxW, child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin);
            maxH = Math.max(maxH, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
        }
        int width = resolveSize(Math.max(maxW + getPaddingLeft() + getPaddingRight(), getSuggestedMinimumWidth()), widthMeasureSpec);
        int height = resolveSize(Math.max(maxH + getPaddingTop() + getPaddingBottom(), getSuggestedMinimumHeight()), heightMeasureSpec);
        setMeasuredDimension(width, height);
        int innerW = Math.max(0, width - getPaddingLeft() - getPaddingRight());
        int innerH = Math.max(0, height - getPaddingTop() - getPaddingBottom());
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            if (isContent(child)) {
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                child.measure(MeasureSpec.makeMeasureSpec(Math.max(0, innerW - lp.leftMargin - lp.rightMargin), MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(Math.max(0, innerH - lp.topMargin - lp.bottomMargin), MeasureSpec.EXACTLY));
            } else {
                child.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(threshold, MeasureSpec.EXACTLY));
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            if (child == headerView) {
                child.layout(0, -child.getMeasuredHeight(), width, 0);
            } else if (child == footerView) {
                child.layout(0, height, width, height + child.getMeasuredHeight());
            } else {
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                int left = getPaddingLeft() + lp.leftMargin;
                int top = getPaddingTop() + lp.topMargin;
                child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            }
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) p) : new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    private void setOffset(float value) {
        offset = value;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setTranslationY(value);
        }
    }

    // ---- dragging -----------------------------------------------------------------------------

    private boolean contentCanScroll(int direction) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (isContent(child) && child.getVisibility() == VISIBLE) {
                return child.canScrollVertically(direction);
            }
        }
        return false;
    }

    private boolean canPullDown() {
        return enableRefresh && state == STATE_NONE && !contentCanScroll(-1);
    }

    private boolean canPullUp() {
        return enableLoadMore && !noMoreData && state == STATE_NONE && !contentCanScroll(1);
    }

    /** Starts dragging once the finger moved past the touch slop in a direction that can be pulled. */
    private void checkDragStart(float y) {
        float dy = y - downY;
        if ((dy > touchSlop && canPullDown()) || (dy < -touchSlop && canPullUp())) {
            dragging = true;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) checkDragStart(ev.getY());
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                return canPullDown() || canPullUp();
            case MotionEvent.ACTION_MOVE:
                if (!dragging) checkDragStart(ev.getY());
                if (dragging) {
                    float dy = ev.getY() - downY;
                    if (dy > 0 && canPullDown()) {
                        setOffset(dy / 2);
                    } else if (dy < 0 && canPullUp()) {
                        setOffset(dy / 2);
                    } else {
                        setOffset(0);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    if (ev.getActionMasked() == MotionEvent.ACTION_UP && offset >= threshold && canPullDown()) {
                        startRefresh();
                    } else if (ev.getActionMasked() == MotionEvent.ACTION_UP && offset <= -threshold && canPullUp()) {
                        startLoadMore();
                    } else {
                        setOffset(0);
                    }
                }
                return true;
            default:
                return dragging;
        }
    }

    /**
     * Jumps the content straight to the header height with no animation; with no header set the
     * content stays at 0, where the library would fall back to a default header.
     */
    private void startRefresh() {
        state = STATE_REFRESHING;
        setOffset(headerView != null ? headerView.getMeasuredHeight() : 0);
        if (refreshListener != null) refreshListener.onRefresh(this);
    }

    private void startLoadMore() {
        state = STATE_LOADING;
        setOffset(footerView != null ? -footerView.getMeasuredHeight() : 0);
        if (loadMoreListener != null) loadMoreListener.onLoadMore(this);
    }

    /**
     * Reports only three states; the library's RefreshState also has drag and release states such
     * as PullDownToRefresh, while here a drag in progress still reads as None.
     */
    public RefreshState getState() {
        return state == STATE_REFRESHING ? RefreshState.Refreshing
                : state == STATE_LOADING ? RefreshState.Loading : RefreshState.None;
    }

    // ---- RefreshLayout ------------------------------------------------------------------------

    @Override
    public RefreshLayout setRefreshHeader(RefreshHeader header) {
        if (headerView != null) removeView(headerView);
        headerView = header == null ? null : header.getView();
        if (headerView != null) addView(headerView, new MarginLayoutParams(LayoutParams.MATCH_PARENT, threshold));
        return this;
    }

    @Override
    public RefreshLayout setRefreshFooter(RefreshFooter footer) {
        if (footerView != null) removeView(footerView);
        footerView = footer == null ? null : footer.getView();
        if (footerView != null) addView(footerView, new MarginLayoutParams(LayoutParams.MATCH_PARENT, threshold));
        return this;
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        refreshListener = listener;
        loadMoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        // Snaps the content back at once, where the library animates the header closed.
        if (state == STATE_REFRESHING) {
            state = STATE_NONE;
            setOffset(0);
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        if (state == STATE_LOADING) {
            state = STATE_NONE;
            setOffset(0);
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMoreWithNoMoreData() {
        // This only blocks further pull-ups; the library also switches the footer to its
        // no-more-data look.
        finishLoadMore();
        noMoreData = true;
        return this;
    }

    /** Posts a refresh to the main looper; it runs if refresh is enabled and nothing is in progress then. */
    @Override
    public boolean autoRefresh() {
        // Returns true even when the posted refresh then does nothing, unlike the library, which
        // returns false when refresh is disabled or a refresh or load is under way.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (enableRefresh && state == STATE_NONE) startRefresh();
            }
        });
        return true;
    }
}
