/*
 * Opens the link of a game dialog after copying its title into name, which changes the dialog's
 * link object in place.
 */
package com.gh.gamecenter.gamedetail

import com.gh.gamecenter.feature.entity.GameEntity
import app.analytics.GameRouter

class ShareDialogLinkAction(private val dialog: GameEntity.Dialog, private val fragment: GameDetailFragment) : () -> Unit {
    override fun invoke() {
        dialog.link.name = dialog.link.title
        GameRouter.openLink(fragment.requireContext(), dialog.link, fragment.mEntrance, "")
    }
}
