/*
 * Receives shortcut results from ShortcutPublisher and forwards them to the ShortcutListener
 * stored in the given ShortcutManager, read fresh on each call. Permission requests are posted to
 * the main thread and catch BadTokenException, showing a failure toast instead. Grant and cancel
 * results are delivered on the calling thread.
 */
package app.shortcut;

import android.content.Context;
import android.view.WindowManager;

import core.ThreadUtils;
import app.utils.ToastUtils2;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

import shortcut.ActionCallback;
import shortcut.ShortcutHandler;

public final class ShortcutNotifierCallback extends ShortcutHandler {

    /**
     * Source of the current listener, always read through ShortcutManager.getResultListenerOf.
     */
    public final ShortcutManager manager;

    public ShortcutNotifierCallback(ShortcutManager shortcutManager) {
        this.manager = shortcutManager;
    }

    @Override
    public void createShortcut(@NotNull Context context, int id, @NotNull ActionCallback executor) {
        // The publisher's executor is handed to the listener unchanged.
        ThreadUtils.runOnMainThread(() -> {
            try {
                if (ShortcutManager.getResultListenerOf(manager) != null) {
                    ShortcutManager.getResultListenerOf(manager).onPermissionRequired(executor);
                }
            } catch (WindowManager.BadTokenException ex) {
                ToastUtils2.showToast("创建快捷方式失败，请稍后再试");
            }
            return Unit.INSTANCE;
        });
    }

    @Override
    public void pinShortcut(boolean isPinShortcut, int id, @NotNull ActionCallback actionCallback) {
        // True reports onGranted directly on the calling thread. False asks for permission on the
        // main thread, as createShortcut does.
        if (isPinShortcut) {
            if (ShortcutManager.getResultListenerOf(manager) != null) {
                ShortcutManager.getResultListenerOf(manager).onGranted();
            }
        } else {
            ThreadUtils.runOnMainThread(() -> {
                try {
                    if (ShortcutManager.getResultListenerOf(manager) != null) {
                        ShortcutManager.getResultListenerOf(manager).onPermissionRequired(actionCallback);
                    }
                } catch (WindowManager.BadTokenException ex) {
                    ToastUtils2.showToast("创建快捷方式失败，请稍后再试");
                }
                return Unit.INSTANCE;
            });
        }
    }

    @Override
    public void setLauncherEnabled(boolean enabled) {
        // Enabled maps to onGranted and disabled to onCancel, both without a thread switch.
        if (enabled) {
            if (ShortcutManager.getResultListenerOf(manager) != null) {
                ShortcutManager.getResultListenerOf(manager).onGranted();
            }
        } else {
            if (ShortcutManager.getResultListenerOf(manager) != null) {
                ShortcutManager.getResultListenerOf(manager).onCancel();
            }
        }
    }
}
