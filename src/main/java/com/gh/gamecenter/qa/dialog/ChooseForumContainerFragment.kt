/*
 * Shows one tab of forum choices (followed, hot or search results) as a list backed by
 * ForumSearchViewModel. The tab type arrives as a bundle string from newInstance and is read on
 * first visibility. It then decides whether loading starts on create, which tab title goes into
 * tracking, and how the adapter behaves. Keywords come from a SearchLocationViewModel shared with
 * the parent fragment and pass through updateSearch. Tapping a forum either hands it back to
 * ChooseForumActivity or opens its detail page.
 */
package com.gh.gamecenter.qa.dialog

import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import app.analytics.EventLogUtils
import app.analytics.GameBbsTracker
import app.crash.GlobalActivityState
import app.paging.BaseListAdapter
import app.tracking.SensorsBridge
import com.gh.gamecenter.R
import com.gh.gamecenter.SearchActivity
import com.gh.gamecenter.SearchType
import com.gh.gamecenter.common.baselist.ListFragment
import com.gh.gamecenter.entity.ForumEntity
import com.gh.gamecenter.forum.detail.ForumDetailActivity
import search2.SearchLocationViewModel
import app.utils.HtmlUtils

class ChooseForumContainerFragment : ListFragment<ForumEntity, ForumSearchViewModel>() {

    enum class ChooseForumType(val value: String) {
        ATTENTION("attention"),
        HOT("hot"),
        SEARCH("search")
    }

    companion object Factory {
        private const val KEY_CHOOSE_FORUM_TYPE = "choose_forum_type"

        fun newInstance(type: ChooseForumType): Fragment {
            return ChooseForumContainerFragment().apply {
                arguments = bundleOf(KEY_CHOOSE_FORUM_TYPE to type.value)
            }
        }
    }

    private var adapter: ChooseForumContainerAdapter? = null
    /**
     * Scoped to the parent fragment when there is one, so every tab under that parent observes the
     * same keyword stream; without a parent it belongs to this fragment alone.
     */
    private val forumViewModel by viewModels<SearchLocationViewModel>({ parentFragment ?: this })
    /**
     * Stays empty until onFirstVisible reads the argument; while empty it matches no enum value.
     */
    private var chooseType: String = ""
    private var searchKey = ""
    private var searchType: String = SearchType.DEFAULT.value
    private var tabTitle: String = ""
    private var autoLoad = true
    /**
     * One-shot flag, so an empty followed list redirects at most once even if later loads are
     * empty again.
     */
    private var needsAttentionRedirect = true

    /**
     * The search tab waits for a keyword instead of loading immediately.
     */
    override fun shouldLoadOnCreate(): Boolean {
        return chooseType != ChooseForumType.SEARCH.value
    }

    override fun onNightModeChanged() {
        super.onNightModeChanged()
        emptyLayout?.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.ui_surface))
    }

    override fun onChanged(list: List<ForumEntity>?) {
        super.onChanged(list)
        // A null list counts as empty here; the switch goes to tab index 1 of the hosting
        // activity.
        if (chooseType == ChooseForumType.ATTENTION.value && needsAttentionRedirect && list.isNullOrEmpty()) {
            (requireActivity() as ChooseForumActivity).selectTab(1)
            needsAttentionRedirect = false
        }
    }

    override fun onLazyLoad() {
        super.onLazyLoad()
        // autoLoad comes from the key_is_auto_load argument, defaulting to true when absent.
        if (autoLoad && chooseType == ChooseForumType.SEARCH.value) {
            viewModel?.updateSearch(searchKey, searchType)
        }

        // Each emitted pair is destructured into keyword and type and routed through updateSearch,
        // which stores them and reloads.
        forumViewModel.keywordType.observe(viewLifecycleOwner) { (key, type) ->
            updateSearch(key, type)
        }
    }

    override fun getAdapter(): BaseListAdapter<*> {
        // Built once on first request and cached, so later calls return the same adapter.
        return adapter ?: ChooseForumContainerAdapter(
            requireContext(),
            chooseType,
            viewModel,
            entrance,
            childClick = { pos, itemData, btnStatus ->
                EventLogUtils.logSearchBbsClick(
                    searchType,
                    searchKey,
                    itemData.id,
                    pos + 1,
                    HtmlUtils.stripHtml(itemData.name),
                    btnStatus,
                    viewModel.sourceEntrance
                )
                SensorsBridge.trackForumSearchResultClick(
                    GlobalActivityState.getTopPage().pageId, GlobalActivityState.getTopPage().pageName,
                    viewModel.sourceEntrance, viewModel.searchKey,
                    SearchActivity.getSearchTypeLabel(searchType),
                    itemData.id,
                    HtmlUtils.stripHtml(itemData.name),
                    itemData.type,
                    pos
                )
            },
            communityClick = { it, _ ->
                if (requireActivity() is ChooseForumActivity) {
                    (requireActivity() as ChooseForumActivity).returnCommunityResult(it)

                    // 埋点
                    val moduleName = if (it.type == "game_bbs") "游戏论坛" else "综合论坛"
                    // The select-panel event records the tab title set in onFirstVisible.
                    GameBbsTracker.INSTANCE.trackEntranceBbsEvent("click_select_forum_panel_forum", tabTitle, it.id, moduleName)
                } else {
                    // Outside ChooseForumActivity, a tap opens the forum detail page instead of
                    // returning a result.
                    requireActivity().startActivity(ForumDetailActivity.createIntent(requireContext(), it.id, "搜索论坛"))
                }
            }
        ).also {
            adapter = it
        }
    }

    override fun createItemDecoration(): RecyclerView.ItemDecoration? {
        // Returning null means the list draws no item decoration.
        return null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        arguments?.let {
            // Read before super.onCreate, so autoLoad is already set when base setup runs.
            autoLoad = it.getBoolean("key_is_auto_load", true)
        }
        super.onCreate(savedInstanceState)
    }

    override fun createViewModel(): ForumSearchViewModel {
        // Falls back to an empty entrance when the activity or extra is missing.
        val entrance = activity?.intent?.getStringExtra("source_entrance") ?: ""
        return ViewModelProviders.of(
            this,
            ForumSearchViewModel.Factory(chooseType, searchKey, searchType, entrance)
        ).get(ForumSearchViewModel::class.java)
    }

    fun updateSearch(searchKey: String, searchType: String) {
        // Kept on the fragment so click tracking logs the current keyword; if viewModel is still
        // null, only these fields change.
        this.searchKey = searchKey
        this.searchType = searchType
        viewModel?.updateSearch(searchKey, searchType)
    }

    override fun onFirstVisible() {
        // Assigned before super.onFirstVisible, so anything the base class runs from there sees
        // the tab type.
        chooseType = arguments?.getString(KEY_CHOOSE_FORUM_TYPE) ?: ""
        tabTitle = when (chooseType) {
            ChooseForumType.ATTENTION.value -> "我的关注tab"
            ChooseForumType.HOT.value -> "热门论坛tab"
            else -> "搜索结果"
        }
        emptyLayout?.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.ui_surface))
        super.onFirstVisible()
    }
}
