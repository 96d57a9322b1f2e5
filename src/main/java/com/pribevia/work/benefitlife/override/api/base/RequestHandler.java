/*
 * Downloads a URL to a local file with OkHttp and relays each stage to a DCallback on the Android
 * main thread. download posts start, then builds a client with SSLHandler's socket settings,
 * HeaderHandler's timeout, ProgressInterceptor and HeaderInterceptor, and queues the request. On a
 * 200 response the body is copied to a cache path from FileHelper.buildCache, checked against the
 * declared length, and moved to the target. Every outcome, whether the saved path or a Throwable,
 * goes through handler, which chooses the callback method from the number and type of its
 * arguments.
 */
package com.pribevia.work.benefitlife.override.api.base;

import com.pribevia.work.benefitlife.override.api.bean.base.SSLHandler;
import com.pribevia.work.benefitlife.override.handler.HeaderHandler;
import com.pribevia.work.benefitlife.override.helper.Log;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;

public final class RequestHandler {

    /**
     * Boxed as an Integer, which is a Number, so handler maps it to onStart. The value itself
     * never reaches the callback.
     */
    public static final int START = 1;

    /**
     * Only exactly this status is accepted. Any other code, including other 2xx, is reported as a
     * read failure.
     */
    public static final int CODE_200 = 200;

    /**
     * Shared by every handler call, so callback methods run on the Android main thread rather than
     * on OkHttp's network threads.
     */
    public static final Scheduler.Worker WORKER = AndroidSchedulers.mainThread().createWorker();

    private RequestHandler() {
    }

    /**
     * 下载资源
     *
     * @param uri       远程地址
     * @param callback  DCallback
     */
    public static void download(final String uri, final DCallback callback) {
        try {
            // Target is download/<md5 of uri><suffix> from MediaHelper.build, which is the empty
            // string if building the path failed.
            download(uri, MediaHelper.build(uri), callback);
        } catch (final Throwable e) {
            handler(callback, uri, e);
        }
    }

    /**
     * 下载资源
     *
     * @param uri       远程地址
     * @param local     本地路径
     * @param callback  DCallback
     */
    public static void download(final String uri, final String local, final DCallback callback) {
        OkHttpClient mOkHttpClient;
        try {
            // Start is posted before the client is built, so a later setup exception is reported
            // after onStart.
            handler(callback, uri, START);
            mOkHttpClient = new OkHttpClient.Builder()
                    .sslSocketFactory(SSLHandler.getSSLSocketFactory(), SSLHandler.getTrustManager())
                    .connectTimeout(HeaderHandler.getTimeout(), TimeUnit.MILLISECONDS)
                    .writeTimeout(HeaderHandler.getTimeout(), TimeUnit.MILLISECONDS)
                    .readTimeout(HeaderHandler.getTimeout(), TimeUnit.MILLISECONDS)
                    .addInterceptor(new ProgressInterceptor(uri, callback))
                    .addInterceptor(new HeaderInterceptor(uri, callback))
                    .retryOnConnectionFailure(true).build();
            mOkHttpClient.newCall(new Request.Builder().url(uri).build()).enqueue(new Callback() {

                @Override
                public void onFailure(okhttp3.Call call, IOException e) {
                    handler(callback, uri, e);
                }

                @Override
                public void onResponse(okhttp3.Call call, Response response) throws IOException {
                    // The outer try-with-resources closes the response on every exit, and any
                    // throw is turned into onFailure.
                    try (Response closeable = response) {
                        ResponseBody body;
                        if (CODE_200 == response.code() && (body = response.body()) != null) {
                            // The body is written to a separate cache path, and local is reached
                            // only through FileHelper.move after the length check passes.
                            String tmp = FileHelper.buildCache(local);
                            try (
                                    FileOutputStream fileOutputStream = new FileOutputStream(tmp);
                                    InputStream inputStream = body.byteStream()
                            ) {
                                int i;
                                byte[] buf = new byte[1024];
                                // OkHttp reports -1 when the server sends no length, and that
                                // value goes to FileHelper.verify unchanged.
                                long length = body.contentLength();
                                while (-1 != (i = inputStream.read(buf))) {
                                    fileOutputStream.write(buf, 0, i);
                                    // Each 1024-byte chunk is flushed right after it is written.
                                    fileOutputStream.flush();
                                }
                                if (FileHelper.verify(length, tmp)) {
                                    if (FileHelper.move(tmp, local)) {
                                        handler(callback, uri, local);
                                    } else {
                                        handler(callback, uri, new Throwable("Save file failure."));
                                    }
                                } else {
                                    handler(callback, uri, new Throwable("Save file failure."));
                                }
                            } catch (final Throwable e) {
                                handler(callback, uri, e);
                            }
                        } else {
                            handler(callback, uri, new Throwable("Read remote failure."));
                        }
                    } catch (final Throwable e) {
                        handler(callback, uri, e);
                    }
                }

            });
            Log.e(mOkHttpClient);
        } catch (final Throwable e) {
            handler(callback, uri, e);
        }
    }

    /**
     * 执行回调
     *
     * @param callback DCallback
     * @param uri      远程地址
     * @param args     回调参数
     * @param <T>      回调参数类型
     */
    public static <T> void handler(final DCallback callback, final String uri, final T... args) {
        if (callback != null) {
            try {
                WORKER.schedule(() -> {
                    try {
                        int size = args.length;
                        T temp;
                        // Two or more arguments mean progress. For example, handler(cb, uri, 512L,
                        // 2048L) calls onProgress(uri, 512, 2048). The first two must be Long,
                        // otherwise the cast throws and is only logged.
                        if (1 < size) {
                            callback.onProgress(uri, (Long) args[0], (Long) args[1]);
                        } else if (1 == size) {
                            temp = args[0];
                            if (temp instanceof CharSequence) {
                                callback.onSuccess(uri, String.valueOf(temp));
                            } else if (temp instanceof Throwable) {
                                callback.onFailure(uri, (Throwable) temp);
                            } else if (temp instanceof Number) {
                                callback.onStart(uri);
                            }
                        }
                    } catch (Throwable e) {
                        // Exceptions thrown by the callback are logged on the main thread and go
                        // no further.
                        Log.e(e);
                    }
                });
            } catch (final Throwable e) {
                Log.e(e);
            }
        }
    }

}
