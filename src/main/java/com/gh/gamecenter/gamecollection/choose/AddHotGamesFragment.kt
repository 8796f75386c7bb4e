/*
 * Shows hot-game subjects as a row of tabs over a ViewPager2, with one HotGameListFragment page
 * per subject. The view model's hot-games LiveData drives everything: a non-null list replaces
 * subjectList, rebuilds the pager adapter and then re-attaches the tab mediator, while null shows
 * the no-connection view. That view's refresh button hides it and asks the view model to load
 * again. Because every emission rebuilds the adapter, mediator and tab listener, each setup step
 * first drops the previous instance.
 */
package com.gh.gamecenter.gamecollection.choose

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.gh.gamecenter.R
import com.gh.gamecenter.common.base.fragment.BaseFragment
import com.gh.gamecenter.common.utils.dpToPx
import com.gh.gamecenter.common.utils.getColorByIdWithContext
import com.gh.gamecenter.common.utils.getDrawableByIdWithContext
import com.gh.gamecenter.common.utils.getListItemSafely
import com.gh.gamecenter.databinding.FragmentHotGamesBinding
import com.gh.gamecenter.entity.SubjectData
import com.gh.gamecenter.entity.SubjectEntity
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import androidx.lifecycle.ViewModelProviders

class AddHotGamesFragment : BaseFragment<Any>() {

    /**
     * Inflated lazily with no parent; createCustomView hands its root to the base class, so the
     * layout id returned by getLayoutId2 goes unused here.
     */
    private val binding: FragmentHotGamesBinding by lazy {
        FragmentHotGamesBinding.inflate(layoutInflater, null, false)
    }

    private val viewModel: AddHotGamesViewModel by lazy {
        ViewModelProviders.of(this, null)[AddHotGamesViewModel::class.java]
    }

    var pagerAdapter: FragmentStateAdapter? = null

    /**
     * Shared by the pager adapter and the tab binder, so both read the same order; it is cleared
     * and refilled on each non-null emission.
     */
    private val subjectList = ArrayList<SubjectEntity>()
    private var tabMediator: TabLayoutMediator? = null
    private var tabSelectedListener: TabLayout.OnTabSelectedListener? = null

    override fun getLayoutId2(): Int {
        return 0
    }

    override fun createCustomView(): View {
        return binding.root
    }

    /**
     * The mediator calls this once per page on attach; the selected look is set from the pager's
     * current item because no selection event fires for tabs that already exist.
     */
    private fun bindTabView(tabLayout: TabLayout, viewPager: ViewPager2, tab: TabLayout.Tab, position: Int) {
        val subjectEntity = subjectList.getListItemSafely(position)
        val tabLayoutInflater = LayoutInflater.from(tabLayout.context)
        val tabCustomView = tabLayoutInflater.inflate(R.layout.game_collection_hot_list_tab_item, null)
        tabCustomView.findViewById<TextView>(R.id.tab_title)?.text = subjectEntity?.name
        tab.customView = tabCustomView
        updateTabState(tab, position == viewPager.currentItem)
    }

    private fun setupTabLayout() {
        val tabLayout = binding.tabLayout
        val viewPager = binding.viewPager
        // Detaching the old mediator stops two mediators from driving the same TabLayout after a
        // second emission.
        tabMediator?.detach()
        tabMediator = TabLayoutMediator(tabLayout, viewPager) { tab, position ->
            bindTabView(tabLayout, viewPager, tab, position)
        }.apply { attach() }
        // The TabLayout's first child is its strip of tab views; this gives the first tab a 16dp
        // start margin and the last an 8dp end margin. Index size - 1 relies on attach having just
        // created one tab per subject; with one subject both margins land on the same view.
        if (subjectList.isNotEmpty()) {
            // scroll start padding
            (tabLayout.getChildAt(0) as ViewGroup).getChildAt(0).apply {
                val params = layoutParams as LinearLayout.LayoutParams
                params.leftMargin = dpToPx(16F)
                layoutParams = params
            }
            // scroll end padding
            (tabLayout.getChildAt(0) as ViewGroup).getChildAt(subjectList.size - 1).apply {
                val params = layoutParams as LinearLayout.LayoutParams
                params.rightMargin = dpToPx(8F)
                layoutParams = params
            }
        }
        // Removing the old listener keeps exactly one listener after repeated emissions, so tab
        // looks are not updated twice.
        tabSelectedListener?.let { tabLayout.removeOnTabSelectedListener(it) }
        tabSelectedListener = object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                updateTabState(tab, true)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                updateTabState(tab, false)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
                updateTabState(tab, true)
            }
        }.also { tabLayout.addOnTabSelectedListener(it) }
    }

    private fun setupViewPager() {
        // Each page gets SubjectData built from its subject's id and name; getOrNull guards a
        // stale position, falling back to empty strings.
        pagerAdapter = object : FragmentStateAdapter(this) {
            override fun createFragment(position: Int): Fragment {
                val subject = subjectList.getOrNull(position)
                val gameListFragment = HotGameListFragment().with(
                    bundleOf(
                        "subjectData" to SubjectData(
                            subject?.id ?: "",
                            subject?.name ?: "",
                            false
                        )
                    )
                )
                return gameListFragment
            }

            override fun getItemCount(): Int {
                return subjectList.size
            }
        }
        binding.viewPager.apply {
            adapter = pagerAdapter
            // Keeps up to three pages on each side of the current one created, so nearby lists
            // survive swiping back.
            offscreenPageLimit = 3
        }
    }

    /**
     * Despite its name, colorId holds a drawable id: the selected background with white text, or
     * the unselected background with primary text.
     */
    private fun updateTabState(tab: TabLayout.Tab, isSelected: Boolean) {
        val colorId = if (isSelected) {
            R.drawable.bg_game_collection_hot_list_tab_selected
        } else {
            R.drawable.bg_game_collection_hot_list_tab_unselected
        }
        tab.customView?.background = getDrawableByIdWithContext(colorId, requireContext())
        tab.customView?.findViewById<TextView>(R.id.tab_title)?.setTextColor(
            getColorByIdWithContext(
                if (isSelected) R.color.text_FFFFFF else R.color.text_primary, requireContext()
            )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.container.setBackgroundColor(getColorByIdWithContext(R.color.ui_surface, requireContext()))
        binding.reuseNoConnection.btnRefresh.setOnClickListener {
            binding.reuseNoConnection.root.isVisible = false
            viewModel.loadHotGames()
        }
        viewModel.getHotGames().observe(viewLifecycleOwner) {
            if (it != null) {
                subjectList.clear()
                subjectList.addAll(it)
                // The adapter must be set before setupTabLayout, since the mediator reads the
                // pager's item count when it attaches.
                setupViewPager()
                setupTabLayout()
            } else {
                binding.reuseNoConnection.root.isVisible = true
            }
        }
    }

}
