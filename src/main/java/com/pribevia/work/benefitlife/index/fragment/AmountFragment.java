/*
 * Runs the merchant home screen: a store header with a blurred background, a three-column grid of
 * feature entries, a review-status card, one-time guide overlays, status popups and a share sheet.
 * queryInfo drives the screen. It starts queryStatus, then posts the home request and fills the
 * header, the shared list mList and mGuideInfo, which decides between the guide and step popups.
 * queryStatus passes its result to updateToPage, which sets mState, mAuthorized, mReasons and the
 * two KeyValueBean lists read by onClick and the status popups. Screens started with request codes
 * 8, 9 and 1000 report back through onActivityResult, which reloads the page, re-queries status or
 * looks up a scan.
 */
package com.pribevia.work.benefitlife.index.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.pribevia.work.benefitlife.IntrepidApplication;
import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.crash.CrashNewActivity;
import com.pribevia.work.benefitlife.foodmanager.FoodManagerActivity;
import com.pribevia.work.benefitlife.foodmanager.ProductManagerActivity;
import com.pribevia.work.benefitlife.index.IndexActivity;
import com.pribevia.work.benefitlife.index.present.AmountPresentImp;
import com.pribevia.work.benefitlife.override.activity.MarketingActivity;
import com.pribevia.work.benefitlife.override.activity.ScanActivity;
import com.pribevia.work.benefitlife.override.activity.StoreSettingsActivity;
import com.pribevia.work.benefitlife.override.activity.VerifiPwdActivity;
import com.pribevia.work.benefitlife.override.adapter.AmountAdapter;
import com.pribevia.work.benefitlife.override.adapter.StatusItemAdapter;
import com.pribevia.work.benefitlife.override.api.RequestHelper;
import com.pribevia.work.benefitlife.override.api.ServerHelper;
import com.pribevia.work.benefitlife.override.api.ServerHelperP1;
import com.pribevia.work.benefitlife.override.api.bean.base.BaseRespBean;
import com.pribevia.work.benefitlife.override.api.bean.origin.GuideInfoBean;
import com.pribevia.work.benefitlife.override.api.bean.origin.KeyValueBean;
import com.pribevia.work.benefitlife.override.api.bean.origin.MarketIndexBean;
import com.pribevia.work.benefitlife.override.api.bean.origin.ShareBean;
import com.pribevia.work.benefitlife.override.api.bean.origin.UserInfoBean;
import com.pribevia.work.benefitlife.override.api.bean.resp.AmountInfoRespBean;
import com.pribevia.work.benefitlife.override.api.bean.resp.ParameterRespBean;
import com.pribevia.work.benefitlife.override.api.bean.resp.ShareRespBean;
import com.pribevia.work.benefitlife.override.api.bean.resp.StatusRespBean;
import com.pribevia.work.benefitlife.override.api.bean.wrapper.StatusDataBean;
import com.pribevia.work.benefitlife.override.callback.Callback;
import com.pribevia.work.benefitlife.override.handler.StringHandler;
import com.pribevia.work.benefitlife.override.handler.ToastHandler;
import com.pribevia.work.benefitlife.override.helper.DispatchPage;
import com.pribevia.work.benefitlife.override.helper.FileHelper;
import com.pribevia.work.benefitlife.override.helper.ImageHelper;
import com.pribevia.work.benefitlife.override.helper.Log;
import com.pribevia.work.benefitlife.override.helper.NetworkHelper;
import com.pribevia.work.benefitlife.override.helper.SharedHelper;
import com.pribevia.work.benefitlife.override.helper.SharedPrefsHelper;
import com.pribevia.work.benefitlife.override.helper.StatusHandler;
import com.pribevia.work.benefitlife.override.helper.StringHelper;
import com.pribevia.work.benefitlife.override.helper.ViewHelper;
import com.pribevia.work.benefitlife.sliver.SliverActivity;
import com.pribevia.work.benefitlife.storeMananger.StoreInfoActivity;
import com.pribevia.work.benefitlife.utils.Config;
import com.pribevia.work.benefitlife.utils.DialogUtil.SettingDialog;
import com.pribevia.work.benefitlife.utils.GlideImageLoader;
import com.pribevia.work.benefitlife.workerManager.WorkerActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import jp.wasabeef.glide.transformations.BlurTransformation;

public class AmountFragment extends BaseFragment implements View.OnClickListener {


    /**
     * Preference key under which queryInfo stores the store id. Other methods read the same key by
     * its literal "store_id".
     */
    public static final String STORE_ID = "store_id";

    /**
     * Preference key under which queryInfo stores the store name.
     */
    public static final String STORE = "store";

    /**
     * rlStep1 to rlStep3 are the three panels of the step popup. They are assigned only when
     * showStepPop first builds that popup and are reused afterwards.
     */
    RelativeLayout rlStep1;

    RelativeLayout rlStep2;

    RelativeLayout rlStep3;
    /**
     * These two fields hold the action images of the step popup. showGuidePop uses locals of the
     * same names for unrelated guide images.
     */
    ImageView img1;
    ImageView img2;
    /**
     * Filled from the status response's censors. onClick shows it in the type 0 status popup.
     */
    private final List<KeyValueBean> mCensorsList = new ArrayList<>();
    /**
     * Filled from the status response's items. It is shown in the type 1 popup and checked before
     * a resubmit from the reason popup.
     */
    private final List<KeyValueBean> mCheckList = new ArrayList<>();
    /**
     * Starts at 1, so the status card counts as visible until a status response says otherwise.
     * The card's visibility is applied at the end of each successful home request.
     */
    private int mAuthorized = 1;
    /**
     * Review state code from the status response. The codes 0, 5, 10 and 15 get special handling
     * in updateToPage and onClick.
     */
    private int mState;
    /**
     * Stays null until a status response carries reasons. Later updates clear it in place instead
     * of replacing it.
     */
    private Map<String, String> mReasons;
    /**
     * The adapter holds this same list, so it is cleared and refilled in place and then the
     * adapter is notified.
     */
    private List<MarketIndexBean> mList = new ArrayList<>();
    private AmountAdapter mAdapter;
    /**
     * When true, the next queryInfo skips the loading dialog. queryInfo sets it back to false each
     * time it sends a request.
     */
    private boolean isRefresh;
    /**
     * mPopupWindow is the multi-page guide. mStepPopupWindow is the step popup, built once and
     * reused. onKeyDownChild checks both.
     */
    PopupWindow mPopupWindow;
    PopupWindow mStepPopupWindow;
    /**
     * Copied from Config when the view is created. Only role is read here: "3" hides the settings
     * icon and skips both guide popups.
     */
    String id, token, role;
    /**
     * AmountPresent
     */
    AmountPresentImp amountPresentImp;

    /**
     * tvAdmin through tvLevel are filled by the view binder. tvAdmin and tvLevel are public and
     * typed as View.
     */
    public View tvAdmin;
    ImageView ivSetting;
    ImageView ivTopBg;

    ImageView ivTop;
    ImageView ivPic;

    TextView tvName;
    TextView tvAddress;
    RecyclerView recyclerView;
    SmartRefreshLayout refreshLayout;
    TextView tvRefresh;
    RelativeLayout rlNet;
    LinearLayout llContent;
    CardView cardState;
    TextView tvState;
    TextView tvStateDetail;
    public View tvLevel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_amount, container, false);
        // Binding must come before any use of the view fields below, or the fields are still null.
        ButterKnife.bind(this, view);
        // Lets the layout draw under the status bar. queryInfo and onHiddenChanged set the same
        // flags again.
        getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        amountPresentImp = new AmountPresentImp(getActivity());
        initView(view);
        id = Config.ID;
        token = Config.TOKEN;
        role = Config.ROLE;
        if ("3".equals(role)) {
            ivSetting.setVisibility(View.GONE);
        }
        // The feature entries sit in three columns. Nested scrolling is off so the grid moves with
        // the outer refresh layout instead of scrolling by itself.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        recyclerView.setNestedScrollingEnabled(false);
        mAdapter = new AmountAdapter(R.layout.item_amount, mList);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    // Item clicks are refused while offline, before the list is read.
                    if (!NetworkHelper.hasConnected()) {
                        ToastHandler.builder.display("网络不可用，请检查");
                        return;
                    }

                    // The position indexes mList directly because the adapter shares that list.
                    MarketIndexBean item = mList.get(position);
                    // Each item's androidAddress is compared with full class names to pick the
                    // scanner or marketing screen. A null address becomes an empty string first,
                    // so trim cannot fail on it.
                    String address = StringHandler.defVal(item.androidAddress).trim();
                    if (StringHandler.equals(ScanActivity.class.getCanonicalName(), address)) {
                        // Request code 1000 makes onActivityResult read the scan result and call
                        // queryOrder.
                        startActivityForResult(new Intent(mContext, ScanActivity.class), 1000);
                        return;
                    }
                    //营销管理
                    if (StringHandler.equals(MarketingActivity.class.getCanonicalName(), address)) {
                        // Goes through setNavigator so that marketing opens with request code 9.
                        setNavigator(MarketingActivity.class);
                        return;
                    }

                    // Any other item goes to DispatchPage. A false return, meaning no page
                    // matched, shows a notice toast instead.
                    if (!DispatchPage.dispatchPage(mContext, item, IndexActivity.class.getSimpleName())) {
                        showToast("敬请期待");
                    }
                } catch (Throwable e) {
                    Log.e(e);
                }
            }
        });
        //下拉刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                isRefresh = true;
                queryInfo();
            }
        });
        return view;
    }

    @Override
    public boolean inspect() {
        // Returns the opposite of BaseFragment's inspect result for this fragment.
        return !super.inspect();
    }


    @Override
    public int onConnected(int state) {
        // Reloads on reconnect only if the grid was never filled. Errors are logged so the base
        // callback still runs.
        try {
            if (mList.isEmpty()) {
                queryInfo();
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        return super.onConnected(state);
    }

    @Override
    public <T> int onValidState(T data) {
        // Same empty-list reload as onConnected, for the valid-state callback.
        try {
            if (mList.isEmpty()) {
                queryInfo();
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        return super.onValidState(data);
    }

    /**
     * 首页请求
     */
    public void queryInfo() {
        try {
            boolean network = NetworkHelper.hasConnected();
            // No request is sent while offline. finishRefresh is still called so a pull-refresh
            // indicator does not keep spinning.
            if (!network) {
                llContent.setVisibility(View.GONE);
                rlNet.setVisibility(View.VISIBLE);
                showToast(StringHelper.getNetworkString());
                refreshLayout.finishRefresh();
                setStatusColor(Color.TRANSPARENT);
                return;
            }
            // The status request runs independently of the home request. Its result updates the
            // status card and lists whenever it arrives, in either order.
            queryStatus();
            if (!isRefresh) {
                showsDialog();
                getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            }
            // Reset here so that only the call that set the flag skips the dialog.
            isRefresh = false;

            //获取首页数据
            RequestHelper.execute(OkGo.<AmountInfoRespBean>post(ServerHelper.buildServer("/HuiLife_Api/MerchantSide/AppIndex.php"))
                            .tag(getActivity())
                            .params("id", Config.ID)
                            .params("token", Config.TOKEN),
                    new Callback<AmountInfoRespBean, Throwable>() {
                @Override
                public void onSuccessful(AmountInfoRespBean bean) {
                    try {
                        // A true result from statusCodeHideHandler skips the whole body. The
                        // visibility and dialog steps after the try block still run.
                        if (!StatusHandler.statusCodeHideHandler(getActivity(), bean)) {
                            UserInfoBean data = bean.data.storeInfo;
                            if (data != null) {
                                String pic = data.pic;
                                ImageHelper.imageLoader(getActivity(), ivPic, pic, 5, R.mipmap.default_image);
                                // With a picture, it is drawn blurred as the top background and
                                // the fallback ivTopBg is hidden. With an empty picture, ivTopBg
                                // is shown.
                                if (!TextUtils.isEmpty(pic)) {
                                    ivTopBg.setVisibility(View.GONE);
                                    Glide.with(getActivity())
                                            .load(pic)
                                            .crossFade(200)
                                            .bitmapTransform(new BlurTransformation(getActivity(), 100, 1))
                                            .into(ivTop);
                                } else {
                                    ivTopBg.setVisibility(View.VISIBLE);
                                }
                                // The id stored here is what queryShareData, querySessonShare,
                                // queryOrder and postStatus later send as store_id or proId.
                                SharedPrefsHelper.putValue(STORE, data.name);
                                SharedPrefsHelper.putValue(STORE_ID, data.id);
                                tvName.setText(data.name);
                                // An empty address leaves tvAddress as it was, with its previous
                                // text and visibility.
                                if (!TextUtils.isEmpty(data.address)) {
                                    tvAddress.setText(data.address);
                                    tvAddress.setVisibility(View.VISIBLE);
                                }
                                List<MarketIndexBean> items = bean.data.items;
                                // A null or empty item list keeps the old contents. If the list
                                // was empty it stays empty, so onResume and the connection
                                // callbacks will try again.
                                if (items != null && !items.isEmpty()) {
                                    mList.clear();
                                    mList.addAll(items);
                                    mAdapter.notifyDataSetChanged();
                                }
                                // Stored before either popup runs, because showStep and the step
                                // popup's close buttons read mGuideInfo and not the bean.
                                mGuideInfo = bean.data.guideInfo;
                                // The cast assumes the host is IndexActivity. Any exception here
                                // is caught below and only logged.
                                IndexActivity indexActivity = (IndexActivity) getActivity();
                                // The guides appear only while this fragment is the visible one in
                                // IndexActivity.
                                Fragment currentFragment = indexActivity.getVisibleFragment();
                                if (!"3".equals(role)) {
                                    if (currentFragment != null && currentFragment instanceof AmountFragment) {
                                        //是否显示过
                                        int success = SharedPrefsHelper.getValue("guide", 0);
                                        if (success == 0) {//没有显示过新手引导了 显示引导弹窗
                                            showGuidePop(refreshLayout);
                                            SharedPrefsHelper.putValue("guide", 1);
                                        } else {
                                            showStep(mGuideInfo);
                                        }

                                    }

                                }
                            }
                        }
                    } catch (Throwable e) {
                        Log.e(e);
                    }
                    // Runs even when the body above threw. The card is shown only when mAuthorized
                    // is 1, and that value may still come from an earlier status response because
                    // the current one can arrive later.
                    refreshLayout.finishRefresh();
                    ViewHelper.setVisibility(cardState, 1 == mAuthorized ? true : false);
                    llContent.setVisibility(View.VISIBLE);
                    rlNet.setVisibility(View.GONE);
                    dismissDialog();
                }

                @Override
                public void onFailure(Throwable e) {
                    Log.e(e);
                    dismissDialog();
                    refreshLayout.finishRefresh();
                    llContent.setVisibility(View.GONE);
                    rlNet.setVisibility(View.VISIBLE);
                }
            });
        } catch (Throwable e) {
            Log.e(e);
            dismissDialog();
            refreshLayout.finishRefresh();
            llContent.setVisibility(View.GONE);
            rlNet.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 查询第一次进入后是否完善选项并进行结果展示对应用户弹框
     * @param data 查询结果
     */
    private void showStep(GuideInfoBean data) {
        if (data != null) {
            if (1 == data.one || 1 == data.two || 1 == data.three) {//显示
                //如果第一次没有填写或查看里面弹窗到设置
                showStepPop(refreshLayout);

            } else {//隐藏
                if (mStepPopupWindow != null && mStepPopupWindow.isShowing()) {
                    mStepPopupWindow.dismiss();
                }
            }
        }
    }

    private GuideInfoBean mGuideInfo;
    /**
     * Tap counter for the guide. It is a fragment field, so showGuidePop does not reset it.
     */
    int count = 0;

    /**
     * Shows a full-screen guide of five images, one per tap on the screen. Each tap raises count:
     * taps 1 to 4 show img2 to img5 in turn, and tap 5 dismisses the guide and calls showStep.
     * Taps beyond 5 match no case. Example: after the third tap count is 3 and only img4 is
     * visible.
     */
    public void showGuidePop(View v) {
        mPopupWindow = new PopupWindow(getActivity());
        View screen = View.inflate(getActivity(), R.layout.dialog_guide, null);
        ImageView img1 = screen.findViewById(R.id.img1);
        ImageView img2 = screen.findViewById(R.id.img2);
        ImageView img3 = screen.findViewById(R.id.img3);
        ImageView img4 = screen.findViewById(R.id.img4);
        ImageView img5 = screen.findViewById(R.id.img5);
        screen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                count++;

                switch (count) {
                    case 1:
                        img1.setVisibility(View.GONE);
                        img2.setVisibility(View.VISIBLE);
                        img3.setVisibility(View.GONE);
                        img4.setVisibility(View.GONE);
                        img5.setVisibility(View.GONE);
                        break;
                    case 2:
                        img1.setVisibility(View.GONE);
                        img2.setVisibility(View.GONE);
                        img3.setVisibility(View.VISIBLE);
                        img4.setVisibility(View.GONE);
                        img5.setVisibility(View.GONE);
                        break;
                    case 3:
                        img1.setVisibility(View.GONE);
                        img2.setVisibility(View.GONE);
                        img3.setVisibility(View.GONE);
                        img4.setVisibility(View.VISIBLE);
                        img5.setVisibility(View.GONE);
                        break;
                    case 4:
                        img1.setVisibility(View.GONE);
                        img2.setVisibility(View.GONE);
                        img3.setVisibility(View.GONE);
                        img4.setVisibility(View.GONE);
                        img5.setVisibility(View.VISIBLE);
                        break;
                    case 5:
                        mPopupWindow.dismiss();
                        showStep(mGuideInfo);
                        break;
                }
            }
        });
        mPopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        mPopupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        mPopupWindow.setBackgroundDrawable(null);
        // The guide is non-focusable and ignores outside touches, so it closes only through the
        // fifth tap.
        mPopupWindow.setFocusable(false);
        mPopupWindow.setOutsideTouchable(false);
        mPopupWindow.setClippingEnabled(false);
        mPopupWindow.setContentView(screen);
        mPopupWindow.showAtLocation(v, Gravity.CENTER, 0, 0);


        // The content view is made focusable so the key listener can receive keys. It swallows the
        // back key, and onKeyDownChild also ignores back while this popup is showing.
        screen.setFocusableInTouchMode(true);
        // 屏蔽返回键
        screen.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.KEYCODE_BACK == keyCode) {
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Builds the step popup on the first call only. Every call then shows it, if this fragment is
     * visible, and picks one panel from mGuideInfo and the local "step1" and "step2" flags.
     * Settings and password actions return with request code 8, which reloads the page. img1 and
     * img2 start their screens but do not close the popup or change the panel.
     */
    public void showStepPop(View v) {
        if (mStepPopupWindow == null) {
            mStepPopupWindow = new PopupWindow(getActivity());
            View screen = View.inflate(getActivity(), R.layout.dialog_step, null);
            img1 = screen.findViewById(R.id.img1);
            img2 = screen.findViewById(R.id.img2);
            rlStep1 = screen.findViewById(R.id.rl_step1);
            rlStep2 = screen.findViewById(R.id.rl_step2);
            rlStep3 = screen.findViewById(R.id.rl_step3);
            ImageView imgStep11 = screen.findViewById(R.id.img_left_step1);
            ImageView imgStep2 = screen.findViewById(R.id.img_left_step2);
            ImageView imgLeft = screen.findViewById(R.id.img_left);
            ImageView imgRight = screen.findViewById(R.id.img_right);

            View.OnClickListener onClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    switch (view.getId()) {
                        case R.id.img1:
                            startActivityForResult(new Intent(getActivity(), StoreSettingsActivity.class), 8);
                            SharedPrefsHelper.putValue("step1", 1);
                            break;
                        case R.id.img2:
                            startActivityForResult(new Intent(getActivity(), VerifiPwdActivity.class), 8);
                            SharedPrefsHelper.putValue("step2", 1);
                            break;
                        // Closing step 1 marks it done locally and moves to the next panel the
                        // server still flags. Example: two=0, three=1 shows rlStep3. If neither is
                        // flagged, the popup closes.
                        case R.id.img_left_step1://关闭按钮
                            SharedPrefsHelper.putValue("step1", 1);
                            //当关闭步骤1的时候 当步骤2没有显示的时候关闭，当步骤2显示的时候显示步骤2
                            if (1 == mGuideInfo.two) {
                                rlStep1.setVisibility(View.GONE);
                                rlStep2.setVisibility(View.VISIBLE);
                                rlStep3.setVisibility(View.GONE);
                            } else if (1 == mGuideInfo.three) {
                                rlStep1.setVisibility(View.GONE);
                                rlStep2.setVisibility(View.GONE);
                                rlStep3.setVisibility(View.VISIBLE);
                            } else {
                                mStepPopupWindow.dismiss();
                            }
                            break;
                        case R.id.img_left_step2://关闭按钮
                            SharedPrefsHelper.putValue("step2", 1);
                            if (1 == mGuideInfo.three) {
                                rlStep1.setVisibility(View.GONE);
                                rlStep2.setVisibility(View.GONE);
                                rlStep3.setVisibility(View.VISIBLE);
                            } else {
                                mStepPopupWindow.dismiss();
                            }
                            break;
                        // Both step 3 buttons close the popup and report step 3 to the server
                        // through step3Add. img_right also opens marketing with request code 9.
                        case R.id.img_left://关闭按钮
                            mStepPopupWindow.dismiss();
                            step3Add();
                            break;
                        case R.id.img_right://前往查看 营销管理
                            setNavigator(MarketingActivity.class);
                            mStepPopupWindow.dismiss();
                            step3Add();
                            break;
                        default:
                            break;
                    }
                }
            };
            img1.setOnClickListener(onClickListener);
            img2.setOnClickListener(onClickListener);
            imgStep11.setOnClickListener(onClickListener);
            imgStep2.setOnClickListener(onClickListener);
            imgLeft.setOnClickListener(onClickListener);
            imgRight.setOnClickListener(onClickListener);
            // With a navigation bar, rlStep1 and rlStep3 are pushed down by its height. This goes
            // with the bottom offset used when the popup is shown. rlStep2 keeps its layout
            // margins.
            if (ViewHelper.hasNavigationBar()) {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rlStep1.getLayoutParams();
                params.topMargin += ViewHelper.getVirtualHeight();
                rlStep1.setLayoutParams(params);


                RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) rlStep3.getLayoutParams();
                params1.topMargin += ViewHelper.getVirtualHeight();
                rlStep3.setLayoutParams(params1);
            }

            mStepPopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            mStepPopupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            mStepPopupWindow.setBackgroundDrawable(null);
            mStepPopupWindow.setFocusable(false);
            mStepPopupWindow.setOutsideTouchable(false);
            mStepPopupWindow.setClippingEnabled(false);
            mStepPopupWindow.setContentView(screen);
            screen.setFocusableInTouchMode(true);
            // 屏蔽返回键
            screen.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    if (event.KEYCODE_BACK == keyCode) {
                        return true;
                    }
                    return false;
                }
            });
        }
        IndexActivity indexActivity = (IndexActivity) getActivity();
        Fragment currentFragment = indexActivity.getVisibleFragment();
        // Nothing is shown when another fragment is visible, but the popup built above is kept for
        // the next call.
        if (currentFragment != null && currentFragment instanceof AmountFragment) {
            //showAtLocation()参数(父view,位置,x偏移量,y偏移量)
            mStepPopupWindow.showAtLocation(v, Gravity.BOTTOM, 0, !ViewHelper.hasNavigationBar() ? 0 : ViewHelper.getVirtualHeight());

            //判断是否需要显示
            if (mGuideInfo != null) {
                int step1 = SharedPrefsHelper.getValue("step1", 0);
                int step2 = SharedPrefsHelper.getValue("step2", 0);

                if (1 == mGuideInfo.one && step1 == 0) {//显示
                    rlStep1.setVisibility(View.VISIBLE);
                    rlStep2.setVisibility(View.GONE);
                    rlStep3.setVisibility(View.GONE);
                } else if (1 == mGuideInfo.two && step2 == 0) {//显示2
                    rlStep1.setVisibility(View.GONE);
                    rlStep2.setVisibility(View.VISIBLE);
                    rlStep3.setVisibility(View.GONE);
                } else if (1 == mGuideInfo.three) {//显示3
                    rlStep1.setVisibility(View.GONE);
                    rlStep2.setVisibility(View.GONE);
                    rlStep3.setVisibility(View.VISIBLE);
                } else {//隐藏
                    mStepPopupWindow.dismiss();
                }

            }

        }
    }

    /**
     * Tells the server that the step 3 prompt was handled. Both the result and any failure are
     * ignored.
     */
    private void step3Add() {
        RequestHelper.execute(OkGo.<BaseRespBean>post(ServerHelperP1.buildServer("/Shopplus/Agentserver/guideThreeAdd")).tag(getActivity())
                .params("id", Config.ID)
                .params("token", Config.TOKEN), new Callback<BaseRespBean, Throwable>() {
            @Override
            public void onSuccessful(BaseRespBean bean) {

            }

            @Override
            public void onFailure(Throwable throwable) {

            }
        });
    }

    /**
     * Checks whether this app's notifications are enabled. If they are not, it offers a dialog
     * whose confirm button opens the system settings page for this package in a new task. Cancel,
     * and confirm after starting the page, both close the dialog.
     */
    public void setSet() {
        NotificationManagerCompat notification = NotificationManagerCompat.from(getActivity());
        boolean isOpened = notification.areNotificationsEnabled();
        Log.d("TAG", "1" + isOpened);
        if (!isOpened) {
            SettingDialog settingDialog = new SettingDialog(getActivity(), "");
            settingDialog.show();
            settingDialog.setClicklistener(new SettingDialog.ClickListenerInterface() {
                @Override
                public void doConfirm() {
                    Intent localIntent = new Intent();
                    //跳转到应用详情设置页
                    localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // On GINGERBREAD and later the app-details settings action is used with a
                    // package URI. The older branch targets the settings app's component directly.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
                        Log.d("TAG", "3");
                        localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                        localIntent.setData(Uri.fromParts("package", getActivity().getPackageName(), null));

                        startActivity(localIntent);
                    } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
                        localIntent.setAction(Intent.ACTION_VIEW);
                        localIntent.setClassName("com.android.settings", "com.android.setting.InstalledAppDetails");
                        localIntent.putExtra("com.android.settings.ApplicationPkgName", getActivity().getPackageName());
                        startActivity(localIntent);
                    }
                    settingDialog.dismiss();

                }

                @Override
                public void doCancel() {
                    settingDialog.dismiss();
                }
            });
        }
    }

    /**
     * 轮播图
     *
     * @param view
     */
    private void initView(View view) {
        Banner banner = view.findViewById(R.id.banner);
        //设置图片加载器
        banner.setImageLoader(new GlideImageLoader());
        //设置图片集合
        List<Integer> list = new ArrayList<>();
        list.add(R.mipmap.banner);
        banner.setImages(list);
        //banner设置方法全部调用完毕时最后调用
        banner.start();
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Loads only while the grid is still empty. queryInfo sends its own status request
            // too, so this path issues two status requests.
            if (mList.isEmpty()) {
                queryStatus();
                queryInfo();
            }

        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * 页面跳转，营销页需要返回结果
     *
     * @param clazz
     */
    private void setNavigator(Class<?> clazz) {
        try {
            Intent intent = new Intent();
            intent.setClass(mContext, clazz);
            if (MarketingActivity.class == clazz) {
                startActivityForResult(intent, 9);
            } else {
                startActivity(intent);
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * Handles every click routed from the view binder. Bound ids without a case here reach default
     * and do nothing.
     */
    @Override
    public void onClick(View v) {
        try {
            switch (v.getId()) {
                case R.id.iv_setting:
                    if (!NetworkHelper.hasConnected()) {
                        ToastHandler.builder.display(StringHelper.getNetworkString());
                        return;
                    }
                    // Request code 8 makes a RESULT_OK return reload the page without the dialog.
                    startActivityForResult(new Intent(getActivity(), StoreSettingsActivity.class), 8);
                    break;
                case R.id.iv_share:
                    queryShareData();
                    break;
                case R.id.main_money://账单
                    setNavigator(CrashNewActivity.class);
                    break;
                case R.id.main_worker://员工
                case R.id.main_worker_level:
                    setNavigator(WorkerActivity.class);
                    break;
                case R.id.main_store://营销
                    setNavigator(MarketingActivity.class);
                    break;
                case R.id.tv_refresh://刷新
                    queryInfo();
                    break;
                case R.id.tv_state://状态
                    // In state 5, the reason popup opens only when status reasons exist. Otherwise
                    // a network toast is shown. In other states the censor list opens as the type
                    // 0 popup, and nothing happens when that list is empty.
                    if (5 == mState) {
                        if (mReasons == null || mReasons.isEmpty()) {
                            showToast(StringHelper.getNetworkString());
                            return;
                        }
                        showStateWindow();
                        return;
                    }

                    if (mCensorsList.isEmpty())
                        return;
                    showStateWindow(0, mCensorsList);
                    break;
                case R.id.tv_state_detail://提交审核
                    // States 10 and 15 ignore this click. Example: mState=10 returns here. Any
                    // other state opens the check list as the type 1 popup, even when the list is
                    // empty.
                    if (Arrays.asList(10, 15).contains(mState)) {
                        //已开通或审核中禁止查看
                        return;
                    }
                    showStateWindow(1, mCheckList);
                    break;
                case R.id.main_vip_level://会员
                    setNavigator(SliverActivity.class);
                    break;
                case R.id.main_count_level://商品
                    // The product and menu entries check the network with isNetworkAvailable
                    // rather than NetworkHelper.
                    if (isNetworkAvailable(getActivity())) {
                        setNavigator(ProductManagerActivity.class);
                    } else {
                        showToast("网络不给力，请检查网络设置");
                    }

                    break;
                case R.id.main_store_level://店铺
                    Intent intent = new Intent(getActivity(), StoreInfoActivity.class);
                    // StoreInfoActivity receives "8" under the key "type".
                    intent.putExtra("type", "8");
                    startActivity(intent);

                    break;
                case R.id.main_food_level://菜单
                    if (isNetworkAvailable(mContext)) {
                        setNavigator(FoodManagerActivity.class);
                    } else {
                        showToast("网络不给力，请检查网络设置");
                    }

                    break;
                default:
                    break;
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * Shows the rejection details from mReasons and offers a resubmit. The resubmit is allowed
     * only when the check list passes. Each reason value is written to the view whose id is its
     * key. A failure on one entry is logged and the loop continues with the rest.
     */
    private void showStateWindow() {
        try {
            Map<Integer, String> hmS = new HashMap<Integer, String>() {
                {
                    put(R.id.tv_key, "商家状态");
                    put(R.id.tv_value, mReasons.get("stateDesc"));
                    put(R.id.tv_date, mReasons.get("create_time"));
                    put(R.id.tv_reason, mReasons.get("audit_content"));
                }
            };
            View v = View.inflate(mContext, R.layout.window_shop_reason_state, null);
            PopupWindow window = new PopupWindow(v, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            ImageView ivClose = v.findViewById(R.id.iv_close);
            TextView tvTitle = v.findViewById(R.id.tv_title);
            ImageView ivImg = v.findViewById(R.id.iv_image);
            Button btnConfirm = v.findViewById(R.id.btn_confirm);
            Set<Map.Entry<Integer, String>> entrySet = hmS.entrySet();
            for (Map.Entry<Integer, String> entry : entrySet) {
                try {
                    int viewId = entry.getKey();
                    TextView textView = v.findViewById(viewId);
                    String value = entry.getValue();
                    // The pattern matches a literal backslash followed by n, so stored text such
                    // as a\nb is shown across two lines. A missing reason makes value null, and
                    // that entry's view keeps its text.
                    value = value.replaceAll("\\\\n", "\n");
                    textView.setText(value);

                    // The state value is drawn red with an error icon. The reason text is made
                    // scrollable and then falls into default.
                    switch (viewId) {
                        case R.id.tv_value:
                            textView.setTextColor(Color.parseColor("#FF0000"));
                            ivImg.setImageResource(R.mipmap.icon_error_0);
                            ViewHelper.setVisibility(ivImg, true);
                            break;
                        case R.id.tv_reason:
                            textView.setMovementMethod(ScrollingMovementMethod.getInstance());
                        default:
                            break;
                    }
                } catch (Throwable e) {
                    Log.e(e);
                }
            }

            tvTitle.setText("状态说明");
            btnConfirm.setText("问题已修正，重新提交");

            // 关闭弹窗
            ivClose.setOnClickListener(view -> window.dismiss());

            btnConfirm.setOnClickListener(view -> {
                try {
                    // 全部检查项通过才允许提交
                    boolean hasChecked = false;
                    if (!mCheckList.isEmpty()) {
                        hasChecked = true;
                        for (KeyValueBean bean : mCheckList) {
                            if (null == bean) continue;
                            if (1 == bean.state) {
                                continue;
                            }
                            hasChecked = false;
                            break;
                        }
                    }

                    if (!hasChecked) {
                        showToast("请先检查\n店铺设置是否完整？");
                        window.dismiss();
                        return;
                    }

                    postStatus(window);
                } catch (Throwable e) {
                    Log.e(e);
                }
            });

            // The back key closes the popup only while it is showing. Otherwise the event is
            // passed on.
            v.setOnKeyListener((view, i, keyEvent) -> {
                if (KeyEvent.KEYCODE_BACK == i && window.isShowing()) {
                    window.dismiss();
                    return true;
                }
                return false;
            });

            // Focusable so the popup receives keys. Outside touches close it, and the background
            // is a translucent black.
            window.setFocusable(true);
            window.setClippingEnabled(false);
            window.setOutsideTouchable(true);
            window.setBackgroundDrawable(new ColorDrawable(0x60000000));
            // The popup is anchored to the bottom and lifted by the navigation bar height when
            // there is one.
            window.showAtLocation(mContext.getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, !ViewHelper.hasNavigationBar() ? 0 : ViewHelper.getVirtualHeight());
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * Shows a list popup. Type 0 is informational and its button only closes the popup. Any other
     * type is a check result: the button submits only if no item has state 0. Items with states
     * other than 0, such as 2, count as passing here but fail the stricter state 1 test in the
     * reason popup. The outcome is kept in the button's tag for the click handler.
     */
    private void showStateWindow(final int _type, List<KeyValueBean> _data) {
        try {
            View v = View.inflate(mContext, R.layout.window_shop_state, null);
            PopupWindow window = new PopupWindow(v, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            ImageView ivClose = v.findViewById(R.id.iv_close);
            TextView tvTitle = v.findViewById(R.id.tv_title);
            Button btnConfirm = v.findViewById(R.id.btn_confirm);
            RecyclerView listView = v.findViewById(R.id.recycler_view);

            switch (_type) {
                default:
                    tvTitle.setText("检测完成");
                    boolean hasChecked = true;
                    for (KeyValueBean bean : _data) {
                        if (0 != bean.state) {
                            continue;
                        }
                        hasChecked = false;
                        break;
                    }
                    if (hasChecked) {
                        btnConfirm.setText("提交审核");
                    } else {
                        btnConfirm.setText("请完善信息后，进行提交");
                        btnConfirm.setTextColor(Color.parseColor("#FF9900"));
                        btnConfirm.setBackgroundColor(Color.TRANSPARENT);
                    }
                    btnConfirm.setTag(hasChecked);
                    break;
                case 0:
                    tvTitle.setText("状态说明");
                    btnConfirm.setText("知道了");
                    break;
            }

            // The adapter gets both the popup type and the current mState, so rows depend on both.
            StatusItemAdapter adapter = new StatusItemAdapter(requireContext(), _data, _type, mState);
            listView.setLayoutManager(new LinearLayoutManager(mContext));
            listView.setNestedScrollingEnabled(false);
            listView.setAdapter(adapter);

            // 关闭弹窗
            ivClose.setOnClickListener(view -> window.dismiss());

            // 确认提交
            btnConfirm.setOnClickListener(view -> {
                if (_type == 0) {
                    window.dismiss();
                    return;
                }

                // Only the true tag set in the check branch submits. Any other tag just closes the
                // popup.
                if (StringHandler.equals(true, view.getTag())) {
                    postStatus(window);
                } else {
                    window.dismiss();
                }
            });

            v.setOnKeyListener((view, i, keyEvent) -> {
                if (KeyEvent.KEYCODE_BACK == i && window.isShowing()) {
                    window.dismiss();
                    return true;
                }
                return false;
            });

            window.setFocusable(true);
            window.setClippingEnabled(false);
            window.setOutsideTouchable(true);
            window.setBackgroundDrawable(new ColorDrawable(0x60000000));
            window.showAtLocation(mContext.getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, !ViewHelper.hasNavigationBar() ? 0 : ViewHelper.getVirtualHeight());
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * 分享
     */
    private void queryShareData() {
        try {
            if (!NetworkHelper.hasConnected()) {
                showToast(StringHelper.getNetworkString());
                return;
            }
            showsDialog();
            RequestHelper.execute(OkGo.<ShareRespBean>post(ServerHelperP1.buildServer("/Shopplus/Shareinfo/getBusinessPoster"))
                            .tag(getActivity())
                            .params("id", Config.ID)
                            .params("token", Config.TOKEN)
                            .params("proId", SharedPrefsHelper.getValue("store_id"))
                            .params("type", 4),
                    new Callback<ShareRespBean, Throwable>() {
                        @Override
                        public void onSuccessful(ShareRespBean bean) {
                            try {
                                if (!StatusHandler.statusCodeHandler(getActivity(), bean)) {
                                    ShareBean data = bean.data;
                                    if (data != null) {
                                        openShareWindow(data);
                                    }
                                }
                            } catch (Throwable e) {
                                Log.e(e);
                            }
                            dismissDialog();
                        }

                        @Override
                        public void onFailure(Throwable e) {
                            Log.e(e);
                            ToastHandler.builder.display("请稍后重试");
                            dismissDialog();
                        }
                    });
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * Shows the poster and three actions. The first fetches share info and shares it as a mini
     * program. The second loads the image and shares it as a picture. The third saves the image to
     * the gallery. Any other click on a listened view, which is the close icon, dismisses the
     * sheet.
     */
    private void openShareWindow(ShareBean bean) {
        String url = bean.imgUrl;
        final View view = View.inflate(getActivity(), R.layout.share_img_pop_layout, null);
        final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        TextView shareOneTv = view.findViewById(R.id.share_one_tv);
        TextView shareTwoTv = view.findViewById(R.id.share_two_tv);
        TextView shareThrTv = view.findViewById(R.id.share_thr_tv);
        ImageView ivClose = view.findViewById(R.id.iv_close);
        ImageView ivPic = view.findViewById(R.id.iv_pic);
        //加载图片
        ImageHelper.imageLoader(getActivity(), ivPic, url, 6, R.mipmap.default_image);
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                switch (view.getId()) {
                    case R.id.share_one_tv://分享小程序
                        querySessonShare();
                        popupWindow.dismiss();
                        break;
                    case R.id.share_two_tv://分享图片到微信
                        // An empty url stops here with a toast. The saving branch has no such
                        // check.
                        if (TextUtils.isEmpty(url)) {
                            ToastHandler.builder.display("请稍后重试");
                            return;
                        }
                        showsDialog();
                        Glide.with(getActivity())
                                .load(url)
                                .asBitmap()
                                .into(new SimpleTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                        dismissDialog();
                                        // This branch runs only for share_two_tv, so the first
                                        // argument is false here.
                                        SharedHelper.shareWXPic(view.getId() == R.id.share_one_tv, resource);
                                        popupWindow.dismiss();
                                    }

                                    @Override
                                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                                        // A failed image load closes the dialog but keeps the
                                        // sheet open so the user can try again.
                                        super.onLoadFailed(e, errorDrawable);
                                        dismissDialog();
                                    }
                                });
                        break;
                    case R.id.share_thr_tv://保存相册
                        showsDialog();
                        Glide.with(getActivity()).load(url).asBitmap().into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> animation) {
                                // A null bitmap skips saving and leaves the sheet open. The dialog
                                // is still closed after that.
                                if (bitmap != null) {
                                    try {
                                        // Environment.DIRECTORY_DCIM is the name "DCIM", so
                                        // FileHelper receives the relative path DCIM/Camera/.
                                        String directory = String.format("%s/Camera/", Environment.DIRECTORY_DCIM);
                                        File file = FileHelper.saveBitmap(bitmap, directory);
                                        if (file != null && file.exists()) {
                                            ToastHandler.builder.display("已保存到手机相册");
                                            // Saving alone does not make the image appear in the
                                            // gallery, so the file is sent to the media scanner.
                                            refreshCameraGallery(file);
                                        } else {
                                            ToastHandler.builder.display("保存失败，请稍后重试");
                                        }
                                    } catch (Throwable e) {
                                        ToastHandler.builder.display("保存失败，请稍后重试");
                                        Log.e(e);
                                    }
                                    popupWindow.dismiss();
                                }
                                dismissDialog();
                            }

                            @Override
                            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                                super.onLoadFailed(e, errorDrawable);
                                dismissDialog();
                            }
                        });

                        break;
                    default:
                        popupWindow.dismiss();
                        break;
                }
            }
        };
        shareOneTv.setOnClickListener(onClickListener);
        shareTwoTv.setOnClickListener(onClickListener);
        shareThrTv.setOnClickListener(onClickListener);
        ivClose.setOnClickListener(onClickListener);
        // The back key closes the sheet only while it is showing.
        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (KeyEvent.KEYCODE_BACK == keyCode && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                    return true;
                }
                return false;
            }
        });
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x60000000));
        popupWindow.setClippingEnabled(false);
        popupWindow.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, !ViewHelper.hasNavigationBar() ? 0 : ViewHelper.getVirtualHeight());
    }

    /**
     * Fetches mini-program share data and then loads its picture as a bitmap. The share is sent
     * with the title, content, link and path once the bitmap is ready. The dialog is closed right
     * after the image load starts, and again when it ends.
     */
    private void querySessonShare() {
        try {
            if (!NetworkHelper.hasConnected()) {
                showToast(StringHelper.getNetworkString());
                return;
            }
            showsDialog();
            RequestHelper.execute(OkGo.<ShareRespBean>post(ServerHelperP1.buildServer("/Shopplus/Shareinfo/getShareInfo"))
                            .tag(getActivity())
                            .params("id", Config.ID)
                            .params("token", Config.TOKEN)
                            .params("proId", SharedPrefsHelper.getValue("store_id"))
                            .params("type", 4),
                    new Callback<ShareRespBean, Throwable>() {
                        @Override
                        public void onSuccessful(ShareRespBean bean) {
                            try {
                                if (!StatusHandler.statusCodeHandler(getActivity(), bean)) {
                                    ShareBean data = bean.data;
                                    if (data != null) {
                                        Glide.with(getActivity()).load(data.pic)
                                                .asBitmap()
                                                .into(new SimpleTarget<Bitmap>() {
                                                          @Override
                                                          public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                                              dismissDialog();
                                                              SharedHelper.shareMiniProgram(data.title, data.content, resource, data.link, data.path);
                                                          }

                                                          @Override
                                                          public void onLoadFailed(Exception e, Drawable errorDrawable) {
                                                              super.onLoadFailed(e, errorDrawable);
                                                              dismissDialog();
                                                          }
                                                      }
                                                );
                                    }
                                }
                            } catch (Throwable e) {
                                Log.e(e);
                            }
                            dismissDialog();
                        }

                        @Override
                        public void onFailure(Throwable e) {
                            Log.e(e);
                            dismissDialog();
                        }
                    });
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * 通知相册刷新
     *
     * @param file
     */
    private void refreshCameraGallery(File file) {
        try {
            if (file != null && file.exists()) {
                getActivity().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    //判断网络连接是否可用 true可用
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity == null){
            Log.i("TAG", "false");
            return false;
        }
        else
        {
            NetworkInfo[] info = connectivity.getAllNetworkInfo();
            if (info != null) {
                for (int i = 0; i < info.length; i++) {
                    if (info[i].getState() == NetworkInfo.State.CONNECTED) {
                        Log.i("TAG", "true");
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @Override
    protected void lazyLoad() {
        // Adds nothing to BaseFragment's lazy load.
        super.lazyLoad();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each time the fragment is shown again, the system UI flags are restored when online, or
        // the status bar is made transparent when offline. The page is then reloaded without the
        // dialog.
        if (!hidden) {
            if (!NetworkHelper.hasConnected()) {
                setStatusColor(Color.TRANSPARENT);
            } else {
                getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            }
            isRefresh = true;
            queryInfo();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 8:
                // Code 8 comes from store settings or password verification. Only RESULT_OK
                // reloads the page.
                if (Activity.RESULT_OK == resultCode) {
                    isRefresh = true;
                    queryInfo();
                }
                break;
            case 9:
                // Code 9 comes from marketing. RESULT_OK re-queries only the status.
                if (Activity.RESULT_OK == resultCode) {
                    queryStatus();
                }
                break;
            case 1000:
                // Code 1000 comes from the scanner. The result code is not checked: any non-empty
                // SCAN_RESULT is sent to queryOrder.
                if (null != data) {
                    String text = data.getStringExtra("SCAN_RESULT");
                    if (!TextUtils.isEmpty(text)) {
                        queryOrder(text);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * 后退键
     */
    public void onKeyDownChild(int keyCode, KeyEvent event) {
        // 判断弹窗是否存在,存在则不管
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            return;
        }
        if (mStepPopupWindow != null && mStepPopupWindow.isShowing()) {
            return;
        }
        if (getActivity() instanceof IndexActivity) {
            ((IndexActivity) getActivity()).finishApp();
        }
    }

    /**
     * Replaces the reasons map with the source's reasons. An existing map is cleared first. A map
     * is created only when there are non-empty reasons to copy, so mReasons can end up null or
     * empty. The state 5 click checks for both.
     */
    private void updateToReason(StatusDataBean _source) {
        try {
            if (mReasons != null) mReasons.clear();
            if (null != _source) {
                Map<String, String> reasons = _source.reasons;
                if (null != reasons && !reasons.isEmpty()) {
                    if (null == mReasons) {
                        mReasons = new HashMap<>();
                    }
                    mReasons.putAll(reasons);
                }
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * Applies a status response to the card and the two lists. The lists are cleared first, so a
     * null source leaves them empty while mState, mAuthorized and mReasons keep their old values.
     */
    private void updateToPage(StatusDataBean _source) {
        try {
            mCheckList.clear();
            mCensorsList.clear();
            if (null != _source) {
                updateToReason(_source);
                mAuthorized = _source.authorized;
                mState = _source.state;
                // 15, 0 and 10 have fixed texts and colours. Every other state uses the server's
                // tips, or a fallback text when they are missing. Its button reads as resubmit
                // only for state 5. Example: mState=5 with empty tips shows the fallback and the
                // resubmit label.
                switch (mState) {
                    case 15:
                        tvState.setText("正常");
                        tvStateDetail.setText("推广中");
                        tvState.setTextColor(Color.parseColor("#23A820"));
                        tvStateDetail.setTextColor(Color.parseColor("#23A820"));
                        tvStateDetail.setBackgroundResource(R.drawable.shape_stroke_green_small);
                        break;
                    case 0:
                        tvState.setText("未提审");
                        tvStateDetail.setText("提交审核");
                        tvState.setTextColor(Color.parseColor("#FF9900"));
                        tvStateDetail.setTextColor(Color.parseColor("#FFFFFF"));
                        tvStateDetail.setBackgroundResource(R.drawable.shape_solid_orange_r5);
                        break;
                    case 10:
                        tvState.setText("审核中");
                        tvStateDetail.setText("请耐心等待~");
                        tvState.setTextColor(Color.parseColor("#FF9900"));
                        tvStateDetail.setTextColor(Color.parseColor("#999999"));
                        tvStateDetail.setBackgroundColor(Color.TRANSPARENT);
                        break;
                    default:
                        tvState.setText(StringHandler.defVal(_source.tips, "账户异常"));
                        tvStateDetail.setText(5 == mState ? "重新提交" : "异常处理");
                        tvState.setTextColor(Color.parseColor("#FF0000"));
                        tvStateDetail.setTextColor(Color.parseColor("#FFFFFF"));
                        tvStateDetail.setBackgroundResource(R.drawable.shape_solid_orange_r5);
                        break;
                }

                List<KeyValueBean> censors = _source.censors;
                if (null != censors && !censors.isEmpty()) {
                    mCensorsList.addAll(censors);
                }

                List<KeyValueBean> items = _source.items;
                if (null != items && !items.isEmpty()) {
                    mCheckList.addAll(items);
                }
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * 扫码结果
     *
     * @param code
     */
    private void queryOrder(String code) {
        try {
            if (!NetworkHelper.hasConnected()) {
                showToast(StringHelper.getNetworkString());
                return;
            }
            showsDialog();
            IntrepidApplication application = IntrepidApplication.getInstance();
            RequestHelper.execute(OkGo.<ParameterRespBean>post(ServerHelper.buildServer("/HuiLife_Api/MerchantSideA/BusinessScan.php"))
                            .tag(mContext)
                            .params("id", application.getId())
                            .params("pid", application.getPid())
                            .params("token", application.getToken())
                            .params("store_id", SharedPrefsHelper.getValue("store_id"))
                            .params("url", code),
                    new Callback<ParameterRespBean, Throwable>() {
                        @Override
                        public void onSuccessful(ParameterRespBean _source) {
                            try {
                                if (!StatusHandler.statusCodeHandler(mContext, _source)) {
                                    boolean dispatch = DispatchPage.dispatchPage(mContext, _source.data, AmountFragment.class.getSimpleName());
                                    if (!dispatch) showToast("请稍后重试");
                                }
                            } catch (Throwable e) {
                                Log.e(e);
                            }
                            dismissDialog();
                        }

                        @Override
                        public void onFailure(Throwable e) {
                            Log.e(e);
                            dismissDialog();
                        }
                    });
        } catch (Throwable e) {
            dismissDialog();
            Log.e(e);
        }
    }

    /**
     * 入驻状态检查
     */
    private void queryStatus() {
        try {
            boolean network = NetworkHelper.hasConnected();
            if (!network) {
                Log.e("Connect error.");
                return;
            }
            IntrepidApplication application = IntrepidApplication.getInstance();
            RequestHelper.execute(OkGo.<StatusRespBean>post(ServerHelper.buildServer("/HuiLife_Api/ClientSide/UnionCard/AuditBusiness.php"))
                            .tag(mContext)
                            .params("id", application.getId())
                            .params("uid", application.getUid())
                            .params("pid", application.getPid())
                            .params("token", application.getToken()),
                    new Callback<StatusRespBean, Throwable>() {
                        @Override
                        public void onSuccessful(StatusRespBean bean) {
                            try {

                                // A status code handled by statusCodeHideHandler leaves the page
                                // unchanged.
                                if (StatusHandler.statusCodeHideHandler(mContext, bean)) return;
                                StatusDataBean data = bean.data;
                                updateToPage(data);
                            } catch (Throwable e) {
                                Log.e(e);
                            }
                        }

                        @Override
                        public void onFailure(Throwable e) {
                            Log.e(e);
                        }
                    });
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * Submits the store for review by posting to the same endpoint as queryStatus with store_id
     * added. On success it shows the server message, closes the given popup when it is not null,
     * and re-queries status so the card updates.
     */
    private void postStatus(PopupWindow w) {
        try {
            if (!NetworkHelper.hasConnected()) {
                showToast(StringHelper.getNetworkString());
                dismissDialog();
                return;
            }
            showsDialog();
            String storeId = SharedPrefsHelper.getValue("store_id");
            IntrepidApplication application = IntrepidApplication.getInstance();
            RequestHelper.execute(OkGo.<BaseRespBean>post(ServerHelper.buildServer("/HuiLife_Api/ClientSide/UnionCard/AuditBusiness.php"))
                            .tag(mContext)
                            .params("id", application.getId())
                            .params("uid", application.getUid())
                            .params("pid", application.getPid())
                            .params("token", application.getToken())
                            .params("store_id", storeId),
                    new Callback<BaseRespBean, Throwable>() {
                        @Override
                        public void onSuccessful(BaseRespBean bean) {
                            try {
                                if (!StatusHandler.statusCodeHandler(mContext, bean)) {
                                    showToast(bean.msg);
                                    if (w != null) {
                                        w.dismiss();
                                    }
                                    queryStatus();
                                }
                            } catch (Throwable e) {
                                Log.e(e);
                            }
                            dismissDialog();
                        }

                        @Override
                        public void onFailure(Throwable e) {
                            Log.e(e);
                            dismissDialog();
                        }
                    });
        } catch (Throwable e) {
            dismissDialog();
            Log.e(e);
        }
    }
}
