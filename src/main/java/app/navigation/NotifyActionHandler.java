/*
 * Handles an action string with an optional extra, a flag and an optional source, given a context.
 */
package app.navigation;

import android.content.Context;

public interface NotifyActionHandler {
    void handleAction(@org.jetbrains.annotations.NotNull Context context, @org.jetbrains.annotations.Nullable String action, @org.jetbrains.annotations.Nullable String extra, boolean flag, @org.jetbrains.annotations.Nullable String source);
}
