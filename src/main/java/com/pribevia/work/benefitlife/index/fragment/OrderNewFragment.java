/*
 * Shows orders as five tabbed OrderListFragment pages under a header that offers a date filter,
 * order search and QR scanning. onCreateView binds the views, builds the tab titles and pages, and
 * registers two receivers. One receiver reloads the lists and can select a tab; the other
 * refreshes the tab titles from Config counters. The date filter is a popup whose tag choices and
 * date pickers write the chosen range into static Config fields and broadcast it. A scan result is
 * posted to the server, and two public methods query bound printers and print info and answer
 * through a BCallback.
 */
package com.pribevia.work.benefitlife.index.fragment;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
import com.othershe.calendarview.utils.CalendarUtil;
import com.pribevia.work.benefitlife.IntrepidApplication;
import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.bean.DateOrdBean;
import com.pribevia.work.benefitlife.bean.Login;
import com.pribevia.work.benefitlife.index.OrderSearchActivity;
import com.pribevia.work.benefitlife.index.present.ChooseAdapter;
import com.pribevia.work.benefitlife.index.present.NewOrderDatePre;
import com.pribevia.work.benefitlife.index.present.NewOrderDateView;
import com.pribevia.work.benefitlife.override.activity.ScanActivity;
import com.pribevia.work.benefitlife.override.api.RequestHelper;
import com.pribevia.work.benefitlife.override.api.ServerHelper;
import com.pribevia.work.benefitlife.override.api.bean.resp.DeviceRespBean;
import com.pribevia.work.benefitlife.override.api.bean.resp.OrderPrintRespBean;
import com.pribevia.work.benefitlife.override.api.bean.resp.OrderRespBean;
import com.pribevia.work.benefitlife.override.api.bean.resp.ParameterRespBean;
import com.pribevia.work.benefitlife.override.callback.BCallback;
import com.pribevia.work.benefitlife.override.callback.Callback;
import com.pribevia.work.benefitlife.override.handler.StringHandler;
import com.pribevia.work.benefitlife.override.helper.DispatchPage;
import com.pribevia.work.benefitlife.override.helper.IntentHelper;
import com.pribevia.work.benefitlife.override.helper.Log;
import com.pribevia.work.benefitlife.override.helper.NetworkHelper;
import com.pribevia.work.benefitlife.override.helper.SharedPrefsHelper;
import com.pribevia.work.benefitlife.override.helper.StatusHandler;
import com.pribevia.work.benefitlife.override.helper.StringHelper;
import com.pribevia.work.benefitlife.override.helper.ViewHelper;
import com.pribevia.work.benefitlife.utils.Config;
import com.pribevia.work.benefitlife.utils.DialogUtil.MyNewDateDialog;
import com.pribevia.work.benefitlife.utils.MyPopupWindow;
import com.pribevia.work.benefitlife.utils.ResourceUtil;
import com.pribevia.work.benefitlife.utils.flowTag.FlowTagLayout;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Acts as View.OnClickListener for the bound header clicks, and as the NewOrderDateView handed to
 * NewOrderDatePre at construction, whose callbacks are getDateList and onNewToast.
 */
public class OrderNewFragment extends BaseFragment implements View.OnClickListener, NewOrderDateView {
    @BindView(R.id.order_new_head_rl)
    RelativeLayout rlHead;
    @BindView(R.id.order_new_ll_time)
    LinearLayout llTime;
    @BindView(R.id.order_new_tv_time)
    TextView tvTime;
    @BindView(R.id.order_new_iv_time)
    ImageView ivTime;
    @BindView(R.id.order_new_rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.order_new_rl_scan)
    RelativeLayout rlScan;

    @BindView(R.id.tayLayout)
    public TabLayout mTabLayout;
    @BindView(R.id.mOrder_view)
    public ViewPager mOrderView;

    /**
     * One title per page in fragments at the same index. TabAdapter reads both lists by position,
     * so they must stay equal in length.
     */
    public List<String> mTabList = new ArrayList<>();
    TabAdapter adapter;
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * getData reads this as year, month and day from elements 0 to 2.
     */
    private int[] cDate = CalendarUtil.getCurrentDate();
    /**
     * Today's date with a 1-based month, set in onCreateView. It is passed as the starting and
     * maximum date of both date dialogs.
     */
    int year,month,day;
    /**
     * Parsed picker choices, used only to compare start against end. onSelectChanged resets both
     * to null.
     */
    Date startTime;
    Date endTime;
    String start = "",end = "";
    PopupWindow popupWindow;
    /**
     * Filled by getDateList: mOneData from the response's data list for the time tags, mTwoData
     * from its items for the profit tags. Both survive popup rebuilds.
     */
    private final List<DateOrdBean> mOneData = new ArrayList<>();
    private final List<DateOrdBean> mTwoData = new ArrayList<>();
    FlowTagLayout flowStore,fl_profit;
    TextView tv_profit;

    ChooseAdapter mOneAdapter,mTwoAdapter;
    /**
     * Holds a tag picked in the popup but not yet submitted. Submit copies it into Config.TIMETAG
     * and TIMETAGNAME and then clears it.
     */
    private String chooseKey,chooseVal;//选择的时间标签
    MyNewDateDialog startDialog,endDialog;
    /**
     * Action shared by sendSwitchOrderBroadcast and the receiver built in
     * registerSwitchOrderReceiver.
     */
    public static final String ACTION_SWITCH_ORDER = "action.switch.order";
    private BroadcastReceiver mSwitchOrderReceiver;

    NewOrderDatePre datePre;//订单时间列表

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // ButterKnife.bind must run before any bound field is used below, since tvTime, mTabLayout
        // and mOrderView stay null until then.
        View root = inflater.inflate(R.layout.fragment_order_new, container, false);
        ButterKnife.bind(this, root);
        setStatusColor(Color.TRANSPARENT);
        // The search date starts as today, formatted by getData as year-MM-dd.
        Config.SEARCHTIME = getData(cDate);
        tvTime.setText("今天订单");
        Calendar calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is 0-based, so one is added to store a 1-based month.
        month = calendar.get(Calendar.MONTH) + 1;
        day = calendar.get(Calendar.DAY_OF_MONTH);
        datePre = new NewOrderDatePre(this);

        // Clearing first stops a re-created view from doubling the tabs and pages. initData must
        // precede initView because the adapter takes its count and titles from these lists.
        mTabList.clear();
        fragments.clear();
        initData();
        initView();
        // Failures here, for example unregistering a receiver the context no longer holds, are
        // only logged.
        try {
            if (null != mSwitchOrderReceiver) mContext.unregisterReceiver(mSwitchOrderReceiver);
        } catch (Throwable e) {
            Log.e(e);
        }
        try {
            if (null != mbcr) mContext.unregisterReceiver(mbcr);
        } catch (Throwable e) {
            Log.e(e);
        }
        registerSwitchOrderReceiver();

        mbcr = new MyRegBroadcastReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("myRegBroadcastReceiver");
        // Both receivers are registered on mContext. Receivers from an earlier view are
        // unregistered above before new ones are registered, and onDestroy unregisters the last
        // ones.
        mContext.registerReceiver(mbcr, filter);
        return root;
    }

    /**
     * 发送切换订单页面广播
     *
     * @param index 选中的订单状态
     *              force是否强制
     */
    public static void sendSwitchOrderBroadcast(int index, Boolean... force) {
        // Uses the application context, so it works with no fragment attached, and does nothing
        // when that instance is null. The force extra comes from StringHandler.find given true and
        // the varargs.
        try {
            Context context = IntrepidApplication.getInstance();
            if (null != context) {
                Intent intent = new Intent(ACTION_SWITCH_ORDER);
                context.sendBroadcast(intent.putExtra("force",
                        StringHandler.find(true, force)).putExtra("index", index));
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * Registers only when mContext exists; otherwise mSwitchOrderReceiver keeps its old value.
     */
    private void registerSwitchOrderReceiver() {
        try {
            if (null != mContext) {
                mSwitchOrderReceiver = new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context context, Intent intent) {
                        try {
                            if (null != intent && StringHandler.equals(ACTION_SWITCH_ORDER, intent.getAction())) {
                                // An absent index reads as -1 and is ignored, as is any index past
                                // the last tab, for example 5 with five tabs.
                                int index = IntentHelper.getValue(intent, "index", -1);
                                if (-1 != index && null != mTabLayout && index < mTabLayout.getTabCount()) {
                                    //刷新各订单列表
                                    try {
                                        // Every list page is reloaded, even when no tab switch
                                        // follows.
                                        for (Fragment fragment : fragments) {
                                            if (fragment instanceof OrderListFragment)
                                                ((OrderListFragment) fragment).reload();
                                        }
                                    } catch (Throwable e) {
                                        Log.e(e);
                                    }
                                    // With force false the lists reload but the current tab stays.
                                    // A missing force extra counts as true.
                                    if (IntentHelper.getValue(intent, "force", true)) {
                                        TabLayout.Tab tab = mTabLayout.getTabAt(index);
                                        if (null != tab) {
                                            tab.select();
                                        }
                                    }
                                }
                            }
                        } catch (Throwable e) {
                            Log.e(e);
                        }
                    }
                };
                mContext.registerReceiver(mSwitchOrderReceiver, new IntentFilter(ACTION_SWITCH_ORDER));
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    @Override
    public boolean inspect() {
        // Reports the inverse of BaseFragment.inspect for this page.
        return !super.inspect();
    }

    /**
     * Pads month and day to two digits. For example {y, 3, 7} gives "y-03-07" and {y, 11, 25}
     * gives "y-11-25". cDate needs at least three elements.
     */
    public String getData(int[] cDate) {
        int month = cDate[1];
        int day = cDate[2];
        String str_month;
        String str_day;
        if (month < 10) {
            str_month = "0" + month;
        } else {
            str_month = String.valueOf(month);
        }
        if (day < 10) {
            str_day = "0" + day;
        } else {
            str_day = String.valueOf(day);
        }
        return cDate[0] + "-" + str_month + "-" + str_day;
    }

    /**
     * Shrinks each tab to the width of its text and gives it margin dp on both sides.
     */
    public void reflex(final TabLayout tabLayout, final int margin) {
        //拿到tabLayout的mTabStrip属性
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                try {
                    LinearLayout mTabs = (LinearLayout) tabLayout.getChildAt(0);

                    for (int q = 0; q < mTabs.getChildCount(); q++) {
                        View tabView = mTabs.getChildAt(q);
                        Class<?> tabClass = tabView.getClass();

                        // Reads each tab view's private mTextView field by reflection. If the
                        // field is missing or a cast fails, the exception ends the loop and is
                        // only printed, so the remaining tabs stay unchanged.
                        Field mTextViewField = tabClass.getDeclaredField("mTextView");
                        mTextViewField.setAccessible(true);

                        TextView mTextView = (TextView) mTextViewField.get(tabView);
                        tabView.setPadding(0, 0, 0, 0);
                        //测量文字宽度，使tab宽度与文字一致
                        int width = 0;
                        width = mTextView.getWidth();
                        // A text view that is not yet laid out reports width 0. measure(0, 0)
                        // passes an unspecified spec, so getMeasuredWidth gives the text's natural
                        // width.
                        if (width == 0) {
                            mTextView.measure(0, 0);
                            width = mTextView.getMeasuredWidth();
                        }
                        //设置tab左右间距
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                        params.width = width;
                        params.leftMargin = ResourceUtil.dp2px(margin, getContext());
                        params.rightMargin = ResourceUtil.dp2px(margin, getContext());
                        tabView.setLayoutParams(params);
                        tabView.invalidate();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
    //获取订单时间列表
    @Override
    public void getDateList(OrderRespBean respBean) {
        // A null or unsuccessful response leaves the cached lists as they were. A popup already on
        // screen is not rebuilt, so new data appears on the next open.
        try {
            if (null != respBean && respBean.isSuccessful()) {
                mOneData.clear();
                if (null != respBean.data) mOneData.addAll(respBean.data);
                mTwoData.clear();
                if (null != respBean.items) mTwoData.addAll(respBean.items);
                if (null == popupWindow || !popupWindow.isShowing()) {
                    showDatePopupWindow();
                }
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    @Override
    public void onNewToast(String status, String msg) {
        // Status "404" or "405" goes to onLoginErr; any other status only shows msg.
        if ("404".equals(status) || "405".equals(status)) {
            onLoginErr(status);
        } else
            showToast(msg);
    }

    /**
     * Rebuilds the five titles from the current Config counters in the same order as initData,
     * then notifies the adapter so the TabLayout linked in initView re-reads getPageTitle. It is
     * registered for the "myRegBroadcastReceiver" action and needs mTabLayout and adapter, which
     * onCreateView sets up before registering it.
     */
    public class MyRegBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            //刷新标签上的订单数量
            mTabList.clear();
            mTabList.add("待处理"+"\n("+ Config.ALL+")");
            mTabList.add("配送中"+"\n("+ Config.PROGRESS+")");
            mTabList.add("已完成"+"\n("+ Config.FINISH+")");
            mTabList.add("退  款"+"\n("+ Config.REFUNDNO+")");
            mTabList.add("未使用"+"\n("+ Config.NOUSE+")");
            mTabLayout.setTabIndicatorFullWidth(false);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Replaced on each onCreateView after the previous instance has been unregistered.
     */
    MyRegBroadcastReceiver mbcr;

    @Override
    public void onSuccess(List<Login> objects) {
        // After the base handling, broadcasts the current search date under
        // "mySearchBroadcastReceiver".
        super.onSuccess(objects);
        //显示对应日期的订单
        Intent intent = new Intent();
        intent.setAction("mySearchBroadcastReceiver");
        intent.putExtra("search_time",Config.SEARCHTIME);
        mContext.sendBroadcast(intent);
    }

    public void setTitle(String title) {
        try {
            // Empty titles and calls made before the view is bound are ignored.
            if (!StringHandler.isEmpty(title) && null != tvTime) tvTime.setText(title);
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    private void initView() {
        // Fixed mode with fill gravity spreads the five tabs across the full width.
        mTabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        adapter = new TabAdapter(getChildFragmentManager());
        mOrderView.setAdapter(adapter);
        // setupWithViewPager builds the tabs from this adapter's page titles.
        mTabLayout.setupWithViewPager(mOrderView);
        // Keeps one page on each side of the current one alive.
        mOrderView.setOffscreenPageLimit(1);
    }

    private void initData() {
        // Each title shows the status name with its Config count on a second line.
        mTabList.add("待处理" + "\n(" + Config.ALL + ")");
        mTabList.add("配送中" + "\n(" + Config.PROGRESS + ")");
        mTabList.add("已完成" + "\n(" + Config.FINISH + ")");
        mTabList.add("退  款" + "\n(" + Config.REFUNDNO + ")");
        mTabList.add("未使用" + "\n(" + Config.NOUSE + ")");
        mTabLayout.setTabIndicatorFullWidth(false);
        // One OrderListFragment per title, given its 0-based index as a string, so page i matches
        // title i.
        for (int i = 0; i < mTabList.size(); i++) {
            fragments.add(OrderListFragment.newInstance(String.valueOf(i)));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.order_new_ll_time: //时间标签
                // Ignored while the popup is open. With tag data cached the popup opens at once;
                // with none cached, datePre is asked to fetch it instead.
                if (null == popupWindow || !popupWindow.isShowing()) {
                    if (mOneData.size() > 0) {
                        showDatePopupWindow();
                    }else{
                        datePre.getDateData();
                    }
                }
                break;
            case R.id.order_new_rl_scan: //打开二维码扫描界面
                Intent intent = new Intent(mContext, ScanActivity.class);
                // Request code 17 is the one onActivityResult checks for a scan result.
                startActivityForResult(intent, 17);
                break;
            case R.id.order_new_rl_search: //搜索订单
                Intent i = new Intent(mContext, OrderSearchActivity.class);
                // The search screen also receives the current search date.
                i.putExtra("keyword","订单号");
                i.putExtra("time",Config.SEARCHTIME);
                startActivityForResult(i,11);
                break;
        }
    }

    //显示日期选择popupwindow
    private void showDatePopupWindow() {
        //创建并显示popWindow
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.pop_order_new,null);
        // Each open rebuilds the popup and both adapters from Config.TIMETAG and the cached lists.
        popupWindow = new MyPopupWindow(contentView, -1, -2);
        popupWindow.setContentView(contentView);

        tv_profit = (TextView)contentView.findViewById(R.id.tv_profit);
        fl_profit = contentView.findViewById(R.id.fl_profit);
        flowStore = contentView.findViewById(R.id.pop_order_new_choose);
        TextView tvStart = contentView.findViewById(R.id.pop_store_time_start);
        TextView tvEnd = contentView.findViewById(R.id.pop_store_time_end);
        TextView tvReg = contentView.findViewById(R.id.pop_order_reg_tv);
        TextView tvSubmit = contentView.findViewById(R.id.pop_order_sub_tv);

        // The date fields start from the last submitted range.
        if (!StringHandler.isEmpty(Config.STARTTIME)){
            tvStart.setText(Config.STARTTIME);
        }
        if (!StringHandler.isEmpty(Config.ENDTIME)){
            tvEnd.setText(Config.ENDTIME);
        }
        // While the header still shows the initial title, the tag is forced to "2". Submit falls
        // back to this same value when no tag name is set.
        if (StringHandler.equals("今天订单",tvTime.getText())){
            Config.TIMETAG = "2";
        }

        //初始化标识
        flowStore.setTagCheckedMode(FlowTagLayout.FLOW_TAG_CHECKED_SINGLE);
        mOneAdapter = new ChooseAdapter(mContext,Config.TIMETAG,mOneData);
        flowStore.setAdapter(mOneAdapter);
        mOneAdapter.notifyDataSetChanged();
        // Picking a time tag clears the profit selection and the explicit dates through
        // onSelectChanged, so only one kind of filter is pending at a time.
        flowStore.setOnItemSelectListener((parent, position) -> {
            onSelectChanged(tvStart, tvEnd, mOneAdapter, position, mTwoAdapter);
        });

        //初始化分润
        fl_profit.setTagCheckedMode(FlowTagLayout.FLOW_TAG_CHECKED_SINGLE);
        mTwoAdapter = new ChooseAdapter(mContext,Config.TIMETAG,mTwoData);
        fl_profit.setAdapter(mTwoAdapter);
        mTwoAdapter.notifyDataSetChanged();
        // The profit list works the same way, with the roles of the two adapters swapped.
        fl_profit.setOnItemSelectListener((parent, position) -> {
           onSelectChanged(tvStart, tvEnd, mTwoAdapter, position, mOneAdapter);
        });

        // The profit label and tags are shown only when the response had items.
        boolean visibility = !mTwoData.isEmpty();
        ViewHelper.setVisibility(tv_profit, visibility);
        ViewHelper.setVisibility(fl_profit, visibility);

        tvStart.setOnClickListener(v->{
            // Today is passed as both the dialog's date and its maximum, so later dates cannot be
            // picked.
            startDialog = new MyNewDateDialog(mContext, year,month,day).showDialog();
            startDialog.setMaxDate(year,month,day)
                    .echo(String.valueOf(tvStart.getText()));
            startDialog.setOnDateListener((picker, year, month, day) -> {
                // formatDate adds one to the month it receives.
                @SuppressLint("DefaultLocale") String str = formatDate(year, month, day);
                startTime = parseDate(str);
                //判断时间长短
                if (null == startTime || null == endTime) {
                    start = str;
                    tvStart.setText(str);
                } else {
                    if (startTime.getTime() > endTime.getTime()) {
                        showToast("开始日期小于结束日期");
                    } else {
                        start = str;
                        tvStart.setText(str);
                    }
                }

                Log.d(StringHandler.format("%s -> %s", str, startTime));
                // Any date pick clears both tag selections, whether or not the date was accepted.
                mOneAdapter.removeAll();
                mTwoAdapter.removeAll();
                startDialog.dismiss();
            });
        });
        tvEnd.setOnClickListener(v->{
            endDialog = new MyNewDateDialog(mContext, year,month,day).showDialog();
            endDialog.setMaxDate(year,month,day)
                    .echo(String.valueOf(tvEnd.getText()));
            endDialog.setOnDateListener((picker, year, month, day) -> {
                @SuppressLint("DefaultLocale") String str = formatDate(year, month, day);
                endTime = parseDate(str);
                // Same check as for the start date: the new end is rejected when it falls before a
                // start that is set.
                if (null == endTime || null == startTime) {
                    end = str;
                    tvEnd.setText(str);
                } else {
                    if (startTime.getTime() > endTime.getTime()) {
                        showToast("结束日期大于开始日期");
                    } else {
                        end = str;
                        tvEnd.setText(str);
                    }
                }
                Log.d(StringHandler.format("%s -> %s", str, endTime));
                mOneAdapter.removeAll();
                mTwoAdapter.removeAll();
                endDialog.dismiss();
            });
        });
        tvReg.setOnClickListener(v->{
            // Returns the pending choice to the submitted tag and dates from Config and resets
            // both tag lists. Nothing is broadcast until submit.
            chooseKey = Config.TIMETAG;
            chooseVal = Config.TIMETAGNAME;
            tvStart.setText(Config.STARTTIME);
            tvEnd.setText(Config.ENDTIME);
            mOneAdapter.reset();
            mTwoAdapter.reset();
        });
        tvSubmit.setOnClickListener(v->{
            // The field texts become the submitted range, even when empty.
            Config.STARTTIME = tvStart.getText().toString();
            Config.ENDTIME = tvEnd.getText().toString();
            // With no dates the filter is a tag. A pending tag replaces the stored one, and with
            // no stored name the header falls back to the initial title with tag "2".
            if ("".equals(Config.STARTTIME) && "".equals(Config.ENDTIME)) {
                if (chooseKey != null && !"".equals(chooseKey)){
                    Config.TIMETAG = chooseKey;
                    Config.TIMETAGNAME = chooseVal;
                    Log.d("changed name"+Config.TIMETAGNAME);
                    Log.d("changed tag"+Config.TIMETAG);
                }
                if (Config.TIMETAGNAME == null || "".equals(Config.TIMETAGNAME)){
                    Config.TIMETAGNAME = "今天订单";
                    Config.TIMETAG = "2";
                }
                tvTime.setText(Config.TIMETAGNAME);
                Log.d("name"+Config.TIMETAGNAME);
                Log.d("tag"+Config.TIMETAG);
            }else{
                // With any date set, the tag is cleared. The header shows the single date, or
                // "start至end" when both are set.
                Config.TIMETAG = "";
                Config.TIMETAGNAME = "";
                chooseKey = "";
                chooseVal = "";
                if ("".equals(Config.ENDTIME)){
                    tvTime.setText(Config.STARTTIME);
                }else if ("".equals(Config.STARTTIME)){
                    tvTime.setText(Config.ENDTIME);
                }else {
                    tvTime.setText(Config.STARTTIME+"至"+Config.ENDTIME);
                }

            }
            // The pending choice is cleared on every submit.
            chooseKey = "";
            chooseVal = "";
            // The broadcast carries the search date, the range and the tag. When dates are set,
            // the tag is sent empty.
            Intent intent = new Intent();
            intent.setAction("mySearchBroadcastReceiver");
            intent.putExtra("search_time",Config.SEARCHTIME);
            intent.putExtra("start_time",Config.STARTTIME);
            intent.putExtra("end_time",Config.ENDTIME);
            intent.putExtra("time_tag",Config.TIMETAG);
            mContext.sendBroadcast(intent);
            popupWindow.dismiss();
        });
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        popupWindow.setClippingEnabled(false);
        // Anchored below the header row.
        popupWindow.showAsDropDown(rlHead);
    }

    /**
     * Marks the tapped position in its list, clears the other list, and records the tapped
     * DateOrdBean's key and val as the pending tag. Both dates and their fields are then emptied.
     * The two steps sit in separate try blocks, so a failure in the first still clears the dates.
     */
    private void onSelectChanged(TextView tvStart, TextView tvEnd, @NonNull ChooseAdapter currentChooseAdapter, int position, @Nullable ChooseAdapter anotherChooseAdapter) {
        try {
            if (null != anotherChooseAdapter) {
                anotherChooseAdapter.removeAll();
            }
            if (null != currentChooseAdapter) {
                currentChooseAdapter.addPos(position);
                Object item = currentChooseAdapter.getItem(position);
                if (item instanceof DateOrdBean) {
                    chooseKey = ((DateOrdBean) item).key;
                    chooseVal = ((DateOrdBean) item).val;
                }
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        try {
            endTime = null;
            startTime = null;
            start = "";
            tvStart.setText("");
            end = "";
            tvEnd.setText("");
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * Builds year-MM-dd with the month shifted up by one. Month 0 gives "01", 8 gives "09" and 9
     * gives "10"; day 5 gives "05". Any exception is logged and null is returned.
     */
    private String formatDate(int year, int month, int day) {
        String res = null;
        try {
            res = StringHandler.format("%s-%s-%s", year, String.format(9 > month ? "0%s" : "%s", (month + 1)),
                    String.format(10 > day ? "0%s" : "%s", day));
        } catch (Throwable e) {
            Log.e(e);
        }
        return res;
    }


    /**
     * Parses yyyy-MM-dd with the default locale. Empty input or a parse error gives null, which
     * the date listeners treat as unset.
     */
    private Date parseDate(String date) {
        Date parsedDate = null;
        try {
            if (!StringHandler.isEmpty(date)) {
                parsedDate = new SimpleDateFormat("yyyy-MM-dd").parse(date);
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        return parsedDate;
    }
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reapplies the transparent status color each time the fragment is shown or hidden.
        setStatusColor(Color.TRANSPARENT);
    }

    @Override
    public void onDestroy() {
        // Each receiver is unregistered in its own try block, so a failure on one still lets the
        // other be unregistered.
        if (null != mContext) {
            try {
                if (null != mSwitchOrderReceiver) {
                    mContext.unregisterReceiver(mSwitchOrderReceiver);
                }
            } catch (Throwable e) {
                Log.e(e);
            }
            try {
                if (null != mbcr) mContext.unregisterReceiver(mbcr);
            }catch (Throwable e){
                Log.e(e);
            }

        }
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A server lookup runs only for the scan request with a non-empty "SCAN_RESULT" string.
        if (17 == requestCode && null != data) {
            String result = data.getStringExtra("SCAN_RESULT");
            if (!TextUtils.isEmpty(result)) queryOrder(result);
        }
    }

    /**
     * 查询绑定的打印设备
     *
     * @param callback 结果回调函数
     */
    public void findBindDevices(BCallback<Integer> callback) {
        try {
            // A null callback means no request is made.
            if (null != callback) queryBindDevices(callback);
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * 查询订单打印信息
     *
     * @param callback 结果回调函数
     * @param device   设备编号
     * @param order    订单编号
     */
    public void findPrintOrder(BCallback<Integer> callback, String device, String order) {
        try {
            // A null callback skips the query.
            if (null != callback) queryPrintOrder(callback, device, order);
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * 回调封装
     *
     * @param callback 回调函数
     * @param data     回调数据对象
     */
    private <T> void invokeCallback(@NonNull BCallback<Integer> callback, T data) {
        try {
            // Exceptions thrown by the callback are logged, so they do not escape into the network
            // handlers.
            if (null != callback) callback.call(data);
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * 扫码查询订单
     *
     * @param code code
     */
    private void queryOrder(String code) {
        try {
            // Without a connection only a toast is shown. Otherwise a progress dialog appears and
            // the scanned text is posted as "url" with the app's id, pid, token and the stored
            // store_id. Each branch below, including an exception while building the request,
            // dismisses the dialog.
            if (!NetworkHelper.hasConnected()) {
                showToast(StringHelper.getNetworkString());
                dismissDialog();
            } else {
                showsDialog();
                IntrepidApplication app = IntrepidApplication.getInstance();
                RequestHelper.execute(OkGo.post(ServerHelper.buildServer("/HuiLife_Api/MerchantSideA/BusinessScan.php"))
                                .tag(mContext)
                                .params("id", app.getId())
                                .params("pid", app.getPid())
                                .params("token", app.getToken())
                                .params("store_id", SharedPrefsHelper.getValue("store_id"))
                                .params("url", code)
                        , new Callback<ParameterRespBean, Throwable>() {
                            @Override
                            public void onSuccessful(ParameterRespBean respBean) {
                                try {
                                    // A toast appears only when StatusHandler does not handle the
                                    // response and DispatchPage does not open a page for its data.
                                    if (!StatusHandler.statusCodeHandler(mContext, respBean) && !DispatchPage.dispatchPage(mContext, respBean.data, OrderNewFragment.class.getSimpleName()))
                                        showToast("请稍后重试");
                                    Log.e(respBean);
                                } catch (Throwable e) {
                                    Log.e(e);
                                }
                                dismissDialog();
                            }

                            @Override
                            public void onFailure(Throwable throwable) {
                                Log.e(throwable);
                                dismissDialog();
                            }
                        });
            }
        } catch (Throwable e) {
            dismissDialog();
            Log.e(e);
        }
    }

    /**
     * 查询绑定的设备
     *
     * @param callback 结果回调函数
     */
    private void queryBindDevices(@NonNull BCallback<Integer> callback) {
        try {
            // The callback gets respBean.data when StatusHandler does not claim the response. It
            // gets 0 when there is no connection, the status is handled, the request fails, or
            // building the request throws.
            if (!NetworkHelper.hasConnected()) {
                showToast(StringHelper.getNetworkString());
                invokeCallback(callback, 0);
                dismissDialog();
            } else {
                showsDialog();
                IntrepidApplication app = IntrepidApplication.getInstance();
                RequestHelper.execute(OkGo.post(ServerHelper.buildServer("/HuiLife_Api/MerchantSideA/printer/DeviceList.php"))
                                .tag(mContext)
                                .params("id", app.getId())
                                .params("pid", app.getPid())
                                .params("token", app.getToken())
                                .params("userIdBuss", app.getId())
                                .params("userIdAgent", app.getPid())
                        , new Callback<DeviceRespBean, Throwable>() {
                            @Override
                            public void onSuccessful(DeviceRespBean respBean) {
                                try {
                                    if (!StatusHandler.statusCodeHideHandler(mContext, respBean))
                                        invokeCallback(callback, respBean.data);
                                    else invokeCallback(callback, 0);
                                    Log.e(respBean);
                                } catch (Throwable e) {
                                    Log.e(e);
                                }
                                dismissDialog();
                            }

                            @Override
                            public void onFailure(Throwable throwable) {
                                invokeCallback(callback, 0);
                                Log.e(throwable);
                                dismissDialog();
                            }
                        });
            }
        } catch (Throwable e) {
            invokeCallback(callback, 0);
            dismissDialog();
            Log.e(e);
        }
    }

    /**
     * 查询订单打印信息
     *
     * @param callback 结果回调函数
     * @param device   设备编号
     * @param order    订单编号
     */
    private void queryPrintOrder(@NonNull BCallback<Integer> callback, String device, String order) {
        try {
            if (!NetworkHelper.hasConnected()) {
                showToast(StringHelper.getNetworkString());
                invokeCallback(callback, 0);
                dismissDialog();
            } else {
                showsDialog();
                IntrepidApplication app = IntrepidApplication.getInstance();
                // Posts the device and order numbers with the app's id, pid and token. The
                // callback gets respBean.data or 0 in the same cases as queryBindDevices.
                RequestHelper.execute(OkGo.post(ServerHelper.buildServer("/HuiLife_Api/MerchantSideA/printer/DeviceList.php"))
                                .tag(mContext)
                                .params("id", app.getId())
                                .params("pid", app.getPid())
                                .params("token", app.getToken())
                                .params("device", device)
                                .params("order", order)
                        , new Callback<OrderPrintRespBean, Throwable>() {
                            @Override
                            public void onSuccessful(OrderPrintRespBean respBean) {
                                try {
                                    if (!StatusHandler.statusCodeHideHandler(mContext, respBean))
                                        invokeCallback(callback, respBean.data);
                                    else invokeCallback(callback, 0);
                                    Log.e(respBean);
                                } catch (Throwable e) {
                                    Log.e(e);
                                }
                                dismissDialog();
                            }

                            @Override
                            public void onFailure(Throwable throwable) {
                                invokeCallback(callback, 0);
                                Log.e(throwable);
                                dismissDialog();
                            }
                        });
            }
        } catch (Throwable e) {
            invokeCallback(callback, 0);
            dismissDialog();
            Log.e(e);
        }
    }

    /**
     * Serves pages and titles straight from fragments and mTabList by position. The count follows
     * fragments, so mTabList must cover the same positions.
     */
    class TabAdapter extends FragmentPagerAdapter {

        public TabAdapter(FragmentManager fm) {
            super(fm);
        }


        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTabList.get(position);
        }
    }

}
