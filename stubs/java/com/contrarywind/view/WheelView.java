// Stand-in for Android-PickerView's wheelview module (com.contrarywind.view.WheelView): a vertical list whose centre row is the selection; drag, fling or tap a row to choose.
package com.contrarywind.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;

import com.contrarywind.listener.OnItemSelectedListener;

import java.util.ArrayList;
import java.util.List;

public class WheelView extends View {

    private static final int VISIBLE_ROWS = 7;

    private final List<String> items = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int touchSlop;

    private float textSizePx;
    private int textColorCenter = 0xFF2A2A2A;
    private int textColorOut = 0xFFA8A8A8;
    private int dividerColor = 0xFFD5D5D5;
    private String label = "";
    private boolean centerLabel = true;
    private int textXOffset;

    /** Selected row. */
    private int current;
    /** Scroll position in rows; equals current when at rest. */
    private float position;

    private OnItemSelectedListener listener;
    private VelocityTracker tracker;
    private float downY;
    private float lastY;
    private boolean dragging;
    private ValueAnimator animator;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        textSizePx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics());
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setStrokeWidth(Math.max(1f, getResources().getDisplayMetrics().density));
    }

    /**
     * This stub takes plain strings, while the library takes a WheelAdapter and asks
     * IPickerViewData items for their text, which this stub never does.
     */
    public void setItems(List<String> texts) {
        items.clear();
        if (texts != null) {
            items.addAll(texts);
        }
        setCurrentItem(current);
        requestLayout();
    }

    public void setCurrentItem(int index) {
        stopAnimation();
        current = clamp(index);
        position = current;
        invalidate();
    }

    public int getCurrentItem() {
        return clamp(current);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    /** Text size in sp. */
    public void setTextSize(float sp) {
        if (sp > 0) {
            textSizePx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics());
            requestLayout();
            invalidate();
        }
    }

    public void setTextColorCenter(int color) {
        textColorCenter = color;
        invalidate();
    }

    public void setDividerColor(int color) {
        dividerColor = color;
        invalidate();
    }

    public void setLabel(String label) {
        this.label = label == null ? "" : label;
        invalidate();
    }

    public void isCenterLabel(boolean centerLabel) {
        this.centerLabel = centerLabel;
        invalidate();
    }

    public void setTextXOffset(int offset) {
        textXOffset = offset;
        invalidate();
    }

    private int clamp(int index) {
        if (items.isEmpty()) {
            return 0;
        }
        return Math.max(0, Math.min(items.size() - 1, index));
    }

    private float itemHeight() {
        return textSizePx * 2f;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        paint.setTextSize(textSizePx);
        float widest = 0;
        for (String item : items) {
            widest = Math.max(widest, paint.measureText(item + label));
        }
        int width = (int) widest + getPaddingLeft() + getPaddingRight() + (int) textSizePx;
        int height = (int) (itemHeight() * VISIBLE_ROWS) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(Math.max(width, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        final float itemH = itemHeight();
        final float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        final float centerX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f + textXOffset;
        final float available = getWidth() - getPaddingLeft() - getPaddingRight();

        paint.setColor(dividerColor);
        canvas.drawLine(0, centerY - itemH / 2, getWidth(), centerY - itemH / 2, paint);
        canvas.drawLine(0, centerY + itemH / 2, getWidth(), centerY + itemH / 2, paint);

        final int half = (int) Math.ceil(getHeight() / itemH / 2) + 1;
        final int first = (int) Math.floor(position) - half;
        final int last = (int) Math.ceil(position) + half;
        for (int i = Math.max(0, first); i <= last && i < items.size(); i++) {
            final float distance = (i - position) * itemH;
            final boolean center = Math.abs(distance) < itemH / 2;
            final String text = items.get(i) + (center || !centerLabel ? label : "");
            paint.setTextSize(textSizePx);
            float measured = paint.measureText(text);
            if (measured > available && available > 0) {
                paint.setTextSize(textSizePx * available / measured);
            }
            paint.setColor(center ? textColorCenter : textColorOut);
            Paint.FontMetrics fm = paint.getFontMetrics();
            float baseline = centerY + distance - (fm.ascent + fm.descent) / 2;
            canvas.drawText(text, centerX, baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || items.isEmpty()) {
            return super.onTouchEvent(event);
        }
        if (tracker == null) {
            tracker = VelocityTracker.obtain();
        }
        tracker.addMovement(event);
        final float itemH = itemHeight();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                stopAnimation();
                downY = lastY = event.getY();
                dragging = false;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE: {
                float y = event.getY();
                if (!dragging && Math.abs(y - downY) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    position -= (y - lastY) / itemH;
                    position = Math.max(-0.4f, Math.min(items.size() - 0.6f, position));
                    invalidate();
                }
                lastY = y;
                break;
            }
            case MotionEvent.ACTION_UP: {
                int target;
                if (dragging) {
                    tracker.computeCurrentVelocity(1000);
                    float flingRows = -tracker.getYVelocity() * 0.25f / itemH;
                    target = Math.round(position + flingRows);
                } else {
                    float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
                    target = Math.round(position + (event.getY() - centerY) / itemH);
                }
                select(target);
                releaseTracker();
                break;
            }
            case MotionEvent.ACTION_CANCEL:
                select(Math.round(position));
                releaseTracker();
                break;
        }
        return true;
    }

    private void releaseTracker() {
        dragging = false;
        if (tracker != null) {
            tracker.recycle();
            tracker = null;
        }
    }

    private void select(int index) {
        final int target = clamp(index);
        final boolean changed = target != current;
        current = target;
        stopAnimation();
        animator = ValueAnimator.ofFloat(position, target);
        animator.setDuration(200);
        animator.addUpdateListener(a -> {
            position = (Float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
        if (changed && listener != null) {
            listener.onItemSelected(target);
        }
    }

    private void stopAnimation() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }
}
