/*
 * Shared OkHttp interceptor that passes responses through DocumentHelper.filter only while its
 * flag is on; the flag starts false and OkGoHelper.generateDocApi sets it.
 */
package com.pribevia.work.benefitlife.override.api.base;

import com.pribevia.work.benefitlife.override.helper.Log;
import com.pribevia.work.benefitlife.override.push.helper.DocumentHelper;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public final class DocInterceptor implements Interceptor {
    private boolean mState;
    private static final DocInterceptor mInstance = new DocInterceptor();
    
    private DocInterceptor() { }
    
    public static DocInterceptor getInstance() {
        return mInstance;
    }
    
    @Override
    public Response intercept(Chain chain) throws IOException {
        // The request always proceeds unchanged; if the filter throws, the error is logged and the
        // unfiltered response is returned.
        Response response = chain.proceed(chain.request());
        try {
            if(mState) {
                return DocumentHelper.filter(response);
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        return response;
    }
    
    public DocInterceptor setState(boolean state) {
        this.mState = state;
        return this;
    }

}
