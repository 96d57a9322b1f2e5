/*
 * onData posts the filters to Config.MONEYURL, parses the reply as Result of CrashDetail and
 * routes it to ViewOrderDetail by code. onSelect builds a new popup on every call, with date
 * fields, one checkbox per order source, and reset and confirm buttons. Nothing from an earlier
 * popup is reused, so every box starts unticked. DateClick fills the date fields from a date
 * picker. Confirm reads the fields and ticks at that moment, hands them to the activity and
 * dismisses the popup.
 */
package com.pribevia.work.benefitlife.money.present;

import android.app.DatePickerDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.bean.CrashDetail;
import com.pribevia.work.benefitlife.bean.Result;
import com.pribevia.work.benefitlife.money.OrderDetailActivity;
import com.pribevia.work.benefitlife.utils.Config;
import com.pribevia.work.benefitlife.utils.net.NetRequest;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Order details of the withdrawal pages (Config.MONEYURL), grouped by month, and the filter
 * panel of OrderDetailActivity.
 */
public class OrderDetailPreImp {

    private ViewOrderDetail viewOrderDetail;
    private OrderDetailActivity activity;

    public OrderDetailPreImp(ViewOrderDetail viewOrderDetail, OrderDetailActivity activity) {
        this.viewOrderDetail = viewOrderDetail;
        this.activity = activity;
    }

    /**
     * @param crash  withdrawal filter value as last chosen
     * @param source order sources to keep, empty for all
     * @param time   [start, end] or empty
     * @param date   month "yyyy-MM" or ""
     * @param txId   the withdrawal whose orders are listed, "" or null for all
     */
    public void onData(int page, String crash, List<String> source, List<String> time, String date, String txId) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", Config.ID);
        map.put("token", Config.TOKEN);
        map.put("page", page);
        // crash is sent exactly as given; this method does not read it.
        map.put("crash", crash);
        map.put("source", source);
        map.put("time", time);
        map.put("date", date);
        map.put("txid", txId);
        NetRequest.postFormRequest(Config.MONEYURL, map, new NetRequest.CallBack() {
            @Override
            public void requestSuccess(String data) throws Exception {
                // Codes compare as strings: "200" hands over the data, 404 and 405 go to
                // onUserErr, anything else, null included, goes to onNoData.
                Result<CrashDetail> result = Result.fromJson(data, CrashDetail.class);
                String code = result.getCode();
                if ("200".equals(code)) {
                    viewOrderDetail.onData(result.getData());
                } else if ("404".equals(code) || "405".equals(code)) {
                    viewOrderDetail.onUserErr(code);
                } else {
                    viewOrderDetail.onNoData();
                }
            }

            @Override
            public void requestFailure(Throwable e) {
                // A failed request shows as user error "500".
                viewOrderDetail.onUserErr("500");
            }
        });
    }

    /**
     * Shows the filter panel under anchor: a date range and, when order holds any, the order
     * sources to keep. Confirming hands crash, the ticked sources and the range to
     * OrderDetailActivity.getSelect.
     */
    public void onSelect(final String crash, List<String> order, String start, String end, LinearLayout anchor) {
        // Inflated with no root, so the popup's size comes only from the PopupWindow constructor:
        // full width and the content's height.
        View view = LayoutInflater.from(activity).inflate(R.layout.pop_order_detail_select, null);
        final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        final TextView tvStart = (TextView) view.findViewById(R.id.pop_detail_start_tv);
        final TextView tvEnd = (TextView) view.findViewById(R.id.pop_detail_end_tv);
        LinearLayout llSource = (LinearLayout) view.findViewById(R.id.pop_detail_source_ll);
        tvStart.setText(start);
        tvEnd.setText(end);
        tvStart.setOnClickListener(new DateClick(tvStart));
        tvEnd.setOnClickListener(new DateClick(tvEnd));

        final List<CheckBox> boxes = new ArrayList<>();
        // One box per name, in list order; a name given twice gives two boxes, and ticking both
        // adds it twice.
        for (String name : order) {
            CheckBox box = new CheckBox(activity);
            box.setText(name);
            llSource.addView(box);
            boxes.add(box);
        }
        // With no sources the whole section is hidden, leaving only the date range.
        llSource.setVisibility(order.isEmpty() ? View.GONE : View.VISIBLE);

        view.findViewById(R.id.pop_detail_reset_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset only clears the fields and ticks; the popup stays open and nothing is sent
                // until confirm.
                tvStart.setText("");
                tvEnd.setText("");
                for (CheckBox box : boxes) {
                    box.setChecked(false);
                }
            }
        });
        view.findViewById(R.id.pop_detail_confirm_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ticked names are collected in box order; with none ticked, source is an empty
                // list.
                List<String> source = new ArrayList<>();
                for (CheckBox box : boxes) {
                    if (box.isChecked()) {
                        source.add(box.getText().toString());
                    }
                }
                // The dates are passed as the fields' text, which is "" when cleared or never
                // picked.
                activity.getSelect(crash, source, tvStart.getText().toString(), tvEnd.getText().toString());
                popupWindow.dismiss();
            }
        });

        // Focusable lets the popup take touches and the back key; the outside-touch flag together
        // with a background drawable lets a tap outside close it, and the transparent colour keeps
        // the layout's own look.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.showAsDropDown(anchor);
    }

    /**
     * Picks a day up to today and writes it as "yyyy-MM-dd" into the clicked field.
     */
    private class DateClick implements View.OnClickListener {
        /**
         * The field this listener writes into; each of the two date fields gets its own instance.
         */
        private final TextView target;

        DateClick(TextView target) {
            this.target = target;
        }

        @Override
        public void onClick(View v) {
            // The current time serves both as the picker's starting day and as the latest day
            // allowed.
            Calendar calendar = Calendar.getInstance();
            DatePickerDialog dialog = new DatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                    // DatePicker months count from 0, so month 0 and day 5 are written as -01-05
                    // after the year.
                    target.setText(String.format(Locale.CHINA, "%d-%02d-%02d", year, month + 1, dayOfMonth));
                }
            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
            // Days after the moment of the click cannot be picked.
            dialog.getDatePicker().setMaxDate(calendar.getTimeInMillis());
            dialog.show();
        }
    }
}
