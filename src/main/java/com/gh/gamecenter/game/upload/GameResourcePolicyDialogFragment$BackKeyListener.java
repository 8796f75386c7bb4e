package com.gh.gamecenter.game.upload;

import android.content.DialogInterface;
import android.view.KeyEvent;

import org.jetbrains.annotations.Nullable;

// Consumes the back key so the dialog cannot be left with it
public final class GameResourcePolicyDialogFragment$BackKeyListener implements DialogInterface.OnKeyListener {
    public GameResourcePolicyDialogFragment$BackKeyListener() {
    }

    @Override
    public boolean onKey(@Nullable DialogInterface dialog, int keyCode, @Nullable KeyEvent event) {
        // Returning true for KEYCODE_BACK (4) consumes both its down and up events; all other keys
        // get default handling.
        return keyCode == 4;
    }
}
