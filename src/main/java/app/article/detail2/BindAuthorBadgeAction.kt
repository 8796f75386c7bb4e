/*
 * Fills a comment item's author badge when invoked: the badge text comes from the user's auth
 * entry, and a pinned comment gets 4 dp of left padding while others get none.
 */
package app.article.detail2

import app.tracking.dpToPxFloat
import com.gh.gamecenter.databinding.ItemArticleDetailCommentBinding
import com.gh.gamecenter.feature.entity.CommentEntity

class BindAuthorBadgeAction(
    private val binding: ItemArticleDetailCommentBinding,
    private val comment: CommentEntity
) : () -> Unit {
    override fun invoke() {
        // Only the left padding changes, and toInt drops any fraction of the converted pixel
        // value.
        binding.authTv.setPadding(
            if (comment.isTop) 4f.dpToPxFloat().toInt() else 0,
            0,
            0,
            0
        )
        binding.authTv.text = comment.user.auth?.text
    }
}
