/*
 * Builds form POST or query-string GET requests, runs them asynchronously on one shared
 * OkHttpClient, and posts the outcome to a CallBack through a main-looper Handler. A network
 * error, a non-2xx status or a failed body read each reach requestFailure as an IOException; a 2xx
 * body's text reaches requestSuccess. Because results are posted, a callback never runs before the
 * calling method has returned.
 */
package com.pribevia.work.benefitlife.utils.net;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.IOException;
import java.util.Collection;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 表单请求。回调在主线程执行。
 */
public class NetRequest {

    private static final String TAG = "NetRequest";

    /**
     * A single client for every request, sharing its connection pool; connecting times out after
     * 10 s and each read after 20 s.
     */
    private static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .build();

    /**
     * Bound to the main looper, so posted callbacks run on the UI thread whatever thread OkHttp
     * calls back on.
     */
    private static final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * POST 表单。值为列表时按 key[] 逐项提交，null 值不提交。
     */
    public static void postFormRequest(String url, Map<String, ?> params, CallBack callBack) {
        FormBody.Builder builder = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, ?> entry : params.entrySet()) {
                Object value = entry.getValue();
                if (value instanceof Collection) {
                    for (Object item : (Collection<?>) value) {
                        // Each element becomes its own field with [] added to the key: ids = [3,
                        // 5] sends ids[]=3 and ids[]=5. An empty collection sends nothing, and a
                        // null element is sent as the text null.
                        builder.add(entry.getKey() + "[]", String.valueOf(item));
                    }
                } else if (value != null) {
                    // Other values go through String.valueOf, so numbers and booleans are sent as
                    // their text.
                    builder.add(entry.getKey(), String.valueOf(value));
                }
            }
        }
        Request request = new Request.Builder().url(url).post(builder.build()).build();
        enqueue(request, callBack);
    }

    /**
     * GET，参数拼在地址后面。
     */
    public static void getFormRequest(String url, Map<String, String> params, CallBack callBack) {
        // HttpUrl.parse returns null for an invalid URL, so such a URL throws here on the caller's
        // thread and no callback is made.
        HttpUrl.Builder builder = HttpUrl.parse(url).newBuilder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                // addQueryParameter encodes names and values, and any query already in url is
                // kept.
                builder.addQueryParameter(entry.getKey(), entry.getValue());
            }
        }
        Request request = new Request.Builder().url(builder.build()).get().build();
        enqueue(request, callBack);
    }

    private static void enqueue(Request request, final CallBack callBack) {
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliverFailure(e, callBack);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // The failure carries the status code, for example HTTP 404, and the body is
                    // not read.
                    if (!response.isSuccessful()) {
                        deliverFailure(new IOException("HTTP " + response.code()), callBack);
                        return;
                    }
                    // The body is read in full on OkHttp's thread before the post, so the callback
                    // receives a plain String.
                    deliverSuccess(response.body().string(), callBack);
                } catch (IOException e) {
                    deliverFailure(e, callBack);
                } finally {
                    // Closed in finally, so the response is released on every path, the failure
                    // statuses included.
                    response.close();
                }
            }
        });
    }

    /**
     * requestSuccess 抛出的异常只记录日志，不再回调 requestFailure。
     */
    private static void deliverSuccess(final String body, final CallBack callBack) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (callBack != null) {
                    try {
                        callBack.requestSuccess(body);
                    } catch (Exception e) {
                        // Caught here so that a throwing requestSuccess does not escape the
                        // main-thread Runnable.
                        Log.e(TAG, "requestSuccess", e);
                    }
                }
            }
        });
    }

    private static void deliverFailure(final Throwable e, final CallBack callBack) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (callBack != null) {
                    // Unlike deliverSuccess, this call has no catch, so whatever requestFailure
                    // throws propagates on the main thread.
                    callBack.requestFailure(e);
                }
            }
        });
    }

    public interface CallBack {
        /**
         * May throw any Exception; deliverSuccess catches and logs it.
         */
        void requestSuccess(String result) throws Exception;

        void requestFailure(Throwable e);
    }
}
