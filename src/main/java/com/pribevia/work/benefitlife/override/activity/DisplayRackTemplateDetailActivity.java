/*
 * Shows one display-rack template: its image and address come from the TemplateBean in the intent,
 * and a WebView loads the template's url, or a fixed portal url when there is none. initSetting
 * reads the intent and initData then sets up the title, the web settings and clients, and starts
 * the load. When a main-frame load fails, the page switches to about:blank, and
 * finishRefreshHandler shows the tips container while the WebView sits there. Tapping that
 * container, or a connectivity callback from BaseActivity, calls onRefresh to recover. Tapping the
 * address or the copy icon puts the address on the clipboard.
 */
package com.pribevia.work.benefitlife.override.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.override.api.bean.origin.TemplateBean;
import com.pribevia.work.benefitlife.override.base.BaseActivity;
import com.pribevia.work.benefitlife.override.handler.StringHandler;
import com.pribevia.work.benefitlife.override.handler.WebViewHandler;
import com.pribevia.work.benefitlife.override.helper.ImageHelper;
import com.pribevia.work.benefitlife.override.helper.IntentHelper;
import com.pribevia.work.benefitlife.override.helper.Log;
import com.pribevia.work.benefitlife.override.helper.ResourcesHelper;
import com.pribevia.work.benefitlife.override.helper.SimpleWebViewClient;
import com.pribevia.work.benefitlife.override.helper.ViewHelper;
import com.pribevia.work.benefitlife.override.widget.MultipleTitleBar;

import java.util.HashMap;
import java.util.Map;

public class DisplayRackTemplateDetailActivity
        extends BaseActivity
        implements OnRefreshLoadMoreListener {

    @BindView(R.id.root_container)
    LinearLayout root_container;
    @BindView(R.id.srl_container)
    SmartRefreshLayout srl_container;

    @BindView(R.id.mtb_title)
    MultipleTitleBar mtb_title;

    @BindView(R.id.image_container)
    View image_container;
    @BindView(R.id.iv_image)
    AppCompatImageView iv_image;

    @BindView(R.id.wv_container)
    WebView wv_container;
    @BindView(R.id.tips_container)
    View tips_container;
    @BindView(R.id.tv_error)
    AppCompatTextView tv_error;

    @BindView(R.id.tv_tips)
    AppCompatTextView tv_tips;

    @BindView(R.id.tv_uri)
    AppCompatTextView tv_uri;

    @BindView(R.id.iv_copy)
    AppCompatImageView iv_copy;

    /**
     * Marks the error state: both error callbacks load it, and hasDefaultUri checks for it.
     */
    private final String DEFAULT_URI = "about:blank";

    private String mUri;
    private TemplateBean mTemplateBean;

    @Override
    public void initSetting() {
        super.initSetting();
        try {
            setStatusColor(Color.TRANSPARENT);

            mTemplateBean = IntentHelper.getValue(getIntent(), "data", new TemplateBean());
            // Falls back to the fixed portal url when the bean is null or its url is empty.
            mUri = mTemplateBean == null || StringHandler.isEmpty(mTemplateBean.url) ?
                    "http://www.rack-portal.example/" : mTemplateBean.url;
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    @Override
    public void initData() {
        // Pads the root by three quarters of the status bar height, because the status bar is
        // transparent. For example, a 25 px bar gives 18.75, which the int cast truncates to 18.
        ViewHelper.setPadding(root_container, (int) (ViewHelper.getStatusHeight() * 0.75f));

        mtb_title
                .setLeftImage(R.mipmap.icon_left)
                .setTitle("展架详情", ResourcesHelper.getDimension(R.dimen.sp_17), Color.BLACK)
                .setRightThreeInvisibleImage();

        tv_error.setText("网页都去外星球了...");
        // The settings and both clients are installed before the first load below, so the first
        // page's callbacks already reach them.
        initWebSet();

        tv_uri.setText(mTemplateBean.address);
        ImageHelper.imageLoader(mContext, iv_image, mTemplateBean.image, R.mipmap.image_stand);

        WebViewHandler.loadUrlAndAddHeader(mUri, wv_container);
    }

    @OnClick({R.id.tips_container, R.id.tv_uri, R.id.iv_copy})
    public void onClick(View v) {
        try {
            switch (v.getId()) {
                case R.id.tips_container:
                    // Acts as a retry button while the error tips are visible.
                    onRefresh(srl_container);
                    break;
                case R.id.tv_uri:
                case R.id.iv_copy:
                    if (mTemplateBean != null) {
                        String uri = mTemplateBean.address;
                        // An empty address returns before the clipboard is touched, so no success
                        // toast is shown.
                        if (StringHandler.isEmpty(uri)) return;
                        ClipboardManager cm =
                                (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                        // The address is stored as a raw URI clip, not as plain text.
                        ClipData data = ClipData.newRawUri("Label", Uri.parse(uri));
                        cm.setPrimaryClip(data);
                        showToast("复制成功");
                    }
                    break;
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
            // Refreshes only when the WebView is on the blank error page, so a page that loaded
            // successfully is not reloaded on every reconnect.
            if (wv_container != null && hasDefaultUri(wv_container)) onRefresh(srl_container);
        } catch (Throwable e) {
            Log.e(e);
        }
        return super.onConnected(state);
    }

    @Override
    public <T> int onValidState(T data) {
        try {
            super.onValidState(data);
            onRefresh(srl_container);
        } catch (Throwable e) {
            Log.e(e);
        }
        // Reports 1 whatever the base class returned.
        return 1;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        try {
            if (wv_container != null) {
                if (hasConnected()) {
                    // On the blank error page, going back returns to the entry before it instead
                    // of reloading the blank page itself. In every other case the current page is
                    // reloaded.
                    if (hasDefaultUri(wv_container) && wv_container.canGoBack()) {
                        wv_container.goBack();
                    } else {
                        wv_container.reload();
                    }
                } else finishRefreshHandler();
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        try {
            if (wv_container != null) {
                // Back steps through the WebView's history only while online; otherwise the base
                // class handles the key, for example by closing the activity.
                if (keyCode == KeyEvent.KEYCODE_BACK
                        && hasConnected() && wv_container.canGoBack()) {
                    wv_container.goBack();
                    return true;
                }
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        return super.onKeyDown(keyCode, event);
    }

    // 全局WebViewClient监听
    private void initWebSet() {
        try {
            WebSettings settings = wv_container.getSettings();
            settings.setBlockNetworkImage(false);

            wv_container.getSettings().setJavaScriptEnabled(true);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                // Exposes this activity to page scripts under the name android. From API 17 on,
                // scripts can call only methods annotated with @JavascriptInterface.
                wv_container.addJavascriptInterface(this, "android");
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Compatibility mode lets a secure page load some insecure content instead of
                // blocking all of it.
                settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            }

            // 设置webview推荐使用的窗口，使html界面自适应屏幕
            settings.setUseWideViewPort(true);
            settings.setSupportZoom(false);
            // 启用内置的缩放机制
            settings.setBuiltInZoomControls(true);
            // 设置web页面的模式，缩放至屏幕的大小
            settings.setUseWideViewPort(true);
            // 大视图模式
            settings.setLoadWithOverviewMode(true);
            // 开启DOM storage
            settings.setDomStorageEnabled(true);

            wv_container.setWebChromeClient(new WebChromeClient() {
                @Override
                public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                    // The alert text is shown as a toast. Confirming the result lets the page
                    // script continue, and returning true suppresses the WebView's own dialog.
                    showToast(message);
                    result.confirm();
                    return true;
                }

                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    super.onProgressChanged(view, newProgress);
                    // Clears the loading state when progress reaches 100, alongside
                    // onPageFinished, so whichever fires first ends it.
                    if (100 == newProgress) {
                        finishRefreshHandler();
                    }
                }

                @Override
                public void onReceivedTitle(WebView view, String title) {
                    // An empty page title leaves the title set in initData in place.
                    if (!StringHandler.isEmpty(title)) mtb_title.setTitle(title);
                    Log.e(title);
                }
            });
            wv_container.setWebViewClient(new SimpleWebViewClient() {
                // One map per client, passed to updateCookie on every finished page.
                private final Map<String, String> mCookies = new HashMap<>();

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Returning true cancels the WebView's own navigation, so every link the
                    // superclass does not handle is reloaded through loadUrlAndAddHeader instead.
                    if (!super.shouldOverrideUrlLoading(view, url)) {
                        WebViewHandler.loadUrlAndAddHeader(url, wv_container);
                    }
                    return true;
                }

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                }

                // WebView加载网页成功回调
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    updateCookie(mCookies, url);
                    finishRefreshHandler();
                }

                @Override
                public void onReceivedError(
                        WebView view,
                        WebResourceRequest request, WebResourceError error
                ) {
                    super.onReceivedError(view, request, error);
                    // WebView加载网页错误回调
                    if (request.isForMainFrame()) view.loadUrl(DEFAULT_URI);
                    finishRefreshHandler();
                }

                @Override
                public void onReceivedError(
                        WebView view,
                        int errorCode, String description, String failingUrl
                ) {
                    super.onReceivedError(view, errorCode, description, failingUrl);
                    // In this older form of the callback, only host lookup, connect and timeout
                    // errors switch to the blank page; other codes just end the loading state.
                    if (errorCode == ERROR_HOST_LOOKUP
                            || errorCode == ERROR_CONNECT
                            || errorCode == ERROR_TIMEOUT)
                        // WebView加载网页错误回调
                        view.loadUrl(DEFAULT_URI);
                    finishRefreshHandler();
                }
            });
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    private void finishRefreshHandler() {
        try {
            // The tips container is visible exactly while the WebView shows the blank error page.
            // The finally block dismisses the dialog even if this update throws.
            if (tips_container != null) {
                tips_container.setVisibility(hasDefaultUri(wv_container) ? View.VISIBLE : View.GONE);
            }
        } catch (Throwable e) {
            Log.e(e);
        } finally {
            dismissDialog();
        }
    }

    private boolean hasDefaultUri(WebView webView) {
        return StringHandler.equals(DEFAULT_URI, webView.getUrl());
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_display_rack_template_detail;
    }
}
