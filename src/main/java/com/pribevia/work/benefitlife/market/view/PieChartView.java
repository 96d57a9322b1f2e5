/*
 * setData replaces the list and asks for a redraw. onDraw then adds up every value, fits a square
 * into the padded area and fills one wedge per value in list order, each wedge starting where the
 * previous one ended. Each wedge's colour comes from Color.parseColor on its colour string.
 */
package com.pribevia.work.benefitlife.market.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Pie chart drawn in the largest centred square of the view. Each CakeValue gets a slice whose
 * angle is its share of the sum of all values, starting at twelve o'clock and going clockwise.
 */
public class PieChartView extends View {

    private List<CakeValue> data = new ArrayList<>();

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final RectF oval = new RectF();

    public PieChartView(Context context) {
        super(context);
    }

    public PieChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setData(List<CakeValue> data) {
        this.data = data;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        double total = 0;
        for (CakeValue value : data) {
            total += value.getItemValue();
        }
        // A zero or negative sum draws nothing, so the division below never runs with a zero
        // total.
        if (total <= 0) {
            return;
        }
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        float size = Math.min(width, height);
        // Centres the square: with no padding, a view 300 wide and 200 high gives size 200, left
        // 50 and top 0.
        float left = getPaddingLeft() + (width - size) / 2f;
        float top = getPaddingTop() + (height - size) / 2f;
        oval.set(left, top, left + size, top + size);

        // Canvas angle 0 points to three o'clock, so -90 puts the first wedge's edge straight up.
        float start = -90f;
        paint.setStyle(Paint.Style.FILL);
        for (CakeValue value : data) {
            // Values 1 and 3 give a total of 4 and sweeps of 90 and 270 degrees: the first wedge
            // runs from -90 to 0, the second from 0 to 270.
            float sweep = (float) (value.getItemValue() / total * 360d);
            paint.setColor(Color.parseColor(value.getColors()));
            canvas.drawArc(oval, start, sweep, true, paint);
            start += sweep;
        }
    }
}
