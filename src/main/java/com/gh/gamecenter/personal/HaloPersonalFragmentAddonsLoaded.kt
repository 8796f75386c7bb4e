/*
 * Callback for a loaded addon list. A non-empty list marks addons as unread in MessageRepository,
 * and an empty list changes nothing.
 */
package com.gh.gamecenter.personal

import com.gh.gamecenter.entity.HaloAddonEntity
import message.MessageRepository

internal object HaloPersonalFragmentAddonsLoaded : (java.util.ArrayList<HaloAddonEntity>) -> Unit {
    override fun invoke(it: java.util.ArrayList<HaloAddonEntity>) {
        if (it.isNotEmpty()) {
            MessageRepository.updateAddonsReadState(false)
        }
    }
}
