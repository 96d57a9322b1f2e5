/*
 * Shows a paged card list whose behaviour depends on the "from" launch extra. Modes "0" and "3"
 * list cards and open a share and shelf popup on tap. Mode "1" lists promotions and opens one on
 * tap. Mode "2" lets the user mark a single card and returns it as the activity result. initData
 * reads the extras, sets up the adapter and the refresh listeners, then calls queryData, which
 * routes to one of two loaders by mode. The loaders share mPage, mList and isRefresh with the
 * refresh callbacks: page 1 replaces the list and later pages append. Popup actions post a request
 * and, on success, reset mPage to 1 and reload.
 */
package com.pribevia.work.benefitlife.override.activity;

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
import com.pribevia.work.benefitlife.override.adapter.CardAdapter;
import com.pribevia.work.benefitlife.override.api.RequestHelper;
import com.pribevia.work.benefitlife.override.api.ServerHelperP1;
import com.pribevia.work.benefitlife.override.api.bean.base.BaseRespBean;
import com.pribevia.work.benefitlife.override.api.bean.origin.CardBean;
import com.pribevia.work.benefitlife.override.api.bean.origin.ShareBean;
import com.pribevia.work.benefitlife.override.api.bean.origin.UserInfoBean;
import com.pribevia.work.benefitlife.override.api.bean.resp.CardRespBean;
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

/**
 * 卡推广列表
 */
public class CardActivity extends BaseActivity {
    /**
     * Assigned by CardActivity$$ViewBinder, so these stay package-private and are null again after
     * unbind.
     */
    MultipleTitleBar mtb_title;
    TextView title_right_name;
    RecyclerView recyclerView;
    SmartRefreshLayout refreshLayout;
    TextView tvNoData;
    Button btnAdd;
    View root_container;

    /**
     * mType and mFrom come from the launch intent, defaulting to "1" and "0". mId, mDesc and
     * mPrice hold the card picked in mode "2" and are sent back by onViewClicked.
     */
    private String mType, mFrom, mId, mDesc, mPrice;
    private List<CardBean> mList = new ArrayList<>();
    private CardAdapter mAdapter;
    /**
     * One-based page sent to the server. onRefresh resets it to 1 and onLoadMore increments it,
     * and an offline load rolls that increment back.
     */
    private int mPage = 1;
    /**
     * isRefresh turns true on the first pull-to-refresh and, from then on, stops page-1 loads from
     * showing the blocking dialog. isSelected gates the confirm button in mode "2".
     */
    private boolean isRefresh, isSelected;
    /**
     * Shelf-toggle icons for showOptionWindow: mUp is shown for a card in state 0, mDown
     * otherwise.
     */
    private Drawable mDown, mUp;

    @Override
    public int getContentViewId() {
        // Sets a transparent status bar as a side effect before handing back the layout id.
        setStatusColor(Color.TRANSPARENT);
        return R.layout.activity_card;
    }

    @Override
    public void initData() {
        // The status bar is transparent, so the root is padded by three quarters of its height;
        // for example, a 96 px status bar gives 72 px of padding.
        ViewHelper.setPadding(root_container, (int) (ViewHelper.getStatusHeight() * 0.75f));
        mtb_title.setLeftImage(R.mipmap.icon_left).setTitle("卡推广", ResourcesHelper.getDimension(R.dimen.sp_17), Color.parseColor("#333333"));
        // Missing extras fall back to type "1", mode "0" and an empty id.
        mType = IntentHelper.getValue(getIntent(), "type", "1");
        mFrom = IntentHelper.getValue(getIntent(), "from", "0");
        mId = IntentHelper.getValue(getIntent(), "id", "");
        // In mode "2" the add button confirms the marked card instead of adding one; see
        // onViewClicked.
        if ("2".equals(mFrom)) {
            btnAdd.setText("确定");
        }
        mDown = getResources().getDrawable(R.mipmap.xiajia);
        mUp = getResources().getDrawable(R.mipmap.shangjia);
        /// 这一步必须要做,否则不会显示.
        mDown.setBounds(0, 0, mDown.getIntrinsicWidth(), mDown.getIntrinsicHeight());
        mUp.setBounds(0, 0, mUp.getIntrinsicWidth(), mUp.getIntrinsicHeight());
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setNestedScrollingEnabled(false);
        // The same mList instance is passed in, then cleared and appended in place by the loaders,
        // with notifyDataSetChanged following each change.
        mAdapter = new CardAdapter(R.layout.item_card, mList, mFrom);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    // Mode "1" opens the promotion screen for the tapped row, passing its extenId.
                    if ("1".equals(mFrom)) {
                        startActivity(new Intent(mContext, HUICardExtendActivity.class).putExtra("from", 1).putExtra("extendId", mList.get(position).extenId));
                    } else if ("2".equals(mFrom)) {
                        // Mode "2" keeps a single selection. Rows whose isExtConupon is 1 cannot
                        // be picked. A pick clears every other isChoosed flag, so at most one row
                        // is marked, and it overwrites the id, name and price to return. For
                        // example, tapping row 3 after row 1 moves the mark to row 3 and replaces
                        // mId with row 3's cardId.
                        CardBean bean = mList.get(position);
                        if (position < mList.size() && null != bean && 1 != bean.isExtConupon) {
                            for (CardBean item : mList) {
                                item.isChoosed = false;
                            }
                            bean.isChoosed = true;
                            mAdapter.notifyDataSetChanged();
                            isSelected = true;
                            mId = bean.cardId;
                            mDesc = bean.cardName;
                            mPrice = bean.price;
                        }
                    } else {
                        // Remaining modes open a popup for the row; modes "0" and "3" get the
                        // share and shelf options.
                        if (position < mList.size() && null != mList.get(position)) {
                            if ("0".equals(mFrom) || TextUtils.equals("3", mFrom)) {
                                showOptionWindow(mList.get(position));
                            } else if ("1".equals(mFrom)) {
                                showExtendWindow(mList.get(position));
                            }
                        }
                    }
                } catch (Throwable throwable) {
                    // Any exception from tap handling is logged and swallowed, so a stale position
                    // does not crash the screen.
                    Log.e(throwable.toString());
                }
            }
        });
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page advances before the query so the loader asks for the next page. If the
                // device is offline, the loader moves it back; for example, 2 becomes 3 and then
                // returns to 2.
                mPage += 1;
                queryData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh clears the no-more-data state left by an earlier empty page, then
                // reloads from page 1.
                isRefresh = true;
                refreshlayout.setNoMoreData(false);
                mPage = 1;
                queryData();
            }
        });
        // The first load runs on page 1 with isRefresh still false, so it shows the blocking
        // dialog.
        queryData();
    }

    private void queryData() {
        // Mode "1" reads the promotion list and modes "0", "2" and "3" read card lists; any other
        // mode sends no request.
        if ("0".equals(mFrom) || "2".equals(mFrom) || "3".equals(mFrom)) {
            queryData4Marketing();
        } else if ("1".equals(mFrom)) {
            queryData4Extend();
        }
    }

    private void queryData4Marketing() {
        // Loads one page of cards into mList. The response decides whether more pages may follow,
        // and whether the list or the no-data label is shown.
        try {
            // When offline, a toast is shown, the indicators end and no request is sent.
            if (!NetworkHelper.hasConnected()) {
                Toast.makeText(mContext, StringHelper.getNetworkString(), Toast.LENGTH_SHORT).show();
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // Rolls back the increment made by onLoadMore so the next attempt requests the
                // same page; page 1 is never lowered.
                if (mPage > 1) {
                    mPage -= 1;
                }
            } else {
                // The blocking dialog appears only for the first page-1 load. Refresh and
                // load-more rely on the refresh layout's own indicators.
                if (mPage == 1 && !isRefresh) {
                    showsDialog();
                }
                // Modes "0" and "3" request the full card list and mode "2" a separate card list.
                // The type extra is sent with either request.
                PostRequest request = OkGo.post(ServerHelperP1.buildServer("0".equals(mFrom) || "3".equals(mFrom) ? "/Shopplus/Cardmarket/getCardList" : "2".equals(mFrom) ? "/Shopplus/Cardmarket/getExtCardList" : ""))
                        .tag(mContext)
                        .params("id", Config.ID)
                        .params("token", Config.TOKEN)
                        .params("type", mType);
                request.params("page", mPage);
                RequestHelper.execute(request, new Callback<CardRespBean, Throwable>() {
                    @Override
                    public void onSuccessful(CardRespBean bean) {
                        try {
                            // A true result from StatusHandler leads to the no-data branch below;
                            // only false lets the body be read.
                            if (!StatusHandler.statusCodeHandler(mContext, bean)) {
                                List<CardBean> cardDatas = bean.data.cardDatas;
                                // Page 1 replaces the rows, so a refresh never duplicates them.
                                // Clearing happens only once the response arrives, so old rows
                                // stay visible while the request is pending.
                                if (1 == mPage) {
                                    mList.clear();
                                }
                                // An empty page stops load-more but keeps earlier rows; for
                                // example, an empty page 3 after 20 rows leaves those 20 rows
                                // shown.
                                if (null == cardDatas || cardDatas.isEmpty()) {
                                    // 全部加载完毕
                                    refreshLayout.finishLoadMoreWithNoMoreData();
                                } else {
                                    //添加适配器数据
                                    mList.addAll(cardDatas);
                                    //关闭上拉加载
                                    refreshLayout.finishLoadMore();
                                }
                                mAdapter.notifyDataSetChanged();
                                // When the merged list is empty, both gestures are turned off so
                                // the no-data label stays put. A later reload then comes only from
                                // onNewIntent or a popup action.
                                if (mList.isEmpty()) {
                                    // 显示没有数据界面
                                    tvNoData.setVisibility(View.VISIBLE);
                                    refreshLayout.setEnableLoadMore(false);
                                    refreshLayout.setEnableRefresh(false);
                                } else {
                                    // 显示数据界面
                                    tvNoData.setVisibility(View.GONE);
                                    refreshLayout.setEnableLoadMore(true);
                                    refreshLayout.setEnableRefresh(true);
                                }
                            } else {
                                // An error status is handled like an empty list: the no-data label
                                // shows and both gestures are turned off.
                                refreshLayout.finishLoadMoreWithNoMoreData();
                                // 显示没有数据界面
                                tvNoData.setVisibility(View.VISIBLE);
                                refreshLayout.setEnableLoadMore(false);
                                refreshLayout.setEnableRefresh(false);
                            }
                        } catch (Throwable throwable) {
                            Log.e(throwable.toString());
                        }
                        // These run after the try block, so the dialog and refresh indicator close
                        // even if reading the body threw.
                        dismissDialog();
                        refreshLayout.finishRefresh();
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        Log.e(throwable.toString());
                        dismissDialog();
                        // 显示没有数据界面
                        tvNoData.setVisibility(View.VISIBLE);
                        refreshLayout.finishLoadMoreWithNoMoreData();
                        refreshLayout.finishRefresh();
                        refreshLayout.setEnableLoadMore(false);
                        refreshLayout.setEnableRefresh(false);
                    }
                });
            }
        } catch (Throwable throwable) {
            // Anything thrown while building or sending the request is logged, and the dialog is
            // closed in case it was opened.
            Log.e(throwable.toString());
            dismissDialog();
        }
    }

    private void queryData4Extend() {
        // Same flow as queryData4Marketing, but it requests the promotion list without the type
        // parameter and reads extenDatas.
        try {
            if (!NetworkHelper.hasConnected()) {
                Toast.makeText(mContext, StringHelper.getNetworkString(), Toast.LENGTH_SHORT).show();
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                if (mPage > 1) {
                    mPage -= 1;
                }
            } else {
                if (mPage == 1 && !isRefresh) {
                    showsDialog();
                }
                PostRequest request = OkGo.post(ServerHelperP1.buildServer("/Shopplus/Extencard/getExtenList"))
                        .tag(mContext)
                        .params("id", Config.ID)
                        .params("token", Config.TOKEN);
                request.params("page", mPage);
                RequestHelper.execute(request, new Callback<CardRespBean, Throwable>() {
                    @Override
                    public void onSuccessful(CardRespBean bean) {
                        try {
                            if (!StatusHandler.statusCodeHandler(mContext, bean)) {
                                // The same response type carries promotions in extenDatas rather
                                // than cardDatas.
                                List<CardBean> extenDatas = bean.data.extenDatas;
                                if (1 == mPage) {
                                    mList.clear();
                                }
                                if (null == extenDatas || extenDatas.isEmpty()) {
                                    // 全部加载完毕
                                    refreshLayout.finishLoadMoreWithNoMoreData();
                                } else {
                                    //添加适配器数据
                                    mList.addAll(extenDatas);
                                    //关闭上拉加载
                                    refreshLayout.finishLoadMore();
                                }
                                mAdapter.notifyDataSetChanged();
                                // The empty check runs on the whole list after merging, not on
                                // this page alone.
                                if (mList.isEmpty()) {
                                    // 显示没有数据界面
                                    tvNoData.setVisibility(View.VISIBLE);
                                    refreshLayout.setEnableLoadMore(false);
                                    refreshLayout.setEnableRefresh(false);
                                } else {
                                    // 显示数据界面
                                    tvNoData.setVisibility(View.GONE);
                                    refreshLayout.setEnableLoadMore(true);
                                    refreshLayout.setEnableRefresh(true);
                                }
                            } else {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                                // 显示没有数据界面
                                tvNoData.setVisibility(View.VISIBLE);
                                refreshLayout.setEnableLoadMore(false);
                                refreshLayout.setEnableRefresh(false);
                            }
                        } catch (Throwable throwable) {
                            Log.e(throwable.toString());
                        }
                        dismissDialog();
                        refreshLayout.finishRefresh();
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        Log.e(throwable.toString());
                        dismissDialog();
                        // 显示没有数据界面
                        tvNoData.setVisibility(View.VISIBLE);
                        refreshLayout.finishLoadMoreWithNoMoreData();
                        refreshLayout.finishRefresh();
                        refreshLayout.setEnableLoadMore(false);
                        refreshLayout.setEnableRefresh(false);
                    }
                });
            }
        } catch (Throwable throwable) {
            Log.e(throwable.toString());
            dismissDialog();
        }
    }

    /**
     * 上架、下架
     *
     * @param cardId 卡id
     * @param status 卡当前状态
     */
    private void downOrUpSelf(String cardId, int status) {
        // Sends the card's current state, as the parameter doc says. On success the list reloads
        // from page 1, so the row and its popup label follow the server's state.
        try {
            if (!NetworkHelper.hasConnected()) {
                Toast.makeText(mContext, StringHelper.getNetworkString(), Toast.LENGTH_SHORT).show();
            } else {
                // No page bookkeeping is needed here because mPage is changed only after success.
                showsDialog();
                PostRequest request = OkGo.post(ServerHelperP1.buildServer("/Shopplus/Cardmarket/lowerShelf"))
                        .tag(mContext)
                        .params("id", Config.ID)
                        .params("token", Config.TOKEN)
                        .params("cardId", cardId)
                        .params("status", status);
                RequestHelper.execute(request, new Callback<BaseRespBean, Throwable>() {
                    @Override
                    public void onSuccessful(BaseRespBean bean) {
                        try {
                            // On an error status, no toast is shown and nothing reloads; only the
                            // dialog closes.
                            if (!StatusHandler.statusCodeHandler(mContext, bean)) {
                                showToast(bean.msg);
                                // Reset to page 1 so the reload replaces the list rather than
                                // appending to it.
                                mPage = 1;
                                queryData();
                            }
                        } catch (Throwable throwable) {
                            Log.e(throwable.toString());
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
        } catch (Throwable throwable) {
            Log.e(throwable.toString());
            dismissDialog();
        }
    }

    /**
     * 弹出child的item的操作
     */
    private void showExtendWindow(final CardBean bean) {
        // Reuses the option layout with only the third entry left visible. A tap anywhere closes
        // the popup, including the background, the back label and the hidden entries. Only the
        // third entry also starts a request.
        try {
            View view = View.inflate(mContext, R.layout.layout_option, null);
            // 1.设置PopupWindow的View
            final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // 2.找到相应的控件
            final TextView tvOne = (TextView) view.findViewById(R.id.tv_one);
            final TextView tvTwo = (TextView) view.findViewById(R.id.tv_two);
            final TextView tvThr = (TextView) view.findViewById(R.id.tv_thr);
            final TextView tvBack = (TextView) view.findViewById(R.id.tv_back);
            final View viewOne = view.findViewById(R.id.view_one);
            final View viewTwo = view.findViewById(R.id.view_two);
            final RelativeLayout layout = (RelativeLayout) view.findViewById(R.id.rl_view);
            // 3.控件的点击事件监听
            tvOne.setVisibility(View.GONE);
            tvTwo.setVisibility(View.GONE);
            viewOne.setVisibility(View.GONE);
            viewTwo.setVisibility(View.GONE);
            tvThr.setText("暂停推广");
            View.OnClickListener l = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only tv_thr starts an action; every other target just falls through to
                    // dismiss.
                    switch (view.getId()) {
                        case R.id.tv_thr:
                            // Passes the row's current isExten so the server receives the state
                            // being changed from.
                            stopExtend(bean.extenId, bean.isExten);
                            break;
                    }
                    popupWindow.dismiss();
                }
            };
            tvOne.setOnClickListener(l);
            tvTwo.setOnClickListener(l);
            tvThr.setOnClickListener(l);
            tvBack.setOnClickListener(l);
            layout.setOnClickListener(l);
            // The popup takes focus, so the back key reaches this view; closing the popup consumes
            // it before the activity sees it.
            view.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    //返回键
                    if (KeyEvent.KEYCODE_BACK == keyCode && popupWindow.isShowing()) {
                        popupWindow.dismiss();
                        return true;
                    }
                    return false;
                }
            });
            // 4.设置PopupWindow
            popupWindow.setFocusable(true);
            //点击屏幕其他区域的事件处理，比如点击其他区域时关闭PopupWindow
            popupWindow.setBackgroundDrawable(new ColorDrawable(0x20000000));
            // With clipping off, the full-screen popup may extend past the screen bounds. It is
            // then anchored to the bottom with a y offset equal to the virtual navigation bar
            // height when one is present, or 0 otherwise.
            popupWindow.setClippingEnabled(false);
            //5.显示PopupWindow
            popupWindow.showAtLocation(mContext.getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, !ViewHelper.hasNavigationBar() ? 0 : ViewHelper.getVirtualHeight());
        } catch (Throwable throwable) {
            Log.e(throwable.toString());
        }
    }

    /**
     * 停止推广
     */
    private void stopExtend(String id, int isExten) {
        // Posts the promotion id with its current isExten and a fixed type of 2. On success it
        // shows the server message and reloads from page 1.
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
                        .params("isExten", isExten)
                        .params("type", 2);
                RequestHelper.execute(request, new Callback<CouponRespBean, Throwable>() {
                    @Override
                    public void onSuccessful(CouponRespBean bean) {
                        try {
                            if (!StatusHandler.statusCodeHandler(mContext, bean)) {
                                showToast(bean.msg);
                                mPage = 1;
                                queryData();
                            } else {
                                // Unlike downOrUpSelf, an error status still shows the server's
                                // message.
                                showToast(bean.msg);
                            }
                        } catch (Throwable throwable) {
                            Log.e(throwable.toString());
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
        } catch (Throwable throwable) {
            Log.e(throwable.toString());
            dismissDialog();
        }
    }

    /**
     * 弹出child的item的操作
     */
    private void showOptionWindow(final CardBean bean) {
        // Builds the share and shelf popup for one card. Each entry either starts a request for
        // this card or shows the card's message field instead. Every branch reaches the dismiss
        // after the switch, so any tap closes the popup.
        try {
            View view = View.inflate(mContext, R.layout.layout_share_no, null);
            // 1.设置PopupWindow的View
            final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // 2.找到相应的控件
            final TextView tvPyq = (TextView) view.findViewById(R.id.tv_pyq);
            final TextView tvWx = (TextView) view.findViewById(R.id.tv_wx);
            final TextView tvTs = (TextView) view.findViewById(R.id.tv_ts);
            final TextView tvYulan = (TextView) view.findViewById(R.id.tv_yulan);
            final TextView tvJia = (TextView) view.findViewById(R.id.tv_jia);
            final TextView tvQrcode = (TextView) view.findViewById(R.id.tv_qrcode);
            final TextView tvTemplate = (TextView) view.findViewById(R.id.tv_template);
            final TextView tvData = (TextView) view.findViewById(R.id.tv_data);
            final RelativeLayout layout = (RelativeLayout) view.findViewById(R.id.rl_view);
            // The template entry is forced visible for this screen.
            tvTemplate.setVisibility(View.VISIBLE);
            //1上架、0下架
            if (bean.state == 0) {//上架
                tvJia.setText("上架");
                tvJia.setCompoundDrawables(null, mUp, null, null);
            } else {//下架
                tvJia.setText("下架");
                tvJia.setCompoundDrawables(null, mDown, null, null);
            }
            // 3.控件的点击事件监听
            View.OnClickListener l = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    switch (view.getId()) {
                        case R.id.tv_pyq:
                            // A non-empty message field blocks sharing and is shown instead; an
                            // empty one lets tv_pyq share a poster (type 0) and tv_wx share a
                            // mini-program card (type 1).
                            if (StringHandler.isEmpty(bean.wechatMoments)) {
                                shareToWechat(bean.cardId, 0);
                                popupWindow.dismiss();
                            } else {
                                showToast(bean.wechatMoments);
                            }
                            break;
                        case R.id.tv_wx:
                            if (StringHandler.isEmpty(bean.friendCircle)) {
                                shareToWechat(bean.cardId, 1);
                                popupWindow.dismiss();
                            } else {
                                showToast(bean.friendCircle);
                            }
                            break;
                        // tv_ts and tv_data have no action here; they only close the popup.
                        case R.id.tv_ts:
                            break;
                        case R.id.tv_yulan:
                            queryUrl(bean.cardId);
                            break;
                        case R.id.tv_jia:
                            // Passes the card's current state; the toggle itself is decided by the
                            // server.
                            downOrUpSelf(bean.cardId, bean.state);
                            break;
                        case R.id.tv_qrcode:
                            // A non-empty qrCode field is shown as a message instead of fetching
                            // the code image.
                            if (StringHandler.isEmpty(bean.qrCode)) {
                                getQrcode(bean.cardId);
                            } else {
                                showToast(bean.qrCode);
                            }
                            break;
                        case R.id.tv_template:
                            // Opens the template screen for this card with type "2" and request
                            // code 1000, unless displayRack holds a message to show instead.
                            try{
                                if (StringHandler.isEmpty(bean.displayRack)) {
                                    Intent intent=new Intent();
                                    intent.putExtra("data", bean.cardId);
                                    intent.putExtra("type", String.valueOf(2));
                                    intent.setClass(mContext,DisplayRackTemplateActivity.class);
                                    startActivityForResult(intent, 1000);
                                } else {
                                    showToast(bean.displayRack);
                                }
                            } catch (Throwable throwable) {
                                Log.e(throwable);
                            }
                            break;
                        case R.id.tv_data:
                            break;
                    }
                    popupWindow.dismiss();
                }
            };
            tvPyq.setOnClickListener(l);
            tvWx.setOnClickListener(l);
            tvTs.setOnClickListener(l);
            tvYulan.setOnClickListener(l);
            tvJia.setOnClickListener(l);
            tvQrcode.setOnClickListener(l);
            tvTemplate.setOnClickListener(l);
            tvData.setOnClickListener(l);
            layout.setOnClickListener(l);
            view.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    //返回键
                    if (KeyEvent.KEYCODE_BACK == keyCode && popupWindow.isShowing()) {
                        popupWindow.dismiss();
                        return true;
                    }
                    return false;
                }
            });
            // 4.设置PopupWindow
            popupWindow.setFocusable(true);
            //点击屏幕其他区域的事件处理，比如点击其他区域时关闭PopupWindow
            popupWindow.setBackgroundDrawable(new ColorDrawable(0x20000000));
            popupWindow.setClippingEnabled(false);
            //5.显示PopupWindow
            popupWindow.showAtLocation(mContext.getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, !ViewHelper.hasNavigationBar() ? 0 : ViewHelper.getVirtualHeight());
        } catch (Throwable throwable) {
            Log.e(throwable.toString());
        }
    }

    private void getQrcode(String proId) {
        // Fetches the code image URL for one card and opens it in MediaPreviewActivity under the
        // "data" extra. An empty URL or a failed request shows a retry message instead.
        try {
            if (!NetworkHelper.hasConnected()) {
                Toast.makeText(mContext, StringHelper.getNetworkString(), Toast.LENGTH_SHORT).show();
            } else {
                showsDialog();
                PostRequest request = OkGo.post(ServerHelperP1.buildServer("/Shopplus/Shareinfo/getXcxErWeiMa"))
                        .tag(mContext)
                        .params("id", Config.ID)
                        .params("token", Config.TOKEN)
                        .params("proId", proId)
                        .params("type", 2);
                RequestHelper.execute(request, new Callback<ShareRespBean, Throwable>() {
                    @Override
                    public void onSuccessful(ShareRespBean bean) {
                        try {
                            if (!StatusHandler.statusCodeHandler(mContext, bean)) {
                                ShareBean data = bean.data;
                                if (null != data) {
                                    String erweimaUrl = data.erweimaUrl;
                                    // The early return skips the dismiss at the end, so the dialog
                                    // is closed here first.
                                    if (TextUtils.isEmpty(erweimaUrl)) {
                                        showToast("请稍后重试");
                                        dismissDialog();
                                        return;
                                    }
                                    Intent intent = new Intent();
                                    intent.setClass(mContext, MediaPreviewActivity.class);
                                    intent.putExtra("data", erweimaUrl);
                                    startActivity(intent);
                                }
                            }
                        } catch (Throwable throwable) {
                            Log.e(throwable.toString());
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
        } catch (Throwable throwable) {
            Log.e(throwable);
        }
    }

    /**
     * 分享至微信
     */
    private void shareToWechat(String proId, final int type) {
        // Type 0 requests a poster and shares its imgUrl image. Any other type requests share info
        // and shares its pic as a mini-program card, together with title, content, link and path.
        // The image is downloaded with Glide before SharedHelper is called.
        try {
            if (!NetworkHelper.hasConnected()) {
                Toast.makeText(mContext, StringHelper.getNetworkString(), Toast.LENGTH_SHORT).show();
            } else {
                showsDialog();
                //0:pyq 1:wx
                PostRequest request = OkGo.post(ServerHelperP1.buildServer(0 == type ? "/Shopplus/Shareinfo/getBusinessPoster" : "/Shopplus/Shareinfo/getShareInfo"))
                        .tag(mContext)
                        .params("id", Config.ID)
                        .params("token", Config.TOKEN)
                        .params("proId", proId)
                        .params("type", 2);
                RequestHelper.execute(request, new Callback<ShareRespBean, Throwable>() {
                    @Override
                    public void onSuccessful(ShareRespBean bean) {
                        try {
                            if (!StatusHandler.statusCodeHandler(mContext, bean)) {
                                final ShareBean shareBean = bean.data;
                                if (null != shareBean) {
                                    String url;
                                    if (type == 0) {
                                        url = shareBean.imgUrl;
                                    } else {
                                        url = shareBean.pic;
                                    }
                                    // The early return skips the later dismiss, so the dialog is
                                    // closed here first.
                                    if (TextUtils.isEmpty(url)) {
                                        showToast("请稍后重试");
                                        dismissDialog();
                                        return;
                                    }
                                    // The Glide load is asynchronous. The dismiss after this block
                                    // closes the dialog once the load is queued, and the share
                                    // runs later in onResourceReady, or nothing happens if the
                                    // load fails.
                                    Glide.with(mContext).load(url).asBitmap().into(new SimpleTarget<Bitmap>() {
                                        @Override
                                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                            dismissDialog();
                                            if (0 == type) {
                                                //分享海报
                                                SharedHelper.shareWXPic(false, resource);
                                            } else {
                                                //分享小程序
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
                                }
                            }
                        } catch (Throwable throwable) {
                            Log.e(throwable.toString());
                        }
                        // Runs for every outcome of the response, including when a Glide load is
                        // still pending.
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
        } catch (Throwable throwable) {
            Log.e(throwable);
        }
    }

    /**
     * 预览
     */
    private void queryUrl(String id) {
        // Fetches the preview URL for one card and opens PreviewActivity with it and "from" set to
        // "3". An empty URL shows a retry message.
        try {
            if (!NetworkHelper.hasConnected()) {
                Toast.makeText(mContext, StringHelper.getNetworkString(), Toast.LENGTH_SHORT).show();
            } else {
                showsDialog();
                PostRequest request = OkGo.post(ServerHelperP1.buildServer("/Shopplus/Cardmarket/getCardUrl"))
                        .tag(mContext)
                        .params("id", Config.ID)
                        .params("token", Config.TOKEN)
                        .params("cardId", id);
                RequestHelper.execute(request, new Callback<UserInfoRespBean, Throwable>() {
                    @Override
                    public void onSuccessful(UserInfoRespBean bean) {
                        try {
                            // The URL arrives in the data object of a UserInfoRespBean response.
                            if (!StatusHandler.statusCodeHandler(mContext, bean)) {
                                UserInfoBean data = bean.data;
                                if (null != data) {
                                    String url = data.url;
                                    if (!TextUtils.isEmpty(url)) {
                                        startActivity(new Intent(mContext, PreviewActivity.class).putExtra("url", url).putExtra("from", "3"));
                                    } else {
                                        showToast("请稍后重试");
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
        } catch (Throwable throwable) {
            dismissDialog();
            Log.e(throwable);
        }
    }

    public void onViewClicked(View view) {
        // The add button's meaning depends on the mode. In modes "0" and "3" it opens the add
        // screen, in mode "1" the promotion screen, and in mode "2" it confirms the marked card.
        switch (view.getId()) {
            case R.id.btn_add:
                if ("0".equals(mFrom)) {
                    startActivity(new Intent(this, CardAddActivity.class));
                } else if ("1".equals(mFrom)) {
                    startActivity(new Intent(this, HUICardExtendActivity.class).putExtra("from", 1));
                } else if ("2".equals(mFrom)) {
                    if (isSelected) {
                        // The launching intent is reused as the result data, so its original
                        // extras return to the caller together with id, name and price.
                        Intent intent = getIntent();
                        intent.putExtra("id", mId);
                        intent.putExtra("name", mDesc);
                        intent.putExtra("price", mPrice);
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                    } else if (mList.isEmpty()) {
                        showToast("当前无可用的卡");
                    } else {
                        showToast("请选择一张卡");
                    }
                } else if ("3".equals(mFrom)) {
                    // Mode "3" opens the add screen with from 1 and passes its own type through.
                    startActivity(new Intent(this, CardAddActivity.class).putExtra("from", 1).putExtra("type", mType));
                }
                break;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // The new intent's extras are not read, so mode and type stay as set in initData; only the
        // list reloads from page 1.
        super.onNewIntent(intent);
        mPage = 1;
        queryData();
    }
}
