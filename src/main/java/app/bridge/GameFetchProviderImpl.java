/*
 * Implements fetchByIds by passing the id string to DorsaniaUtils.requestGiftStatuses and wrapping
 * the two optional callbacks in an IdsFetchCallback, which skips whichever callback is null.
 */
package app.bridge;

import app.analytics.DorsaniaUtils;
import app.bridge2.GameFetchProvider;
import kotlin.Unit;

@com.therouter.inject.ServiceProvider
public final class GameFetchProviderImpl implements GameFetchProvider {
    @Override
    public void fetchByIds(@org.jetbrains.annotations.NotNull String ids, @org.jetbrains.annotations.Nullable kotlin.jvm.functions.Function1<Object, Unit> onSuccess, @org.jetbrains.annotations.Nullable kotlin.jvm.functions.Function0<Unit> onError) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ids, "ids");
        DorsaniaUtils.requestGiftStatuses(ids, new IdsFetchCallback(onSuccess, onError));
    }
}
