/*
 * Hosts a paged "hot list" screen of game collections: a fixed player-creation page followed by
 * one page per collection that the view model loads. onCreate picks one of two layouts,
 * onViewInflated binds the matching binding, onLazyLoad wires the toolbar and scroll behaviour,
 * and onFirstVisible creates the view model whose list output rebuilds the pager and tabs or shows
 * the no-connection view. Everything after onCreate branches on useAlternativeLayout, so only one
 * binding is ever initialized and reading the other throws. The scrimShown flag, updated from the
 * collapsing toolbar, drives both the status bar and the toolbar styling.
 */
package gamecollection.hotlist

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.view.updateLayoutParams
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.gh.gamecenter.R
import com.gh.gamecenter.gamecollection.hotlist.GameCollectionHotListWrapperViewModel
import com.gh.gamecenter.databinding.FragmentGameCollectionHotListWrapperAlBinding
import com.gh.gamecenter.databinding.FragmentGameCollectionHotListWrapperBinding
import com.gh.gamecenter.entity.GameCollectionListEntity
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

import androidx.core.os.bundleOf

import app.tracking.SensorsBridge
import app.tracking.dpToPxFloat
import app.tracking.getColorWithContext
import app.tracking.getDrawableWithContext
import app.tracking.getOrNull

import app.analytics.EventLogUtils

import app.utils.DensityUtils

import app.fragment.tabs.LazyFragment

import androidx.core.view.WindowInsetsCompat
import androidx.core.view.ViewCompat

import json.JsonBuilder

import kotlin.math.abs

class GameCollectionHotListWrapperFragment : LazyFragment() {

    companion object {
        private const val PLAYER_CREATION_TAB_TITLE = "#玩家创作榜"
    }

    private lateinit var binding: FragmentGameCollectionHotListWrapperBinding

    private lateinit var alternativeBinding: FragmentGameCollectionHotListWrapperAlBinding

    private lateinit var viewModel: GameCollectionHotListWrapperViewModel

    /**
     * Rebuilt by setupViewPager on each non-null list emission and attached to whichever pager the
     * active layout has.
     */
    private var pagerAdapter: FragmentStateAdapter? = null

    /**
     * Page and tab model, where index 0 is always the synthetic player-creation entry and index i
     * ≥ 1 is the (i−1)th collection from the view model; empty until the first non-null emission.
     */
    private val collectionList = mutableListOf<GameCollectionListEntity>()

    /**
     * True once the collapsing toolbar reports its scrim as shown; only the setScrimShownAction
     * callback changes it, so its initial false means the expanded, transparent style.
     */
    private var scrimShown = false

    /**
     * Fixed in onCreate and never changed afterwards, so the layout id, the bound binding and
     * every later branch agree.
     */
    private var useAlternativeLayout = false

    override fun getRealLayoutId2(): Int {
        return if (useAlternativeLayout) {
            R.layout.fragment_game_collection_hot_list_wrapper_al
        } else {
            R.layout.fragment_game_collection_hot_list_wrapper
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        useAlternativeLayout = isFromTabWrapper
    }

    /**
     * Both branches need the binding set in onViewInflated, and the refresh listeners need
     * viewModel, which is only assigned in onFirstVisible.
     */
    override fun onLazyLoad() {
        super.onLazyLoad()

        if (useAlternativeLayout) {
            alternativeBinding.tabContainer.setBackgroundColor(getColorWithContext(R.color.ui_surface, requireContext()))
            alternativeBinding.reuseNoConnection.btnRefresh.setOnClickListener {
                alternativeBinding.reuseNoConnection.root.visibility = View.GONE
                viewModel.loadHotList()
            }
        } else {
            // Applies the expanded style once up front; later changes come only from the scrim
            // callback.
            updateStatusBarStyle()
            updateToolbarStyle(scrimShown)

            // 填充状态栏高度
            val screenWidthAndHeight = DensityUtils.getStatusBarHeight(requireContext().resources)
            // When the callback runs, the toolbar's top margin is set to the system bar inset;
            // returning CONSUMED stops the insets from reaching the app bar's children.
            if (!isFromTabWrapper) {
                ViewCompat.setOnApplyWindowInsetsListener(binding.appBar) { _, windowInsetsCompat ->
                    (binding.toolbar.layoutParams as ViewGroup.MarginLayoutParams).topMargin =
                        windowInsetsCompat.getInsets(WindowInsetsCompat.Type.systemBars()).top
                    WindowInsetsCompat.CONSUMED
                }
            }
            // This sets the margin directly from the measured status bar height instead of waiting
            // for insets.
            if (isFromMainWrapper) {
                (binding.toolbar.layoutParams as ViewGroup.MarginLayoutParams).topMargin = screenWidthAndHeight
            }

            // 收起后的高度 = 状态栏高度 + 工具栏高度（66dp）
            val collapsedHeight = screenWidthAndHeight + 66F.dpToPxFloat()

            if (isFromMainWrapper) {
                binding.toolbar.navigationIcon = null
            } else {
                binding.toolbar.setNavigationIcon(R.drawable.ic_bar_back_light)
            }
            binding.toolbar.setNavigationOnClickListener {
                requireActivity().finish()
            }

            binding.collapsingToolbar.setScrimVisibleHeightTrigger(collapsedHeight.toInt())
            // The callback can fire repeatedly with the same value, so the comparison restyles
            // only on an actual change.
            binding.collapsingToolbar.setScrimShownAction { shown ->
                if (scrimShown != shown) {
                    scrimShown = shown
                    updateStatusBarStyle()
                    updateToolbarStyle(shown)
                }
            }

            binding.appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
                val absOffset = abs(verticalOffset)
                when (val fragment = childFragmentManager.findFragmentByTag("f${binding.viewPager.currentItem}")) {
                    is GameCollectionPlayerCreationFragment -> fragment.setRefreshEnabled(absOffset <= 2)
                    is GameCollectionHotListFragment -> fragment.setRefreshEnabled(absOffset <= 2)
                }
            })

            // Hides the placeholder and reloads; the observer in onFirstVisible either rebuilds
            // the pages or shows the placeholder again on null.
            binding.reuseNoConnection.btnRefresh.setOnClickListener {
                binding.reuseNoConnection.root.visibility = View.GONE
                viewModel.loadHotList()
            }
        }
    }

    override fun onViewInflated(inflatedView: View) {
        super.onViewInflated(inflatedView)

        if (useAlternativeLayout) {
            alternativeBinding = FragmentGameCollectionHotListWrapperAlBinding.bind(inflatedView)
        } else {
            binding = FragmentGameCollectionHotListWrapperBinding.bind(inflatedView)
        }
    }

    override fun onNightModeChanged() {
        super.onNightModeChanged()

        // Night mode can change before the view is inflated; with neither binding ready there is
        // nothing to restyle.
        if (!::binding.isInitialized && !::alternativeBinding.isInitialized) {
            return
        }

        if (!useAlternativeLayout) {
            updateStatusBarStyle()
            updateToolbarStyle(scrimShown)
        }

        val tabLayout = if (useAlternativeLayout) {
            alternativeBinding.tabLayout
        } else {
            binding.tabLayout
        }

        // Tab colours and backgrounds are resolved when applied, so each existing tab is restyled
        // with its current selection.
        for (i in 0 until tabLayout.tabCount) {
            tabLayout.getTabAt(i)?.let { tab -> applyTabStyle(tab, tab.isSelected) }
        }
    }

    /**
     * Uses only the default binding, so callers must be on the non-alternative layout. The shown
     * state (collapsed) uses the dark back icon, a visible title and surface-coloured backgrounds;
     * the expanded state uses the light icon, hides the title and clears the tab strip background.
     */
    private fun updateToolbarStyle(show: Boolean) {
        if (show) {
            if (!isFromMainWrapper) {
                binding.toolbar.setNavigationIcon(R.drawable.ic_bar_back)
            }
            binding.titleTv.alpha = 1F
            binding.titleTv.visibility = View.VISIBLE
            binding.titleTv.setTextColor(getColorWithContext(R.color.text_black, requireContext()))
            binding.collapsingToolbar.setContentScrimColor(getColorWithContext(R.color.ui_surface, requireContext()))
            binding.tabContainer.setBackgroundColor(getColorWithContext(R.color.ui_surface, requireContext()))
        } else {
            if (!isFromMainWrapper) {
                binding.toolbar.setNavigationIcon(R.drawable.ic_bar_back_light)
            }
            binding.titleTv.visibility = View.GONE
            binding.collapsingToolbar.setContentScrimColor(getColorWithContext(R.color.ui_background, requireContext()))
            binding.tabContainer.background = null
        }
    }

    override fun onFirstVisible() {
        super.onFirstVisible()
        // Created here rather than in onCreate, so the refresh buttons work only after the page
        // has first become visible.
        viewModel = ViewModelProviders.of(this, null).get(GameCollectionHotListWrapperViewModel::class.java)

        viewModel.getCollectionListLiveData().observe(this) {
            // A non-null emission replaces the whole model: the list is cleared, the
            // player-creation entry is put back at index 0, and pager and tabs are rebuilt. A null
            // emission only reveals the no-connection view and keeps any pages already shown.
            if (it != null) {
                collectionList.clear()
                collectionList.add(GameCollectionListEntity("", PLAYER_CREATION_TAB_TITLE, "", -1))
                collectionList.addAll(it)
                setupViewPager()
                setupTabs()
            } else {
                // 显示无网路占位图
                if (useAlternativeLayout) {
                    alternativeBinding.reuseNoConnection.root.visibility = View.VISIBLE
                } else {
                    binding.reuseNoConnection.root.visibility = View.VISIBLE
                }
            }
        }

        EventLogUtils.logHotRankEnter(entrance)
        SensorsBridge.trackEventArgs("GameCollectHotRankEnter")
    }

    override fun onInvisible() {
        super.onInvisible()
        // Integer division truncates to whole seconds, so a 2999 ms stay gives 2 and is skipped
        // below.
        val time = (System.currentTimeMillis() - lastResumeTime) / 1000

        // 页面停留时间小于3秒不统计
        if (collectionList.isEmpty() || time < 3) {
            return
        }

        val position = if (useAlternativeLayout) {
            alternativeBinding.viewPager.currentItem
        } else {
            binding.viewPager.currentItem
        }

        // getOrNull keeps an out-of-range page from throwing; the name then falls back to an empty
        // string.
        val top = collectionList.getOrNull(position)
        EventLogUtils.logHotRankExit(time, top?.name ?: "")
        SensorsBridge.trackEventArgs("ViewGameCollectHotRank", "stay_length", time.toString())
    }

    override fun onVisible() {
        super.onVisible()

        updateStatusBarStyle()
    }

    private fun setupViewPager() {
        // Each page gets its own ArrayList copy of this list, so pages do not share one list
        // instance.
        val exposureSourceList = arguments?.getParcelableArrayList<Parcelable>("exposure_source_list") ?: arrayListOf()
        pagerAdapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int {
                return collectionList.size
            }

            override fun createFragment(i: Int): Fragment {
                val top = collectionList.getOrNull(i)
                // Page 0 gets no collection entity or position; every later page i gets
                // collectionList[i] and i.
                return if (i == 0) {
                    GameCollectionPlayerCreationFragment().withArguments(
                        bundleOf(
                            "entrance" to entrance,
                            "path" to "游戏单热榜",
                            "exposure_source_list" to ArrayList(exposureSourceList)
                        )
                    )
                } else {
                    GameCollectionHotListFragment().withArguments(
                        bundleOf(
                            GameCollectionListEntity::class.java.simpleName to top,
                            "position" to i,
                            "entrance" to entrance,
                            "path" to "游戏单热榜",
                            "exposure_source_list" to ArrayList(exposureSourceList),
                        )
                    )
                }
            }
        }

        if (useAlternativeLayout) {
            alternativeBinding.viewPager.adapter = pagerAdapter
            // Swiping is disabled, so pages change only through tab selection. Up to three pages
            // on each side stay alive, which also keeps the pages found by tag in the offset
            // listener around.
            alternativeBinding.viewPager.isUserInputEnabled = false
            alternativeBinding.viewPager.offscreenPageLimit = 3
        } else {
            binding.viewPager.adapter = pagerAdapter
            binding.viewPager.isUserInputEnabled = false
            binding.viewPager.offscreenPageLimit = 3
        }
    }

    private fun setupTabs() {
        val tabLayout = if (useAlternativeLayout) {
            alternativeBinding.tabLayout
        } else {
            binding.tabLayout
        }

        val viewPager = if (useAlternativeLayout) {
            alternativeBinding.viewPager
        } else {
            binding.viewPager
        }

        // The mediator creates one tab per adapter item, giving each a custom view titled from
        // collectionList at the same index, and styles it by comparing with the pager's current
        // item.
        TabLayoutMediator(tabLayout, viewPager) { tab, index ->
            val top = collectionList.getOrNull(index)
            val view = LayoutInflater.from(tabLayout.context).inflate(
                R.layout.game_collection_hot_list_tab_item,
                null
            )
            view.findViewById<TextView>(R.id.tab_title)?.text = top?.name

            tab.customView = view

            applyTabStyle(tab, index == viewPager.currentItem)
        }.attach()

        // 设置第一个 Tab 的左侧边距
        (tabLayout.getChildAt(0) as ViewGroup).getChildAt(0).updateLayoutParams<LinearLayout.LayoutParams> {
            leftMargin = 16F.dpToPxFloat()
        }

        // 设置最后一个 Tab 的右侧边距
        (tabLayout.getChildAt(0) as ViewGroup).getChildAt(collectionList.size - 1).updateLayoutParams<LinearLayout.LayoutParams> {
            rightMargin = 8F.dpToPxFloat()
        }

        // The mediator already switches pages on selection; this listener only restyles tabs and
        // reports the selected collection's name, id and position.
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab) {
                applyTabStyle(tab, true)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                applyTabStyle(tab, false)
            }

            override fun onTabSelected(tab: TabLayout.Tab) {
                applyTabStyle(tab, true)

                val top = collectionList.getOrNull(tab.position)
                EventLogUtils.logGameHotRankTabClick(top?.name ?: "", top?.id ?: "", top?.name ?: "")

                SensorsBridge.trackJsonEvent("GameCollectHotRankTabSelect", JsonBuilder.json {
                    put("position", tab.position)
                    put("tab_content", top?.name)
                    put("game_list_collection_name", top?.name)
                    put("game_list_collection_id", top?.id)
                })
            }
        })
    }

    /**
     * Tabs created before the mediator finishes, or without a custom view, are skipped by the safe
     * calls.
     */
    private fun applyTabStyle(tab: TabLayout.Tab, selected: Boolean) {
        tab.customView?.background = if (selected) {
            getDrawableWithContext(R.drawable.bg_game_collection_hot_list_tab_selected, requireContext())
        } else {
            getDrawableWithContext(R.drawable.bg_game_collection_hot_list_tab_unselected, requireContext())
        }

        tab.customView?.findViewById<TextView>(R.id.tab_title)?.setTextColor(
            if (selected) {
                getColorWithContext(R.color.text_theme, requireContext())
            } else {
                getColorWithContext(R.color.text_tertiary, requireContext())
            }
        )
    }

    /**
     * In the tab-wrapper layout this fragment leaves the status bar alone. Otherwise, only while
     * visible, it makes the bar transparent and uses dark icons only when the collapsed surface
     * scrim shows in day mode.
     */
    private fun updateStatusBarStyle() {
        if (isFromTabWrapper) {
            return
        }

        if (isUserVisibleFlag()) {
            DensityUtils.transparentStatusBar(requireActivity())
            DensityUtils.setLightStatusBar(requireActivity(), !isNightMode && scrimShown)
        }
    }
}
