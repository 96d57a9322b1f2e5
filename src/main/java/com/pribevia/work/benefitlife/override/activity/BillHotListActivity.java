/*
 * Shows a paged, pull-to-refresh list of flash-sale items and adapts the title, the submit button
 * and item taps to the "from" extra. In mode "0" a tap opens a popup with sharing, shelf toggle,
 * QR code and display template actions. In mode "1" a tap opens the promotion screen, and in mode
 * "2" the user picks one item, which is returned to the caller as the activity result. Every list
 * load goes through onRefresh or onLoadMore, which set mPage before queryBillInfo posts it;
 * updateBillInfo then replaces or appends to mData depending on that page. The overridden
 * dismissDialog also ends the refresh and load-more indicators and hides the list while it has no
 * items.
 */
package com.pribevia.work.benefitlife.override.activity;

import android.app.ActionBar;
import android.app.Activity;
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
import com.pribevia.work.benefitlife.override.adapter.BillHotAdapter;
import com.pribevia.work.benefitlife.override.api.RequestHelper;
import com.pribevia.work.benefitlife.override.api.ServerHelper;
import com.pribevia.work.benefitlife.override.api.ServerHelperP1;
import com.pribevia.work.benefitlife.override.api.bean.origin.BillListBean;
import com.pribevia.work.benefitlife.override.api.bean.origin.ShareBean;
import com.pribevia.work.benefitlife.override.api.bean.resp.BillListRespBean;
import com.pribevia.work.benefitlife.override.api.bean.resp.CouponRespBean;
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
import com.pribevia.work.benefitlife.override.widget.LoadingDialog;
import com.pribevia.work.benefitlife.override.widget.MultipleTitleBar;
import com.pribevia.work.benefitlife.utils.Config;

import java.util.ArrayList;
import java.util.List;

/** 爆款秒杀 - 秒杀列表 */
public class BillHotListActivity extends BaseActivity implements OnRefreshLoadMoreListener{

    /**
     * Page number sent with the list request. onRefresh sets it to 1 and onLoadMore adds one, and
     * updateBillInfo clears mData only when it is 1.
     */
    private int mPage;
    private Adapter mAdapter;
    /**
     * Up and down shelf icons for the option popup's toggle. Their bounds are set in initData
     * because setCompoundDrawables draws a drawable only within its bounds.
     */
    private Drawable mUp,mDown;
    /**
     * Backing list handed to the adapter by reference. It is final and is cleared and refilled in
     * place, so the adapter always sees the current items after a notify call.
     */
    private final List<BillListBean> mData = new ArrayList<>();
    /**
     * Filled by the view binder. These fields are null before binding and after unbind.
     */
    View root_container;
    MultipleTitleBar mtb_title;
    TextView title_right_name, tv_tips;
    SmartRefreshLayout srl_container;
    RecyclerView rv_container;
    TextView tv_submit;
    /**
     * mSelectedId and mId both start as the incoming "id" extra, and mFrom defaults to "0" when
     * the extra is absent. In mode "2", mId, mDesc, mPrice and mPriceBefore are overwritten by the
     * tapped item and returned by onClick.
     */
    private String mSelectedId, mId, mFrom;
    private String mDesc, mPrice, mPriceBefore;
    /**
     * Set to true only when a selectable item is tapped in mode "2". Until then the submit button
     * shows a toast instead of returning a result.
     */
    private boolean isSelected = false;

    @Override
    public int getContentViewId() {
        // Makes the status bar transparent; initData then pads the root so the content sits below
        // it.
        setStatusColor(Color.TRANSPARENT);
        return R.layout.activity_bill_hot_list;
    }

    @Override
    public void initData() {
        // Pads the root by three quarters of the status bar height, e.g. a height of 80 px gives
        // (int) (80 * 0.75F) = 60 px.
        ViewHelper.setPadding(root_container, (int) (ViewHelper.getStatusHeight() * 0.75F));
        mSelectedId = mId = IntentHelper.getValue(getIntent(), "id");
        mFrom = IntentHelper.getValue(getIntent(), "from", "0");
        // Sets the default title, which mode "0" keeps; modes "1" and "2" replace the title and
        // submit text below.
        mtb_title.setLeftImage(R.mipmap.icon_left).
                setTitle("限时抢购", ResourcesHelper.getDimension(R.dimen.sp_17), Color.parseColor("#333333"));
        if ("1".equals(mFrom)){
            mtb_title.setTitle("爆款秒杀推广");
            tv_submit.setText("添加推广秒杀");
        }
        if ("2".equals(mFrom)){
            mtb_title.setTitle("选择爆款秒杀");
            tv_submit.setText("确定");
        }
        mDown = getResources().getDrawable(R.mipmap.xiajia);
        mUp = getResources().getDrawable(R.mipmap.shangjia);
        // Without these bounds, the icons passed to setCompoundDrawables in the option popup would
        // not be drawn.
        mDown.setBounds(0, 0, mDown.getIntrinsicWidth(), mDown.getIntrinsicHeight());
        mUp.setBounds(0, 0, mUp.getIntrinsicWidth(), mUp.getIntrinsicHeight());

        // The activity is both the refresh and the load-more listener, and both callbacks end in
        // queryBillInfo.
        srl_container.setEnableRefresh(true);
        srl_container.setEnableLoadMore(true);
        srl_container.setOnRefreshListener(this);
        srl_container.setOnLoadMoreListener(this);

        rv_container.setLayoutManager(new LinearLayoutManager(mContext));
        rv_container.setAdapter(mAdapter = new BillHotAdapter(mContext, mData));
        ((BillHotAdapter)mAdapter).setFrom(mFrom);
        mAdapter.setOnItemListener(new OnItemListener.SimpleOnItemListener(){
            @Override
            public void onItemClick(View view, int position) {
                super.onItemClick(view, position);
                try{
                    // The position indexes mData directly; a position out of range throws and is
                    // only logged by the catch below.
                    final BillListBean data=mData.get(position);
                    switch (view.getId()){
                        default:
                            if ("1".equals(mFrom)){
                                startActivity(new Intent(mContext, HUICardExtendActivity.class)
                                        .putExtra("from", 2)
                                        .putExtra("extendId", mData.get(position).id));
                            }else if ("2".equals(mFrom)){
                                // Items whose isSelected equals 1 cannot be chosen. For any other
                                // item, every isChoosed flag is cleared first, so at most one item
                                // is marked as chosen.
                                if (1 != data.isSelected) {
                                    // 取消所有选中的状态
                                    for (BillListBean bll : mData) {
                                        bll.isChoosed = false;
                                    }
                                    data.isChoosed = true;
                                    mAdapter.notifyDataSetChanged();
                                    // Remembers the chosen item's id, title, price and original
                                    // price so that the submit button can return them.
                                    isSelected = true;
                                    mId = data.id;
                                    mDesc = data.title;
                                    mPrice = data.price;
                                    mPriceBefore = data.orgPrice;
                                }
                            }else if (StringHandler.equals("0", mFrom)){
                                // Mode "0" opens the per-item option popup.
                                showOptionWindow(data);
                            }else if (StringHandler.equals("1", mFrom)){
                                showExtendWindow(data);
                            }
                            break;
                    }
                }catch (Throwable e){
                    Log.e(e.toString());
                }
            }
        });
        // Loads page 1 as soon as the views are set up.
        onRefresh(srl_container);
    }

    @SuppressWarnings("unused")
    public void onClick(View view) {
        try{
            switch(view.getId()){
                case R.id.tv_tips:
                    // The tips view reloads the list from page 1.
                    onRefresh(srl_container);
                    break;
                case R.id.tv_submit:
                    if ("0".equals(mFrom)){
                        Intent intent = new Intent();
                        intent.setClass(mContext, BillHotReleaseActivity.class);
                        intent.putExtra("from", BillHotListActivity.class.getCanonicalName());
                        // Request code 1000 makes onActivityResult reload the list when the
                        // release screen returns RESULT_OK.
                        this.startActivityForResult(intent, 1000);
                    }
                    else if ("1".equals(mFrom)){
                        startActivity(new Intent(this, HUICardExtendActivity.class)
                                .putExtra("from", 2));
                    }
                    else if ("2".equals(mFrom)){
                        if (isSelected) {
                            // Reuses the launching intent as the result, so the caller gets back
                            // its own extras plus the chosen id, name, price and priceBefore.
                            Intent intent = getIntent();
                            intent.putExtra("id", mId);
                            intent.putExtra("name", mDesc);
                            intent.putExtra("price", mPrice);
                            intent.putExtra("priceBefore", mPriceBefore);
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                        else if (mData.isEmpty())
                            showToast("当前无可用的爆款秒杀");
                        else showToast("请选择一个爆款秒杀");
                    }
                    break;
            }
        }catch (Throwable e){
            Log.e(e.toString());
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting to page 1 means the next successful response replaces the list instead of
        // appending to it.
        mPage = 1;
        queryBillInfo();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The next page is requested, and updateBillInfo appends its items to mData.
        mPage += 1;
        queryBillInfo();
    }

    @Override
    public LoadingDialog dismissDialog() {
        // Every request callback in this class calls dismissDialog, so the refresh and load-more
        // indicators stop here whichever request finished.
        finishRefreshHandler();
        return super.dismissDialog();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 1000 is used by both the release screen and the display template screen. Either one
        // returning RESULT_OK reloads the list.
        if (requestCode == 1000){
            if (RESULT_OK == resultCode){
                try{
                    // Reloads from page 1 whether the release screen or the template screen
                    // returned.
                    onRefresh(srl_container);
                }catch (Throwable e){
                    Log.e(e.toString());
                }
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        try{
            super.onNewIntent(intent);
            // The null check covers an intent that arrives before the views are bound; otherwise
            // the list reloads from page 1.
            if (null != srl_container) onRefresh(srl_container);
        }catch (Throwable e){
            Log.e(e.toString());
        }
    }

    private void finishRefreshHandler(){
        try{
            if (srl_container != null) {
                srl_container.finishRefresh();
                srl_container.finishLoadMore();
                // Hides the whole refresh layout when there are no items and shows it again once
                // there are.
                if (mData.isEmpty())
                    srl_container.setVisibility(View.GONE);
                else srl_container.setVisibility(View.VISIBLE);
            }
        }catch (Throwable e){
            Log.e(e.toString());
        }
    }

    private void updateBillInfo(final BillListRespBean data){
        try{
            // The list is cleared before the response is checked, so a page-1 response with no
            // items empties the list. For example, a refresh whose data or items is null leaves
            // mData empty.
            if (1 == mPage)
                mData.clear();
            if (null != data){
                BillListDataBean bean = data.data;
                if (null != bean){
                    List<BillListBean> list = bean.items;
                    // Later pages append their items; a null or empty list leaves mData unchanged.
                    if (null != list && !list.isEmpty()) {
                        mData.addAll(list);
                    }
                }
            }
            if (null != mAdapter)
                mAdapter.notifyDataSetChanged();
        }catch (Throwable e){
            Log.e(e.toString());
        }
    }

    /**
     * Builds a full-screen popup of actions for one item in mode "0". For each action, a non-empty
     * message field on the item (wechatMoments, the value from getFriends, qrCode or displayRack)
     * is shown as a toast instead of running that action.
     */
    @SuppressWarnings("Constant")
    private void showOptionWindow(final BillListBean bean){
        try{
            // 加载布局
            View contentView = View.inflate(mContext, R.layout.layout_share_no,null);
            // 初始化控件
            final PopupWindow popupWindow = new PopupWindow(contentView, ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT);
            TextView tv_pyq = (TextView) contentView.findViewById(R.id.tv_pyq);
            TextView tv_wx = (TextView)contentView.findViewById(R.id.tv_wx);
            TextView tv_ts = (TextView)contentView.findViewById(R.id.tv_ts);
            TextView tv_yulan = (TextView)contentView.findViewById(R.id.tv_yulan);
            TextView tv_jia = (TextView)contentView.findViewById(R.id.tv_jia);
            TextView tv_qrcode = (TextView)contentView.findViewById(R.id.tv_qrcode);
            TextView tv_template = (TextView)contentView.findViewById(R.id.tv_template);
            TextView tv_data = (TextView)contentView.findViewById(R.id.tv_data);
            RelativeLayout rl_view=(RelativeLayout)contentView.findViewById(R.id.rl_view);
            LinearLayout ll_bottom=(LinearLayout)contentView.findViewById(R.id.ll_bottom);

            // The preview option is removed from the layout, the ts option stays invisible but
            // keeps its space, and the template option is shown.
            tv_yulan.setVisibility(View.GONE);
            tv_ts.setVisibility(View.INVISIBLE);
            tv_template.setVisibility(View.VISIBLE);


            // An upOrDown of "2" shows the label and icon for putting the item on the shelf; any
            // other value, including null, shows the ones for taking it off.
            if (TextUtils.equals("2", bean.upOrDown)) {
                tv_jia.setText("上架");
                tv_jia.setCompoundDrawables(null,mUp, null, null);
            } else {
                tv_jia.setText("下架");
                tv_jia.setCompoundDrawables(null,mDown, null, null);
            }

            View.OnClickListener clickListener=new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                    case R.id.tv_pyq: // 分享到朋友圈
                        if (StringHandler.isEmpty(bean.wechatMoments)){
                            // Type 0 makes shareToWechat share a poster image to Moments, while
                            // type 1 below shares a mini program card.
                            shareToWechat(bean.id,0);//分享到朋友圈
                            popupWindow.dismiss();
                        } else showToast(bean.wechatMoments);
                        break;
                    case R.id.tv_wx: // 分享到微信好友
                        String friends=bean.getFriends();
                        if (StringHandler.isEmpty(friends)){
                            shareToWechat(bean.id,1);//分享到小程序
                            popupWindow.dismiss();
                        } else showToast(friends);
                        break;
                    case R.id.tv_jia:
                        // Sends the item's current upOrDown state; postUpDown then updates the row
                        // from the server's reply.
                        downOrUpSelf(bean.id, bean.upOrDown);
                        break;
                    case R.id.tv_qrcode:
                        if (StringHandler.isEmpty(bean.qrCode))
                            getQrcode(bean.id);
                        else showToast(bean.qrCode);
                        break;
                    case R.id.tv_template:
                        try {
                            if (StringHandler.isEmpty(bean.displayRack)) {
                                Intent intent = new Intent();
                                intent.putExtra("data", bean.id);
                                intent.putExtra("type", String.valueOf(3));
                                intent.setClass(mContext, DisplayRackTemplateActivity.class);
                                // Uses the same request code 1000 as the release screen, so
                                // RESULT_OK from the template screen also reloads the list.
                                startActivityForResult(intent, 1000);
                            } else showToast(bean.displayRack);
                        }catch(Throwable e){
                            Log.e(e);
                        }

                    break;
                }
                // This runs after every case, so a tap on any bound view closes the popup. That
                // includes the background rl_view and the tv_ts, tv_yulan and tv_data views, which
                // match no case.
                popupWindow.dismiss();
                }
            };
            tv_pyq.setOnClickListener(clickListener);
            tv_wx.setOnClickListener(clickListener);
            tv_ts.setOnClickListener(clickListener);
            tv_yulan.setOnClickListener(clickListener);
            tv_jia.setOnClickListener(clickListener);
            tv_qrcode.setOnClickListener(clickListener);
            tv_template.setOnClickListener(clickListener);
            tv_data.setOnClickListener(clickListener);
            rl_view.setOnClickListener(clickListener);

            // 返回键关闭弹窗
            contentView.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    if (KeyEvent.KEYCODE_BACK == keyCode) {
                        if (popupWindow.isShowing()) {
                            popupWindow.dismiss();
                            return true;
                        }
                    }
                    return false;
                }
            });

            // 设置焦点
            popupWindow.setFocusable(true);
            popupWindow.setBackgroundDrawable(new ColorDrawable(0x20000000));
            // With clipping disabled, the full-screen popup may extend past the screen bounds.
            popupWindow.setClippingEnabled(false);
            // 设置PopupWindow显示的窗体位置
            popupWindow.showAtLocation(mContext.getWindow().getDecorView(),
                    Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, !ViewHelper.hasNavigationBar() ? 0 : ViewHelper.getVirtualHeight());

        }catch (Throwable e){
            Log.e(e.toString());
        }
    }

    /*获取小程序二维码*/
    private void getQrcode(final String proId) {
        // When offline, only a toast is shown and no dialog is opened. Otherwise the item id is
        // posted with type 3 to the ServerHelperP1 endpoint, and a non-empty erweimaUrl in the
        // reply is opened in MediaPreviewActivity.
        try {
            boolean hasConnected = NetworkHelper.hasConnected();
            if (!hasConnected) {
                Toast.makeText(mContext, StringHelper.getNetworkString(), Toast.LENGTH_SHORT).show();
            } else {
                showsDialog();
                String UrlPic = "/Shopplus/Shareinfo/getXcxErWeiMa";//图片
                String url = ServerHelperP1.buildServer(UrlPic);
                PostRequest<ShareRespBean> pic = OkGo.<ShareRespBean>post(url)
                        .tag(mContext)
                        .params("id",Config.ID)
                        .params("token",Config.TOKEN)
                        .params("proId", proId)
                        .params("type", 3);
                RequestHelper.execute(pic,
                        new Callback<ShareRespBean, Throwable>() {

                            @Override
                            public void onSuccessful(ShareRespBean info) {
                                try {
                                    // A true result means StatusHandler dealt with a non-success
                                    // status itself, so only false moves on to read the data.
                                    boolean statusCodeHandler = StatusHandler.statusCodeHandler(mContext, info);
                                    if (!statusCodeHandler){
                                        ShareBean bean=info.data;
                                        if(null!=bean) {
                                            String erweimaUrl=bean.erweimaUrl;
                                            if (TextUtils.isEmpty(erweimaUrl)) {
                                                showToast("请稍后重试");
                                                dismissDialog();
                                                // The early return skips the dismissDialog at the
                                                // end of the method, so the dialog is closed just
                                                // before it.
                                                return;
                                            }
                                            Intent intent = new Intent();
                                            intent.setClass(mContext, MediaPreviewActivity.class);
                                            intent.putExtra("data", erweimaUrl);
                                            startActivity(intent);
                                        }
                                    }
                                } catch (Throwable e) {
                                    Log.e(e.toString());
                                }
                                // Reached after a normal success, a status handled by
                                // StatusHandler, or an exception caught above.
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
    /*上下架接口*/
    private void downOrUpSelf(String proId, String upDown) {
        // Forwards the item id and current shelf state to postUpDown unchanged.
        postUpDown(proId,upDown);
    }

    /**
     * Reuses the option layout for mode "1", hiding the first two options and their dividers. Only
     * tv_thr, relabelled as pausing the promotion, and tv_back remain visible.
     */
    @SuppressWarnings("Constant")
    private void showExtendWindow(final BillListBean bean){
        try{
            // 加载布局
            View contentView = View.inflate(mContext, R.layout.layout_option,null);
            // 初始化控件
            final PopupWindow popupWindow =
                    new PopupWindow(contentView, ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT);
            final TextView tv_one = (TextView) contentView.findViewById(R.id.tv_one);
            final TextView tv_two = (TextView)contentView.findViewById(R.id.tv_two);
            final TextView tv_thr = (TextView)contentView.findViewById(R.id.tv_thr);
            final TextView tv_back = (TextView)contentView.findViewById(R.id.tv_back);
            final View view_one=contentView.findViewById(R.id.view_one);
            final View view_two=contentView.findViewById(R.id.view_two);
            RelativeLayout rl_view=(RelativeLayout)contentView.findViewById(R.id.rl_view);
            tv_one.setVisibility(View.GONE);
            tv_two.setVisibility(View.GONE);
            view_one.setVisibility(View.GONE);
            view_two.setVisibility(View.GONE);
            tv_thr.setText("暂停推广");
            View.OnClickListener clickListener=new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.tv_thr: // 暂停
                            // Only tv_thr sends a request. tv_back and the background rl_view just
                            // reach the dismiss below.
                            stopExtend(bean.id);
                            break;
                    }
                    popupWindow.dismiss();
                }
            };
            tv_one.setOnClickListener(clickListener);
            tv_two.setOnClickListener(clickListener);
            tv_thr.setOnClickListener(clickListener);
            tv_back.setOnClickListener(clickListener);
            rl_view.setOnClickListener(clickListener);

            // 返回键关闭弹窗
            contentView.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (KeyEvent.KEYCODE_BACK == keyCode) {
                    if (popupWindow.isShowing()) {
                        popupWindow.dismiss();
                        return true;
                    }
                }
                return false;
                }
            });
            // 设置焦点
            popupWindow.setFocusable(true);
            popupWindow.setBackgroundDrawable(new ColorDrawable(0x20000000));
            popupWindow.setClippingEnabled(false);
            // 设置PopupWindow显示的窗体位置
            popupWindow.showAtLocation(mContext.getWindow().getDecorView(),
                    Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, !ViewHelper.hasNavigationBar() ? 0 : ViewHelper.getVirtualHeight());

        }catch (Throwable e){
            Log.e(e.toString());
        }
    }

    private void stopExtend(String proId) {
        // Posts the item id to the pause endpoint. When the server accepts, it shows a toast and
        // reloads page 1; when StatusHandler reports a handled status, it shows the server's msg
        // instead.
        try {
            boolean hasConnected = NetworkHelper.hasConnected();
            if (!hasConnected) {
                showToast(StringHelper.getNetworkString());
                // When offline, dismissDialog is still called so that any refresh indicator stops.
                dismissDialog();
            } else {
                showsDialog();
                String url = ServerHelper.buildServer("/HuiLife_Api/MerchantSide/HotSeckillPopulStop.php");
                PostRequest<CouponRespBean> post = OkGo.<CouponRespBean>post(url)
                        .tag(mContext)
                        .params("id",Config.ID)
                        .params("token",Config.TOKEN)
                        .params("proId", proId);
                RequestHelper.execute(post,
                        new Callback<CouponRespBean, Throwable>() {

                            @Override
                            public void onSuccessful(CouponRespBean info) {
                                try {
                                    boolean statusCodeHandler = StatusHandler.statusCodeHandler(mContext, info);
                                    if (!statusCodeHandler){
                                        showToast("已暂停推广");
                                        onRefresh(srl_container);
                                    }  else {
                                        showToast(info.msg);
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
     * 查询爆款秒杀的数据
     */
    private void queryBillInfo(){
        try{
            boolean hasConnected = NetworkHelper.hasConnected();
            if(!hasConnected){
                showToast(StringHelper.getNetworkString());
                dismissDialog();
            }else{
                // The loading dialog appears only while the list is empty. Pull-to-refresh and
                // load-more on a filled list rely on the layout's own indicators.
                if (mData.isEmpty()) showsDialog();
                String url ;
                if ("1".equals(mFrom))
                    url="/HuiLife_Api/MerchantSide/HotSeckillPopulList.php";
                else if ("2".equals(mFrom))
                    url="/HuiLife_Api/MerchantSide/HotSeckillListPL.php";
                else url="/HuiLife_Api/MerchantSide/HotSeckillList.php";
                IntrepidApplication context = IntrepidApplication.getInstance();
                PostRequest<BillListRespBean> post = OkGo.<BillListRespBean>post(ServerHelper.buildServer(url))
                        .tag(mContext)
                        .params("id",context.getId())
                        .params("token",context.getToken())
                        .params("page", mPage);
                RequestHelper.execute(post,
                        new Callback<BillListRespBean, Throwable>() {

                            @Override
                            public void onSuccessful(BillListRespBean info) {
                                try {
                                    boolean statusCodeHandler = StatusHandler.statusCodeHandler(mContext, info);
                                    // updateBillInfo runs only for responses that StatusHandler
                                    // did not handle itself, so a status error leaves mData as it
                                    // was.
                                    if(!statusCodeHandler) updateBillInfo(info);
                                } catch (Throwable e) {
                                    Log.e(e.toString());
                                }
                                // This call also ends the refresh or load-more animation that
                                // started the request.
                                dismissDialog();
                            }

                            @Override
                            public void onFailure(Throwable throwable) {
                                Log.e(throwable.toString());
                                dismissDialog();
                            }
                        });
            }
        }catch (Throwable e){
            Log.e(e.toString());
            dismissDialog();
        }
    }

    /**
     * 上下架
     * @param proId           商品id
     * @param upDown          当前上下架状态
     */
    private void postUpDown(final String proId, final String upDown) {
        // Sends the item id and its current shelf state. The reply replaces the matching row's
        // data, and only that row is redrawn.
        try{
            boolean hasConnected = NetworkHelper.hasConnected();
            if(!hasConnected){
                showToast(StringHelper.getNetworkString());
                dismissDialog();
            }else{
                showsDialog();
                IntrepidApplication context = IntrepidApplication.getInstance();
                String url = ServerHelper.buildServer(
                        "/HuiLife_Api/MerchantSide/SeckillUpDown.php");
                PostRequest<UpDownRespBean> post = OkGo.<UpDownRespBean>post(url)
                        .tag(mContext).params("id",context.getId()).
                                params("token",context.getToken()).
                                params("proId",proId)
                                .params("upDown",upDown);
                RequestHelper.execute(post,
                        new Callback<UpDownRespBean, Throwable>() {

                            @Override
                            public void onSuccessful(UpDownRespBean info) {
                                try {
                                    boolean statusCodeHandler = StatusHandler.statusCodeHandler(mContext, info);
                                    if (!statusCodeHandler){
                                        // Scans for the first item whose id matches proId. The
                                        // loop stops at that item even if the reply carries no
                                        // data.
                                        for(int index = 0; index < mData.size(); ++index){
                                            BillListBean item = mData.get(index);
                                            if(null != item && StringHandler.equals(proId, item.id)){
                                                BillListBean isEmpty = info.data;
                                                if(null != isEmpty){
                                                    // After rebuild, state, stateCode and upOrDown are
                                                    // copied explicitly from the reply, so the popup's
                                                    // toggle reflects the new shelf state the next time
                                                    // it opens.
                                                    item.rebuild(isEmpty);
                                                    item.state = isEmpty.state;
                                                    item.stateCode = isEmpty.stateCode;
                                                    item.upOrDown=isEmpty.upOrDown;
                                                    mAdapter.notifyItemChanged(index);
                                                }
                                                break;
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
                                dismissDialog();
                            }
                        });
            }
        }catch (Throwable e){
            Log.e(e.toString());
            dismissDialog();
        }
    }

    /* 分享到微信 */
    private void shareToWechat(final String proId, final int type) {
        // Type 0 asks the poster endpoint and shares the returned imgUrl as a picture. Any other
        // type asks the share-info endpoint and shares a mini program using pic as the image,
        // along with title, content, link and path. Both requests post the item id with type 3.
        try {
            boolean hasConnected = NetworkHelper.hasConnected();
            if (!hasConnected) {
                Toast.makeText(mContext, StringHelper.getNetworkString(), Toast.LENGTH_SHORT).show();
            } else {
                showsDialog();
                String UrlPic = "/Shopplus/Shareinfo/getBusinessPoster";//图片
                String UrlMiniProgram = "/Shopplus/Shareinfo/getShareInfo";//小程序
                String url = ServerHelperP1.buildServer(type == 0 ? UrlPic : UrlMiniProgram);
                PostRequest<ShareRespBean> pic = OkGo.<ShareRespBean>post(url)
                        .tag(mContext)
                        .params("id",Config.ID)
                        .params("token",Config.TOKEN)
                        .params("proId", proId)
                        .params("type", 3);
                RequestHelper.execute(pic,
                        new Callback<ShareRespBean, Throwable>() {

                            @SuppressWarnings({"deprecation", "ConstantConditions"})
                            @Override
                            public void onSuccessful(ShareRespBean info) {
                                try {
                                    boolean statusCodeHandler = StatusHandler.statusCodeHandler(mContext, info);
                                    if (!statusCodeHandler){
                                        final ShareBean bean = info.data;
                                        if (null != bean) {

                                            String url;
                                            if (type == 0) {
                                                url = bean.imgUrl;
                                            } else {
                                                url = bean.pic;
                                            }
                                            // A reply with no image URL shows a toast and returns,
                                            // which skips the dismissDialog at the end of the
                                            // method.
                                            if(TextUtils.isEmpty(url)){
                                                showToast("请稍后重试");
                                                dismissDialog();
                                                return;
                                            }


                                            // Glide decodes the URL into a Bitmap before anything
                                            // is shared, because both SharedHelper calls take a
                                            // Bitmap.
                                            Glide.with((Activity) mContext)
                                                    .load(url)
                                                    .asBitmap()
                                                    .into(new SimpleTarget<Bitmap>() {
                                                        @Override
                                                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                                            // The image may arrive after the dismissDialog that
                                                            // follows this block has already run, so the dialog
                                                            // is closed again here and in onLoadFailed.
                                                            dismissDialog();
                                                            if (type == 0) {
                                                                SharedHelper.shareWXPic(false, resource);
                                                            } else {
                                                                SharedHelper.shareMiniProgram(bean.title, bean.content, resource, bean.link, bean.path);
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
                                } catch (Throwable e) {
                                    Log.e(e.toString());
                                }
                                // Called on every path that reaches it, including an empty data
                                // reply, a handled status or a caught exception.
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
