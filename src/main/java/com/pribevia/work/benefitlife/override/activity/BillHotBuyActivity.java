/*
 * Shows a pageable list of hot goods fetched from the server and lets the user pull to refresh or
 * load further pages. Tapping an item opens a bottom popup for sharing to WeChat, toggling the
 * item's on-line status or showing its QR code. Paging state lives in mPage and mData: onRefresh
 * resets to page 1 and onLoadMore advances, both going through queryBillInfo, whose result
 * updateBillInfo either replaces or appends. Request paths end in dismissDialog, which is
 * overridden to stop the refresh and load-more indicators and to hide the list when it is empty. A
 * successful status toggle reloads page 1, and the share actions load an image with Glide before
 * handing it to SharedHelper.
 */
package com.pribevia.work.benefitlife.override.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.pribevia.work.benefitlife.IntrepidApplication;
import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.override.adapter.BillHotBuyAdapter;
import com.pribevia.work.benefitlife.override.api.RequestHelper;
import com.pribevia.work.benefitlife.override.api.ServerHelperP1;
import com.pribevia.work.benefitlife.override.api.bean.base.BaseRespBean;
import com.pribevia.work.benefitlife.override.api.bean.origin.HotGoodsBean;
import com.pribevia.work.benefitlife.override.api.bean.origin.ShareBean;
import com.pribevia.work.benefitlife.override.api.bean.resp.BillListRespBean;
import com.pribevia.work.benefitlife.override.api.bean.resp.ShareRespBean;
import com.pribevia.work.benefitlife.override.api.bean.wrapper.BillListDataBean;
import com.pribevia.work.benefitlife.override.base.BaseActivity;
import com.pribevia.work.benefitlife.override.callback.Callback;
import com.pribevia.work.benefitlife.override.callback.OnItemListener;
import com.pribevia.work.benefitlife.override.helper.Log;
import com.pribevia.work.benefitlife.override.helper.NetworkHelper;
import com.pribevia.work.benefitlife.override.helper.ResourcesHelper;
import com.pribevia.work.benefitlife.override.helper.SharedHelper;
import com.pribevia.work.benefitlife.override.helper.StatusHandler;
import com.pribevia.work.benefitlife.override.helper.StringHelper;
import com.pribevia.work.benefitlife.override.helper.ViewHelper;
import com.pribevia.work.benefitlife.override.recycler.Adapter;
import com.pribevia.work.benefitlife.override.widget.LoadingDialog;
import com.pribevia.work.benefitlife.override.widget.MultipleTitleBar;
import com.pribevia.work.benefitlife.utils.Config;

import java.util.ArrayList;
import java.util.List;

public class BillHotBuyActivity extends BaseActivity implements OnRefreshLoadMoreListener {
    View root_container;

    MultipleTitleBar mtb_title;
    TextView title_right_name;

    TextView tv_tips;

    SmartRefreshLayout srl_container;
    RecyclerView rv_container;

    TextView tv_submit;

    private Adapter mAdapter;
    /**
     * Handed to BillHotBuyAdapter as its data, so changes made here followed by
     * notifyDataSetChanged are what the list shows; item positions index into it.
     */
    private final List<HotGoodsBean> mData = new ArrayList<>();

    /**
     * 1-based page number sent to the server; it is advanced before a load-more request and taken
     * back when that request cannot be sent or fails.
     */
    private int mPage;

    /**
     * Top icons for the status toggle in the popup: mUp is shown for goods whose on_line is 0,
     * mDown for all others.
     */
    private Drawable mDown;
    private Drawable mUp;
    private String mId;
    private String mPrice;
    private String mDesc;
    private String mPriceBefore;
    private boolean isSelected;

    @Override
    public int getContentViewId() {
        setStatusColor(Color.TRANSPARENT);
        return R.layout.activity_bill_hot_list;
    }

    @Override
    public void initData() {
        // Pads the root container by three quarters of the status bar height, which keeps content
        // from sitting fully under the transparent status bar; for example, a 96 px status bar
        // gives 72 px.
        ViewHelper.setPadding(root_container, (int) (ViewHelper.getStatusHeight() * 0.75f));
        mtb_title.setLeftImage(R.mipmap.icon_left).setTitle("爆款抢购", ResourcesHelper.getDimension(R.dimen.sp_17), Color.parseColor("#333333"));
        tv_submit.setText("添加爆款抢购");
        tv_tips.setText("暂无爆款抢购数据");

        mDown = getResources().getDrawable(R.mipmap.xiajia);
        mUp = getResources().getDrawable(R.mipmap.shangjia);
        // setCompoundDrawables, used in showOptionWindow, draws a drawable only within its bounds,
        // so the bounds are set once here to the intrinsic size.
        mDown.setBounds(0, 0, mDown.getIntrinsicWidth(), mDown.getIntrinsicHeight());
        mUp.setBounds(0, 0, mUp.getIntrinsicWidth(), mUp.getIntrinsicHeight());

        srl_container.setEnableRefresh(true);
        srl_container.setEnableLoadMore(true);
        // The activity handles both gestures; onRefresh and onLoadMore differ only in how they set
        // mPage before querying.
        srl_container.setOnRefreshListener(this);
        srl_container.setOnLoadMoreListener(this);

        rv_container.setLayoutManager(new LinearLayoutManager(mContext));
        rv_container.setAdapter(mAdapter = new BillHotBuyAdapter(mContext, mData));
        mAdapter.setOnItemListener(new OnItemListener.SimpleOnItemListener() {
            @Override
            public void onItemClick(View view, int position) {
                super.onItemClick(view, position);
                try {
                    final HotGoodsBean bean = mData.get(position);
                    switch (view.getId()) {
                        default: {
                            showOptionWindow(bean);
                            break;
                        }
                    }
                } catch (Throwable e) {
                    Log.e(e.toString());
                }
            }
        });

        // Initial load of page 1; tv_tips and onNewIntent reuse the same path to reload.
        onRefresh(srl_container);
    }

    /**
     * Target of the debouncing click listeners that the view binder attaches to tv_submit and
     * tv_tips.
     */
    public void onClick(View v) {
        try {
            switch (v.getId()) {
                case R.id.tv_submit: {
                    Intent intent = new Intent();
                    intent.setClass(mContext, BillHotBuyAddActivity.class);
                    intent.putExtra("from", BillHotBuyActivity.class.getCanonicalName());
                    startActivityForResult(intent, 1000);
                    break;
                }
                case R.id.tv_tips: {
                    // tv_tips doubles as a retry: tapping it reloads page 1.
                    onRefresh(srl_container);
                    break;
                }
            }
        } catch (Throwable e) {
            Log.e(e.toString());
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        mPage = 1;
        queryBillInfo();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page is advanced before the request; queryBillInfo takes it back if no request can
        // be sent or the request fails.
        mPage++;
        queryBillInfo();
    }

    @Override
    public LoadingDialog dismissDialog() {
        // Request callbacks end here, so this override stops both indicators and updates the list
        // visibility whatever the outcome.
        finishRefreshHandler();
        return super.dismissDialog();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        try {
            super.onNewIntent(intent);
            // Reloads page 1 only once the refresh layout has been bound.
            if (null != srl_container) {
                onRefresh(srl_container);
            }
        } catch (Throwable e) {
            Log.e(e.toString());
        }
    }

    private void finishRefreshHandler() {
        try {
            if (null != srl_container) {
                srl_container.finishRefresh();
                srl_container.finishLoadMore();
                // An empty mData hides the whole refresh layout; for example, after page 1 returns
                // no items, the list area stays gone until a later reload brings data.
                if (mData.isEmpty()) {
                    srl_container.setVisibility(View.GONE);
                } else {
                    srl_container.setVisibility(View.VISIBLE);
                }
            }
        } catch (Throwable e) {
            Log.e(e.toString());
        }
    }

    private void updateBillInfo(BillListRespBean message) {
        try {
            // Page 1 replaces the list and later pages append. A null message, data or list, or an
            // empty list, adds nothing, so a page 1 like that leaves the list empty. For example,
            // refreshing clears the 20 shown items and then adds whatever page 1 returns.
            if (1 == mPage) {
                mData.clear();
            }
            final BillListDataBean data;
            final List<HotGoodsBean> archive;
            if (null != message && null != (data = message.data)) {
                if (null != (archive = data.list)) {
                    if (!archive.isEmpty()) {
                        mData.addAll(archive);
                    }
                }
            }
            // The adapter is notified even when nothing was added, so a cleared page 1 is drawn as
            // empty.
            if (null != mAdapter) {
                mAdapter.notifyDataSetChanged();
            }
        } catch (Throwable e) {
            Log.e(e.toString());
        }
    }

    /**
     * Builds and shows a popup of actions for one item; the popup is created anew for each click
     * and its listener captures this bean. Any exception during setup is logged and no popup
     * appears.
     */
    private void showOptionWindow(final HotGoodsBean bean) {
        try {
            final View optionView = View.inflate(mContext, R.layout.layout_share_no, null);
            // -1 is MATCH_PARENT for both width and height, so the popup fills the window.
            final PopupWindow popupWindow = new PopupWindow(optionView, -1, -1);
            final TextView tvPyq = optionView.findViewById(R.id.tv_pyq);
            final TextView tvWx = optionView.findViewById(R.id.tv_wx);
            final TextView tvTs = optionView.findViewById(R.id.tv_ts);
            final TextView tvYulan = optionView.findViewById(R.id.tv_yulan);
            final TextView tvJia2 = optionView.findViewById(R.id.tv_jia2);
            final TextView tvQrcode = optionView.findViewById(R.id.tv_qrcode);
            final TextView tvTemplate = optionView.findViewById(R.id.tv_template);
            final TextView tvTemplate3 = optionView.findViewById(R.id.tv_template3);
            final TextView tvData = optionView.findViewById(R.id.tv_data);
            final RelativeLayout rlView = optionView.findViewById(R.id.rl_view);
            final LinearLayout llBottom = optionView.findViewById(R.id.ll_bottom);
            // Only the share, status toggle and QR code actions stay visible; tvTs is INVISIBLE
            // rather than GONE, so it still takes up its space.
            tvJia2.setVisibility(View.VISIBLE);
            tvYulan.setVisibility(View.GONE);
            tvTemplate.setVisibility(View.GONE);
            tvTemplate3.setVisibility(View.GONE);
            tvTs.setVisibility(View.INVISIBLE);
            llBottom.setVisibility(View.GONE);
            // on_line is compared through its string form here but as a number in the listener;
            // both treat 0 as off-line, for which this label and the mUp icon are shown.
            if (TextUtils.equals("0", String.valueOf(bean.on_line))) {
                tvJia2.setText("上架");
                tvJia2.setCompoundDrawables(null, mUp, null, null);
            } else {
                tvJia2.setText("下架");
                tvJia2.setCompoundDrawables(null, mDown, null, null);
            }
            final View.OnClickListener listener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    switch (view.getId()) {
                        case R.id.tv_pyq: {
                            // tv_pyq asks shareToWechat for type 0, a poster image shared as a
                            // picture; tv_wx asks for type 1, share info sent as a mini program
                            // card.
                            shareToWechat(bean.pid, 0);
                            popupWindow.dismiss();
                            break;
                        }
                        case R.id.tv_wx: {
                            shareToWechat(bean.pid, 1);
                            popupWindow.dismiss();
                            break;
                        }
                        case R.id.tv_jia2: {
                            // Offline goods are put online (1), online goods are taken offline (0)
                            int status = 0;
                            if (bean.on_line == 0) {
                                status = 1;
                            }
                            downOrUpSelf(bean.pid, status);
                            break;
                        }
                        case R.id.tv_qrcode: {
                            getQrcode(bean.pid);
                            break;
                        }
                    }
                    // Runs after every click, including those on tvTs, tvYulan, tvData and rlView,
                    // which have no case, so tapping any of these only closes the popup.
                    popupWindow.dismiss();
                }
            };

            tvPyq.setOnClickListener(listener);
            tvWx.setOnClickListener(listener);
            tvTs.setOnClickListener(listener);
            tvYulan.setOnClickListener(listener);
            tvJia2.setOnClickListener(listener);
            tvQrcode.setOnClickListener(listener);
            tvData.setOnClickListener(listener);
            rlView.setOnClickListener(listener);
            // Back closes the popup while it is showing; the popup is made focusable below so that
            // it receives key events.
            optionView.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View optionView, int keyCode, KeyEvent keyEvent) {
                    if (KeyEvent.KEYCODE_BACK == keyCode) {
                        if (popupWindow.isShowing()) {
                            popupWindow.dismiss();
                            return true;
                        }
                    }
                    return false;
                }
            });
            popupWindow.setFocusable(true);
            // 0x20000000 is an ARGB value: black at alpha 0x20, a light dim over the activity.
            popupWindow.setBackgroundDrawable(new ColorDrawable(0x20000000));
            popupWindow.setClippingEnabled(false);

            int navigationBarHeight = 0;
            // With a navigation bar, the y offset from the bottom gravity equals the bar's height,
            // so the popup's bottom edge sits above the bar.
            if (ViewHelper.hasNavigationBar()) {
                navigationBarHeight = ViewHelper.getVirtualHeight();
            }

            popupWindow.showAtLocation(mContext.getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, navigationBarHeight);
        } catch (Throwable e) {
            Log.e(e.toString());
        }
    }

    /**
     * Asks the server for the item's QR code and opens it full screen; without a network only a
     * toast is shown and no dialog is opened, so there is nothing to dismiss.
     */
    private void getQrcode(String pid) {
        try {
            final String data = "/Shopplus/Shareinfo/getXcxErWeiMa";
            if (!NetworkHelper.hasConnected()) {
                Toast.makeText(mContext, StringHelper.getNetworkString(), Toast.LENGTH_SHORT).show();
            } else {
                showsDialog();
                final PostRequest request = OkGo.post(ServerHelperP1.buildServer(data)).tag(mContext)
                    .params("id", Config.ID)
                    .params("token", Config.TOKEN)
                    .params("proId", pid);
                // type 5 is sent here as in shareToWechat; the same ShareRespBean is read, but
                // only erweimaUrl is used.
                RequestHelper.execute(request.params("type", 5), new Callback<ShareRespBean, Throwable>() {
                    @Override
                    public void onSuccessful(ShareRespBean message) {
                        try {
                            // The response is used only when statusCodeHandler returns false;
                            // otherwise nothing is opened and the dialog is simply dismissed.
                            if (false == StatusHandler.statusCodeHandler(mContext, message)) {
                                final ShareBean data;
                                if (null != (data = message.data)) {
                                    final String erweimaUrl = data.erweimaUrl;
                                    if (!TextUtils.isEmpty(erweimaUrl)) {
                                        // The QR image URL is handed to MediaPreviewActivity under
                                        // the "data" extra.
                                        Intent intent = new Intent(mContext, MediaPreviewActivity.class);
                                        intent.putExtra("data", erweimaUrl);
                                        startActivity(intent);
                                    } else {
                                        // The early return below skips the dismissDialog at the
                                        // end, since this branch has already dismissed it.
                                        showToast("请稍后重试");
                                        dismissDialog();
                                        return;
                                    }
                                }
                            }
                        } catch (Throwable e) {
                            Log.e(e.toString());
                        }
                        dismissDialog();
                    }
                    @Override
                    public void onFailure(Throwable throwable) {
                        Log.e(throwable.toString());
                        showToast("请稍后重试");
                        dismissDialog();
                    }
                });
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    private void downOrUpSelf(final String pid, final int status) {
        // Thin wrapper; the request and the reload after it are done in postUpDown.
        postUpDown(pid, status);
    }

    /**
     * Requests the page held in mPage and passes the result to updateBillInfo; the paths through
     * it end in dismissDialog, so the refresh indicators stop.
     */
    private void queryBillInfo() {
        try {
            final String data = "/shopplus/hotgoods/lists";
            if (!NetworkHelper.hasConnected()) {
                // No request is sent, so a page advanced by onLoadMore is taken back; for example,
                // 3 returns to 2 and the next load-more asks for 3 again. Page 1 is never lowered.
                if (mPage > 1) {
                    mPage--;
                }
                showToast(StringHelper.getNetworkString());
                // Called even though no dialog was shown, so that the indicator the gesture
                // started is stopped.
                dismissDialog();
            } else {
                // The blocking dialog appears only while the list is empty, such as on the first
                // load; otherwise the refresh layout's own indicator is the only feedback.
                if (mData.isEmpty()) {
                    showsDialog();
                }
                // Unlike the share and QR requests, which send Config.ID and Config.TOKEN, the
                // list request sends the application's id and token.
                final IntrepidApplication instance = IntrepidApplication.getInstance();
                final PostRequest request = OkGo.post(ServerHelperP1.buildServer(data)).tag(mContext)
                    .params("id", instance.getId())
                    .params("token", instance.getToken());
                // The page is captured so the failure handler can tell whether mPage has changed
                // since this request was sent.
                final int page = mPage;
                RequestHelper.execute(request.params("page", mPage), new Callback<BillListRespBean, Throwable>() {
                    @Override
                    public void onSuccessful(BillListRespBean message) {
                        try {
                            if (false == StatusHandler.statusCodeHandler(mContext, message)) {
                                updateBillInfo(message);
                            }
                        } catch (Throwable e) {
                            Log.e(e.toString());
                        }
                        dismissDialog();
                    }
                    @Override
                    public void onFailure(Throwable throwable) {
                        Log.e(throwable.toString());
                        // Only a failed load-more is rolled back, and only if mPage still holds
                        // that page. For example, if page 3 fails while mPage is still 3, mPage
                        // becomes 2; if a refresh has reset it to 1 in the meantime, it stays 1.
                        if (page > 1 && mPage == page) {
                            mPage--;
                        }
                        dismissDialog();
                    }
                });
            }
        } catch (Throwable e) {
            Log.e(e.toString());
            dismissDialog();
        }
    }

    /**
     * Sends the new on-line status for pid and reloads page 1 when the server accepts it.
     */
    private void postUpDown(final String pid, int status) {
        try {
            final String data = "/shopplus/hotgoods/saveGoodsStatus";
            if (!NetworkHelper.hasConnected()) {
                showToast(StringHelper.getNetworkString());
                dismissDialog();
            } else {
                showsDialog();
                final IntrepidApplication instance = IntrepidApplication.getInstance();
                final PostRequest request = OkGo.post(ServerHelperP1.buildServer(data)).tag(mContext)
                        .params("id", instance.getId())
                        .params("token", instance.getToken())
                        .params("pid", pid);
                RequestHelper.execute(request.params("status", status), new Callback<BaseRespBean, Throwable>() {
                    @Override
                    public void onSuccessful(BaseRespBean message) {
                        boolean reloading = false;
                        try {
                            if (false == StatusHandler.statusCodeHandler(mContext, message)) {
                                showToast(message.msg);
                                onRefresh(srl_container);
                                // The dialog stays open across the reload: queryBillInfo shows no
                                // second dialog while mData has items, and the reload's own
                                // callback dismisses this one.
                                reloading = true;
                            }
                        } catch (Throwable e) {
                            Log.e(e.toString());
                        }
                        if (!reloading) {
                            // Dismissed here only when no reload was started, for example when
                            // statusCodeHandler returned true or showing the toast threw.
                            dismissDialog();
                        }
                    }
                    @Override
                    public void onFailure(Throwable throwable) {
                        Log.e(throwable.toString());
                        dismissDialog();
                    }
                });
            }
        } catch (Throwable e) {
            Log.e(e.toString());
            dismissDialog();
        }
    }

    private void shareToWechat(final String pid, final int type) {
        try {
            final String data;
            // Type 0 uses the poster endpoint and later reads imgUrl; any other type uses the
            // share info endpoint and reads pic, plus title, content, link and path for the mini
            // program card.
            if (type == 0) {
                data = "/Shopplus/Shareinfo/getBusinessPoster";
            } else {
                data = "/Shopplus/Shareinfo/getShareInfo";
            }
            if (!NetworkHelper.hasConnected()) {
                Toast.makeText(mContext, StringHelper.getNetworkString(), Toast.LENGTH_SHORT).show();
            } else {
                showsDialog();
                final PostRequest request = OkGo.post(ServerHelperP1.buildServer(data)).tag(mContext)
                        .params("id", Config.ID)
                        .params("token", Config.TOKEN)
                        .params("proId", pid);
                RequestHelper.execute(request.params("type", 5), new Callback<ShareRespBean, Throwable>() {
                    @Override
                    public void onSuccessful(ShareRespBean message) {
                        try {
                            if (false == StatusHandler.statusCodeHandler(mContext, message)) {
                                final ShareBean data;
                                if (null != (data = message.data)) {
                                    final String imgUrl;
                                    if (type == 0) {
                                        imgUrl = data.imgUrl;
                                    } else {
                                        imgUrl = data.pic;
                                    }
                                    if (!TextUtils.isEmpty(imgUrl)) {
                                        // Glide loads the bitmap asynchronously, and the share
                                        // happens only once it is ready; onResourceReady and
                                        // onLoadFailed each dismiss the dialog.
                                        Glide.with(mContext).load(imgUrl).asBitmap().into(new SimpleTarget<Bitmap>() {
                                            @Override
                                            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                                dismissDialog();
                                                if (type == 0) {
                                                    SharedHelper.shareWXPic(false, resource);
                                                } else {
                                                    SharedHelper.shareMiniProgram(data.title, data.content, resource, data.link, data.path);
                                                }
                                            }
                                            @Override
                                            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                                                super.onLoadFailed(e, errorDrawable);
                                                dismissDialog();
                                            }
                                        });
                                    } else {
                                        showToast("请稍后重试");
                                        dismissDialog();
                                        return;
                                    }
                                }
                            }
                        } catch (Throwable e) {
                            Log.e(e.toString());
                        }
                        // Reached right after the Glide load is started. It is also reached when
                        // statusCodeHandler returned true or data was null.
                        dismissDialog();
                    }
                    @Override
                    public void onFailure(Throwable throwable) {
                        Log.e(throwable.toString());
                        showToast("请稍后重试");
                        dismissDialog();
                    }
                });
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }
}
