/*
 * Forwards the cancel-community-top request to the fragment's view model.
 */
package com.gh.gamecenter.qa.article.detail

class CancelCommunityTopAction(private val fragment: ArticleDetailFragment) : Function0<Unit> {

    override fun invoke() {
        fragment.mViewModel.cancelCommunityTop()
    }
}
