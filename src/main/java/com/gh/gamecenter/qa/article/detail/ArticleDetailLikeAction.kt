/*
 * Toggles the like on the article detail screen. A loaded, unliked article is liked after the
 * audit-status check; anything else, including a null article, is unliked with no check. A like
 * from the startup-dialog entrance also logs its own event, and every tap logs a like-click event.
 */
package com.gh.gamecenter.qa.article.detail

import app.tracking.checkReviewStatus as checkAuditStatus
import helper.AnalyticsTracker

class ArticleDetailLikeAction(private val fragment: ArticleDetailFragment) : Function0<Unit> {

    override fun invoke() {
        val article = fragment.mViewModel.getArticleDetail()
        // Only a loaded article that is not liked yet gets liked; otherwise the like is withdrawn
        if (article?.me?.isLiked == false) {
            checkAuditStatus(article.status ?: "") {
                fragment.mViewModel.likeArticle()
            }
            if ("(启动弹窗)" == fragment.entrance) {
                AnalyticsTracker.logStartupDialogLike()
            }
        } else {
            fragment.mViewModel.unlikeArticle()
        }
        val id = article?.id ?: ""
        val parentId = article?.community?.id ?: ""
        val parentName = article?.community?.name ?: "综合论坛"
        val categoryId = article?.categoryId ?: ""
        val navigate = article?.community?.game?.id ?: ""
        // Computed from the article fetched at the start of invoke; a null article or missing me
        // counts as not liked.
        val isLike = article?.me?.isLiked == true
        val entrance = article?.user?.auth?.text ?: ""
        AnalyticsTracker.logLikeClick(
            entrance,
            id,
            parentId,
            parentName,
            categoryId,
            navigate,
            "帖子",
            if (isLike) "取消点赞" else "赞同"
        )
    }
}
