/*
 * Handles a smaller option set of pin, unpin and delete for one comment, each behind a centered
 * confirmation dialog. Unlike ReplyOptionListener it hands the dialogs PinCommentAction,
 * UnpinCommentCallback and DeleteCommentAction, and it has no featured or accept options. The view
 * supplies the context, and the optional delete callback goes only to the delete action.
 */
package com.gh.gamecenter.qa.comment.base

import android.view.View
import com.gh.gamecenter.feature.entity.CommentEntity
import app.tracking.DialogHelper
import com.gh.gamecenter.qa.comment.OnCommentOptionClickListener

/**
 * Comment and view model are captured at construction, so the handlers act on that comment.
 */
class ReplyOptionSwitchListener(
    private val view: View,
    private val viewModel: BaseCommentViewModel,
    private val comment: CommentEntity,
    private val deleteCallBack: ((CommentEntity) -> Unit)?
) : OnCommentOptionClickListener {
    override fun onCommentOptionClick(entity: CommentEntity, option: String) {
        // Labels other than the three listed do nothing, since the when has no else branch.
        when (option) {
            "置顶" -> {
                val context = view.getContext()
                DialogHelper.buildAlertDialog(
                    context,
                    "提示",
                    "是否将此条评论置顶？",
                    "确认",
                    "取消",
                    PinCommentAction(view, viewModel, comment),
                    config = DialogHelper.DialogConfig(
                        titleCentered = true,
                        contentCentered = true
                    )
                )
            }
            "取消置顶" -> DialogHelper.buildAlertDialog(
                view.getContext(),
                "提示",
                "是否将此条评论取消置顶？",
                "确认",
                "取消",
                UnpinCommentCallback(viewModel, comment),
                config = DialogHelper.DialogConfig(titleCentered = true, contentCentered = true)
            )
            "删除评论" -> DialogHelper.buildAlertDialog(
                view.getContext(),
                "提示",
                "删除评论后，评论下所有的回复都将被删除",
                "删除",
                "取消",
                DeleteCommentAction(viewModel, comment, deleteCallBack),
                config = DialogHelper.DialogConfig(titleCentered = true, contentCentered = true)
            )
        }
    }
}
