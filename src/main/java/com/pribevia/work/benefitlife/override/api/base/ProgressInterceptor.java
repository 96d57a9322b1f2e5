/*
 * Runs the request down the chain and returns the response with its body wrapped in a
 * ProgressResponseBody built from the stored uri and callback; a response without a body passes
 * through unchanged.
 */
package com.pribevia.work.benefitlife.override.api.base;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * 下载进度: 响应内容包装为 ProgressResponseBody，读取时回调进度
 */
public class ProgressInterceptor implements Interceptor {
    private final String mUri;
    private final DCallback mDCallback;

    public ProgressInterceptor(String uri, DCallback callback) {
        this.mUri = uri;
        this.mDCallback = callback;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        if (response.body() == null) {
            return response;
        }
        return response.newBuilder()
                .body(new ProgressResponseBody(mUri, mDCallback, response.body()))
                .build();
    }
}
