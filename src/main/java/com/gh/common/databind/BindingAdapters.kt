package com.gh.common.databind

import android.view.View
import android.widget.TextView
import com.facebook.drawee.view.SimpleDraweeView
import com.gh.gamecenter.common.utils.ImageUtils

/** The data-binding adapters of the app's layouts (only those that code calls stand here). */
object BindingAdapters {

    /** The unread-message badge: the count, or "99+" from 100 up. */
    @JvmStatic
    fun setMessageUnread(view: TextView, count: Int) {
        view.text = if (count < 100) count.toString() else "99+"
    }

    /** An image url of a layout, loaded into the drawee through ImageUtils. */
    @JvmStatic
    fun loadImage(view: SimpleDraweeView, url: String?) {
        ImageUtils.display(view, url)
    }

    /** Shows the view when true, else hides it (GONE). */
    @JvmStatic
    fun visibleGone(view: View, show: Boolean) {
        view.visibility = if (show) View.VISIBLE else View.GONE
    }
}
