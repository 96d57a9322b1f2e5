/*
 * onCreateView reports status "5" to the host through orderInterface, sets up pull to refresh and
 * load more, broadcasts a request for the current filters and registers a receiver for the reply.
 * Each filter broadcast replaces the filter fields, clears the list and asks OrderListPreImp for
 * page 1. Refresh does the same with the stored filters, and load more asks for the next page.
 * showStatusData appends each page to data, and the adapter is built over that same list. The
 * listeners, the receiver and the callbacks all share index, data and the filter fields.
 */
package com.pribevia.work.benefitlife.order;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.bean.Order;
import com.pribevia.work.benefitlife.bean.OrderRe;
import com.pribevia.work.benefitlife.bean.Scan;
import com.pribevia.work.benefitlife.login.LoginActivity;
import com.pribevia.work.benefitlife.order.present.OrderListPreImp;
import com.pribevia.work.benefitlife.order.present.ViewOrderType;
import com.pribevia.work.benefitlife.refund.adapter.RefundAdapter;
import com.pribevia.work.benefitlife.utils.MyItemDecoration;
import com.pribevia.work.benefitlife.utils.OrderInterface;

import java.util.ArrayList;
import java.util.List;

/**
 * The refund tab of the old Orders tab: orders of status "5", in pages, filtered by the
 * conditions its host broadcasts, like the sibling tabs.
 */
public class RefundFragment extends Fragment implements ViewOrderType {
    SmartRefreshLayout refreshLayout;
    RecyclerView recyclerView;
    View viewLoading, viewNoData;
    RefundAdapter adapter;
    List<Scan> data = new ArrayList<>();
    /**
     * The page last requested, counting from 1. Load more raises it before asking, and an empty
     * page or a failed request lowers it again.
     */
    int index = 1;
    /**
     * Replaced by each filter broadcast and resent unchanged on refresh and load more.
     */
    String source = "", oid = "", sid = "", loc = "", user = "";
    List<String> time = new ArrayList<>();
    OrderListPreImp orderListPreImp;
    MyBroadcastReceiver mbcr;

    /**
     * Has to be set before onCreateView runs, because that method calls it directly.
     */
    private OrderInterface orderInterface;

    public void setOrderInterface(OrderInterface orderInterface) {
        this.orderInterface = orderInterface;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_to_pay, container, false);
        refreshLayout = v.findViewById(R.id.refreshLayout);
        recyclerView = v.findViewById(R.id.fragment_topay_recycle);
        viewLoading = v.findViewById(R.id.order_loading);
        viewNoData = v.findViewById(R.id.order_nodata);
        orderListPreImp = new OrderListPreImp(this);
        orderInterface.getStatus("5");

        refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        // The list is cleared and the adapter notified before the request, so old rows vanish
        // right away and the reply is appended to an empty list.
        refreshLayout.setOnRefreshListener(refreshlayout -> {
            index = 1;
            data.clear();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            orderListPreImp.statusData("5", "1", index, source, oid, sid, loc, time, user);
        });
        refreshLayout.setOnLoadMoreListener(refreshlayout -> {
            // On page 2, load more asks for page 3; if page 3 comes back empty, index drops back
            // to 2, so the next load more asks for 3 again.
            index++;
            orderListPreImp.statusData("5", "1", index, source, oid, sid, loc, time, user);
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(new MyItemDecoration(0, 0, 0, 20));

        //发送广播，取回筛选条件
        Intent intent = new Intent();
        intent.setAction("myRegBroadcastReceiver");
        intent.putExtra("status", "5");
        getActivity().sendBroadcast(intent);

        // A receiver from an earlier view of this fragment is removed before a new one replaces
        // it, so only one receiver listens.
        if (mbcr != null) {
            getActivity().unregisterReceiver(mbcr);
        }
        mbcr = new MyBroadcastReceiver();
        // The receiver is registered on the activity and removed in onDestroy.
        getActivity().registerReceiver(mbcr, new IntentFilter("myBroadcastReceiver"));
        return v;
    }

    @Override
    public void showStatusData(List<Order> order) {
        // Expects at least one Order in the list; only the first one's info is read.
        List<Scan> scan = order.get(0).getInfo();
        // Either a refresh or a load more may be pending, so both are finished.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (scan.size() > 0) {
            data.addAll(scan);
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            } else {
                adapter = new RefundAdapter(getActivity(), data, "refund");
                recyclerView.setAdapter(adapter);
            }
        } else {
            // An empty page asks for the same page again next time.
            index--;
        }
        viewLoading.setVisibility(View.GONE);
        // The empty view shows only when nothing at all is loaded, not when a later page comes
        // back empty.
        viewNoData.setVisibility(data.isEmpty() ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(data.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void showRefundData(List<OrderRe> refund) {

    }

    @Override
    public void regNoPay() {

    }

    @Override
    public void onError(String msg) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // A failed load more steps back so a retry asks for the same page: index 3 becomes 2. It
        // never drops below 1.
        if (index > 1) {
            index--;
        }
        if (getActivity() != null) {
            Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
        }
        viewLoading.setVisibility(View.GONE);
        viewNoData.setVisibility(data.isEmpty() ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(data.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onUserErr(String code) {
        // The session has ended: back to the login screen.
        if (getActivity() == null) {
            return;
        }
        // Clears the stored "user" preferences before opening the login screen and finishing this
        // activity.
        getActivity().getSharedPreferences("user", Context.MODE_PRIVATE).edit().clear().commit();
        startActivity(new Intent(getActivity(), LoginActivity.class));
        getActivity().finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getActivity().unregisterReceiver(mbcr);
    }

    public class MyBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Cleared first so a range from an earlier broadcast does not linger when the new one
            // has none.
            time.clear();
            source = intent.getStringExtra("source");
            oid = intent.getStringExtra("oid");
            sid = intent.getStringExtra("sid");
            loc = intent.getStringExtra("loc");
            String start = intent.getStringExtra("start");
            String end = intent.getStringExtra("end");
            // The range is kept only when neither start nor end is the empty string; otherwise
            // time stays empty.
            if (!"".equals(start) && !"".equals(end)) {
                time.add(start);
                time.add(end);
            }
            user = intent.getStringExtra("user");
            // A new filter always restarts from page 1 with an empty list.
            index = 1;
            data.clear();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            orderListPreImp.statusData("5", "1", index, source, oid, sid, loc, time, user);
        }
    }
}
