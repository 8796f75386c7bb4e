/*
 * Builds Intents for event, game collection, game list and special pages. Each method takes the
 * same id, name, entrance, path and source strings. Every result may be null and must be checked
 * before starting an activity.
 */
package app.navigation;

import android.content.Context;
import android.content.Intent;

public interface SpecialPageNavigator {
    @org.jetbrains.annotations.Nullable
    Intent openEventPage(@org.jetbrains.annotations.NotNull Context context, @org.jetbrains.annotations.NotNull String id, @org.jetbrains.annotations.NotNull String name, @org.jetbrains.annotations.NotNull String entrance, @org.jetbrains.annotations.NotNull String path, @org.jetbrains.annotations.NotNull String source);

    /**
     * The only method with a seventh string, extra, beyond the shared id, name, entrance, path and
     * source.
     */
    @org.jetbrains.annotations.Nullable
    Intent openGameCollectionPage(@org.jetbrains.annotations.NotNull Context context, @org.jetbrains.annotations.NotNull String id, @org.jetbrains.annotations.NotNull String name, @org.jetbrains.annotations.NotNull String entrance, @org.jetbrains.annotations.NotNull String path, @org.jetbrains.annotations.NotNull String source, @org.jetbrains.annotations.NotNull String extra);

    @org.jetbrains.annotations.Nullable
    Intent openGameListPage(@org.jetbrains.annotations.NotNull Context context, @org.jetbrains.annotations.NotNull String id, @org.jetbrains.annotations.NotNull String name, @org.jetbrains.annotations.NotNull String entrance, @org.jetbrains.annotations.NotNull String path, @org.jetbrains.annotations.NotNull String source);

    @org.jetbrains.annotations.Nullable
    Intent openSpecialPage(@org.jetbrains.annotations.NotNull Context context, @org.jetbrains.annotations.NotNull String id, @org.jetbrains.annotations.NotNull String name, @org.jetbrains.annotations.NotNull String entrance, @org.jetbrains.annotations.NotNull String path, @org.jetbrains.annotations.NotNull String source);
}
