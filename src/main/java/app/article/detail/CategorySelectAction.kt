/*
 * Forwards a picked top community category to the view model, which moves the article to that
 * category's id.
 */
package app.article.detail

import com.gh.gamecenter.qa.entity.TopCommunityCategory

class CategorySelectAction(private val fragment: ArticleDetailFragment) : (TopCommunityCategory) -> Unit {

    override fun invoke(category: TopCommunityCategory) {
        fragment.mViewModel.moveToCategory(category.id)
    }
}
