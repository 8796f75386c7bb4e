/*
 * Exposes DownloadManager to callers of the DocumentLoader interface: clear() delegates to the
 * manager's flushPending, and loadDocument looks up a task by URL.
 */
package app.bridge;

import app.bridge2.DocumentLoader;
import app.download4.DownloadManager;
import com.gh.download.DownloadEntity;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import com.therouter.inject.ServiceProvider;

/**
 * URL 游戏资源查询.
 */
@ServiceProvider
public final class UrlGameResolverImpl implements DocumentLoader {
    @Override
    public void clear() {
        DownloadManager.getManager().flushPending();
    }

    @Override
    @Nullable
    public DownloadEntity loadDocument(@NotNull String url) {
        Intrinsics.checkNotNullParameter(url, "url");
        // Returns whatever task the manager holds for this URL; as annotated, the result may be
        // null.
        return DownloadManager.getManager().getTaskByUrl(url);
    }
}
