/*
 * Handles the result of a pin request. Success refreshes the list and stops. A failure with code
 * 403095 opens a centered dialog offering to replace the pinned comment, and confirming it runs
 * PinCommentConfirmAction. Any other failure code is ignored.
 */
package com.gh.gamecenter.qa.comment.base

import android.content.Context
import com.gh.gamecenter.feature.entity.CommentEntity
import app.tracking.DialogHelper

class PinCommentResultHandler(
    private val viewModel: BaseCommentViewModel,
    private val context: Context,
    private val comment: CommentEntity
) : (Boolean, Int) -> Unit {
    override fun invoke(isSuccess: Boolean, code: Int) {
        if (isSuccess) {
            viewModel.refresh()
            // Returning here keeps a success from also reaching the code check.
            return
        }

        // 403095: another comment is already pinned
        if (code == 403095) {
            DialogHelper.buildAlertDialog(
                context,
                "提示",
                "当前已有置顶评论，\n是否将此条评论覆盖展示？",
                "确认",
                "取消",
                PinCommentConfirmAction(context, viewModel, comment),
                config = DialogHelper.DialogConfig(titleCentered = true, contentCentered = true)
            )
        }
    }
}
