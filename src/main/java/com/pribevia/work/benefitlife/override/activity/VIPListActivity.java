/*
 * Shows the merchant's paged list of member cards, with pull-to-refresh, load-more and a per-card
 * popup for editing, sharing, changing listing state and deleting. Each request goes through
 * RequestHelper with the session's id, pid, token and uid. queryData fills mData through
 * updateToPage. Any path that ends in dismissDialog also runs finishRefreshHandler, which stops
 * the refresh animations and, depending on whether mData is empty, switches between the retry view
 * and the list and sets up the bottom button. Child screens started with request codes 3, 8 or 9
 * reload page 1 when they return RESULT_OK.
 */
package com.pribevia.work.benefitlife.override.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.pribevia.work.benefitlife.IntrepidApplication;
import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.override.adapter.VIPListAdapter;
import com.pribevia.work.benefitlife.override.api.RequestHelper;
import com.pribevia.work.benefitlife.override.api.ServerHelper;
import com.pribevia.work.benefitlife.override.api.bean.base.BaseRespBean;
import com.pribevia.work.benefitlife.override.api.bean.origin.VIPListBean;
import com.pribevia.work.benefitlife.override.api.bean.origin.VIPShareBean;
import com.pribevia.work.benefitlife.override.api.bean.resp.VIPListRespBean;
import com.pribevia.work.benefitlife.override.api.bean.resp.VIPShareRespBean;
import com.pribevia.work.benefitlife.override.api.bean.wrapper.VIPListDataBean;
import com.pribevia.work.benefitlife.override.base.BaseActivity;
import com.pribevia.work.benefitlife.override.callback.Callback;
import com.pribevia.work.benefitlife.override.callback.DialogCallback;
import com.pribevia.work.benefitlife.override.callback.OnItemListener;
import com.pribevia.work.benefitlife.override.handler.StringHandler;
import com.pribevia.work.benefitlife.override.helper.DispatchPage;
import com.pribevia.work.benefitlife.override.helper.Log;
import com.pribevia.work.benefitlife.override.helper.NetworkHelper;
import com.pribevia.work.benefitlife.override.helper.ResourcesHelper;
import com.pribevia.work.benefitlife.override.helper.SharedHelper;
import com.pribevia.work.benefitlife.override.helper.StatusHandler;
import com.pribevia.work.benefitlife.override.helper.StringHelper;
import com.pribevia.work.benefitlife.override.helper.TipsHelper;
import com.pribevia.work.benefitlife.override.helper.ViewHelper;
import com.pribevia.work.benefitlife.override.recycler.Adapter;
import com.pribevia.work.benefitlife.override.widget.LoadingDialog;
import com.pribevia.work.benefitlife.override.widget.MultipleTitleBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class VIPListActivity extends BaseActivity implements OnRefreshLoadMoreListener {
    @BindView(R.id.root_container)
    View root_container;

    @BindView(R.id.mtb_title)
    MultipleTitleBar mtb_title;

    @BindView(R.id.tv_tips)
    TextView tv_tips;
    @BindView(R.id.srl_container)
    SmartRefreshLayout srl_container;
    @BindView(R.id.rv_container)
    RecyclerView rv_container;

    @BindView(R.id.submit_container)
    View submit_container;
    @BindView(R.id.wrap_container)
    View wrap_container;
    @BindView(R.id.tv_tip)
    TextView tv_tip;
    @BindView(R.id.tv_submit)
    TextView tv_submit;

    /**
     * Tips text from the latest page-1 response. While it is non-empty, the title bar's right
     * action shows it in a dialog instead of opening the card screen.
     */
    private String mTips;

    /**
     * 1-based page number of the latest list request. onRefresh resets it to 1, onLoadMore
     * increments it, and queryData's failure paths step it back.
     */
    private int mPage;
    /**
     * Backing list shared with VIPListAdapter. It is changed in place and the adapter is then
     * notified, so this one instance must stay in use.
     */
    private final List<VIPListBean> mData = new ArrayList<>();
    private Adapter<?, ?> mAdapter;

    /**
     * Loading dialog for the popup actions (share, state change, delete), tracked apart from the
     * base class's dialog so each action closes the one it opened.
     */
    private LoadingDialog mMultipleDialog;

    @Override public int getContentViewId() {
        return R.layout.activity_vip_list;
    }

    @Override public void initSetting() {
        try {
            super.initSetting();

            setStatusColor(Color.TRANSPARENT);
        } catch (Throwable throwable) {
            // Failures during setup are logged and swallowed so the screen still opens.
            Log.e(throwable);
        }
    }

    @Override public void initData() {
        // The status bar is made transparent in initSetting, so the title bar is padded by three
        // quarters of the status bar height.
        ViewHelper.setPadding(mtb_title,
                (int) (ViewHelper.getStatusHeight() * 0.75f));

        mtb_title.setLeftImage(R.mipmap.icon_left_arrow)
                .setTitle("锁客会员卡",
                        ResourcesHelper.getDimension(R.dimen.sp_17),
                        Color.parseColor("#222222"))
                .setRightText("开卡",
                        ResourcesHelper.getDimension(R.dimen.sp_15),
                        Color.parseColor("#222222"));

        srl_container.setEnableRefresh(true);
        srl_container.setEnableLoadMore(true);
        srl_container.setOnRefreshListener(this);
        srl_container.setOnLoadMoreListener(this);

        rv_container.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter receives mData itself, so later edits to mData appear once the adapter is
        // notified.
        rv_container.setAdapter(mAdapter = new VIPListAdapter(mContext, mData));
        mAdapter.setOnItemListener(new OnItemListener.SimpleOnItemListener() {
            @Override public void onItemClick(View view,
                                              int position) {
                try {
                    super.onItemClick(view, position);

                    // position indexes mData directly, which holds because the adapter was built
                    // on the same list.
                    VIPListBean bundle = mData.get(position);
                    if (null != bundle) {
                        // A click on the item's more icon opens the action popup. A click anywhere
                        // else goes to DispatchPage, with this class's simple name as the source.
                        if (R.id.iv_more != view.getId()) {
                            DispatchPage.dispatchPage(mContext,
                                    bundle,
                                    VIPListActivity.class.getSimpleName());
                        } else
                            showMoreWindow(bundle);
                    }
                    Log.e(bundle);
                } catch (Throwable e) {
                    Log.e(e);
                }
            }
        });
        rv_container.addItemDecoration(new RecyclerView.ItemDecoration() {
            private final int WIDTH_10 = (int) ResourcesHelper.getDimension(
                    R.dimen.dp_10
            );
            private final int WIDTH_12 = (int) ResourcesHelper.getDimension(
                    R.dimen.dp_12
            );

            @Override public void getItemOffsets(Rect outRect,
                                                 View view,
                                                 RecyclerView parent,
                                                 RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);

                try {
                    // Every item gets the same insets: 12dp on both sides, 10dp below and none on
                    // top, so adjacent items are 10dp apart.
                    outRect.left = outRect.right = WIDTH_12;
                    outRect.bottom = WIDTH_10;
                } catch (Throwable e) {
                    Log.e(e);
                }
            }
        });

        // The first load goes through onRefresh so mPage starts at 1 and the response replaces any
        // data.
        onRefresh(srl_container);
    }

    @OnClick({
            R.id.title_right_name,
            R.id.tv_tips,
            R.id.tv_submit
    }) public void onClick(View view) {
        try {
            switch (view.getId()) {
                case R.id.title_right_name: {
                    // Request code 3 is one of the codes onActivityResult reloads on, so returning
                    // RESULT_OK from the card screen refreshes the list.
                    if (StringHandler.isEmpty(mTips)) {
                        Intent intent = new Intent();
                        intent.setClass(mContext, OpenVIPActivity.class);
                        intent.putExtra("from", VIPListActivity.class.getSimpleName());
                        startActivityForResult(intent, 3);
                    } else {
                        TipsHelper.showOnlyDialog(mContext,
                                "温馨提示",
                                mTips,
                                "知道了",
                                (integer, dialog) -> {
                                    try {
                                        DialogCallback.dismiss(dialog);
                                    } catch (Throwable e) {
                                        Log.e(e);
                                    }
                                });
                    }
                }
                break;
                case R.id.tv_submit: {
                    Intent intent = new Intent();
                    intent.setClass(mContext, VIPReleaseActivity.class);
                    intent.putExtra("type", "generate");
                    // Request code 9 also triggers a reload on RESULT_OK.
                    startActivityForResult(intent, 9);
                }
                break;
                // tv_tips is the view finishRefreshHandler shows while mData is empty. Tapping it
                // retries page 1.
                case R.id.tv_tips:
                    onRefresh(srl_container);
                    break;
            }
        } catch (Throwable throwable) {
            Log.e(throwable);
        }
    }

    @Override public boolean inspect() {
        // Returns the opposite of the base class's answer.
        return !super.inspect();
    }

    @Override public int onConnected(int state) {
        try {
            // Reloads only when nothing is shown yet, so regaining the connection does not reset a
            // list the user is already browsing.
            if (mData.isEmpty())
                onRefresh(srl_container);
        } catch (Throwable e) {
            Log.e(e);
        }
        return super.onConnected(state);
    }

    @Override public <T> int onValidState(T value) {
        try {
            // Same rule as onConnected: reload only while the list is empty.
            if (mData.isEmpty())
                onRefresh(srl_container);
        } catch (Throwable e) {
            Log.e(e);
        }
        return super.onValidState(value);
    }

    @Override public void onRefresh(RefreshLayout layout) {
        // Page 1 makes updateToPage clear mData and replace mTips when the response arrives.
        mPage = 1;
        queryData();
    }

    @Override public void onLoadMore(RefreshLayout layout) {
        // The page is advanced before the request. If the request fails or is refused, the
        // callbacks step it back, for example from 3 to 2, so the next load-more asks for page 3
        // again.
        mPage++;
        queryData();
    }

    @Override protected void onActivityResult(int requestCode,
                                              int resultCode,
                                              Intent data) {
        try {
            super.onActivityResult(requestCode, resultCode, data);

            // Codes 3 (card screen), 8 (edit) and 9 (new card) trigger a reload. Code 1000, used
            // for VIPGenerateActivity, does not.
            if ((3 == requestCode
                    || 8 == requestCode
                    || 9 == requestCode)
                    && Activity.RESULT_OK == resultCode)
                onRefresh(srl_container);
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    @Override public LoadingDialog dismissDialog() {
        // Runs before the base dismissal, so every end of a list request, whether success or
        // failure, also stops the refresh and load-more animations and redraws the empty-state
        // layout.
        finishRefreshHandler();
        return super.dismissDialog();
    }

    private void finishRefreshHandler() {
        try {
            if (null != srl_container) {
                srl_container.finishRefresh();
                srl_container.finishLoadMore();

                // Here isVerify means the list has items: show the list and hide the retry view.
                boolean isVerify = !mData.isEmpty();
                ViewHelper.setVisibility(tv_tips, !isVerify);
                ViewHelper.setVisibility(srl_container, isVerify);

                // The flag is reused with the opposite meaning, list empty. In that case the
                // submit button is enabled, has a white background and one label, and tv_tip is
                // hidden. With any card present the button is disabled and transparent, shows the
                // other label, and tv_tip appears. For example, after the last card is deleted,
                // the button becomes usable again.
                isVerify = mData.isEmpty();
                tv_submit.setEnabled(isVerify);
                tv_submit.setText(isVerify
                        ? "添加会员卡"
                        : "仅限商家开启一张锁客会员卡");
                submit_container.setBackgroundColor(isVerify
                        ? Color.WHITE
                        : Color.TRANSPARENT);
                ViewHelper.setVisibility(submit_container, true);
                ViewHelper.setVisibility(tv_tip, !isVerify);
                wrap_container.setEnabled(isVerify);
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    private void showMoreWindow(VIPListBean bundle) {
        try {
            final List<View> items = new ArrayList<>();
            final View content = View.inflate(mContext,
                    R.layout.layout_share_more,
                    null);
            PopupWindow mWindow;
            // The popup fills the screen, so the area around the action sheet belongs to its
            // content, and clicks on item_container close it.
            mWindow = new PopupWindow(content,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);

            // One listener serves every clickable view in the popup, switching on the clicked
            // view's id. Ids without a case do nothing.
            View.OnClickListener listener = v -> {
                try {
                    switch (v.getId()) {
                        case R.id.item_container:
                            mWindow.dismiss();
                            break;
                        case R.id.tv_edit: {
                            Intent intent = new Intent();
                            intent.setClass(mContext,
                                    VIPReleaseActivity.class);
                            // Request code 8 reloads the list on RESULT_OK.
                            startActivityForResult(intent.putExtra("id", bundle.id),
                                    8);
                            mWindow.dismiss();
                        }
                        break;
                        case R.id.tv_six: {
                            Intent intent = new Intent();
                            intent.setClass(mContext,
                                    VIPGenerateActivity.class);
                            // Code 1000 is not among the codes onActivityResult reloads on, so
                            // returning from this screen leaves the list as it is.
                            startActivityForResult(intent.putExtra("id", bundle.id),
                                    1000);
                            mWindow.dismiss();
                        }
                        break;
                        case R.id.tv_seven:
                            // The popup stays open until stateOperator's request succeeds, and
                            // that method then closes it.
                            stateOperator(mWindow, bundle);
                            break;
                        case R.id.tv_eight: {
                            TipsHelper.showDialog(mContext,
                                    "删除提示",
                                    "是否确定删除权益？",
                                    "取消",
                                    "确定",
                                    (integer, dialog) -> {
                                        try {
                                            DialogCallback.dismiss(dialog);
                                            // The card is deleted only when the dialog callback
                                            // reports 1. Any other value just closes the dialog.
                                            if (1 == integer)
                                                deleteOperator(mWindow, bundle);
                                        } catch (Throwable e) {
                                            Log.e(e);
                                        }
                                    });
                        }
                        break;
                        case R.id.tv_share:
                        case R.id.tv_quan:
                            // State 1 blocks sharing with a toast. Otherwise tv_share passes path
                            // 1 and tv_quan passes path 0 to shareOperator, which forwards the
                            // path to SharedHelper.shareWeChat.
                            if (1 == bundle.state) {
                                showToast("商品已下架");
                            } else
                                shareOperator(R.id.tv_share == v.getId()
                                        ? 1
                                        : 0, mWindow, bundle);
                            break;
                    }
                } catch (Throwable e) {
                    Log.e(e);
                }
            };

            try {
                int sate = bundle.state;
                // State 0 gets one label and icon for tv_seven, and any other state gets the other
                // pair, matching stateOperator's flip between 0 and 1. This block has its own try
                // so a failure here still leaves the popup usable.
                boolean is = 0 == sate;
                TextView tv_seven = content.findViewById(R.id.tv_seven);
                tv_seven.setText(is ? "下架" : "上架");
                ViewHelper.setDrawable(tv_seven,
                        is ? R.mipmap.icon_more_operate : R.mipmap.icon_more_operator,
                        2);
            } catch (Throwable e) {
                Log.e(e);
            }
            for (Integer id : Arrays.asList(R.id.tv_share,
                    R.id.tv_quan,
                    R.id.tv_eight,
                    R.id.tv_edit,
                    R.id.tv_six,
                    R.id.tv_seven)) {
                TextView textView = content.findViewById(id);
                items.add(textView);
                textView.setOnClickListener(listener);
            }
            // Clicks on the content are swallowed; only the outer container dismisses
            content.findViewById(R.id.content_container)
                    .setOnClickListener(listener);
            content.findViewById(R.id.item_container)
                    .setOnClickListener(listener);
            // The back key closes a showing popup and consumes the event. In every other case the
            // event is passed on.
            content.setOnKeyListener((v, keyCode, event) -> {
                try {
                    if (KeyEvent.KEYCODE_BACK == keyCode) {
                        if (mWindow.isShowing()) {
                            mWindow.dismiss(); //退出
                            return true;
                        }
                    }
                } catch (Throwable e) {
                    Log.e(e);
                }
                return false;
            });
            // Focusable so the popup receives key events such as back, which the key listener
            // above handles.
            mWindow.setFocusable(true);
            mWindow.setBackgroundDrawable(new ColorDrawable(0x20000000));
            mWindow.setClippingEnabled(false);
            // Anchored at the bottom of the decor view and raised by the virtual navigation bar
            // height when that bar exists. Clipping is off, so the popup may extend past the
            // window edges.
            mWindow.showAtLocation(mContext.getWindow().getDecorView(),
                    Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,
                    0,
                    ViewHelper.hasNavigationBar()
                            ? ViewHelper.getVirtualHeight()
                            : 0);
        } catch (Throwable throwable) {
            Log.e(throwable);
        }
    }

    private void updateToPage(VIPListDataBean bean) {
        try {
            // Only page 1 resets tips and data, while later pages append. The two try blocks are
            // separate so a failure reading tips does not stop the items from being appended.
            if (1 == mPage) {
                mTips = bean.tips;
                mData.clear();
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        try {
            List<VIPListBean> items = bean.items;
            // A null or empty items list adds nothing, but the adapter is still notified, so a
            // list cleared for page 1 is redrawn empty.
            if (null != items
                    && !items.isEmpty())
                mData.addAll(items);
            if (null != mAdapter)
                mAdapter.notifyDataSetChanged();
        } catch (Throwable throwable) {
            Log.e(throwable);
        }
    }

    private void queryData() {
        try {
            if (!NetworkHelper.hasConnected()) {
                // Offline: undo the load-more increment (page 1 stays 1), then call dismissDialog
                // so the refresh animation stops.
                if (mPage > 1)
                    mPage--;
                showToast(StringHelper.getNetworkString());
                dismissDialog();
            } else {
                // The blocking loading dialog appears only while the list is empty. With data
                // shown, the refresh header or footer is the only indicator.
                if (mData.isEmpty())
                    showsDialog();
                IntrepidApplication instance = IntrepidApplication.getInstance();
                // Snapshot of the requested page, compared in the callbacks with mPage to tell
                // whether a newer request has since changed it.
                final int page = mPage;
                RequestHelper.execute(OkGo.<VIPListRespBean>post(ServerHelper.buildServer(
                        "/HuiLife_Api/MerchantSide/UnionCard/ListCard.php"
                )).tag(mContext)
                        .params("id", instance.getId())
                        .params("pid", instance.getPid())
                        .params("token", instance.getToken())
                        .params("userIdBuss", instance.getUid())
                        .params("pageNo", mPage), new Callback<VIPListRespBean, Throwable>() {
                    @Override public void onSuccessful(VIPListRespBean response) {
                        try {
                            if (!StatusHandler.statusCodeHandler(mContext, response))
                                updateToPage(response.data);
                            else if (page > 1 && page == mPage)
                                mPage--;
                        } catch (Throwable e) {
                            Log.e(e);
                        }
                        // Runs after both success and error, so finishRefreshHandler always
                        // updates the layout.
                        dismissDialog();
                    }

                    @Override public void onFailure(Throwable throwable) {
                        if (page > 1 && page == mPage)
                            mPage--;
                        showToast(StringHelper.getNetworkString());
                        Log.e(throwable);
                        dismissDialog();
                    }
                });
            }
        } catch (Throwable throwable) {
            showToast(StringHelper.getNetworkString());
            dismissDialog();
            Log.e(throwable);
        }
    }

    private void shareOperator(int path,
                               PopupWindow window,
                               VIPListBean bundle) {
        try {
            if (!NetworkHelper.hasConnected()) {
                showToast(StringHelper.getNetworkString());
            } else {
                // Any earlier action dialog is closed first so mMultipleDialog refers only to the
                // one now shown.
                LoadingDialog.dismissDialog(mMultipleDialog);
                mMultipleDialog = LoadingDialog.showDialog();
                IntrepidApplication instance = IntrepidApplication.getInstance();
                RequestHelper.execute(OkGo.<VIPShareRespBean>post(ServerHelper.buildServer(
                        "/HuiLife_Api/MerchantSide/UnionCard/CardMore.php"
                )).tag(mContext)
                        .params("id", instance.getId())
                        .params("pid", instance.getPid())
                        .params("token", instance.getToken())
                        .params("userIdBuss", instance.getUid())
                        .params("cardId", bundle.id), new Callback<VIPShareRespBean, Throwable>() {
                    @Override public void onSuccessful(VIPShareRespBean response) {
                        try {
                            if (!StatusHandler.statusCodeHandler(mContext, response)) {
                                VIPShareBean item;
                                item = response.data.share;
                                // On success the loading dialog closes before sharing starts, and
                                // the popup closes afterwards. On an error status or an exception,
                                // the popup stays open.
                                LoadingDialog.dismissDialog(mMultipleDialog);

                                SharedHelper.shareWeChat(path,
                                        item.title,
                                        item.describe,
                                        item.icon,
                                        item.url);
                                try {
                                    window.dismiss();
                                } catch (Throwable e) {
                                    Log.e(e);
                                }
                            } else
                                LoadingDialog.dismissDialog(mMultipleDialog);
                        } catch (Throwable e) {
                            LoadingDialog.dismissDialog(mMultipleDialog);
                            Log.e(e);
                        }
                    }

                    @Override public void onFailure(Throwable throwable) {
                        LoadingDialog.dismissDialog(mMultipleDialog);
                        showToast(StringHelper.getNetworkString());
                        Log.e(throwable);
                    }
                });
            }
        } catch (Throwable throwable) {
            LoadingDialog.dismissDialog(mMultipleDialog);
            showToast(StringHelper.getNetworkString());
            Log.e(throwable);
        }
    }

    private void deleteOperator(PopupWindow window,
                                VIPListBean bundle) {
        try {
            if (!NetworkHelper.hasConnected()) {
                showToast(StringHelper.getNetworkString());
            } else {
                LoadingDialog.dismissDialog(mMultipleDialog);
                mMultipleDialog = LoadingDialog.showDialog();
                IntrepidApplication instance = IntrepidApplication.getInstance();
                // Uses the same endpoint as stateOperator; delete sends action 10.
                RequestHelper.execute(OkGo.<BaseRespBean>post(ServerHelper.buildServer(
                        "/HuiLife_Api/MerchantSide/UnionCard/CardState.php"
                )).tag(mContext)
                        .params("id", instance.getId())
                        .params("pid", instance.getPid())
                        .params("token", instance.getToken())
                        .params("userIdBuss", instance.getUid())
                        .params("action", 10)
                        .params("cardId", bundle.id), new Callback<BaseRespBean, Throwable>() {
                    @Override public void onSuccessful(BaseRespBean response) {
                        try {
                            if (!StatusHandler.statusCodeHandler(mContext, response)) {
                                try {
                                    showToast(response.msg);

                                    // Removes the card from mData and redraws the list.
                                    // dismissDialog then runs finishRefreshHandler, so removing
                                    // the last card brings back the retry view and enables the add
                                    // button.
                                    mData.remove(bundle);
                                    if (null != mAdapter)
                                        mAdapter.notifyDataSetChanged();
                                    dismissDialog();
                                } catch (Throwable e) {
                                    Log.e(e);
                                }
                                // The popup closes only after the server accepts the delete.
                                window.dismiss();
                            }
                        } catch (Throwable e) {
                            Log.e(e);
                        }
                        // Closes the action dialog whatever status the response carried.
                        LoadingDialog.dismissDialog(mMultipleDialog);
                    }

                    @Override public void onFailure(Throwable e) {
                        LoadingDialog.dismissDialog(mMultipleDialog);
                        showToast(StringHelper.getNetworkString());
                        Log.e(e);
                    }
                });
            }
        } catch (Throwable throwable) {
            LoadingDialog.dismissDialog(mMultipleDialog);
            showToast(StringHelper.getNetworkString());
            Log.e(throwable);
        }
    }

    private void stateOperator(PopupWindow window,
                               VIPListBean bundle) {
        try {
            if (!NetworkHelper.hasConnected()) {
                showToast(StringHelper.getNetworkString());
            } else {
                LoadingDialog.dismissDialog(mMultipleDialog);
                mMultipleDialog = LoadingDialog.showDialog();
                IntrepidApplication instance = IntrepidApplication.getInstance();
                RequestHelper.execute(OkGo.<BaseRespBean>post(ServerHelper.buildServer(
                        "/HuiLife_Api/MerchantSide/UnionCard/CardState.php"
                )).tag(mContext)
                        .params("id", instance.getId())
                        .params("pid", instance.getPid())
                        .params("token", instance.getToken())
                        .params("userIdBuss", instance.getUid())
                        .params("action", bundle.state != 0
                                ? 1
                                : 2)
                        .params("cardId", bundle.id), new Callback<BaseRespBean, Throwable>() {
                    @Override public void onSuccessful(BaseRespBean response) {
                        try {
                            if (!StatusHandler.statusCodeHandler(mContext, response)) {
                                try {
                                    showToast(response.msg);

                                    // On success the local card is flipped without a reload: state
                                    // 0 becomes 1 and any other state becomes 0, and flag gets the
                                    // matching label.
                                    if (bundle.state == 0) {
                                        bundle.state = 1;
                                        bundle.flag = "已下架";
                                    } else {
                                        bundle.state = 0;
                                        bundle.flag = "销售中";
                                    }

                                    // indexOf returns -1 when mData no longer holds this card, and
                                    // then no row is redrawn.
                                    int index = mData.indexOf(bundle);
                                    if (null != mAdapter
                                            && index >= 0)
                                        mAdapter.notifyItemChanged(index);
                                } catch (Throwable throwable) {
                                    Log.e(throwable);
                                }
                                window.dismiss();
                            }
                        } catch (Throwable e) {
                            Log.e(e);
                        }
                        // Closes the action dialog after success and error statuses alike.
                        LoadingDialog.dismissDialog(mMultipleDialog);
                    }

                    @Override public void onFailure(Throwable e) {
                        LoadingDialog.dismissDialog(mMultipleDialog);
                        showToast(StringHelper.getNetworkString());
                        Log.e(e);
                    }
                });
            }
        } catch (Throwable throwable) {
            LoadingDialog.dismissDialog(mMultipleDialog);
            showToast(StringHelper.getNetworkString());
            Log.e(throwable);
        }
    }
}
