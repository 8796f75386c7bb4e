/*
 * Backs a ViewPager with a fixed fragment list and a matching title list, both read by position; a
 * title list shorter than the fragment list makes getPageTitle throw.
 */
package com.gh.gamecenter.subject.tab

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

/**
 * 专题类页面适配器
 */
class SubjectPagerAdapter(private val fragments: ArrayList<Fragment>, private val titles: ArrayList<String>,
                          fragmentManager: FragmentManager) : FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int {
        return fragments.size
    }

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    override fun getPageTitle(position: Int): CharSequence {
        return titles[position]
    }

    /**
     * Skipping super keeps the fragment in the FragmentManager, and no saved state is taken for
     * it.
     */
    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // 不销毁已创建的页面
    }
}
