/*
 * Subscribes to the current article by passing its id from the view model.
 */
package com.gh.gamecenter.qa.article.detail

class ArticleDetailSubscribeAction(private val fragment: ArticleDetailFragment) : Function0<Unit> {

    override fun invoke() {
        fragment.mViewModel.subscribeArticle(fragment.mViewModel.getArticleId())
    }
}
