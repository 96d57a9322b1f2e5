/*
 * Shows one status tab of an order list. It asks a presenter for pages of orders, appends them to
 * a list held by a RecyclerView adapter, and switches to an empty adapter or an offline panel when
 * there is nothing to show. The page number index drives paging: pull-to-refresh and
 * broadcast-driven reloads reset it to 1, load-more increments it, and getOrderList clears the
 * list only when it is 1. After each result, the five per-tab counters in Config are overwritten
 * and a myRegBroadcastReceiver broadcast carries this tab's status. Row actions either post a
 * state change with OkGo or go through a second presenter. Both paths end in a
 * mySearchBroadcastReceiver broadcast, which the registered receiver turns into a fresh first-page
 * load.
 */
package com.pribevia.work.benefitlife.index.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.pribevia.work.benefitlife.IntrepidApplication;
import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.bean.Login;
import com.pribevia.work.benefitlife.bean.NewOrder;
import com.pribevia.work.benefitlife.bean.Order;
import com.pribevia.work.benefitlife.bean.OrderRe;
import com.pribevia.work.benefitlife.crash.adapter.RefundNewAdapter;
import com.pribevia.work.benefitlife.index.EmptyAdapter;
import com.pribevia.work.benefitlife.index.present.NewOrderPre;
import com.pribevia.work.benefitlife.index.present.NewOrderView;
import com.pribevia.work.benefitlife.order.present.OrderListPreImp;
import com.pribevia.work.benefitlife.order.present.ViewOrderType;
import com.pribevia.work.benefitlife.override.api.RequestHelper;
import com.pribevia.work.benefitlife.override.api.ServerHelper;
import com.pribevia.work.benefitlife.override.api.bean.base.BaseRespBean;
import com.pribevia.work.benefitlife.override.callback.Callback;
import com.pribevia.work.benefitlife.override.callback.DialogCallback;
import com.pribevia.work.benefitlife.override.handler.ToastHandler;
import com.pribevia.work.benefitlife.override.helper.Log;
import com.pribevia.work.benefitlife.override.helper.NetworkHelper;
import com.pribevia.work.benefitlife.override.helper.StatusHandler;
import com.pribevia.work.benefitlife.override.helper.StringHelper;
import com.pribevia.work.benefitlife.override.helper.TipsHelper;
import com.pribevia.work.benefitlife.refund.RefundNewActivity;
import com.pribevia.work.benefitlife.utils.Config;
import com.pribevia.work.benefitlife.utils.NetworkUtil;

import java.util.ArrayList;
import java.util.List;

public class OrderListFragment extends BaseFragment implements NewOrderView, ViewOrderType, View.OnClickListener {
    View mFragmentView;
    SmartRefreshLayout refreshLayout;
    RecyclerView recyclerView;
    View viewLoading, viewNoData;
    private NetworkChangedReceiver networkChangedReceiver;
    RelativeLayout rlNet;
    TextView tvRefresh;

    RefundNewAdapter adapter;
    EmptyAdapter emptyAdapter;
    private MyBroadcastReceiver mbcr;

    NewOrderPre newOrderPre;
    OrderListPreImp orderListPreImp;
    String type;
    String role;
    String orderType;

    /**
     * reload sets this to 1, and lazyLoad or onCreateView set it back to -1. A positive value
     * makes the next onCreateView run the refresh again.
     */
    private int mReloadFlag = -1;
    /**
     * Runs on a pull gesture and is also called directly by reload and onCreateView. The parameter
     * refreshLayout shadows the field of the same name.
     */
    private OnRefreshListener mOnRefreshListener = new OnRefreshListener() {
        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            try {
                if (NetworkHelper.hasConnected()) {
                    index = 1;
                    // With the adapter nulled, getOrderList builds and sets a new RefundNewAdapter
                    // instead of notifying the old one.
                    adapter = null;
                    if (newOrderPre != null){
                        newOrderPre.getOrderData(type, oid, index, Config.STARTTIME, Config.ENDTIME, Config.TIMETAG);
                    }else {
                        Log.d("Order is null.");
                    }
                } else {
                    // When offline, this only stops the spinner. The null check covers direct
                    // calls made before views are bound.
                    if (refreshLayout == null){
                        Log.d("Refresher is null.");
                    }else {
                        refreshLayout.finishRefresh();
                    }
                }
            } catch (Throwable t) {
                Log.e(t);
            }
        }
    };
    /**
     * The page number is advanced before it is requested. If that page comes back empty while rows
     * are already shown, getOrderList steps index back. For example, an empty page 3 returns index
     * to 2, so the next load-more asks for 3 again.
     */
    private OnLoadMoreListener mOnLoadMoreListener = new OnLoadMoreListener() {
        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            try {
                index++;
                Log.d(index);
                if (newOrderPre != null){
                    newOrderPre.getOrderData(type, oid, index, Config.STARTTIME, Config.ENDTIME, Config.TIMETAG);
                }else {
                    Log.d("Order is null.");
                }
            } catch (Throwable t) {
                Log.e(t);
            }
        }
    };

    /**
     * isPrepared turns true once views are bound, and mHasLoadedOnce once the first result
     * arrives. Together with the base class's isVisible, they limit lazyLoad to one initial fetch.
     */
    private boolean isPrepared;
    private boolean mHasLoadedOnce;


    /**
     * The adapter is given this exact instance. Pages are appended and cleared in place, so
     * notifyDataSetChanged shows the changes; the list is never replaced.
     */
    private final List<NewOrder.InfoBeanX> orderData = new ArrayList<>();
    /**
     * The 1-based page number sent with every getOrderData request.
     */
    int index = 1;
    /**
     * getOrderList sets this to 1 for a non-empty page. setUserVisibleHint refetches page 1 on
     * hide only while it is 0.
     */
    int flag = 1;
    /**
     * These strings are passed as they stand to getOrderData and statusData. Row callbacks receive
     * their own oid parameter, which shadows this field.
     */
    String source="", oid="", sid="", loc="", user="";
    List<String> times = new ArrayList<>();


    /**
     * The status string becomes type in onCreateView. It selects which orders are fetched and
     * which Config counter is zeroed.
     */
    public static OrderListFragment newInstance(String status) {
        Bundle args = new Bundle();
        args.putString("status",status);
        OrderListFragment fragment = new OrderListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is cached across view re-creation. Binding, presenter creation and
        // receiver registration therefore happen only on the first call.
        if (mFragmentView == null) {
            mFragmentView = inflater.inflate(R.layout.fragment_to_pay, container, false);
            ButterKnife.bind(this, mFragmentView);
            Bundle bundle = getArguments();
            if (bundle != null) {
                // Without arguments, type stays null and none of the type-specific branches match.
                type = bundle.getString("status");
            }
            Log.d("TAG", "type"+ type);
            ButterKnife.bind(this, mFragmentView);
            newOrderPre = new NewOrderPre(this);
            orderListPreImp = new OrderListPreImp(this);
            role = Config.ROLE;
            refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));//传入刷新头部
            refreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            isPrepared = true;

            // When offline, the retry panel is shown, this tab's counter is zeroed, and the status
            // is broadcast so myRegBroadcastReceiver listeners can read the new counter.
            if (isNetworkAvailable(getActivity())) {
                lazyLoad();
            }
            else {
                viewLoading.setVisibility(View.GONE);
                viewNoData.setVisibility(View.GONE);
                rlNet.setVisibility(View.VISIBLE);

                if ("0".equals(type)) {
                    Config.ALL = "0";
                }
                else if ("0".equals(type)) {
                    Config.ALL = "0";
                }
                else if ("1".equals(type)) {
                    Config.PROGRESS = "0";
                }
                else if ("2".equals(type)) {
                    Config.NOUSE = "0";
                }
                else if ("3".equals(type)) {
                    Config.FINISH = "0";
                }
                else if ("4".equals(type)) {
                    Config.REFUNDNO = "0";
                }

                Intent intent = new Intent();
                intent.setAction("myRegBroadcastReceiver");
                intent.putExtra("status", type);
                getActivity().sendBroadcast(intent);
            }

            // Registered once here and unregistered in onDestroy. Both actions lead to the same
            // first-page reload.
            mbcr = new MyBroadcastReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction("mySearchBroadcastReceiver");
            filter.addAction("myNullBroadcastReceiver");
            getActivity().registerReceiver(mbcr, filter);
        }

        // A cached view may still be attached to its previous container. Returning it without
        // detaching would make the framework throw IllegalStateException when it adds the view
        // again.
        ViewGroup viewGroup = (ViewGroup) mFragmentView.getParent();
        if (viewGroup != null) {
            viewGroup.removeView(mFragmentView);
        }

        try {
            // If reload ran since the last lazyLoad, the refresh is run once more now that the
            // view exists. The flag is reset first so this happens only once.
            if (mReloadFlag > 0){
                mReloadFlag = -1;
                mOnRefreshListener.onRefresh(refreshLayout);
            }
        } catch (Throwable t) {
            Log.e(t);
        }

        return mFragmentView;
    }

    /**
     * 获取日期
     */
    public String getData(int[] ymd) {
        // Expects ymd as year, month, day and pads month and day below 10 with a zero. For
        // example, {y, 3, 12} yields y-03-12.
        String month, day;
        if (ymd[1] < 10) {
            month = "0" + ymd[1];
        }
        else {
            month = String.valueOf(ymd[1]);
        }
        if (ymd[2] < 10) {
            day = "0" + ymd[2];
        }
        else {
            day = String.valueOf(ymd[2]);
        }
        return ymd[0] + "-" + month + "-" + day;
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();

        // Returns unless views are bound, the fragment is visible and no result has arrived yet.
        // It always asks for page 1 and leaves index as it is.
        if (!isPrepared || !isVisible || mHasLoadedOnce){
            return;
        }

        mReloadFlag = -1;

        newOrderPre.getOrderData(type, oid, 1, Config.STARTTIME, Config.ENDTIME, Config.TIMETAG);

    }

    /**
     * Records a pending reload for the next onCreateView and runs the refresh now. When offline,
     * the refresh only stops the spinner.
     */
    public void reload(){
        try {
            if (null != mOnRefreshListener){
                mReloadFlag = 1;
                mOnRefreshListener.onRefresh(refreshLayout);
            }
        } catch (Throwable t) {
            Log.e(t);
        }
    }

    @Override
    public boolean inspect() {
        return !super.inspect();
    }

    @Override
    public int onConnected(int state) {
        try {
            // Reloads only when no rows are held, so a reconnect keeps a list that is already
            // shown.
            if(orderData.isEmpty()){
                reload();
            }

        } catch (Throwable t) {
            Log.e(t);
        }
        return super.onConnected(state);
    }

    @Override
    public <T> int onValidState(T bean) {
        try {
            // Same rule as onConnected: a valid state triggers a reload only when the list is
            // empty.
            if (orderData.isEmpty()){
                reload();
            }

        } catch (Throwable t) {
            Log.e(t);
        }

        return super.onValidState(bean);
    }

    @Override
    public void onResume() {
        super.onResume();

        refreshLayout.setOnRefreshListener(mOnRefreshListener);
        refreshLayout.setOnLoadMoreListener(mOnLoadMoreListener);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A successful refund screen triggers a search broadcast, and the receiver reloads page 1.
        // A successful NET result resets the page and reloads directly.
        if (resultCode == Activity.RESULT_OK && requestCode == Config.REFUND) {
            Intent intent = new Intent();
            intent.setAction("mySearchBroadcastReceiver");
            intent.putExtra("search_time", Config.SEARCHTIME);
            getActivity().sendBroadcast(intent);
        }
        else if (resultCode == Activity.RESULT_OK && requestCode == Config.NET) {
            Log.d("TAG", "type"+ type);
            Log.d("TAG", "receiver"+ type + "net");
            index = 1;
            newOrderPre.getOrderData(type, oid, 1, Config.STARTTIME, Config.ENDTIME, Config.TIMETAG);
        }
    }

    /**
     * 显示订单列表
     */
    @Override
    public void getOrderList(List<NewOrder> newOrderList) {
        // Only the first element of the response is read, both for the rows and for the title
        // counts.
        Log.d("TAG", "sss"+ newOrderList.toString());

        mHasLoadedOnce = true;

        List<NewOrder.InfoBeanX> orderBeanList = newOrderList.get(0).getInfo();

        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableRefresh(true);
        try {
            // Clearing only on page 1 is what lets later pages append to the rows already shown.
            if (1 == index) {
                orderData.clear();
            }
        } catch (Throwable t) {
            Log.e(t);
        }

        // There are three outcomes: rows arrived; an empty page while rows are held, which means
        // paging is exhausted; or nothing at all.
        if (orderBeanList.size() > 0) {
            flag = 1;
            rlNet.setVisibility(View.GONE);
            viewLoading.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            emptyAdapter = null;

            orderData.addAll(orderBeanList);
            Log.d("TAG", "List"+ orderData.toString());

            // The existing adapter already holds orderData, so notifying it is enough. A new
            // adapter is needed only after a refresh or receiver nulled it.
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            } else {
                adapter = new RefundNewAdapter(getActivity(), orderData, type);
                recyclerView.setAdapter(adapter);
            }

            // The click handler is set again on every non-empty page. Its type parameter shadows
            // the field. Type 999 posts a state change directly. Type -1 asks for confirmation,
            // then calls statusData with orderType 5. Type -2 calls it with 6 and no prompt. Any
            // other type opens RefundNewActivity for a result.
            adapter.setClicklistener(new RefundNewAdapter.ClickListenerInterface() {
                @Override
                public void doReg(int position, String type, final String oid) {
                    if (TextUtils.equals("999", type)) {
                        changedOrderStateManage(oid);
                    }
                    else if ("-1".equals(type)) {
                        TipsHelper.showDialog(getActivity(), "确定要配送吗？", "取消", "确定", new DialogCallback.SimpleDialogCallback(){
                            @Override
                            public void onClick(int code, Object... args) {
                                try {
                                    super.onClick(code, args);
                                    // The request goes out only when the dialog callback reports
                                    // code 1. orderType is set first so regNoPay can choose its
                                    // message.
                                    if(code == 1){
                                        orderType = "5";
                                        orderListPreImp.statusData("6", orderType, index, source, oid, sid, loc, times, user);
                                    }

                                } catch (Throwable t) {
                                    Log.e(t.toString());
                                }
                            }
                        });

                    }
                    else if ("-2".equals(type)) {
                        orderType = "6";
                        orderListPreImp.statusData("6", orderType, index, source, oid, sid, loc, times, user);
                    }
                    else {
                        Intent intent = new Intent(getActivity(), RefundNewActivity.class);
                        intent.putExtra("oid", oid);
                        intent.putExtra("source", type);
                        startActivityForResult(intent, Config.REFUND);
                    }
                }
            });
        }
        else if (orderData.size() > 0) {
            // The requested page was empty, so index is stepped back. Load-more stays enabled and
            // simply retries that page.
            index--;
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            refreshLayout.setEnableLoadMore(true);
            refreshLayout.setEnableRefresh(true);
        }
        else {
            rlNet.setVisibility(View.GONE);
            viewLoading.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);

            // Nothing to show: an empty adapter replaces the list, and load-more is disabled while
            // pull-to-refresh stays enabled.
            adapter = null;
            emptyAdapter = new EmptyAdapter();
            recyclerView.setAdapter(emptyAdapter);

            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            refreshLayout.setEnableLoadMore(false);
            refreshLayout.setEnableRefresh(true);
        }

        // All five counters are overwritten from this response, whichever tab made the request.
        NewOrder.TitleNumBean titleNumBean = newOrderList.get(0).getTitleNum();
        Config.ALL = titleNumBean.getWaitNum();
        Config.PROGRESS = titleNumBean.getIngNum();
        Config.NOUSE = titleNumBean.getUsedNum();
        Config.FINISH = titleNumBean.getOkNum();
        Config.REFUNDNO = titleNumBean.getRefundNum();

        Intent intent = new Intent();
        intent.setAction("myRegBroadcastReceiver");
        intent.putExtra("status", type);
        getActivity().sendBroadcast(intent);
        // Also covers the branches above that did not stop the refresh and load-more animations
        // themselves.
        finishRefreshHandler();
    }

    @Override
    public void onNewToast(String code, String amsg) {
        // Animations are stopped before the code is checked. Codes 404 and 405 go to the login
        // error handling and leave the list untouched.
        finishRefreshHandler();

        if ("404".equals(code) || "405".equals(code)) {
            onLoginErr(code);
        }
        else {
            Toast.makeText(getActivity(), amsg, Toast.LENGTH_SHORT).show();
            viewLoading.setVisibility(View.GONE);
            // Any other error drops the adapter, shows an empty adapter, zeros only this tab's
            // counter and broadcasts the status.
            adapter = null;
            emptyAdapter = new EmptyAdapter();
            recyclerView.setAdapter(emptyAdapter);

            if ("0".equals(type)) {
                Config.ALL = "0";
            }
            else if ("1".equals(type)) {
                Config.PROGRESS = "0";
            }
            else if ("2".equals(type)) {
                Config.NOUSE = "0";
            }
            else if ("3".equals(type)) {
                Config.FINISH = "0";
            }
            else if ("4".equals(type)) {
                Config.REFUNDNO = "0";
            }

            Intent intent= new Intent();
            intent.setAction("myRegBroadcastReceiver");
            intent.putExtra("status", type);
            getActivity().sendBroadcast(intent);
        }
    }

    @Override
    public void showRefundData(List<OrderRe> dataRe) {

    }

    @Override
    public void showStatusData(List<Order> dataStatus) {

    }

    /**
     * The null guard lets this run from callbacks that may arrive before views are bound or after
     * they are cleared.
     */
    private void finishRefreshHandler(){
        try {
            if (null != refreshLayout){
                refreshLayout.finishRefresh();
                refreshLayout .finishLoadMore();
            }
        } catch (Throwable t) {
            Log.e(t);
        }
    }

    /**
     * Posts the id and token from the application singleton with the order id. When offline, it
     * only shows the network message and dismisses the dialog without sending anything.
     */
    private void changedOrderStateManage(final String oid){
        try {
            if(!NetworkHelper.hasConnected()){
                ToastHandler.builder.display(StringHelper.getNetworkString());
                dismissDialog();
                return;
            }
            showsDialog();
            // The activity is captured before the asynchronous call, because getActivity can
            // return null once the fragment detaches. It also tags the request.
            final FragmentActivity activity = getActivity();
            IntrepidApplication singleton = IntrepidApplication.getInstance();
            String url = ServerHelper.buildServer("/HuiLife_Api/MerchantSideA/OrderStateManage.php");
            PostRequest postRequest = OkGo.post(url).tag(activity)
                    .params("id", singleton.getId())
                    .params("token", singleton.getToken());
            postRequest.params("order_id", oid);
            RequestHelper.execute(postRequest, new Callback<BaseRespBean, Throwable>(){

                @Override public void onSuccessful(BaseRespBean bean) {
                    try{
                        // A false return from statusCodeHandler is the path treated as success. It
                        // shows the server message and sends a search broadcast, which reloads
                        // page 1.
                        if(!StatusHandler.statusCodeHandler(activity, bean)){
                            ToastHandler.builder.display(bean.msg);
                            if(null != activity){
                                activity.sendBroadcast(new Intent("mySearchBroadcastReceiver"));
                            }
                        }
                    }catch (Throwable t){
                        Log.e(t.toString());
                    }
                    // The dialog is dismissed on every response, including when handling it threw.
                    dismissDialog();
                }

                @Override public void onFailure(Throwable cause) {
                    ToastHandler.builder.display(StringHelper.getNetworkString());
                    Log.e(cause.toString());
                    dismissDialog();
                }

            });
        }catch (Throwable t){
            ToastHandler.builder.display(StringHelper.getNetworkString());
            Log.e(t.toString());
            dismissDialog();
        }

    }

    @Override
    public void onSuccess(List<Login> loginList) {
        // After the base handling, a search broadcast reloads this list from page 1.
        super.onSuccess(loginList);
        Intent intent = new Intent();
        intent.setAction("mySearchBroadcastReceiver");
        intent.putExtra("search_time", Config.SEARCHTIME);
        getActivity().sendBroadcast(intent);
    }

    @Override
    public void regNoPay() {
        // orderType was set by the row action that called statusData. It picks the success
        // message, and the broadcast below reloads page 1.
        if ("5".equals(orderType)) {
            index = 1;
            Toast.makeText(getActivity(), "配送成功", Toast.LENGTH_SHORT).show();
        }
        else if ("6".equals(orderType)) {
            index = 1;
            Toast.makeText(getActivity(), "送达成功", Toast.LENGTH_SHORT).show();
        }
        Intent intent = new Intent();
        intent.setAction("mySearchBroadcastReceiver");
        intent.putExtra("search_time", Config.SEARCHTIME);
        getActivity().sendBroadcast(intent);
    }

    @Override
    public void onError(String amsg) {
        Toast.makeText(getActivity(), amsg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onUserErr(String code) {
        // Only 404 and 405 are handled; other codes are ignored.
        if ("404".equals(code) || "405".equals(code)) {
            onLoginErr(code);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser) {
            Log.d("TAG", "show user" + type);
        }
        else {
            Log.d("TAG", "hidden user" + type);

            // Refetches page 1 and shows the loading view when the tab is hidden while flag is 0.
            if (flag == 0) {
                index = 1;
                newOrderPre.getOrderData(type, oid, 1, Config.STARTTIME, Config.ENDTIME, Config.TIMETAG);
                viewLoading.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Only the retry view is handled. When online, it sends the search broadcast, which makes
        // the receiver reload; otherwise it shows a toast.
        switch (v.getId()) {
            case R.id.net_refresh:
                if (isNetworkAvailable(getActivity())) {
                    Intent intent = new Intent();
                    intent.setAction("mySearchBroadcastReceiver");
                    intent.putExtra("search_time", Config.SEARCHTIME);
                    getActivity().sendBroadcast(intent);
                }
                else {
                    Toast.makeText(getActivity(), "网络不给力，请检查网络设置", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Handles both registered actions the same way: page 1, empty list, no adapter, loading view
     * shown, list hidden, then a new request. The search_time extra is not read here.
     */
    public class MyBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.d("TAG", "search receiver");
            index = 1;
            orderData.clear();
            adapter = null;
            viewLoading.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            newOrderPre.getOrderData(type, oid, index, Config.STARTTIME, Config.ENDTIME, Config.TIMETAG);
        }
    }

    /**
     * Reacts only to NetworkUtil's -1 state. It shows the offline panel and zeros all five
     * counters, not just this tab's.
     */
    public class NetworkChangedReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            int networkState = NetworkUtil.getNetWorkState(context);
            // -1: no network
            if (networkState == -1) {
                viewLoading.setVisibility(View.GONE);
                viewNoData.setVisibility(View.GONE);
                rlNet.setVisibility(View.VISIBLE);

                Config.ALL = "0";
                Config.PROGRESS = "0";
                Config.NOUSE = "0";
                Config.FINISH = "0";
                Config.REFUNDNO = "0";

                Intent myIntent = new Intent();
                myIntent.setAction("myRegBroadcastReceiver");
                myIntent.putExtra("status", type);
                getActivity().sendBroadcast(myIntent);
            }
        }
    }

    // 用于检查网络状态
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivity = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Returns true as soon as any network from getAllNetworkInfo reports CONNECTED. It returns
        // false when there is no ConnectivityManager or no connected network.
        if (connectivity == null) {
            Log.i("TAG", "false");
            return false;

        } else {
            NetworkInfo[] info = connectivity.getAllNetworkInfo();
            if (info != null) {
                for (int i = 0; i < info.length; i++) {
                    if (info[i].getState() == NetworkInfo.State.CONNECTED) {
                        Log.i("TAG", "true");
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the single registration made when the view was first created.
        getActivity().unregisterReceiver(mbcr);
    }
}
