// Stand-in for NiceSpinner 1.4 (org.angmarch.views): a TextView showing the selected item; a tap (or showDropDown) pops the item list.
package org.angmarch.views;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListPopupWindow;

import java.util.List;

/**
 * No dropdown arrow is drawn here, unlike NiceSpinner, which shows an arrow that rotates when the
 * list opens and closes.
 */
public class NiceSpinner extends AppCompatTextView {

    /** Read by name through reflection by the app. */
    private NiceSpinnerBaseAdapter adapter;
    private int selectedIndex;
    private SpinnerTextFormatter spinnerTextFormatter;
    private OnSpinnerItemSelectedListener onSpinnerItemSelectedListener;
    private ListPopupWindow popupWindow;

    public NiceSpinner(Context context) {
        super(context);
    }

    public NiceSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NiceSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public <T> void attachDataSource(List<T> list) {
        adapter = new NiceSpinnerBaseAdapter<>(getContext(), list, this);
        selectedIndex = 0;
        showSelected();
    }

    public Object getSelectedItem() {
        return adapter == null || selectedIndex >= adapter.getCount() ? null : adapter.getItem(selectedIndex);
    }

    public void setSelectedIndex(int position) {
        if (adapter != null && position >= 0 && position < adapter.getCount()) {
            selectedIndex = position;
            showSelected();
        }
    }

    public void setSpinnerTextFormatter(SpinnerTextFormatter formatter) {
        this.spinnerTextFormatter = formatter;
    }

    public void setOnSpinnerItemSelectedListener(OnSpinnerItemSelectedListener listener) {
        this.onSpinnerItemSelectedListener = listener;
    }

    /** Pops the list of items under the spinner. */
    public void showDropDown() {
        if (adapter == null || adapter.getCount() == 0) {
            return;
        }
        if (popupWindow == null) {
            popupWindow = new ListPopupWindow(getContext());
            popupWindow.setModal(true);
            popupWindow.setOnItemClickListener((parent, view, position, id) -> {
                selectedIndex = position;
                showSelected();
                popupWindow.dismiss();
                if (onSpinnerItemSelectedListener != null) {
                    onSpinnerItemSelectedListener.onItemSelected(this, view, position, id);
                }
            });
        }
        popupWindow.setAnchorView(this);
        popupWindow.setWidth(getWidth());
        popupWindow.setAdapter(adapter);
        popupWindow.show();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (isEnabled() && event.getAction() == MotionEvent.ACTION_UP) {
            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
            } else {
                showDropDown();
            }
        }
        return super.onTouchEvent(event);
    }

    @SuppressWarnings("unchecked")
    Spannable formatItem(Object item) {
        return spinnerTextFormatter != null ? spinnerTextFormatter.format(item) : new SpannableString(String.valueOf(item));
    }

    private void showSelected() {
        Object item = getSelectedItem();
        if (item != null) {
            setText(formatItem(item));
        }
    }
}
