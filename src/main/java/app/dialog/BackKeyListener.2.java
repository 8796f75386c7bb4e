package app.dialog;

import android.content.DialogInterface;
import android.view.KeyEvent;

import annotations3.Nullable;

/**
 * Consumes the back key (keyCode 4) on every event, so the dialog is not cancelled; other keys
 * pass through.
 */
public final class BackKeyListener implements DialogInterface.OnKeyListener {
    @Override
    public boolean onKey(@Nullable DialogInterface dialog, int keyCode, @Nullable KeyEvent event) {
        return keyCode == 4;
    }
}
