/*
 * Maps a comment option label picked from a menu to its handler for one comment. Pin, unpin,
 * delete and accept first show a centered confirmation dialog and hand it a small action object
 * (PinCommentCallback, UnpinCommentAction, ReplyDeleteAction, ReplyHighlightAction) that carries
 * the view model and the comment. The two featured options open the view holder's feature dialog
 * instead. Cancelling acceptance calls the view model at once. The view serves only to get a
 * context, and the optional delete callback goes only to the delete action.
 */
package com.gh.gamecenter.qa.comment.base

import android.view.View
import com.gh.gamecenter.feature.entity.CommentEntity
import app.tracking.DialogHelper
import com.gh.gamecenter.qa.comment.OnCommentOptionClickListener

/**
 * Comment and view model are captured at construction, so every handler built below acts on that
 * one comment.
 */
class ReplyOptionListener(
    private val view: View,
    private val viewModel: BaseCommentViewModel,
    private val comment: CommentEntity,
    private val deleteCallBack: ((CommentEntity) -> Unit)?
) : OnCommentOptionClickListener {
    override fun onCommentOptionClick(entity: CommentEntity, option: String) {
        // Matching is on the exact label text, and a label not listed here has no effect because
        // the when has no else branch; only cancelling acceptance skips confirmation and calls
        // acceptAnswer with false directly.
        when (option) {
            "置顶" -> {
                val context = view.getContext()
                DialogHelper.buildAlertDialog(
                    context,
                    "提示",
                    "是否将此条评论置顶？",
                    "确认",
                    "取消",
                    PinCommentCallback(view, viewModel, comment),
                    config = DialogHelper.DialogConfig(
                        titleCentered = true,
                        contentCentered = true
                    )
                )
            }
            "加精选" -> {
                val context = view.getContext()
                // Adding to featured passes true and removing passes false; otherwise the two
                // branches make the same call.
                BaseCommentAdapter.CommentItemViewHolder.Companion.showFeatureDialog(
                    comment,
                    context,
                    viewModel,
                    true
                )
            }
            "取消精选" -> {
                val context = view.getContext()
                BaseCommentAdapter.CommentItemViewHolder.Companion.showFeatureDialog(
                    comment,
                    context,
                    viewModel,
                    false
                )
            }
            "取消置顶" -> DialogHelper.buildAlertDialog(
                view.getContext(),
                "提示",
                "是否将此条评论取消置顶？",
                "确认",
                "取消",
                UnpinCommentAction(viewModel, comment),
                config = DialogHelper.DialogConfig(titleCentered = true, contentCentered = true)
            )
            "删除评论" -> DialogHelper.buildAlertDialog(
                view.getContext(),
                "提示",
                "删除评论后，评论下所有的回复都将被删除",
                "删除",
                "取消",
                ReplyDeleteAction(viewModel, comment, deleteCallBack),
                config = DialogHelper.DialogConfig(titleCentered = true, contentCentered = true)
            )
            "采纳" -> DialogHelper.buildAlertDialog(
                view.getContext(),
                "提示",
                "确定采纳该评论？",
                "确认",
                "取消",
                ReplyHighlightAction(viewModel, comment),
                config = DialogHelper.DialogConfig(titleCentered = true, contentCentered = true)
            )
            "取消采纳" -> viewModel.acceptAnswer(viewModel.getQuestionId(), comment, false)
        }
    }
}
