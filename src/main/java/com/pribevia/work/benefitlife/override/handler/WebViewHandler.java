/*
 * Prepares and loads WebView pages with the app's common headers, and passes values to page
 * scripts. verifyAndBuildParameter makes sure every key from HeaderHandler.buildHeader has a value
 * in the URL query, using parseQueryParameter to read what is already there. loadUrlAndAddHeader
 * applies that to http URLs before loading them with a header map. invoke builds a javascript:
 * call from escaped arguments, and toJson and convert move objects to and from JSON with Gson.
 * Failures are logged rather than thrown, and the fallbacks are the input URL, false, "{}" or an
 * empty map.
 */
package com.pribevia.work.benefitlife.override.handler;

import android.net.Uri;
import android.webkit.WebView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pribevia.work.benefitlife.override.helper.Log;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 安全的WebView
 */
public final class WebViewHandler {

    private WebViewHandler() {
    }

    /**
     * 验证并添加参数
     */
    public static String verifyAndBuildParameter(final String mUrl) {
        try {
            if (!StringHandler.isEmpty(mUrl)) {
                final StringBuilder mBuilder = new StringBuilder();
                final Map<String, String> mQueryMap = parseQueryParameter(mUrl);
                // 去掉空参数后的地址
                String mResult = mUrl;
                // Walks a copy of the header map. Keys that already carry a non-empty value in the
                // query are left alone, so the page's own value wins, and HashMap order decides
                // the order of the appended pairs.
                for (Map.Entry<String, String> mEntry : new HashMap<String, String>() {
                    {
                        putAll(HeaderHandler.buildHeader());
                    }
                }.entrySet()) {
                    // 关键字
                    final String mKey = mEntry.getKey();
                    final String mValue = mQueryMap.get(mKey);
                    // Keys whose query value StringHandler.isEmpty accepts, absent ones (null)
                    // included, get the header value appended below.
                    if (StringHandler.isEmpty(mValue)) {
                        if (null != mValue) {
                            try {
                                mResult = mResult.replaceAll(String.format("&*(?<=[?&])%s=(null)*(?=[&#]|$)", mKey), "").replaceAll("\\?&", "?");
                            } catch (Throwable e) {
                                Log.e(e);
                            }
                        }
                        // Each pair carries its own leading &, which suits a URL that already has
                        // a query.
                        mBuilder.append(StringHandler.format("&%s=%s", mKey, mEntry.getValue()));
                    }
                }
                // Without a query, or with a bare trailing ?, the leading & must go, and a ? is
                // added when the URL has none. Reversing lets setLength drop that first character
                // and lets append put the ? at the front, and the second reverse restores the
                // order. Example: "&a=1" becomes "1=a&", then "1=a", then "1=a?", then "?a=1".
                if (!mUrl.contains("?") || mUrl.endsWith("?")) {
                    mBuilder.reverse();
                    mBuilder.setLength(mBuilder.length() - 1);
                    if (!mUrl.contains("?")) {
                        mBuilder.append("?");
                    }
                    mBuilder.reverse();
                }
                return StringHandler.format("%s%s", mResult, mBuilder);
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        // Reached for an empty URL or after a logged failure, and the input comes back unchanged.
        return mUrl;
    }

    /**
     * 添加公共头字段
     */
    @SuppressWarnings("unchecked")
    public static <T> T loadUrlAndAddHeader(final String mUrl, final WebView mWebView) {
        // Passes HeaderHandler.buildHeader() as mT, so that map is also what comes back, cast to
        // the caller's T.
        return (T) loadUrlAndAddHeader(mUrl, mWebView, HeaderHandler.buildHeader());
    }

    /**
     * 添加公共头字段
     */
    @SuppressWarnings("unchecked")
    public static <T> T loadUrlAndAddHeader(final String mUrl, final WebView mWebView, T mT) {
        if (null != mWebView) {
            try {
                String mResult;
                // A Map argument is sent as the request headers, and only URLs starting with http
                // get the query rewrite. Any other mT, null included, loads the URL unchanged with
                // HeaderHandler.buildCommonHeader().
                if (mT instanceof Map) {
                    if (null != mUrl && mUrl.startsWith("http")) {
                        mResult = verifyAndBuildParameter(mUrl);
                        mWebView.loadUrl(mResult, (Map<String, String>) mT);
                    } else {
                        mWebView.loadUrl(mUrl, (Map<String, String>) mT);
                        mResult = mUrl;
                    }
                } else {
                    mWebView.loadUrl(mUrl, HeaderHandler.buildCommonHeader());
                    mResult = mUrl;
                }
                Log.e(StringHandler.format("Verify Url And Header:\nBegin -> %s\nAfter -> %s", mUrl, mResult));
            } catch (Throwable e) {
                Log.e(e);
            }
        }
        return mT;
    }

    /**
     * 解析地址和参数
     */
    public static Map<String, String> parseQueryParameter(final String mUrl) {
        final Map<String, String> mQueryMap = new HashMap<>();
        try {
            if (!StringHandler.isEmpty(mUrl)) {
                final Uri mUri = Uri.parse(mUrl);
                // Uri decodes names and values. getQueryParameter gives the first value, and only
                // when that is empty are all values of the name joined with commas, e.g. "?a=&a=x"
                // gives a -> ",x". A name with no value maps to "", never to null.
                for (String mName : mUri.getQueryParameterNames()) {
                    try {
                        String mValue = "";
                        try {
                            final String mParameter = mUri.getQueryParameter(mName);
                            if (StringHandler.isEmpty(mParameter)) {
                                List<String> mValues = mUri.getQueryParameters(mName);
                                if (null != mValues) {
                                    StringBuilder mBuilder = new StringBuilder();
                                    for (String mSubValue : mValues) {
                                        mBuilder.append(mSubValue).append(",");
                                    }
                                    if (mBuilder.length() > 0) {
                                        mBuilder.setLength(mBuilder.length() - 1);
                                        mValue = String.valueOf(mBuilder);
                                    }
                                }
                            } else {
                                mValue = mParameter;
                            }
                        } catch (Throwable e) {
                            Log.e(e);
                        }
                        mQueryMap.put(mName, mValue);
                    } catch (Throwable e) {
                        Log.e(e);
                    }
                }
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        return mQueryMap;
    }

    /**
     * 调用JS
     */
    public static boolean invoke(final WebView mWebView, final String function, final Object... params) {
        boolean result = false;
        if (null != mWebView) {
            try {
                if (!StringHandler.isEmpty(function)) {
                    final StringBuilder mBuilder = new StringBuilder();

                    if (null != params && params.length > 0) {
                        for (Object param : params) {
                            // CharSequence and Character arguments are escaped and wrapped in single
                            // quotes; everything else, including null, is formatted as
                            // is. Example: ("f", "one", 2) gives "javascript:f('one',2);".
                            final boolean mQuoted = param instanceof CharSequence || param instanceof Character;
                            mBuilder.append(String.format(mQuoted ? "'%s'," : "%s,", mQuoted ? escape(String.valueOf(param)) : param));
                        }
                        final int mLength = mBuilder.length();
                        if (mLength > 0) {
                            mBuilder.setLength(mLength - 1);
                        }
                    }
                    // Test:
                    // argument : one
                    // return : javascript:function('one');
                    mWebView.loadUrl(String.format("javascript:%s(%s);", function, mBuilder));
                    // true means the call was handed to loadUrl, not that the script ran.
                    result = true;
                }
            } catch (Throwable e) {
                Log.e(e);
            }
        }
        return result;
    }

    /**
     * Escapes text for a single-quoted JavaScript literal: backslash, quote, CR, LF and the two
     * Unicode line separators. % becomes \x25 so that no percent sequence appears in the
     * javascript: URL.
     */
    private static String escape(final String mValue) {
        final StringBuilder mBuilder = new StringBuilder(mValue.length());
        for (char c : mValue.toCharArray()) {
            switch (c) {
                case '\\': mBuilder.append("\\\\"); break;
                case '\'': mBuilder.append("\\'"); break;
                case '\n': mBuilder.append("\\n"); break;
                case '\r': mBuilder.append("\\r"); break;
                case '\u2028': mBuilder.append("\\u2028"); break;
                case '\u2029': mBuilder.append("\\u2029"); break;
                case '%': mBuilder.append("\\x25"); break;
                default: mBuilder.append(c); break;
            }
        }
        return mBuilder.toString();
    }

    /**
     * json
     */
    public static <T> String toJson(final T object) {
        String mJson = "{}";
        if (null != object) {
            try {
                mJson = new Gson().toJson(object);
            } catch (Throwable e) {
                Log.e(e);
            }
        }
        return mJson;
    }

    /**
     * 转换HashMap
     */
    public static Map<String, Object> convert(final String mJson) {
        try {
            if (!StringHandler.isEmpty(mJson)) {
                // Gson's default maps JSON numbers to Double here, and empty input or a parse
                // failure gives the immutable Collections.emptyMap().
                return new Gson().fromJson(mJson, new TypeToken<Map<String, Object>>() {
                }.getType());
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        return Collections.emptyMap();
    }
}
