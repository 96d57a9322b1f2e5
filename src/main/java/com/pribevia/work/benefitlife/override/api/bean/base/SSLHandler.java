/*
 * Builds a TLS socket factory that checks server certificates with the platform's default trust
 * manager, which getTrustManager also hands out on its own. If building the context fails, the
 * error is logged and the platform's default socket factory is returned instead.
 */
package com.pribevia.work.benefitlife.override.api.bean.base;

import com.pribevia.work.benefitlife.override.helper.Log;

import java.security.GeneralSecurityException;
import java.security.KeyStore;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * HTTPS 连接: 使用系统默认的证书校验
 */
public final class SSLHandler {

    private SSLHandler() {
    }

    public static SSLSocketFactory getSSLSocketFactory() {
        try {
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(null, new TrustManager[]{getTrustManager()}, null);
            return context.getSocketFactory();
        } catch (Throwable e) {
            Log.e(e);
        }
        return (SSLSocketFactory) SSLSocketFactory.getDefault();
    }

    /**
     * 系统默认的证书校验; okhttp 需要与 factory 一同传入 (新系统上它无法从 factory 里反射取出)
     */
    public static X509TrustManager getTrustManager() throws GeneralSecurityException {
        TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        // null 表示使用系统默认的 KeyStore
        factory.init((KeyStore) null);
        // Only the first returned manager is used; if it is not an X509TrustManager the cast
        // throws, and getSSLSocketFactory catches and logs that.
        return (X509TrustManager) factory.getTrustManagers()[0];
    }
}
