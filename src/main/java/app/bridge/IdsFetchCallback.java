/*
 * Bridges the DorsaniaUtils ResponseCallback to the two optional Kotlin functions given to
 * GameFetchProviderImpl.fetchByIds. Either function may be null, and then that outcome is dropped.
 * The Throwable passed to onError is never forwarded, so callers learn only that an error
 * happened.
 */
package app.bridge;

import app.analytics.DorsaniaUtils;
import kotlin.Unit;

public final class IdsFetchCallback implements DorsaniaUtils.ResponseCallback {
        public final kotlin.jvm.functions.Function1<Object, Unit> onSuccess;
        public final kotlin.jvm.functions.Function0<Unit> onError;

        public IdsFetchCallback(kotlin.jvm.functions.Function1<Object, Unit> onSuccess, kotlin.jvm.functions.Function0<Unit> onError) {
            this.onSuccess = onSuccess;
            this.onError = onError;
        }

        @Override
        public void onError(@org.jetbrains.annotations.Nullable Throwable throwable) {
            kotlin.jvm.functions.Function0<Unit> callback;
            if ((callback = this.onError) != null) {
                callback.invoke();
            }
        }

        @Override
        public void onSuccess(@org.jetbrains.annotations.Nullable Object data) {
            kotlin.jvm.functions.Function1<Object, Unit> callback = this.onSuccess;
            if (callback != null) {
                callback.invoke(data);
            }
        }
    }
