/*
 * Builds a two-tab selection screen. fillFragments and fillTitles hand the pages and their tab
 * labels to the tab-layout base class, the toolbar title is set once the activity is created, and
 * viewCache is cleared when the view is destroyed.
 */
package com.gh.gamecenter.qa.select

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.gh.gamecenter.common.base.fragment.BaseFragment_TabLayout
import com.gh.gamecenter.R

class CommunitiesSelectWarpperFragment : BaseFragment_TabLayout() {
    override fun fillFragments(fragments: MutableList<Fragment>) {
        fragments.add(OpenedFragment())
        fragments.add(VotingFragment())
    }

    /**
     * Titles are added in the same order as the pages in fillFragments: OpenedFragment first, then
     * VotingFragment.
     */
    override fun fillTitles(tabTitleList: MutableList<String>) {
        tabTitleList.add("已开通")
        tabTitleList.add("投票中")
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setToolbarTitle(getString(R.string.title_select_game))
    }


    private var viewCache: HashMap<*, *>? = null

    fun clearViewCache() {
        if (viewCache != null) {
            viewCache!!.clear()
        }
    }

    /**
     * Clears viewCache after the base class has torn down the view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }
}
