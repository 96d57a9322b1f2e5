/*
 * Shows a paged list of BillListBean rows fetched from the server and runs in a mode read from the
 * "from" intent extra. In mode "0", tapping a row opens a popup with share, shelf-state and QR
 * actions, and the bottom button opens GroupAddActivity. In mode "2", tapping marks one row as
 * chosen, and the button returns that row's id, title and original price as the activity result.
 * initData sets up the views and refresh listeners; queryData posts a page request, and
 * updateGroupList merges the reply into mData, the list the adapter draws. Refresh, load-more and
 * onNewIntent share mPage and mData: page 1 replaces the list, and later pages append to it.
 */
package com.pribevia.work.benefitlife.override.activity;

import android.annotation.SuppressLint;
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
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.lzy.okgo.OkGo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.pribevia.work.benefitlife.IntrepidApplication;
import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.override.adapter.GroupAdapter;
import com.pribevia.work.benefitlife.override.api.RequestHelper;
import com.pribevia.work.benefitlife.override.api.ServerHelper;
import com.pribevia.work.benefitlife.override.api.ServerHelperP1;
import com.pribevia.work.benefitlife.override.api.bean.origin.BillListBean;
import com.pribevia.work.benefitlife.override.api.bean.origin.ShareBean;
import com.pribevia.work.benefitlife.override.api.bean.resp.BillListRespBean;
import com.pribevia.work.benefitlife.override.api.bean.resp.ShareRespBean;
import com.pribevia.work.benefitlife.override.api.bean.resp.UpDownRespBean;
import com.pribevia.work.benefitlife.override.api.bean.wrapper.BillListDataBean;
import com.pribevia.work.benefitlife.override.base.BaseActivity;
import com.pribevia.work.benefitlife.override.callback.Callback;
import com.pribevia.work.benefitlife.override.callback.OnItemListener;
import com.pribevia.work.benefitlife.override.handler.StringHandler;
import com.pribevia.work.benefitlife.override.helper.IntentHelper;
import com.pribevia.work.benefitlife.override.helper.Log;
import com.pribevia.work.benefitlife.override.helper.NetworkHelper;
import com.pribevia.work.benefitlife.override.helper.ResourcesHelper;
import com.pribevia.work.benefitlife.override.helper.SharedHelper;
import com.pribevia.work.benefitlife.override.helper.StatusHandler;
import com.pribevia.work.benefitlife.override.helper.StringHelper;
import com.pribevia.work.benefitlife.override.helper.ViewHelper;
import com.pribevia.work.benefitlife.override.recycler.Adapter;
import com.pribevia.work.benefitlife.override.widget.MultipleTitleBar;
import com.pribevia.work.benefitlife.utils.Config;

import java.util.ArrayList;
import java.util.List;

public class GroupActivity extends BaseActivity {

    MultipleTitleBar mtb_title;
    TextView title_right_name;
    RecyclerView recyclerView;
    TextView tvNoData;
    Button btnAdd;
    SmartRefreshLayout refreshLayout;
    View root_container;

    /**
     * Mode flag from the intent, defaulting to "0"; it picks the list endpoint, what a row tap
     * does and what the bottom button does.
     */
    private String mFrom;
    /**
     * True once a row has been chosen in mode "2". Reloading page 1 resets it, so after a refresh
     * the button asks for a new choice.
     */
    private boolean isSelected;
    private Adapter mAdapter;
    /**
     * The first page is 1. Load-more increments it before querying, while refresh and onNewIntent
     * set it back to 1.
     */
    private int mPage = 1;
    /**
     * This same list instance is handed to GroupAdapter, so it is always changed in place and the
     * adapter notified; it is never reassigned.
     */
    private final List<BillListBean> mData = new ArrayList<>();

    /**
     * Starts as the "id" extra and is overwritten by the chosen row in mode "2"; onViewClicked
     * returns this value.
     */
    private String mId;
    private String mPriceBefore;
    private String mDesc;

    private Drawable mDown; // 下架
    private Drawable mUp; // 上架

    @Override
    public int getContentViewId() {
        setStatusColor(Color.TRANSPARENT);
        return R.layout.activity_group;
    }

    @Override
    public void initData () {
        // Pads the root by three quarters of the status bar height, truncated to int: a 100 px bar
        // gives 75 px, and a 25 px bar gives 18 px (18.75 truncated).
        ViewHelper.setPadding(root_container, (int) (ViewHelper.getStatusHeight() * 0.75F));
        mId = IntentHelper.getValue(getIntent(), "id");
        String title = "拼团";
        // A missing "from" extra falls back to "0".
        mFrom = IntentHelper.getValue(getIntent(), "from", "0");
        if ("2".equals(mFrom)) {
            // 抢购
            title = "选择秒杀商品";
            // Only mode "2" relabels the button; other modes keep the text from the layout.
            btnAdd.setText("确定选择");
        } else {
            // 拼团
            title = "拼团";
        }

        mtb_title.setLeftImage(R.mipmap.icon_left).setTitle(title, ResourcesHelper.getDimension(R.dimen.sp_17), Color.parseColor("#333333"));

        mDown = getResources().getDrawable(R.mipmap.xiajia); // 下架
        mUp = getResources().getDrawable(R.mipmap.shangjia); // 上架
        // setCompoundDrawables draws only within bounds already set on the drawable, so both icons
        // get their intrinsic size here once and are reused by every popup.
        mDown.setBounds(0, 0, mDown.getIntrinsicWidth(), mDown.getIntrinsicHeight());
        mUp.setBounds(0, 0, mUp.getIntrinsicWidth(), mUp.getIntrinsicHeight());
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // GroupAdapter receives mData itself and the mode, so it can tell how to draw rows for
        // either mode.
        recyclerView.setAdapter(mAdapter = new GroupAdapter(mContext, mData));
        ((GroupAdapter) mAdapter).setFrom(mFrom);
        mAdapter.setOnItemListener(new OnItemListener.SimpleOnItemListener() {
            @Override
            public void onItemClick(View v, int position) {
                super.onItemClick(v, position);
                // Any exception from a tap is logged and dropped, for example a position outside
                // mData.
                try {
                    BillListBean bean = mData.get(position);
                    // The switch has only a default case, so every view id inside a row takes the
                    // same path.
                    switch (v.getId()) {
                        default:
                            if ("2".equals(mFrom)) {
                                // 抢购
                                for (BillListBean billListBean : mData) {
                                    billListBean.isChoosed = false;
                                }
                                bean.isChoosed = true;
                                mAdapter.notifyDataSetChanged();
                                isSelected = true;
                                mId = bean.id;
                                mDesc = bean.title;
                                mPriceBefore = bean.orgPrice;
                            } else {
                                // 拼团
                                showOptionWindow(bean);
                            }
                            break;
                    }
                } catch (Throwable throwable) {
                    Log.e(throwable);
                }
            }
        });
        // Both gestures share queryData and differ only in how they move mPage.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                ++mPage;
                queryData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Lifts the no-more-data state that an earlier empty page set, so load-more works
                // again after a refresh.
                refreshlayout.setNoMoreData(false);
                mPage = 1;
                queryData();
            }
        });
        queryData();
    }

    private void queryData() {
        try {
            if (!NetworkHelper.hasConnected()) {
                showToast(StringHelper.getNetworkString());
            } else {
                // The blocking dialog appears only while the list is empty, such as on the first
                // load. Refresh and load-more on a filled list rely on the refresh layout's own
                // indicator.
                if (mData.isEmpty()) {
                    showsDialog();
                }
                String key = "";
                String x = "";
                // Mode "0" appends a query of action=1 to its path, while mode "2" uses its path
                // unchanged since key is empty there. The page number travels as a POST parameter
                // in both modes.
                if ("0".equals(mFrom)) {
                    x = "/HuiLife_Api/MerchantSideA/GroupBuy.php";
                    key = "action";
                    x += "?" + key + "=" + 1;
                } else if ("2".equals(mFrom)) {
                    x = "/HuiLife_Api/MerchantSide/HotSeckillListGB.php";
                    key = "";
                    x += key;
                }
                IntrepidApplication application = IntrepidApplication.getInstance();
                // Credentials come from the application instance here, while the share and QR
                // requests below use Config.ID and Config.TOKEN.
                RequestHelper.execute(OkGo.<BillListRespBean>post(ServerHelper.buildServer(x))
                        .tag(mContext)
                        .params("id", application.getId())
                        .params("token", application.getToken())
                        .params("page", mPage), new Callback<BillListRespBean, Throwable>() {
                    @Override
                    public void onSuccessful(BillListRespBean body) {
                        try {
                            // A false result hands the reply to updateGroupList. Any other result
                            // is treated as no data: the empty text is shown, and both refresh and
                            // load-more are turned off.
                            if (!StatusHandler.statusCodeHandler(mContext, body)) {
                                updateGroupList(body);
                            } else {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                                tvNoData.setVisibility(View.VISIBLE);
                                refreshLayout.setEnableLoadMore(false);
                                refreshLayout.setEnableRefresh(false);
                            }
                        } catch (Throwable throwable) {
                            Log.e(throwable);
                        }
                        // Runs whichever branch ran and after a caught exception, ending the
                        // dialog and the refresh spinner for this reply.
                        dismissDialog();
                        refreshLayout.finishRefresh();
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        Log.e(throwable);
                        dismissDialog();
                        tvNoData.setVisibility(View.VISIBLE);
                        refreshLayout.finishLoadMoreWithNoMoreData();
                        refreshLayout.finishRefresh();
                        refreshLayout.setEnableLoadMore(false);
                        refreshLayout.setEnableRefresh(false);
                    }
                });
            }
        } catch (Throwable throwable) {
            Log.e(throwable);
            dismissDialog();
        }
    }

    /**
     * Page 1 replaces mData and clears the choice, while later pages append. For example, after
     * two pages of 10 rows, a refresh returning 3 rows leaves exactly those 3 rows with isSelected
     * false.
     */
    private void updateGroupList(BillListRespBean body) {
        try {
            if (1 == mPage) {
                mData.clear();
                isSelected = false;
            }
            // With a null body or null data nothing is added and the controls stay as they were.
            // The page-1 clear above has still happened, and the adapter is still notified below.
            if (null != body) {
                BillListDataBean data = body.data;
                if (null != data) {
                    List<BillListBean> items = data.items;
                    // A page with rows ends load-more normally. An empty or missing items list
                    // marks no more data, so paging stops at the first empty page rather than at a
                    // short one.
                    if (null != items && !items.isEmpty()) {
                        mData.addAll(items);
                        refreshLayout.finishLoadMore();
                    } else {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                    // The empty state is judged on the merged list, not on this page. An empty
                    // page 3 after 20 rows keeps the rows visible and both gestures enabled.
                    if (mData.isEmpty()) {
                        tvNoData.setVisibility(View.VISIBLE);
                        refreshLayout.setEnableLoadMore(false);
                        refreshLayout.setEnableRefresh(false);
                    } else {
                        tvNoData.setVisibility(View.GONE);
                        refreshLayout.setEnableLoadMore(true);
                        refreshLayout.setEnableRefresh(true);
                    }
                }
            }
            if (null != mAdapter) {
                mAdapter.notifyDataSetChanged();
            }
        } catch (Throwable throwable) {
            Log.e(throwable);
        }
    }

    private void showExtendWindow(BillListBean bean) {
        try {
            @SuppressLint("InflateParams") View view = View.inflate(mContext, R.layout.layout_option, null);
            final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            TextView tvFirst = view.findViewById(R.id.tv_one);
            TextView tvSecond = view.findViewById(R.id.tv_two);
            TextView tvThr = view.findViewById(R.id.tv_thr);
            TextView tvBack = view.findViewById(R.id.tv_back);
            View viewOne = view.findViewById(R.id.view_one);
            View viewTwo = view.findViewById(R.id.view_two);
            RelativeLayout rlView = view.findViewById(R.id.rl_view);

            tvFirst.setVisibility(View.GONE);
            viewOne.setVisibility(View.GONE);
            tvSecond.setVisibility(View.GONE);
            viewTwo.setVisibility(View.GONE);

            tvThr.setText(TextUtils.equals("0", bean.upState) ? "上架" : "下架");

            View.OnClickListener clickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.tv_thr:
                            downOrUpSelf(bean.id, bean.proId, bean.upState);
                            break;
                    }
                    popupWindow.dismiss();
                }
            };

            tvFirst.setOnClickListener(clickListener);
            tvSecond.setOnClickListener(clickListener);
            tvThr.setOnClickListener(clickListener);
            tvBack.setOnClickListener(clickListener);
            rlView.setOnClickListener(clickListener);

            view.setOnKeyListener(new View.OnKeyListener()
            {
                public boolean onKey(View v, int keyCode, KeyEvent event)
                {
                    if (KeyEvent.KEYCODE_BACK == keyCode && popupWindow.isShowing())
                    {
                        popupWindow.dismiss();
                        return true;
                    }
                    return false;
                }
            });
            popupWindow.setFocusable(true);
            popupWindow.setBackgroundDrawable(new ColorDrawable(0x66000000));

            popupWindow.setClippingEnabled(false);
            popupWindow.showAtLocation(mContext.getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, ViewHelper.hasNavigationBar() ? ViewHelper.getVirtualHeight() : 0);
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * Builds a full-screen popup from layout_share_no and shows it over the window's decor view.
     * Four rows start actions: the two share rows, the shelf toggle tv_jia2 and the QR row. Every
     * other wired view, including the backdrop rl_view, only closes the popup, because each click
     * ends with dismiss.
     */
    private void showOptionWindow(BillListBean bean) {
        try {
            @SuppressLint("InflateParams") View view = View.inflate(mContext, R.layout.layout_share_no, null);
            final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            TextView tvPyq = view.findViewById(R.id.tv_pyq);
            TextView tvWx = view.findViewById(R.id.tv_wx);
            TextView tvTs = view.findViewById(R.id.tv_ts);
            TextView tvYulan = view.findViewById(R.id.tv_yulan);
            TextView tvJia2 = view.findViewById(R.id.tv_jia2);
            TextView tvQrcode = view.findViewById(R.id.tv_qrcode);
            TextView tvTemplate = view.findViewById(R.id.tv_template);
            TextView tvTemplate3 = view.findViewById(R.id.tv_template3);
            TextView tvData = view.findViewById(R.id.tv_data);
            RelativeLayout rlView = view.findViewById(R.id.rl_view);
            LinearLayout llBottom = view.findViewById(R.id.ll_bottom);

            View.OnClickListener clickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.tv_pyq:
                            // A non-empty wechatMoments text is shown as a toast in place of
                            // sharing, so only an empty one lets the share run. Type 0 requests a
                            // poster image.
                            if (StringHandler.isEmpty(bean.wechatMoments)) {
                                shareToWechat(bean.proId, 0);
                                popupWindow.dismiss();
                            } else {
                                showToast(bean.wechatMoments);
                            }
                            break;
                        case R.id.tv_wx:
                            // Same rule using getFriends(); type 1 requests share info with a link
                            // and path.
                            String friends = bean.getFriends();
                            if (StringHandler.isEmpty(friends)) {
                                shareToWechat(bean.proId, 1);
                                popupWindow.dismiss();
                            } else {
                                showToast(friends);
                            }
                            break;
                        case R.id.tv_jia2:
                            // Sends the row's current upState; the reply's upState updates the
                            // row, so the label is correct the next time this popup opens.
                            downOrUpSelf(bean.id, bean.proId, bean.upState);
                            break;
                        case R.id.tv_qrcode:
                            // A non-empty qrCode text is shown as a toast; only an empty one
                            // requests the QR image.
                            if (StringHandler.isEmpty(bean.qrCode)) {
                                getQrcode(bean.proId);
                            } else {
                                showToast(bean.qrCode);
                            }
                            break;
                        default:
                            break;
                    }
                    popupWindow.dismiss();
                }
            };

            tvPyq.setOnClickListener(clickListener);
            tvWx.setOnClickListener(clickListener);
            tvTs.setOnClickListener(clickListener);
            tvYulan.setOnClickListener(clickListener);
            tvJia2.setOnClickListener(clickListener);
            tvQrcode.setOnClickListener(clickListener);
            tvData.setOnClickListener(clickListener);
            rlView.setOnClickListener(clickListener);


            // tvTs is made INVISIBLE rather than GONE, so it keeps its slot in the row while the
            // other hidden views collapse.
            tvJia2.setVisibility(View.VISIBLE);
            tvYulan.setVisibility(View.GONE);
            tvTemplate.setVisibility(View.GONE);
            tvTemplate3.setVisibility(View.GONE);
            tvTs.setVisibility(View.INVISIBLE);
            llBottom.setVisibility(View.GONE);

            // An upState of "0" gets the 上架 label with the mUp icon. Any other value gets the 下架
            // label with mDown, and so does a null one, since String.valueOf turns it into "null".
            if (TextUtils.equals("0", String.valueOf(bean.upState))) {
                tvJia2.setText("上架");
                tvJia2.setCompoundDrawables(null, mUp, null, null);
            } else {
                tvJia2.setText("下架");
                tvJia2.setCompoundDrawables(null, mDown, null, null);
            }

            // The back key closes the popup before it reaches the activity. The popup is made
            // focusable below so that its view can receive key events.
            view.setOnKeyListener(new View.OnKeyListener()
            {
                public boolean onKey(View v, int keyCode, KeyEvent event)
                {
                    if (KeyEvent.KEYCODE_BACK == keyCode && popupWindow.isShowing())
                    {
                        popupWindow.dismiss();
                        return true;
                    }
                    return false;
                }
            });
            popupWindow.setFocusable(true);
            // The background drawable is ARGB, with alpha 0x20 out of 0xFF, so the rest of the
            // screen shows through lightly darkened.
            popupWindow.setBackgroundDrawable(new ColorDrawable(0x20000000));

            popupWindow.setClippingEnabled(false);
            // With clipping off the popup may extend past the screen edge. It is raised by the
            // virtual bar height when ViewHelper reports such a bar, and sits at 0 otherwise.
            popupWindow.showAtLocation(mContext.getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, ViewHelper.hasNavigationBar() ? ViewHelper.getVirtualHeight() : 0);
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * Requests an image URL for proId with type 6 from the ServerHelperP1 host and opens
     * MediaPreviewActivity with it under the "data" extra.
     */
    private void getQrcode(String proId) {
        try {
            if (!NetworkHelper.hasConnected()) {
                Toast.makeText(mContext, StringHelper.getNetworkString(), Toast.LENGTH_SHORT).show();
            } else {
                showsDialog();
                RequestHelper.execute(OkGo.<ShareRespBean>post(ServerHelperP1.buildServer("/Shopplus/Shareinfo/getXcxErWeiMa"))
                        .tag(mContext).params("id", Config.ID).params("token", Config.TOKEN).params("proId", proId)
                        .params("type", 6), new Callback<ShareRespBean, Throwable>() {

                    @Override
                    public void onSuccessful(ShareRespBean body) {
                        try {
                            if (!StatusHandler.statusCodeHandler(mContext, body)) {
                                ShareBean shareBean = body.data;
                                // A usable reply with null data does nothing except dismiss the
                                // dialog at the end.
                                if (null != shareBean) {
                                    String imgUrl = shareBean.erweimaUrl;
                                    // An empty URL shows a toast and returns early, so it
                                    // dismisses the dialog itself here.
                                    if (TextUtils.isEmpty(imgUrl)) {
                                        showToast("请稍后重试");
                                        dismissDialog();
                                        return;
                                    }
                                    Intent intent = new Intent(mContext, MediaPreviewActivity.class);
                                    intent.putExtra("data", imgUrl);
                                    startActivity(intent);
                                }
                            }
                        } catch (Throwable throwable) {
                            Log.e(throwable);
                        }
                        dismissDialog();
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        Log.e(throwable);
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
     * Posts the row's id as grpBuyId together with its proId and current state. On a usable reply
     * it copies state, stateCode and upState from the returned bean into the matching row, passes
     * the bean to rebuild, and redraws only that row.
     */
    private void downOrUpSelf(final String id, String proId, String state) {
        try {
            if (!NetworkHelper.hasConnected()) {
                showToast(StringHelper.getNetworkString());
                // The offline check comes before showsDialog, so the dismiss here runs with no
                // dialog shown by this call.
                dismissDialog();
            } else {
                showsDialog();
                IntrepidApplication application = IntrepidApplication.getInstance();
                RequestHelper.execute(OkGo.<UpDownRespBean>post(ServerHelper.buildServer("/HuiLife_Api/MerchantSideA/GroupBuy.php?action=3"))
                        .tag(mContext).params("id", application.getId()).params("token", application.getToken()).params("grpBuyId", id).params("proId", proId).params("state", state),
                        new Callback<UpDownRespBean, Throwable>() {
                            @Override
                            public void onSuccessful(UpDownRespBean body) {
                                try {
                                    if (!StatusHandler.statusCodeHandler(mContext, body)) {
                                        // Rows are matched by id with StringHandler.equals, and
                                        // the loop stops at the first match whether or not the
                                        // reply carried data. If no row matches, nothing changes.
                                        for (int i = 0; i < mData.size(); i++) {
                                            BillListBean bean = mData.get(i);
                                            if (null != bean && StringHandler.equals(id, bean.id)) {
                                                BillListBean b = body.data;
                                                if (null != b) {
                                                    bean.state = b.state;
                                                    bean.stateCode = b.stateCode;
                                                    bean.upState = b.upState;
                                                    bean.rebuild(b);
                                                    mAdapter.notifyItemChanged(i);
                                                }
                                                break;
                                            }
                                        }
                                    }
                                } catch (Throwable throwable) {
                                    Log.e(throwable);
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
            Log.e(e);
            dismissDialog();
        }
    }

    /**
     * Type 0 fetches a poster from one endpoint and uses its imgUrl. Any other type fetches share
     * info from another endpoint and uses pic plus title, content, link and path. The image is
     * then loaded as a Bitmap and handed to SharedHelper.
     */
    private void shareToWechat(final String proId, final int type) {
        try {
            if (!NetworkHelper.hasConnected()) {
                Toast.makeText(mContext, StringHelper.getNetworkString(), Toast.LENGTH_SHORT).show();
            } else {
                showsDialog();
                RequestHelper.execute(OkGo.<ShareRespBean>post(ServerHelperP1.buildServer(type == 0 ? "/Shopplus/Shareinfo/getBusinessPoster" : "/Shopplus/Shareinfo/getShareInfo"))
                        .tag(mContext).params("id", Config.ID).params("token", Config.TOKEN).params("proId", proId)
                        .params("type", 6), new Callback<ShareRespBean, Throwable>() {

                    @Override
                    public void onSuccessful(ShareRespBean body) {
                        try {
                            if (!StatusHandler.statusCodeHandler(mContext, body)) {
                                final ShareBean shareBean = body.data;
                                if (null != shareBean) {
                                    // Picks the image field by type: with type 0 an empty imgUrl
                                    // ends in the toast below even if pic is set.
                                    String imgUrl = type == 0 ? shareBean.imgUrl : shareBean.pic;
                                    if (TextUtils.isEmpty(imgUrl)) {
                                        showToast("请稍后重试");
                                        dismissDialog();
                                        return;
                                    }
                                    // The load is asynchronous: these callbacks run after
                                    // onSuccessful has already reached its final dismissDialog
                                    // call, and each callback dismisses again.
                                    Glide.with(mContext).load(imgUrl).asBitmap().into(new SimpleTarget<Bitmap>() {
                                        @Override
                                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                            dismissDialog();
                                            if (type == 0) {
                                                SharedHelper.shareWXPic(false, resource);
                                            } else {
                                                SharedHelper.shareMiniProgram(shareBean.title, shareBean.content, resource, shareBean.link, shareBean.path);
                                            }
                                        }

                                        @Override
                                        public void onLoadFailed(Exception e, Drawable errorDrawable) {
                                            super.onLoadFailed(e, errorDrawable);
                                            dismissDialog();
                                        }
                                    });
                                }
                            }
                        } catch (Throwable throwable) {
                            Log.e(throwable);
                        }
                        dismissDialog();
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        Log.e(throwable);
                        showToast("请稍后重试");
                        dismissDialog();
                    }
                });
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.btn_add:
                if ("0".equals(mFrom)) {
                    // 拼团
                    startActivity(new Intent(this, GroupAddActivity.class));
                } else if ("2".equals(mFrom)) {
                    // 抢购
                    if (isSelected) {
                        // Reuses the launching intent, so its other extras travel back with the
                        // result; "id" is overwritten with the chosen row's id.
                        Intent intent = getIntent();
                        intent.putExtra("id", mId);
                        intent.putExtra("name", mDesc);
                        intent.putExtra("priceBefore", mPriceBefore);
                        setResult(RESULT_OK, intent);
                        finish();
                    } else {
                        // With nothing chosen, the toast tells an empty list apart from a list
                        // where no row was tapped.
                        if (mData.isEmpty()) {
                            showToast("当前无可用的秒杀商品");
                        } else {
                            showToast("请选择一个秒杀商品");
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        mPage = 1;
        queryData();
    }
}
