/*
 * Sets up TLS for `HttpsURLConnection` objects. `initHttpsUrlConnection` tries to build a
 * `KeyStore` from a raw certificate resource and stores a socket factory and hostname verifier in
 * shared static fields. With the key store, that pair checks chains against the store and uses
 * `OkHostnameVerifier`. Without it, the pair accepts every chain and every host.
 * `getHttpsURLConnection` applies that shared pair only for two fixed hosts and gives every other
 * host a fresh accept-all setup. `initHttpsUrlConnection` must run before the first connection to
 * those two hosts, or they get the accept-all pair until it runs.
 */
package com.gh.common.util;

import android.content.Context;

import com.gh.gamecenter.R;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.internal.tls.OkHostnameVerifier;

public class HttpsUtils {
    /**
     * Shared with `getHttpsURLConnection`; stays null until `initHttpsUrlConnection` succeeds or a
     * first connection to one of the two listed hosts fills it.
     */
    private static SSLSocketFactory mSSLSocketFactory;
    private static HostnameVerifier mHostnameVerifier;

    // 创建一个完全信任所有站点的X509TrustManager
    private static final TrustManager[] TRUST_MANAGERS = new TrustManager[]{
            new X509TrustManager() {
                @Override
                public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
                }

                // Returning without throwing is how the TLS stack reads a chain as trusted, so any
                // server chain passes.
                @Override
                public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
                }

                @Override
                public X509Certificate[] getAcceptedIssuers() {
                    return new X509Certificate[0];
                }
            }
    };

    // 创建一个完全信任所有站点的HostnameVerifier
    private static final HostnameVerifier HOSTNAME_VERIFIER = new HostnameVerifier() {
        @Override
        public boolean verify(String hostname, SSLSession session) {
            return true;
        }
    };


    /**
     * 初始化特定域名访问的HttpsURLConnection
     * 策略：如果获取不到KeyStore，使用忽略证书方式
     * 如果有KeyStore，使用OkHostnameVerifier.INSTANCE进行hostname校验，更严格，更安全
     */

    public static void initHttpsUrlConnection(Context context) {
        // Any exception is printed and swallowed, so `mSSLSocketFactory` keeps its previous value,
        // possibly null, which `getHttpsURLConnection` treats as not yet initialised.
        try {
            SSLContext sslContext = SSLContext.getInstance("TLS");
            KeyStore trustStore = getHttpsKeyStore(context);
            if (trustStore != null) {
                String algorithm = TrustManagerFactory.getDefaultAlgorithm();
                TrustManagerFactory tmf = TrustManagerFactory.getInstance(algorithm);
                // Trust managers from this factory accept only chains that lead to the certificate
                // held in the store's single "trust" entry.
                tmf.init(trustStore);
                sslContext.init(null, tmf.getTrustManagers(), null);
                mHostnameVerifier = OkHostnameVerifier.INSTANCE;
            } else {
                sslContext.init(null, TRUST_MANAGERS, null);
                mHostnameVerifier = HOSTNAME_VERIFIER;
            }
            mSSLSocketFactory = sslContext.getSocketFactory();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the certificate from the raw `download` resource into an in-memory key store; any
     * exception yields null, which sends `initHttpsUrlConnection` down the accept-all branch.
     */
    private static KeyStore getHttpsKeyStore(Context context) {
        KeyStore keyStore = null;
        InputStream certificates = null;

        try {
            certificates = context.getResources().openRawResource(R.raw.download);
            CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
            certificateFactory.generateCertificate(certificates);
            Certificate certificate = certificateFactory.generateCertificate(certificates);

            keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            // Loading with null arguments creates an empty store; `setCertificateEntry` fails with
            // `KeyStoreException` on a store that was never loaded.
            keyStore.load(null, null);
            keyStore.setCertificateEntry("trust", certificate);
        } catch (Exception e) {
            e.printStackTrace();
            keyStore = null;
        } finally {
            // Closing in `finally` releases the resource stream on success and on failure; a close
            // error is only printed and does not change the returned store.
            try {
                if (certificates != null) {
                    certificates.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return keyStore;
    }

    /**
     * For a non-HTTPS URL, `openConnection` does not return an `HttpsURLConnection`, and the cast
     * throws `ClassCastException`.
     */
    public static HttpsURLConnection getHttpsURLConnection(URL url) throws Exception {
        HttpsURLConnection connection = (HttpsURLConnection) url.openConnection();
        //如果是特殊的域名，采取initHttpsUrlConnection()中的安全策略，否则使用忽略证书方式
        if ("apk2.host.example".equals(url.getHost()) || "download.host.example".equals(url.getHost())) {
            // Lazy fallback: if init never ran or failed, the shared fields get the accept-all
            // pair and later calls reuse it until `initHttpsUrlConnection` overwrites them.
            if (mSSLSocketFactory == null || mHostnameVerifier == null) {
                SSLContext sslContext = SSLContext.getInstance("TLS");
                sslContext.init(null, TRUST_MANAGERS, null);
                mSSLSocketFactory = sslContext.getSocketFactory();
                mHostnameVerifier = HOSTNAME_VERIFIER;
            }
            connection.setSSLSocketFactory(mSSLSocketFactory);
            connection.setHostnameVerifier(mHostnameVerifier);
        } else {
            // Other hosts get a new `SSLContext` on every call; it is never cached in the static
            // fields.
            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, TRUST_MANAGERS, null);
            connection.setSSLSocketFactory(sslContext.getSocketFactory());
            connection.setHostnameVerifier(HOSTNAME_VERIFIER);
        }
        return connection;
    }
}
