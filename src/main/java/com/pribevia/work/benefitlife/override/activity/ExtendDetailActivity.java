/*
 * Shows a promotion activity's detail page: a header image, title and stats, a horizontal feature
 * list, a three-column list of promotion methods, a case list, rich HTML in a WebView, and bottom
 * buttons. initSetting reads the item id from the intent extra "data", and initData then
 * configures the WebView and the three lists and calls queryData. queryData posts that id with the
 * user's id and token; on success updatePage fills the views and refills three lists that the
 * adapters hold by reference. Each dismissDialog call runs finishRefreshHandler, which switches
 * between the content and the empty tips view depending on whether any cases were loaded. A tip
 * icon opens a popup that copies a contact number to the clipboard and may launch another app.
 */
package com.pribevia.work.benefitlife.override.activity;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.pribevia.work.benefitlife.IntrepidApplication;
import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.override.adapter.CaseAdapter;
import com.pribevia.work.benefitlife.override.adapter.FeatureAdapter;
import com.pribevia.work.benefitlife.override.adapter.FunctionAdapter;
import com.pribevia.work.benefitlife.override.api.RequestHelper;
import com.pribevia.work.benefitlife.override.api.ServerHelper;
import com.pribevia.work.benefitlife.override.api.bean.origin.CaseInfoBean;
import com.pribevia.work.benefitlife.override.api.bean.origin.ComponentBean;
import com.pribevia.work.benefitlife.override.api.bean.origin.ExtendInfoBean;
import com.pribevia.work.benefitlife.override.api.bean.origin.JiaInfoBean;
import com.pribevia.work.benefitlife.override.api.bean.origin.ParameterBean;
import com.pribevia.work.benefitlife.override.api.bean.resp.ExtendDetailRespBean;
import com.pribevia.work.benefitlife.override.api.bean.wrapper.ExtendDetailDataBean;
import com.pribevia.work.benefitlife.override.base.BaseActivity;
import com.pribevia.work.benefitlife.override.callback.Callback;
import com.pribevia.work.benefitlife.override.callback.OnItemListener;
import com.pribevia.work.benefitlife.override.handler.StringHandler;
import com.pribevia.work.benefitlife.override.handler.WebViewHandler;
import com.pribevia.work.benefitlife.override.helper.AppHelper;
import com.pribevia.work.benefitlife.override.helper.DispatchPage;
import com.pribevia.work.benefitlife.override.helper.ImageHelper;
import com.pribevia.work.benefitlife.override.helper.IntentHelper;
import com.pribevia.work.benefitlife.override.helper.Log;
import com.pribevia.work.benefitlife.override.helper.NetworkHelper;
import com.pribevia.work.benefitlife.override.helper.ResourcesHelper;
import com.pribevia.work.benefitlife.override.helper.SharedHelper;
import com.pribevia.work.benefitlife.override.helper.SimpleWebViewClient;
import com.pribevia.work.benefitlife.override.helper.StatusHandler;
import com.pribevia.work.benefitlife.override.helper.StringHelper;
import com.pribevia.work.benefitlife.override.helper.SystemHelper;
import com.pribevia.work.benefitlife.override.helper.ViewHelper;
import com.pribevia.work.benefitlife.override.recycler.Adapter;
import com.pribevia.work.benefitlife.override.widget.LoadingDialog;
import com.pribevia.work.benefitlife.override.widget.ScrollView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 推广活动详情
 * @see #onClick(View)
 */

public class ExtendDetailActivity extends BaseActivity {

    /**
     * The bound views are filled by the ViewBinder during binding, and all of them are required,
     * so their ids must exist in activity_extend_detail.
     */
    @BindView(R.id.iv_top)
    ImageView iv_top;
    @BindView(R.id.rl_top)
    View rl_top;
    @BindView(R.id.view_bg)
    View view_bg;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.scroll_view)
    ScrollView scroll_view;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.tv_tip)
    TextView tv_tip;
    @BindView(R.id.rv_feature)
    RecyclerView rv_feature;
    @BindView(R.id.ll_way)
    View ll_way;
    @BindView(R.id.tv_way)
    TextView tv_way;
    @BindView(R.id.rv_way)
    RecyclerView rv_way;
    @BindView(R.id.ll_case)
    View ll_case;
    @BindView(R.id.tv_case)
    TextView tv_case;
    @BindView(R.id.rv_case)
    RecyclerView rv_case;
    @BindView(R.id.ll_preview)
    View ll_pic;
    @BindView(R.id.tv_preview)
    TextView tv_preview;
    @BindView(R.id.wv_container)
    WebView wv_container;
    @BindView(R.id.rl_bottom)
    View rl_bottom;
    @BindView(R.id.tv_left)
    TextView tv_left;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.iv_tip)
    ImageView iv_tip;
    @BindView(R.id.tips)
    View tips;

    /**
     * The adapters are created in initData; updatePage and onClick check them for null because
     * they may run before initData has set them.
     */
    private Adapter mFunctionAdapter;
    private Adapter mFeatureAdapter;
    private Adapter mCaseAdapter;

    /**
     * These lists are final and the adapters are given these exact instances, so updatePage has to
     * refill them with clear and addAll and then notify; swapping in a new list would leave the
     * adapters showing the old data.
     */
    private final List<CaseInfoBean> mFunctions = new ArrayList<>();
    private final List<CaseInfoBean> mFeatures = new ArrayList<>();
    private final List<CaseInfoBean> mCases = new ArrayList<>();
    /**
     * Detail id taken from the "data" extra, which the static startActivity puts there; it is sent
     * as info_id in queryData and is null if the extra is missing.
     */
    private String mInfoId;

    /**
     * Runs the base setup first, then sets the status bar color and reads the detail id; a failure
     * is logged and leaves mInfoId null rather than stopping the activity.
     */
    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void initSetting() {
        super.initSetting();
        try {
            setStatusColor("#00FFFFFF");
            // 获取传递数据
            mInfoId = IntentHelper.getValue(getIntent(), "data");
        } catch (Throwable throwable) {
            Log.e(throwable);
        }
    }

    /**
     * The order matters: the WebView and the lists are configured before queryData, because a
     * response arriving later calls notifyDataSetChanged on the adapters and loads HTML into the
     * WebView.
     */
    @Override
    public void initData() {
        initWebSet();

        // 推广功能
        rv_feature.setNestedScrollingEnabled(false);
        // A horizontal layout manager turns the feature list into one row that scrolls sideways.
        LinearLayoutManager linearLayout = new LinearLayoutManager(mContext);
        linearLayout.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_feature.setLayoutManager(linearLayout);
        // setOnItemListener is chained inside the assignment, so mFeatureAdapter holds whatever
        // that call returns, and item clicks read mFeatures by adapter position.
        rv_feature.setAdapter(mFeatureAdapter = new FeatureAdapter(mContext, mFeatures).setOnItemListener(
                new OnItemListener.SimpleOnItemListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        super.onItemClick(view, position);
                        try {
                            final CaseInfoBean caseInfo = mFeatures.get(position);
                            // DispatchPage.dispatchPage receives this activity's simple class name
                            // as the source page; when it returns false, the item is only logged.
                            if (!DispatchPage.dispatchPage(mContext, caseInfo, ExtendDetailActivity.class.getSimpleName())) {
                                Log.e(caseInfo);
                            }
                        } catch (Throwable throwable) {
                            Log.e(throwable);
                        }
                    }
                }));
        rv_feature.addItemDecoration(new RecyclerView.ItemDecoration() {
            private final int WIDTH_3 = (int) ResourcesHelper.getDimension(R.dimen.dp_3);

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                try {
                    final int position = parent.getChildLayoutPosition(view);
                    // For four items, position 0 gets left 0 and right 3dp, positions 1 and 2 get
                    // 3dp on both sides, and position 3 gets right 0, so the row has no outer gap
                    // at either end.
                    outRect.right = (mFeatures.size() - 1 == position) ? 0 : WIDTH_3;
                    outRect.left = (0 == position) ? 0 : WIDTH_3;
                } catch (Throwable throwable) {
                    Log.e(throwable);
                }
            }
        });

        // 推广方式
        rv_way.setNestedScrollingEnabled(false);
        // Three columns per row; the decoration below relies on this fixed count of 3.
        rv_way.setLayoutManager(new GridLayoutManager(mContext, 3));
        rv_way.setAdapter(mFunctionAdapter = new FunctionAdapter(mContext, mFunctions).setOnItemListener(
                new OnItemListener.SimpleOnItemListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        super.onItemClick(view, position);
                        try {
                            final CaseInfoBean caseInfo = mFunctions.get(position);
                            if (!DispatchPage.dispatchPage(mContext, caseInfo, ExtendDetailActivity.class.getSimpleName())) {
                                Log.e(caseInfo);
                            }
                        } catch (Throwable throwable) {
                            Log.e(throwable);
                        }
                    }
                }));
        rv_way.addItemDecoration(new RecyclerView.ItemDecoration() {
            private final int WIDTH_6 = (int) ResourcesHelper.getDimension(R.dimen.dp_6);
            private final int WIDTH_10 = (int) ResourcesHelper.getDimension(R.dimen.dp_10);
            private final int WIDTH_12 = (int) ResourcesHelper.getDimension(R.dimen.dp_12);

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                try {
                    // The column is the position modulo 3; for example, position 5 gives column 2,
                    // so left is 6dp and right is 12dp, while column 0 gets 12dp on the left and
                    // column 1 gets 6dp on both sides.
                    final int column = parent.getChildLayoutPosition(view) % 3;
                    outRect.left = (0 == column) ? WIDTH_12 : WIDTH_6;
                    outRect.right = (2 == column) ? WIDTH_12 : WIDTH_6;
                    outRect.bottom = WIDTH_10;
                } catch (Throwable throwable) {
                    Log.e(throwable);
                }
            }
        });

        // 案例说明
        rv_case.setNestedScrollingEnabled(false);
        rv_case.setLayoutManager(new LinearLayoutManager(mContext));
        // Case items that DispatchPage cannot route fall back to launching a mini program with
        // caseInfo.path, and the item is then logged.
        rv_case.setAdapter(mCaseAdapter = new CaseAdapter(mContext, mCases).setOnItemListener(
                new OnItemListener.SimpleOnItemListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        super.onItemClick(view, position);
                        try {
                            final CaseInfoBean caseInfo = mCases.get(position);
                            if (!DispatchPage.dispatchPage(mContext, caseInfo, ExtendDetailActivity.class.getSimpleName())) {
                                // 打开小程序
                                SharedHelper.launchMiniProgram(caseInfo.path);
                                Log.e(caseInfo);
                            }
                        } catch (Throwable throwable) {
                            Log.e(throwable);
                        }
                    }
                }));
        rv_case.addItemDecoration(new RecyclerView.ItemDecoration() {
            private final int WIDTH_6 = (int) ResourcesHelper.getDimension(R.dimen.dp_6);
            private final int WIDTH_10 = (int) ResourcesHelper.getDimension(R.dimen.dp_10);
            private final int WIDTH_12 = (int) ResourcesHelper.getDimension(R.dimen.dp_12);

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                try {
                    // Even positions count as the left cell and odd positions as the right; for
                    // example, position 3 gives left 6dp and right 12dp, with a 10dp bottom gap on
                    // every item.
                    final boolean isLeft = parent.getChildLayoutPosition(view) % 2 == 0;
                    outRect.left = isLeft ? WIDTH_12 : WIDTH_6;
                    outRect.right = isLeft ? WIDTH_6 : WIDTH_12;
                    outRect.bottom = WIDTH_10;
                } catch (Throwable throwable) {
                    Log.e(throwable);
                }
            }
        });

        // The first request is made here; onConnected repeats it later only while no cases have
        // been loaded.
        queryData();
    }

    /**
     * Configures the WebView that shows the detail's HTML content; any exception is logged and
     * leaves the view with its default settings.
     */
    @SuppressLint({"JavascriptInterface", "AddJavascriptInterface"})
    private void initWebSet() {
        try {
            final WebSettings settings = wv_container.getSettings();
            settings.setBlockNetworkImage(false);
            settings.setJavaScriptEnabled(true);
            // Makes this activity's JavaScript-annotated methods callable from page scripts under
            // the name "android".
            wv_container.addJavascriptInterface(this, "android");
            settings.setUseWideViewPort(true);
            settings.setSupportZoom(false);
            settings.setBuiltInZoomControls(false);
            settings.setUseWideViewPort(true);
            settings.setLoadWithOverviewMode(true);
            settings.setDomStorageEnabled(true);
            // 允许加载混合内容
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // MIXED_CONTENT_COMPATIBILITY_MODE exists only from Lollipop on, which is why the
                // SDK check guards the call.
                settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            }

            // 处理网页弹窗、进度与标题
            wv_container.setWebChromeClient(new WebChromeClient() {
                // Page alerts become toasts, and jsResult.confirm() is called because returning
                // true without confirming would leave the page's alert() call waiting.
                @Override
                public boolean onJsAlert(WebView webView, String url, String message, JsResult jsResult) {
                    showToast(message);
                    jsResult.confirm();
                    return true;
                }

                @Override
                public void onProgressChanged(WebView webView, int newProgress) {
                    super.onProgressChanged(webView, newProgress);
                    Log.e(newProgress);
                }

                @Override
                public void onReceivedTitle(WebView webView, String title) {
                    Log.e(title);
                }
            });
            // 制控器以监听网页加载是否完全打开（网页交互）
            wv_container.setWebViewClient(new SimpleWebViewClient() {
                // 页面cookie
                private final Map<String, String> mCookies = new HashMap<>();

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // When the base client does not take the URL itself, the page is loaded again
                    // through WebViewHandler so that request headers are added.
                    if (!super.shouldOverrideUrlLoading(view, url)) {
                        // 处理加请求头信息
                        WebViewHandler.loadUrlAndAddHeader(url, wv_container);
                    }
                    // Returning true in every case means the WebView never loads a clicked URL by
                    // itself; each navigation goes through the branch above or the base client.
                    return true;
                }

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    // The cookie map belongs to this client instance and lasts for the life of the
                    // WebView, so each finished page updates the same map through updateCookie.
                    updateCookie(mCookies, url);
                }

                @Override
                public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                    super.onReceivedError(view, request, error);
                    Log.e(error);
                }

                @Override
                public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                    super.onReceivedError(view, errorCode, description, failingUrl);
                    // Only timeout, connection and host lookup errors hide the preview section;
                    // other errors leave it visible.
                    Log.e(description);
                    // 隐藏预览区域
                    if ((WebViewClient.ERROR_TIMEOUT == errorCode) || (WebViewClient.ERROR_CONNECT == errorCode) ||
                            (WebViewClient.ERROR_HOST_LOOKUP == errorCode)) {
                        ll_pic.setVisibility(View.GONE);
                    }
                }
            });
        } catch (Throwable throwable) {
            Log.e(throwable);
        }
    }

    /**
     * 显示气泡弹窗
     */
    private void showPopupWindow() {
        // Builds a full-screen popup from the JiaInfoBean that updatePage stored as iv_tip's tag;
        // when that tag is null, nothing is shown.
        try {
            final JiaInfoBean jiaInfo = (JiaInfoBean) iv_tip.getTag(R.id.tag_key);
            if (null != jiaInfo) {
                // 填充布局
                final View contentView = View.inflate(mContext, R.layout.layout_extend_tip, null);
                // 创建弹窗
                final PopupWindow popupWindow = new PopupWindow(contentView,
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

                // These lookups are made on the popup's own layout, so tv_name here is a different
                // view from the activity's tv_name field.
                final ImageView iv_before = (ImageView) contentView.findViewById(R.id.iv_before);
                final TextView tv_before = (TextView) contentView.findViewById(R.id.tv_before);
                final ImageView iv_close = (ImageView) contentView.findViewById(R.id.iv_close);
                final ImageView iv_pic = (ImageView) contentView.findViewById(R.id.iv_pic);
                final TextView tv_author = (TextView) contentView.findViewById(R.id.tv_name);
                final TextView tv_info = (TextView) contentView.findViewById(R.id.tv_info);
                final TextView tv_recommend = (TextView) contentView.findViewById(R.id.tv_recommend);
                final ImageView iv_code = (ImageView) contentView.findViewById(R.id.iv_code);
                final TextView tv_code = (TextView) contentView.findViewById(R.id.tv_code);
                final TextView btn_open = (TextView) contentView.findViewById(R.id.btn_open);
                // 处理换行符
                final String content = StringHandler.defVal(jiaInfo.content)
                        .replace("\\n", "\n");

                // 数据显示
                ImageHelper.imageLoader(mContext, iv_before, jiaInfo.pic, 60, R.mipmap.default_image);
                // The 60 passed to the image loader for these two images is not passed for the
                // code image below.
                ImageHelper.imageLoader(mContext, iv_pic, jiaInfo.image, 60, R.mipmap.default_image);
                ImageHelper.imageLoader(mContext, iv_code, jiaInfo.code, R.mipmap.default_image);
                tv_before.setText(jiaInfo.subtitle);
                tv_author.setText(jiaInfo.author);
                tv_info.setText(content);
                tv_recommend.setText(jiaInfo.notice);
                tv_code.setText(jiaInfo.number);
                btn_open.setText(jiaInfo.name);

                // One listener serves both the open button and the close icon: only btn_open does
                // any copying or launching, and the finally block dismisses the popup whichever
                // view was clicked.
                final View.OnClickListener onClickListener = v -> {
                    try {
                        try {
                            if (v.getId() == R.id.btn_open) {
                                // The copied value is the text after the first colon, not the
                                // whole string, as getNumber explains.
                                final String number = getNumber(jiaInfo.number);
                                // If no number can be extracted, nothing is copied and no toast
                                // appears, but the popup still closes.
                                if (!StringHandler.isEmpty(number)) {
                                    // 复制联系方式
                                    ((ClipboardManager) getSystemService(CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("Label", number));

                                    // 尝试打开配置的应用
                                    try {
                                        boolean isSheet = false;
                                        // Components are tried in list order; an entry without
                                        // both a package and a class is skipped, and an exception
                                        // on one entry is logged before the loop moves to the
                                        // next.
                                        final List<ComponentBean> components = jiaInfo.components;
                                        if ((null != components) && !components.isEmpty()) {
                                            for (ComponentBean bean : components) {
                                                try {
                                                    // 处理启动
                                                    final String pkg = bean.pkg;
                                                    final String cls = bean.cls;
                                                    if (!StringHandler.isEmpty(pkg) && !StringHandler.isEmpty(cls)) {
                                                        final ComponentName componentName = new ComponentName(pkg, cls);
                                                        // A launcher MAIN intent aimed at one explicit
                                                        // component; FLAG_ACTIVITY_NEW_TASK starts the other
                                                        // app in its own task.
                                                        final Intent intent = new Intent(Intent.ACTION_MAIN);
                                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                        intent.addCategory(Intent.CATEGORY_LAUNCHER);
                                                        intent.setComponent(componentName);
                                                        // 检查是否可以启动
                                                        if (AppHelper.resolveActivity(mContext, intent)) {
                                                            // isSheet records that a launch was scheduled, so
                                                            // that the immediate toast after the loop is
                                                            // skipped.
                                                            showsDialog("正在打开应用...");
                                                            isSheet = true;

                                                            // The launch waits 2000 ms while the loading dialog
                                                            // shows; the finally block then shows the copied
                                                            // toast and closes the dialog even if startActivity
                                                            // throws.
                                                            v.postDelayed(() -> {
                                                                try {
                                                                    startActivity(intent);
                                                                } catch (Throwable throwable) {
                                                                    Log.e(throwable);
                                                                } finally {
                                                                    showToast("联系方式已复制粘贴板");
                                                                    dismissDialog();
                                                                }
                                                            }, 2000);
                                                            // break stops at the first component that resolves,
                                                            // so at most one app is launched per click.
                                                            break;
                                                        }
                                                    }
                                                } catch (Throwable throwable) {
                                                    Log.e(throwable);
                                                }
                                            }
                                        }
                                        // 未能打开应用时提示
                                        if (!isSheet) {
                                            // Reached when the components list is null or empty,
                                            // or none of its entries resolves; the number has
                                            // already been copied at this point.
                                            showToast("联系方式已复制粘贴板");
                                        }
                                    } catch (Throwable throwable) {
                                        Log.e(throwable);
                                    }
                                }
                            }
                        } catch (Throwable throwable) {
                            Log.e(throwable);
                        } finally {
                            // The popup closes in every case, even before a delayed launch has
                            // run.
                            popupWindow.dismiss();
                        }
                    } catch (Throwable throwable) {
                        Log.e(throwable);
                    }
                };
                btn_open.setOnClickListener(onClickListener);
                // Both views share onClickListener, so the close icon only dismisses the popup.
                iv_close.setOnClickListener(onClickListener);

                // 监听按下Back键关闭弹窗
                contentView.setOnKeyListener((view, keyCode, event) -> {
                    // Back closes the popup only while it is showing; other keys return false and
                    // are left to the default handling.
                    try {
                        // 判断是否是返回键
                        if ((KeyEvent.KEYCODE_BACK == keyCode) && popupWindow.isShowing()) {
                            popupWindow.dismiss();
                            return true;
                        }
                    } catch (Throwable throwable) {
                        Log.e(throwable);
                    }
                    return false;
                });
                // setFocusable(true) is what lets the popup's content view receive the back key
                // handled above.
                popupWindow.setFocusable(true);
                popupWindow.setBackgroundDrawable(new ColorDrawable(0x20000000));
                popupWindow.setClippingEnabled(false);
                // Anchored to the bottom of the decor view; with a navigation bar, the y offset
                // equals ViewHelper.getVirtualHeight() so the popup sits above it, otherwise the
                // offset is 0.
                popupWindow.showAtLocation(mContext.getWindow().getDecorView(),
                        Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0,
                        ViewHelper.hasNavigationBar() ? ViewHelper.getVirtualHeight() : 0);
            }
        } catch (Throwable throwable) {
            Log.e(throwable);
        }
    }

    /**
     * 获取号码
     */
    private String getNumber(String number) {
        // Returns the part after the first ASCII colon, or after the first full-width colon "：" if
        // there is no ASCII one, run through StringHandler.reduce with a single-space list; for
        // "ID：abc", the full-width colon is at index 2 and "abc" is passed to reduce.
        try {
            if (!StringHandler.isEmpty(number)) {
                final String[] splits = {" "};
                int index = number.indexOf(":");
                if (index < 0) {
                    index = number.indexOf("：");
                }
                // A string with no colon of either kind is returned unchanged, without reduce.
                return (index >= 0) ? StringHandler.reduce(number.substring(index + 1), splits) : number;
            }
        } catch (Throwable throwable) {
            Log.e(throwable);
        }
        // Reached for a null or empty input and after an exception; either way the input comes
        // back as given.
        return number;
    }

    /**
     * Returns the opposite of the base value, so this page flips whatever cancelable setting
     * BaseActivity reports.
     */
    @Override
    public boolean getCancelable() {
        // 关闭返回键
        return !super.getCancelable();
    }

    /**
     * The single handler that the ViewBinder wires to the four clickable views; any exception is
     * logged so a click cannot crash the page.
     */
    @OnClick({R.id.iv_back, R.id.iv_tip, R.id.tv_left, R.id.tv_right})
    public void onClick(final View view) {
        try {
            switch (view.getId()) {
                case R.id.iv_back: // 后退
                    finish();
                    break;
                case R.id.iv_tip: // 提示
                    showPopupWindow();
                    break;
                case R.id.tv_left: // 体验活动
                    // The experience button acts as a click on the first item in the case list
                    // through the case adapter.
                    if (null != mCaseAdapter) {
                        mCaseAdapter.onItemClick(view, 0);
                    }
                    break;
                case R.id.tv_right: // 创建同款活动
                    // The tag is info.create, set by updatePage; before data loads it is null and
                    // the click does nothing.
                    final ParameterBean parameter = (ParameterBean) view.getTag(R.id.tag_key);
                    if (null != parameter) {
                        if (!DispatchPage.dispatchPage(mContext, parameter, ExtendDetailActivity.class.getSimpleName())) {
                            Log.e(parameter);
                        }
                    }
                    break;
            }
        } catch (Throwable throwable) {
            Log.e(throwable);
        }
    }

    /**
     * Returns the opposite of BaseActivity's inspect value for this page.
     */
    @Override
    public boolean inspect() {
        // 关闭检查网络
        return !super.inspect();
    }

    /**
     * When the network comes back, the detail is fetched again only while mCases is empty, so a
     * page that already shows cases is not reloaded.
     */
    @Override
    public int onConnected(int state) {
        try {
            // 网络恢复后重新加载数据
            if (mCases.isEmpty()) {
                queryData();
            }
        } catch (Throwable throwable) {
            Log.e(throwable);
        }
        return super.onConnected(state);
    }

    /**
     * Every dismissal of the loading dialog refreshes the empty or content layout, which is why
     * queryData dismisses the dialog on each path, including success, failure and offline.
     */
    @Override
    public LoadingDialog dismissDialog() {
        finishRefreshHandler();
        return super.dismissDialog();
    }

    /**
     * 刷新数据界面
     */
    private void finishRefreshHandler() {
        // Visibility depends only on the case list: with no cases, the tips view shows and the
        // header image, bottom bar and scroll view are hidden, even if other fields loaded.
        try {
            final boolean isEmpty = mCases.isEmpty();
            // 列表为空显示，否则隐藏
            tips.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
            iv_top.setVisibility(!isEmpty ? View.VISIBLE : View.GONE);
            // The bottom bar and scroll view copy iv_top's visibility, so all three always switch
            // together.
            rl_bottom.setVisibility(iv_top.getVisibility());
            scroll_view.setVisibility(iv_top.getVisibility());
        } catch (Throwable throwable) {
            Log.e(throwable);
        }
    }

    /**
     * 更新页面信息
     * @param data       数据包装类
     */
    private void updatePage(final ExtendDetailDataBean data) {
        // A response with no info block leaves the page unchanged; the dialog dismissal that
        // follows then shows the tips view if no cases were loaded earlier.
        try {
            final ExtendInfoBean info = data.info;
            if (null != info) {
                final JiaInfoBean jiaInfo = info.info;
                // 传递参数
                tv_right.setTag(R.id.tag_key, info.create);

                // 数据加载展示（图标）
                ImageHelper.imageLoader(mContext, iv_top, info.pic);
                ImageHelper.imageLoader(mContext, iv_tip, info.tip, R.mipmap.tip_extend);
                // The tip icon is hidden when there is no JiaInfoBean or when StringHandler.equals
                // matches its state with 1; the bean is stored as the tag either way, for
                // showPopupWindow.
                iv_tip.setVisibility((null == jiaInfo) || StringHandler.equals(1, jiaInfo.state) ? View.GONE : View.VISIBLE);
                iv_tip.setTag(R.id.tag_key, jiaInfo);

                // 基础信息
                tv_title.setText(info.typeName);
                tv_name.setText(info.title);
                tv_content.setText(info.brief);
                // Fills the shop count and the order count into the stats line in that order,
                // using StringHandler.format.
                tv_tip.setText(StringHandler.format("%s个商家在用，完成%s笔订单", info.shopUseNum, info.orderNum));

                // 标题信息
                tv_way.setText("活动推广方法");
                tv_case.setText("案例说明");
                tv_preview.setText("活动预览图");

                // 富文本显示
                wv_container.loadDataWithBaseURL(null, StringHandler.format("%s%s", info.content,
                        SystemHelper.htmlHandler("img", "video")), "text/html", "utf-8", null);

                // 底部信息
                tv_left.setText("体验此活动");
                tv_right.setText("创建同款活动");

                // 推广方法
                final List<CaseInfoBean> generalizes = info.generalizeFunList;
                // Each list is cleared even when the new data is null or empty, so a reload that
                // returns no items empties the matching section instead of keeping stale items.
                mFunctions.clear();
                if ((null != generalizes) && !generalizes.isEmpty()) {
                    mFunctions.addAll(generalizes);
                }
                if (null != mFunctionAdapter) {
                    mFunctionAdapter.notifyDataSetChanged();
                }

                // 推广功能
                final List<CaseInfoBean> features = info.featureList;
                mFeatures.clear();
                if ((null != features) && !features.isEmpty()) {
                    mFeatures.addAll(features);
                }
                if (null != mFeatureAdapter) {
                    mFeatureAdapter.notifyDataSetChanged();
                }

                // 案例说明
                final List<CaseInfoBean> cases = info.caseInfo;
                // mCases is the list that finishRefreshHandler and onConnected check, so filling
                // it here decides whether the content or the tips view shows after the following
                // dismissDialog.
                mCases.clear();
                if ((null != cases) && !cases.isEmpty()) {
                    mCases.addAll(cases);
                }
                if (null != mCaseAdapter) {
                    mCaseAdapter.notifyDataSetChanged();
                }
            }
        } catch (Throwable throwable) {
            Log.e(throwable);
        }
    }

    /**
     * 查询数据
     */
    private void queryData() {
        // Offline, the call shows the network toast and dismisses the dialog, so the tips view
        // appears if no cases are loaded; the request is not queued for later, and onConnected
        // calls this method again.
        try {
            if (!NetworkHelper.hasConnected()) {
                showToast(StringHelper.getNetworkString());
                dismissDialog();
            } else {
                showsDialog();
                final IntrepidApplication instance = IntrepidApplication.getInstance();

                // 网络请求
                final String server = ServerHelper.buildServer("/HuiLife_Api/MerchantSideA/HotSellsInfo.php");
                // The request is tagged with the activity so that it can be found by that tag; the
                // user's id and token come from the application instance at the moment of the
                // call.
                final PostRequest<ExtendDetailRespBean> request = OkGo.<ExtendDetailRespBean>post(server)
                        .tag(mContext)
                        .params("id", instance.getId())
                        .params("token", instance.getToken())
                        .params("info_id", mInfoId);
                final Callback<ExtendDetailRespBean, Throwable> callback = new Callback<ExtendDetailRespBean, Throwable>() {
                    @Override
                    public void onSuccessful(ExtendDetailRespBean bean) {
                        // updatePage runs only when StatusHandler.statusCodeHandler returns false;
                        // the finally block dismisses the dialog after the lists are refilled, so
                        // the visibility refresh sees the new cases.
                        try {
                            // 状态响应消息
                            if (!StatusHandler.statusCodeHandler(mContext, bean)) {
                                updatePage(bean.data);
                            }
                        } catch (Throwable throwable) {
                            Log.e(throwable);
                        } finally {
                            dismissDialog();
                        }
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        Log.e(throwable);
                        // A failure keeps whatever data was shown before and only dismisses the
                        // dialog, which refreshes the empty or content layout.
                        dismissDialog();
                    }
                };
                RequestHelper.execute(request, callback);
            }
        } catch (Throwable throwable) {
            // An exception while building the request still dismisses the dialog, so the loading
            // indicator does not stay up.
            dismissDialog();
            Log.e(throwable);
        }
    }

    /**
     * Starts this page from anywhere by using the application as the context; the data string
     * becomes mInfoId through the "data" extra.
     */
    public static void startActivity(String data, Object... args) {
        try {
            Intent intent = new Intent();
            // FLAG_ACTIVITY_NEW_TASK is required because the activity is started from the
            // application context rather than from another activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // 获取全局上下文
            final IntrepidApplication instance = IntrepidApplication.getInstance();
            intent.setClass(instance, ExtendDetailActivity.class).putExtra("data", data);
            instance.startActivity(intent);
        } catch (Throwable throwable) {
            Log.e(throwable);
        }
    }

    /**
     * Layout inflated by BaseActivity; it must contain every id that the ViewBinder looks up.
     */
    @Override
    public int getContentViewId() {
        return R.layout.activity_extend_detail;
    }
}
