/*
 * Shows a two-column, paged list of items for one pair of big/sub category ids, fetched by POST
 * and refreshed by pull-down or extended by pull-up. onRefresh resets mPage to 1 and queryData
 * sends the request. updatePage then replaces or appends to mData. Every outcome of queryData, and
 * a load-more with no further pages, ends in dismissDialog, which stops the refresh animations and
 * shows tips when the list is empty. restorePage rolls mPage back when a page request fails, so
 * the next load-more asks for that page again. Visibility changes, connectivity callbacks and
 * setClassifyId start loads through invokeQuery or onRefresh.
 */
package com.pribevia.work.benefitlife.override.fragment;

import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.pribevia.work.benefitlife.IntrepidApplication;
import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.override.activity.ExtendDetailActivity;
import com.pribevia.work.benefitlife.override.adapter.ExtendSonItemAdapter;
import com.pribevia.work.benefitlife.override.api.RequestHelper;
import com.pribevia.work.benefitlife.override.api.ServerHelper;
import com.pribevia.work.benefitlife.override.api.bean.origin.ExtendListBean;
import com.pribevia.work.benefitlife.override.api.bean.resp.ExtendListRespBean;
import com.pribevia.work.benefitlife.override.api.bean.wrapper.ExtendListDataBean;
import com.pribevia.work.benefitlife.override.base.BaseFragment;
import com.pribevia.work.benefitlife.override.callback.Callback;
import com.pribevia.work.benefitlife.override.callback.OnItemListener;
import com.pribevia.work.benefitlife.override.handler.StringHandler;
import com.pribevia.work.benefitlife.override.helper.DispatchPage;
import com.pribevia.work.benefitlife.override.helper.Log;
import com.pribevia.work.benefitlife.override.helper.NetworkHelper;
import com.pribevia.work.benefitlife.override.helper.ResourcesHelper;
import com.pribevia.work.benefitlife.override.helper.StatusHandler;
import com.pribevia.work.benefitlife.override.helper.StringHelper;
import com.pribevia.work.benefitlife.override.recycler.Adapter;
import com.pribevia.work.benefitlife.override.widget.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

public class ExtendSonItemFragment extends BaseFragment implements OnRefreshLoadMoreListener {

    /**
     * Assigned in initialView, and updatePage only notifies it when it is non-null.
     */
    private Adapter mAdapter;

    /**
     * Shared with ExtendSonItemAdapter by reference, so it is mutated in place and the adapter
     * notified. Its emptiness decides whether automatic queries run and whether tips is shown.
     */
    private final List<ExtendListBean> mData = new ArrayList<>();

    private String mBigId;

    private String mSubId;

    /**
     * The more flag from the last successful page. Load-more continues only when
     * StringHandler.equals matches it against 1.
     */
    private String mMore;

    /**
     * Page last requested. A value of 1 or less makes updatePage replace the list rather than
     * append to it.
     */
    private int mPage;

    /**
     * The four view fields are package-visible so ExtendSonItemFragment$$ViewBinder can assign and
     * clear them.
     */
    RecyclerView rv_container;

    SmartRefreshLayout srl_container;

    View loading_third;

    View tips;

    /**
     * The ids are stored under the keys big and sub, which initialData reads back into mBigId and
     * mSubId.
     */
    public static ExtendSonItemFragment newInstance(String bigId, String subId) {
        ExtendSonItemFragment fragment = new ExtendSonItemFragment();

        Bundle args = new Bundle();
        args.putString("big", bigId);
        args.putString("sub", subId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_extend_son_item;
    }

    @Override
    public void initialData() {
        super.initialData();
        try {
            Bundle _Arguments = getArguments();
            if (_Arguments != null) {
                mBigId = _Arguments.getString("big");
                mSubId = _Arguments.getString("sub");
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    @Override
    public void initialView() {
        super.initialView();
        // tips stays hidden until finishRefreshHandler finds the list empty after a load.
        tips.setVisibility(View.GONE);

        // 设置是否启用下拉刷新功能
        srl_container.setEnableRefresh(true);

        // 设置是否启用上拉加载功能
        srl_container.setEnableLoadMore(true);

        // 设置下拉刷新监听器
        srl_container.setOnRefreshListener(this);

        // 设置上拉加载监听器
        srl_container.setOnLoadMoreListener(this);

        rv_container.setNestedScrollingEnabled(false);
        // The item decoration below relies on this span count of 2 to tell the left column from
        // the right by even or odd position.
        rv_container.setLayoutManager(new GridLayoutManager(mContext, 2));
        rv_container.setAdapter(mAdapter = new ExtendSonItemAdapter(mContext, mData));

        mAdapter.setOnItemListener(new OnItemListener.SimpleOnItemListener() {
            @Override
            public void onItemClick(View v, int position) {
                super.onItemClick(v, position);
                try {
                    ExtendListBean _ExtendListBean = mData.get(position);
                    // DispatchPage gets the first chance to open the item, and only when it
                    // returns false does the detail activity start with the item's id.
                    if (!DispatchPage.dispatchPage(mContext, _ExtendListBean, ExtendFragment.class.getSimpleName())) {
                        ExtendDetailActivity.startActivity(_ExtendListBean.id);
                    }
                } catch (Throwable e) {
                    Log.e(e);
                }
            }
        });

        rv_container.addItemDecoration(new RecyclerView.ItemDecoration() {
            private final int WIDTH_6 = (int) ResourcesHelper.getDimension(R.dimen.dp_6);
            private final int WIDTH_10 = (int) ResourcesHelper.getDimension(R.dimen.dp_10);
            private final int WIDTH_12 = (int) ResourcesHelper.getDimension(R.dimen.dp_12);

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                try {
                    // Even positions are the left column. Position 0 gets left WIDTH_12 and right
                    // WIDTH_6, and position 1 gets left WIDTH_6 and right WIDTH_12. The gap
                    // between the columns is therefore two WIDTH_6 insets, matching the WIDTH_12
                    // outer edges.
                    boolean _Pair = parent.getChildLayoutPosition(view) % 2 == 0;
                    outRect.left = _Pair ? WIDTH_12 : WIDTH_6;
                    outRect.right = _Pair ? WIDTH_6 : WIDTH_12;
                    outRect.bottom = WIDTH_10;
                } catch (Throwable e) {
                    Log.e(e);
                }
            }
        });
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Pull-down and every programmatic refresh restart at page 1, and this method ignores its
        // refreshlayout argument.
        mPage = 1;
        queryData(mPage);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // The page is pre-incremented before the request, and restorePage undoes it on failure.
        // With no more pages the call still goes through dismissDialog so the load-more spinner
        // stops.
        if (StringHandler.equals(Integer.valueOf(1), mMore)) {
            queryData(++mPage);
        } else {
            dismissDialog();
        }
    }

    @Override
    public LoadingDialog dismissDialog() {
        // Runs before the base dismissal so that whenever a request finishes, the animations end
        // and tips and loading_third are updated.
        finishRefreshHandler();
        return super.dismissDialog();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Becoming visible triggers the first load, and invokeQuery ignores it when data is
        // already present.
        if (getUserVisibleHint()) {
            invokeQuery();
        }
    }

    @Override
    public boolean inspect() {
        return !super.inspect();
    }

    @Override
    public int onConnected(int state) {
        try {
            // When connectivity returns, reloads only a visible fragment that still has nothing to
            // show.
            if (getUserVisibleHint() && mData.isEmpty()) {
                invokeQuery();
            }
        } catch (Throwable e) {
            Log.e(e);
        }

        return super.onConnected(state);
    }

    @Override
    public <T> int onValidState(T model) {
        try {
            if (getUserVisibleHint() && mData.isEmpty()) {
                invokeQuery();
            }
        } catch (Throwable e) {
            Log.e(e);
        }

        return super.onValidState(model);
    }

    public void setClassifyId(String big, String sub) {
        try {
            // Both ids are assigned inside the array expression, so they are stored even when the
            // check fails and no refresh runs.
            if (!StringHandler.isNull(new String[]{mBigId = big, mSubId = sub})) {
                onRefresh(srl_container);
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    private void finishRefreshHandler() {
        try {
            if (srl_container != null) {
                srl_container.finishRefresh();
                srl_container.finishLoadMore();
            }

            // _Gone is true for an empty list, and in that case tips is made visible.
            boolean _Gone = mData.isEmpty();
            tips.setVisibility(_Gone ? View.VISIBLE : View.GONE);
            tips.setBackgroundColor(Color.WHITE);
            loading_third.setVisibility(View.GONE);
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    private void updatePage(ExtendListDataBean dataBean) {
        if (dataBean != null) {
            try {
                mMore = dataBean.more;
                // A first-page load drops the old list before adding the new items, and later
                // pages append. A null or empty items list still updates mMore and, on page 1,
                // leaves mData empty.
                if (1 >= mPage) {
                    mData.clear();
                }

                List<ExtendListBean> _ExtendListBean = dataBean.items;
                if (_ExtendListBean != null && !_ExtendListBean.isEmpty()) {
                    mData.addAll(_ExtendListBean);
                }
            } catch (Throwable e) {
                Log.e(e);
            }
            try {
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }
            } catch (Throwable e) {
                Log.e(e);
            }
        }
    }

    private void invokeQuery() {
        try {
            if (mData.isEmpty() && !StringHandler.isNull(new String[]{mBigId, mSubId})) {
                onRefresh(srl_container);
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    private void restorePage(int page) {
        // Rolls back only when the failed page is above 1 and still current. For example, if mPage
        // is 3 and page 3 fails, mPage becomes 2 and the next load-more requests 3 again. A failed
        // page 1 stays 1, and a late page-2 callback after a refresh reset mPage to 1 changes
        // nothing.
        if (page > 1 && mPage == page) {
            mPage = page - 1;
        }
    }

    private void queryData(final int page) {
        try {
            // When offline, the network message is shown, the page increment is undone and the
            // spinners end without sending anything.
            if (!NetworkHelper.hasConnected()) {
                showToast(StringHelper.getNetworkString());
                restorePage(page);
                dismissDialog();
            } else {
                IntrepidApplication mInstance = IntrepidApplication.getInstance();
                // Tagging with mContext groups the request under the host context in OkGo, where
                // requests can be cancelled by tag.
                PostRequest _PostRequest = OkGo.<String>post(ServerHelper.buildServer("/HuiLife_Api/MerchantSideA/HotSellsList.php")).tag(mContext);
                // Sends the application's user id and token along with both category ids and the
                // requested page.
                _PostRequest.params("id", mInstance.getId());
                _PostRequest.params("token", mInstance.getToken());
                _PostRequest.params("big_id", mBigId);
                _PostRequest.params("sub_id", mSubId);
                _PostRequest.params("page", page);
                RequestHelper.execute(_PostRequest, new Callback<ExtendListRespBean, Throwable>() {
                    @Override
                    public void onSuccessful(ExtendListRespBean result) {
                        try {
                            // statusCodeHandler returning false means the response is usable. A
                            // true result means it handled an error status, so the page is rolled
                            // back.
                            if (!StatusHandler.statusCodeHandler(mContext, result)) {
                                updatePage(result.data);
                            } else {
                                restorePage(page);
                            }
                        } catch (Throwable e) {
                            Log.e(e);
                        }
                        dismissDialog();
                    }

                    @Override
                    public void onFailure(Throwable error) {
                        Log.e(error);
                        restorePage(page);
                        dismissDialog();
                    }
                });
            }
        } catch (Throwable e) {
            // An exception while building or sending the request is handled like a failed
            // response.
            restorePage(page);
            dismissDialog();
            Log.e(e);
        }
    }
}
