/*
 * Key listener that consumes every back-key event, both down and up, so a dialog using it does not
 * close on back; other keys pass through.
 */
package app.dialog;

import android.content.DialogInterface;
import android.view.KeyEvent;

import org.jetbrains.annotations.Nullable;

/**
 * 拦截返回键，弹窗不会因返回键关闭
 */
public final class BackKeyListener implements DialogInterface.OnKeyListener {
    public BackKeyListener() {
    }

    @Override
    public boolean onKey(@Nullable DialogInterface dialog, int keyCode, @Nullable KeyEvent event) {
        return keyCode == KeyEvent.KEYCODE_BACK;
    }
}
