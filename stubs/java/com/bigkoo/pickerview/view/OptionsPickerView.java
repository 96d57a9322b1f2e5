// Stand-in for Android-PickerView 4.1 (com.bigkoo.pickerview): one to three linked option wheels; returnData() hands the rows to OnOptionsSelectListener.
package com.bigkoo.pickerview.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.interfaces.IPickerViewData;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {

    private final WheelView[] wheels = new WheelView[3];
    private List<T> items1;
    private List<List<T>> items2;
    private List<List<List<T>>> items3;
    private View submitView;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        View layout;
        if (options.layoutRes != 0) {
            layout = LayoutInflater.from(context).inflate(options.layoutRes, contentContainer, false);
            contentContainer.addView(layout);
            if (options.customListener != null) {
                options.customListener.customLayout(layout);
            }
            for (int i = 0; i < 3; i++) {
                View found = layout.findViewById(idNamed("options" + (i + 1)));
                wheels[i] = found instanceof WheelView ? (WheelView) found : null;
            }
            // In the library, a custom layout must carry the optionspicker row with its option
            // wheels itself. This stub instead puts its own wheel row below a layout that has
            // none.
            if (wheels[0] == null) {
                // The layout has no wheels of its own: they go below it.
                LinearLayout column = new LinearLayout(context);
                column.setOrientation(LinearLayout.VERTICAL);
                contentContainer.removeView(layout);
                column.addView(layout);
                column.addView(buildWheelRow());
                contentContainer.addView(column);
            }
        } else {
            LinearLayout column = new LinearLayout(context);
            column.setOrientation(LinearLayout.VERTICAL);
            column.setBackgroundColor(0xFFFFFFFF);
            column.addView(buildTopBar(v -> {
                submitView = v;
                returnData();
                dismiss();
            }));
            column.addView(buildWheelRow());
            contentContainer.addView(column);
        }
        for (int i = 0; i < 3; i++) {
            if (wheels[i] == null) {
                wheels[i] = new WheelView(context);
            }
            styleWheel(wheels[i]);
            final int level = i;
            wheels[i].setOnItemSelectedListener(index -> onWheelChanged(level));
        }
    }

    private View buildWheelRow() {
        LinearLayout row = new LinearLayout(context);
        row.setId(idNamed("optionspicker"));
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setBackgroundColor(0xFFFFFFFF);
        for (int i = 0; i < 3; i++) {
            wheels[i] = new WheelView(context);
            wheels[i].setId(idNamed("options" + (i + 1)));
            row.addView(wheels[i], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        row.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return row;
    }

    public void setPicker(List<T> options1Items) {
        setPicker(options1Items, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        setPicker(options1Items, options2Items, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        items1 = options1Items;
        items2 = options2Items;
        items3 = options3Items;
        wheels[1].setVisibility(items2 == null ? View.GONE : View.VISIBLE);
        wheels[2].setVisibility(items3 == null ? View.GONE : View.VISIBLE);
        wheels[0].setItems(texts(items1));
        wheels[0].setCurrentItem(0);
        wheels[1].setCurrentItem(0);
        wheels[2].setCurrentItem(0);
        refreshLevel2();
    }

    /** Hands the current rows to the OnOptionsSelectListener. */
    public void returnData() {
        if (mPickerOptions.optionsSelectListener != null) {
            mPickerOptions.optionsSelectListener.onOptionsSelect(
                    wheels[0].getCurrentItem(), wheels[1].getCurrentItem(), wheels[2].getCurrentItem(), submitView);
        }
    }

    private void onWheelChanged(int level) {
        if (level == 0) {
            if (mPickerOptions.restoreItem) {
                wheels[1].setCurrentItem(0);
                wheels[2].setCurrentItem(0);
            }
            refreshLevel2();
        } else if (level == 1) {
            if (mPickerOptions.restoreItem) {
                wheels[2].setCurrentItem(0);
            }
            refreshLevel3();
        }
        if (mPickerOptions.optionsSelectChangeListener != null) {
            mPickerOptions.optionsSelectChangeListener.onOptionsSelectChanged(
                    wheels[0].getCurrentItem(), wheels[1].getCurrentItem(), wheels[2].getCurrentItem());
        }
    }

    private void refreshLevel2() {
        wheels[1].setItems(texts(childOf(items2, wheels[0].getCurrentItem())));
        refreshLevel3();
    }

    private void refreshLevel3() {
        List<List<T>> level3 = childOf(items3, wheels[0].getCurrentItem());
        wheels[2].setItems(texts(childOf(level3, wheels[1].getCurrentItem())));
    }

    private static <E> E childOf(List<E> list, int index) {
        return list != null && index >= 0 && index < list.size() ? list.get(index) : null;
    }

    private static List<String> texts(List<?> items) {
        List<String> texts = new ArrayList<>();
        if (items != null) {
            for (Object item : items) {
                texts.add(item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item));
            }
        }
        return texts;
    }
}
