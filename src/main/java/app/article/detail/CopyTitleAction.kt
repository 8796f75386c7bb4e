/*
 * Opens the report dialog for the loaded article, passing an empty id when no detail is loaded.
 */
package app.article.detail

import app.analytics.BbsReportHelper

class CopyTitleAction(private val fragment: ArticleDetailFragment) : () -> Unit {

    override fun invoke() {
        val viewModel = fragment.mViewModel
        BbsReportHelper.INSTANCE.showReportDialog(viewModel.getArticleDetail()?.id ?: "")
    }
}
