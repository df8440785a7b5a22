/*
 * Checks HTTPS host names by delegating every call to the platform's default HostnameVerifier, and
 * keeps the SslConfig passed to its constructor.
 */
package com.braveren.android.sdk.util;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

class TrustAllHostnameVerifier implements HostnameVerifier {

    final SslConfig owner;

    TrustAllHostnameVerifier(SslConfig sslConfig) {
        owner = sslConfig;
    }

    @Override
    public boolean verify(String hostname, SSLSession session) {
        // 使用系统默认的主机名校验
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }
}
