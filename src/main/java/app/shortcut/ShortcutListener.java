/*
 * Receives the outcome of a shortcut request: cancelled, permission needed, already pinned, or
 * granted.
 */
package app.shortcut;

import org.jetbrains.annotations.Nullable;

import shortcut.ActionCallback;

public interface ShortcutListener {
    void onCancel();

    void onPermissionRequired(@Nullable ActionCallback executor);

    void onAlreadyExists();

    void onGranted();
}
