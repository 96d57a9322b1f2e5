/*
 * Shows a web page inside a pull-to-refresh layout and shows a tap-to-retry tips view when the
 * page ends up on the blank default address. The address comes from the arguments set by
 * newInstance, is read in initialData and is loaded in initialView after the WebView is
 * configured. Refresh, reconnect, a valid state and tapping the tips all go through onRefresh,
 * which either goes back or reloads. Page-load callbacks end in finishRefreshHandler, which
 * toggles the tips and stops the refresh. While connected, back key presses step back through the
 * WebView history.
 */
package com.pribevia.work.benefitlife.override.fragment;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.AppCompatTextView;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.override.base.RefreshFragment;
import com.pribevia.work.benefitlife.override.callback.KeyCallback;
import com.pribevia.work.benefitlife.override.handler.StringHandler;
import com.pribevia.work.benefitlife.override.handler.WebViewHandler;
import com.pribevia.work.benefitlife.override.helper.Log;
import com.pribevia.work.benefitlife.override.helper.SimpleWebViewClient;

import java.util.HashMap;
import java.util.Map;

public class SupportTwoFragment extends RefreshFragment implements KeyCallback {
    /**
     * The error handlers below switch the WebView to this address, and hasDefaultUri compares
     * against it to tell that the real page failed.
     */
    private final String DEFAULT_URI = "about:blank";
    WebView wv_container;
    View tips_container;
    AppCompatTextView tv_tips;

    private String mUri;

    public static SupportTwoFragment newInstance(final String... aData) {
        final SupportTwoFragment fragment = new SupportTwoFragment();
        final Bundle bundle = new Bundle();
        // The address stored under "data" is chosen by StringHandler.find from a fixed portal
        // address and the given values.
        bundle.putString("data", StringHandler.find("http://www.portal.example/", aData));
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initialData() {
        try {
            super.initialData();
            Bundle bundle = getArguments();
            if (bundle != null) {
                // mUri stays null when no arguments were set, and initialView passes it on to
                // WebViewHandler as it is.
                mUri = bundle.getString("data");
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    @Override
    public void initialView() {
        super.initialView();
        // Settings and clients are installed before the first load so that its callbacks already
        // reach finishRefreshHandler.
        initWebSet();
        tv_tips.setText("网页都去外星球了...");
        WebViewHandler.loadUrlAndAddHeader(mUri, wv_container);
    }

    public void onClick(final View aView) {
        // Tapping the tips view retries through the same path as a pull-to-refresh.
        onRefresh(getSrlContainer());
    }

    @Override
    public boolean inspect() {
        return !super.inspect();
    }

    @Override
    public int onConnected(int state) {
        try {
            // When the connection returns, only a WebView left on the blank page is refreshed, and
            // a page that loaded is kept.
            if (wv_container != null && hasDefaultUri(wv_container)) {
                onRefresh(getSrlContainer());
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        return super.onConnected(state);
    }

    @Override
    public <T> int onValidState(T aT) {
        try {
            super.onValidState(aT);
            onRefresh(getSrlContainer());
        } catch (Throwable e) {
            Log.e(e);
        }
        // Returns 1 whether or not the refresh threw.
        return 1;
    }

    @Override
    public void onRefresh(RefreshLayout aRefreshLayout) {
        super.onRefresh(aRefreshLayout);
        try {
            if (wv_container != null) {
                if (hasConnected()) {
                    // On the blank page with history, going back leaves the blank page for the
                    // previous entry. Otherwise the current page is reloaded.
                    if (hasDefaultUri(wv_container) && wv_container.canGoBack()) {
                        wv_container.goBack();
                    } else {
                        wv_container.reload();
                    }
                } else {
                    // With no connection nothing can load, so the refresh is ended at once and the
                    // tips visibility is updated.
                    finishRefreshHandler();
                }
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    @Override
    public void setRefreshEnable(SmartRefreshLayout aRefreshLayout) {
        if (aRefreshLayout != null) {
            try {
                // Only pull-down refresh is enabled, and load-more is turned off.
                aRefreshLayout.setEnableRefresh(true);
                aRefreshLayout.setEnableLoadMore(false);
            } catch (Throwable e) {
                Log.e(e);
            }
        }
    }

    @Override
    protected Fragment finishRefreshHandler() {
        try {
            if (tips_container != null) {
                // The tips are shown only while the WebView sits on the blank page, for example
                // after a timeout error, and are hidden once a real page is shown.
                tips_container.setVisibility(hasDefaultUri(wv_container) ? View.VISIBLE : View.GONE);
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        return super.finishRefreshHandler();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        try {
            if (wv_container != null) {
                // Back is consumed only when connected and the WebView has history. Returning
                // false lets the host handle the key.
                if (keyCode == KeyEvent.KEYCODE_BACK && hasConnected()) {
                    if (wv_container.canGoBack()) {
                        wv_container.goBack();
                        return true;
                    }
                }
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        return false;
    }

    /**
     * 网页设置
     */
    private void initWebSet() {
        try {
            WebSettings set = wv_container.getSettings();
            set.setBlockNetworkImage(false);
            set.setJavaScriptEnabled(true);
            // Exposes this fragment to page scripts under the name android.
            wv_container.addJavascriptInterface(this, "android");
            set.setUseWideViewPort(true);//设置此属性，可任意比例缩放
            set.setSupportZoom(true);//设置可以支持缩放
            set.setBuiltInZoomControls(true);//设置出现缩放工具
            set.setUseWideViewPort(true);//扩大比例的缩放
            set.setLoadWithOverviewMode(true);//自适应屏幕
            set.setDomStorageEnabled(true);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // The mixed-content mode setting exists from Lollipop on, and older versions keep
                // their default.
                set.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            }
            wv_container.setWebChromeClient(new WebChromeClient() {
                @Override
                public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                    // JavaScript alerts become toasts. confirm releases the page script that is
                    // waiting on the alert.
                    showToast(message);
                    result.confirm();
                    return true;
                }

                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    super.onProgressChanged(view, newProgress);
                    // Reaching 100 also ends the refresh alongside onPageFinished, so
                    // finishRefreshHandler can run twice for one load.
                    if (100 == newProgress) {
                        finishRefreshHandler();
                    }
                }

                @Override
                public void onReceivedTitle(WebView view, String title) {
                    Log.e(title);
                }
            });

            wv_container.setWebViewClient(new SimpleWebViewClient() {
                // Cookie map owned by this client and handed to updateCookie on every finished
                // page.
                private final Map<String, String> mCookies = new HashMap<>();

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // When the base client doesn't handle the address, it is loaded here with the
                    // app headers. Returning true in both cases stops the WebView's own load.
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
                    updateCookie(mCookies, url);
                    finishRefreshHandler();
                }

                @Override
                public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                    super.onReceivedError(view, request, error);
                    // Only main-frame failures replace the page. A failed sub-resource such as an
                    // image keeps the page and just ends the refresh.
                    if (request.isForMainFrame()) {
                        view.loadUrl("about:blank");
                    }
                    finishRefreshHandler();
                }

                @Override
                public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                    super.onReceivedError(view, errorCode, description, failingUrl);
                    // The older error callback blanks the page only for timeout, connect and
                    // host-lookup errors, which then makes the tips appear.
                    if (errorCode == ERROR_TIMEOUT || errorCode == ERROR_CONNECT || errorCode == ERROR_HOST_LOOKUP) {// 超时或无法连接，显示空白页
                        view.loadUrl("about:blank");
                    }
                    finishRefreshHandler();
                }
            });
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    private boolean hasDefaultUri(WebView aWebView) {
        return StringHandler.equals(DEFAULT_URI, aWebView.getUrl());
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_support_two;
    }
}
