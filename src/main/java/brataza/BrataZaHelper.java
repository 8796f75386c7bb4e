/*
 * Sends GET requests to report URLs without waiting for them. report hands the work to the IO
 * executor. doReport claims the URL in a shared bounded set under the singleton's lock and
 * performs the request outside the lock. It releases the claim when the request fails or throws,
 * so a later call can retry that URL.
 */
package brataza;

import core.AppExecutors;
import collect.BoundedSet;

import kotlin.Lazy;
import kotlin.LazyKt;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BrataZaHelper {
    @NotNull
    public static final String TAG = "BrataZaHelper";
    @NotNull
    public static final Lazy<BoundedSet<String>> reportedUrls = LazyKt.lazy(ReportCacheInitializer.INSTANCE);
    @NotNull
    public static final BrataZaHelper INSTANCE = new BrataZaHelper();

    private BrataZaHelper() {
        super();
    }

    // Requests the URL once; a URL is remembered while its report runs and kept once it succeeds,
    // so calls for it in the meantime and afterwards are skipped
    public static final void doReport(String url) {
        BrataZaHelper helper = INSTANCE;
        // Check and add happen under one lock, so two threads reporting the same URL at once
        // cannot both start a request.
        synchronized (helper) {
            if (helper.getReportedUrls().contains(url)) {
                return;
            }
            helper.getReportedUrls().add(url);
        }
        boolean reported = false;
        // A new client is built for each call, and try-with-resources closes the response. Any
        // exception, including a bad URL, leaves reported false.
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            if (response.isSuccessful()) {
                reported = true;
                StringBuilder builder = new StringBuilder().append("Report successful: ");
                ResponseBody body = response.body();
                builder.append(body != null ? body.string() : null);
            }
        } catch (Exception e) {
        }
        if (!reported) {
            synchronized (helper) {
                // Dropping the claim on failure is what lets a later report of the same URL try
                // again.
                helper.getReportedUrls().remove(url);
            }
        }
    }

    public final BoundedSet<String> getReportedUrls() {
        // The set is created on first access through ReportCacheInitializer.
        return reportedUrls.getValue();
    }

    public final void report(@Nullable String url) {
        if (url == null) {
            return;
        }
        // Null URLs are ignored, and the network call runs on the IO executor rather than on the
        // caller's thread.
        AppExecutors.ioExecutor().execute(() -> doReport(url));
    }
}
