/*
 * Shows a web page in a WebView with an optional native title bar and lets page scripts call back
 * into the activity through a bridge object named android. initData reads the from, url and title
 * extras, opens a loading dialog, configures the WebView and loads the url with added headers;
 * onPageFinished stores cookies and closes that dialog. Page scripts can go back, open a list
 * screen chosen by the from extra, or ask for a login dialog whose success reloads the same url.
 * For from values "0" and "1", leaving goes through a confirmation dialog instead of closing at
 * once.
 */
package com.pribevia.work.benefitlife.override.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.override.api.bean.resp.LoginRespBean;
import com.pribevia.work.benefitlife.override.base.WebBaseActivity;
import com.pribevia.work.benefitlife.override.callback.Callback;
import com.pribevia.work.benefitlife.override.callback.DialogCallback;
import com.pribevia.work.benefitlife.override.handler.StringHandler;
import com.pribevia.work.benefitlife.override.handler.WebViewHandler;
import com.pribevia.work.benefitlife.override.helper.IntentHelper;
import com.pribevia.work.benefitlife.override.helper.Log;
import com.pribevia.work.benefitlife.override.helper.LoginHelper;
import com.pribevia.work.benefitlife.override.helper.ResourcesHelper;
import com.pribevia.work.benefitlife.override.helper.SimpleWebViewClient;
import com.pribevia.work.benefitlife.override.helper.StatusHandler;
import com.pribevia.work.benefitlife.override.helper.TipsHelper;
import com.pribevia.work.benefitlife.override.helper.ViewHelper;
import com.pribevia.work.benefitlife.override.widget.MultipleTitleBar;

import java.util.HashMap;
import java.util.Map;

public class PreviewActivity extends WebBaseActivity {

    private WebSettings mWebViewSettings;

    private String mTitle;
    private String mUrl;
    /**
     * Only "0" and "1" have meaning here: they pick the list screen in toListPage and make back
     * navigation ask first; any other value, including null, simply closes.
     */
    private String mFrom;

    View root_container;
    MultipleTitleBar mtb_title;

    @Override
    public int getContentViewId() {
        // The status bar colour is set to transparent as a side step of supplying the layout id.
        setStatusColor(Color.TRANSPARENT);
        return R.layout.activity_preview;
    }

    @Override
    public void initData() {
        mFrom = IntentHelper.getValue(getIntent(), "from");
        mUrl = IntentHelper.getValue(getIntent(), "url");
        // The title bar is changed only when a non-empty title extra arrives; the root then gets
        // top padding of three quarters of the status bar height, e.g. 96 px gives (int) 72.0 = 72
        // px.
        if (!TextUtils.isEmpty(mTitle = IntentHelper.getValue(getIntent(), "title"))) {
            ViewHelper.setPadding(root_container, (int) (ViewHelper.getStatusHeight() * 0.75f));
            mtb_title.setLeftImage(R.mipmap.icon_left)
                    .setTitle(mTitle, ResourcesHelper.getDimension(R.dimen.sp_17), Color.parseColor("#333333"));
            mtb_title.setVisibility(View.VISIBLE);
        }

        // This dialog is closed in onPageFinished, so it stays up until a page, possibly
        // about:blank after an error, finishes loading.
        showsDialog();
        initWebSet();
        WebViewHandler.loadUrlAndAddHeader(mUrl, wv_container);
    }

    private void initWebSet() {
        //设置相关
        mWebViewSettings = wv_container.getSettings();
        mWebViewSettings.setBlockNetworkImage(false);
        mWebViewSettings.setJavaScriptEnabled(true);

        // Page scripts reach the @JavascriptInterface methods below (toListPage, dispatch,
        // goBackPage) as window.android.
        wv_container.addJavascriptInterface(this, "android");
        mWebViewSettings.setUseWideViewPort(true);
        mWebViewSettings.setSupportZoom(true);
        mWebViewSettings.setBuiltInZoomControls(true);
        mWebViewSettings.setUseWideViewPort(true);
        mWebViewSettings.setLoadWithOverviewMode(true);
        mWebViewSettings.setDomStorageEnabled(true);

        /**
         * 开放https与http(解决在5.0以上https内嵌请求http资源导致请求失败问题)
         */
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mWebViewSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        wv_container.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                // Alerts become toasts and are confirmed at once, so the script continues without
                // a native alert dialog.
                showToast(message);
                result.confirm();
                return true;
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                Log.e(title);
            }
        });

        wv_container.setWebViewClient(new SimpleWebViewClient() {

            private final Map<String, String> mCookies = new HashMap<>();

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every navigation is taken over by returning true; when the base client does not
                // handle the url, it is loaded again through WebViewHandler so the added headers
                // go with each followed link too.
                if (!super.shouldOverrideUrlLoading(view, url)) {
                    WebViewHandler.loadUrlAndAddHeader(url, wv_container);
                }
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The cookie map belongs to this client instance and is handed to updateCookie
                // together with each finished url.
                updateCookie(mCookies, url);
                PreviewActivity.this.dismissDialog();
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Only a failed main document blanks the page; failed sub-resources such as images
                // leave it as it is.
                if (request.isForMainFrame()) {
                    view.loadUrl("about:blank");
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // The older callback blanks the page only for host lookup, connect and timeout
                // errors; other codes change nothing here.
                if (errorCode == ERROR_HOST_LOOKUP || errorCode == ERROR_CONNECT || errorCode == ERROR_TIMEOUT) {
                    view.loadUrl("about:blank");
                }
            }

        });
    }

    /**
     * Called from page script off the UI thread, so the start is posted to it. "0" opens
     * CouponActivity and "1" opens CardActivity, both with clear-top and single-top so an existing
     * instance in the task is brought forward instead of stacked; other values do nothing.
     */
    @JavascriptInterface
    public void toListPage() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if ("0".equals(mFrom)) {
                    startActivity(new Intent(mContext, CouponActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
                } else if ("1".equals(mFrom)) {
                    startActivity(new Intent(mContext, CardActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
                }
            }
        });
    }

    /**
     * Runs the base handling, then reloads mUrl with headers on the UI thread; any error is
     * logged, and 1 is returned on every path.
     */
    @Override
    public <T> int onValidState(T t) {
        try {
            super.onValidState(t);
            if (wv_container != null) {
                runOnUiThread(() -> WebViewHandler.loadUrlAndAddHeader(mUrl, wv_container));
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        return 1;
    }

    @Override
    @JavascriptInterface
    public void dispatch(String result) {
        try {
            // The payload must be a JSON object of string values; malformed JSON throws and is
            // logged by the outer catch, while null or an empty object ends the call quietly.
            Map<String, String> map = new Gson().fromJson(result, new TypeToken<Map<String, String>>() {
            }.getType());
            if (null == map || map.isEmpty()) return;
            String type = StringHandler.defVal(map.get("type"));
            // Only type "1" does anything, by showing the login dialog; every other value is
            // ignored.
            switch (type) {
                case "1":
                    // The page calls this on the WebView's bridge thread; the dialog needs the UI thread.
                    runOnUiThread(() -> TipsHelper.showDialog(mContext, new Callback<LoginRespBean, Throwable>() {
                        @Override
                        public void onSuccessful(LoginRespBean response) {
                            try {
                                // A true result from statusCodeHandler is treated as a failed
                                // login and sent to onFailure; otherwise the user info is stored
                                // before onValidState reloads the page.
                                if (StatusHandler.statusCodeHandler(mContext, response)) {
                                    onFailure(new IllegalArgumentException());
                                } else {
                                    LoginHelper.storeUserInfo(response);
                                    PreviewActivity.this.onValidState(response);
                                }
                            } catch (Throwable e) {
                                Log.e(e);
                            } finally {
                                // The loading dialog is closed in every outcome, including a
                                // thrown exception.
                                PreviewActivity.this.dismissDialog();
                            }
                        }

                        @Override
                        public void onFailure(Throwable e) {
                            try {
                                // On failure the same callback is handed to a new login dialog, so
                                // the user is asked again and the next result returns through
                                // these same two methods.
                                TipsHelper.showDialog(mContext, this);
                            } catch (Throwable e1) {
                                Log.e(e1);
                            } finally {
                                PreviewActivity.this.dismissDialog();
                            }
                            Log.e(e);
                        }

                    }));
                    break;
                default:
                    break;
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    @JavascriptInterface
    public void goBackPage() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Order is page history first, then the confirmation for from "0" or "1",
                // otherwise the activity finishes.
                if (null != wv_container && wv_container.canGoBack()) {
                    wv_container.goBack();
                } else if ("0".equals(mFrom) || "1".equals(mFrom)) {
                    showBackTips();
                } else {
                    finish();
                }
            }
        });
    }

    private void showBackTips() {
        // Only which == 0 finishes the activity; any other choice keeps it open.
        TipsHelper.showDialog(mContext, "温馨提示", "你还完成发布 是否继续完成", "取消", "继续发布", new DialogCallback.SimpleDialogCallback() {
            @Override
            public void onClick(int which, Object... objs) {
                try {
                    super.onClick(which, objs);
                    if (which == 0) {
                        finish();
                    }
                } catch (Throwable e) {
                    Log.e(e.toString());
                }
            }
        });
    }

    /**
     * Returns the opposite of the base class's answer.
     */
    @Override
    protected boolean hasLocation() {
        return !super.hasLocation();
    }

    @Override
    public void onBackPressed() {
        // The back key skips WebView history: for from "0" or "1" it shows the confirmation,
        // otherwise the base handling runs.
        if ("0".equals(mFrom) || "1".equals(mFrom)) {
            showBackTips();
        } else {
            super.onBackPressed();
        }
    }
}
