/*
 * One-shot layout listener that moves the fragment's pager to the tab's position, without
 * animation, once the view has been laid out.
 */
package com.gh.gamecenter.wrapper

import android.view.View

class TabPagerLayoutListener(
    private val fragment: SearchToolbarTabWrapperFragment,
    private val tabItem: TabIndicator.Tab
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
    ) {
        // The listener removes itself first, so later layout passes do not reset the page again.
        v.removeOnLayoutChangeListener(this)
        fragment.viewPager?.setCurrentItem(tabItem.position, false)
    }
}
