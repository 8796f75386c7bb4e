package com.gh.gamecenter.qa.editor

import android.content.Context
import android.widget.FrameLayout
import androidx.appcompat.widget.ListPopupWindow

class CustomListPopupWindow(val context: Context, defStyleAttr: Int) : ListPopupWindow(context, null, defStyleAttr) {

    override fun dismiss() {
        // Hide the content right away and dismiss the popup on the next loop
        val frameLayout = listView?.parent as? FrameLayout
        val popupView = frameLayout?.getChildAt(0)
        popupView?.alpha = 0f
        // A zero delay still runs after the current message, so the hidden content is drawn before
        // dismissal.
        frameLayout?.postDelayed({
            super.dismiss()
        }, 0)
    }
}
