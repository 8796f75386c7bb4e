/*
 * Handles a like tap on a comment by passing a VoteCommentAction to launchEntranceAction from the
 * like count's context, with an entrance label for liking or unliking. The like or unlike choice
 * is made once here and carried into the action along with the tracking fields.
 */
package app.article.detail2

import com.gh.gamecenter.common.utils.launchEntranceAction
import com.gh.gamecenter.databinding.ItemArticleDetailCommentBinding
import com.gh.gamecenter.feature.entity.CommentEntity

class LikeCommentClickAction(
    private val comment: CommentEntity,
    private val binding: ItemArticleDetailCommentBinding,
    private val viewModel: BaseCommentViewModel,
    private val contentType: String,
    private val bbsId: String,
    private val bbsType: String
) : () -> Unit {
    override fun invoke() {
        // A missing me entry or a null flag counts as not liked, so the tap votes.
        val isVoted = comment.me?.isLiked == true
        val entrance = if (isVoted) "帖子评论-取消点赞" else "帖子评论-点赞"
        binding.likeCountText.context.launchEntranceAction(
            actionEntrance = entrance,
            action = VoteCommentAction(
                isVoted = isVoted,
                viewModel = viewModel,
                comment = comment,
                contentType = contentType,
                bbsId = bbsId,
                bbsType = bbsType
            )
        )
    }
}
