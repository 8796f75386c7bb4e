package com.gh.gamecenter.qa.comment.base

import app.analytics.GameRouter
import com.gh.gamecenter.databinding.ItemArticleDetailCommentBinding
import com.gh.gamecenter.feature.entity.CommentEntity
import listener.RealNameConfirmListener

/**
 * Confirming the badge dialog of a comment opens its author's badge wall.
 */
class BadgeDialogListener(private val comment: CommentEntity, private val binding: ItemArticleDetailCommentBinding) : RealNameConfirmListener {
    override fun onConfirm() {
        GameRouter.openBadgeWall(binding.root.context, comment.user.id, comment.user.name, comment.user.icon)
    }
}
