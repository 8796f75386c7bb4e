package com.gh.gamecenter.common.utils

import android.content.ClipboardManager
import android.content.Context

/**
 * Reads the system clipboard.
 */
object ClipboardHelper {

    /** The text of the primary clip, or null when the clipboard holds none. */
    @JvmStatic
    fun getClipboardText(context: Context): String? {
        val manager = context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager ?: return null
        val clip = manager.primaryClip ?: return null
        if (clip.itemCount == 0) return null
        return clip.getItemAt(0).coerceToText(context)?.toString()
    }
}
