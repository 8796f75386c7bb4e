/*
 * Handles a tap on the collect button by passing the article's review status and a collect request
 * to checkReviewStatus, then logging the click to two trackers. Each tracked field falls back to
 * an empty string when the detail or a nested field is null. The forum name falls back to 综合论坛
 * instead.
 */
package app.article.detail

import app.analytics.GameBbsTracker
import app.tracking.SensorsBridge
import app.tracking.checkReviewStatus

class CollectAction(private val fragment: ArticleDetailFragment) : () -> Unit {

    override fun invoke() {
        val viewModel = fragment.mViewModel
        val articleDetail = viewModel.getArticleDetail()

        // With no loaded detail, the status passed here is an empty string.
        checkReviewStatus(articleDetail?.status ?: "", CollectRequestAction(fragment))

        val userId = articleDetail?.user?.id ?: ""
        val articleId = articleDetail?.id ?: ""
        val articleBbsId = articleDetail?.community?.id ?: ""
        val articleBbsName = articleDetail?.community?.typeText ?: "综合论坛"
        GameBbsTracker.INSTANCE.trackContentInteraction(
            "click_comment_area_collect", userId,
            "帖子", articleId,
            articleBbsId, articleBbsName
        )

        val auth = articleDetail?.user?.auth?.textValue ?: ""
        val articleActivityId = articleDetail?.tagActivityName ?: ""
        val articleGameName = articleDetail?.community?.game?.categoryLabel ?: ""
        // A missing detail counts as not collected, which yields the 收藏 label below.
        val isCollected = articleDetail?.me?.isCollected ?: false
        SensorsBridge.reportArticleCollectionClick(
            auth,
            articleId,
            articleBbsId,
            articleBbsName,
            articleActivityId,
            articleGameName,
            "帖子",
            if (isCollected) "已收藏" else "收藏"
        )
    }
}
