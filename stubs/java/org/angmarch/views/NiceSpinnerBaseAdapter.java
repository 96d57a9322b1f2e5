// Stand-in for NiceSpinner 1.4 (org.angmarch.views): the drop-down's rows, one TextView per item.
package org.angmarch.views;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

public class NiceSpinnerBaseAdapter<T> extends BaseAdapter {

    private final Context context;
    private final List<T> items;
    private final NiceSpinner spinner;
    /** Background resource of each row; 0 for none. */
    private int backgroundSelector;

    NiceSpinnerBaseAdapter(Context context, List<T> items, NiceSpinner spinner) {
        this.context = context;
        this.items = items;
        this.spinner = spinner;
    }

    @Override
    public int getCount() {
        // Counts every item, so this stub's drop-down also lists the selected one, unlike
        // NiceSpinner's own adapter, which leaves the selected item out.
        return items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView textView = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, context.getResources().getDisplayMetrics());
        textView.setPadding(padding, padding, padding, padding);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, spinner.getTextSize());
        textView.setTextColor(spinner.getCurrentTextColor());
        textView.setText(spinner.formatItem(getItem(position)));
        if (backgroundSelector != 0) {
            textView.setBackgroundResource(backgroundSelector);
        }
        return textView;
    }
}
