/*
 * Shows the settings screen by inflating its layout, putting a new SettingsFragment into the
 * settingFrament container, and then setting a white status bar colour.
 */
package com.lg.vspace.ui.setting

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.gh.gamecenter.R
import com.lg.vspace.ui.setting.fragment.SettingsFragment
import statusbar.StatusBars

class SettingActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_setting)
        // A recreated activity swaps any restored fragment for a fresh one, so the container holds
        // only one, and the commit does not throw if state was already saved.
        supportFragmentManager.beginTransaction()
            .replace(R.id.settingFrament, SettingsFragment())
            .commitAllowingStateLoss()

        StatusBars.setStatusBarColor(this, R.color.ffffff, true)
    }
}
