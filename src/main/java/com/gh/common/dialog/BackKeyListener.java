package com.gh.common.dialog;

import android.content.DialogInterface;
import android.view.KeyEvent;

import org.jetbrains.annotations.Nullable;

// Consumes the back key so the dialog cannot be closed with it
public final class BackKeyListener implements DialogInterface.OnKeyListener {
    /**
     * Returning true for KEYCODE_BACK (4) consumes its down and up events.
     */
    @Override
    public boolean onKey(@Nullable DialogInterface dialogInterface, int keyCode, @Nullable KeyEvent event) {
        // Both the press and the release of back are consumed. Other keys go to the default
        // handling.
        return keyCode == 4;
    }
}
