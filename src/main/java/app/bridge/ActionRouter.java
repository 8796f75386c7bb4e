/*
 * Enforces a login requirement by handing the context and entrance to LoginChecker.checkLogin,
 * which receives either a wrapper around the caller's callback or null.
 */
package app.bridge;

import android.content.Context;

import app.analytics.LoginChecker;
import services.LoginGate;

import kotlin.Unit;

@com.therouter.inject.ServiceProvider
public final class ActionRouter implements LoginGate {
    /**
     * Runs the callback that requireLogin wrapped, so LoginChecker only ever receives a
     * no-argument lambda that calls this method.
     */
    public static final void runCallback(kotlin.jvm.functions.Function0 callback) {
        callback.invoke();
    }

    @Override
    public void requireLogin(@org.jetbrains.annotations.NotNull Context context, @org.jetbrains.annotations.NotNull String entrance, @org.jetbrains.annotations.Nullable final kotlin.jvm.functions.Function0<Unit> callback) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(entrance, "entrance");
        // A null callback is passed on as null rather than wrapped, so LoginChecker gets no lambda
        // at all when the caller has nothing to run afterwards.
        LoginChecker.checkLogin(context, entrance, callback != null ? (() -> runCallback(callback)) : null);
    }
}
