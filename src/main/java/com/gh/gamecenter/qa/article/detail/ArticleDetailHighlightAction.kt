/*
 * Applies one of two moderation calls to the current article id: markTopArticle when isHighlight
 * is true, otherwise blockArticle.
 */
package com.gh.gamecenter.qa.article.detail

class ArticleDetailHighlightAction(
    private val isHighlight: Boolean,
    private val fragment: ArticleDetailFragment
) : Function0<Unit> {

    override fun invoke() {
        val articleId = fragment.mViewModel.getArticleId()
        with(fragment.mViewModel) {
            if (isHighlight) markTopArticle(articleId) else blockArticle(articleId)
        }
    }
}
