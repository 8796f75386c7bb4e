/*
 * Builds the tabbed body of a game detail screen from a loaded detail entity and exposes a few
 * view and state helpers. bindGameDetail reads launch flags from the fragment arguments, fills
 * three parallel lists (child fragments, tab titles, tab keys), hands the fragments and titles to
 * a pager adapter, wires the tab layout and indicator to the pager, and then gives each tab a
 * custom view and touch handling. Tab presence depends on flags in the entity and on which content
 * cards it shows. isAppointmentSwitchOn reads the stored game and detail entities.
 */
package com.gh.gamecenter.gamedetail

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.MenuItem
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.gh.gamecenter.R
import com.gh.gamecenter.common.base.adapter.FragmentAdapter
import com.gh.gamecenter.common.base.fragment.BaseFragment_TabLayout
import com.gh.gamecenter.common.base.fragment.BaseLazyFragment
import com.gh.gamecenter.common.utils.onPageSelected
import app.tracking.setVisible
import com.gh.gamecenter.databinding.FragmentGamedetailBinding
import com.gh.gamecenter.databinding.GamedetailBodyBinding
import com.gh.gamecenter.feature.entity.GameEntity
import com.gh.gamecenter.gamedetail.fenrirex.FenriRexFragment
import com.gh.gamecenter.gamedetail.desc.DescFragment
import com.gh.gamecenter.gamedetail.entity.ContentCardEntity
import com.gh.gamecenter.gamedetail.entity.NewGameDetailEntity
import com.gh.gamecenter.gamedetail.fuli.FuLiFragment
import com.gh.gamecenter.gamedetail.rating.RatingFragment
import com.fenrovio.assistant.fragment.WebFragment
import app.support.Refreshable
import tracking.TrackUtils

class GameDetailFragment : BaseLazyFragment(), Refreshable {
    var skipGameComment = false
    var currentTabIndex = 0
    lateinit var mBinding: FragmentGamedetailBinding
    lateinit var mBodyBinding: GamedetailBodyBinding
    var moreMenuItem: MenuItem? = null
    var bannerImage: ImageView? = null
    var titleView: TextView? = null
    var skeletonScreen: (com.ethanhua.skeleton.c)? = null
    var gameEntity: GameEntity? = null
    var detailEntity: NewGameDetailEntity? = null
    var searchMenuItem: MenuItem? = null
    var isCommentLoaded = false
    /**
     * Filled in the same order as tabTitles and tabKeys, so one position in each list describes
     * one tab; each bind clears all three before rebuilding them.
     */
    val fragments = ArrayList<Fragment>()
    val tabTitles = ArrayList<String>()
    val tabKeys = ArrayList<String>()
    /**
     * Called with a content card and that card's position in the entity's contentCard list.
     */
    val cardClickAction: (container: ContentCardEntity, tabIndex: Int) -> Unit

    companion object {
        const val TAB_DETAIL = "详情"
        const val EB_SCROLLING = "EB_SCROLLING"
        const val DELAY_MS_SHORT = 500L
        const val OPENED_DIALOG_TIME_PREFIX = "opened_dialog_time_prefix_"
    }

    @SuppressLint("ClickableViewAccessibility")
    fun bindGameDetail(data: NewGameDetailEntity) {
        var dorsania = arguments?.getBoolean("dorsania") ?: false
        // Despite its name this holds a boolean flag from the arguments, not an id.
        var serverId = arguments?.getBoolean("scroll_to_server") ?: false
        // When the flag is set, every func_server card that passes isShowContentCard is passed to
        // cardClickAction. The flag is then cleared, so the scroll_to_server value put into the
        // bundle below ends up false.
        if (serverId) {
            data.contentCard.forEachIndexed { index, contentCardEntity ->
                if (contentCardEntity.type == "func_server" && data.isShowContentCard(gameEntity)) {
                    cardClickAction(contentCardEntity, index)
                    serverId = false
                }
            }
        }

        // Runs only when dorsania is set, or when scroll_to_server was set but no matching server
        // card was found.
        if (dorsania || serverId) {
            mBodyBinding.appBar.x(false, true)
        }

        // This one bundle becomes the arguments of the detail tab and, when shown, of the
        // cloud-save, comment and non-link zone tabs. Keys added for a later tab go into the same
        // bundle.
        val bundle = Bundle()
        bundle.putParcelable("GameEntity", gameEntity)
        bundle.putString("entrance", entrance)
        bundle.putBoolean("dorsania", dorsania)
        bundle.putBoolean("scroll_to_server", serverId)
        bundle.putBoolean("dorsania", arguments?.getBoolean("dorsania") ?: false)
        bundle.putBoolean("openVideoStreaming", arguments?.getBoolean("openVideoStreaming") ?: false)

        fragments.clear()
        tabTitles.clear()
        tabKeys.clear()

        // Tags are this prefix plus a tab key. When a child fragment already exists under that tag
        // it is reused; otherwise a fresh instance is created.
        val prefix = "android:switcher:" + mBodyBinding.gamedetailVp.id + ":"

        val descFragment =
            childFragmentManager.findFragmentByTag("$prefix$TAB_DETAIL")
                ?: DescFragment()
        descFragment.arguments = bundle
        fragments.add(descFragment)
        tabTitles.add(getString(R.string.game_detail_desc))
        tabKeys.add(TAB_DETAIL)

        // The cloud-save tab also records a show event with the game id and name, using empty
        // strings when the game is null.
        if (data.showArchive) {
            val cloudFragment =
                childFragmentManager.findFragmentByTag("${prefix}云存档")
                    ?: FenriRexFragment()
            bundle.putParcelable("game", gameEntity ?: GameEntity())
            bundle.putString("archive_config_url", data.archiveTab.configUrl)
            cloudFragment.arguments = bundle
            fragments.add(cloudFragment)
            tabTitles.add(getString(R.string.game_detail_cloud_archive))
            tabKeys.add("云存档")
            TrackUtils.trackGameEvent("cloud_save_tab_show", gameEntity?.gameId ?: "", gameEntity?.gameName ?: "")
        }

        if (data.showComment) {
            val commentFragment = childFragmentManager.findFragmentByTag("${prefix}评价")
                ?: RatingFragment()
            bundle.putBoolean("skipGameComment", skipGameComment)
            bundle.putBoolean("directComment", data.directComment)
            commentFragment.arguments = bundle
            fragments.add(commentFragment)
            tabTitles.add(getString(R.string.game_detail_comment))
            tabKeys.add("评价")
        }

        val zone = data.zone
        if (zone != null) {
            // The zone tab is only added when no visible zone card is shown
            data.contentCard.firstOrNull { it.type == "func_zone" && data.isShowContentCard(gameEntity) } ?: run {

                if (zone.type != "default" && data.bbsTab != null && gameEntity?.isDisabled == false) {
                    fragments.add(Fragment())
                } else {
                    // A link zone gets its own bundle with the zone url. Any other zone type
                    // reuses the shared bundle.
                    if (zone.type == "link") {
                        val dongtaiFragment =
                            childFragmentManager.findFragmentByTag("${prefix}专区")
                                ?: WebFragment()
                        val linkBundle = Bundle()
                        linkBundle.putString("entrance", "游戏专区")
                        linkBundle.putString("url", zone.url)
                        linkBundle.putBoolean("open_native_page", true)
                        dongtaiFragment.arguments = linkBundle
                        fragments.add(dongtaiFragment)
                    } else {
                        val fuLiFragment =
                            childFragmentManager.findFragmentByTag("${prefix}专区")
                                ?: FuLiFragment()
                        fuLiFragment.arguments = bundle
                        fragments.add(fuLiFragment)
                    }
                }
                // Uses the zone's own name as the tab title and falls back to a string resource
                // when the name is empty.
                if (!TextUtils.isEmpty(zone.name)) {
                    tabTitles.add(zone.name)
                } else {
                    tabTitles.add(getString(R.string.game_detail_dongtai))
                }
                tabKeys.add("专区")
            }
        }

        if (data.bbsTab != null) {
            // The forum tab is left out when a forum card is shown among other cards
            var isShowBbs = true
            // The tab is hidden only when there are several cards and one of them is func_bbs. For
            // example, cards [func_bbs] keep the tab, while [func_bbs, func_zone] hide it.
            for (c in data.contentCard) {
                if (data.contentCard.size > 1 && c.type == "func_bbs") {
                    isShowBbs = false
                }
            }
            // The comparison with false also hides the tab when gameEntity is null.
            if (isShowBbs && gameEntity?.isDisabled == false) {
                fragments.add(Fragment())
                tabTitles.add(getString(R.string.game_detail_bbs))
                tabKeys.add("论坛")
            }
        }

        // The tab bar shows only with two or more tabs, and the gap view only with exactly one.
        mBodyBinding.gamedetailTabbar.setVisible(tabTitles.size > 1)
        mBodyBinding.toolbarGapView.setVisible(tabTitles.size == 1)
        mBodyBinding.gamedetailVp.adapter = FragmentAdapter(childFragmentManager, fragments, tabTitles)
        mBodyBinding.gamedetailVp.onPageSelected {
            onTabScrolled(this, it)
        }
        // The pager opens on the detail tab.
        mBodyBinding.gamedetailVp.currentItem = getTabIndex(TAB_DETAIL)
        mBodyBinding.tabLayout.setupWithViewPager(mBodyBinding.gamedetailVp)
        mBodyBinding.tabIndicator.setupWithTabLayout(mBodyBinding.tabLayout)
        mBodyBinding.tabIndicator.setupWithViewPager(mBodyBinding.gamedetailVp)
        val tabCount = mBodyBinding.tabLayout.tabCount
        for (i in 0 until tabCount) {
            val tab = mBodyBinding.tabLayout.getTabAt(i) ?: continue
            val tabTitle = tab.text?.toString().orEmpty()
            // The cloud-save tab gets its own view. Clipping is turned off on the tab and its
            // parent, letting the custom view draw beyond the tab's bounds.
            if (data.showArchive && i == getTabIndex("云存档")) {
                tab.customView = createArchiveTabView(tabTitle)
                tab.view.clipChildren = false
                tab.view.setPadding(0, 0, 0, 0)
                tab.view.parent.let {
                    (it as? ViewGroup)?.clipChildren = false
                }
            } else {
                tab.customView = BaseFragment_TabLayout.createDefaultTabView(requireContext(), tabTitle)
            }
            tab.view.setOnTouchListener { view, event ->
                onTabTouch(this, tabTitle, view, event)
            }
        }
        // Styles the tabs to match the pager's current item, after every tab has its custom view.
        BaseFragment_TabLayout.updateTabStyle(mBodyBinding.tabLayout, mBodyBinding.gamedetailVp.currentItem)
        applyThemeStyle(mBodyBinding.topContainer.isVisible)
    }
    fun setBottomViewVisible(visible: Boolean) {
        mBinding.detailBottom.bottomContainer.isVisible = visible
    }

    /**
     * Returns true only when both entities are present, the game has appointments, appointmentInfo
     * is null and the detail's appointmentSwitchStatus is true. Every other case returns false.
     */
    fun isAppointmentSwitchOn(): Boolean {
        val game = gameEntity ?: return false
        if (detailEntity == null) {
            return false
        }
        if (game.appointments.isNotEmpty() && game.appointmentInfo == null) {
            return if (detailEntity?.appointmentSwitchStatus == true) {
                true
            } else {
                false
            }
        }
        return false
    }

}
