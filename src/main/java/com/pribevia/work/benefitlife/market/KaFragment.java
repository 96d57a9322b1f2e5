/*
 * Fragment that shows a refreshable vertical list of Market items. From each row, an action dialog
 * leads to preview, put and count screens. newInstance stores two strings in the argument Bundle,
 * and onCreate copies them into ss and sss. onCreateView inflates the layout, binds the views,
 * then configures the refresh layout, the list and its click handling, in that order, because the
 * view fields are null until ButterKnife.bind runs.
 */
package com.pribevia.work.benefitlife.market;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.bean.Market;
import com.pribevia.work.benefitlife.utils.DialogUtil.MarketDialog;

import java.util.ArrayList;
import java.util.List;

public class KaFragment extends Fragment {
    public String ss;
    public String sss;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.fragment_topay_recycle)
    RecyclerView recyclerView;
    @BindView(R.id.order_loading)
    View viewLoading;
    @BindView(R.id.order_nodata)
    View viewNoData;
    private MarketAdapter adapter;
    /**
     * The same list instance is given to the adapter, so the adapter's contents are this list.
     */
    List<Market> data = new ArrayList<>();

    public KaFragment() {
    }

    /**
     * The arguments are stored under the keys "ss" and "sss", which onCreate reads back. Going
     * through the Bundle lets the values be restored when the fragment is recreated.
     */
    public static KaFragment newInstance(String param1, String param2) {
        KaFragment fragment = new KaFragment();
        Bundle args = new Bundle();
        args.putString("ss", param1);
        args.putString("sss", param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments, for example when created through the empty constructor, ss and sss
        // stay null.
        if (getArguments() != null) {
            ss = getArguments().getString("ss");
            sss = getArguments().getString("sss");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ka, container, false);
        // It must run before the lines below, which dereference refreshLayout, recyclerView and
        // viewLoading.
        ButterKnife.bind(this, view);
// 设置刷新头部和底部
        refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        // RecyclerView needs a layout manager to lay out items; a LinearLayoutManager gives a
        // single vertical column.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
//                初始化加载框为不显示
        viewLoading.setVisibility(View.GONE);
        // The adapter is created here on each view creation, with the activity as its context.
        adapter = new MarketAdapter(getActivity(), data);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new MarketAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Each row click builds and shows a new dialog, then attaches its listener. The
                // clicked position is not passed to the dialog or to the started screens.
                MarketDialog market = new MarketDialog(getActivity(), "");
                market.show();
                market.setClicklistener(new MarketDialog.ClickListenerInterface() {
                    @Override
                    public void doSee() {
                        // Each dialog action starts its activity from the fragment, using
                        // getActivity() as the Intent's context.
                        startActivity(new Intent(getActivity(), MarPreviewActivity.class));
                    }

                    @Override
                    public void doPush() {
                        startActivity(new Intent(getActivity(), MarPutActivity.class));
                    }

                    @Override
                    public void doCount() {
                        startActivity(new Intent(getActivity(), MarketCountActivity.class));
                    }

                    @Override
                    public void doShare(String product_id) {

                    }
                });

            }
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }
}
