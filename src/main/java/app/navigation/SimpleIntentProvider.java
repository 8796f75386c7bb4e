/*
 * Builds a non-null Intent for a path string from a given context.
 */
package app.navigation;

import android.content.Context;
import android.content.Intent;

public interface SimpleIntentProvider {
    @org.jetbrains.annotations.NotNull
    Intent createIntent(@org.jetbrains.annotations.NotNull Context context, @org.jetbrains.annotations.NotNull String path);
}
