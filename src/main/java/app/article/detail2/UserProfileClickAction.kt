/*
 * Opens the comment author's home page from the binding root's context. SimpleCallback's onDone is
 * the only trigger.
 */
package app.article.detail2

import app.analytics.GameRouter
import com.gh.gamecenter.databinding.ItemArticleDetailCommentBinding
import com.gh.gamecenter.feature.entity.CommentEntity
import ui.events.SimpleCallback

class UserProfileClickAction(
    private val comment: CommentEntity,
    private val binding: ItemArticleDetailCommentBinding
) : SimpleCallback {
    override fun onDone() {
        comment.user.name + "（${comment.user.id}）"
        GameRouter.openUserHome(context = binding.root.context, userId = comment.user.id)
    }
}
