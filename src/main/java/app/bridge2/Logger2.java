/*
 * Logs exceptions, info and warnings with variadic string arguments. It also reports a tagged
 * message with detail for a context.
 */
package app.bridge2;

import android.content.Context;

import androidx.annotation.NonNull;

public interface Logger2 {
    void reportToServer(@NonNull Context context, @NonNull String tag, @NonNull String message, @NonNull String detail);

    void logException(@NonNull Throwable throwable);

    void logInfo(@NonNull String tag, @NonNull String... args);

    void logWarning(@NonNull String msg, @NonNull String... args);
}
