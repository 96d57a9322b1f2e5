/*
 * Supplies a WebViewClient that hands non-http links to a matching installed Activity instead of
 * loading them in the WebView, and logs the URL when a page starts and finishes loading.
 * shouldOverrideUrlLoading parses such a link with flags from buildFlags, then falls back to the
 * default handling when no activity resolves or parsing fails. Two static helpers move cookies
 * between a Map and the process-wide CookieManager: saveCookie replaces all stored cookies with
 * the map's entries for one domain and path, and updateCookie parses the cookies for a URL back
 * into the map.
 */
package com.pribevia.work.benefitlife.override.helper;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.os.Build;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.pribevia.work.benefitlife.override.handler.StringHandler;

import java.util.Map;

// WebView 辅助类
public class SimpleWebViewClient extends WebViewClient {
    protected final String PREFIX_HTTP = "http";
    protected final String PREFIX_INTENT = "intent://";
    protected final String PREFIX_ANDROID_APP = "android-app://";

    public SimpleWebViewClient() {
    }

    // 非 http 链接尝试交给能处理它的 Activity 打开
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Log.e(StringHandler.format("URL -> %s", url));
        try {
            String target = StringHandler.defVal(url);
            if (!target.startsWith(PREFIX_HTTP)) {
                // Casting the WebView's context to Activity throws when the view was built with
                // another kind of context; the catch below logs it and the default handling runs.
                Activity activity = (Activity) view.getContext();
                Intent intent = Intent.parseUri(target, buildFlags(target));
                // Adding CATEGORY_BROWSABLE and clearing the component and selector limit the
                // parsed intent to activities that accept browser links, instead of any component
                // named inside the link.
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                intent.setComponent(null);
                intent.setSelector(null);

                // The link is launched and consumed with true only when some activity resolves;
                // otherwise control falls through to the superclass result and the WebView handles
                // the URL.
                ResolveInfo resolveInfo = activity.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
                if (resolveInfo != null) {
                    // Request code -1 asks for no result; the boolean from startActivityIfNeeded
                    // is ignored and the URL counts as handled.
                    activity.startActivityIfNeeded(intent, -1);
                    return true;
                }
            }
        } catch (Throwable ex) {
            Log.e(ex);
        }
        return super.shouldOverrideUrlLoading(view, url);
    }

    // 页面开始加载
    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        Log.e(StringHandler.format("URL -> %s", url));
    }

    // 页面加载完成
    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        Log.e(StringHandler.format("URL -> %s", url));
    }

    // 构建 Intent.parseUri 的解析标识，空链接返回 -1
    private int buildFlags(String url) {
        url = StringHandler.trim(url);
        return !StringHandler.isEmpty(url) ? url.startsWith(PREFIX_ANDROID_APP) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1 ? Intent.URI_ANDROID_APP_SCHEME : Intent.URI_INTENT_SCHEME : -1;
    }

    /**
     * 保存 Cookie 到 WebView 中
     *
     * @param kvM     键值对集合
     * @param url     链接
     * @param webView WebView
     * @param domain  域名
     * @param path    路径
     * @return 返回键值对集合
     */
    public static Map<String, String> saveCookie(Map<String, String> kvM, String url, WebView webView, String domain, String path) {
        try {
            // All five arguments must be present; otherwise the map is returned untouched and no
            // cookie setting changes.
            if (kvM != null && webView != null && !StringHandler.isEmpty(url) && !StringHandler.isEmpty(domain) && !StringHandler.isEmpty(path)) {
                // The sync manager is created before any cookie work, so the
                // CookieSyncManager.getInstance().sync() call used below API 21 has an instance.
                CookieSyncManager.createInstance(webView.getContext());

                CookieManager cookieManager = CookieManager.getInstance();
                try {
                    cookieManager.setAcceptCookie(true);
                    CookieManager.setAcceptFileSchemeCookies(true);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        cookieManager.setAcceptThirdPartyCookies(webView, true);
                    }
                } catch (Throwable ex) {
                    Log.e(ex);
                }

                // An empty map leaves existing cookies in place; a non-empty map first removes
                // session and persistent cookies, so the store ends up holding only the map's
                // entries for this URL.
                if (!kvM.isEmpty()) {
                    try {
                        cookieManager.removeSessionCookie();
                        cookieManager.removeAllCookie();
                    } catch (Throwable ex) {
                        Log.e(ex);
                    }

                    for (Map.Entry<String, String> kV : kvM.entrySet()) {
                        try {
                            // Each entry becomes one cookie string: key "uid", value "7", domain
                            // "d" and path "/" give "uid=7;Domain=d;Path=/". An entry whose
                            // setCookie throws is logged and skipped.
                            cookieManager.setCookie(url, StringHandler.format("%s=%s;Domain=%s;Path=%s", kV.getKey(), kV.getValue(), domain, path));
                        } catch (Throwable ex) {
                            Log.e(ex);
                        }
                    }

                    // flush on API 21 and above, or sync below, pushes the changes to persistent
                    // storage.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        cookieManager.flush();
                    } else {
                        CookieSyncManager.getInstance().sync();
                    }
                }
            }
        } catch (Throwable ex) {
            Log.e(ex);
        }
        return kvM;
    }

    /**
     * 从 WebView 中加载 Cookie
     *
     * @param kvM 键值对集合
     * @param url 链接
     * @return 返回键值对集合
     */
    public static Map<String, String> updateCookie(Map<String, String> kvM, String url) {
        try {
            if (kvM != null && !StringHandler.isEmpty(url)) {
                String cookie = CookieManager.getInstance().getCookie(url);
                if (!StringHandler.isEmpty(cookie)) {
                    // The cookie header has the form "a=1; b=2". Each token is split at its first
                    // '=', so "b=x=y" stores key "b" with value "x=y", and keys already in the map
                    // are overwritten.
                    for (String token : cookie.split("; ")) {
                        try {
                            token = StringHandler.trim(token);
                            if (!StringHandler.isEmpty(token)) {
                                // A token without '=' gives index -1, so substring throws; the
                                // inner catch logs it and parsing goes on with the next token.
                                int index = token.indexOf("=");
                                kvM.put(token.substring(0, index), token.substring(index + 1));
                            }
                        } catch (Throwable ex) {
                            Log.e(ex);
                        }
                    }
                }
            }
        } catch (Throwable ex) {
            Log.e(ex);
        }
        return kvM;
    }
}
