// Stand-in for OkGo 2.x (com.lzy.okgo), written from this app's calls.
package com.lzy.okgo.request;

import android.os.Handler;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * A request built from the URL, the common and own parameters and headers, and a tag that is
 * also set as the okhttp Request tag. execute runs the call on okhttp's dispatcher threads and
 * delivers the callback on the main thread.
 */
public abstract class BaseRequest<R extends BaseRequest<R>> {

    protected final String url;
    protected Object tag;
    protected long connectTimeout;
    protected long readTimeout;
    protected final HttpParams params = new HttpParams();
    protected final HttpHeaders headers = new HttpHeaders();

    public BaseRequest(String url) {
        this.url = url;
        OkGo okGo = OkGo.getInstance();
        headers.put(okGo.getCommonHeaders());
        params.put(okGo.getCommonParams());
    }

    @SuppressWarnings("unchecked")
    private R self() {
        return (R) this;
    }

    public R tag(Object tag) {
        this.tag = tag;
        return self();
    }

    public Object getTag() {
        return tag;
    }

    /** Connect timeout in milliseconds for this request only. */
    public R connTimeOut(long milliseconds) {
        connectTimeout = milliseconds;
        return self();
    }

    /** Read timeout in milliseconds for this request only. */
    public R readTimeOut(long milliseconds) {
        readTimeout = milliseconds;
        return self();
    }

    public R params(HttpParams params) {
        this.params.put(params);
        return self();
    }

    public R params(String key, String value, boolean... isReplace) {
        params.put(key, value, isReplace);
        return self();
    }

    public R params(String key, int value, boolean... isReplace) {
        params.put(key, String.valueOf(value), isReplace);
        return self();
    }

    public R params(String key, long value, boolean... isReplace) {
        params.put(key, String.valueOf(value), isReplace);
        return self();
    }

    public R params(String key, float value, boolean... isReplace) {
        params.put(key, String.valueOf(value), isReplace);
        return self();
    }

    public R params(String key, double value, boolean... isReplace) {
        params.put(key, String.valueOf(value), isReplace);
        return self();
    }

    public R params(String key, char value, boolean... isReplace) {
        params.put(key, String.valueOf(value), isReplace);
        return self();
    }

    public R params(String key, boolean value, boolean... isReplace) {
        params.put(key, String.valueOf(value), isReplace);
        return self();
    }

    public HttpParams getParams() {
        return params;
    }

    /** Builds the okhttp request; the builder already carries the headers and the tag. */
    protected abstract Request generateRequest(Request.Builder builder);

    /**
     * Only convertSuccess, onSuccess and onError are called on the callback; OkGo's request also
     * calls onBefore before sending and onAfter once a result or error has been delivered.
     */
    public <T> void execute(final AbsCallback<T> callback) {
        final OkGo okGo = OkGo.getInstance();
        final Call call;
        try {
            Request.Builder builder = new Request.Builder().tag(tag);
            for (Map.Entry<String, String> e : headers.headersMap.entrySet()) {
                builder.header(e.getKey(), e.getValue());
            }
            OkHttpClient client = okGo.getOkHttpClient();
            if (connectTimeout > 0 || readTimeout > 0) {
                OkHttpClient.Builder b = client.newBuilder();
                if (connectTimeout > 0) b.connectTimeout(connectTimeout, TimeUnit.MILLISECONDS);
                if (readTimeout > 0) b.readTimeout(readTimeout, TimeUnit.MILLISECONDS);
                client = b.build();
            }
            call = client.newCall(generateRequest(builder));
        } catch (final Exception e) {
            okGo.getDelivery().post(new Runnable() {
                @Override
                public void run() {
                    callback.onError(null, null, e);
                }
            });
            return;
        }
        enqueue(okGo.getDelivery(), call, callback, okGo.getRetryCount());
    }

    private static <T> void enqueue(final Handler delivery, final Call call, final AbsCallback<T> callback,
                                    final int retriesLeft) {
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                if (c.isCanceled()) return;
                if (retriesLeft > 0) {
                    enqueue(delivery, c.clone(), callback, retriesLeft - 1);
                    return;
                }
                deliverError(delivery, c, null, e);
            }

            @Override
            public void onResponse(final Call c, final Response response) {
                if (!response.isSuccessful()) {
                    ResponseBody body = response.body();
                    if (body != null) body.close();
                    deliverError(delivery, c, response, new IllegalStateException("HTTP " + response.code() + " " + response.message()));
                    return;
                }
                final T data;
                try {
                    data = callback.convertSuccess(response);
                } catch (Exception e) {
                    deliverError(delivery, c, response, e);
                    return;
                }
                if (c.isCanceled()) return;
                delivery.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onSuccess(data, c, response);
                    }
                });
            }

            private void deliverError(Handler delivery, final Call c, final Response response, final Exception e) {
                if (c.isCanceled()) return;
                delivery.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onError(c, response, e);
                    }
                });
            }
        });
    }
}
