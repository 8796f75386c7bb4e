package com.gh.common.dialog;

import android.content.DialogInterface;
import android.view.KeyEvent;

import dd0.Nullable;

// Consumes the back key so the dialog cannot be closed with it
public final class BackKeyListener implements DialogInterface.OnKeyListener {
    /**
     * Returning true for KEYCODE_BACK (4) consumes its down and up events.
     */
    @Override
    public boolean onKey(@Nullable DialogInterface dialogInterface, int keyCode, @Nullable KeyEvent event) {
        return keyCode == 4;
    }
}
