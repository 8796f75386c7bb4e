/*
 * Shows a badge count for a context, reads a stored long by key, and reports whether it is
 * available.
 */
package app.bridge2;

import android.content.Context;

import androidx.annotation.NonNull;

public interface StorageBridge {
    void showBadge(@NonNull Context context, int count);

    long getStoredLong(@NonNull String key);

    boolean isAvailable();
}
