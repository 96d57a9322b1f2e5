/*
 * Shows a paged, pull-to-refresh list of BillIncreaseBean items fetched from a purchasedList
 * endpoint, lets the user toggle each item's status, and opens a release screen from the submit
 * button. initData wires the title bar, refresh layout and adapter over mData, then loads page
 * one. onRefresh and onLoadMore set mPage and call queryIncreaseInfo, whose response goes to
 * updateIncreaseInfo: page one replaces the list and later pages append to it. A failed, rejected
 * or offline request rolls mPage back. The overridden dismissDialog ends refresh animations and
 * updates list visibility after a query or toggle finishes. Tapping an item's more icon opens a
 * bottom popup whose third option posts the status toggle and then reloads page one.
 */
package com.pribevia.work.benefitlife.override.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.override.adapter.BillIncreaseAdapter;
import com.pribevia.work.benefitlife.override.api.RequestHelper;
import com.pribevia.work.benefitlife.override.api.ServerHelperP1;
import com.pribevia.work.benefitlife.override.api.bean.origin.BillIncreaseBean;
import com.pribevia.work.benefitlife.override.api.bean.resp.BillIncreaseRespBean;
import com.pribevia.work.benefitlife.override.api.bean.resp.UpOrDownRespBean;
import com.pribevia.work.benefitlife.override.api.bean.wrapper.BillIncreaseDataBean;
import com.pribevia.work.benefitlife.override.base.BaseActivity;
import com.pribevia.work.benefitlife.override.callback.Callback;
import com.pribevia.work.benefitlife.override.callback.OnItemListener;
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
import java.util.List;

// 功能：买单加购商品列表界面
public class BillIncreaseListActivity extends BaseActivity implements OnRefreshLoadMoreListener {
    /**
     * The view binder sets these fields and its unbind sets them to null, which is why the helpers
     * below check srl_container for null.
     */
    View root_container;
    MultipleTitleBar mtb_title; TextView tv_tips;
    SmartRefreshLayout srl_container; RecyclerView rv_container;
    TextView tv_submit;

    /**
     * Final so the list given to the adapter in initData is never replaced; updates mutate it in
     * place and then call notifyDataSetChanged.
     */
    private final List<BillIncreaseBean> mData = new ArrayList<>();
    private Adapter mAdapter;

    /**
     * 1-based page number sent as pageNo. Example: on page 2 a load-more sets it to 3; if that
     * request fails it drops back to 2, so the next load-more asks for page 3 again.
     */
    private int mPage;

    @Override
    public void initSetting() {
        super.initSetting(); setStatusColor(Color.TRANSPARENT);
    }

    @Override
    public int getContentViewId() { return R.layout.activity_bill_increase_list; }

    @Override
    public void initData() {
        // -------------------------------------------------------------------------------------------------------------
        // 初始化状态栏，控件等初始化工作
        // -------------------------------------------------------------------------------------------------------------
        int dp = (int) (ViewHelper.getStatusHeight() * 0.75f); ViewHelper.setPadding(root_container, dp);
        // The root padding above is three quarters of the status bar height, e.g. 100 px gives 75
        // px, because the status bar is made transparent in initSetting.
        mtb_title.setLeftImage(R.mipmap.icon_left).setTitle("买单加购商品", ResourcesHelper.getDimension(R.dimen.sp_17), Color.parseColor("#333333")).setRightThreeInvisibleImage();
        srl_container.setEnableRefresh(true); srl_container.setEnableLoadMore(true); srl_container.setOnRefreshListener(this); srl_container.setOnLoadMoreListener(this);
        // The adapter is stored in mAdapter so updateIncreaseInfo can notify it and the item
        // listener can be attached.
        rv_container.setLayoutManager(new LinearLayoutManager(mContext)); rv_container.setAdapter(mAdapter = new BillIncreaseAdapter(mContext, mData));
        mAdapter.setOnItemListener(new OnItemListener.SimpleOnItemListener() {
            @Override public void onItemClick(View v, int position) {
                try {
                    // The position indexes mData directly; only a tap on the iv_more child opens
                    // the popup, and an out-of-range position is caught and logged.
                    super.onItemClick(v, position); BillIncreaseBean bib = mData.get(position);
                    if (v.getId() == R.id.iv_more) showExtendWindow(bib);
                } catch (Throwable e) { Log.e(e.toString()); }
            }
        });
        // Triggers the first load through the same path as pull-to-refresh, so page is reset to 1.
        onRefresh(srl_container);
    }

    public void onClick(View v) {
        try {
            int id = v.getId();
            if (id == R.id.tv_submit) {
                Intent ii = new Intent(); ii.setClass(mContext, BillIncreaseReleaseActivity.class);
                ii.putExtra("from", BillIncreaseListActivity.class.getCanonicalName());
                // Request code 1000 is matched in onActivityResult; the extra names this activity
                // as the caller.
                startActivityForResult(ii, 1000);
            }
        } catch (Throwable e) { Log.e(e.toString()); }
    }

    /**
     * Pull-to-refresh always restarts at page 1, which makes updateIncreaseInfo clear mData before
     * adding results.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) { mPage = 1; queryIncreaseInfo(); }

    /**
     * Advances the page before querying; queryIncreaseInfo's error paths undo this increment.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) { mPage += 1; queryIncreaseInfo(); }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the release screen started above reloads the list; a cancelled
        // return leaves it unchanged.
        if (1000 == requestCode && RESULT_OK == resultCode) {
            try { onRefresh(srl_container); } catch (Throwable e) { Log.e(e.toString()); }
        }
    }

    /**
     * Every request end path calls this, so refresh and load-more animations stop and list
     * visibility is recomputed before the base dialog is dismissed.
     */
    @Override
    public LoadingDialog dismissDialog() { finishRefreshHandler(); showOrHideRefreshHandler(); return super.dismissDialog(); }

    /**
     *
     * 判断是否显示列表
     */
    private void showOrHideRefreshHandler() {
        // An empty list hides the whole refresh layout, so the visibility is reset after every
        // update and on every dismiss.
        try { if (srl_container != null) srl_container.setVisibility(mData.isEmpty() ? View.GONE : View.VISIBLE); }
        catch (Throwable e) { Log.e(e.toString()); }
    }

    /**
     *
     * 完成刷新操作
     */
    private void finishRefreshHandler() {
        try {
            if (srl_container != null) {
                // Both are finished because the caller does not know whether a refresh or a
                // load-more started the request.
                srl_container.finishRefresh(); srl_container.finishLoadMore();
            }
        } catch (Throwable e) { Log.e(e.toString()); }
    }

    /**
     *
     * 显示额外的功能选项
     */
    private void showExtendWindow(final BillIncreaseBean bean) {
        try {
            final View v_option = View.inflate(mContext, R.layout.layout_option, null);
            // The popup fills the screen so its dimmed background covers everything and a tap on
            // rl_view outside the options can close it.
            final PopupWindow popupWindow = new PopupWindow(v_option, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            TextView tv_one = v_option.findViewById(R.id.tv_one);
            TextView tv_two = v_option.findViewById(R.id.tv_two);
            TextView tv_thr = v_option.findViewById(R.id.tv_thr);
            TextView tv_back = v_option.findViewById(R.id.tv_back);
            View view_one = v_option.findViewById(R.id.view_one);
            View view_two = v_option.findViewById(R.id.view_two);
            RelativeLayout rl_view = v_option.findViewById(R.id.rl_view);
            // ---------------------------------------------------------------------------------------------------------
            // 设置选项的可见性和内容
            // ---------------------------------------------------------------------------------------------------------
            tv_one.setVisibility(View.GONE); tv_two.setVisibility(View.GONE);
            view_one.setVisibility(View.GONE); view_two.setVisibility(View.GONE);
            // Only the third option stays visible; its label depends on whether status is nonzero,
            // mirroring the value postUpOrDown will send.
            tv_thr.setText(bean.status != 0 ? "下架" : "上架");
            // -------------------------------------------------------------------------------------------------------------
            // 设置选项弹框的点击，返回，布局背景的点击侦听
            // -------------------------------------------------------------------------------------------------------------
            View.OnClickListener ocl = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int id = v.getId();
                    if (id == R.id.tv_thr) postUpOrDown(bean);
                    // Any option, the back button or a background tap closes the popup; only
                    // tv_thr also posts the status change.
                    popupWindow.dismiss();
                }
            };
            tv_one.setOnClickListener(ocl); tv_two.setOnClickListener(ocl);
            tv_thr.setOnClickListener(ocl); tv_back.setOnClickListener(ocl);
            rl_view.setOnClickListener(ocl);
            // ---------------------------------------------------------------------------------------------------------
            // 设置当按下了返回键之后的点击侦听
            // ---------------------------------------------------------------------------------------------------------
            View.OnKeyListener ol = new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    // The back key reaches this listener because the popup is made focusable
                    // below; returning true stops the activity from also handling back.
                    if (KeyEvent.KEYCODE_BACK == keyCode && popupWindow.isShowing()) {
                        popupWindow.dismiss(); return true;
                    } return false;
                }
            };
            v_option.setOnKeyListener(ol);
            // -------------------------------------------------------------------------------------------------------------
            // 显示弹框--> 从下往上弹出，且主要的内容显示在了底部
            // -------------------------------------------------------------------------------------------------------------
            popupWindow.setFocusable(true);
            // ARGB 0x66000000 is black at about 40% opacity, which dims the screen behind the
            // options.
            popupWindow.setBackgroundDrawable(new ColorDrawable(0x66000000));
            // Disabling clipping lets the popup extend behind system bars instead of being kept
            // inside the screen area.
            popupWindow.setClippingEnabled(false);
            Window window = mContext.getWindow(); int gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            // When a navigation bar is present the popup is raised by its height so the
            // bottom-aligned options are not covered by it.
            int x = 0, y = ViewHelper.hasNavigationBar() ? ViewHelper.getVirtualHeight() : 0;
            popupWindow.showAtLocation(window.getDecorView(), gravity, x, y);
        } catch (Throwable e) { Log.e(e.toString()); }
    }

    /**
     *
     * @param bibr BillIncreaseRespBean
     * 更新查询到的信息
     */
    private void updateIncreaseInfo(BillIncreaseRespBean bibr) {
        try {
            // The clear happens before the null checks, so a page-one response with no items
            // leaves the list empty rather than stale.
            if (1 == mPage) mData.clear();
            if (bibr != null) {
                BillIncreaseDataBean bidb = bibr.data;
                if (bidb != null) {
                    List<BillIncreaseBean> data = bidb.items;
                    if (data != null && !data.isEmpty()) {
                        mData.addAll(data);
                    }
                }
            }
            // Visibility is recomputed here too, since a page-one result may turn an empty list
            // into a visible one or the reverse.
            if (mAdapter != null) { mAdapter.notifyDataSetChanged(); showOrHideRefreshHandler(); }
        } catch (Throwable e) { Log.e(e.toString()); }
    }

    /**
     *
     * 查询加购商品信息
     */
    private void queryIncreaseInfo() {
        try {
            // Offline: the load-more increment is undone and dismissDialog is called so the
            // refresh animation does not keep spinning.
            if (!NetworkHelper.hasConnected()) { showToast(StringHelper.getNetworkString()); if (mPage > 1) mPage -= 1; dismissDialog(); }
            else {
                // The blocking dialog appears only when there is nothing on screen yet; otherwise
                // the refresh header shows progress.
                if (mData.isEmpty()) showsDialog();
                String suffix = "/Shopplus/Billpurchased/purchasedList";
                String server = ServerHelperP1.buildServer(suffix);
                Context cxtObject = mContext; PostRequest<BillIncreaseRespBean> prrb = OkGo.post(server); prrb.tag(cxtObject);
                prrb.params("pageNo", mPage); RequestHelper.execute(prrb, new Callback<BillIncreaseRespBean, Throwable>() {
                    @Override
                    public void onSuccessful(BillIncreaseRespBean response) {
                        try {
                            // A true result from the status handler is treated as unusable data:
                            // the list is left alone and the page increment is undone.
                            boolean handler = StatusHandler.statusCodeHandler(mContext, response);
                            if (!handler) updateIncreaseInfo(response);
                            else if (mPage > 1) mPage -= 1;
                        } catch (Throwable e) { Log.e(e.toString()); }
                        // Placed outside the try so the dialog and refresh state are cleared even
                        // if the update throws.
                        dismissDialog();
                    }
                    @Override
                    public void onFailure(Throwable e) { Log.e(e.toString()); if (mPage > 1) mPage -= 1; dismissDialog(); }
                });
            }
        } catch (Throwable e) { Log.e(e.toString()); dismissDialog(); }
    }

    /**
     *
     * 上下架加购商品信息
     */
    private void postUpOrDown(BillIncreaseBean bean) {
        try {
            // Offline toggles only show the toast; no page number is involved here.
            if (!NetworkHelper.hasConnected()) { showToast(StringHelper.getNetworkString()); dismissDialog(); }
            else {
                showsDialog();
                String suffix = "/Shopplus/Billpurchased/upAndDown";
                String server = ServerHelperP1.buildServer(suffix);
                Context cxtObject = mContext; PostRequest<UpOrDownRespBean> prudrb = OkGo.post(server); prudrb.tag(cxtObject);
                // The opposite of the current status is sent: a nonzero status such as 2 sends 0,
                // and 0 sends 1.
                prudrb.params("goodsId", bean.goodsId); prudrb.params("status", bean.status != 0 ? 0 : 1);
                RequestHelper.execute(prudrb, new Callback<UpOrDownRespBean, Throwable>() {
                    @Override
                    public void onSuccessful(UpOrDownRespBean response) {
                        try {
                            boolean handler = StatusHandler.statusCodeHandler(mContext, response);
                            // A successful toggle reloads from page 1, so every loaded page is
                            // replaced by a fresh first page showing the new status.
                            if (!handler) { onRefresh(srl_container); showToast(response.msg); }
                        } catch (Throwable e) { Log.e(e.toString()); }
                        dismissDialog();
                    }
                    @Override
                    public void onFailure(Throwable e) { Log.e(e.toString()); dismissDialog(); }
                });
            }
        } catch (Throwable e) { Log.e(e.toString()); dismissDialog(); }
    }
}
