/*
 * Edits business hours: seven checkboxes for the open days and two text fields that hold start and
 * end times as HH:mm. initView seeds the checkboxes from the incoming codes and the fields from
 * the incoming times, using defaults when a value is absent. Tapping a time opens a 24-hour
 * TimePickerDialog that writes back into that field. On confirm the handler rebuilds codes and
 * names from the checkboxes in Monday-to-Sunday order and passes them, with the two field texts,
 * to the caller's listener.
 */
package com.pribevia.work.benefitlife.utils.DialogUtil;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.TimePicker;

import com.pribevia.work.benefitlife.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 营业时间：勾选营业的星期（编码 "1"~"7" 对应周一~周日）和开始、结束时间（HH:mm）。
 * 确定时回调 doConfirm(星期编码, 星期名称, [开始时间, 结束时间])。
 */
public class WeekDialog extends Dialog {

    /**
     * Indexed in step with WEEK_IDS and cbWeeks; index i stands for day code i + 1.
     */
    private static final String[] WEEK_NAMES = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};
    private static final int[] WEEK_IDS = {R.id.dialog_week_1_cb, R.id.dialog_week_2_cb, R.id.dialog_week_3_cb,
            R.id.dialog_week_4_cb, R.id.dialog_week_5_cb, R.id.dialog_week_6_cb, R.id.dialog_week_7_cb};

    private Context context;

    private ClickListenerInterface clickListenerInterface;

    private CheckBox[] cbWeeks = new CheckBox[7];
    private TextView tvStart, tvEnd;

    List<String> week;
    List<String> hours;

    public WeekDialog(Context context, List<String> week, List<String> hours) {
        super(context, R.style.Dialog);
        this.context = context;
        this.week = week;
        this.hours = hours;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_util_week);
        initView();
    }

    private void initView() {
        for (int i = 0; i < 7; i++) {
            cbWeeks[i] = (CheckBox) findViewById(WEEK_IDS[i]);
            // Codes are matched as exact strings, so a list holding "3" checks the third box (周三),
            // while "03" or " 3" matches nothing.
            cbWeeks[i].setChecked(week != null && week.contains(String.valueOf(i + 1)));
        }
        tvStart = (TextView) findViewById(R.id.dialog_week_start_tv);
        tvEnd = (TextView) findViewById(R.id.dialog_week_end_tv);
        // Missing entries fall back independently: a list holding only "08:30" shows 08:30 to
        // 23:59, and a null or empty list shows 00:00 to 23:59.
        tvStart.setText(hours != null && hours.size() > 0 ? hours.get(0) : "00:00");
        tvEnd.setText(hours != null && hours.size() > 1 ? hours.get(1) : "23:59");
        TextView tvConfirm = (TextView) findViewById(R.id.dialog_week_confirm_tv);
        TextView tvCancel = (TextView) findViewById(R.id.dialog_week_cancel_tv);

        tvStart.setOnClickListener(new clickListener());
        tvEnd.setOnClickListener(new clickListener());
        tvConfirm.setOnClickListener(new clickListener());
        tvCancel.setOnClickListener(new clickListener());

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = context.getResources().getDisplayMetrics(); // 获取屏幕尺寸
        lp.width = (int) (d.widthPixels * 0.8); // 宽度为屏幕的 80%
        dialogWindow.setAttributes(lp);
    }

    /**
     * 用时间选择器修改 view 上的时间。
     */
    private void pickTime(final TextView view) {
        String[] time = view.getText().toString().split(":");
        int hour = 0;
        int minute = 0;
        try {
            hour = Integer.parseInt(time[0]);
            minute = Integer.parseInt(time[1]);
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        new TimePickerDialog(context, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker timePicker, int hourOfDay, int min) {
                // Zero-pads both parts, so 9 h 5 min is written as 09:05, which keeps the HH:mm
                // form that pickTime parses the next time.
                view.setText(String.format("%02d:%02d", hourOfDay, min));
            }
        }, hour, minute, true).show();
    }

    public void setClicklistener(ClickListenerInterface clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;
    }

    private class clickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.dialog_week_start_tv:
                case R.id.dialog_week_end_tv:
                    pickTime((TextView) v);
                    break;
                case R.id.dialog_week_confirm_tv:
                    // 对话框由调用方关闭
                    List<String> codes = new ArrayList<>();
                    List<String> names = new ArrayList<>();
                    // Building from the checkboxes rather than the constructor's list puts codes
                    // in weekday order whatever order they arrived in, and keeps codes and names
                    // aligned index by index.
                    for (int i = 0; i < 7; i++) {
                        if (cbWeeks[i].isChecked()) {
                            codes.add(String.valueOf(i + 1));
                            names.add(WEEK_NAMES[i]);
                        }
                    }
                    List<String> time = new ArrayList<>();
                    // Times are sent as displayed, so an untouched field returns the incoming
                    // value or its default unchanged.
                    time.add(tvStart.getText().toString());
                    time.add(tvEnd.getText().toString());
                    // Needs a listener set through setClicklistener first; it is dereferenced here
                    // without a check.
                    clickListenerInterface.doConfirm(codes, names, time);
                    break;
                case R.id.dialog_week_cancel_tv:
                    clickListenerInterface.doCancel();
                    break;
                default:
                    break;
            }
        }
    }

    //定义接口
    public interface ClickListenerInterface {
        void doConfirm(List<String> week, List<String> weekNames, List<String> hours);
        void doCancel();
    }
}
