/*
 * Returns the app's private SharedPreferences file named "AdConfig", looked up through the HaloApp
 * singleton on every call.
 */
package com.gh.ad

import android.content.Context
import android.content.SharedPreferences
import com.fenrovio.assistant.HaloApp

class AdPreferencesSupplier: Function0<SharedPreferences> {

    override fun invoke(): SharedPreferences {
        return HaloApp.getInstance().getSharedPreferences("AdConfig", Context.MODE_PRIVATE)
    }
}
