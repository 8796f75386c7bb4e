/*
 * Copies the current article's id to the clipboard, or an empty string when no article is loaded.
 */
package com.gh.gamecenter.qa.article.detail

import helper.ClipboardHelper

class ArticleDetailCopyAction(private val fragment: ArticleDetailFragment) : Function0<Unit> {

    override fun invoke() {
        val article = fragment.mViewModel.getArticleDetail()
        val name = article?.id ?: ""
        ClipboardHelper.copy(name)
    }
}
