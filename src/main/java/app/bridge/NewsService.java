/*
 * Records article views through ArticleViewCache: showToast queues ids on the singleton, and
 * showDialogMessage increases the view count for one news id.
 */
package app.bridge;

import android.content.Context;

import app.data.ArticleViewCache;
import app.bridge2.MessageDisplay;

@com.therouter.inject.ServiceProvider
public final class NewsService implements MessageDisplay {
    @Override
    public void showToast(@org.jetbrains.annotations.NotNull String ids) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ids, "ids");
        // Shows nothing; the ids are only recorded as pending in the singleton cache.
        ArticleViewCache.getInstance().recordPending(ids);
    }

    @Override
    public void showDialogMessage(@org.jetbrains.annotations.NotNull Context context, @org.jetbrains.annotations.NotNull String newsId) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(newsId, "newsId");
        ArticleViewCache.increaseViews(context, newsId);
    }
}
