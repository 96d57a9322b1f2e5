// Stand-in for CalendarView 1.2 (com.othershe.calendarview): a month grid; lastMonth()/nextMonth() page within the range and a tap picks an available day.
package com.othershe.calendarview.weiget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.othershe.calendarview.bean.DateBean;
import com.othershe.calendarview.listener.OnPagerChangeListener;
import com.othershe.calendarview.listener.OnSingleChooseListener;
import com.othershe.calendarview.utils.CalendarUtil;

import java.util.Calendar;

/**
 * A single View that draws one month, unlike the library's CalendarView, which is a ViewPager
 * paged by swiping; here the month changes only through lastMonth and nextMonth, and a touch only
 * picks a day when it is a tap.
 */
public class CalendarView extends View {

    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int touchSlop;

    /** Months counted as year * 12 + (month - 1). */
    private int startMonth = 1900 * 12;
    private int endMonth = 2100 * 12 + 11;
    private int shownMonth;
    private Integer initMonth;
    /** Available days as yyyymmdd; others are drawn grey and cannot be picked. */
    private int availableFrom = Integer.MIN_VALUE;
    private int availableTo = Integer.MAX_VALUE;
    private int[] selected;

    private OnPagerChangeListener onPagerChangeListener;
    private OnSingleChooseListener onSingleChooseListener;
    private float downX;
    private float downY;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        paint.setTextAlign(Paint.Align.CENTER);
        int[] today = CalendarUtil.getCurrentDate();
        shownMonth = today[0] * 12 + today[1] - 1;
    }

    /** Range of months, e.g. ("2000.1", "2029.12"). */
    public CalendarView setStartEndDate(String startDate, String endDate) {
        int[] start = parse(startDate);
        int[] end = parse(endDate);
        startMonth = start[0] * 12 + start[1] - 1;
        endMonth = end[0] * 12 + end[1] - 1;
        return this;
    }

    /** Days that can be picked, e.g. ("2010.1.1", "2024.5.20"); days outside are disabled. */
    public CalendarView setDisableStartEndDate(String startDate, String endDate) {
        int[] start = parse(startDate);
        int[] end = parse(endDate);
        availableFrom = start[0] * 10000 + start[1] * 100 + Math.max(1, start[2]);
        availableTo = end[0] * 10000 + end[1] * 100 + (end[2] == 0 ? 31 : end[2]);
        return this;
    }

    /** Month shown first, e.g. "2024.5". */
    public CalendarView setInitDate(String date) {
        int[] init = parse(date);
        initMonth = init[0] * 12 + init[1] - 1;
        return this;
    }

    /** Day marked as picked, e.g. "2024.5.20". */
    public CalendarView setSingleDate(String date) {
        int[] day = parse(date);
        selected = new int[]{day[0], day[1], day[2]};
        return this;
    }

    /** Applies the settings and shows the initial month. */
    public void init() {
        if (initMonth != null) {
            shownMonth = initMonth;
        }
        shownMonth = Math.max(startMonth, Math.min(endMonth, shownMonth));
        requestLayout();
        invalidate();
    }

    public void lastMonth() {
        if (shownMonth > startMonth) {
            shownMonth--;
            monthChanged();
        }
    }

    public void nextMonth() {
        if (shownMonth < endMonth) {
            shownMonth++;
            monthChanged();
        }
    }

    public void setOnPagerChangeListener(OnPagerChangeListener listener) {
        this.onPagerChangeListener = listener;
    }

    public void setOnSingleChooseListener(OnSingleChooseListener listener) {
        this.onSingleChooseListener = listener;
    }

    private void monthChanged() {
        invalidate();
        if (onPagerChangeListener != null) {
            onPagerChangeListener.onPagerChanged(new int[]{shownMonth / 12, shownMonth % 12 + 1});
        }
    }

    private static int[] parse(String date) {
        int[] result = new int[3];
        if (date != null) {
            String[] parts = date.trim().split("\\.");
            for (int i = 0; i < parts.length && i < 3; i++) {
                result[i] = Integer.parseInt(parts[i].trim());
            }
        }
        return result;
    }

    // ---- grid ----

    private int year() {
        return shownMonth / 12;
    }

    private int month() {
        return shownMonth % 12 + 1;
    }

    /** Column (0 = Sunday) of the 1st of the shown month. */
    private int firstColumn() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year(), month() - 1, 1);
        return calendar.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
    }

    private int daysInMonth() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year(), month() - 1, 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    private boolean available(int day) {
        int value = year() * 10000 + month() * 100 + day;
        return value >= availableFrom && value <= availableTo;
    }

    private float headerHeight() {
        return 32 * getResources().getDisplayMetrics().density;
    }

    private float cellHeight() {
        return (getHeight() - getPaddingTop() - getPaddingBottom() - headerHeight()) / 6f;
    }

    private float cellWidth() {
        return (getWidth() - getPaddingLeft() - getPaddingRight()) / 7f;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        int width = resolveSize((int) (7 * 44 * density), widthMeasureSpec);
        float cell = Math.min((width - getPaddingLeft() - getPaddingRight()) / 7f, 56 * density);
        int height = (int) (headerHeight() + 6 * cell) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float density = getResources().getDisplayMetrics().density;
        float cellW = cellWidth();
        float cellH = cellHeight();
        float left = getPaddingLeft();
        float top = getPaddingTop();

        paint.setTextSize(13 * density);
        paint.setColor(0xFF999999);
        for (int column = 0; column < 7; column++) {
            drawCentered(canvas, WEEK[column], left + (column + 0.5f) * cellW, top + headerHeight() / 2);
        }

        paint.setTextSize(15 * density);
        int first = firstColumn();
        int days = daysInMonth();
        for (int day = 1; day <= days; day++) {
            int cell = first + day - 1;
            float cx = left + (cell % 7 + 0.5f) * cellW;
            float cy = top + headerHeight() + (cell / 7 + 0.5f) * cellH;
            boolean picked = selected != null && selected[0] == year() && selected[1] == month() && selected[2] == day;
            if (picked) {
                paint.setColor(0xFFFF8D26);
                canvas.drawCircle(cx, cy, Math.min(cellW, cellH) * 0.4f, paint);
                paint.setColor(0xFFFFFFFF);
            } else {
                paint.setColor(available(day) ? 0xFF333333 : 0xFFCCCCCC);
            }
            drawCentered(canvas, String.valueOf(day), cx, cy);
        }
    }

    private void drawCentered(Canvas canvas, String text, float cx, float cy) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        canvas.drawText(text, cx, cy - (fm.ascent + fm.descent) / 2, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                if (Math.abs(event.getX() - downX) < touchSlop && Math.abs(event.getY() - downY) < touchSlop) {
                    pick(event.getX(), event.getY());
                }
                return true;
            default:
                return true;
        }
    }

    private void pick(float x, float y) {
        float gridY = y - getPaddingTop() - headerHeight();
        float gridX = x - getPaddingLeft();
        if (gridY < 0 || gridX < 0) {
            return;
        }
        int row = (int) (gridY / cellHeight());
        int column = (int) (gridX / cellWidth());
        if (row > 5 || column > 6) {
            return;
        }
        int day = row * 7 + column - firstColumn() + 1;
        if (day < 1 || day > daysInMonth() || !available(day)) {
            return;
        }
        selected = new int[]{year(), month(), day};
        invalidate();
        if (onSingleChooseListener != null) {
            onSingleChooseListener.onSingleChoose(this, new DateBean(new int[]{year(), month(), day}));
        }
    }
}
