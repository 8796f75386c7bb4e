/*
 * Callback contract for a window that reports the Activity it is shown in and when it is
 * dismissed.
 */
package app.archive;

import android.app.Activity;

import org.jetbrains.annotations.NotNull;

public interface CompleteWindowCallback {
    void onShow(@NotNull Activity activity);
    void onDismiss();
}
