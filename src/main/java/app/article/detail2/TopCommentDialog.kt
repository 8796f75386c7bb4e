/*
 * Handles the result of a pin request: success refreshes the comment list, and status 403095 opens
 * a dialog offering to replace the pinned comment. Confirming runs TopCommentConfirmAction, which
 * repeats the request with cancel true. Any other failure status does nothing.
 */
package app.article.detail2

import android.content.Context
import app.tracking.DialogHelper
import com.gh.gamecenter.feature.entity.CommentEntity

class TopCommentDialog(
    private val viewModel: BaseCommentViewModel,
    private val context: Context,
    private val comment: CommentEntity
) : (Boolean, Int) -> Unit {
    override fun invoke(isSuccess: Boolean, status: Int) {
        // Success is checked first, so the status only matters when the request failed.
        if (isSuccess) {
            viewModel.refresh()
        } else if (status == 403095) {
            // Another comment is already pinned: ask whether to replace it
            DialogHelper.buildAlertDialog(
                context = context,
                title = "提示",
                content = "当前已有置顶评论，\n是否将此条评论覆盖展示？",
                confirmText = "确认",
                cancelText = "取消",
                confirmClickCallback = TopCommentConfirmAction(
                    context = context,
                    viewModel = viewModel,
                    comment = comment
                ),
                config = DialogHelper.DialogConfig(
                    contentCentered = true,
                    showAlternate = true
                )
            )
        }
    }
}
