/*
 * Lets the user pick a date range, shows how many members fall inside it, and requests an export
 * of those members to a named Excel file. initSetting reads the total and the two dates from the
 * launching Intent. initData sets up the title bar, the refresh listeners and the file-name
 * filter, fills in the texts, and queries the count if both dates are present. Refresh, load-more,
 * reconnect, valid-state and taps on tv_tips all lead to queryCount. Submit validates the dates
 * and the name, then postData sends the export and shows the result. The click handlers and both
 * requests share mStartTime, mEndTime and mFileName.
 */
package com.pribevia.work.benefitlife.override.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.lzy.okgo.OkGo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.pribevia.work.benefitlife.IntrepidApplication;
import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.override.api.RequestHelper;
import com.pribevia.work.benefitlife.override.api.ServerHelper;
import com.pribevia.work.benefitlife.override.api.bean.origin.MemberExportBean;
import com.pribevia.work.benefitlife.override.api.bean.resp.MemberExportRespBean;
import com.pribevia.work.benefitlife.override.api.bean.resp.MemberRespBean;
import com.pribevia.work.benefitlife.override.api.bean.wrapper.ExportExportDataBean;
import com.pribevia.work.benefitlife.override.base.BaseActivity;
import com.pribevia.work.benefitlife.override.callback.Callback;
import com.pribevia.work.benefitlife.override.callback.DialogCallback;
import com.pribevia.work.benefitlife.override.callback.ICallback;
import com.pribevia.work.benefitlife.override.handler.StringHandler;
import com.pribevia.work.benefitlife.override.helper.IntentHelper;
import com.pribevia.work.benefitlife.override.helper.Log;
import com.pribevia.work.benefitlife.override.helper.NetworkHelper;
import com.pribevia.work.benefitlife.override.helper.NumberHelper;
import com.pribevia.work.benefitlife.override.helper.ResourcesHelper;
import com.pribevia.work.benefitlife.override.helper.StatusHandler;
import com.pribevia.work.benefitlife.override.helper.StringHelper;
import com.pribevia.work.benefitlife.override.helper.TipsHelper;
import com.pribevia.work.benefitlife.override.helper.ViewHelper;
import com.pribevia.work.benefitlife.override.widget.LoadingDialog;
import com.pribevia.work.benefitlife.override.widget.MultipleTitleBar;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 会员导出
 */
public class MemberExportActivity extends BaseActivity implements OnRefreshLoadMoreListener {

    /**
     * The view fields are set by MemberExportActivity$$ViewBinder.bind and set back to null by its
     * unbinder. tv_tips is shown in place of the refresh layout when there is no connection.
     */
    TextView tv_tips;
    MultipleTitleBar mtb_title;
    View root_container;
    TextView tv_current;
    TextView tv_range;
    TextView tv_member;
    SmartRefreshLayout srl_container;
    TextView title_left_name;
    TextView title_right_name;

    /**
     * Index 0 is the start-date text (tv_one) and index 1 is the end-date text (tv_two).
     */
    List<TextView> tv_times;

    TextView tv_reset;
    TextView tv_submit;
    TextView tv_export_name;
    TextView tv_export;
    TextView tv_file;

    EditText et_name;

    // 文件名中需过滤的字符
    private final Object[] RULES;


    /**
     * Store-wide member count taken from the Intent, with 0 passed to defVal as the fallback. It
     * is shown only in tv_member.
     */
    private String mTotal;
    /**
     * Set first from the Intent, then by the picker as yyyy-MM-dd strings, and cleared to empty by
     * reset. Both are sent as startTime and endTime in the count request and the export request.
     */
    private String mStartTime;
    private String mEndTime;
    /**
     * Assigned only during submit validation, from the trimmed et_name text, and then sent as
     * fileName by postData.
     */
    private String mFileName;

    /**
     * Splits the literal into one single-character String per character so the input filter can
     * test for and replace each forbidden character on its own. The array is created as String[]
     * although the field is typed Object[].
     */
    public MemberExportActivity() {
        char[] ary = " `~!@#$%^&*()-+=[]{}<>:;,.\'\"\\/|?¥（）【】《》：；，。’‘“”、￥…—！？".toCharArray();
        RULES = new String[ary.length];
        for (int i = 0; i < RULES.length; i++) {
            RULES[i] = String.valueOf(ary[i]);
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_member_export;
    }

    @Override
    public void initSetting() {
        // Any failure here, including in super.initSetting, is only logged, and the fields that
        // were not reached stay null.
        try {
            super.initSetting();
            Intent mIntent = getIntent();
            setStatusColor(Color.TRANSPARENT);
            mTotal = IntentHelper.getValue(mIntent, "total");
            mStartTime = IntentHelper.getValue(mIntent, "start");
            mEndTime = IntentHelper.getValue(mIntent, "end");
            mTotal = StringHandler.defVal(mTotal, 0);
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    @Override
    public void initData() {
        // Pads the title bar by three quarters of the status-bar height, cast to int. For example,
        // a 100 px status bar gives 75 px of padding.
        ViewHelper.setPadding(mtb_title, (int) (ViewHelper.getStatusHeight() * .75f));
        mtb_title.setLeftText("返回", ResourcesHelper.getDimension(R.dimen.sp_15),
                Color.parseColor("#FE9E30"))
                .setTitle("会员导出", ResourcesHelper.getDimension(R.dimen.sp_17),
                        Color.parseColor("#222222"))
                .setRightText("导出记录", ResourcesHelper.getDimension(R.dimen.sp_15),
                        Color.parseColor("#FE9E30"));
        ViewHelper.setDrawable(title_left_name, R.mipmap.order_left, 1).setCompoundDrawablePadding((int) ResourcesHelper.getDimension(R.dimen.dp_6));
        // The activity handles both gestures itself, and both end in the same count query.
        srl_container.setOnRefreshListener(this);
        srl_container.setOnLoadMoreListener(this);
        // The new filter runs ahead of et_name's first existing filter. When the incoming text
        // contains any RULES character, the filter returns it with replaceArgs applied. Otherwise
        // it returns null, which under InputFilter rules keeps the input unchanged. Only index 0
        // of the old filters is kept, so et_name must already have at least one filter or this
        // line throws.
        et_name.setFilters(new InputFilter[]{(source, start, end, dest, dstart, dend) -> {
            try {
                if (StringHandler.contains(source, RULES)) {
                    return StringHandler.replaceArgs(source, RULES);
                }
            } catch (Throwable e) {
                Log.e(e);
            }
            return null;
        }, et_name.getFilters()[0]});
        // built runs before the query below so that tv_current shows 0 until a result comes back.
        built();
        // The first count query runs here only when isNull is false for the two dates taken from
        // the Intent.
        if (!StringHandler.isNull(mStartTime, mEndTime)) {
            onRefresh(srl_container);
        }
    }


    /**
     * Single handler for every clickable view bound by the view binder, chosen by view id. Any
     * exception is logged and swallowed.
     */
    public void onClick(View v) {
        try {
            switch (v.getId()) {
                // Reset clears both dates and their labels, but tv_current keeps the last count it
                // showed.
                case R.id.tv_reset: {
                    mEndTime = "";
                    mStartTime = "";
                    tv_times.get(0).setText("选择开始时间");
                    tv_times.get(1).setText("选择结束时间");
                }
                break;
                case R.id.tv_submit: {
                    // The checks run in this order and stop at the first failure, each with a
                    // toast. For example, a start one day after the end is refused, while equal
                    // dates pass the third check.
                    if (StringHandler.isEmpty(mStartTime)) {
                        showToast("请选择开始时间");
                    } else if (StringHandler.isEmpty(mEndTime)) {
                        showToast("请选择结束时间");
                    } else if (StringHandler.parseDate(mStartTime).getTime() > StringHandler.parseDate(mEndTime).getTime()) {
                        showToast("结束时间应大于\n等于开始时间");
                    } else if (StringHandler.isEmpty(mFileName = StringHandler.trim(et_name.getText()))) {
                        showToast("请输入文件名");
                    } else if (10 < mFileName.length()) {
                        showToast("长度不超过10字");
                    } else {
                        postData();
                    }
                }
                break;
                // Opens the export records list. The success dialog in updateToPage also comes
                // here by calling onClick(title_right_name).
                case R.id.title_right_name: {
                    Intent mIntent = new Intent();
                    mIntent.setClass(mContext, ExportRecordActivity.class);
                    startActivity(mIntent);
                }
                break;
                // tv_tips is visible only while offline, so tapping it retries the count query.
                case R.id.tv_tips: {
                    onRefresh(srl_container);
                }
                break;
                case R.id.tv_one:
                case R.id.tv_two: {
                    // The comparison is by reference and works because tv_times.get(0) is the very
                    // tv_one view that was clicked.
                    boolean isStart = (v == tv_times.get(0));
                    String currentDate = isStart ? mStartTime : mEndTime;
                    // The picker opens on the current value of the matching date. On confirm, the
                    // callback writes the yyyy-MM-dd string into both the tapped view and the
                    // matching field.
                    showTimePicker(currentDate, date -> {
                        try {
                            String str = StringHandler.formatDate("yyyy-MM-dd", date);
                            ((TextView) v).setText(str);
                            if (isStart) {
                                mStartTime = str;
                            } else {
                                mEndTime = str;
                            }
                            // The count is queried only when both dates exist and start is not
                            // after end. Otherwise tv_current is set to 0, for example when the
                            // new start lies after the existing end.
                            if (!StringHandler.isNull(mStartTime, mEndTime)
                                    && StringHandler.parseDate(mStartTime).getTime() <= StringHandler.parseDate(mEndTime).getTime()) {
                                onRefresh(srl_container);
                            } else {
                                buildCurrentMember(0);
                            }
                        } catch (Throwable e) {
                            Log.e(e);
                        }
                        return 1;
                    });
                }
                break;
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    @Override
    public boolean inspect() {
        return !super.inspect();
    }

    @Override
    public int onConnected(int state) {
        try {
            onRefresh(srl_container);
        } catch (Throwable e) {
            Log.e(e);
        }
        return super.onConnected(state);
    }

    @Override
    public <T> int onValidState(T value) {
        try {
            onRefresh(srl_container);
        } catch (Throwable e) {
            Log.e(e);
        }
        return super.onValidState(value);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        queryCount();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        onRefresh(srl_container);
    }

    @Override
    public LoadingDialog dismissDialog() {
        finishRefreshHandler();
        return super.dismissDialog();
    }

    /**
     * Generic so it accepts the server's total as well as the literal 0. It does nothing once
     * tv_current is null, for example after the unbinder has cleared it.
     */
    private <T> void buildCurrentMember(T total) {
        try {
            if (null != tv_current) {
                tv_current.setText(StringHandler.format("该时间段共有%s位会员", StringHandler.defVal(total, 0)));
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * Fills all the static texts. Each date label shows the stored date, or a prompt when defVal
     * finds none.
     */
    private void built() {
        try {
            tv_range.setText("选择时间范围");
            // build enlarges and colours the first run of digits, which here is the store total.
            tv_member.setText(build(StringHandler.format("本店共有%s位会员", mTotal)));
            tv_times.get(0).setText(StringHandler.defVal(mStartTime, "选择开始时间"));
            tv_times.get(1).setText(StringHandler.defVal(mEndTime, "选择结束时间"));
            tv_current.setText("该时间段共有0位会员");
            tv_reset.setText("重置时间");
            tv_export_name.setText("导出文件类型为：");
            tv_export.setText("Excel");
            tv_file.setText("文件名称");
            tv_submit.setText("确定导出");
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * Shows a year-month-day picker as a bottom dialog, preselected with the value
     * StringHandler.find chooses between now and the parsed date. The confirmed Date is passed to
     * callback.
     */
    private void showTimePicker(String date, ICallback<Date> callback) {
        try {
            Calendar mSelected = Calendar.getInstance();
            Calendar mStart = Calendar.getInstance();
            Calendar mEnded = Calendar.getInstance();
            mSelected.setTime(StringHandler.find(new Date(), StringHandler.parseDate(date)));
            // The picker allows dates from 1 January 1900 up to the current moment.
            mStart.set(1900, Calendar.JANUARY, 1);
            mEnded.setTime(new Date());
            // Exceptions thrown by the callback are logged, so they do not propagate into the
            // picker.
            TimePickerView timePickerView = new TimePickerBuilder(mContext, (o, view) -> {
                if (null != callback) {
                    try {
                        callback.callback(o);
                    } catch (Throwable e) {
                        Log.e(e);
                    }
                }
            })
                    .setTimeSelectChangeListener(date1 -> {
                        try {
                            Log.e(date1);
                        } catch (Throwable e) {
                            Log.e(e);
                        }
                    })
                    .setType(new boolean[]{true, true, true, false, false, false})
                    .setLabel("", "", "", "", "", "")
                    .setTextXOffset(6, 0, -6, 0, 0, 0)
                    .setRangDate(mStart, mEnded)
                    .setTitleBgColor(0xFFFFFFFF)
                    // 设置字体大小
                    .setContentTextSize(20)
                    // 是否只显示中间选中项的label文字，false则每项item全部都带有label
                    .isCenterLabel(false)
                    .setTitleSize(14)
                    .isDialog(true)
                    // 选中的日期
                    .setDate(mSelected)
                    .build();
            Dialog mDialog = timePickerView.getDialog();
            if (null != mDialog) {
                // The picker content is anchored to the bottom at full width, and its window
                // slides in and sits at the bottom.
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        Gravity.BOTTOM);
                // 移除底部菜单距右边和左边的距离
                params.leftMargin = 0;
                params.rightMargin = 0;
                timePickerView.getDialogContainerLayout().setLayoutParams(params);
                Window dialogWindow = mDialog.getWindow();
                if (null != dialogWindow) {
                    // 修改动画样式
                    dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);
                    // 改成Bottom,底部显示
                    dialogWindow.setGravity(Gravity.BOTTOM);
                }
            }
            // Restyles the top bar. The title becomes a 1dp-wide grey divider centred between the
            // cancel and confirm buttons.
            Button btnCancel = (Button) timePickerView.findViewById(R.id.btnCancel);
            Button btnSubmit = (Button) timePickerView.findViewById(R.id.btnSubmit);
            TextView tvTitle = (TextView) timePickerView.findViewById(R.id.tvTitle);
            tvTitle.setBackgroundColor(Color.parseColor("#EDEDED"));
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) tvTitle.getLayoutParams();
            lp.width = (int) ResourcesHelper.getDimension(R.dimen.dp_1);
            lp.addRule(RelativeLayout.CENTER_IN_PARENT);
            tvTitle.setLayoutParams(lp);
            // Each button gets half of what is left after the divider, using index 0 of
            // getDisplayMetrics. For example, 1080 and a 3 px divider give (1080 - 3) / 2 = 538
            // px, since integer division drops the remainder.
            int width = (ResourcesHelper.getDisplayMetrics()[0] - lp.width) / 2;
            ViewGroup.LayoutParams params1 = btnCancel.getLayoutParams();
            params1.width = width;
            btnCancel.setLayoutParams(params1);
            btnCancel.setGravity(Gravity.CENTER);

            ViewGroup.LayoutParams params2 = btnSubmit.getLayoutParams();
            params2.width = width;
            btnSubmit.setLayoutParams(params2);
            btnSubmit.setGravity(Gravity.CENTER);

            btnCancel.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourcesHelper.getDimension(R.dimen.sp_14));
            btnCancel.setTextColor(Color.parseColor("#999999"));
            btnSubmit.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourcesHelper.getDimension(R.dimen.sp_14));
            btnSubmit.setTextColor(Color.parseColor("#FF9900"));
            // Adds a full-width line with the divider's background and height along the bottom of
            // btnSubmit, under the button row.
            View view = new View(mContext);
            view.setBackground(tvTitle.getBackground());
            RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, lp.width);
            lp1.addRule(RelativeLayout.ALIGN_BOTTOM, btnSubmit.getId());
            ((ViewGroup) timePickerView.findViewById(R.id.rv_topbar)).addView(view, lp1);
            timePickerView.show();
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * Only the first digit run is styled, at 1.5 times size and in colour. A total of 128 enlarges
     * "128", and a second number in the text stays plain. Empty input returns an empty builder,
     * and a failure is logged and returns whatever was built so far.
     */
    private Spannable build(String value) {
        SpannableStringBuilder mBuilder = new SpannableStringBuilder();
        try {
            if (!StringHandler.isEmpty(value)) {
                mBuilder.append(value);
                Pattern pattern = Pattern.compile("\\d+");
                Matcher matcher = pattern.matcher(mBuilder);
                if (matcher.find()) {
                    int start = matcher.start();
                    int end = matcher.end();
                    int color = Color.parseColor("#FD9E2F");
                    mBuilder.setSpan(new RelativeSizeSpan(1.5f),
                            start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mBuilder.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        return mBuilder;
    }

    /**
     * Stops both indicators, then uses the inherited hasConnected to show tv_tips when offline or
     * the refresh layout when online, never both.
     */
    private void finishRefreshHandler() {
        try {
            if (null != srl_container) {
                srl_container.finishRefresh();
                srl_container.finishLoadMore();
                boolean isConnected = hasConnected();
                ViewHelper.setVisibility(tv_tips, !isConnected);
                ViewHelper.setVisibility(srl_container, isConnected);
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * Reads data.active. A total below 1 under NumberHelper.getDoubleN shows a not-found toast.
     * Otherwise a success dialog shows the total, and its button dismisses the dialog and opens
     * the export records.
     */
    private void updateToPage(ExportExportDataBean data) {
        if (null != data) {
            try {
                MemberExportBean bean = data.active;

                if (null != bean) {
                    String total = bean.total;
                    if (NumberHelper.getDoubleN(total) < 1d) {
                        showToast("未找到会员记录");
                    } else {
                        TipsHelper.showImageDialog(mContext,
                                R.mipmap.icon_right_state,
                                StringHandler.format("成功导出%s位会员\n请前往导出记录下载", total),
                                "知道了",
                                (which, args) -> {
                                    try {
                                        DialogCallback.dismiss(args);
                                        onClick(title_right_name);
                                    } catch (Throwable e) {
                                        Log.e(e);
                                    }
                                });
                    }
                }
            } catch (Throwable e) {
                Log.e(e);
            }
        }
    }

    /**
     * Posts the session values and the date range to the count endpoint. Success, failure, being
     * offline and an exception all end in finishRefreshHandler, so the refresh indicator always
     * stops.
     */
    private void queryCount() {
        try {
            if (NetworkHelper.hasConnected()) {
                IntrepidApplication instance = IntrepidApplication.getInstance();
                RequestHelper.execute(OkGo.<MemberRespBean>post(ServerHelper.buildServer("/HuiLife_Api/CardBag/mybag/CustomerCount.php"))
                                .tag(mContext)
                                .params("id", instance.getId())
                                .params("pid", instance.getPid())
                                .params("token", instance.getToken())
                                .params("userIdBuss", instance.getUid())
                                .params("startTime", mStartTime)
                                .params("endTime", mEndTime),
                        new Callback<MemberRespBean, Throwable>() {
                            @Override
                            public void onSuccessful(MemberRespBean bean) {
                                try {
                                    // The total is shown only when statusCodeHideHandler returns
                                    // false for the response.
                                    if (!StatusHandler.statusCodeHideHandler(mContext, bean)) {
                                        buildCurrentMember(bean.data.total);
                                    }
                                } catch (Throwable e) {
                                    Log.e(e);
                                }
                                finishRefreshHandler();
                            }

                            @Override
                            public void onFailure(Throwable throwable) {
                                Log.e(throwable);
                                finishRefreshHandler();
                            }
                        });
            } else {
                finishRefreshHandler();
            }
        } catch (Throwable e) {
            Log.e(e);
            finishRefreshHandler();
        }
    }

    /**
     * When offline, shows the network toast and sends no request. Otherwise it shows the loading
     * dialog, posts the session values, file name and range, and dismisses the dialog on every
     * outcome, which also finishes any refresh.
     */
    private void postData() {
        try {
            if (!NetworkHelper.hasConnected()) {
                showToast(StringHelper.getNetworkString());
                dismissDialog();
            } else {
                showsDialog();
                IntrepidApplication instance = IntrepidApplication.getInstance();
                RequestHelper.execute(OkGo.<MemberExportRespBean>post(ServerHelper.buildServer("/HuiLife_Api/CardBag/mybag/CustomerExport.php"))
                                .tag(mContext)
                                .params("id", instance.getId())
                                .params("pid", instance.getPid())
                                .params("token", instance.getToken())
                                .params("userIdBuss", instance.getUid())
                                .params("fileName", mFileName)
                                .params("startTime", mStartTime)
                                .params("endTime", mEndTime),
                        new Callback<MemberExportRespBean, Throwable>() {
                            @Override
                            public void onSuccessful(MemberExportRespBean bean) {
                                try {
                                    // The result is shown only when statusCodeHandler returns
                                    // false. Dismissing the dialog still runs either way.
                                    if (!StatusHandler.statusCodeHandler(mContext, bean)) {
                                        updateToPage(bean.data);
                                    }
                                } catch (Throwable e) {
                                    Log.e(e);
                                }
                                dismissDialog();
                            }

                            @Override
                            public void onFailure(Throwable throwable) {
                                // A request failure shows the same network toast as the offline
                                // case.
                                showToast(StringHelper.getNetworkString());
                                Log.e(throwable);
                                dismissDialog();
                            }
                        });
            }
        } catch (Throwable e) {
            showToast(StringHelper.getNetworkString());
            dismissDialog();
            Log.e(e);
        }
    }
}
