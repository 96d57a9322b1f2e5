/*
 * Screen where a merchant sets when goods are on sale. queryData loads the two mode options, the
 * business days, the time ranges and the selectable hours into lists that the adapters and the
 * popup share. The user picks a mode, and choosing the second radio shows the custom section. Days
 * are toggled in a five-column grid, and up to five time ranges are edited by picking start and
 * end values from a popup hour list. On submit, saveSetting checks the custom input and posts the
 * mode plus the JSON of both lists. initData must attach the adapters before queryData, because
 * the response callback notifies them.
 */
package com.pribevia.work.benefitlife.override.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.override.adapter.HourSelectAdapter;
import com.pribevia.work.benefitlife.override.adapter.SaleDayAdapter;
import com.pribevia.work.benefitlife.override.adapter.SaleTimeAdapter;
import com.pribevia.work.benefitlife.override.api.RequestHelper;
import com.pribevia.work.benefitlife.override.api.ServerHelper;
import com.pribevia.work.benefitlife.override.api.bean.base.BaseRespBean;
import com.pribevia.work.benefitlife.override.api.bean.origin.SaleTimeBean;
import com.pribevia.work.benefitlife.override.api.bean.origin.TextSelectBean;
import com.pribevia.work.benefitlife.override.api.bean.resp.SaleTimeRespBean;
import com.pribevia.work.benefitlife.override.api.bean.wrapper.SaleTimeDataBean;
import com.pribevia.work.benefitlife.override.base.BaseActivity;
import com.pribevia.work.benefitlife.override.callback.Callback;
import com.pribevia.work.benefitlife.override.helper.Log;
import com.pribevia.work.benefitlife.override.helper.NetworkHelper;
import com.pribevia.work.benefitlife.override.helper.ResourcesHelper;
import com.pribevia.work.benefitlife.override.helper.StatusHandler;
import com.pribevia.work.benefitlife.override.helper.StringHelper;
import com.pribevia.work.benefitlife.override.helper.ViewHelper;
import com.pribevia.work.benefitlife.override.widget.MaxHeightRecyclerView;
import com.pribevia.work.benefitlife.override.widget.MultipleTitleBar;
import com.pribevia.work.benefitlife.utils.Config;

import java.util.ArrayList;
import java.util.List;

public class OrderDeliverySaleTimeActivity extends BaseActivity {

    /**
     * These view fields are filled by OrderDeliverySaleTimeActivity$$ViewBinder.bind, and initData
     * dereferences them, so binding has to happen first.
     */
    View root_container;
    MultipleTitleBar mtb_title;
    RecyclerView rvTime;
    RecyclerView rvDay;
    LinearLayout llContainer;
    LinearLayout llSelf;
    RadioGroup rdoGroup;
    RadioButton rdoAll;
    RadioButton rdoSelf;
    AppCompatTextView tvSubmit;
    List<TextView> mTextViewList;
    /**
     * This is the same list instance that mDayAdapter renders and saveSetting serializes, so it is
     * refilled in place with clear/addAll and then notified rather than replaced.
     */
    private List<SaleTimeBean> mDayList = new ArrayList<>();
    private SaleDayAdapter mDayAdapter;
    /**
     * Each entry is one time-range row. Row 0 carries the add action and the other rows carry the
     * remove action. The popup writes start and end into these beans directly.
     */
    private List<SaleTimeBean> mTimeList = new ArrayList<>();
    private SaleTimeAdapter mTimeAdapter;
    /**
     * These are the choices shown in the hour popup. If the server sends none, the popup opens
     * with an empty list.
     */
    private List<String> mHourList = new ArrayList<>();

    @Override
    public int getContentViewId() {
        // The status bar colour is set here, as a side effect of the layout lookup, before the
        // layout id is returned.
        setStatusColor(Color.TRANSPARENT);
        return R.layout.activity_order_delivery_saletime;
    }

    @Override
    public void initData() {
        // The top padding is three quarters of the status bar height. For example, a height of 80
        // px gives 60 px of padding.
        ViewHelper.setPadding(root_container, (int) (ViewHelper.getStatusHeight() * 0.75f));
        mtb_title.setLeftImage(R.mipmap.icon_left)
                .setTitle("售卖时间设置", ResourcesHelper.getDimension(R.dimen.sp_17), Color.parseColor("#333333"))
                .setRightThreeInvisibleImage();
        setFirstRed(mTextViewList);
        rvDay.setLayoutManager(new GridLayoutManager(mContext, 5));
        rvDay.setNestedScrollingEnabled(false);
        rvDay.setAdapter(mDayAdapter = new SaleDayAdapter(R.layout.item_day_check, mDayList));
        rvTime.setLayoutManager(new LinearLayoutManager(mContext));
        rvTime.setNestedScrollingEnabled(false);
        rvTime.setAdapter(mTimeAdapter = new SaleTimeAdapter(R.layout.item_order_saletime, mTimeList));
        // Clicks on a row's children are told apart by view id: the start or end text opens the
        // hour popup for that row, and the option icon adds or removes a row.
        mTimeAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.tv_start:
                    showPopupWindow(view, position, true);
                    break;
                case R.id.tv_end:
                    showPopupWindow(view, position, false);
                    break;
                case R.id.iv_opt:
                    // The first row adds a new time range, the others remove themselves
                    if (position == 0) {
                        // The row count is capped at five. With 4 rows a new blank row is added,
                        // making 5; at 5 only the toast is shown.
                        if (mTimeList.size() < 5) {
                            mTimeList.add(new SaleTimeBean());
                            mTimeAdapter.notifyDataSetChanged();
                        } else {
                            showToast("最多可设置5个营业时间");
                        }
                    } else {
                        // Row 0 never reaches this branch, so removal through this path always
                        // leaves at least one row.
                        mTimeList.remove(position);
                        mTimeAdapter.notifyDataSetChanged();
                    }
                    break;
            }
        });
        // The first radio hides the custom day/time section; any other checked id shows it.
        rdoGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if (rdoAll.getId() == i) {
                    llSelf.setVisibility(View.GONE);
                } else {
                    llSelf.setVisibility(View.VISIBLE);
                }
            }
        });
        // This runs last so that the adapters and the radio listener already exist when the
        // response is applied.
        queryData();
    }

    /**
     * Builds the hour list for the popup and marks as selected the entry whose text equals what
     * the tapped view currently shows. Picking an entry writes the hour into both that view and
     * mTimeList at timePosition, either into start or end as isStart says.
     */
    private void showPopupWindow(View mView, int timePosition, final boolean isStart) {
        try {
            View contentView = View.inflate(mContext, R.layout.layout_text_select_hour, null);
            final PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            MaxHeightRecyclerView rvHour = (MaxHeightRecyclerView) contentView.findViewById(R.id.rv_hour);
            rvHour.setLayoutManager(new LinearLayoutManager(mContext));
            rvHour.setNestedScrollingEnabled(false);
            // mView is cast to TextView. Any exception in building or showing the popup is caught
            // below and only logged, so no popup appears.
            String currentText = ((TextView) mView).getText().toString();
            final List<TextSelectBean> list = new ArrayList<>();
            if (mHourList != null && !mHourList.isEmpty()) {
                for (String hour : mHourList) {
                    list.add(new TextSelectBean(hour, currentText.equals(hour)));
                }
            }
            HourSelectAdapter adapter = new HourSelectAdapter(R.layout.item_text_select_hour, list);
            rvHour.setAdapter(adapter);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                    String name = list.get(i).name;
                    ((TextView) mView).setText(name);
                    SaleTimeBean bean = mTimeList.get(timePosition);
                    if (isStart) {
                        bean.start = name;
                    } else {
                        bean.end = name;
                    }
                    // The popup closes only after the bean is updated. The row adapter is not
                    // notified, because the tapped view was already set directly.
                    popupWindow.dismiss();
                }
            });
            // The back key closes the popup and is consumed only while the popup is showing;
            // otherwise it passes on.
            contentView.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    if (KeyEvent.KEYCODE_BACK == keyCode) {
                        if (popupWindow.isShowing()) {
                            popupWindow.dismiss();
                            return true;
                        }
                    }
                    return false;
                }
            });
            // The popup is made focusable so that its content view receives the back key handled
            // above.
            popupWindow.setFocusable(true);
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            popupWindow.setClippingEnabled(false);
            // The popup is anchored below the tapped view, shifted 80 px toward the start and 40
            // px down.
            popupWindow.showAsDropDown(mView, -80, 40, Gravity.START);
        } catch (Exception e) {
            Log.e(e);
        }
    }

    /**
     * The binder routes clicks on tv_submit to this method; for any other view id it does nothing.
     */
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_submit) {// 提交
            saveSetting();
        }
    }

    /**
     * For each view whose text contains '*', only the first character is coloured red, wherever
     * the '*' appears. For example, "*day" gets a red '*'.
     */
    private void setFirstRed(List<TextView> list) {
        for (TextView view : list) {
            String s = view.getText().toString();
            if (!TextUtils.isEmpty(s) && s.contains("*")) {
                SpannableString spannable = new SpannableString(s);
                spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#FF4040")), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                view.setText(spannable);
            }
        }
    }

    /**
     * With no network only a toast is shown. Otherwise a progress dialog is shown and a POST with
     * id and token is sent, and the dialog is dismissed on every outcome of the callback.
     */
    private void queryData() {
        try {
            if (NetworkHelper.hasConnected()) {
                showsDialog();
                RequestHelper.execute(
                        OkGo.post(ServerHelper.buildServer("/HuiLife_Api/MerchantSideA/BusinessHours.php"))
                                .tag(mContext)
                                .params("id", Config.ID)
                                .params("token", Config.TOKEN)
                        , new Callback<SaleTimeRespBean, Throwable>() {

                            @Override
                            public void onSuccessful(SaleTimeRespBean bean) {
                                try {
                                    // The response data is applied only when statusCodeHandler
                                    // returns false.
                                    if (!StatusHandler.statusCodeHandler(mContext, bean)) {
                                        SaleTimeDataBean data = bean.data;
                                        List<SaleTimeBean> selling_time = data.selling_time;
                                        // At least two entries are needed here: entry 0 labels the
                                        // first radio and entry 1 the second. A state of 1 marks
                                        // the one to check.
                                        if (selling_time != null && !selling_time.isEmpty() && selling_time.size() > 1) {
                                            rdoAll.setText(selling_time.get(0).title);
                                            rdoSelf.setText(selling_time.get(1).title);
                                            // Checking a radio also fires the RadioGroup listener,
                                            // which shows or hides llSelf to match.
                                            rdoAll.setChecked(1 == selling_time.get(0).state);
                                            rdoSelf.setChecked(1 == selling_time.get(1).state);
                                        }
                                        List<SaleTimeBean> business_day = data.business_day;
                                        // A null or empty list from the server leaves the current
                                        // contents untouched.
                                        if (business_day != null && !business_day.isEmpty()) {
                                            mDayList.clear();
                                            mDayList.addAll(business_day);
                                            mDayAdapter.notifyDataSetChanged();
                                        }
                                        List<SaleTimeBean> business_hours = data.business_hours;
                                        if (business_hours != null && !business_hours.isEmpty()) {
                                            mTimeList.clear();
                                            mTimeList.addAll(business_hours);
                                            mTimeAdapter.notifyDataSetChanged();
                                        } else {
                                            mTimeList.add(new SaleTimeBean());
                                            mTimeAdapter.notifyDataSetChanged();
                                        }
                                        List<String> hours_data = data.hours_data;
                                        if (hours_data != null && !hours_data.isEmpty()) {
                                            mHourList.clear();
                                            mHourList.addAll(hours_data);
                                        }
                                    }
                                    // The content and submit button are revealed even when
                                    // statusCodeHandler handled the status. If an exception occurs
                                    // before this point, they keep their earlier visibility.
                                    llContainer.setVisibility(View.VISIBLE);
                                    tvSubmit.setVisibility(View.VISIBLE);
                                    dismissDialog();
                                } catch (Throwable e) {
                                    Log.e(e.toString());
                                    dismissDialog();
                                }
                            }

                            @Override
                            public void onFailure(Throwable throwable) {
                                // On failure the content is not revealed, so the screen stays
                                // without its form.
                                Log.e(throwable.toString());
                                dismissDialog();
                            }
                        });
            } else {
                Toast.makeText(mContext, StringHelper.getNetworkString(), Toast.LENGTH_SHORT).show();
            }
        } catch (Throwable e) {
            Log.e(e.toString());
            dismissDialog();
        }
    }

    /**
     * status is 0 when the first radio is checked and 1 otherwise. The server reads it as
     * selling_time.
     */
    private void saveSetting() {
        int status = rdoAll.isChecked() ? 0 : 1;// 营业状态：0全部；1自定义
        // Both lists are serialized before validation, but they are sent only when status is 1.
        String bean_day = new Gson().toJson(mDayList);
        String bean_hours = new Gson().toJson(mTimeList);
        // state counts days whose state is 0. If every day is 0, no day is selected. For example,
        // 7 days all at 0 gives 7 == 7 and a toast. An empty day list also gives 0 == 0 and a
        // toast.
        int state = 0;
        if (status == 1) {//  自定义，判断是否选中营业日
            for (SaleTimeBean bean : mDayList) {
                if (bean.state == 0) {
                    state++;
                }
            }
            if (state == mDayList.size()) {
                showToast("请选择营业日");
                return;
            }
            // Every row needs both a start and an end. A row whose start compares equal to or
            // after its end with String.compareTo, character by character, stops the save.
            for (SaleTimeBean bean : mTimeList) {
                if (TextUtils.isEmpty(bean.start) || TextUtils.isEmpty(bean.end)) {
                    showToast("请选择营业时间");
                    return;
                } else {
                    if (bean.start.compareTo(bean.end) >= 0) {
                        showToast("结束时间应大于开始时间");
                        return;
                    }
                }
            }
        }
        try {
            if (NetworkHelper.hasConnected()) {
                showsDialog();
                // In the first mode business_day and business_hours are sent as empty strings, so
                // only the mode is saved.
                RequestHelper.execute(
                        OkGo.post(ServerHelper.buildServer("/HuiLife_Api/MerchantSideA/BusinessHoursSet.php"))
                                .tag(mContext)
                                .params("id", Config.ID)
                                .params("token", Config.TOKEN)
                                .params("selling_time", status)
                                .params("business_day", status == 0 ? "" : bean_day)
                                .params("business_hours", status == 0 ? "" : bean_hours)
                        , new Callback<BaseRespBean, Throwable>() {
                            @Override
                            public void onSuccessful(BaseRespBean bean) {
                                try {
                                    // The server message is shown only when statusCodeHandler did
                                    // not handle the status itself.
                                    if (!StatusHandler.statusCodeHandler(mContext, bean)) {
                                        showToast(bean.msg);
                                    }
                                } catch (Throwable e) {
                                    Log.e(e.toString());
                                }
                                // Any successful response, even one whose status was handled or
                                // whose handling threw, closes the dialog and finishes the
                                // activity.
                                dismissDialog();
                                finish();
                            }

                            @Override
                            public void onFailure(Throwable throwable) {
                                // On failure the activity stays open with its input intact, so the
                                // user can submit again.
                                Log.e(throwable.toString());
                                dismissDialog();
                            }
                        });
            } else {
                Toast.makeText(mContext, StringHelper.getNetworkString(), Toast.LENGTH_SHORT).show();
            }
        } catch (Throwable e) {
            Log.e(e.toString());
            dismissDialog();
        }
    }
}
