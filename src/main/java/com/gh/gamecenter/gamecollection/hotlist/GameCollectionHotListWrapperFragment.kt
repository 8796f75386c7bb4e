/*
 * Shows game collection hot lists as pages with matching tabs, in one of two layouts chosen once
 * in onCreate from fromTabWrapper. That flag decides which binding onViewInflated binds, and every
 * later method branches on it, so each branch must touch only its own binding. On first visibility
 * the view model's list is observed; each non-null emission rebuilds entities with a fixed
 * player-creation entry at index 0, then the ViewPager2 adapter and the tabs. A null emission
 * reveals the retry view instead. In the default layout, a scrim callback updates scrimShown,
 * which drives the status bar and updateToolbarStyle, while the app bar offset toggles refresh on
 * the current page.
 */
package com.gh.gamecenter.gamecollection.hotlist

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.gh.gamecenter.R
import com.gh.gamecenter.common.base.fragment.LazyFragment
import com.gh.gamecenter.common.utils.dpToPx
import com.gh.gamecenter.common.utils.getColorByIdWithContext
import com.gh.gamecenter.common.utils.getDrawableByIdWithContext
import com.gh.gamecenter.common.utils.getListItemSafely
import com.gh.gamecenter.databinding.FragmentGameCollectionHotListWrapperAlBinding
import com.gh.gamecenter.databinding.FragmentGameCollectionHotListWrapperBinding
import com.gh.gamecenter.entity.GameCollectionListEntity
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import app.utils.DensityUtils
import json.JsonBuilder
import helper.AnalyticsTracker
import kotlin.math.abs

class GameCollectionHotListWrapperFragment : LazyFragment() {

    /**
     * Pages and tabs index straight into this list; after a load, index 0 is always the
     * player-creation entry. Empty until the first non-null emission.
     */
    private val entities = arrayListOf<GameCollectionListEntity>()

    /**
     * Must be set before getRealLayoutId2 and onViewInflated run, since both choose the layout and
     * binding from it.
     */
    private var useAlternativeLayout = false

    /**
     * Last scrim state reported by c; starts false, so the first styling uses the transparent
     * variant.
     */
    private var scrimShown = false

    /**
     * Only one of these two bindings is ever initialised, matching useAlternativeLayout.
     */
    private lateinit var mBinding: FragmentGameCollectionHotListWrapperBinding
    private lateinit var mAlternativeBinding: FragmentGameCollectionHotListWrapperAlBinding
    private lateinit var mViewModel: GameCollectionHotListWrapperViewModel

    override fun getRealLayoutId2(): Int {
        return if (useAlternativeLayout) R.layout.fragment_game_collection_hot_list_wrapper_al
        else R.layout.fragment_game_collection_hot_list_wrapper
    }

    override fun onViewInflated(inflatedView: View) {
        super.onViewInflated(inflatedView)
        if (useAlternativeLayout) {
            mAlternativeBinding = FragmentGameCollectionHotListWrapperAlBinding.bind(inflatedView)
        } else {
            mBinding = FragmentGameCollectionHotListWrapperBinding.bind(inflatedView)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout choice is fixed here and never changes for this instance.
        useAlternativeLayout = fromTabWrapper
    }

    override fun onAfterLazyLoad() {
        super.onAfterLazyLoad()
        if (useAlternativeLayout) {
            with(mAlternativeBinding) {
                c.setBackgroundColor(getColorByIdWithContext(R.color.background_primary, requireContext()))
                b.b.setOnClickListener {
                    // Hides the retry view before reloading; the observer shows it again if the
                    // reload emits null.
                    b.root.visibility = View.GONE
                    mViewModel.loadHotList()
                }
            }
        } else {
            updateStatusBar()
            updateToolbarStyle(scrimShown)
            val statusBarHeight = DensityUtils.getStatusBarHeight(requireContext().resources)
            if (!fromTabWrapper) {
                // Outside a tab wrapper, the system-bar top inset becomes l's top margin.
                // Returning CONSUMED stops the insets from reaching b's children.
                ViewCompat.setOnApplyWindowInsetsListener(mBinding.b) { _, insets ->
                    val layoutParams = mBinding.l.layoutParams as ViewGroup.MarginLayoutParams
                    val windowInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                    layoutParams.topMargin = windowInsets.top
                    WindowInsetsCompat.CONSUMED
                }
            }

            // Inside the main wrapper, the margin is set once from the status bar height instead
            // of from insets.
            if (fromMainWrapper) {
                (mBinding.l.layoutParams as ViewGroup.MarginLayoutParams).topMargin = statusBarHeight
            }

            // At density 3 with a 72px status bar, this is 198 + 72 = 270px.
            val triggerHeight = dpToPx(66f) + statusBarHeight


            if (fromMainWrapper) {
                mBinding.l.navigationIcon = null
            } else {
                mBinding.l.setNavigationIcon(R.drawable.ic_back_with_oval_background)
            }
            // Finishes the host activity even in the main wrapper, where the icon has been
            // cleared.
            mBinding.l.setNavigationOnClickListener {
                requireActivity().finish()
            }

            mBinding.c.setScrimVisibleHeightTrigger(triggerHeight)
            // The callback can repeat the same value; restyling only happens when the state
            // actually flips.
            mBinding.c.setScrimShownAction { shown ->
                if (scrimShown != shown) {
                    scrimShown = shown
                    updateStatusBar()
                    updateToolbarStyle(scrimShown)
                }
            }

            // verticalOffset is 0 when fully expanded and negative while collapsing. Refresh stays
            // enabled only within 2px of fully expanded.
            mBinding.b.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
                val absOffset = abs(verticalOffset)
                // FragmentStateAdapter tags its fragments "f" plus the item id, and the default id
                // equals the position. A page not yet created yields null, and then nothing
                // changes.
                val fragment = childFragmentManager.findFragmentByTag("f${mBinding.m.currentItem}")
                if (fragment is GameCollectionPlayerCreationFragment) {
                    fragment.setRefreshEnabled(absOffset <= 2)
                } else if (fragment is GameCollectionHotListFragment) {
                    fragment.setRefreshEnabled(absOffset <= 2)
                }
            })

            mBinding.f.b.setOnClickListener {
                mBinding.f.root.visibility = View.GONE
                mViewModel.loadHotList()
            }
        }
    }


    /**
     * Stays null until the first non-null list arrives.
     */
    private var pagerAdapter: FragmentStateAdapter? = null
    override fun onFirstVisible() {
        super.onFirstVisible()
        // mViewModel exists only from first visibility on; the retry listeners read it only at
        // click time.
        mViewModel = ViewModelProviders.of(this, null)[GameCollectionHotListWrapperViewModel::class.java]
        mViewModel.collectionListLiveData.observe(this) {
            if (it != null) {
                entities.clear()
                // If the server returns 3 lists, entities holds 4 entries, giving 4 pages and 4
                // tabs.
                entities.add(GameCollectionListEntity(name = PLAYER_CREATION_TITLE, count = 0))
                entities.addAll(it)
                setupPager()
                setupTabs()
            } else {
                if (useAlternativeLayout) {
                    mAlternativeBinding.b.root.visibility = View.VISIBLE
                } else {
                    mBinding.f.root.visibility = View.VISIBLE
                }
            }
        }

        AnalyticsTracker.trackEnter(mEntrance)
        AnalyticsTracker.trackEvent("GameCollectHotRankEnter")
    }

    private fun setupPager() {

        // Each page gets its own copy of this list.
        val exposureSourceList = arguments?.getParcelableArrayList<Parcelable>("exposure_source_list") ?: arrayListOf()

        pagerAdapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int {
                return entities.size
            }

            override fun createFragment(position: Int): Fragment {
                val entity = entities.getListItemSafely(position)
                // Position 0 ignores the entity and builds the creation page. Other positions pass
                // the entity and their position.
                return if (position == 0) {
                    GameCollectionPlayerCreationFragment().withArguments(
                        bundleOf(
                            "entrance" to mEntrance,
                            "path" to "游戏单热榜",
                            "exposure_source_list" to ArrayList(exposureSourceList)
                        )
                    )
                } else {
                    GameCollectionHotListFragment().withArguments(
                        bundleOf(
                            GameCollectionListEntity::class.java.simpleName to entity,
                            "position" to position,
                            "entrance" to mEntrance,
                            "path" to "游戏单热榜",
                            "exposure_source_list" to ArrayList(exposureSourceList)
                        )
                    )
                }
            }
        }
        if (useAlternativeLayout) {
            mAlternativeBinding.e.adapter = pagerAdapter
            // Swiping is disabled, so pages change only through tab selection.
            mAlternativeBinding.e.isUserInputEnabled = false
            mAlternativeBinding.e.offscreenPageLimit = 3
        } else {
            mBinding.m.adapter = pagerAdapter
            mBinding.m.isUserInputEnabled = false
            mBinding.m.offscreenPageLimit = 3
        }
    }

    private fun setupTabs() {
        val tabLayout = if (useAlternativeLayout) mAlternativeBinding.d else mBinding.i
        val viewPager = if (useAlternativeLayout) mAlternativeBinding.e else mBinding.m
        // Each tab gets its own inflated custom view. Its initial style compares its position with
        // the pager's current item.
        TabLayoutMediator(tabLayout, viewPager) { tab, position ->
            val entity = entities.getListItemSafely(position)
            tab.customView = LayoutInflater.from(tabLayout.context).inflate(R.layout.game_collection_hot_list_tab_item, null).apply {
                findViewById<TextView>(R.id.tab_title)?.text = entity?.name
            }
            updateTabStyle(tab, position == viewPager.currentItem)
        }.attach()

        // The TabLayout's first child holds the tab views. The first tab gets a 16dp left margin
        // and the last an 8dp right margin; with only the placeholder entry, one view gets both.
        val child = tabLayout.getChildAt(0) as ViewGroup
        val tabView = child.getChildAt(0)
        val layoutParams = tabView.layoutParams as LinearLayout.LayoutParams
        layoutParams.leftMargin = dpToPx(16f)
        tabView.layoutParams = layoutParams

        val child2 = tabLayout.getChildAt(0) as ViewGroup
        // Tab count equals entities.size because the mediator builds one tab per adapter item.
        val lastTabView = child2.getChildAt(entities.size - 1)
        val lastLayoutParams = lastTabView.layoutParams as LinearLayout.LayoutParams
        lastLayoutParams.rightMargin = dpToPx(8f)
        lastTabView.layoutParams = lastLayoutParams

        // A new listener is added on every setupTabs call, alongside any added earlier.
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                updateTabStyle(tab, true)
                val entity = entities.getListItemSafely(tab.position)
                // The tab-select call gets empty strings for missing values, while the JSON event
                // receives the raw nullable values.
                val gameCollectionId = entity?.id ?: ""
                val gameCollectionName = entity?.name ?: ""
                AnalyticsTracker.trackTabSelect(gameCollectionName, gameCollectionId, gameCollectionName)
                AnalyticsTracker.trackJsonEvent("GameCollectHotRankTabSelect", JsonBuilder.build {
                    put("position", tab.position)
                    put("tab_content", entity?.name)
                    put("game_list_collection_name", entity?.name)
                    put("game_list_collection_id", entity?.id)
                })
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                updateTabStyle(tab, false)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
                updateTabStyle(tab, true)
            }
        })
    }

    /**
     * Only touches the default binding, so callers use it only in that branch. When shown, k
     * becomes visible with an opaque background; otherwise k is hidden and the scrim goes
     * transparent.
     */
    private fun updateToolbarStyle(shown: Boolean) {
        if (shown) {
            if (!fromMainWrapper) {
                mBinding.l.setNavigationIcon(R.drawable.ic_back_with_corner_background_primary)
            }
            mBinding.k.alpha = 1f
            mBinding.k.visibility = View.VISIBLE
            mBinding.k.setTextColor(getColorByIdWithContext(R.color.text_primary, requireContext()))


            mBinding.c.setContentScrimColor(getColorByIdWithContext(R.color.background_primary, requireContext()))
            mBinding.h.setBackgroundColor(getColorByIdWithContext(R.color.background_primary, requireContext()))
        } else {
            if (!fromMainWrapper) {
                mBinding.l.setNavigationIcon(R.drawable.ic_back_with_oval_background)
            }
            mBinding.k.visibility = View.GONE
            mBinding.c.setContentScrimColor(getColorByIdWithContext(R.color.transparent, requireContext()))
            mBinding.h.background = null
        }
    }

    /**
     * Swaps the tab background drawable and title color between the selected and unselected
     * variants.
     */
    private fun updateTabStyle(tab: TabLayout.Tab, selected: Boolean) {
        tab.customView?.apply {
            background = getDrawableByIdWithContext(if (selected) R.drawable.bg_game_collection_hot_list_tab_selected else R.drawable.bg_game_collection_hot_list_tab_unselected, requireContext())
        }
        tab.customView?.run {
            findViewById<TextView>(R.id.tab_title)?.setTextColor(
                    getColorByIdWithContext(
                            if (selected) R.color.white
                            else R.color.text_secondary,
                            requireContext())
            )
        }
    }

    private fun updateStatusBar() {
        // Skipped in the tab wrapper or when hidden. Dark status-bar text is requested only when
        // the scrim is shown and night mode is off.
        if (fromTabWrapper || !isShown()) {
            return
        }
        DensityUtils.setStatusBarTransparent(requireActivity())
        DensityUtils.setStatusBarLightMode(requireActivity(), !nightMode && scrimShown) // 根据 Toolbar 是否在半释放状态来决定字体颜色
    }

    override fun onShown() {
        super.onShown()
        updateStatusBar()
    }

    override fun onHidden() {
        super.onHidden()
        // Integer division truncates, so a 2.9 second stay becomes 2 and is not tracked.
        val stayTime = (System.currentTimeMillis() - resumeTime) / 1000
        // Non-empty entities means the pager has been set up, so currentItem indexes into the
        // list.
        if (this.entities.isNotEmpty() && stayTime >= 3) {
            val currentViewPager = if (useAlternativeLayout) mAlternativeBinding.e else mBinding.m
            val entity = this.entities.getListItemSafely(currentViewPager.currentItem)
            AnalyticsTracker.trackStay(stayTime, entity?.name ?: "")
            AnalyticsTracker.trackEvent("ViewGameCollectHotRank", "stay_length", stayTime.toString())
        }
    }

    override fun onNightModeChanged() {
        super.onNightModeChanged()
        // Returns before any view is inflated; both checks are needed because only one binding
        // ever becomes initialised.
        if (!this::mBinding.isInitialized && !this::mAlternativeBinding.isInitialized) return
        if (!useAlternativeLayout) {
            updateStatusBar()
            updateToolbarStyle(scrimShown)
        }
        val tabLayout = if (useAlternativeLayout) mAlternativeBinding.d else mBinding.i
        (0 until tabLayout.tabCount).forEach {
            tabLayout.getTabAt(it)?.apply {
                updateTabStyle(this, isSelected)
            }
        }
    }

    companion object {
        /**
         * Title of the placeholder entry inserted at index 0.
         */
        const val PLAYER_CREATION_TITLE = "#玩家创作榜"
    }
}
