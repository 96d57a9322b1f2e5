/*
 * Shows a paged, pull-to-refresh list of coupons whose behaviour depends on the "from" extra. Mode
 * "0" lists coupons with an option sheet per item, mode "1" loads the extension list, and mode "2"
 * lets the user pick one coupon and returns it to the caller. initData reads the mode, builds the
 * adapter over the shared mList and starts the first queryData; queryData routes to one of two
 * loaders that fill mList page by page using mPage. The sheets start POST requests through
 * RequestHelper, each behind a network check and a blocking dialog, and the two that change a
 * record reset mPage to 1 and reload.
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
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.override.adapter.CouponAdapter;
import com.pribevia.work.benefitlife.override.api.RequestHelper;
import com.pribevia.work.benefitlife.override.api.ServerHelperP1;
import com.pribevia.work.benefitlife.override.api.bean.base.BaseRespBean;
import com.pribevia.work.benefitlife.override.api.bean.origin.CouponBean;
import com.pribevia.work.benefitlife.override.api.bean.origin.ShareBean;
import com.pribevia.work.benefitlife.override.api.bean.origin.UserInfoBean;
import com.pribevia.work.benefitlife.override.api.bean.resp.CouponRespBean;
import com.pribevia.work.benefitlife.override.api.bean.resp.ShareRespBean;
import com.pribevia.work.benefitlife.override.api.bean.resp.UserInfoRespBean;
import com.pribevia.work.benefitlife.override.base.BaseActivity;
import com.pribevia.work.benefitlife.override.callback.Callback;
import com.pribevia.work.benefitlife.override.handler.StringHandler;
import com.pribevia.work.benefitlife.override.helper.IntentHelper;
import com.pribevia.work.benefitlife.override.helper.Log;
import com.pribevia.work.benefitlife.override.helper.NetworkHelper;
import com.pribevia.work.benefitlife.override.helper.ResourcesHelper;
import com.pribevia.work.benefitlife.override.helper.SharedHelper;
import com.pribevia.work.benefitlife.override.helper.StatusHandler;
import com.pribevia.work.benefitlife.override.helper.StringHelper;
import com.pribevia.work.benefitlife.override.helper.ViewHelper;
import com.pribevia.work.benefitlife.override.widget.MultipleTitleBar;
import com.pribevia.work.benefitlife.utils.Config;

import java.util.ArrayList;
import java.util.List;

public class CouponActivity extends BaseActivity {

    /**
     * Set by onRefresh. While it is true, page-1 loads do not open the blocking dialog, and the
     * refresh header shows progress instead.
     */
    private boolean isRefresh;
    /**
     * mFrom is the mode taken from the launch intent. mId, mDesc and mPrice hold the coupon picked
     * in mode "2" and are sent back by onViewClicked; mId starts with the "id" extra.
     */
    private String mFrom, mId, mDesc, mPrice;
    /**
     * Becomes true on the first valid pick in mode "2". onViewClicked returns a result only once
     * it is set.
     */
    private boolean isSelected;

    @Override
    public int getContentViewId() {
        // Makes the status bar transparent; initData makes up for this by padding root_container
        // at the top.
        setStatusColor(Color.TRANSPARENT);
        return R.layout.activity_coupon;
    }

    /**
     * Left package-private so CouponActivity$$ViewBinder can assign these views; its unbinder
     * nulls them again.
     */
    View root_container;
    MultipleTitleBar mtb_title;
    TextView title_right_name;
    RecyclerView recyclerView;
    TextView tvNoData;
    Button btnAdd;
    SmartRefreshLayout refreshLayout;
    /**
     * Backing list shared with mAdapter. The loaders clear it on page 1 and append later pages
     * before notifying the adapter, and item taps index into it by position.
     */
    private List<CouponBean> mList = new ArrayList<>();
    private CouponAdapter mAdapter;
    /**
     * 1-based page number sent to the server. onLoadMore increments it, refresh and record changes
     * reset it to 1, and an offline load rolls it back by one.
     */
    private int mPage = 1;

    @Override
    public void initData() {
        // The padding is three quarters of the status bar height, truncated. Example: a 75 px bar
        // gives 75 * 1.5 / 2 = 56.25, so 56 px.
        ViewHelper.setPadding(root_container, (int) (ViewHelper.getStatusHeight() * 1.5f / 2));
        mtb_title.setLeftImage(R.mipmap.icon_left)
                .setTitle("买单代金券", ResourcesHelper.getDimension(R.dimen.sp_17), Color.parseColor("#333333"));

        // "0" is passed as the fallback for the mode. Only "0", "1" and "2" get behaviour in
        // queryData, item taps and onViewClicked.
        mFrom = IntentHelper.getValue(getIntent(), "from", "0");
        mId = IntentHelper.getValue(getIntent(), "id", "");
        // In pick mode the bottom button is relabelled, and onViewClicked treats it as confirming
        // the selection.
        if ("2".equals(mFrom)) {
            btnAdd.setText("确定");
        }

        mDown = getResources().getDrawable(R.mipmap.xiajia);
        mUp = getResources().getDrawable(R.mipmap.shangjia);
        // setCompoundDrawables draws nothing for a drawable without bounds. Both icons are sized
        // here once, at their intrinsic size, and every option sheet reuses them.
        mDown.setBounds(0, 0, mDown.getIntrinsicWidth(), mDown.getIntrinsicHeight());
        mUp.setBounds(0, 0, mUp.getIntrinsicWidth(), mUp.getIntrinsicHeight());

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setNestedScrollingEnabled(false);
        // The adapter reads mList directly, so the loaders only change the list and then call
        // notifyDataSetChanged.
        mAdapter = new CouponAdapter(R.layout.item_coupon, mList, mFrom);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                try {
                    // Mode "1" opens the extension screen for the tapped record, passing its
                    // extenId with from 0.
                    if ("1".equals(mFrom)) {
                        startActivity(new Intent(mContext, HUICardExtendActivity.class).putExtra("from", 0)
                                .putExtra("extendId", mList.get(position).extenId));
                    } else if ("2".equals(mFrom)) {
                        CouponBean bean = mList.get(position);
                        if (position < mList.size()) {
                            // Single choice: an item whose isExtConupon is 1 cannot be picked.
                            // Otherwise every item is unmarked and the tapped one marked, and its
                            // couponId, echoDisplay and price are kept for onViewClicked.
                            if (null != bean && 1 != bean.isExtConupon) {
                                for (CouponBean couponBean : mList) {
                                    couponBean.isChoosed = false;
                                }
                                bean.isChoosed = true;
                                mAdapter.notifyDataSetChanged();
                                isSelected = true;
                                mId = bean.couponId;
                                mDesc = bean.echoDisplay;
                                mPrice = bean.price;
                            }
                        }
                    } else {
                        // Reached for every mode except "1" and "2"; with mode "0" it opens the
                        // option sheet for the tapped coupon.
                        if (position < mList.size() && mList.get(position) != null) {
                            if ("0".equals(mFrom)) {
                                showOptionWindow(mList.get(position));
                            } else if ("1".equals(mFrom)) {
                                showExtendWindow(mList.get(position));
                            }
                        }
                    }
                } catch (Throwable e) {
                    // An error while handling a tap is logged and the tap is ignored.
                    Log.e(e.toString());
                }
            }
        });
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page advances before the request. An offline load steps it back; a failed
                // or empty load does not.
                mPage++;
                // mPage is now above 1, so the loader appends the reply instead of replacing the
                // list.
                queryData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Marks the load as pull-driven so that no blocking dialog opens on page 1.
                isRefresh = true;
                // Clears the no-more-data footer left by an earlier empty page; without this,
                // load-more would stay finished after the refresh.
                refreshlayout.setNoMoreData(false);
                // Page 1 makes the loader clear mList before adding the reply.
                mPage = 1;
                queryData();
            }
        });
        // First load on opening the screen. mPage is 1 and isRefresh is false, so the blocking
        // dialog shows.
        queryData();
    }

    /**
     * Bottom sheet for one extension record. It reuses the generic option layout, hides the first
     * two entries and their dividers, and leaves a single action that calls stopExtend.
     */
    private void showExtendWindow(final CouponBean bean) {
        try {
            View view = View.inflate(mContext, R.layout.layout_option, null);
            // MATCH_PARENT in both directions makes the sheet full screen, so rl_view behind the
            // entries catches taps outside them.
            final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            TextView tvFirst = view.findViewById(R.id.tv_fir);
            TextView tvSecond = view.findViewById(R.id.tv_sec);
            TextView tvThird = view.findViewById(R.id.tv_thr);
            TextView tvBack = view.findViewById(R.id.tv_back);
            View viewOne = view.findViewById(R.id.view_one);
            View viewTwo = view.findViewById(R.id.view_two);
            RelativeLayout rlView = view.findViewById(R.id.rl_view);

            tvFirst.setVisibility(View.GONE);
            tvSecond.setVisibility(View.GONE);
            viewOne.setVisibility(View.GONE);
            viewTwo.setVisibility(View.GONE);
            tvThird.setText("暂停推广");

            // One listener serves all five views. Only tv_thr sends a request, and every click,
            // including the back entry and rl_view, dismisses the sheet.
            View.OnClickListener listener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.tv_thr:
                            stopExtend(bean.extenId, bean.isExten);
                            break;
                        default:
                            break;
                    }

                    popupWindow.dismiss();
                }
            };
            tvFirst.setOnClickListener(listener);
            tvSecond.setOnClickListener(listener);
            tvThird.setOnClickListener(listener);
            tvBack.setOnClickListener(listener);
            rlView.setOnClickListener(listener);
            // The popup is made focusable below, so key events reach its content view and Back
            // closes the sheet instead of the activity.
            view.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    if (KeyEvent.KEYCODE_BACK == keyCode && popupWindow.isShowing()) {
                        popupWindow.dismiss();
                        return true;
                    } else {
                        return false;
                    }
                }
            });
            popupWindow.setFocusable(true);
            // Lightly tinted translucent black backdrop behind the sheet.
            popupWindow.setBackgroundDrawable(new ColorDrawable(0x20000000));
            // Lets the full-screen window extend beyond the screen bounds instead of being clipped
            // to them.
            popupWindow.setClippingEnabled(false);
            // Anchored at the bottom centre of the decor view. When a navigation bar is present,
            // the y offset is the height from ViewHelper.getVirtualHeight, so the sheet sits above
            // the bar.
            popupWindow.showAtLocation(mContext.getWindow().getDecorView(),
                    Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0,
                    ViewHelper.hasNavigationBar() ? ViewHelper.getVirtualHeight() : 0);
        } catch (Throwable e) {
            Log.e(e.toString());
        }
    }

    /**
     * Top icons for the shelf toggle in showOptionWindow, loaded and sized once in initData.
     */
    private Drawable mDown, mUp;

    /**
     * Bottom sheet of actions for one coupon in mode "0": two share entries, preview, shelf
     * toggle, QR code and display-rack template.
     */
    private void showOptionWindow(final CouponBean bean) {
        try {
            View view = View.inflate(mContext, R.layout.layout_share_no, null);
            final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            TextView tvPyq = view.findViewById(R.id.tv_pyq);
            TextView tvWx = view.findViewById(R.id.tv_wx);
            TextView tvTs = view.findViewById(R.id.tv_ts);
            TextView tvYulan = view.findViewById(R.id.tv_yulan);
            TextView tvJia = view.findViewById(R.id.tv_jia);
            TextView tvQrcode = view.findViewById(R.id.tv_qrcode);
            TextView tvTemplate = view.findViewById(R.id.tv_template);
            TextView tvData = view.findViewById(R.id.tv_data);
            RelativeLayout rlView = view.findViewById(R.id.rl_view);
            // The template entry is made visible here; the rest of the layout's visibility is left
            // as inflated.
            tvTemplate.setVisibility(View.VISIBLE);

            // State 0 shows the 上架 label with mUp. Any other state shows 下架 with mDown, and
            // downOrUpSelf later sends that same state.
            if (bean.state == 0) {
                tvJia.setText("上架");
                tvJia.setCompoundDrawables(null, mUp, null, null);
            } else {
                tvJia.setText("下架");
                tvJia.setCompoundDrawables(null, mDown, null, null);
            }

            // The shared listener dismisses the sheet after its switch, so every click closes it.
            // That includes clicks that only show a toast and tv_ts and tv_data, which do nothing
            // else.
            View.OnClickListener listener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.tv_ts:
                            break;
                        case R.id.tv_pyq:
                            // A non-empty wechatMoments text is shown as a toast and blocks
                            // sharing; only when it is empty is the type-0 share started. tv_wx
                            // follows the same rule with friendCircle and type 1.
                            if (StringHandler.isEmpty(bean.wechatMoments)) {
                                shareToWechat(bean.couponId, 0);
                                popupWindow.dismiss();
                            } else {
                                showToast(bean.wechatMoments);
                            }
                            break;
                        case R.id.tv_wx:
                            if (StringHandler.isEmpty(bean.friendCircle)) {
                                shareToWechat(bean.couponId, 1);
                                popupWindow.dismiss();
                            } else {
                                showToast(bean.friendCircle);
                            }
                            break;
                        case R.id.tv_yulan:
                            // Fetches the preview link and opens it in PreviewActivity.
                            queryUrl(bean.couponId);
                            break;
                        case R.id.tv_jia:
                            // On success the list reloads from page 1, so the coupon's new state
                            // and label show.
                            downOrUpSelf(bean.couponId, bean.state);
                            break;
                        case R.id.tv_qrcode:
                            // Same rule as sharing: a non-empty qrCode text is shown as a message,
                            // otherwise the code image is requested.
                            if (StringHandler.isEmpty(bean.qrCode)) {
                                getQrcode(bean.couponId);
                            } else {
                                showToast(bean.qrCode);
                            }
                            break;
                        case R.id.tv_template:
                            try {
                                // An empty displayRack opens the template screen with the coupon
                                // id as "data" and type "1", under request code 1000; a non-empty
                                // one is only shown as a toast.
                                if (StringHandler.isEmpty(bean.displayRack)) {
                                    Intent intent = new Intent();
                                    intent.putExtra("data", bean.couponId);
                                    intent.putExtra("type", String.valueOf(1));
                                    intent.setClass(mContext, DisplayRackTemplateActivity.class);
                                    startActivityForResult(intent, 1000);
                                } else {
                                    showToast(bean.displayRack);
                                }
                            } catch (Throwable e) {
                                Log.e(e);
                            }
                            break;
                        default:
                            break;
                    }
                    popupWindow.dismiss();
                }
            };
            tvPyq.setOnClickListener(listener);
            tvWx.setOnClickListener(listener);
            tvTs.setOnClickListener(listener);
            tvYulan.setOnClickListener(listener);
            tvJia.setOnClickListener(listener);
            tvQrcode.setOnClickListener(listener);
            tvTemplate.setOnClickListener(listener);
            tvData.setOnClickListener(listener);
            rlView.setOnClickListener(listener);
            view.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    if (KeyEvent.KEYCODE_BACK == keyCode && popupWindow.isShowing()) {
                        popupWindow.dismiss();
                        return true;
                    } else {
                        return false;
                    }
                }
            });
            popupWindow.setFocusable(true);
            popupWindow.setBackgroundDrawable(new ColorDrawable(0x20000000));
            popupWindow.setClippingEnabled(false);
            popupWindow.showAtLocation(mContext.getWindow().getDecorView(),
                    Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0,
                    ViewHelper.hasNavigationBar() ? ViewHelper.getVirtualHeight() : 0);
        } catch (Throwable e) {
            Log.e(e.toString());
        }
    }

    /**
     * Requests the QR code image for couponId with type 1 and opens its erweimaUrl in
     * MediaPreviewActivity.
     */
    private void getQrcode(String couponId) {
        try {
            // Offline: only a toast. No dialog has been opened, so there is nothing to dismiss.
            if (!NetworkHelper.hasConnected()) {
                Toast.makeText(mContext, StringHelper.getNetworkString(), Toast.LENGTH_SHORT).show();
            } else {
                showsDialog();
                PostRequest request = OkGo.post(ServerHelperP1.buildServer("/Shopplus/Shareinfo/getXcxErWeiMa"))
                        .tag(mContext)
                        .params("id", Config.ID)
                        .params("token", Config.TOKEN)
                        .params("proId", couponId);
                request = (PostRequest) request.params("type", 1);
                RequestHelper.execute(request, new Callback<ShareRespBean, Throwable>() {
                    @Override
                    public void onSuccessful(ShareRespBean bean) {
                        try {
                            // The payload is read only when StatusHandler.statusCodeHandler
                            // returns false. When it returns true, nothing more happens here
                            // except dismissing the dialog.
                            if (!StatusHandler.statusCodeHandler(mContext, bean)) {
                                ShareBean data = bean.data;
                                if (null != data) {
                                    String erweimaUrl = data.erweimaUrl;
                                    if (!TextUtils.isEmpty(erweimaUrl)) {
                                        Intent intent = new Intent();
                                        intent.setClass(mContext, MediaPreviewActivity.class);
                                        intent.putExtra("data", erweimaUrl);
                                        startActivity(intent);
                                    } else {
                                        // The early return skips the dismissDialog at the end of
                                        // the method, so the dialog is closed here instead.
                                        showToast("请稍后重试");
                                        dismissDialog();
                                        return;
                                    }
                                }
                            }
                        } catch (Throwable e) {
                            Log.e(e.toString());
                        }
                        // Placed after the try, so the dialog also closes when data is null or
                        // reading the reply throws.
                        dismissDialog();
                    }

                    // Network failure: logged, a retry message shown and the dialog closed.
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

    /**
     * Changes the extension status of record id, sending the record's current isExten value as
     * isExten. On an accepted reply the list reloads from page 1.
     */
    private void stopExtend(String id, int isExend) {
        try {
            if (!NetworkHelper.hasConnected()) {
                Toast.makeText(mContext, StringHelper.getNetworkString(), Toast.LENGTH_SHORT).show();
            } else {
                showsDialog();
                PostRequest request = OkGo.post(ServerHelperP1.buildServer("/Shopplus/Extencoupon/changeExtenStatus"))
                        .tag(mContext)
                        .params("id", Config.ID)
                        .params("token", Config.TOKEN)
                        .params("extenId", id)
                        .params("isExten", isExend);
                request = (PostRequest) request.params("type", 1);
                RequestHelper.execute(request, new Callback<CouponRespBean, Throwable>() {
                    @Override
                    public void onSuccessful(CouponRespBean bean) {
                        try {
                            // Accepted and rejected replies both show the server's msg; only an
                            // accepted one resets mPage and reloads.
                            if (!StatusHandler.statusCodeHandler(mContext, bean)) {
                                showToast(bean.msg);
                                mPage = 1;
                                queryData();
                            } else {
                                showToast(bean.msg);
                            }
                        } catch (Throwable e) {
                            Log.e(e.toString());
                        }
                        dismissDialog();
                    }

                    // Network failure: logged and the dialog closed, with no message to the user.
                    @Override
                    public void onFailure(Throwable throwable) {
                        Log.e(throwable.toString());
                        dismissDialog();
                    }
                });

            }
        } catch (Throwable e) {
            // The outer catch also closes the dialog, since it may already be open when building
            // or sending the request throws.
            Log.e(e.toString());
            dismissDialog();
        }
    }

    /**
     * Fetches the jump URL for couponId, sent as couonId, and opens it in PreviewActivity with
     * from "3". An empty URL shows a retry message; a null data block shows nothing.
     */
    private void queryUrl(String couponId) {
        try {
            if (!NetworkHelper.hasConnected()) {
                Toast.makeText(mContext, StringHelper.getNetworkString(), Toast.LENGTH_SHORT).show();
            } else {
                showsDialog();
                PostRequest request = OkGo.post(ServerHelperP1.buildServer("/Shopplus/Couponmanager/getJumpUrl"))
                        .tag(mContext)
                        .params("id", Config.ID)
                        .params("token", Config.TOKEN)
                        .params("couonId", couponId);
                RequestHelper.execute(request, new Callback<UserInfoRespBean, Throwable>() {
                    @Override
                    public void onSuccessful(UserInfoRespBean bean) {
                        try {
                            if (!StatusHandler.statusCodeHandler(mContext, bean)) {
                                UserInfoBean data = bean.data;
                                if (null != data) {
                                    String url = data.url;
                                    if (!TextUtils.isEmpty(url)) {
                                        startActivity(new Intent(mContext, PreviewActivity.class)
                                                .putExtra("url", url)
                                                .putExtra("from", "3"));
                                    } else {
                                        showToast("请稍后重试");
                                    }
                                }
                            }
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
     * Modes "0" and "2" share one loader, and "1" uses the other. Any other mFrom loads nothing,
     * so the list stays empty.
     */
    private void queryData() {
        if ("0".equals(mFrom) || "2".equals(mFrom)) {
            queryData4Marketing();
        } else if ("1".equals(mFrom)) {
            queryData4Extend();
        }
    }

    /**
     * Loads page mPage of coupons for mode "0" or "2" into mList, each mode from its own endpoint.
     */
    private void queryData4Marketing() {
        try {
            if (!NetworkHelper.hasConnected()) {
                // Offline: both indicators are closed and the page taken by onLoadMore is rolled
                // back. Example: a load-more to page 3 offline sets mPage back to 2, so the next
                // swipe asks for 3 again; page 1 stays at 1.
                Toast.makeText(mContext, StringHelper.getNetworkString(), Toast.LENGTH_SHORT).show();
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                if (mPage > 1) {
                    mPage -= 1;
                }
            } else {
                // The blocking dialog shows only for a first-page load that is not pull-driven.
                // Later pages rely on the footer's own indicator.
                if (1 == mPage && !isRefresh) {
                    showsDialog();
                }
                // queryData only calls this loader for "0" and "2", so one of the two paths below
                // is always chosen.
                String url = "";
                if ("0".equals(mFrom)) {
                    url = "/Shopplus/Couponmanager/getCouponList";
                } else if ("2".equals(mFrom)) {
                    url = "/Shopplus/Couponmanager/getExtConuponList";
                }
                PostRequest request = OkGo.post(ServerHelperP1.buildServer(url))
                        .tag(mContext)
                        .params("id", Config.ID)
                        .params("token", Config.TOKEN);
                request = (PostRequest) request.params("page", mPage);
                RequestHelper.execute(request, new Callback<CouponRespBean, Throwable>() {
                    @Override
                    public void onSuccessful(CouponRespBean bean) {
                        try {
                            if (!StatusHandler.statusCodeHandler(mContext, bean)) {
                                List<CouponBean> couponDatas = bean.data.couponDatas;
                                // Page 1 replaces the list and later pages append. Example: page 1
                                // with 10 items, then page 2 with 10, gives 20 rows.
                                if (1 == mPage) {
                                    mList.clear();
                                }
                                // A missing or empty page switches the footer to no-more-data and
                                // leaves mList as it was, apart from the page-1 clear above.
                                if (couponDatas == null || couponDatas.isEmpty()) {
                                    refreshLayout.finishLoadMoreWithNoMoreData();
                                } else {
                                    mList.addAll(couponDatas);
                                    refreshLayout.finishLoadMore();
                                }
                                mAdapter.notifyDataSetChanged();
                                // An empty list shows the no-data text and turns off both
                                // gestures. They come back only when a later load, such as one
                                // from onNewIntent or after a record change, finds items.
                                if (mList.isEmpty()) {
                                    tvNoData.setVisibility(View.VISIBLE);
                                    refreshLayout.setEnableLoadMore(false);
                                    refreshLayout.setEnableRefresh(false);
                                } else {
                                    tvNoData.setVisibility(View.GONE);
                                    refreshLayout.setEnableLoadMore(true);
                                    refreshLayout.setEnableRefresh(true);
                                }
                            } else {
                                // Rejected reply: the same no-data state, but mList is not
                                // cleared.
                                refreshLayout.finishLoadMoreWithNoMoreData();
                                refreshLayout.setEnableLoadMore(false);
                                refreshLayout.setEnableRefresh(false);
                                tvNoData.setVisibility(View.VISIBLE);
                            }
                        } catch (Throwable e) {
                            Log.e(e.toString());
                        }
                        // Placed outside the try, so the dialog and refresh header close even when
                        // reading the reply throws.
                        dismissDialog();
                        refreshLayout.finishRefresh();
                    }

                    // Network failure puts the screen into the no-data state with both gestures
                    // off and the footer finished.
                    @Override
                    public void onFailure(Throwable throwable) {
                        Log.e(throwable.toString());
                        dismissDialog();
                        tvNoData.setVisibility(View.VISIBLE);
                        refreshLayout.finishLoadMoreWithNoMoreData();
                        refreshLayout.finishRefresh();
                        refreshLayout.setEnableLoadMore(false);
                        refreshLayout.setEnableRefresh(false);
                    }
                });
            }
        } catch (Throwable e) {
            Log.e(e.toString());
            dismissDialog();
        }
    }

    /**
     * Same flow as queryData4Marketing for mode "1", reading extenDatas from the extension list
     * endpoint.
     */
    private void queryData4Extend() {
        try {
            if (!NetworkHelper.hasConnected()) {
                Toast.makeText(mContext, StringHelper.getNetworkString(), Toast.LENGTH_SHORT).show();
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // Same page rollback as in the marketing loader, pairing with the increment in
                // onLoadMore.
                if (mPage > 1) {
                    mPage -= 1;
                }
            } else {
                if (1 == mPage && !isRefresh) {
                    showsDialog();
                }
                PostRequest request = OkGo.post(ServerHelperP1.buildServer("/Shopplus/Extencoupon/getExtenList"))
                        .tag(mContext)
                        .params("id", Config.ID)
                        .params("token", Config.TOKEN);
                request = (PostRequest) request.params("page", mPage);
                RequestHelper.execute(request, new Callback<CouponRespBean, Throwable>() {
                    @Override
                    public void onSuccessful(CouponRespBean bean) {
                        try {
                            if (!StatusHandler.statusCodeHandler(mContext, bean)) {
                                List<CouponBean> extenDatas = bean.data.extenDatas;
                                // Page 1 replaces the list and later pages append, as in the
                                // marketing loader.
                                if (1 == mPage) {
                                    mList.clear();
                                }
                                if (extenDatas == null || extenDatas.isEmpty()) {
                                    refreshLayout.finishLoadMoreWithNoMoreData();
                                } else {
                                    mList.addAll(extenDatas);
                                    refreshLayout.finishLoadMore();
                                }
                                mAdapter.notifyDataSetChanged();
                                if (mList.isEmpty()) {
                                    tvNoData.setVisibility(View.VISIBLE);
                                    refreshLayout.setEnableLoadMore(false);
                                    refreshLayout.setEnableRefresh(false);
                                } else {
                                    tvNoData.setVisibility(View.GONE);
                                    refreshLayout.setEnableLoadMore(true);
                                    refreshLayout.setEnableRefresh(true);
                                }
                            } else {
                                // As in the marketing loader, a rejected reply here also ends the
                                // load-more footer.
                                refreshLayout.finishLoadMoreWithNoMoreData();
                                tvNoData.setVisibility(View.VISIBLE);
                                refreshLayout.setEnableLoadMore(false);
                                refreshLayout.setEnableRefresh(false);
                            }
                        } catch (Throwable e) {
                            Log.e(e.toString());
                        }
                        // Runs even when reading the reply throws, so the dialog and refresh
                        // header never stay open after a reply.
                        dismissDialog();
                        refreshLayout.finishRefresh();
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        Log.e(throwable.toString());
                        dismissDialog();
                        tvNoData.setVisibility(View.VISIBLE);
                        refreshLayout.finishLoadMoreWithNoMoreData();
                        refreshLayout.finishRefresh();
                        refreshLayout.setEnableLoadMore(false);
                        refreshLayout.setEnableRefresh(false);
                    }
                });
            }
        } catch (Throwable e) {
            Log.e(e.toString());
            dismissDialog();
        }
    }

    /**
     * Sends couonId with its current state as status. On an accepted reply it shows msg and
     * reloads from page 1; a rejected reply shows nothing here.
     */
    private void downOrUpSelf(String couonId, int status) {
        try {
            if (!NetworkHelper.hasConnected()) {
                Toast.makeText(mContext, StringHelper.getNetworkString(), Toast.LENGTH_SHORT).show();
            } else {
                showsDialog();
                PostRequest request = OkGo.post(ServerHelperP1.buildServer("/Shopplus/Couponmanager/lowerShelf"))
                        .tag(mContext)
                        .params("id", Config.ID)
                        .params("token", Config.TOKEN)
                        .params("couonId", couonId);
                request = (PostRequest) request.params("status", status);
                RequestHelper.execute(request, new Callback<BaseRespBean, Throwable>() {
                    @Override
                    public void onSuccessful(BaseRespBean bean) {
                        try {
                            if (!StatusHandler.statusCodeHandler(mContext, bean)) {
                                showToast(bean.msg);
                                mPage = 1;
                                queryData();
                            }
                        } catch (Throwable e) {
                            Log.e(e.toString());
                        }
                        dismissDialog();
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

    /**
     * Click target for btnAdd, wired with a debounced listener by CouponActivity$$ViewBinder. Mode
     * "0" opens the add screen, mode "1" opens the extension screen with from 0, and mode "2"
     * confirms the pick.
     */
    public void onViewClicked(View view) {
        if (view.getId() == R.id.btnAdd) {
            if ("0".equals(mFrom)) {
                startActivity(new Intent(this, CouponAddActivity.class));
            } else if ("1".equals(mFrom)) {
                startActivity(new Intent(this, HUICardExtendActivity.class).putExtra("from", 0));
            } else if ("2".equals(mFrom)) {
                if (isSelected) {
                    // The launching intent itself is returned, so its original extras such as
                    // "from" travel back with the result, and "id" is overwritten with the picked
                    // coupon.
                    Intent intent = getIntent();
                    intent.putExtra("id", mId);
                    intent.putExtra("name", mDesc);
                    intent.putExtra("price", mPrice);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    // With no pick yet, the message tells an empty list apart from a choice not
                    // yet made.
                    if (mList.isEmpty()) {
                        showToast("当前无可用代金券");
                    } else {
                        showToast("请选择代金券");
                    }
                }
            }
        }
    }

    /**
     * Shares a coupon through SharedHelper. Type 0 fetches the business poster and shares the
     * bitmap of its imgUrl; any other type fetches share info and passes the bitmap of pic with
     * title, content, link and path to shareMiniProgram.
     */
    private void shareToWechat(String proId, final int type) {
        try {
            if (!NetworkHelper.hasConnected()) {
                Toast.makeText(mContext, StringHelper.getNetworkString(), Toast.LENGTH_SHORT).show();
            } else {
                showsDialog();
                PostRequest request = OkGo.post(ServerHelperP1.buildServer(0 == type ?
                        "/Shopplus/Shareinfo/getBusinessPoster" : "/Shopplus/Shareinfo/getShareInfo"))
                        .tag(mContext)
                        .params("id", Config.ID)
                        .params("token", Config.TOKEN)
                        .params("proId", proId);
                request = (PostRequest) request.params("type", 1);
                RequestHelper.execute(request, new Callback<ShareRespBean, Throwable>() {
                    @Override
                    public void onSuccessful(ShareRespBean bean) {
                        try {
                            if (!StatusHandler.statusCodeHandler(mContext, bean)) {
                                final ShareBean shareBean = bean.data;
                                if (null != shareBean) {
                                    String imgUrl = 0 == type ? shareBean.imgUrl : shareBean.pic;
                                    if (!TextUtils.isEmpty(imgUrl)) {
                                        // Glide loads the bitmap asynchronously. onResourceReady
                                        // hands it to SharedHelper, and onLoadFailed only closes
                                        // the dialog.
                                        Glide.with(mContext).load(imgUrl).asBitmap()
                                                .into(new SimpleTarget<Bitmap>() {
                                                    @Override
                                                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                                        dismissDialog();
                                                        if (0 == type) {
                                                            SharedHelper.shareWXPic(false, resource);
                                                        } else {
                                                            SharedHelper.shareMiniProgram(shareBean.title, shareBean.content,
                                                                    resource, shareBean.link, shareBean.path);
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
                        // Reached right after the Glide load starts, so the dialog closes before
                        // the image arrives; the Glide callbacks call dismissDialog again.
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

    /**
     * Reloads page 1 when the running activity receives a new intent. setIntent is not called, so
     * getIntent and mFrom keep their values from launch.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        mPage = 1;
        queryData();
    }

}
