/*
 * Takes a chosen top community category and passes only its id to the view model's
 * updateTopCategory.
 */
package com.gh.gamecenter.qa.article.detail

import com.gh.gamecenter.qa.entity.TopCommunityCategory

class TopCategoryUpdateAction(private val fragment: ArticleDetailFragment) : Function1<TopCommunityCategory, Unit> {

    override fun invoke(category: TopCommunityCategory) {
        fragment.mViewModel.updateTopCategory(category.id)
    }
}
