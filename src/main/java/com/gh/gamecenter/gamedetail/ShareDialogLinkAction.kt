package com.gh.gamecenter.gamedetail

import com.gh.gamecenter.feature.entity.GameEntity
import helper.CommentReportHelper

class ShareDialogLinkAction(private val dialog: GameEntity.Dialog, private val fragment: GameDetailFragment) : () -> Unit {
    override fun invoke() {
        // Overwrites any existing name with the title before navigating.
        dialog.link.name = dialog.link.title
        CommentReportHelper.directToLink(fragment.requireContext(), dialog.link, fragment.mEntrance, "")
    }
}
