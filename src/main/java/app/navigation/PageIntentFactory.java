/*
 * Builds a non-null Intent from a context and a single string value.
 */
package app.navigation;

import android.content.Context;
import android.content.Intent;

public interface PageIntentFactory {
    @org.jetbrains.annotations.NotNull
    Intent createIntent(@org.jetbrains.annotations.NotNull Context context, @org.jetbrains.annotations.NotNull String value);
}
