/*
 * Turns an item chosen from a comment's option menu into a centered confirmation dialog, and the
 * dialog's confirm action does the work. The cancel-pin item leads to CancelPinAction. The delete
 * item leads to DeleteCommentAction with the optional delete callback. The pin item leads to
 * PinCommentAction. Items are matched by their exact label text, so any label not listed here does
 * nothing.
 */
package com.gh.gamecenter.qa.comment.base

import android.view.View
import com.gh.gamecenter.feature.entity.CommentEntity
import app.analytics.DialogHelper
import listener.CommentOptionCallback

class CommentOptionListener(
    private val view: View,
    private val viewModel: BaseCommentViewModel,
    private val comment: CommentEntity,
    private val deleteCallBack: ((comment: CommentEntity) -> Unit)? = null
) : CommentOptionCallback {
    override fun onOptionSelected(entity: CommentEntity, item: String) {
        when (item) {
            "取消置顶" -> {
                DialogHelper.showDialog(
                    view.context,
                    "提示",
                    "是否将此条评论取消置顶？",
                    "确认",
                    "取消",
                    CancelPinAction(viewModel, comment),
                    extraConfig = DialogHelper.Config(centerTitle = true, centerContent = true)
                )
            }
            "删除评论" -> {
                // The dialog warns that every reply under the comment is deleted with it;
                // deleteCallBack is passed on to DeleteCommentAction, which hands it to the view
                // model's deletion.
                DialogHelper.showDialog(
                    view.context,
                    "提示",
                    "删除评论后，评论下所有的回复都将被删除",
                    "删除",
                    "取消",
                    DeleteCommentAction(viewModel, comment, deleteCallBack),
                    extraConfig = DialogHelper.Config(centerTitle = true, centerContent = true)
                )
            }
            "置顶" -> {
                // Pinning keeps the row's View, so the action can take its context when it is
                // confirmed.
                DialogHelper.showDialog(
                    view.context,
                    "提示",
                    "是否将此条评论置顶？",
                    "确认",
                    "取消",
                    PinCommentAction(view, viewModel, comment),
                    extraConfig = DialogHelper.Config(centerTitle = true, centerContent = true)
                )
            }
        }
    }
}
