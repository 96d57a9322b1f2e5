// Stand-in for Android-PickerView 4.1 (com.bigkoo.pickerview): year/month/day/hour/minute/second wheels kept inside the range; returnData() hands the Date to OnTimeSelectListener.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class TimePickerView extends BasePickerView {

    private static final int FIELDS = 6;

    private final WheelView[] wheels = new WheelView[FIELDS];
    /** Current year, month (1-12), day, hour, minute, second. */
    private final int[] values = new int[FIELDS];
    private final int[] start;
    private final int[] end;
    /** Lowest value of each wheel's row 0. */
    private final int[] low = new int[FIELDS];
    private View submitView;

    public TimePickerView(PickerOptions options) {
        super(options);
        Calendar startCal = options.startDate;
        if (startCal == null) {
            startCal = Calendar.getInstance();
            startCal.set(1900, Calendar.JANUARY, 1, 0, 0, 0);
        }
        Calendar endCal = options.endDate;
        if (endCal == null) {
            endCal = Calendar.getInstance();
            endCal.set(2100, Calendar.DECEMBER, 31, 23, 59, 59);
        }
        if (endCal.before(startCal)) {
            Calendar swap = startCal;
            startCal = endCal;
            endCal = swap;
        }
        start = fields(startCal);
        end = fields(endCal);
        Calendar date = options.date != null ? options.date : Calendar.getInstance();
        if (date.before(startCal)) {
            date = startCal;
        } else if (date.after(endCal)) {
            date = endCal;
        }
        System.arraycopy(fields(date), 0, values, 0, FIELDS);

        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setBackgroundColor(0xFFFFFFFF);
        column.addView(buildTopBar(v -> {
            submitView = v;
            returnData();
            dismiss();
        }));
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < FIELDS; i++) {
            WheelView wheel = styleWheel(new WheelView(context));
            wheel.setLabel(i < options.labels.length ? options.labels[i] : "");
            wheel.isCenterLabel(options.centerLabel);
            wheel.setTextXOffset(i < options.textXOffsets.length ? options.textXOffsets[i] : 0);
            boolean shown = options.type != null && i < options.type.length && options.type[i];
            wheel.setVisibility(shown ? View.VISIBLE : View.GONE);
            final int field = i;
            wheel.setOnItemSelectedListener(index -> onWheelChanged(field, index));
            wheels[i] = wheel;
            row.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        column.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        contentContainer.addView(column);
        refreshFrom(0);
    }

    /** Hands the chosen date to the OnTimeSelectListener. */
    public void returnData() {
        if (mPickerOptions.timeSelectListener != null) {
            mPickerOptions.timeSelectListener.onTimeSelect(currentDate(), submitView);
        }
    }

    private void onWheelChanged(int field, int index) {
        values[field] = low[field] + index;
        refreshFrom(field + 1);
        if (mPickerOptions.timeSelectChangeListener != null) {
            mPickerOptions.timeSelectChangeListener.onTimeSelectChanged(currentDate());
        }
    }

    /** Rebuilds the wheels from this field down, keeping each value inside the range. */
    private void refreshFrom(int first) {
        for (int field = first; field < FIELDS; field++) {
            boolean atStart = true;
            boolean atEnd = true;
            for (int upper = 0; upper < field; upper++) {
                atStart &= values[upper] == start[upper];
                atEnd &= values[upper] == end[upper];
            }
            int lo = atStart ? start[field] : naturalMin(field);
            int hi = atEnd ? end[field] : naturalMax(field);
            values[field] = Math.max(lo, Math.min(hi, values[field]));
            low[field] = lo;
            List<String> texts = new ArrayList<>();
            for (int value = lo; value <= hi; value++) {
                texts.add(field == 0 ? String.valueOf(value) : String.format(Locale.US, "%02d", value));
            }
            wheels[field].setItems(texts);
            wheels[field].setCurrentItem(values[field] - lo);
        }
    }

    private int naturalMin(int field) {
        return field == 1 || field == 2 ? 1 : 0;
    }

    private int naturalMax(int field) {
        switch (field) {
            case 0:
                return end[0];
            case 1:
                return 12;
            case 2: {
                Calendar calendar = Calendar.getInstance();
                calendar.clear();
                calendar.set(values[0], values[1] - 1, 1);
                return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
            }
            case 3:
                return 23;
            default:
                return 59;
        }
    }

    private Date currentDate() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(values[0], values[1] - 1, values[2], values[3], values[4], values[5]);
        return calendar.getTime();
    }

    private static int[] fields(Calendar calendar) {
        return new int[]{
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH) + 1,
                calendar.get(Calendar.DAY_OF_MONTH),
                calendar.get(Calendar.HOUR_OF_DAY),
                calendar.get(Calendar.MINUTE),
                calendar.get(Calendar.SECOND)};
    }
}
