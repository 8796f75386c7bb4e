// Stand-in for the QY accelerator SDK (not served by any registry): builds the HTTP client of the
// app's API clients, handed on to OkHttp: the given connect and read timeouts (milliseconds), an
// optional proxy, and the given interceptors in order.
package net.client;

import java.net.Proxy;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class HttpClients {

    private HttpClients() {
    }

    public static OkHttpClient newClient(int connectTimeoutMs, int readTimeoutMs, Interceptor... interceptors) {
        return newClientWithProxy(connectTimeoutMs, readTimeoutMs, null, interceptors);
    }

    public static OkHttpClient newClientWithProxy(int connectTimeoutMs, int readTimeoutMs, Proxy proxy,
            Interceptor... interceptors) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder().proxy(proxy);
        withConnectTimeout(builder, connectTimeoutMs);
        withReadTimeout(builder, readTimeoutMs);
        for (Interceptor interceptor : interceptors) {
            builder.addInterceptor(interceptor);
        }
        return builder.build();
    }

    public static OkHttpClient.Builder withConnectTimeout(OkHttpClient.Builder builder, int timeoutMs) {
        return builder.connectTimeout(timeoutMs, TimeUnit.MILLISECONDS);
    }

    public static OkHttpClient.Builder withReadTimeout(OkHttpClient.Builder builder, int timeoutMs) {
        return builder.readTimeout(timeoutMs, TimeUnit.MILLISECONDS);
    }
}
