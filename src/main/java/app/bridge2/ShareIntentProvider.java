/*
 * Declares eight abstract intent builders that an implementation supplies, plus six default
 * methods that keep other call names working by forwarding their arguments unchanged to one of
 * those builders. The defaults add no logic, so changing a builder changes every alias that
 * forwards to it. The three createIntent overloads are told apart only by their parameter types:
 * five parameters, three strings after the context, or two strings and a boolean.
 */
package app.bridge2;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Builds the intents that open a web page in the app, handed out by the service locator. The
 * other names its callers use stand for the same pages and forward to these.
 */
public interface ShareIntentProvider {
    /**
     * Context, concern id, extra and source may be null, so an implementation has to build an
     * intent without them; only the game name is required.
     */
    @NonNull Intent createConcernIntent(@Nullable Context context, @Nullable String concernId,
                                        @NonNull String concernGameName, @Nullable String extra,
                                        @Nullable String source);

    @NonNull Intent createWebIntent(@Nullable Context context, @Nullable String url, @Nullable String title,
                                    boolean flag, int type);

    @NonNull Intent createHomeWebIntent(@NonNull Context context);

    @NonNull Intent createTitledWebIntent(@NonNull Context context, @NonNull String title, @NonNull String url);

    @NonNull Intent createBlankWebIntent(@NonNull Context context);

    @NonNull Intent createUrlWebIntent(@NonNull Context context, @NonNull String url, boolean isExit);

    /**
     * Unlike the builders above, this and the next may return null, so callers must check the
     * result before starting an activity with it.
     */
    @Nullable Intent getOfficialAccountIntent(@NonNull Context context);

    @Nullable Intent getWechatOpenIntent(@NonNull Context context);

    @NonNull default Intent createIntent(@Nullable Context context, @Nullable String concernId,
                                         @NonNull String concernGameName, @Nullable String extra,
                                         @Nullable String source) {
        return createConcernIntent(context, concernId, concernGameName, extra, source);
    }

    /**
     * Takes the title before the url, in the same order as createTitledWebIntent; swapping them
     * still compiles because both are strings.
     */
    @NonNull default Intent createIntent(@NonNull Context context, @NonNull String title, @NonNull String url) {
        return createTitledWebIntent(context, title, url);
    }

    @NonNull default Intent getWebIntent(@NonNull Context context, @NonNull String title, @NonNull String url) {
        return createTitledWebIntent(context, title, url);
    }

    @NonNull default Intent createIntent(@NonNull Context context, @NonNull String url, boolean isExit) {
        return createUrlWebIntent(context, url, isExit);
    }

    @NonNull default Intent getUrlIntent(@NonNull Context context, @NonNull String url, boolean isExit) {
        return createUrlWebIntent(context, url, isExit);
    }

    @NonNull default Intent getHelpWebIntent(@Nullable Context context, @Nullable String url, @Nullable String title,
                                             boolean flag, int type) {
        return createWebIntent(context, url, title, flag, type);
    }
}
