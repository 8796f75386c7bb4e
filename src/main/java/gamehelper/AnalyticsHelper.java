/*
 * Forwards an analytics event and its key-value strings to the Logger2 service that TheRouter
 * resolves. When no Logger2 is registered, the event is dropped silently. logEvent writes at info
 * level and logEventAsync writes at warning level.
 */
package gamehelper;

import java.util.Arrays;

import org.jetbrains.annotations.NotNull;

import com.therouter.TheRouter;

import app.bridge2.Logger2;

import kotlin.jvm.internal.Intrinsics;

public final class AnalyticsHelper {
    @NotNull
    public static final AnalyticsHelper INSTANCE = new AnalyticsHelper();

    private AnalyticsHelper() {
    }

    public final void logEvent(@NotNull String eventId, @NotNull String... kv) {
        Intrinsics.checkNotNullParameter(eventId, "eventId");
        Intrinsics.checkNotNullParameter(kv, "kv");

        Logger2 logger2 = TheRouter.get(Logger2.class);
        if (logger2 != null) {
            // Passes a copy of the varargs array, so the logger never holds the caller's array.
            logger2.logInfo(eventId, Arrays.copyOf(kv, kv.length));
        }
    }

    public final void logEventAsync(@NotNull String eventId, @NotNull String... kv) {
        Intrinsics.checkNotNullParameter(eventId, "eventId");
        Intrinsics.checkNotNullParameter(kv, "kv");

        Logger2 logger2 = TheRouter.get(Logger2.class);
        if (logger2 != null) {
            // Same lookup and null check as logEvent, but the event goes to logWarning.
            logger2.logWarning(eventId, Arrays.copyOf(kv, kv.length));
        }
    }
}
