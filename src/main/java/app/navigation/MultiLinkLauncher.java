/*
 * Opens or previews any number of link strings, passed as varargs, from a given context.
 */
package app.navigation;

import android.content.Context;

public interface MultiLinkLauncher {
    void openLinks(@org.jetbrains.annotations.NotNull Context context, @org.jetbrains.annotations.NotNull String... values);

    void previewLinks(@org.jetbrains.annotations.NotNull Context context, @org.jetbrains.annotations.NotNull String... values);
}
