/*
 * A base fragment for bottom-tab screens pairs a ViewPager2 with a row of tab views. On creation
 * it finds the pager and tab container, turns off swiping, installs the subclass adapter and
 * forwards pager callbacks to overridable hooks. populateTabs builds one tab per BottomTab with
 * createTabView, which records each binding in tabViews. Tab i in tabViews, child i of the
 * container and pager page i are meant to line up, so tab clicks and page selection can each be
 * resolved by that shared index.
 */
package com.gh.gamecenter.wrapper

import analytics.EventLogger
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Checkable
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.gh.gamecenter.R
import com.gh.gamecenter.common.base.fragment.ToolbarFragment
import com.gh.gamecenter.common.utils.ImageUtils
import com.gh.gamecenter.common.utils.dpToPx
import com.gh.gamecenter.databinding.PieceBottomTabBinding
import com.gh.gamecenter.entity.BottomTab

abstract class BaseBottomTabFragment<T: ViewBinding>: ToolbarFragment() {

    var viewPager: ViewPager2? = null

    var tabContainer: LinearLayout? = null

    /**
     * Index in tabViews of the tab currently checked; it starts at 0.
     */
    var currentTabIndex = 0

    /**
     * Filled only by createTabView, in the same order the tabs are added to the container.
     */
    val tabViews = arrayListOf<T>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both lookups read rootView, so it must already be inflated when onCreate runs.
        viewPager = findViewPager()
        tabContainer = findTabContainer()
        setupViewPager()
    }

    abstract fun createAdapter(): FragmentStateAdapter

    open fun findViewPager(): ViewPager2? {
        return rootView.findViewById(R.id.viewPager)
    }

    open fun findTabContainer(): LinearLayout? {
        return rootView.findViewById(R.id.bottomTabContainer)
    }

    open fun shouldSmoothScroll(): Boolean {
        return false
    }

    fun setupViewPager() {
        viewPager?.apply {
            // With swiping off, the page changes only through setCurrentItem, such as from a tab
            // click.
            isUserInputEnabled = false
            // Resets translation and alpha on every scroll step, so pages stay in place and fully
            // opaque.
            setPageTransformer { page, _ ->
                page.apply {
                    translationX = 0f
                    alpha = 1f
                }
            }
            adapter = createAdapter()
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {

                override fun onPageScrollStateChanged(state: Int) {
                    super.onPageScrollStateChanged(state)
                    this@BaseBottomTabFragment.onPageScrollStateChanged(state)
                }

                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int,
                ) {
                    super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                    this@BaseBottomTabFragment.onPageScrolled(position, positionOffset, positionOffsetPixels)
                }

                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    this@BaseBottomTabFragment.onPageSelected(position)
                }
            })
        }
    }

    open fun onPageScrollStateChanged(state: Int) {

    }

    open fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

    }

    open fun onPageSelected(position: Int) {
        selectTab(position)
    }

    open fun selectTab(index: Int) {
        // Out-of-range indices are ignored; before any tabs exist, tabViews is empty and nothing
        // changes.
        if (index >= tabViews.size || currentTabIndex >= tabViews.size) {
            return
        }
        tabViews[index].root.apply {
            (this as? Checkable)?.isChecked = true
        }
        // When the same tab is selected again, it only stays checked.
        if (index != currentTabIndex) {
            tabViews[currentTabIndex].root.apply {
                (this as? Checkable)?.isChecked = false
            }
        }
        currentTabIndex = index
    }

    override fun handleClick(v: View?): Boolean {
        // Views that are not direct children of the container, or a missing container, give -1 and
        // fall through to super.
        val tabIndex = tabContainer?.indexOfChild(v) ?: -1

        if (tabIndex != -1) {
            // The page change then reaches onPageSelected, which updates the checked tab.
            viewPager?.setCurrentItem(tabIndex, shouldSmoothScroll())
            return true
        }
        return super.handleClick(v)
    }

    fun populateTabs(bottomTabList: List<BottomTab>) {
        // The list is cleared first, so indices restart at 0 and match the rebuilt children.
        tabViews.clear()
        tabContainer?.apply {
            visibility = View.VISIBLE
            removeAllViews()
            bottomTabList.forEachIndexed { index, bottomTab ->
                val tabView = createTabView(index, bottomTab)
                // A zero width with weight 1 splits the row equally among all tabs.
                val params = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT)
                params.weight = 1f
                params.setMargins(0, 2f.dpToPx(), 0, 0)
                addView(tabView, params)
            }
        }
    }

    open fun createTabView(index: Int, bottomTab: BottomTab): View {
        // Inflated without a parent; populateTabs supplies the layout params when adding it.
        val binding = PieceBottomTabBinding.bind(LayoutInflater.from(requireContext()).inflate(R.layout.piece_bottom_tab, null))

        binding.titleView.text = bottomTab.name

        //创建动画
        if (!bottomTab.lottie.isNullOrEmpty()) {
            // A failed animation load is logged with the tab's id and name.
            binding.lottieView.setFailureListener {
                EventLogger.logEvent(lottieLoadFailedEvent, bottomTabIdKey, bottomTab.id,
                    bottomTabNameKey, bottomTab.name)
            }
            // The id joined with the name is passed as the second argument.
            binding.lottieView.loadLottie(bottomTab.lottie, bottomTab.id + bottomTab.name)
        }
        // 图标
        if (bottomTab.iconResId != 0) {
            binding.iconView.setImageResource(bottomTab.iconResId)
        } else {
            val iconUrl = if (bottomTab.selected) bottomTab.selectedIcon else bottomTab.defaultIcon
            ImageUtils.with()
                .load(Uri.parse(iconUrl))
                .placeholder(2131232601)
                .into(binding.iconView)
        }

        // 保存 checked 状态
        binding.root.isChecked = bottomTab.selected

        // The cast is unchecked, so T must match PieceBottomTabBinding unless a subclass overrides
        // this method.
        @Suppress("UNCHECKED_CAST")
        tabViews.add(binding as T)

        binding.root.setOnClickListener(this)

        return binding.root
    }

    /**
     * Key and event names used when logging a failed animation load.
     */
    companion object {
        const val bottomTabIdKey = "bottom_tab_id"
        const val bottomTabNameKey = "bottom_tab_name"
        const val lottieLoadFailedEvent = "bottom_tab_lottie_load_failed"
    }
}
