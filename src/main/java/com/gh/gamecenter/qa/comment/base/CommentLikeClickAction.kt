/*
 * Handles a click on a comment's like button. It reads the current vote state, picks the matching
 * entrance code, and runs CommentLikeAction through openEntrance from the like container's
 * context.
 */
package com.gh.gamecenter.qa.comment.base

import com.gh.gamecenter.common.utils.openEntrance
import com.gh.gamecenter.databinding.ItemArticleDetailCommentBinding
import com.gh.gamecenter.feature.entity.CommentEntity

class CommentLikeClickAction(
    private val comment: CommentEntity,
    private val binding: ItemArticleDetailCommentBinding,
    private val viewModel: BaseCommentViewModel,
    private val contentType: String,
    private val bbsId: String,
    private val bbsType: String
) : () -> Unit {
    override fun invoke() {
        // A null me counts as not voted, so the click leads to a like.
        val isVoted = comment.me?.isCommentVoted == true
        val code = if (isVoted) "帖子评论-取消点赞" else "帖子评论-点赞"
        binding.commentLikeContainer.context.openEntrance(code, CommentLikeAction(isVoted, viewModel, comment, contentType, bbsId, bbsType))
    }
}
