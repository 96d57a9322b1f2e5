/*
 * Shows a date picker in a dialog 80% of the screen wide. The constructor stores a 1-based month,
 * and initView converts it for DatePicker, which counts months from 0. setMaxDate and echo use the
 * picker that initView creates, so the dialog must already have been created, for example by
 * showDialog, which calls show and returns this for chaining. Confirm reports the picker's current
 * date to the listener without dismissing. Cancel dismisses.
 */
package com.pribevia.work.benefitlife.utils.DialogUtil;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.TextView;

import com.pribevia.work.benefitlife.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期选择框。构造和 setMaxDate 的月份从 1 开始；回调 onDate 的月份与 DatePicker 相同，从 0 开始。
 */
public class MyNewDateDialog extends Dialog {

    private Context context;

    private OnDateListener onDateListener;

    private DatePicker datePicker;

    /**
     * The initial date, with month counted from 1.
     */
    int year;
    int month;
    int day;

    public MyNewDateDialog(Context context, int year, int month, int day) {
        super(context, R.style.Dialog);
        this.context = context;
        this.year = year;
        this.month = month;
        this.day = day;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_util_date);
        initView();
    }

    private void initView() {
        datePicker = (DatePicker) findViewById(R.id.dialog_date_picker);
        // For example, month 3 becomes index 2; passing null as the change listener means changes
        // are read only when confirm is tapped.
        datePicker.init(year, month - 1, day, null);
        TextView tvConfirm = (TextView) findViewById(R.id.dialog_date_confirm_tv);
        TextView tvCancel = (TextView) findViewById(R.id.dialog_date_cancel_tv);

        tvConfirm.setOnClickListener(new clickListener());
        tvCancel.setOnClickListener(new clickListener());

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = context.getResources().getDisplayMetrics(); // 获取屏幕尺寸
        lp.width = (int) (d.widthPixels * 0.8); // 宽度为屏幕的 80%
        dialogWindow.setAttributes(lp);
    }

    /**
     * 显示并返回自己。
     */
    public MyNewDateDialog showDialog() {
        show();
        return this;
    }

    /**
     * 最大可选日期，月份从 1 开始。
     */
    public MyNewDateDialog setMaxDate(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        // Setting the time to 23:59:59 makes the limit the last second of that day, so the day
        // itself stays selectable; month 6 becomes index 5.
        calendar.set(year, month - 1, day, 23, 59, 59);
        datePicker.setMaxDate(calendar.getTimeInMillis());
        return this;
    }

    /**
     * 选中 "yyyy-MM-dd" 格式的日期，格式不对时不改变。
     */
    public MyNewDateDialog echo(String date) {
        try {
            // Only a ParseException is caught, and it leaves the current selection unchanged.
            Date value = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(date);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(value);
            // Calendar.MONTH is 0-based like DatePicker, so no conversion is needed here, unlike
            // in the constructor and setMaxDate.
            datePicker.updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return this;
    }

    public void setOnDateListener(OnDateListener onDateListener) {
        this.onDateListener = onDateListener;
    }

    private class clickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.dialog_date_confirm_tv:
                    // 对话框由调用方关闭
                    if (onDateListener != null) {
                        // The month is 0-based, so March arrives as 2; add 1 to get the 1-based
                        // month that the constructor uses.
                        onDateListener.onDate(datePicker, datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
                    }
                    break;
                case R.id.dialog_date_cancel_tv:
                    dismiss();
                    break;
                default:
                    break;
            }
        }
    }

    public interface OnDateListener {
        void onDate(DatePicker picker, int year, int month, int day);
    }
}
