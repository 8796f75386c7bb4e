/*
 * Supplies a before-send callback that returns each event exactly as given, so no event is altered
 * or dropped before sending.
 */
package app.sentry;

import io.sentry.Hint;
import io.sentry.SentryEvent;
import io.sentry.SentryOptions;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

// Sends every event unchanged
public final class PassthroughBeforeSend implements SentryOptions.BeforeSendCallback {
    @Nullable
    @Override
    public SentryEvent execute(@NotNull SentryEvent event, @NotNull Hint hint) {
        return event;
    }
}
