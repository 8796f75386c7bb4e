/*
 * One shared instance builds each Toast on the application context, so a toast made from an
 * activity does not hold that activity.
 */
package com.fenvifen.utils.toast

import android.content.Context
import android.widget.Toast

/**
 * Makes the toasts that ToastHelper shows and reuses.
 */
class ToastHandler private constructor() {

    fun createToast(context: Context, content: String, duration: Int): Toast =
        Toast.makeText(context.applicationContext, content, duration)

    companion object {
        private val instance = ToastHandler()

        @JvmStatic
        fun getInstance(): ToastHandler = instance
    }
}
