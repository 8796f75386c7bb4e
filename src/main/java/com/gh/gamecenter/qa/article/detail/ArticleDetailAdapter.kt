/*
 * Builds the article detail list on top of BaseCommentAdapter, adding an article content row and a
 * tabbed comment pager row to the base comment rows. getItemViewType marks entries that carry a
 * countEntity as the pager row, onCreateViewHolder picks the holder for each type, and
 * onBindViewHolder feeds each holder its entity or the view model's article detail. The pager
 * holder builds its ViewPager, tabs and sort filter once, on its first bind, and afterwards only
 * restyles them, while every bind refreshes the comment count on the first tab. Changing the sort
 * order goes back to the shared ArticleDetailViewModel.
 */
package com.gh.gamecenter.qa.article.detail

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.gh.gamecenter.R
import com.gh.gamecenter.adapter.viewholder.UnAvaliableWebviewViewHolder
import com.gh.gamecenter.common.databinding.TabItemBinding
import com.gh.gamecenter.common.utils.getLayoutInflater
import com.gh.gamecenter.common.utils.visibleIf
import com.gh.gamecenter.databinding.FragmentWebWarningBinding
import com.gh.gamecenter.databinding.ItemArticleDetailCommentPagerBinding
import com.gh.gamecenter.databinding.ItemArticleDetailContentBinding
import com.gh.gamecenter.qa.comment.base.BaseCommentAdapter
import com.gh.gamecenter.qa.comment.base.BaseCommentViewModel
import com.google.android.material.tabs.TabLayout
import com.gh.common.util.PackageUtils
import com.gh.gamecenter.baselist.LoadStatus

/**
 * Shares mViewModel with the base adapter and passes the fragment manager, type and entrance on to
 * the comment pager row.
 */
class ArticleDetailAdapter(
    context: Context, private val mFragmentManager: FragmentManager,
    var mViewModel: ArticleDetailViewModel, var type: BaseCommentAdapter.CommentType, var entrance: String
) :
    BaseCommentAdapter(context, mViewModel, type, entrance) {

    companion object {
        /**
         * View type for entries that carry a countEntity; it routes creation to
         * CommentPagerViewHolder.
         */
        const val COMMENT_PAGER_VIEW_TYPE = 808
    }

    /**
     * Holds the last content holder created for view type 801, and stays null while the WebView is
     * unavailable because the warning holder is created instead.
     */
    var contentViewHolder: ArticleDetailContentViewHolder? = null

    override fun getItemViewType(position: Int): Int {
        return when {
            // Any entry with a countEntity becomes the comment pager row, whatever the base
            // adapter would report for it.
            mEntityList[position].countEntity != null -> COMMENT_PAGER_VIEW_TYPE
            else -> super.getItemViewType(position)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ArticleDetailContentViewHolder -> {
                // Assumes the entry that produced this holder carries an article, so a null
                // article throws here.
                holder.bind(mEntityList[position].article!!)
            }

            is UnAvaliableWebviewViewHolder -> holder.bindWithHeight(480f)

            is BaseCommentAdapter.CommentFilterViewHolder -> {
                // The filter row binds the view model's article detail rather than the list entry.
                holder.bind(mViewModel.getArticleDetail())
            }

            is CommentPagerViewHolder -> {
                holder.bind(mEntityList[position].countEntity!!)
            }

            else -> super.onBindViewHolder(holder, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            801 -> {
                // Without a WebView, the same view type yields a warning holder instead, so
                // onBindViewHolder must handle both holders.
                if (PackageUtils.isWebViewAvailable(mContext)) {
                    ItemArticleDetailContentBinding.inflate(mLayoutInflater, parent, false).run {
                        ArticleDetailContentViewHolder(this, mViewModel).apply {
                            contentViewHolder = this
                        }
                    }
                } else {
                    FragmentWebWarningBinding.inflate(mLayoutInflater, parent, false).run {
                        UnAvaliableWebviewViewHolder(this)
                    }
                }
            }

            COMMENT_PAGER_VIEW_TYPE -> {
                CommentPagerViewHolder(
                    mFragmentManager,
                    mViewModel,
                    type,
                    entrance,
                    ItemArticleDetailCommentPagerBinding.inflate(parent.getLayoutInflater(), parent, false)
                )
            }

            else -> super.onCreateViewHolder(parent, viewType)
        }
    }

    // INIT only resets the flags here, without the base handling
    override fun loadChange(status: LoadStatus?) {
        if (status == LoadStatus.INIT) {
            mIsLoading = false
            mIsNetworkError = false
            isInitialLoad = true
        } else {
            super.loadChange(status)
        }
    }

    class CommentPagerViewHolder(
        val fragmentManager: FragmentManager,
        val viewModel: ArticleDetailViewModel,
        val type: BaseCommentAdapter.CommentType,
        val entrance: String,
        val binding: ItemArticleDetailCommentPagerBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        lateinit var commentTab: TextView

        /**
         * Starts at -1 so the first bind with any other count selects a starting page.
         */
        private var commentCount = -1

        fun bind(pagerData: ArticleCommentEntity.PagerData) {
            // A ViewPager without an adapter means this holder has not been set up yet. Setup
            // happens once, and later binds, including rebinds after recycling, only restyle.
            if (binding.viewPager.adapter == null) {
                setupViewPager(pagerData)
            } else {
                applyContainerStyle()
            }
            // commentTab is assigned in setupViewPager through bindTabs, so on the first bind the
            // setup branch above must run before this line.
            commentTab.text = binding.root.context.getString(R.string.article_detail_comment_list_tab_title, pagerData.count)
            if (commentCount != pagerData.count) {
                commentCount = pagerData.count
                // For example, hasRelated true with count 0 opens page 1, while count 5, or
                // hasRelated false, opens page 0. The page is chosen again only when the count
                // changes.
                val position = if (pagerData.hasRelated && pagerData.count <= 0) {
                    1
                } else {
                    0
                }
                // Passing false jumps straight to the page without animating.
                binding.viewPager.setCurrentItem(position, false)
            }
        }

        /**
         * Reapplies the filter's background, indicator and colors, and every tab's text style, on
         * binds after the first.
         */
        private fun applyContainerStyle() {
            binding.orderFilter.run {
                setContainerBackground(ContextCompat.getDrawable(itemView.context, 2131231282))
                setIndicatorBackground(ContextCompat.getDrawable(itemView.context, R.drawable.bg_game_collection_sfv_indicator))
                setColors(
                    ContextCompat.getColor(itemView.context, 2131100638),
                    ContextCompat.getColor(itemView.context, 2131100642)
                )
            }
            val tabLayout = binding.tabLayout
            updateAllTabStyles(tabLayout)
        }

        private fun setupViewPager(pagerData: ArticleCommentEntity.PagerData) {
            val adapter = ArticleDetailCommentPagerAdapter(fragmentManager, entrance, pagerData.hasRelated)
            val tabLayout = binding.tabLayout
            val tabIndicator = binding.tabIndicator
            val viewPager = binding.viewPager
            viewPager.adapter = adapter
            // Keeps every page the adapter has titles for retained offscreen, so switching tabs
            // does not rebuild them.
            viewPager.offscreenPageLimit = adapter.titles.size
            viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
                override fun onPageScrollStateChanged(state: Int) {}
                override fun onPageSelected(position: Int) {
                    // The sort filter applies only to the first page, so it is hidden on every
                    // other page.
                    binding.orderFilter.visibleIf(position == 0)
                }
            })
            // setupWithViewPager creates the tabs from the pager adapter, so it must run before
            // bindTabs gives those tabs custom views.
            tabLayout.setupWithViewPager(viewPager)
            tabIndicator.setupWithTabLayout(tabLayout)
            tabIndicator.setupWithViewPager(viewPager)
            tabIndicator.setIndicatorWidth(20)
            // Restyles on both select and unselect, so the previously selected tab drops back to
            // the regular style.
            tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabReselected(tab: TabLayout.Tab) {
                    updateTabStyle(tab)
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {
                    updateTabStyle(tab)
                }

                override fun onTabSelected(tab: TabLayout.Tab) {
                    updateTabStyle(tab)
                }
            })
            bindTabs(adapter, tabLayout)
            binding.orderFilter.setItems(listOf("正序", "倒序"), 0)
            binding.orderFilter.setOnCheckedCallback(this::onOrderChanged)
        }

        private fun onOrderChanged(
            state: Int
        ) {
            // Filter index 0, the first label set in setupViewPager, sorts OLDEST, and any other
            // index sorts LATEST.
            viewModel.changeSortType(if (state == 0) BaseCommentViewModel.SortType.OLDEST else BaseCommentViewModel.SortType.LATEST)
            viewModel.getArticleDetail()
        }

        private fun bindTabs(adapter: ArticleDetailCommentPagerAdapter, tabLayout: TabLayout) {
            for (i in 0 until tabLayout.tabCount) {
                tabLayout.getTabAt(i)?.let {
                    TabItemBinding.inflate(LayoutInflater.from(binding.root.context), it.view, false).run {
                        // Keeps the first tab's text view so that bind can rewrite it with the
                        // comment count.
                        if (i == 0) {
                            commentTab = tvHomeTabBottom
                        }
                        // Titles are read by tab index, so the adapter's titles must line up with
                        // the tabs it produced.
                        tvHomeTabBottom.text = adapter.titles[i]
                        it.customView = root
                        updateTabStyle(it)
                    }
                }
            }
        }

        private fun updateAllTabStyles(tabLayout: TabLayout) {
            for (i in 0 until tabLayout.tabCount) {
                tabLayout.getTabAt(i)?.let { updateTabStyle(it) }
            }
        }

        private fun updateTabStyle(tab: TabLayout.Tab) {
            // Tabs without a custom view are skipped. A custom view is expected to come from
            // TabItemBinding, as bindTabs sets it.
            tab.customView?.let { customView ->
                TabItemBinding.bind(customView).tvHomeTabBottom.apply {
                    // 设置文字大小为14sp，不管是否选中
                    textSize = 14f

                    // Only the selected tab is bold, and its text color also differs from the
                    // other tabs.
                    typeface = if (tab.isSelected) {
                        Typeface.DEFAULT_BOLD
                    } else {
                        Typeface.DEFAULT
                    }

                    // 设置文字颜色
                    setTextColor(
                        ContextCompat.getColor(
                            context,
                            if (tab.isSelected) 2131100643 else 2131100638
                        )
                    )
                }
            }
        }
    }
}
