/*
 * Passes a reload request straight to the article detail fragment.
 */
package com.gh.gamecenter.qa.article.detail

class ReloadAction(private val fragment: ArticleDetailFragment) : Function0<Unit> {

    override fun invoke() {
        fragment.reload()
    }
}
