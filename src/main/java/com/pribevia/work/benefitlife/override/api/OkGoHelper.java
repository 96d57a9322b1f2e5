/*
 * Configures the app-wide OkGo HTTP client at startup and later adjusts two of its interceptors in
 * place. initialize sets the timeouts, a cache mode that falls back to cached data when a request
 * fails, persistent cookies, no retries and the application interceptor chain, plus a network
 * logging interceptor whose level follows the release flag. generateDocApi and resetLogLevel
 * search the built client for those interceptors, so they rely on initialize having run first.
 */
package com.pribevia.work.benefitlife.override.api;

import android.app.Application;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.cookie.store.PersistentCookieStore;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.pribevia.work.benefitlife.IntrepidApplication;
import com.pribevia.work.benefitlife.override.api.base.DocInterceptor;
import com.pribevia.work.benefitlife.override.handler.HeaderHandler;
import com.pribevia.work.benefitlife.override.handler.StringHandler;
import com.pribevia.work.benefitlife.override.helper.HttpLoggerHelper;
import com.pribevia.work.benefitlife.override.helper.HttpLoggingInterceptor;
import com.pribevia.work.benefitlife.override.helper.Log;
import com.pribevia.work.benefitlife.override.helper.ResponseHelper;
import com.pribevia.work.benefitlife.override.push.helper.SignatureHelper;

import java.util.List;

import okhttp3.Interceptor;

public final class OkGoHelper {
    
    public static void initialize(Application app) {
        try {
            final HttpHeaders headers = new HttpHeaders();
            final HttpParams params = new HttpParams();
            OkGo.init(app);
            // All three timeouts come from getTimeout, 60000 ms.
            OkGo.getInstance().setConnectTimeout(getTimeout())
                               .setReadTimeOut(getTimeout())
                               .setWriteTimeOut(getTimeout())
                               .setCacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                               .setCacheTime(-1L)
                               .setRetryCount(0)
                               .setCookieStore(new PersistentCookieStore())
                               .addInterceptor(DocInterceptor.getInstance())
                               .addInterceptor(chain -> {
                                   return SignatureHelper.filter(chain.proceed(chain.request()));
                               })
                               .addInterceptor(chain -> {
                                   // The request is rebuilt with HeaderHandler's headers before it
                                   // proceeds.
                                   return ResponseHelper.filter(chain.proceed(HeaderHandler.addHeader(chain.request()
                                                                              .newBuilder()).build()));
                               })
                               .addInterceptor(HeaderHandler::addParameter)
                               .addCommonHeaders(headers)
                               .addCommonParams(params)
                               .getOkHttpClientBuilder()
                               .addNetworkInterceptor(new HttpLoggingInterceptor(new HttpLoggerHelper())
                                                             .setLevel(IntrepidApplication.RELEASE
                                                                     ? HttpLoggingInterceptor.Level.NONE
                                                                     : HttpLoggingInterceptor.Level.BODY));
        } catch (Throwable e) {Log.e(e);}
    }
    
    public static void generateDocApi(Boolean... state) {
        try {
            final List<Interceptor> it = OkGo.getInstance().getOkHttpClient().interceptors();
            final boolean s = StringHandler.find(false, state);
            // Each cast sits in its own try, so one failure does not stop the scan.
            for (Interceptor i : it) {
                try {
                    if(i instanceof DocInterceptor) {
                        ((DocInterceptor) i).setState(s);
                    }
                } catch (Throwable e) {Log.e(e);}
            }
        } catch (Throwable e) {Log.e(e);}
    }
    
    /**
     * Reapplies the level from the current value of IntrepidApplication.RELEASE: NONE in release,
     * BODY otherwise.
     */
    public static void resetLogLevel() {
        try {
            final List<Interceptor> it = OkGo.getInstance().getOkHttpClient().networkInterceptors();
            for (Interceptor i : it) {
                if(i instanceof HttpLoggingInterceptor) {
                    ((HttpLoggingInterceptor) i).setLevel(IntrepidApplication.RELEASE
                            ? HttpLoggingInterceptor.Level.NONE
                            : HttpLoggingInterceptor.Level.BODY);
                }
            }
        } catch (Throwable e) {Log.e(e);}
    }
    
    public static long getTimeout() {
        return 60000;
    }
    
}
