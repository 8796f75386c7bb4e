/*
 * Turns a comment menu choice into a confirmation dialog whose confirm button runs the matching
 * action object. The option label picks the branch: pin runs PinTopAction, unpin runs
 * UnpinCommentAction, and delete runs DeleteCommentAction with the optional delete callback. Every
 * dialog shares the same title, cancel text and centered alternate-style config, and nothing
 * happens until the user confirms.
 */
package app.article.detail2

import android.view.View
import app.comment2.CommentActionListener
import app.tracking.DialogHelper
import com.gh.gamecenter.feature.entity.CommentEntity

class CommentMenuClickListener(
    private val view: View,
    private val viewModel: BaseCommentViewModel,
    private val comment: CommentEntity,
    private val deleteCallBack: ((CommentEntity) -> Unit)?
) : CommentActionListener {
    /**
     * The entity argument is not read; every action uses the constructor's comment, so the
     * listener has to be built for the comment whose menu is open.
     */
    override fun onCommentAction(entity: CommentEntity, option: String) {
        // Options match by exact label; any other string falls through and shows no dialog.
        when (option) {
            "置顶" -> {
                DialogHelper.buildAlertDialog(
                    context = view.context,
                    title = "提示",
                    content = "是否将此条评论置顶？",
                    confirmText = "确认",
                    cancelText = "取消",
                    confirmClickCallback = PinTopAction(
                        view = view,
                        viewModel = viewModel,
                        comment = comment
                    ),
                    config = DialogHelper.DialogConfig(
                        contentCentered = true,
                        showAlternate = true
                    )
                )
            }
            "取消置顶" -> {
                // Unpinning needs no context, so its action gets only the view model and comment.
                DialogHelper.buildAlertDialog(
                    context = view.context,
                    title = "提示",
                    content = "是否将此条评论取消置顶？",
                    confirmText = "确认",
                    cancelText = "取消",
                    confirmClickCallback = UnpinCommentAction(
                        viewModel = viewModel,
                        comment = comment
                    ),
                    config = DialogHelper.DialogConfig(
                        contentCentered = true,
                        showAlternate = true
                    )
                )
            }
            "删除评论" -> {
                // This dialog warns that all replies under the comment are removed too, and its
                // confirm button reads delete rather than confirm.
                DialogHelper.buildAlertDialog(
                    context = view.context,
                    title = "提示",
                    content = "删除评论后，评论下所有的回复都将被删除",
                    confirmText = "删除",
                    cancelText = "取消",
                    confirmClickCallback = DeleteCommentAction(
                        viewModel = viewModel,
                        comment = comment,
                        deleteCallBack = deleteCallBack
                    ),
                    config = DialogHelper.DialogConfig(
                        contentCentered = true,
                        showAlternate = true
                    )
                )
            }
        }
    }
}
