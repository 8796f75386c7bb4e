/*
 * Toggles the article vote. An unliked article goes through checkReviewStatus with an upvote
 * action, and any other state cancels the vote. Afterwards the click is logged with the article's
 * tracking fields.
 */
package app.article.detail

import app.analytics.CommonMeta
import app.tracking.SensorsBridge
import app.tracking.checkReviewStatus

class LikeAction(private val fragment: ArticleDetailFragment) : () -> Unit {

    override fun invoke() {
        val viewModel = fragment.mViewModel
        val wasLiked = viewModel.getArticleDetail()?.me?.isLiked

        // Only an explicit false enters this branch; a null detail or a null liked flag falls
        // through to cancelVote.
        if (wasLiked == false) {
            checkReviewStatus(viewModel.getArticleDetail()?.status?:"", RetryAction(fragment))

            // 从启动弹窗进入时额外上报
            if ("(启动弹窗)" == fragment.entrance) {
                CommonMeta.logLaunchDialogUpvote()
            }
        } else {
            viewModel.cancelVote()
        }

        val auth = viewModel.getArticleDetail()?.user?.auth?.textValue ?: ""
        val articleId = viewModel.getArticleDetail()?.id ?: ""
        val articleBbsId = viewModel.getArticleDetail()?.community?.id ?: ""
        val articleBbsName = viewModel.getArticleDetail()?.community?.typeText ?: "综合论坛"
        val articleActivityId = viewModel.getArticleDetail()?.tagActivityName ?: ""
        val articleGameName = viewModel.getArticleDetail()?.community?.game?.categoryLabel ?: ""
        // A missing detail counts as not liked, which yields the 赞同 label below.
        val isLiked = viewModel.getArticleDetail()?.me?.isLiked ?: false
        SensorsBridge.reportArticleLikeClick(
            auth,
            articleId,
            articleBbsId,
            articleBbsName,
            articleActivityId,
            articleGameName,
            "帖子",
            if (isLiked) "取消点赞" else "赞同"
        )
    }
}
