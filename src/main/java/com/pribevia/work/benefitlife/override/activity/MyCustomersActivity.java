/*
 * Shows the user's customer list as a web page inside the WebView inherited from WebBaseActivity,
 * wrapped in a pull-to-refresh container. initSetting reads an optional "url" extra, and initData
 * sets up the title bar, the refresh listeners and the WebView, then loads either that URL or a
 * default one built from the current user id. Every refresh path (pull, load more, tapping the
 * tips text, reconnecting, a valid state) simply reloads the WebView. When a page finishes
 * loading, dismissDialog ends the refresh animations and shows either the page or the offline
 * tips, depending on connectivity. The page can call switchPage through the "android" JavaScript
 * bridge to store search times in Config, switch a tab on the home screen and close this screen.
 */
package com.pribevia.work.benefitlife.override.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.pribevia.work.benefitlife.IntrepidApplication;
import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.index.IndexActivity;
import com.pribevia.work.benefitlife.override.api.ServerHelper;
import com.pribevia.work.benefitlife.override.base.WebBaseActivity;
import com.pribevia.work.benefitlife.override.handler.StringHandler;
import com.pribevia.work.benefitlife.override.handler.WebViewHandler;
import com.pribevia.work.benefitlife.override.helper.IntentHelper;
import com.pribevia.work.benefitlife.override.helper.Log;
import com.pribevia.work.benefitlife.override.helper.NumberHelper;
import com.pribevia.work.benefitlife.override.helper.ResourcesHelper;
import com.pribevia.work.benefitlife.override.helper.SimpleWebViewClient;
import com.pribevia.work.benefitlife.override.helper.ViewHelper;
import com.pribevia.work.benefitlife.override.widget.LoadingDialog;
import com.pribevia.work.benefitlife.override.widget.MultipleTitleBar;
import com.pribevia.work.benefitlife.utils.Config;

import java.util.HashMap;
import java.util.Map;

/**
 * 我的顾客
 */
public class MyCustomersActivity extends WebBaseActivity implements OnRefreshLoadMoreListener {
    @BindView(R.id.root_container)
    View root_container;

    @BindView(R.id.mtb_title)
    MultipleTitleBar mtb_title;
    @BindView(R.id.title_left_name)
    TextView title_left_name;

    /**
     * Shown only while there is no network connection, in place of the refresh container; tapping
     * it reloads the page.
     */
    @BindView(R.id.tv_tips)
    TextView tv_tips;

    @BindView(R.id.srl_container)
    SmartRefreshLayout srl_container;

    /**
     * Page to load. It comes from the "url" intent extra, and initData replaces it with the
     * default customer page when it is empty.
     */
    private String mUri;

    @Override
    public int getContentViewId() {
        return R.layout.activity_my_customers;
    }

    @Override
    public void initSetting() {
        try {
            super.initSetting();
            Intent intent = getIntent();
            setStatusColor(Color.TRANSPARENT);
            // A missing extra leaves mUri empty, and initData falls back to the default address in
            // that case.
            mUri = IntentHelper.getValue(intent, "url");
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    @Override
    public void initData() {
        // The padding is three quarters of the status bar height, truncated to an int. For
        // example, a height of 75 gives 56.25, so 56 pixels. This keeps content clear of the
        // transparent status bar set in initSetting.
        ViewHelper.setPadding(root_container, (int) (ViewHelper.getStatusHeight() * 0.75f));
        mtb_title.setLeftText("返回", ResourcesHelper.getDimension(R.dimen.sp_15), Color.parseColor("#FE9E30")).setTitle("我的顾客", ResourcesHelper.getDimension(R.dimen.sp_17), Color.parseColor("#222222")).setRightText("会员管理", ResourcesHelper.getDimension(R.dimen.sp_15), Color.parseColor("#FE9E30"));
        // This gives the left "back" text an arrow drawable with a 6dp gap between icon and text.
        ViewHelper.setDrawable(title_left_name, R.mipmap.order_left, 1).setCompoundDrawablePadding((int) ResourcesHelper.getDimension(R.dimen.dp_6));

        // The activity handles both pull-to-refresh and load-more itself, and both end up
        // reloading the page.
        srl_container.setOnRefreshListener(this);
        srl_container.setOnLoadMoreListener(this);

        // The WebView has to be set up before the first load so the JavaScript bridge and the
        // client that handles loading and cookies are already in place.
        initWebView();

        if (StringHandler.isEmpty(mUri)) {
            // The default page is the web app's my-customer route, with the logged-in user's id
            // filled into userIdBuss.
            mUri = ServerHelper.buildServer(StringHandler.format("/HuiLife_Api/front/customer/index.html#/customer/my-customer?userIdBuss=%s", IntrepidApplication.getInstance().getUid()));
        }
        WebViewHandler.loadUrlAndAddHeader(mUri, wv_container);
    }

    @OnClick({R.id.title_right_name, R.id.tv_tips})
    public void onClick(View v) {
        try {
            // Both bound views share this handler, so the view id decides the action. The right
            // title text opens card management, and the tips text retries the load.
            int id = v.getId();
            if (id == R.id.title_right_name) {
                Intent intent = new Intent();
                intent.setClass(mContext, CardManageActivity.class);
                startActivity(intent);
            } else if (id == R.id.tv_tips) {
                onRefresh(srl_container);
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    @Override
    public boolean inspect() {
        return !super.inspect();
    }

    @Override
    public int onConnected(int state) {
        try {
            // The page is reloaded once the connection comes back, so a page that failed while
            // offline is fetched again.
            onRefresh(srl_container);
        } catch (Throwable e) {
            Log.e(e);
        }
        return super.onConnected(state);
    }

    @Override
    public <F> int onValidState(F flag) {
        try {
            onRefresh(srl_container);
        } catch (Throwable e) {
            Log.e(e);
        }
        return super.onValidState(flag);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        try {
            // The WebView comes from the base class and may be null. In that case the refresh does
            // nothing, and the spinner stays until dismissDialog runs finishRefreshHandler.
            if (wv_container != null) {
                wv_container.reload();
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        try {
            // There is no paging; loading more reloads the whole page, exactly like a
            // pull-to-refresh.
            onRefresh(srl_container);
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * 供网页调用：切换首页页面并关闭当前界面
     */
    @JavascriptInterface
    public void switchPage(final String json) {
        try {
            // The JSON from the page is turned into a map, and an empty map results in no action
            // at all.
            Map<String, Object> decode = WebViewHandler.convert(json);
            if (!decode.isEmpty()) {
                final int pagerId = NumberHelper.getIntegerN(decode.get("index"));
                final int childId = NumberHelper.getIntegerN(decode.get("number"));
                // String.valueOf turns a missing key into the text "null", so the title and the
                // Config values are never Java null.
                final String title = String.valueOf(decode.get("title"));
                // These static Config fields hand the page's search and time-range choices to
                // whichever screen the home activity switches to.
                Config.SEARCHTIME = String.valueOf(decode.get("search"));
                Config.STARTTIME = String.valueOf(decode.get("start"));
                Config.ENDTIME = String.valueOf(decode.get("end"));
                Config.TIMETAG = String.valueOf(decode.get("tag"));
                // Bridge methods run on a WebView worker thread, so the broadcast and finish are
                // posted to the UI thread.
                runOnUiThread(() -> {
                    try {
                        // The broadcast tells the home screen which pager page (index) and child
                        // page (number) to show, with the title passed as "title=<value>".
                        IndexActivity.sendSwitchBroadcast(pagerId, childId, StringHandler.format("title=%s", title));
                        finish();
                    } catch (Throwable e) {
                        Log.e(e);
                    }
                });
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    @Override
    public LoadingDialog dismissDialog() {
        // The refresh container's indicators are stopped and its visibility updated every time the
        // loading dialog closes, including after each finished page load.
        finishRefreshHandler();
        return super.dismissDialog();
    }

    /**
     * 配置WebView
     */
    @SuppressLint({"AddJavascriptInterface", "SetJavaScriptEnabled"})
    private void initWebView() {
        try {
            // The loading dialog opened here is closed by onPageFinished through dismissDialog.
            showsDialog();

            if (wv_container != null) {
                WebSettings settings = wv_container.getSettings();
                //存在图片
                settings.setBlockNetworkImage(false);
                settings.setJavaScriptEnabled(true);
                // Pages reach switchPage through the JavaScript object named "android".
                wv_container.addJavascriptInterface(this, "android");

                //使用宽视口
                settings.setUseWideViewPort(true);
                //是否支持Zoom
                settings.setSupportZoom(false);
                //是否支持Zoom
                settings.setBuiltInZoomControls(false);
                //使用宽视口
                settings.setUseWideViewPort(true);
                //按概览模式加载
                settings.setLoadWithOverviewMode(true);
                //启用DOM存储
                settings.setDomStorageEnabled(true);
                //混合内容访问
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // This lets an HTTPS page load some HTTP resources. The call is limited to API
                    // 21 and later because the setting does not exist before that.
                    settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
                }

                wv_container.setWebChromeClient(new WebChromeClient() {
                    @Override
                    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                        try {
                            // The alert text is shown as a toast instead of a dialog. Calling
                            // confirm lets the page's script continue, and returning true stops
                            // the WebView from showing its own dialog.
                            showToast(message);
                            result.confirm();
                        } catch (Throwable e) {
                            Log.e(e);
                        }
                        return true;
                    }

                    @Override
                    public void onProgressChanged(WebView view, int newProgress) {
                        try {
                            super.onProgressChanged(view, newProgress);
                        } catch (Throwable e) {
                            Log.e(e);
                        }
                    }

                    @Override
                    public void onReceivedTitle(WebView view, String title) {
                        try {
                            super.onReceivedTitle(view, title);
                            Log.e(title);
                        } catch (Throwable e) {
                            Log.e(e);
                        }
                    }
                });

                wv_container.setWebViewClient(new SimpleWebViewClient() {
                    //保存cookies
                    private final Map<String, String> mCookies = new HashMap<>();

                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        //未被处理时在当前的webview中加载点击的地址
                        if (!super.shouldOverrideUrlLoading(view, url)) WebViewHandler.loadUrlAndAddHeader(url, wv_container);
                        //返回True，表明当前的WebView能处理请求的操作
                        return true;
                    }


                    @Override
                    public void onPageStarted(WebView view, String url, Bitmap favicon) {
                        super.onPageStarted(view, url, favicon);
                    }

                    @Override
                    public void onPageFinished(WebView view, String url) {
                        super.onPageFinished(view, url);
                        //保存Cookies
                        updateCookie(mCookies, url);
                        // MyCustomersActivity.this is needed here because the anonymous client has
                        // no dismissDialog of its own.
                        MyCustomersActivity.this.dismissDialog();
                    }

                    @Override
                    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                        try {
                            super.onReceivedError(view, request, error);
                            // This overload is used on API 23 and later, and the one below on
                            // older versions; both only log the error and leave the page as it is.
                            Log.e(new Gson().toJson(error));
                        } catch (Throwable e) {
                            Log.e(e);
                        }
                    }

                    @Override
                    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                        try {
                            super.onReceivedError(view, errorCode, description, failingUrl);
                            Log.e(errorCode, description);
                        } catch (Throwable e) {
                            Log.e(e);
                        }
                    }
                });
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * 刷新、加载
     */
    private void finishRefreshHandler() {
        try {
            if (srl_container != null) {
                // Both indicators are ended because a reload may have been started by either a
                // pull or a load-more.
                srl_container.finishRefresh();
                srl_container.finishLoadMore();

                // Without a connection, the tips text replaces the refresh container so the user
                // has something to tap to retry.
                boolean connected = hasConnected();
                ViewHelper.setVisibility(tv_tips, !connected);
                ViewHelper.setVisibility(srl_container, connected);
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }
}
