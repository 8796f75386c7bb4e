/*
 * Hosts forum, content and user search results as three tabs and keeps them in step with the
 * current search term and type. setSearch stores the key and type. Once the tab fragments exist,
 * notifySearchChanged pushes them to each child according to its type, and onViewCreated does the
 * same push for values stored earlier. Page changes are tracked for analytics, with extra
 * content-search tracking and report scheduling on the content tab.
 */
package com.gh.gamecenter.forum.search

import helper.AnalyticsTracker
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.gh.gamecenter.SearchActivity
import com.gh.gamecenter.SearchType
import com.gh.gamecenter.common.base.fragment.BaseFragment_TabLayout
import app.extensions.addPageSelectedListener
import com.gh.gamecenter.common.utils.dpToPx
import com.gh.gamecenter.common.utils.getListItemSafely
import com.gh.gamecenter.qa.dialog.ChooseForumContainerFragment
import forum.search.UserSearchListFragment

class ForumOrUserSearchFragment : BaseFragment_TabLayout() {

    /**
     * Empty until setSearch is called; the page listener reads it for analytics.
     */
    private var searchKey: String = ""
    private var searchType: String = SearchType.DEFAULT.value

    override fun fillFragments(fragments: MutableList<Fragment>) {
        // This order must match fillTitles, since titles[position] labels the same index, and the
        // page listener treats index 1 as the content tab.
        fragments.add(ChooseForumContainerFragment.newInstance(ChooseForumContainerFragment.ChooseForumType.SEARCH))
        fragments.add(ForumContentSearchListFragment())
        fragments.add(UserSearchListFragment())
    }

    override fun fillTitles(tabTitleList: MutableList<String>) {
        tabTitleList.add("论坛")
        tabTitleList.add("内容")
        tabTitleList.add("用户")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tabLayout.setTabMode(1)

        (viewPager.layoutParams as LinearLayout.LayoutParams).apply {
            topMargin = 0.5f.dpToPx()
        }.let { viewPager.layoutParams = it }

        // Delivers any key and type that were set before the view existed.
        notifySearchChanged()

        viewPager.addPageSelectedListener { position ->
            val tabName = titles[position]
            AnalyticsTracker.trackTabSelected(searchKey, tabName)
            // Index 1 is the ForumContentSearchListFragment added second in fillFragments.
            if (position == 1) {
                AnalyticsTracker.trackContentSearch(searchKey, SearchActivity.getSearchTypeLabel(searchType))
            }
            // The bounds check guards the lookup before the fragment's type is tested.
            if (position < fragments.size) {
                val fragment = fragments.getListItemSafely(position)
                if (fragment is ForumContentSearchListFragment) {
                    fragment.scheduleReport()
                }
            }
        }
    }

    fun setSearch(searchKey: String, searchType: String) {
        this.searchKey = searchKey
        this.searchType = searchType
        // Before the fragments list exists, the values are only stored; onViewCreated sends them
        // later.
        if (fragments != null) {
            notifySearchChanged()
        }
    }

    fun notifySearchChanged() {
        for (fragment in fragments) {
            if (fragment is ChooseForumContainerFragment) {
                fragment.updateSearch(searchKey, searchType)
            }
            if (fragment is ForumContentSearchListFragment) {
                // The content tab runs a search right away, while the forum and user tabs are only
                // given the new key and type.
                fragment.performSearch(searchKey, searchType)
            }
            if (fragment is UserSearchListFragment) {
                fragment.updateSearch(searchKey, searchType)
            }
        }
    }
}
