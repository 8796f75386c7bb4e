/*
 * A Dialog that stores an event name, a key, optional title, content and confirm text, and a
 * cancelable flag. It also tracks the back key in an atomic flag. onCreate attaches cancel and key
 * listeners that forward to static helpers, which take the dialog as an explicit argument. The key
 * helper clears the flag when the back key is released and returns false, so the dialog's own key
 * handling still runs after it.
 */
package app.crash;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;

import java.util.concurrent.atomic.AtomicBoolean;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public class ConfirmDialog extends Dialog {

    @NotNull
    public final AtomicBoolean backKeyPressed;
    @Nullable
    public String confirmText;
    @Nullable
    public String title;
    @Nullable
    public String content;

    @NotNull
    public String event;

    @NotNull
    public String key;

    public boolean cancelable;

    /**
     * Fails fast on a null context, event or key. Title, content and confirmText may be null.
     */
    public ConfirmDialog(@NotNull Context context, int themeResId, @NotNull String mEvent, @NotNull String mKey, @Nullable String title, @Nullable String content, @Nullable String confirmText, boolean cancelable) {
        super(context, themeResId);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(mEvent, "mEvent");
        Intrinsics.checkNotNullParameter(mKey, "mKey");
        this.event = mEvent;
        this.key = mKey;
        this.title = title;
        this.content = content;
        this.confirmText = confirmText;
        this.cancelable = cancelable;
        this.backKeyPressed = new AtomicBoolean(true);
    }

    public static final void onDialogCancel(ConfirmDialog confirmDialog, DialogInterface dialogInterface) {
        Intrinsics.checkNotNullParameter(confirmDialog, "this$0");
        confirmDialog.backKeyPressed.get();
    }

    /**
     * Returning false leaves the event unconsumed, so the back key still reaches the dialog's
     * default handling and can still cancel it.
     */
    public static final boolean onDialogKey(ConfirmDialog confirmDialog, DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        Intrinsics.checkNotNullParameter(confirmDialog, "this$0");
        // Back key released
        if (keyCode == 4 && keyEvent.getAction() == 1) {
            confirmDialog.backKeyPressed.set(false);
        }
        return false;
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // The listeners are attached after super.onCreate. Each set call replaces any listener of
        // that kind set earlier on this dialog.
        setOnCancelListener(dialogInterface -> onDialogCancel(this, dialogInterface));
        setOnKeyListener((dialogInterface, keyCode, keyEvent) -> onDialogKey(this, dialogInterface, keyCode, keyEvent));
    }

    @Override
    public void show() {
        super.show();
    }

    public ConfirmDialog(Context context, int themeResId, String mEvent, String mKey, String title, String content, String confirmText, boolean cancelable, int defaultsMask, DefaultConstructorMarker marker) {
        // Each set bit in defaultsMask replaces one argument: 16 sets title, 32 sets content and
        // 64 sets confirmText to null, and 128 forces cancelable to true. For mask 48, title and
        // content become null, while confirmText and cancelable keep the values passed.
        this(context, themeResId, mEvent, mKey, (defaultsMask & 16) != 0 ? null : title, (defaultsMask & 32) != 0 ? null : content, (defaultsMask & 64) != 0 ? null : confirmText, (defaultsMask & 128) != 0 ? true : cancelable);
    }

}
