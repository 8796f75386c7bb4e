package com.gh.common.databind

import android.widget.TextView

/** The data-binding adapters of the app's layouts (only those that code calls stand here). */
object BindingAdapters {

    /** The unread-message badge: the count, or "99+" from 100 up. */
    @JvmStatic
    fun setMessageUnread(view: TextView, count: Int) {
        view.text = if (count < 100) count.toString() else "99+"
    }
}
