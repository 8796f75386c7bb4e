/*
 * Returns a new default DialogConfig on every call, so callers never share one instance.
 */
package com.gh.gamecenter.personal

import com.gh.gamecenter.feature.entity.SettingsEntity.Appointment.DialogConfig

internal object HaloPersonalFragmentDialogConfig : () -> DialogConfig {
    override fun invoke(): DialogConfig {
        return DialogConfig()
    }
}
