/*
 * Builds an OkHttpClient that uses the socket factory and trust manager from TlsPatcher on Android
 * 7.0 and older. On newer versions, or if TlsPatcher throws, it keeps OkHttp's default TLS setup.
 */
package patcher;

import android.content.Context;
import android.os.Build;

import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import kotlin.Pair;

import okhttp3.OkHttpClient;

import org.jetbrains.annotations.NotNull;

public final class HttpClientFactory {

    @NotNull
    public static final OkHttpClient createClient(@NotNull Context context) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Build.VERSION_CODES.N is API 24, so only 7.0 and earlier take the custom TLS path.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N) {
            try {
                Pair<SSLSocketFactory, X509TrustManager> sslConfig = TlsPatcher.INSTANCE.createSslFactory(context);
                // component1 is the socket factory and component2 its trust manager; OkHttp takes
                // both together.
                builder.sslSocketFactory(sslConfig.component1(), sslConfig.component2());
            } catch (Exception e) {
                // Keeps the default TLS setup when the custom one can't be built
            }
        }
        return builder.build();
    }
}
