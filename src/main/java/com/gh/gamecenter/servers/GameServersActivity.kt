/*
 * Shows a server-publish page and a server-test page in a pager, switched by two checkable tabs
 * with a sliding indicator beneath them. onCreate binds the views, starts the view model's test
 * loading, and wires the tab clicks and a page listener. That listener keeps the tabs' checked
 * state in step, moves the indicator by scroll offset, and passes scroll state to content
 * fragments. The selected page is saved with the instance state so that, on restore, the test
 * page's indicator can be placed again.
 */
package com.gh.gamecenter.servers

import app.fragments.TitledFragmentPagerAdapter
import android.os.Bundle
import android.view.View
import android.widget.CheckedTextView
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager
import com.gh.base.DownloadToolbarActivity
import com.gh.gamecenter.R
import com.gh.gamecenter.common.exposure.ExposureSource
import com.fenrovio.assistant.HaloApp
import com.gh.common.view.NoScrollableViewPager
import app.servers.GameServersContentFragment
import app.servers.GameServersPublishFragment
import app.dalvolix.GameServerTestV2Fragment
import core.ThreadUtils
import app.ui.widget.DrawableFactory
import com.gh.gamecenter.common.utils.applyThemeColor

class GameServersActivity : DownloadToolbarActivity() {
    private var serverTestTab: CheckedTextView? = null
    private var serverPublishTab: CheckedTextView? = null
    private var viewPager: NoScrollableViewPager? = null
    private var tabIndicator: View? = null
    private var tabContainer: View? = null
    private var toolbarTitle: View? = null
    /**
     * Assigned in onCreate from the indicator's layout params and reused for every margin update.
     */
    private lateinit var mIndicatorParams: RelativeLayout.LayoutParams
    /**
     * These pager positions match the order in which onCreate adds the fragments: publish first,
     * then test.
     */
    private var publishPageIndex = 0
    private val testPageIndex = 1
    private var serversViewModel: GameServersTestViewModel? = null

    @JvmField
    var exposureSources: ArrayList<ExposureSource>? = null
    @JvmField
    var source: String? = ""
    private val fragments = ArrayList<Fragment>()


    /**
     * Re-applies the surface color and both tabs' checked-state text colors after the base theme
     * refresh.
     */
    public override fun refreshThemeMode() {
        super.refreshThemeMode()
        applyThemeColor(this, R.color.ui_surface, R.color.ui_surface)
        serverTestTab?.setTextColor(DrawableFactory.createCheckedColorStateList(R.color.text_black,R.color.text_theme, this));
        serverPublishTab?.setTextColor(DrawableFactory.createCheckedColorStateList(R.color.text_black,R.color.text_theme, this));
    }

    override fun getPageName(): String = "开服表"

    override fun getLayoutResId(): Int = R.layout.activity_game_servers

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyThemeColor(this, R.color.ui_surface, R.color.ui_surface)
        serverTestTab = findViewById(R.id.server_test)
        serverPublishTab = findViewById(R.id.server_publish)
        viewPager = findViewById(R.id.viewpager)
        tabIndicator = findViewById(R.id.tab_indicator)
        tabContainer = findViewById(R.id.tab_container)
        toolbarTitle = findViewById(R.id.toolbarTitleTv)


        // On restore, only the test page needs its indicator moved. 0.999 is used because
        // updateIndicatorPosition ignores an offset of exactly 1. The post defers the call past
        // onCreate, by which time mIndicatorParams is set.
        if (savedInstanceState != null) {
            val selectedPosition = savedInstanceState.getInt("last_selected_position")
            if (selectedPosition == testPageIndex) {
                tabContainer?.post { updateIndicatorPosition(0.999f) }
            }
        }

        setMenuRes2(R.menu.menu_download)

        serversViewModel =
            ViewModelProviders.of(
                this,
                GameServersTestViewModel.ViewModelFactory(HaloApp.getInstance(), "general")
            )
                .get(GameServersTestViewModel::class.java)
        serversViewModel?.loadServerTests()

        // Paging stays off until finishLiveData emits true, which also hides the toolbar title; a
        // false value turns paging off again.
        serversViewModel?.finishLiveData?.observe(this) { finish: Boolean? ->
            if (finish!!) {
                viewPager?.setScrollable(true)
                toolbarTitle?.visibility = View.GONE
            } else {
                viewPager?.setScrollable(false)
            }
        }

        toolbar.setNavigationOnClickListener { finish() }

        // The publish tab starts checked to match pager position 0, and both tabs get a color list
        // that changes with the checked state.
        serverPublishTab?.isChecked = true
        serverTestTab?.setTextColor(DrawableFactory.createCheckedColorStateList(R.color.text_black,R.color.text_theme, this));
        serverPublishTab?.setTextColor(DrawableFactory.createCheckedColorStateList(R.color.text_black,R.color.text_theme, this));
        serverTestTab?.setOnClickListener { viewPager?.setCurrentItem(testPageIndex) }
        serverPublishTab?.setOnClickListener { viewPager?.setCurrentItem(publishPageIndex) }
        // The cast throws if the indicator is missing or its params are not
        // RelativeLayout.LayoutParams.
        mIndicatorParams = tabIndicator?.layoutParams as RelativeLayout.LayoutParams

        // Only reads the test tab's checked state; nothing else is done here
        val checkShowExposure: () -> Unit = {
            serverTestTab?.isChecked
        }

        // Both pages receive the launching intent's extras, and their order fixes publishPageIndex
        // and testPageIndex.
        fragments.add(GameServersPublishFragment().withArguments(this.intent.extras))
        fragments.add(GameServerTestV2Fragment().withArguments(this.intent.extras))
        viewPager?.setScrollable(false)
        viewPager?.offscreenPageLimit = 1
        viewPager?.adapter = TitledFragmentPagerAdapter(supportFragmentManager, fragments)

        viewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                updateIndicatorPosition(positionOffset)
            }

            override fun onPageSelected(position: Int) {
                // The publish tab is checked exactly when the test tab is missing or unchecked, so
                // at most one tab shows as checked.
                if (serverTestTab != null) serverTestTab!!.isChecked = position == testPageIndex
                if (serverPublishTab != null) serverPublishTab!!.isChecked =
                    !(serverTestTab != null && serverTestTab!!.isChecked)
                checkShowExposure()
            }

            override fun onPageScrollStateChanged(state: Int) {
                setFragmentsScrollState(state)
            }
        })
        checkShowExposure()
    }

    override fun shouldApplyTheme(): Boolean {
        return true
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Falls back to 0, the publish page, when there is no pager.
        outState.putInt("last_selected_position", viewPager?.currentItem ?: 0)
        super.onSaveInstanceState(outState)
    }

    /**
     * Posts a task that hands the scroll state to every GameServersContentFragment child of pages
     * that are user-visible and still attached to a host.
     */
    private fun setFragmentsScrollState(scrollState: Int) {
        ThreadUtils.postTask {
            for (fragment in fragments) {
                if (fragment.userVisibleHint && fragment.host != null) {
                    for (childFragment in fragment.childFragmentManager
                        .fragments) {
                        if (childFragment is GameServersContentFragment) {
                            childFragment.updateCanLoadMore(scrollState)
                        }
                    }
                }
            }
        }
    }

    /**
     * The left margin is the centering offset within one tab plus the offset times the travel
     * range. For example, a tab of 200, an indicator of 40 and a container of 400 give base 80 and
     * max 400-40-160=200, so an offset of 0.5 gives a margin of 180. Offsets of 0 or 1, or a
     * non-positive range, leave the margin as it was.
     */
    private fun updateIndicatorPosition(positionOffset: Float) {
        if (serverTestTab == null || tabIndicator == null || tabContainer == null) return

        val tabWidth = serverTestTab!!.width
        val indicatorWidth = tabIndicator!!.width
        val baseLeftMargin = (tabWidth - indicatorWidth) / 2

        val max = tabContainer!!.width - tabIndicator!!.width - (tabWidth - indicatorWidth)
        if (max <= 0) return

        if (positionOffset > 0 && positionOffset < 1) {
            mIndicatorParams.leftMargin =
                baseLeftMargin + (max * positionOffset).toInt()
            tabIndicator!!.layoutParams = mIndicatorParams
        }
    }

    override fun shouldShowDownloadMenu(): Boolean = true
}
