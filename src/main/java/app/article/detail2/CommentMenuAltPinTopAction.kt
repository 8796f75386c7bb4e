/*
 * Sends a pin request for the stored comment through the view holder's shared static helper, using
 * the view's context.
 */
package app.article.detail2

import android.view.View
import app.article.detail2.BaseCommentAdapter.CommentItemViewHolder
import com.gh.gamecenter.feature.entity.CommentEntity

class CommentMenuAltPinTopAction(
    private val view: View,
    private val viewModel: BaseCommentViewModel,
    private val comment: CommentEntity
) : () -> Unit {
    override fun invoke() {
        // Here cancel is false; TopCommentConfirmAction makes the same call with true.
        CommentItemViewHolder.Companion.requestCommentStatusStatic(
            context = view.context,
            viewModel = viewModel,
            comment = comment,
            cancel = false
        )
    }
}
