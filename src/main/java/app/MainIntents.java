/*
 * Builds Intents for several screens by handing the work to an IntentProvider, looked up through
 * ServiceInitializer on the first getService call. Every builder follows the same pattern: fetch
 * the provider, call one of its methods, and return a MainActivity intent if either step yields
 * null. Callers therefore always get a non-null Intent, but which screen it opens depends on
 * whether a provider is registered and what it returns.
 */
package app;

import android.content.Context;
import android.content.Intent;

import com.gh.gamecenter.MainActivity;

import app.bridge2.IntentProvider;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.jvm.internal.Intrinsics;

public final class MainIntents {
    @NotNull
    public static final MainIntents INSTANCE = new MainIntents();
    /**
     * Kotlin's default lazy is synchronized and caches whatever the initializer returns, null
     * included, so a provider registered after the first lookup is never seen.
     */
    @NotNull
    public static final Lazy serviceLazy = LazyKt.lazy(ServiceInitializer.INSTANCE);

    public final IntentProvider getService() {
        return (IntentProvider) serviceLazy.getValue();
    }

    // Bit 4 of mask makes the flag default to false.
    public static Intent createEntranceIntent$default(MainIntents mainIntents, Context context, String entrance, boolean flag, int mask, Object handler) {
        // Only bit 4 is read; with mask 4 and flag true, the call still passes false.
        if ((mask & 4) != 0) {
            flag = false;
        }
        return mainIntents.createEntranceIntent(context, entrance, flag);
    }

    // Each builder falls back to a plain MainActivity intent when no provider is available or it returns null.
    @NotNull
    public final Intent createEntranceIntent(@NotNull Context context, @NotNull String entrance, boolean flag) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(entrance, "entrance");
        IntentProvider service = getService();
        Intent intent = null;
        if (service != null) {
            // Delegates to the provider's createDetailIntent.
            intent = service.createDetailIntent(context, entrance, flag);
        }
        return intent != null ? intent : new Intent(context, MainActivity.class);
    }

    @NotNull
    public final Intent createHomeIntent(@Nullable Context context, boolean flag) {
        // Unlike the other builders, this one does not null-check context; it passes context as
        // given to the provider and to the fallback Intent.
        IntentProvider service = getService();
        Intent intent = null;
        if (service != null) {
            intent = service.createSettingsIntent(context, flag);
        }
        return intent != null ? intent : new Intent(context, MainActivity.class);
    }

    @NotNull
    public final Intent createHomeIntentForContext(@NotNull Context context, boolean flag) {
        Intrinsics.checkNotNullParameter(context, "context");
        IntentProvider service = getService();
        Intent intent = null;
        if (service != null) {
            intent = service.createMainIntent(context, flag);
        }
        return intent != null ? intent : new Intent(context, MainActivity.class);
    }

    @NotNull
    public final Intent createIntentWithEntrance(@NotNull Context context, boolean flag, @NotNull String entrance) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(entrance, "entrance");
        IntentProvider service = getService();
        Intent intent = null;
        if (service != null) {
            intent = service.createLoginIntent(context, flag, entrance);
        }
        return intent != null ? intent : new Intent(context, MainActivity.class);
    }
}
