/*
 * Holds the application, read once when the object first loads, and a push token that starts
 * empty, behind the initialize and release entry points.
 */
package com.gh.common

import android.app.Application
import com.fenrovio.assistant.HaloApp

object PushManager {

    private var application: Application = HaloApp.getInstance().application

    private var pushToken: String = ""

    @JvmStatic
    fun initialize() {
    }

    @JvmStatic
    fun release() {
    }

}
