/*
 * Forwards the id string from syncGameIds to recordPending on the shared CommentCountCache
 * instance, with no parsing or validation here.
 */
package app.bridge;

import app.bridge2.GameIdsProvider;
import app.data.CommentCountCache;

@com.therouter.inject.ServiceProvider
public final class GameIdsProviderImpl implements GameIdsProvider {
    @Override
    public void syncGameIds(@org.jetbrains.annotations.NotNull String ids) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ids, "ids");
        CommentCountCache.getInstance().recordPending(ids);
    }
}
