/*
 * Shows toasts through one shared Toast that is created on the first call and then reused with new
 * text and placement. showToast puts it at the caller's gravity and offset, or at the system
 * default position read from platform resources. cancelAndShow cancels the current toast and
 * builds a fresh one. All state lives in this object, so every call shares it.
 */
package com.fenvifen.utils.toast

import android.content.Context
import android.content.res.Resources
import android.view.Gravity
import android.widget.Toast

/**
 * Toast 统一调用。
 * */
object ToastHelper {

    private var toast: Toast? = null
    private var lastShowTime = 0L
    /**
     * 上次传入的内容
     * */
    private var lastMessage: String? = null
    private var currentTime = 0L


    fun showToast(context: Context, content: String, gravity: Int = -1, offset: Int = 0) {
        if (toast == null) {
            // lastMessage stays unset here, so a second call with the same text takes the
            // new-message branch.
            toast = ToastHandler.getInstance().createToast(context, content, 0)
            if (gravity != -1) {
                toast!!.setGravity(gravity, 0, offset)
            } else {
                toast!!.setGravity(getDefaultGravity(context), 0, getYOffset(context))
            }
            toast!!.show()
            lastShowTime = System.currentTimeMillis()
        } else {
            currentTime = System.currentTimeMillis()

            if (content == lastMessage) {
                // The same text is shown again only if the clock reads later than lastShowTime. An
                // equal millisecond reading skips the show.
                if (currentTime - lastShowTime > 0) {
                    if (gravity != -1) {
                        toast!!.setGravity(gravity, 0, offset)
                    } else {
                        toast!!.setGravity(getDefaultGravity(context), 0, getYOffset(context))
                    }
                    toast!!.show()
                }
            } else {
                lastMessage = content
                toast!!.setText(content)
                if (gravity != -1) {
                    toast!!.setGravity(gravity, 0, offset)
                } else {
                    toast!!.setGravity(getDefaultGravity(context), 0, getYOffset(context))
                }
                toast!!.show()
            }
        }
        lastShowTime = currentTime
    }

    /**
     * 取消之前的 toast，再显示这次内容
     * */
    fun cancelAndShow(context: Context, content: String) {
        toast?.cancel()
        toast = ToastHandler.getInstance().createToast(context, content, 0)
        lastMessage = content
        toast?.show()
    }


    private fun getDefaultGravity(context: Context): Int {
        try {
            // Looks up the platform's default toast gravity by name. If the resource is missing,
            // this falls back to bottom-centre.
            val gravityId = Resources.getSystem().getIdentifier("config_toastDefaultGravity", "integer", "android")
            return context.resources.getInteger(gravityId)
        } catch (e: Resources.NotFoundException) {
            e.printStackTrace()
        }
        return Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
    }

    private fun getYOffset(context: Context): Int {
        try {
            val resId = Resources.getSystem().getIdentifier("toast_y_offset", "dimen", "android")
            return context.resources.getDimensionPixelSize(resId)
        } catch (e: Resources.NotFoundException) {
            e.printStackTrace()
        }

        val res = context.resources
        // Converts 24 dp to pixels with rounding. For example, density 2.75 gives 66 + 0.5 = 66.5,
        // which truncates to 66.
        return (res.displayMetrics.density * 24 + 0.5f).toInt()
    }
}
