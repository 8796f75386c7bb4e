/*
 * Shows a row of subject tabs above a ViewPager2, with one HotGameListFragment page per subject.
 * Subjects come from SubjectViewModel.subjectList. Each non-null emission replaces the local
 * subjects list, builds a new pager adapter, and then re-creates the TabLayoutMediator and the tab
 * selection listener. A null emission shows the no-connection view, whose refresh button hides it
 * and reloads. The adapter is set before the mediator is attached because attach builds the tabs
 * from the pager's adapter.
 */
package app.gamecollection.choose

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.core.os.bundleOf
import app.fragment.tabs.BaseListFragment
import app.tracking.dpToPxFloat
import app.tracking.getColorWithContext
import app.tracking.getDrawableWithContext
import com.gh.gamecenter.common.utils.safelyGet
import com.gh.gamecenter.R
import com.gh.gamecenter.databinding.FragmentHotGamesBinding
import com.gh.gamecenter.entity.SubjectData
import com.gh.gamecenter.entity.SubjectEntity
import com.gh.gamecenter.gamecollection.choose.HotGameListFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class AddHotGamesFragment : BaseListFragment<Any>() {

    /**
     * Inflated lazily with no parent, and its root is handed back from createContentView, so the
     * screen's content comes from this binding rather than from a layout id.
     */
    private val binding by lazy {
        FragmentHotGamesBinding.inflate(layoutInflater, null, false)
    }

    override fun getLayoutRes(): Int {
        return 0
    }

    override fun createContentView(): View {
        return binding.root
    }

    private val viewModel by lazy {
        ViewModelProviders.of(this, null).get(SubjectViewModel::class.java)
    }

    /**
     * Shared by the pager adapter and the tab configuration, which both read it by position. It is
     * cleared and refilled in place, so both always see the latest emission.
     */
    private val subjects = ArrayList<SubjectEntity>()
    /**
     * The adapter, mediator and listener are kept in fields so that a later emission can detach or
     * remove the previous ones instead of stacking duplicates.
     */
    private var pagerAdapter: FragmentStateAdapter? = null
    private var tabMediator: TabLayoutMediator? = null
    private var tabSelectedListener: TabLayout.OnTabSelectedListener? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.tabContainer.setBackgroundColor(getColorWithContext(R.color.ui_surface, requireContext()))

        binding.reuseNoConnection.btnRefresh.setOnClickListener {
            binding.reuseNoConnection.root.visibility = View.GONE
            viewModel.loadSubjects()
        }

        viewModel.subjectList.observe(viewLifecycleOwner) {
            if (it != null) {
                subjects.clear()
                subjects.addAll(it)

                setupViewPager()
                setupTabLayout()
            } else {
                binding.reuseNoConnection.root.visibility = View.VISIBLE
            }
        }
    }

    private fun setupTabLayout() {
        val tabLayout = binding.tabLayout
        val viewPager2 = binding.viewPager
        // Detaching the old mediator first stops two mediators from driving the same TabLayout
        // after a reload.
        tabMediator?.detach()
        tabMediator = TabLayoutMediator(tabLayout, viewPager2) { tab, position ->
            val data = subjects.safelyGet(position)
            val view = LayoutInflater.from(tabLayout.context)
                .inflate(R.layout.game_collection_hot_list_tab_item, null)

            view.findViewById<TextView>(R.id.tab_title)?.text = data?.name


            tab.customView = view

            // The selection listener is registered only after attach, so the tab that is already
            // current would get no selected style without this initial call.
            updateTabStyle(tab, position == viewPager2.currentItem)
        }.apply { attach() }

        // 设置第一个和最后一个标签的边距
        if (subjects.isNotEmpty()) {
            val firstTab = tabLayout.getChildAt(0) as ViewGroup
            val firstTabView = firstTab.getChildAt(0)
            val firstTabParams = firstTabView.layoutParams as LinearLayout.LayoutParams
            firstTabParams.leftMargin = 16f.dpToPxFloat().toInt()
            firstTabView.layoutParams = firstTabParams

            val lastTab = tabLayout.getChildAt(0) as ViewGroup
            val lastTabView = lastTab.getChildAt(subjects.size - 1)
            val lastTabParams = lastTabView.layoutParams as LinearLayout.LayoutParams
            lastTabParams.rightMargin = 8f.dpToPxFloat().toInt()
            lastTabView.layoutParams = lastTabParams
        }

        // 添加tab选择监听器
        tabSelectedListener?.let { tabLayout.removeOnTabSelectedListener(it) }
        tabSelectedListener = object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                updateTabStyle(tab, true)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                updateTabStyle(tab, false)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
                updateTabStyle(tab, true)
            }
        }.also { tabLayout.addOnTabSelectedListener(it) }
    }

    /**
     * Only the custom view is restyled. The selected drawable and theme text colour swap with the
     * unselected drawable and tertiary text colour.
     */
    private fun updateTabStyle(tab: TabLayout.Tab, isSelected: Boolean) {
        tab.customView?.let { view ->
            view.background = getDrawableWithContext(
                if (isSelected) R.drawable.bg_game_collection_hot_list_tab_selected
                else R.drawable.bg_game_collection_hot_list_tab_unselected,
                requireContext()
            )
        }

        tab.customView?.findViewById<TextView>(R.id.tab_title)?.setTextColor(
            getColorWithContext(
                if (isSelected) R.color.text_theme else R.color.text_tertiary,
                requireContext()
            )
        )
    }

    private fun setupViewPager() {
        // A fresh adapter is built on each emission. getItemCount reads subjects live, so the page
        // count tracks the refilled list.
        pagerAdapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = subjects.size

            override fun createFragment(position: Int): Fragment {
                val subjectEntity = subjects.getOrNull(position)
                // A missing entity produces empty id and name strings, and every page is created
                // with isOrder set to false.
                val subjectData = SubjectData(subjectId = subjectEntity?.id ?: "", subjectName = subjectEntity?.name ?: "", isOrder = false)
                
                return HotGameListFragment().withArguments(bundleOf("subject_data" to subjectData))
            }
        }

        binding.viewPager.adapter = pagerAdapter
        // Keeps up to three pages on each side of the current one alive.
        binding.viewPager.offscreenPageLimit = 3
    }
}
