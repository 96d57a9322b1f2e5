package com.pribevia.work.benefitlife.override.api.bean.base;

import com.pribevia.work.benefitlife.override.helper.Log;

import java.security.KeyStore;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

/**
 * HTTPS 连接: 使用系统默认的证书校验
 */
public final class SSLHandler {

    private SSLHandler() {
    }

    public static SSLSocketFactory getSSLSocketFactory() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // null 表示使用系统默认的 KeyStore
            factory.init((KeyStore) null);
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(null, factory.getTrustManagers(), null);
            return context.getSocketFactory();
        } catch (Throwable e) {
            Log.e(e);
        }
        return (SSLSocketFactory) SSLSocketFactory.getDefault();
    }
}
