/*
 * Keeps the checked state of each tab's tab_title CheckedTextView in step with selection: checked
 * on select, unchecked on unselect, unchanged on reselect.
 */
package com.gh.gamecenter.subject.tab

import android.widget.CheckedTextView
import com.gh.gamecenter.R
import com.google.android.material.tabs.TabLayout

/**
 *  Tab 选中状态监听器
 */
class TabCheckedStateListener : TabLayout.OnTabSelectedListener {

    override fun onTabReselected(tab: TabLayout.Tab?) {

    }
    override fun onTabUnselected(tab: TabLayout.Tab?) {
        // A null tab, a tab without a custom view, or a view without tab_title leaves nothing
        // changed.
        val customView = tab?.customView
        val checkedTextView = customView?.findViewById<CheckedTextView>(R.id.tab_title)

        checkedTextView?.isChecked = false
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        val customView = tab?.customView
        val checkedTextView = customView?.findViewById<CheckedTextView>(R.id.tab_title)

        checkedTextView?.isChecked = true
    }
}
