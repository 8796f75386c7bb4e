/*
 * Refreshes the author label on a comment row: it sets the left padding by whether the user has a
 * badge, then takes the text from the user's auth.
 */
package com.gh.gamecenter.qa.comment.base

import com.gh.gamecenter.common.utils.dpToPx
import com.gh.gamecenter.databinding.ItemArticleDetailCommentBinding
import com.gh.gamecenter.feature.entity.CommentEntity

class AuthorLabelUpdater(
    private val binding: ItemArticleDetailCommentBinding,
    private val comment: CommentEntity
) : () -> Unit {
    override fun invoke() {
        // The left inset is dpToPx(4f) when a badge exists and 0 when the badge is null; the other
        // sides are always 0.
        binding.authTv.setPadding(
            if (comment.user.badge != null) dpToPx(4f) else 0,
            0,
            0,
            0
        )
        binding.authTv.text = comment.user.auth?.text
    }
}
