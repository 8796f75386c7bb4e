/*
 * Keeps a few fixed web scripts and style sheets on disk and serves them to rich-text WebViews,
 * and holds one pooled RichEditor per Context. initialize runs at most once per process, and only
 * where a WebView is available. It makes the cache folder, then downloads every file in parallel
 * and stores each under the MD5 of its URL. attach starts that setup if needed and adds a pooled
 * editor for a context. createEditor puts that editor, or a new one, into a parent and routes its
 * requests through loadCachedResponse. release drops the context's entry.
 */
package app.article.detail;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.MutableContextWrapper;
import android.view.ViewGroup;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.gh.common.util.PackageUtils;

import com.gh.common.view.RichEditor;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.UninitializedPropertyAccessException;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.io.ByteStreamsKt;
import kotlin.text.StringsKt;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.Retrofit;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import app.tracking.EnvHelper;
import app.tracking.ExtensionsKt;
import app.utils.Md5Utils;

@SuppressLint("StaticFieldLeak")
public final class ArticleWebCacheManager {
    @NotNull
    public static final ArticleWebCacheManager instance = new ArticleWebCacheManager();
    @NotNull
    public static HashMap<Context, RichEditor> editors = new HashMap<>();
    /**
     * Set only by initialize; loadCachedResponse throws while it is still null.
     */
    public static File cacheDir;
    public static boolean initialized;

    private ArticleWebCacheManager() {
        super();
    }

    @NotNull
    public static RichEditor createEditor(@NotNull ViewGroup parent) {
        // The editor pooled by attach is reused, so repeat calls for one context return the same
        // editor, moved into the new parent; a newly made editor is not stored in the map.
        RichEditor editor = editors.get(parent.getContext());
        if (editor == null) {
            editor = new RichEditor(parent.getContext());
        }
        editor.setWebResourceRequestInterceptor((view, url) -> instance.loadCachedResponse(view, url));
        // A view can have only one parent, and addView throws if the editor still has one.
        if (editor.getParent() != null) {
            ExtensionsKt.removeFromParent(editor, false);
        }
        parent.addView(editor, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return editor;
    }

    public static void release(@Nullable Context context) {
        editors.remove(context);
    }

    @SuppressLint("CheckResult")
    public static void initialize(@NotNull Context applicationContext) {
        if (!PackageUtils.isWebViewAvailable(applicationContext)) {
            return;
        }
        // The flag is set before the downloads finish, so a failed download is not retried by
        // later calls.
        if (initialized) {
            return;
        }
        initialized = true;
        // Warms up the WebView engine
        new RichEditor(new MutableContextWrapper(applicationContext));
        File dir = new File(applicationContext.getCacheDir(), "article/web");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        cacheDir = dir;
        List<String> urls = CollectionsKt.mutableListOf(
                "https://static.example/web/website-static/lib/polyfill.min.js",
                "https://static.example/web/dplayer/DPlayer.min.js");
        if (!EnvHelper.isSimplifiedMode()) {
            urls.add("https://static.example/web/js/app.js");
            urls.add("https://static.example/web/css/app.css");
        }
        TimeUnit unit = TimeUnit.SECONDS;
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(30L, unit)
                .readTimeout(30L, unit)
                .writeTimeout(30L, unit)
                .build();
        ArticleWebCacheService service = new Retrofit.Builder()
                .client(client)
                .baseUrl("https://static.example")
                .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
                .addCallAdapterFactory(retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.create())
                .build()
                .create(ArticleWebCacheService.class);
        List<Single<File>> downloads = new ArrayList<>(urls.size());
        for (String url : urls) {
            // The timestamp query does not affect the file name, which is hashed from url alone.
            Single<ResponseBody> request = service.fetchRemoteFile(url, System.currentTimeMillis() / 1000);
            // Each file is stored under the hash of its URL
            downloads.add(request.map(body -> {
                // loadCachedResponse hashes the request URL with its query removed, so a page
                // asking for ".../app.js?v=2" finds the file saved for ".../app.js".
                File file = new File(cacheDir, Md5Utils.stringMd5(url));
                if (!file.exists()) {
                    file.createNewFile();
                }
                // Both the body and the file stream are closed even if copying fails;
                // FileOutputStream truncates, so a new download replaces the old content.
                try (ResponseBody responseBody = body; FileOutputStream out = new FileOutputStream(file)) {
                    ByteStreamsKt.copyTo(responseBody.byteStream(), out, 8192);
                }
                return file;
            }));
        }
        // If any download fails, zip reports one error, which the empty handler drops; files
        // already written stay on disk.
        Single.zip(downloads, results -> Unit.INSTANCE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                }, error -> {
                });
    }

    public static void attach(@NotNull Context context) {
        if (!PackageUtils.isWebViewAvailable(context)) {
            return;
        }
        // initialize gets the application context, so the cache folder and warm-up editor are tied
        // to the application, not to this context.
        if (!initialized) {
            Context applicationContext = context.getApplicationContext();
            initialize(applicationContext);
        }
        // Replaces any editor already pooled for the same context.
        editors.put(context, new RichEditor(context));
    }

    public final WebResourceResponse loadCachedResponse(WebView view, String url) {
        try {
            // Cached files are keyed by the URL without its query string
            String path = StringsKt.split(url, new String[]{"?"}, false, 0).get(0);
            File dir = cacheDir;
            if (dir == null) {
                throw new UninitializedPropertyAccessException("lateinit property cacheDir has not been initialized");
            }
            String mimeType = null;
            File file = new File(dir, Md5Utils.stringMd5(path));
            if (!file.exists()) {
                // A null result means there is no cached copy for this URL.
                return null;
            }
            // Suffix matching is case-sensitive; other files get a null MIME type.
            if (StringsKt.endsWith(path, ".js", false)) {
                mimeType = "text/javascript";
            } else if (StringsKt.endsWith(path, ".css", false)) {
                mimeType = "text/css";
            }
            return new WebResourceResponse(mimeType, "utf-8", new FileInputStream(file));
        } catch (Throwable throwable) {
            // Any failure, such as an IOException from opening the file, leaves the method
            // unchecked.
            throw rethrow(throwable);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public interface ArticleWebCacheService {

        @Streaming
        @GET
        @NotNull
        Single<ResponseBody> fetchRemoteFile(@Url @NotNull String url, @Query("timestamp") long timestamp);
    }
}
