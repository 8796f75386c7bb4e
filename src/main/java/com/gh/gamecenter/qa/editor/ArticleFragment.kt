/*
 * Shows a list of article entities on the shared base list screen. onCreate reads the ArticleType
 * from the fragment arguments before the base setup runs, and createViewModel gives that type to
 * the view model factory. getAdapter supplies the adapter and createItemDecoration supplies the
 * divider, which onNightModeChanged swaps out when the mode changes.
 */
package com.gh.gamecenter.qa.editor

import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import com.gh.gamecenter.qa.editor.ArticleAdapter
import app.ui.widget.DividerDecoration
import com.gh.gamecenter.R
import com.gh.gamecenter.common.baselist.BaseListFragment
import com.gh.gamecenter.feature.entity.ArticleEntity

class ArticleFragment : BaseListFragment<ArticleEntity, ArticleViewModel>() {

    /**
     * Built lazily on the first getAdapter call, and the same instance is returned on every later
     * call.
     */
    private var articleAdapter: ArticleAdapter? = null

    private var articleType: InsertArticleWrapperActivity.ArticleType = InsertArticleWrapperActivity.ArticleType.MINE_ARTICLE

    override fun createItemDecoration(): RecyclerView.ItemDecoration {
        val divider = ContextCompat.getDrawable(requireContext(), R.drawable.divider_item_line_space_20)
        val itemDecoration =
            DividerDecoration(requireContext()) // every item divided (full divide)
        itemDecoration.setDrawable(divider!!)
        return itemDecoration
    }

    override fun getAdapter(): ArticleAdapter {
        if (articleAdapter == null) {
            articleAdapter = ArticleAdapter(requireContext(), entrance)
        }
        return articleAdapter!!
    }

    override fun createViewModel(): ArticleViewModel {
        // The factory is only consulted when no ArticleViewModel exists for this fragment yet;
        // otherwise the stored one is returned.
        return ViewModelProviders.of(this, ArticleViewModel.ArticleViewModelFactory(articleType))
            .get(ArticleViewModel::class.java)
    }

    override fun onNightModeChanged() {
        super.onNightModeChanged()
        // 在mRecyclerView 加上分割线，则夜间模式下分割线再次绘制需要重新添加
        if ((recyclerView?.itemDecorationCount ?: 0) > 0) {
            recyclerView?.removeItemDecorationAt(0)
            // createItemDecoration never returns null here, so no null check is needed, and the
            // drawable is loaded again for the current mode.
            recyclerView?.addItemDecoration(createItemDecoration())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the base setup sees this type instead of MINE_ARTICLE; an
        // absent argument makes the cast to a non-null type throw.
        articleType = arguments?.getSerializable("ArticleType") as InsertArticleWrapperActivity.ArticleType
        super.onCreate(savedInstanceState)
    }


}
