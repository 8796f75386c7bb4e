/*
 * Handles WebView TLS errors. On API 24 and below, an untrusted-certificate error is checked again
 * on a worker thread by sending a HEAD request to the host with the OkHttp client. The pending
 * SslErrorHandler is then resolved on the view's thread from that result. Other error types are
 * cancelled at once, and so is every error on newer versions.
 */
package patcher;

import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.Lazy;
import kotlin.LazyKt;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * On Android 7.0 and older, re-checks hosts that fail with an untrusted certificate
 * using an OkHttp client and lets the WebView proceed if that connection succeeds.
 */
public class PatchedWebViewClient extends WebViewClient {
    /**
     * One worker thread runs host checks one at a time, in the order the errors arrive.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Filled from the worker thread, hence the synchronized wrapper.
     */
    public final Set<String> trustedHosts = Collections.synchronizedSet(new HashSet<>());
    @NotNull
    public final Lazy<OkHttpClient> client = LazyKt.lazy(ClientInitializer.INSTANCE);

    // Runs on the executor; remembers the host and resolves the handler on the view's thread
    public static final void checkHost(PatchedWebViewClient webViewClient, String host, WebView view, SslErrorHandler handler) {
        if (webViewClient.isReachable(host)) {
            webViewClient.trustedHosts.add(host);
            if (view != null) {
                // The handler is resolved through view.post, so proceed and cancel run on the
                // view's thread and not on the worker.
                view.post(() -> proceed(handler));
            }
        } else if (view != null) {
            view.post(() -> cancel(handler));
        }
    }

    public static final void proceed(SslErrorHandler handler) {
        handler.proceed();
    }

    public static final void cancel(SslErrorHandler handler) {
        handler.cancel();
    }

    public final OkHttpClient getClient() {
        return client.getValue();
    }

    public final boolean isReachable(String host) {
        try {
            Request request = new Request.Builder().url("https://" + host).head().build();
            // Any HTTP response, whatever its status, counts as reachable. Only a failure to
            // connect, such as a rejected certificate, throws and gives false. The response is
            // closed to free the connection.
            getClient().newCall(request).execute().close();
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public void onReceivedSslError(@Nullable WebView view, @Nullable SslErrorHandler handler, @Nullable SslError error) {
        // Only API 24 and below, with both handler and error present, can take the re-check path.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N && handler != null && error != null) {
            // Every primary error other than SSL_UNTRUSTED is refused outright.
            if (error.getPrimaryError() != SslError.SSL_UNTRUSTED) {
                handler.cancel();
                return;
            }
            String host = Uri.parse(error.getUrl()).getHost();
            if (host != null) {
                // The handler stays pending while the check runs; checkHost resolves it later.
                executor.execute(() -> checkHost(this, host, view, handler));
            } else {
                handler.cancel();
            }
            return;
        }
        // On newer versions, or when the error is null, the load is refused.
        if (handler != null) {
            handler.cancel();
        }
        super.onReceivedSslError(view, handler, error);
    }
}
