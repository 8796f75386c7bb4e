package app.wrapper

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.analytics.LinkFragmentFactory
import app.fragments.DiffFragmentStateAdapter
import app.reload.ReloadFragment
import com.gh.gamecenter.common.entity.LinkEntity
import com.gh.gamecenter.entity.BottomTab

/**
 * The pages of the main screen's bottom tabs: one page per tab, built from the tab's link by
 * LinkFragmentFactory. The home tab the app falls back to when it has no tab list
 * (HomeBottomBarHelper.getHomeTab) has no link: its page is the home custom page, which an empty
 * page id reads from the tab list's answer (MainWrapperRepository.tabConfig). The page gets the
 * tab's id and name as "bottom_tab_id" / "bottom_tab_name". Pages are keyed by the tab, so setTabs
 * keeps the pages of tabs that stay.
 */
class MainPagerAdapter(private val host: Fragment) : DiffFragmentStateAdapter<BottomTab>(host) {

    fun setTabs(tabs: List<BottomTab>) {
        submitList(tabs)
    }

    /** The tag under which the page at [position] stands in the host's child fragment manager. */
    fun getTag(position: Int): String = getFragmentTag(position)

    override fun newFragment(item: BottomTab?, index: Int): Fragment? {
        if (item == null) return ReloadFragment()
        val link = item.link ?: LinkEntity(type = LinkFragmentFactory.CUSTOM_PAGE)
        val args = Bundle().apply {
            putString(BaseBottomTabFragment.BOTTOM_TAB_ID_KEY, item.id)
            putString(BaseBottomTabFragment.BOTTOM_TAB_NAME_KEY, item.name)
        }
        return LinkFragmentFactory.createFragment(host, args, link, true)
    }
}
