/*
 * Builds a bottom tab bar of equally weighted tab views in a LinearLayout and keeps it in step
 * with a ViewPager2 whose swiping is turned off. onCreate finds the pager and the container, then
 * installs the adapter and a page callback. addTabs must then be given the tab list so that one
 * checkable view is inflated per tab. A tab click turns the clicked child's index into
 * setCurrentItem, the pager's onPageSelected calls onTabChanged, and selectTab moves the checked
 * state from selectedIndex to the new index, so tabViews must stay in the same order as the
 * container's children.
 */
package app.wrapper

import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Checkable
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.fragment.tabs.ToolbarHostFragment
import app.tracking.dpToPxFloat
import com.gh.gamecenter.R
import com.gh.gamecenter.common.utils.ImageUtils
import com.gh.gamecenter.databinding.PieceBottomTabBinding
import com.gh.gamecenter.entity.BottomTab
import gamehelper.AnalyticsHelper

/**
 * T is the binding type held in tabViews; the default createTabView stores PieceBottomTabBinding
 * instances there as T.
 */
abstract class BaseBottomTabFragment<T : ViewBinding>: ToolbarHostFragment() {

    var viewPager: ViewPager2? = null
    var tabContainer: LinearLayout? = null
    /**
     * Index of the tab shown as checked; createTabView reads it for the initial state and, in this
     * class, only selectTab changes it.
     */
    var selectedIndex = 0
    /**
     * Holds one binding per tab in the same order as the container's children, so an index from
     * indexOfChild or from the pager addresses the same tab here.
     */
    val tabViews = ArrayList<T>()

    /**
     * 提供 ViewPager 使用的 Adapter
     */
    abstract override fun createAdapter(): FragmentStateAdapter

    /**
     * Passed to setCurrentItem on tab clicks; false jumps straight to the page without the scroll
     * animation.
     */
    open val isSmoothScroll = false

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // The lookups read contentView after super.onCreate, and setupViewPager uses the pager
        // found here, so these steps must run in this order.
        viewPager = findViewPager()
        tabContainer = findTabContainer()
        setupViewPager()
    }

    /**
     * If the id is absent, findViewById returns null, and setupViewPager then does nothing.
     */
    open fun findViewPager(): ViewPager2? = contentView.findViewById(R.id.viewPager)

    /**
     * If this returns null, addTabs returns early and no tabs are built.
     */
    open fun findTabContainer(): LinearLayout? = contentView.findViewById(R.id.bottomTabContainer)

    fun addTabs(bottomTabList: List<BottomTab>) {
        // Clearing first keeps tabViews aligned with the freshly added children; with no container
        // it stays empty and selectTab ignores every index.
        tabViews.clear()

        val container = tabContainer ?: return
        container.visibility = View.VISIBLE
        container.removeAllViews()

        for ((i, tab) in bottomTabList.withIndex()) {
            val tabView = createTabView(i, tab)
            // A width of 0 with weight 1 splits the row equally, so four tabs each take a quarter
            // of it.
            val layoutParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT)
                .apply {
                    weight = 1f
                    setMargins(0, 2f.dpToPxFloat(), 0, 0)
                }
            container.addView(tabView, layoutParams)
        }
    }

    open fun createTabView(i: Int, tab: BottomTab): View {
        val binding = PieceBottomTabBinding.bind(LayoutInflater.from(requireContext()).inflate(R.layout.piece_bottom_tab, null))

        binding.tabText.text = tab.name

        val checked = i == selectedIndex
        // A Lottie animation is used only when jsCode is non-empty; it is shown at its end frame
        // on the checked tab and hidden on the others.
        val hasLottieSource = !TextUtils.isEmpty(tab.jsCode)
        if (hasLottieSource) {
            binding.tabAnimation.setFailureListener {
                AnalyticsHelper.INSTANCE.logEvent(LOTTIE_LOAD_FAILED_EVENT,
                        BOTTOM_TAB_ID_KEY, tab.id,
                        BOTTOM_TAB_NAME_KEY, tab.name)
            }
            // The id plus the name serves as the animation's cache key.
            binding.tabAnimation.setAnimationFromJson(tab.jsCode, tab.id + tab.name)
            binding.tabAnimation.progress = if (checked) 1f else 0f
            binding.tabAnimation.isVisible = checked
        }

        // A local selector resource wins; otherwise a checked tab without animation loads
        // iconSelect, and every other tab loads iconUnselect, which stays hidden when the
        // animation shows.
        if (tab.iconSelector != 0) {
            binding.tabIcon.setImageResource(tab.iconSelector)
        } else {
            val iconUri = if (checked && !hasLottieSource)
                Uri.parse(tab.iconSelect)
            else
                Uri.parse(tab.iconUnselect)
            ImageUtils.getImageClient()
                .load(iconUri)
                .placeholder(R.drawable.occupy) // 加载未完成时的占位符
                .into(binding.tabIcon)
        }

        // The static icon is visible exactly when the animation view is not.
        binding.tabIcon.isVisible = !binding.tabAnimation.isVisible

        binding.root.isChecked = checked
        // Appended in creation order, which matches the addView order in addTabs.
        tabViews.add(binding as T)

        // Clicks reach onViewClick through this fragment acting as the listener.
        binding.root.setOnClickListener(this)
        return binding.root
    }

    fun setupViewPager() {
        viewPager?.apply {
            // With swiping disabled, pages change only through setCurrentItem.
            isUserInputEnabled = false

            setPageTransformer { page, _ ->
                page.run {
                    translationX = 0f
                    alpha = 1f
                }
            }

            adapter = createAdapter()

            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {

                override fun onPageScrollStateChanged(i: Int) {
                    super.onPageScrollStateChanged(i)
                }

                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                    super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                    this@BaseBottomTabFragment.onPageScrolled(position, positionOffset, positionOffsetPixels)
                }

                override fun onPageSelected(i: Int) {
                    super.onPageSelected(i)
                    // The check state is updated before the subclass hook runs.
                    onTabChanged(i)
                    this@BaseBottomTabFragment.onPageSelected(i)
                }
            })
        }
    }

    open fun onPageSelected(i: Int) {

    }

    open fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

    }

    open fun onTabChanged(i: Int) {
        selectTab(i)
    }

    /**
     * When 0 is selected and 2 is clicked, tab 2 is checked, tab 0 is unchecked and selectedIndex
     * becomes 2; an index out of range leaves everything unchanged.
     */
    open fun selectTab(i: Int) {
        if (i < tabViews.size && selectedIndex < tabViews.size) {
            // 选中当前 Tab
            (tabViews[i].root as? Checkable)?.isChecked = true
            // 取消选中前一个 Tab
            if (i != selectedIndex) (tabViews[selectedIndex].root as? Checkable)?.isChecked = false

            selectedIndex = i
        }
    }

    override fun onViewClick(view: View?): Boolean {
        // indexOfChild gives -1 for views outside the container, and a null container also yields
        // -1, so those clicks fall through to super.
        val index = tabContainer?.indexOfChild(view) ?: -1
        return if (index != -1) {
            viewPager?.setCurrentItem(index, isSmoothScroll)
            true
        } else {
            super.onViewClick(view)
        }
    }

    /**
     * The event name and parameter keys are logged when a tab's Lottie JSON fails to load.
     */
    companion object {
        // 记录 lottie 加载失败
        const val LOTTIE_LOAD_FAILED_EVENT = "bottom_tab_lottie_load_failed"
        const val BOTTOM_TAB_ID_KEY = "bottom_tab_id"
        const val BOTTOM_TAB_NAME_KEY = "bottom_tab_name"
    }
}
