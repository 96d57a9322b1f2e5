/*
 * Shows a paged list of monthly active users for one month, with a header giving the month and a
 * daily new-user figure. The month starts from the "date" intent extra, or the current month, and
 * can be changed in a year-month picker. Refresh, load-more, a month change, a tap on the tips
 * view, or a reconnect while the list is empty all call queryData. queryData posts the month and
 * page number. updateToPage replaces the list for page 1 and appends to it for later pages. Every
 * request path ends in dismissDialog, which is overridden to stop the refresh spinners and to
 * choose between the list and the tips view.
 */
package com.pribevia.work.benefitlife.override.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.pribevia.work.benefitlife.IntrepidApplication;
import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.override.adapter.MonthlyAdapter;
import com.pribevia.work.benefitlife.override.api.RequestHelper;
import com.pribevia.work.benefitlife.override.api.ServerHelper;
import com.pribevia.work.benefitlife.override.api.bean.origin.MonthlyBean;
import com.pribevia.work.benefitlife.override.api.bean.origin.ParameterBean;
import com.pribevia.work.benefitlife.override.api.bean.resp.MonthlyRespBean;
import com.pribevia.work.benefitlife.override.api.bean.wrapper.MonthlyDataBean;
import com.pribevia.work.benefitlife.override.base.BaseActivity;
import com.pribevia.work.benefitlife.override.callback.Callback;
import com.pribevia.work.benefitlife.override.callback.ICallback;
import com.pribevia.work.benefitlife.override.callback.OnItemListener;
import com.pribevia.work.benefitlife.override.handler.StringHandler;
import com.pribevia.work.benefitlife.override.helper.DispatchPage;
import com.pribevia.work.benefitlife.override.helper.IntentHelper;
import com.pribevia.work.benefitlife.override.helper.Log;
import com.pribevia.work.benefitlife.override.helper.NetworkHelper;
import com.pribevia.work.benefitlife.override.helper.ResourcesHelper;
import com.pribevia.work.benefitlife.override.helper.StatusHandler;
import com.pribevia.work.benefitlife.override.helper.StringHelper;
import com.pribevia.work.benefitlife.override.helper.ViewHelper;
import com.pribevia.work.benefitlife.override.recycler.Adapter;
import com.pribevia.work.benefitlife.override.widget.LoadingDialog;
import com.pribevia.work.benefitlife.override.widget.MultipleTitleBar;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class MonthlyActiveActivity extends BaseActivity implements OnRefreshLoadMoreListener {

    @SuppressWarnings("unused")
    View              root_container;
    @SuppressWarnings("unused")
    MultipleTitleBar  mtb_title;
    @SuppressWarnings("unused")
    TextView          title_left_name;
    @SuppressWarnings("unused")
    TextView          tv_tips;
    @SuppressWarnings("unused")
    View              top_container;
    @SuppressWarnings("unused")
    SmartRefreshLayout srl_container;
    @SuppressWarnings("unused")
    TextView          tv_date;
    @SuppressWarnings("unused")
    TextView          tv_number;
    @SuppressWarnings("unused")
    RecyclerView rv_container;

    /**
     * The selected month as text in PATTERN form. It is sent with every request and compared
     * against picker choices.
     */
    private       String                               mDate;
    private final String                               PATTERN = "yyyy-MM";
    /**
     * The adapter is given this same list, so it must be changed in place and never reassigned.
     */
    private final List<MonthlyBean>                    mData   = new ArrayList<>();
    /**
     * The 1-based page sent as pageNo. Only onRefresh resets it, and onLoadMore advances it before
     * querying.
     */
    private       int                                  mPage;
    private       Adapter                              mAdapter;

    @Override
    public int getContentViewId() {
        return R.layout.activity_monthly_active;
    }

    @Override
    public void initSetting() {
        try {
            // Everything here runs inside the try, so a failure is logged and mDate may then stay
            // null until the first header build.
            super.initSetting();
            Intent intent = getIntent();
            setStatusColor(Color.TRANSPARENT);
            mDate = IntentHelper.getValue(intent, "date");
            // If the extra yields nothing usable, StringHandler.defVal is given the current date
            // formatted as PATTERN as the fallback.
            mDate = StringHandler.defVal(mDate, StringHandler.formatDate(PATTERN, new Date()));
        } catch (Throwable throwable) {
            Log.e(throwable);
        }
    }

    @Override
    public void initData() {
        final String LEFT   = "返回";
        final String MIDDLE = "月活跃用户数";

        // The title bar is padded by three quarters of the status bar height, which fits the
        // transparent status colour set in initSetting.
        ViewHelper.setPadding(mtb_title, (int) (ViewHelper.getStatusHeight() * 0.75f));
        mtb_title.setLeftText(LEFT, ResourcesHelper.getDimension(R.dimen.sp_15), Color.parseColor("#FE9E30"))
                .setTitle(MIDDLE, ResourcesHelper.getDimension(R.dimen.sp_17), Color.parseColor("#222222"))
                .setRightThreeInvisibleImage();
        ViewHelper.setDrawable(title_left_name, R.mipmap.order_left, 1)
                .setCompoundDrawablePadding((int) ResourcesHelper.getDimension(R.dimen.dp_6));
        // 设置刷新框架属性
        srl_container.setEnableRefresh(true);
        srl_container.setEnableLoadMore(true);
        srl_container.setOnRefreshListener(this);
        srl_container.setOnLoadMoreListener(this);
        // 初始化列表控件
        rv_container.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter is created over mData and kept in mAdapter, so updateToPage can notify it
        // after the list changes.
        rv_container.setAdapter(mAdapter = new MonthlyAdapter(mContext, mData));
        mAdapter.setOnItemListener(new OnItemListener.SimpleOnItemListener() {
            @Override
            public void onItemClick(View view, int position) {
                try {
                    super.onItemClick(view, position);
                    // position indexes straight into mData, and the assignment compiles only
                    // because a MonthlyBean is a ParameterBean. A bad index throws and is caught
                    // below.
                    final ParameterBean item = mData.get(position);
                    if (null != item) {
                        DispatchPage.dispatchPage(mContext, item, MonthlyActiveActivity.class.getSimpleName());
                    }
                    Log.e(item);
                } catch (Throwable throwable) {
                    Log.e(throwable);
                }
            }
        });
        // 设置Recycler控件的间距
        rv_container.addItemDecoration(new RecyclerView.ItemDecoration() {
            private final int WIDTH_10 = (int) ResourcesHelper.getDimension(R.dimen.dp_10);
            private final int WIDTH_12 = (int) ResourcesHelper.getDimension(R.dimen.dp_12);

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                try {
                    // Each row gets a 12dp inset on both sides and a 10dp gap below, so the first
                    // row has no top gap.
                    outRect.left = outRect.right = WIDTH_12;
                    outRect.bottom = WIDTH_10;
                } catch (Throwable throwable) {
                    Log.e(throwable);
                }
            }
        });
        // Only the month is passed here, so the number line reads 0 until page 1 returns with a
        // real count.
        buildTopContainer(mDate);
        onRefresh(srl_container);
    }

    public void onClick(View view) {
        try {
            switch (view.getId()) {
                case R.id.tv_date:
                    // 显示时间选择器
                    showTimePicker(tv_date.getText(), new ICallback<Date>() {
                        @Override
                        public int callback(Date data) {
                            try {
                                final String FORMAT_DATE = StringHandler.formatDate(PATTERN, data);

                                // Picking the same month again does nothing, so the list is not
                                // reloaded needlessly.
                                if (!StringHandler.equals(FORMAT_DATE, mDate)) {
                                    // The assignment updates mDate and the label together before
                                    // the refresh, so the new request carries the new month.
                                    tv_date.setText(mDate = FORMAT_DATE);
                                    onRefresh(srl_container);
                                }
                            } catch (Throwable throwable) {
                                Log.e(throwable);
                            }
                            return 1;
                        }
                    });
                    break;
                // Both ids reload the list from page 1, so the tips view shown for an empty result
                // works as a retry button.
                case R.id.title_right_name:
                case R.id.tv_tips:
                    // 重新请求数据
                    onRefresh(srl_container);
                    break;
            }
        } catch (Throwable throwable) {
            Log.e(throwable);
        }
    }

    @Override
    public boolean inspect() {
        // The result inverts the base class's inspect result.
        return !super.inspect();
    }

    @Override
    public int onConnected(int state) {
        try {
            // The list is reloaded only when nothing is loaded yet, so data already on screen is
            // kept. The base result is returned either way.
            if (mData.isEmpty()) {
                onRefresh(srl_container);
            }
        } catch (Throwable throwable) {
            Log.e(throwable);
        }
        return super.onConnected(state);
    }

    @Override
    public <T> int onValidState(T password) {
        try {
            // The same empty-list reload as onConnected, applied before deferring to the base
            // implementation.
            if (mData.isEmpty()) {
                onRefresh(srl_container);
            }
        } catch (Throwable throwable) {
            Log.e(throwable);
        }
        return super.onValidState(password);
    }

    /**
     * Resetting to page 1 makes updateToPage clear mData and rebuild the header when the response
     * arrives.
     */
    @Override
    public void onRefresh(RefreshLayout refreshly) {
        // 重新设置页数
        mPage = 1;
        // 请求数据
        queryData();
    }

    /**
     * The page is advanced before the request, even if that request later fails.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshly) {
        // 页数+1
        ++mPage;
        // 请求数据
        queryData();
    }

    /**
     * Every request path calls this override, so spinners stop and the empty or list state is
     * redrawn whatever the outcome.
     */
    @Override
    public LoadingDialog dismissDialog() {
        finishRefreshHandler();
        return super.dismissDialog();
    }

    /**
     * 构建顶部控件
     *
     * @param part 日期与日新增用户数
     */
    private void buildTopContainer(String... part) {
        // Each step has its own try, so a failure setting the date still lets the number line be
        // filled.
        try {
            // 设置"日期"
            if (null != tv_date) {
                tv_date.setText(StringHandler.find(mDate, part));
            }
        } catch (Throwable throwable) {
            Log.e(throwable);
        }

        try {
            // 设置"日新增用户数"
            if (null != tv_number) {
                // part[1] is the daily count only when at least two parts are given. For example,
                // buildTopContainer("2024-05") shows 0, while buildTopContainer(date, "37") shows
                // 37.
                Object object = null != part && 1 < part.length ? part[1] : 0;
                tv_number.setText(StringHandler.format("日新增用户数：%s人", object));
            }
        } catch (Throwable throwable) {
            Log.e(throwable);
        }
    }

    /**
     * 显示年月选择器
     */
    private <T> void showTimePicker(T date, final ICallback<Date> callback) {
        try {
            Calendar startDate = Calendar.getInstance();
            Calendar endDate   = Calendar.getInstance();
            Calendar selectedDate = Calendar.getInstance();
            // The displayed text is parsed back with PATTERN to set the wheel's starting month.
            Date parseDate = StringHandler.parseDate(date, PATTERN);

            selectedDate.setTime(parseDate);
            // The picker's range runs from January 1900 up to the current moment, so future months
            // cannot be chosen.
            startDate.set(1900, Calendar.JANUARY, 1);
            endDate.setTime(new Date());
            // 时间选择器
            TimePickerView pvTime = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    if (null != callback) {
                        try {
                            callback.callback(date);
                        } catch (Throwable throwable) {
                            Log.e(throwable);
                        }
                    }
                }
            }).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                @Override
                public void onTimeSelectChanged(Date date) {
                    try {
                        Log.e(date);
                    } catch (Throwable throwable) {
                        Log.e(throwable);
                    }
                }
            }).setType(new boolean[]{true, true, false, false, false, false}).setLabel("", "", "", "", "", "")
                    .setTextXOffset(6, 0, -6, 0, 0, 0).setRangDate(startDate, endDate).setTitleBgColor(Color.WHITE)
                    .setContentTextSize(20).isCenterLabel(false).setTitleSize(14).isDialog(true).setDate(selectedDate)
                    .build();
            // 控制弹窗在底部
            Dialog mDialog = pvTime.getDialog();
            // The dialog is not null only in dialog mode. Its content is then made full width and
            // anchored to the bottom, with a slide animation.
            if (mDialog != null) {
                // Full width, wrapped height, pinned to the bottom of the dialog.
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
                params.rightMargin = params.leftMargin = 0;
                pvTime.getDialogContainerLayout().setLayoutParams(params);
                Window dialogWindow = mDialog.getWindow();
                if (null != dialogWindow) {
                    dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);
                    dialogWindow.setGravity(Gravity.BOTTOM);
                }
            }
            // 设置按钮颜色
            Button   btnCancel = (Button) pvTime.findViewById(R.id.btnCancel);
            Button   btnSubmit = (Button) pvTime.findViewById(R.id.btnSubmit);
            TextView tvTitle   = (TextView) pvTime.findViewById(R.id.tvTitle);

            tvTitle.setBackgroundColor(Color.parseColor("#EDEDED"));
            // 设置控件的属性
            final RelativeLayout.LayoutParams TV_TITLE_PARAMS = (RelativeLayout.LayoutParams) tvTitle.getLayoutParams();
            // The title is shrunk to 1dp wide and centred, and its grey background turns it into a
            // divider between the two buttons.
            TV_TITLE_PARAMS.width = (int) ResourcesHelper.getDimension(R.dimen.dp_1);
            TV_TITLE_PARAMS.addRule(RelativeLayout.CENTER_IN_PARENT);
            tvTitle.setLayoutParams(TV_TITLE_PARAMS);
            // 设置控件的属性
            int screenWidth = ResourcesHelper.getDisplayMetrics()[0];
            // Each button gets half the width left over by the divider. For example, with a 1080px
            // screen and a 3px divider, each button is (1080 - 3) / 2 = 538px wide.
            int width       = (screenWidth - TV_TITLE_PARAMS.width) / 2;
            ViewGroup.LayoutParams layoutParams = btnCancel.getLayoutParams();
            layoutParams.width = width;
            btnCancel.setLayoutParams(layoutParams);
            btnCancel.setGravity(Gravity.CENTER);
            layoutParams = btnSubmit.getLayoutParams();
            layoutParams.width = width;
            btnSubmit.setLayoutParams(layoutParams);
            btnSubmit.setGravity(Gravity.CENTER);
            // 设置控件的属性
            btnCancel.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourcesHelper.getDimension(R.dimen.sp_14));
            btnCancel.setTextColor(Color.parseColor("#999999"));
            btnSubmit.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourcesHelper.getDimension(R.dimen.sp_14));
            btnSubmit.setTextColor(Color.parseColor("#FF9900"));
            // 添加底部分割线
            View line = new View(mContext);
            // The new line reuses the title's grey background and is as thick as the divider is
            // wide. It sits at the bottom of the top bar, level with the submit button's bottom
            // edge.
            line.setBackground(tvTitle.getBackground());
            RelativeLayout.LayoutParams linep = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, TV_TITLE_PARAMS.width);
            linep.addRule(RelativeLayout.ALIGN_BOTTOM, btnSubmit.getId());
            ((ViewGroup) pvTime.findViewById(R.id.rv_topbar)).addView(line, linep);
            // 显示控件
            pvTime.show();
        } catch (Throwable throwable) {
            Log.e(throwable);
        }
    }

    /**
     * 完成刷新
     */
    private void finishRefreshHandler() {
        try {
            // 完成刷新
            if (null != srl_container) {
                srl_container.finishRefresh();
                srl_container.finishLoadMore();
                // With data, the list is shown and the tips view hidden. With none, the reverse,
                // so an empty month shows the tips view in place of the list.
                final boolean FLAG = !mData.isEmpty();
                top_container.setVisibility(View.VISIBLE);
                ViewHelper.setVisibility(tv_tips, !FLAG);
                ViewHelper.setVisibility(srl_container, FLAG);
            }
        } catch (Throwable throwable) {
            Log.e(throwable);
        }
    }

    /**
     * 更新至页面
     *
     * @param bean 月活跃用户数
     */
    private void updateToPage(MonthlyDataBean bean) {
        try {
            // Only page 1 refreshes the header and clears old rows. Later pages append, so a
            // load-more never wipes earlier results.
            if (1 == mPage) {
                buildTopContainer(bean.date, bean.number);
                mData.clear();
            }
        } catch (Throwable throwable) {
            Log.e(throwable);
        }
        try {
            // 获取Items
            List<MonthlyBean> items = bean.items;
            // An empty or missing page adds nothing, but the adapter is still notified.
            if (null != items && !items.isEmpty()) {
                mData.addAll(items);
            }
            // 刷新页面
            if (null != mAdapter) {
                mAdapter.notifyDataSetChanged();
            }
        } catch (Throwable throwable) {
            Log.e(throwable);
        }
    }

    /**
     * 请求月活跃用户数
     */
    private void queryData() {
        try {
            // Without a connection no request is sent, and dismissDialog still stops any spinner
            // the user started.
            if (!NetworkHelper.hasConnected()) {
                showToast(StringHelper.getNetworkString());
                dismissDialog();
            } else {
                // 数据是空的,显示加载动画
                if (mData.isEmpty()) {
                    // The blocking loading dialog is shown only for a first load. Later refreshes
                    // rely on the pull-to-refresh spinner.
                    showsDialog();
                }
                final IntrepidApplication APPLICATION = IntrepidApplication.getInstance();
                // The request is tagged with mContext, and it carries the application's account
                // identifiers plus the current mDate and mPage.
                final PostRequest ENQUEUE = OkGo.<MonthlyRespBean>post(ServerHelper.buildServer("/HuiLife_Api/CardBag/mybag/CustomerActive.php"))//
                        .tag(mContext).params("id", APPLICATION.getId(), new boolean[0])//
                        .params("pid", APPLICATION.getPid(), new boolean[0])//
                        .params("token", APPLICATION.getToken(), new boolean[0])//
                        .params("userIdBuss", APPLICATION.getUid(), new boolean[0])//

                        .params("date", mDate, new boolean[0])//
                        .params("pageNo", mPage, new boolean[0]);

                RequestHelper.execute(ENQUEUE, new Callback<MonthlyRespBean, Throwable>() {
                    @Override
                    public void onSuccessful(MonthlyRespBean value) {
                        try {
                            // updateToPage runs only when StatusHandler.statusCodeHandler returns
                            // false for the response.
                            if (!StatusHandler.statusCodeHandler(mContext, value)) {
                                updateToPage(value.data);
                            }
                        } catch (Throwable throwable) {
                            Log.e(throwable);
                        }
                        // This call sits outside the try, so the spinners stop even if handling
                        // the response throws.
                        dismissDialog();
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        // A failed request shows the same network message as having no connection,
                        // then ends the refresh state.
                        showToast(StringHelper.getNetworkString());
                        Log.e(throwable);
                        dismissDialog();
                    }
                });
            }
        } catch (Throwable throwable) {
            showToast(StringHelper.getNetworkString());
            dismissDialog();
            Log.e(throwable);
        }
    }
}
