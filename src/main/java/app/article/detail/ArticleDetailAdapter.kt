/*
 * Builds an article detail list on top of the shared comment adapter, adding a content row and a
 * row that holds a tabbed comment pager. getItemViewType sends any item that carries a sortOption
 * to the pager row, and onCreateViewHolder builds either the content holder or a warning holder
 * depending on PackageUtils.isAbiCompatible. CommentPagerHolder builds its ViewPager, tabs,
 * indicator and order filter once, on the first bind. Later binds only restyle those views and
 * update the first tab's title. Changing the order filter writes a sort type to the view model and
 * then calls getArticleDetail again.
 */
package app.article.detail

import app.analytics.PackageUtils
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
import com.gh.gamecenter.common.databinding.TabItemBinding
import com.gh.gamecenter.databinding.FragmentWebWarningBinding
import com.gh.gamecenter.databinding.ItemArticleDetailCommentPagerBinding
import com.gh.gamecenter.databinding.ItemArticleDetailContentBinding
import com.google.android.material.tabs.TabLayout
import app.article.detail2.BaseCommentAdapter
import app.article.detail2.BaseCommentViewModel
import com.gh.gamecenter.common.utils.layoutInflater
import com.gh.gamecenter.common.utils.visibleIf
import app.paging.LoadState
import viewholder.WebWarningViewHolder
import app.comment2.CommentType

class ArticleDetailAdapter(context: Context,
                           private val mFragmentManager: FragmentManager,
                           var mViewModel: ArticleDetailViewModel,
                           var type: BaseCommentAdapter.CommentType,
                           var entrance: String) : BaseCommentAdapter(context, mViewModel, type, entrance) {

    companion object {
        const val VIEW_TYPE_COMMENT_PAGER = 808
    }

    /**
     * Holds the most recently created content holder, so callers can reach it outside binding; it
     * stays null when the warning holder is built instead.
     */
    var contentHolder: ArticleDetailContentViewHolder? = null

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ArticleDetailContentViewHolder -> {
                // Content rows must carry an article; a null article throws here.
                val detail = items[position].article!!
                holder.bindArticle(detail)
            }

            is WebWarningViewHolder -> {
                holder.updateLayout(480F)
            }

            is BaseCommentAdapter.FilterViewHolder -> {
                holder.bindFilter(mViewModel.getArticleDetail())
            }

            is CommentPagerHolder -> {
                val pagerData = items[position].sortOption!!
                holder.bind(pagerData)
            }

            else -> super.onBindViewHolder(holder, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // When the check fails, this view type produces a WebWarningViewHolder instead, which
            // onBindViewHolder handles in its own branch.
            801 -> {
                if (PackageUtils.isAbiCompatible(mContext)) {
                    val binding = ItemArticleDetailContentBinding.inflate(mLayoutInflater, parent, false)
                    ArticleDetailContentViewHolder(binding, mViewModel).apply {
                        contentHolder = this
                    }
                } else {
                    val binding = FragmentWebWarningBinding.inflate(mLayoutInflater, parent, false)
                    WebWarningViewHolder(binding)
                }
            }

            VIEW_TYPE_COMMENT_PAGER -> {
                // Calls the binding's static three-argument inflate through reflection and casts
                // the result, with parent not attached.
                val binding = ItemArticleDetailCommentPagerBinding::class.java.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
                    .invoke(null, parent.layoutInflater, parent, false) as ItemArticleDetailCommentPagerBinding
                CommentPagerHolder(mFragmentManager, mViewModel, type, entrance, binding)
            }

            else -> {
                super.onCreateViewHolder(parent, viewType)
            }
        }
    }

    /**
     * INIT is handled here instead of by the base class: it clears loading and network-error flags
     * and marks the list as over, so no load-more state is shown.
     */
    override fun setLoadState(state: LoadState?) {
        if (state == LoadState.INIT) {
            isLoading = false
            isNetworkError = false
            isOver = true
        } else {
            super.setLoadState(state)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // A non-null sortOption takes priority over whatever type the base class would choose for
        // that item.
        return if (items[position].sortOption != null) {
            VIEW_TYPE_COMMENT_PAGER
        } else {
            super.getItemViewType(position)
        }
    }

    class CommentPagerHolder(val fragmentManager: FragmentManager,
                             val viewModel: ArticleDetailViewModel,
                             val type: BaseCommentAdapter.CommentType,
                             val entrance: String,
                             val binding: ItemArticleDetailCommentPagerBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Assigned only in attachTabs when tab 0 exists, so setupPager must run before bind reads
         * it.
         */
        private lateinit var commentTab: TextView
        /**
         * Starts at -1, so the first bind switches pages for any sortType other than -1.
         */
        private var lastCommentCount = -1

        fun bind(pagerData: DetailPayload.SortOption) {
            // A null adapter means this holder has never been set up; rebinding a recycled holder
            // only reapplies colors, so listeners and tabs are not added twice.
            if (binding.viewPager.adapter == null) {
                setupPager(pagerData)
            } else {
                applyThemeColors()
            }
            val context = binding.root.context
            commentTab.text = context.getString(R.string.article_detail_comment_list_tab_title, pagerData.sortType)
            if (lastCommentCount != pagerData.sortType) {
                lastCommentCount = pagerData.sortType
                // Example: descending true with sortType 0 selects page 1; descending true with
                // sortType 5, or descending false, selects page 0. This only runs when sortType
                // differs from the last value seen.
                val index = if (pagerData.descending && pagerData.sortType <= 0) 1 else 0
                binding.viewPager.setCurrentItem(index, false)
            }
        }

        fun setupPager(pagerData: DetailPayload.SortOption) {
            val pagerAdapter = CommentPagerAdapter(fragmentManager, entrance, pagerData.descending)
            val tabLayout = binding.tabLayout
            val indicator = binding.tabIndicator
            val viewPager = binding.viewPager
            viewPager.adapter = pagerAdapter
            // Keeps every tab's page alive off screen, so switching tabs does not rebuild
            // fragments.
            viewPager.offscreenPageLimit = pagerAdapter.getTabTitles().size
            viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                }

                override fun onPageScrollStateChanged(state: Int) {
                }

                override fun onPageSelected(position: Int) {
                    // The sort filter only applies to the first tab
                    val showTotalSort = position == 0
                    binding.orderFilter.visibleIf(showTotalSort)
                }
            })

            // setupWithViewPager creates the tabs from the adapter, so attachTabs must run after
            // it to find them.
            tabLayout.setupWithViewPager(viewPager)
            indicator.setupWithTabLayout(tabLayout)
            indicator.setupWithViewPager(viewPager)
            indicator.setIndicatorWidth(20)
            // All three callbacks restyle the tab, so both the newly selected and the deselected
            // tab get their bold/theme or normal/secondary look.
            tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    styleTab(tab)
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {
                    styleTab(tab)
                }

                override fun onTabReselected(tab: TabLayout.Tab) {
                    styleTab(tab)
                }
            })
            attachTabs(pagerAdapter, tabLayout)

            // Index 0 starts checked and maps to OLDEST in the callback below; index 1 maps to
            // LATEST.
            binding.orderFilter.setItems(listOf("正序", "倒序"), 0)
            binding.orderFilter.setOnCheckedCallback { index ->
                val sortType = if (index == 0) {
                    BaseCommentViewModel.SortType.OLDEST
                } else {
                    BaseCommentViewModel.SortType.LATEST
                }
                viewModel.setSortType(sortType)
                // The sort type is set first so the reload uses it.
                viewModel.getArticleDetail()
            }
        }

        private fun attachTabs(pagerAdapter: CommentPagerAdapter, tabLayout: TabLayout) {
            for (i in 0 until tabLayout.tabCount) {
                val tab = tabLayout.getTabAt(i)
                if (tab != null) {
                    // Inflated with the tab's view as parent but not attached; the root becomes
                    // the tab's custom view below.
                    val tabBinding = TabItemBinding.inflate(LayoutInflater.from(binding.root.context), tab.view, false)
                    if (i == 0) {
                        commentTab = tabBinding.tvHomeTabBottom
                    }
                    tabBinding.tvHomeTabBottom.text = pagerAdapter.getTabTitles()[i]
                    tab.customView = tabBinding.root
                    styleTab(tab)
                }
            }
        }

        /**
         * Restyles every existing tab without replacing its custom view.
         */
        private fun refreshTabs(tabLayout: TabLayout) {
            for (i in 0 until tabLayout.tabCount) {
                val tab = tabLayout.getTabAt(i)
                if (tab != null) {
                    styleTab(tab)
                }
            }
        }

        private fun styleTab(tab: TabLayout.Tab) {
            // Tabs without a custom view are left untouched.
            tab.customView?.let { customView ->
                val titleView = TabItemBinding.bind(customView).tvHomeTabBottom
                titleView.textSize = 14f
                titleView.typeface = if (tab.isSelected) {
                    Typeface.DEFAULT_BOLD
                } else {
                    Typeface.DEFAULT
                }
                titleView.setTextColor(
                    ContextCompat.getColor(
                        titleView.context,
                        if (tab.isSelected) R.color.text_theme else R.color.text_secondary
                    )
                )
            }
        }

        /**
         * Rereads drawables and colors from the current context on each rebind, then restyles the
         * tabs so they follow the same resources.
         */
        private fun applyThemeColors() {
            binding.orderFilter.setContainerBackground(ContextCompat.getDrawable(itemView.context, R.drawable.button_round_f5f5f5))
            binding.orderFilter.setIndicatorBackground(ContextCompat.getDrawable(itemView.context, R.drawable.bg_game_collection_sfv_indicator))
            binding.orderFilter.setColors(
                ContextCompat.getColor(itemView.context, R.color.text_secondary),
                ContextCompat.getColor(itemView.context, R.color.text_tertiary)
            )
            refreshTabs(binding.tabLayout)
        }
    }
}
