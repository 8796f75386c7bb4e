/*
 * When confirmed, this callback opens the comment author's user page, using the bound row's
 * context and the author's id, name and icon.
 */
package com.gh.gamecenter.qa.comment.base

import callback.ConfirmCallback
import com.gh.gamecenter.databinding.ItemArticleDetailCommentBinding
import com.gh.gamecenter.feature.entity.CommentEntity
import helper.PageNavigator

class CommentCopyConfirmListener(
    private val comment: CommentEntity,
    private val binding: ItemArticleDetailCommentBinding
) : ConfirmCallback {
    override fun onConfirm() {
        StringBuilder().apply {
            append(comment.user.name)
            append("（")
            append(comment.user.id)
            append("）")
        }
        // The context comes from the bound row's root view, so the listener must be created for
        // the row the user is looking at.
        PageNavigator.openUserPage(
            binding.root.context,
            comment.user.id,
            comment.user.name,
            comment.user.icon
        )
    }
}
