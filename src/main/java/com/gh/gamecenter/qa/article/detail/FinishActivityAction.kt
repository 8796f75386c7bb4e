/*
 * Closes the host activity; requireActivity throws if the fragment is detached.
 */
package com.gh.gamecenter.qa.article.detail

class FinishActivityAction(private val fragment: ArticleDetailFragment) : Function0<Unit> {

    override fun invoke() {
        fragment.requireActivity().finish()
    }
}
