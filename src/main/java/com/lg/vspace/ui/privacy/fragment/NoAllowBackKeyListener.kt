/*
 * Returns true for every Back key event so the dialog stays open; other keys are left unhandled.
 */
package com.lg.vspace.ui.privacy.fragment

import android.content.DialogInterface
import android.view.KeyEvent

class NoAllowBackKeyListener: DialogInterface.OnKeyListener {
    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        return keyCode == KeyEvent.KEYCODE_BACK
    }
}
