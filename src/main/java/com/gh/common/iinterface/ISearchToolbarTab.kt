package com.gh.common.iinterface

import com.gh.gamecenter.entity.BottomTab

/** The tab wrapper with the shared search toolbar, as its tab pages talk to it. */
interface ISearchToolbarTab {
    /** Index of the tab page now shown. */
    fun getCurrentTabIndex(): Int

    /** The shown page scrolled: its header height and scroll offset, px. */
    fun onScrollChanged(headerHeight: Int, scrollOffset: Int, immediately: Boolean)

    /** A page asks the wrapper to switch to [tab] (from custom page [customPageId], item [position]). */
    fun onTabSwitch(tab: String, customPageId: String, position: Int)

    fun updateSearchStyle(searchStyle: BottomTab.SearchStyle)
}
