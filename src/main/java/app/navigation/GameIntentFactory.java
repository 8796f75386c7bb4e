/*
 * Builds detail and game Intents from a context, an id and an entrance; both results may be null.
 */
package app.navigation;

import android.content.Context;
import android.content.Intent;

public interface GameIntentFactory {
    @org.jetbrains.annotations.Nullable
    Intent createDetailIntent(@org.jetbrains.annotations.NotNull Context context, @org.jetbrains.annotations.NotNull String id, @org.jetbrains.annotations.NotNull String entrance, @org.jetbrains.annotations.NotNull String extra);

    @org.jetbrains.annotations.Nullable
    Intent createGameIntent(@org.jetbrains.annotations.NotNull Context context, @org.jetbrains.annotations.NotNull String id, boolean flag, @org.jetbrains.annotations.NotNull String entrance);

    final class DefaultArgs {
        /**
         * Only bit 4 is read, and it defaults flag to false. For example, mask 4 with flag true
         * still forwards false. A non-null marker throws instead.
         */
        public static Intent createGameIntent(GameIntentFactory factory, Context context, String id, boolean flag, String entrance, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getIntent");
            }
            return factory.createGameIntent(context, id, (mask & 4) != 0 ? false : flag, entrance);
        }
    }
}
