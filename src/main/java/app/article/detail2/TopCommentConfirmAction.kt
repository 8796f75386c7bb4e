/*
 * Resends the pin request for the stored comment with cancel set to true. It runs on confirming
 * the replace dialog that TopCommentDialog shows, and it takes a Context directly rather than a
 * View.
 */
package app.article.detail2

import android.content.Context
import app.article.detail2.BaseCommentAdapter.CommentItemViewHolder
import com.gh.gamecenter.feature.entity.CommentEntity

class TopCommentConfirmAction(
    private val context: Context,
    private val viewModel: BaseCommentViewModel,
    private val comment: CommentEntity
) : () -> Unit {
    override fun invoke() {
        CommentItemViewHolder.Companion.requestCommentStatusStatic(
            context = context,
            viewModel = viewModel,
            comment = comment,
            cancel = true
        )
    }
}
