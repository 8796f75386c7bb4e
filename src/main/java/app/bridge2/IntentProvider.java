/*
 * Builds Intents for the login, settings, main and detail screens. Each may return null, so
 * callers must check the result before starting it. createSettingsIntent is the only one that also
 * accepts a null context.
 */
package app.bridge2;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import org.jetbrains.annotations.Nullable;

public interface IntentProvider {
    @Nullable
    Intent createLoginIntent(@NonNull Context activity, boolean isKeepRefresh, @NonNull String userId);

    @Nullable
    Intent createSettingsIntent(@Nullable Context context, boolean isLogin);

    @Nullable
    Intent createMainIntent(@NonNull Context activity, boolean quitAnim);

    @Nullable
    Intent createDetailIntent(@NonNull Context context, @NonNull String tab, boolean isKeepRefresh);
}
