/*
 * Handles the collect tap on an article detail screen. After an audit-status check on the article,
 * it asks the view model to add or remove the favorite, then writes the returned state back into
 * the cached article and the fragment's UI. Two analytics events are logged right away on every
 * tap, whatever the toggle's outcome.
 */
package com.gh.gamecenter.qa.article.detail

import app.tracking.checkReviewStatus as checkAuditStatus
import helper.AnalyticsTracker

class ArticleDetailCollectAction(private val fragment: ArticleDetailFragment) : Function0<Unit> {

    override fun invoke() {
        val article = fragment.mViewModel.getArticleDetail()
        checkAuditStatus(article?.status ?: "") {
            // The direction is re-read inside the callback, and a null article or missing me
            // counts as not adding, so the call removes the favorite.
            val isAddCollection = fragment.mViewModel.getArticleDetail()?.me?.isFavorite == false
            fragment.mViewModel.toggleCollection(isAddCollection) {
                fragment.mViewModel.getArticleDetail()?.me?.isFavorite = it
                fragment.updateFavoriteState(it)
            }
        }
        val entrance = article?.user?.id ?: ""
        val articleId = article?.id ?: ""
        val parentId = article?.community?.id ?: ""
        val parentName = article?.community?.name ?: "综合论坛"
        AnalyticsTracker.logCommentAreaClick("click_comment_area_collect", entrance, "帖子", articleId, parentId, parentName)
        val source = article?.user?.auth?.text ?: ""
        val id = article?.id ?: ""
        val parentId2 = article?.community?.id ?: ""
        val parentName2 = article?.community?.name ?: "综合论坛"
        val categoryId = article?.categoryId ?: ""
        val navigate = article?.community?.game?.id ?: ""
        val isCollected = article?.me?.isFavorite == true
        AnalyticsTracker.logCollectClick(
            source, id, parentId2, parentName2, categoryId, navigate,
            "帖子", if (isCollected) "已收藏" else "收藏"
        )
    }
}
