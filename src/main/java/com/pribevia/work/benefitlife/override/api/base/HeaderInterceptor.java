/*
 * OkHttp interceptor that adds HeaderHandler's headers to every request by rebuilding it before it
 * proceeds; the response is returned unchanged.
 */
package com.pribevia.work.benefitlife.override.api.base;

import com.pribevia.work.benefitlife.override.handler.HeaderHandler;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public class HeaderInterceptor implements Interceptor {

    private final String mUri;
    private final DCallback mDCallback;
    
    public HeaderInterceptor(String uri, DCallback dCallback) {
        this.mDCallback = dCallback;
        this.mUri = uri;
    }
    
    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(HeaderHandler.addHeader(chain.request().newBuilder()).build());
    }

}
