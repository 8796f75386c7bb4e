/*
 * Builds OkHttp clients and the Retrofit services that run on them. provideService binds a client
 * to a base URL with Gson conversion and the RxJava 2 call adapter. getOkHttpConfig assembles a
 * client with a disk cache, cache, retry and Chucker interceptors, a network interceptor and fixed
 * connect and read timeouts, and on older Android it installs a custom TLS socket factory.
 */
package com.gh.gamecenter.common.retrofit;

import android.content.Context;
import android.os.Build;

import patcher.TlsPatcher;

import com.gh.gamecenter.OkHttpClientProvider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import java.io.File;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import com.chuckerteam.chucker.api.ChuckerCollector;
import com.chuckerteam.chucker.api.ChuckerInterceptor;
import com.chuckerteam.chucker.api.RetentionManager;

import retrofit2.Retrofit;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import app.gson.converter.GsonConverterFactory;

import kotlin.Pair;

public abstract class BaseRetrofitManager {

    /**
     *  超时时间
     */
    public static final int NORMAL_CONN_TIME_OUT = 5;
    public static final int NORMAL_READ_TIME_OUT = 5;
    public static final int UPLOAD_CALL_TIME_OUT = 20;


    public static <T> T provideService(OkHttpClient client, String baseUrl, Class<T> clazz) {
        Retrofit retrofit = new Retrofit.Builder()
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(baseUrl)
                .build();
        return retrofit.create(clazz);
    }

    public OkHttpClient getOkHttpConfig(Context context, int CALL_TIME_OUT, int max_retry) {
        // 10 * 1024 * 1024 = 10485760 bytes, kept in the same directory that OkHttpCache reads and
        // writes.
        Cache cache = new Cache(new File(OkHttpCache.getCachePath(context)), 10 * 1024 * 1024);
        // Application interceptors run in the order they are added, so the cache interceptor sees
        // each call before retry and Chucker do; the network interceptor runs only for requests
        // that reach the network.
        OkHttpClient.Builder okHttpBuilder =
                OkHttpClientProvider.newBuilder()
                        .addInterceptor(new OkHttpCacheInterceptor(context))
                        .addInterceptor(new OkHttpRetryInterceptor(context, max_retry))
                        .addInterceptor(new ChuckerInterceptor(context, new ChuckerCollector(context, true, RetentionManager.Period.ONE_DAY)))
                        .addNetworkInterceptor(new OkHttpNetworkInterceptor(context))
                        .connectTimeout(NORMAL_CONN_TIME_OUT, TimeUnit.SECONDS)
                        .readTimeout(NORMAL_READ_TIME_OUT, TimeUnit.SECONDS)
                        .callTimeout(CALL_TIME_OUT, TimeUnit.SECONDS)
                        .pingInterval(30, TimeUnit.SECONDS)
                        .cache(cache);

        // Android 7.0 (API 24) and below get a socket factory and trust manager from TlsPatcher;
        // if creating them throws, the catch leaves the client with OkHttp's default TLS setup.
        if (android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.N) {
            try {
                Pair<SSLSocketFactory, X509TrustManager> headerPair = TlsPatcher.INSTANCE.createSslFactory(context);
                okHttpBuilder.sslSocketFactory(headerPair.getFirst(), headerPair.getSecond());
                // This also replaces the process-wide default for HttpsURLConnection, not just the
                // TLS setup of this client.
                HttpsURLConnection.setDefaultSSLSocketFactory(headerPair.getFirst());
            } catch (Exception ignored) {

            }
        }
        return okHttpBuilder.build();
    }

}
