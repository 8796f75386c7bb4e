/*
 * Builds the default search page shown before a query is typed, with three sections: search
 * history chips, one flexbox of hot and discovery tags, and a paged set of ranking lists with a
 * tab strip and indicator. The view model is created in onCreate, and onViewCreated then calls
 * loadData. loadData reads tags and ranking lists from AppSettings, filters them into the
 * fragment's fields, sets the view model's loaded flags and then builds each section.
 * updateVisibility turns those loaded flags into section visibility and spacing. Tag clicks and
 * history clicks post an EBSearch on the default EventBus and hide the keyboard.
 */
package search

import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.forEach
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.PagerAdapter
import app.fragment.tabs.BaseListFragment
import com.gh.common.filter.RegionSettingHelper
import com.gh.gamecenter.R
import com.gh.gamecenter.SearchActivity
import com.gh.gamecenter.SearchType
import com.gh.gamecenter.common.exposure.ExposureSource
import com.gh.gamecenter.databinding.FragmentSearchDefaultBinding
import com.gh.gamecenter.eventbus.EBSearch
import com.gh.gamecenter.feature.entity.DiscoveryTagEntity
import com.gh.gamecenter.feature.entity.HotTagEntity
import com.gh.gamecenter.feature.entity.SettingsEntity
import com.gh.gamecenter.feature.exposure.ExposureEvent
import com.google.android.flexbox.FlexboxLayout
import com.google.android.material.tabs.TabLayout
import helper.AnalyticsTracker
import app.analytics.GameRouter
import settings.AppSettings
import app.ui.widget.DrawableFactory
import brataza.BrataZaHelper
import app.event.EventObserver
import app.exposure.ExposureManager
import app.tracking.DialogHelper
import app.tracking.EventReporter
import app.tracking.SensorsBridge
import app.extensions.addPageSelectedListener as doOnPageSelected
import app.tracking.dpToPxFloat
import app.tracking.getColorWithContext
import com.gh.gamecenter.common.utils.safelyGet
import com.gh.gamecenter.common.utils.setCompoundDrawableLeft
import com.gh.gamecenter.common.utils.setCompoundDrawables
import com.gh.gamecenter.common.utils.toArrayList
import com.gh.gamecenter.common.utils.toDrawable
import app.assist.SearchHistoryRepository
import app.assist.SearchHistoryStore
import org.greenrobot.eventbus.EventBus
import org.json.JSONException
import org.json.JSONObject
import app.dsp.DspGameRepository
import keyboard.KeyboardUtils
import app.utils.DensityUtils
import app.utils.PageSwitchDataHelper
import com.gh.common.util.StringUtils
/**
 * Several binding steps are open so a subclass can replace them; the list generic is Any as passed
 * to BaseListFragment.
 */
open class SearchDefaultFragment : BaseListFragment<Any>() {

    companion object {
        /**
         * Boolean fragment argument read in onCreate; when true, rank page changes are also logged
         * to AnalyticsTracker, and the flag is handed to the rank adapter.
         */
        const val KEY_IS_GAME_SEARCH = "key_is_game_search"
    }

    /**
     * loadData binds FragmentSearchDefaultBinding to the contentView inflated from this layout.
     */
    override fun getLayoutRes() = R.layout.fragment_search_default

    /**
     * Lazy because createDataProvider calls requireContext and reads the activity, which only
     * works once the fragment is attached; the first access happens in createViewModel during
     * onCreate.
     */
    private val dataProvider by lazy {
        createDataProvider()
    }

    /**
     * Set only by createRankAdapter, so it stays null until bindRankTabs builds the pager;
     * onNightModeChanged and the result observer reach it through safe calls.
     */
    private var rankAdapter: SearchRankPagerAdapter? = null
    /**
     * Raw tag lists copied from AppSettings in loadData; the getters below filter them each time
     * they are read.
     */
    private var hotTags: List<HotTagEntity>? = null
    private var discoveryTags: List<DiscoveryTagEntity>? = null
    /**
     * Once bindRankTabs runs, this holds only the lists with content, at most 6, and index N
     * matches both pager page N and tab N.
     */
    var rankLists: List<SettingsEntity.Search.RankList>? = null

    /** Takes ranking lists loaded elsewhere (a subclass's own view model) for the rank tabs. */
    fun updateRankList(list: List<SettingsEntity.Search.RankList>?) {
        rankLists = list
    }
    /**
     * Assigned as the first step of loadData; touching it earlier, for example from
     * onNightModeChanged before the view exists, throws UninitializedPropertyAccessException.
     */
    lateinit var mBinding: FragmentSearchDefaultBinding
    /**
     * Created in onCreate; every use is a safe call except createRankAdapter, which needs it
     * non-null.
     */
    var viewModel: SearchDefaultViewModel? = null
        private set
    private var isGameSearch = false
    private var sourceEntrance = ""
    /**
     * maxHeightPx caps the tag flex container in loadData; the history container is given the same
     * 88 dp directly in bindHistory.
     */
    val minHeightPx = DensityUtils.dip2px(57f)
    val maxHeightPx = DensityUtils.dip2px(88f)
    /**
     * Rebuilt on each read as a new list of the tags whose text is non-null, with no count limit;
     * it is empty when discoveryTags is null.
     */
    private val discoveryTagsWithName: List<DiscoveryTagEntity>
        get() {
            val discoveryTagsWithName = ArrayList<DiscoveryTagEntity>()
            if (discoveryTags != null) {
                for (discoveryTag in discoveryTags!!) {
                    if (discoveryTag.text != null) {
                        discoveryTagsWithName.add(discoveryTag)
                    }
                }
            }
            return discoveryTagsWithName
        }

    // At most 8 named hot tags are shown
    private val hotTagsWithName: List<HotTagEntity>
        get() {
            val hotRankListTagsWithName = ArrayList<HotTagEntity>()
            if (hotTags != null) {
                for (hotTag in hotTags!!) {
                    // The size check runs before the add, so a null-named tag is skipped without
                    // using a slot; with ten tags where the third has no name, tags 1, 2 and 4 to
                    // 9 are kept and the loop breaks at tag 10.
                    if (hotRankListTagsWithName.size == 8) {
                        break
                    }
                    if (hotTag.name != null) {
                        hotRankListTagsWithName.add(hotTag)
                    }
                }
            }
            return hotRankListTagsWithName
        }

    /**
     * Reports the click to AnalyticsTracker, EventReporter and SensorsBridge, and saves
     * page-switch data for the next page. It then opens the tag's link through GameRouter with an
     * exposure event whose two-level source ends with the tag name.
     */
    private val onHotTagClick: (hotTag: HotTagEntity) -> Unit = { hotTag ->
        AnalyticsTracker.logHotTagClick(hotTag.name ?: "", hotTag.type ?: "", hotTag.link ?: "", hotTag.text ?: "")
        EventReporter.reportSearchTag(context, hotTag.name)
        PageSwitchDataHelper.saveData(
            hashMapOf(
                Pair("page_business_type", "游戏搜索-热门标签"),
                Pair("page_business_id", hotTag.id ?: ""),
                Pair("page_business_name", hotTag.name ?: " ")
            )
        )
        SensorsBridge.trackEventArgs("SearchLabelClick", "label_name", hotTag.name ?: "", "label_id", hotTag.id ?: "")
        val exposureEvent = ExposureEvent.createEvent(
            null, listOf(
                ExposureSource("首页搜索", ""),
                ExposureSource("热门标签", hotTag.name ?: "")
            )
        )
        GameRouter.openLink(requireContext(), hotTag, "(搜索-${hotTag.name})", "", exposureEvent)
    }

    /**
     * The search text is the tag's keyword or its text; when that is empty the click does nothing
     * at all, not even analytics.
     */
    private val onDiscoveryTagClick: (tag: DiscoveryTagEntity, position: Int) -> Unit = { tag, position ->
        val searchKeyword = tag.getKeywordOrText()
        if (searchKeyword.isNotEmpty()) {
            PageSwitchDataHelper.saveData(
                hashMapOf(
                    Pair("page_business_type", "游戏搜索-搜索发现"),
                    Pair("page_business_id", tag.id ?: ""),
                    Pair("page_business_name", tag.text ?: " ")
                )
            )
            SensorsBridge.trackEventArgs("SearchLabelClick", "label_name", tag.text ?: "", "label_id", tag.id ?: "")
            // position is the tag's index in discoveryTagsWithName, because addDiscoveryTagViews
            // passes its loop index.
            SensorsBridge.reportSearchDiscoveryClick(tag.text ?: "", tag.id ?: "", searchKeyword, position)
            mBinding.apply {
                // Removes the keyword from history through the view model, then posts a
                // DISCOVERY-typed EBSearch so the search screen runs the query.
                viewModel?.removeHistoryItem(searchKeyword)
                EventBus.getDefault().post(EBSearch(SearchType.DISCOVERY.value, searchKeyword))
                KeyboardUtils.hideKeyboard(context, historyFlex.windowToken)
            }
        }
    }

    /**
     * Colors and backgrounds in this page are set in code, so a theme change has to reapply them.
     * Headers and tab colors are reset, the hot list and rank pages are rebound, and the history
     * and tag chips are recreated so that their isNightMode backgrounds are chosen again.
     */
    override fun onNightModeChanged() {
        super.onNightModeChanged()
        bindHeaders()
        mBinding.rankTabLayout.apply {
            setTabTextColors(
                getColorWithContext(R.color.text_tertiary, requireContext()),
                getColorWithContext(R.color.text_primary, requireContext())
            )
        }
        mBinding.scrollContainer.apply {
            setBackgroundColor(getColorWithContext(R.color.ui_surface, requireContext()))
        }
        mBinding.hotList.adapter?.let { it.notifyItemRangeChanged(0, it.itemCount) }
        // rankTitles carries the history strings that the loadData observer also feeds to
        // bindHistory; nothing is rebuilt when it has no value yet.
        viewModel?.rankTitles?.value?.let { bindHistory(it) }
        layoutTags(mBinding.hotAndDiscoveryTagFlex, hotTagsWithName, discoveryTagsWithName, onHotTagClick, onDiscoveryTagClick)
        rankAdapter?.notifyDataSetChanged()
    }

    /**
     * Sets the header titles and sizes. Only the history header keeps its action, which clears
     * history after a confirmation dialog. The hot and discovery headers hide theirs.
     */
    open fun bindHeaders() {
        mBinding.historyHeadBinding.let { historyBinding ->
            historyBinding.headTitleTv.text = getString(R.string.search_history)
            historyBinding.headTitleTv.textSize = 16f
            historyBinding.headActionTv.let { action ->
                action.text = "清空"
                action.setTextColor(getColorWithContext(R.color.text_tertiary, requireContext()))
                action.setCompoundDrawables(right = AppCompatResources.getDrawable(requireContext(), R.drawable.search_history_delete))
                action.setOnClickListener {
                    DialogHelper.buildAlertDialog(requireContext(), "清空记录", "确定清空历史搜索记录？", "确定", "取消", {
                        viewModel?.clearHistory()
                        // Clearing the flag and calling updateVisibility hides the history header
                        // and chips at once, without waiting for any later history update.
                        viewModel?.setHistoryLoaded(false)
                        updateVisibility()
                    })
                }
            }
        }

        mBinding.hotHeadBinding.headTitleTv.text = getString(R.string.search_hot)
        mBinding.hotHeadBinding.headTitleTv.textSize = 16f
        mBinding.hotHeadBinding.headActionTv.visibility = View.GONE
        mBinding.hotAndDiscoveryTagHeadBinding.headTitleTv.text = getString(R.string.search_discovery_tag)
        mBinding.hotAndDiscoveryTagHeadBinding.headTitleTv.textSize = 16f
        mBinding.hotAndDiscoveryTagHeadBinding.headActionTv.visibility = View.GONE
    }

    /**
     * Trims the lists to those with content, at most six, and does nothing more if none remain. It
     * then sizes and wires the pager, indicator and tabs, logs exposure for the first page, and
     * asks the view model for hot rank data.
     */
    open fun bindRankTabs() {
        rankLists = rankLists
            ?.filter { it.content.isNotEmpty() }
            ?.take(6)
        if (rankLists.isNullOrEmpty()) {
            return
        }

        val dm = resources.displayMetrics
        val screenWidth = dm.widthPixels
        val availableWidth = screenWidth - 16f.dpToPxFloat() - 16f.dpToPxFloat()
        val viewPagerWidth = screenWidth - 16f.dpToPxFloat() - 64f.dpToPxFloat()
        val pageWidthPx = 12f.dpToPxFloat() + viewPagerWidth
        // Example, assuming 3 px per dp on a 1080 px screen: availableWidth = 1080 - 48 - 48 =
        // 984, viewPagerWidth = 1080 - 48 - 192 = 840, pageWidthPx = 36 + 840 = 876, and ratio =
        // (840 - 156 + 48) / 876 ≈ 0.836, which is passed to the indicator for the last position.
        val ratio = (viewPagerWidth - (64f.dpToPxFloat() - 12f.dpToPxFloat()) + 16f.dpToPxFloat()).toFloat() / pageWidthPx
        mBinding.apply {
            rankTabIndicator.setupWithTabLayout(rankTabLayout)
            rankTabIndicator.setupWithViewPager(rankViewPager)
            rankTabIndicator.setIndicatorWidth(20)
            rankTabIndicator.setIndicatorLastPositionRatio(ratio)
            rankViewPager.apply {
                visibility = View.VISIBLE
                // Keeping as many offscreen pages as there are lists (at most 6) keeps every rank
                // page alive; the 12 dp page margin is the same 12 dp added into pageWidthPx
                // above.
                offscreenPageLimit = rankLists!!.size
                pageMargin = 12f.dpToPxFloat()
                // Item width ratio is viewPagerWidth over availableWidth, for example 840 / 984 ≈
                // 0.854. The default createRankAdapter also stores the adapter in rankAdapter,
                // which the next statement uses.
                this.adapter = createRankAdapter(viewPagerWidth.toFloat() / availableWidth)
            }
        }

        rankAdapter?.setRankLists(rankLists!!)
        // The first page is logged here; the listener below logs each page selected after it.
        logRankExposure(0)
        mBinding.rankViewPager.doOnPageSelected { position ->
            logRankExposure(position)
            // safelyGet guards the index, so a missing list gives an empty name. Positions are
            // reported one-based. A JSONException is only printed, and the event is still sent
            // with whatever fields were put.
            val name = rankLists?.safelyGet(position)?.title ?: ""
            val json = JSONObject()
            try {
                json.put("list_name", name)
                json.put("position", position + 1)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            // Only game search also logs to AnalyticsTracker; SensorsBridge gets the event in
            // every case.
            if (isGameSearch) {
                AnalyticsTracker.logRankTabSelected(name, (position + 1).toString())
            }
            SensorsBridge.trackJsonEvent("GameListPageSelected", json)
        }

        mBinding.rankTabLayout.let { tabLayout ->
            tabLayout.setupWithViewPager(mBinding.rankViewPager)
            for (i in 0 until tabLayout.tabCount) {
                val tab = tabLayout.getTabAt(i)
                tab?.setText(tab.text?.toString() ?: "")
            }
            // The first tab is checked by hand because the selection listener is only added
            // afterwards.
            tabLayout.getTabAt(0)?.let { updateTabChecked(it, true) }
            tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    updateTabChecked(tab, true)
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    updateTabChecked(tab, false)
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {
                    updateTabChecked(tab, true)
                }
            })
        }
        // Posted so the tab widths read in measureTabWidth come from a finished layout.
        postAlignTabs()
        viewModel?.loadHotRank(rankLists!!)
    }

    /**
     * Binds the views, prepares ranking lists, flags and tags from AppSettings, then builds
     * history, tags, headers and rank tabs in that order. bindRankTabs has to come after rankLists
     * is assigned, and bindHistory has to come after the flags are set, because it calls
     * updateVisibility.
     */
    open fun loadData() {
        mBinding = FragmentSearchDefaultBinding.bind(contentView)

        // Each list's entries are mapped into a new list built with toArrayList, and the region
        // filter below removes items from that list.
        val searchTabList = AppSettings.getSettings()?.search?.rankList?.map {
            val entity = SettingsEntity.Search.RankList(
                it.title,
                it.content.map { rank ->
                    rank.copy(rank.contentId, rank.contentName, rank.icon, rank.titleValue, rank.orderValue, rank.recommendTypeValue, rank.linkValue, rank.linkGameValue, rank.briefValue, rank.appid, rank.typeValue, rank.usageValue)
                }.toArrayList(), it.isShowIcon
            )
            return@map entity
        }

        searchTabList?.forEachIndexed { rankIndex, rankList ->
            rankList.allHaveIcon = rankList.content.all { rank ->
                rank.useGameIcon || rank.icon.isNotBlank()
            }

            // Decrementing after removeAt keeps i in place, so the element shifted into that slot
            // is checked next. For [A, B, C] with B filtered, i stays at 1 and C is checked.
            var i = 0
            while (i < rankList.content.size) {
                val game = rankList.content[i].linkGameValue
                if (RegionSettingHelper.isFilteredGameId(game?.id)) {
                    rankList.content.removeAt(i)
                    i--
                }
                i++
            }
            // Each entry gets an exposure event with the source "list title-entry title". Game
            // links also carry a game entity whose outerSequence is the list index and whose
            // sequence is the entry's index after filtering.
            rankList.content.forEachIndexed { contentIndex, rankContent ->
                val exposureSource = listOf(
                    ExposureSource(
                        "首页搜索 -> 搜索榜单",
                        rankList.title + "-" + rankContent.titleValue
                    )
                )
                if (rankContent.linkValue.type == "game") {
                    val linkGame = rankContent.linkGameValue
                    val gameEntity = linkGame?.toGameEntity()
                    gameEntity?.apply {
                        outerSequence = rankIndex
                        sequence = contentIndex
                    }
                    rankContent.exposureEvent = ExposureEvent.createEvent(gameEntity, exposureSource)
                } else {
                    rankContent.exposureEvent = ExposureEvent.createEvent(null, exposureSource)
                }
            }
        }
        rankLists = searchTabList
        // The rank flag is true whenever settings returned at least one list.
        viewModel?.setRankLoaded(!searchTabList.isNullOrEmpty())

        hotTags = AppSettings.getSettings()?.search?.hotTag
        discoveryTags = AppSettings.getSettings()?.search?.discoveryTag
        // Tags count as loaded if either raw list is non-empty, before any filtering for missing
        // names.
        viewModel?.setHotLoaded(!hotTags.isNullOrEmpty() || !discoveryTags.isNullOrEmpty())

        // Binding null first sets the history flag to false and runs updateVisibility, so the
        // other sections are laid out before history arrives; the observer then rebinds with the
        // real list.
        bindHistory(null)
        viewModel?.rankTitles?.observe(viewLifecycleOwner) { historyList ->
            bindHistory(historyList)
        }

        mBinding.hotAndDiscoveryTagFlexContainer.setLimitHeight(maxHeightPx)
        layoutTags(mBinding.hotAndDiscoveryTagFlex, hotTagsWithName, discoveryTagsWithName, onHotTagClick, onDiscoveryTagClick)

        bindHeaders()
        bindRankTabs()
        // On each result from the view model, exposure for the page currently shown is logged
        // again and the rank pages are refreshed.
        viewModel?.getResultLiveData()?.observe(
            viewLifecycleOwner,
            EventObserver {
                logRankExposure(mBinding.rankViewPager.currentItem)
                rankAdapter?.notifyDataSetChanged()
            }
        )
    }

    /**
     * No list at that position means nothing is logged. A game entry without a dspGame enqueues
     * its own exposure event. Any entry with a dspGame reports the DSP showUrl and enqueues the
     * DSP event instead.
     */
    private fun logRankExposure(pagePosition: Int) {
        val rankList = rankLists?.safelyGet(pagePosition) ?: return
        rankList.content?.forEach {
            if (it.linkValue.type == "game" && it.dspGame == null) {
                val event = it.exposureEvent
                if (event != null) {
                    ExposureManager.instance.enqueue(event)
                }
            }

            val gameEntity = it.dspGame
            if (gameEntity != null) {
                BrataZaHelper.INSTANCE.report(gameEntity.showUrl)
                gameEntity.exposureEvent?.let { e -> ExposureManager.instance.enqueue(e) }
            }
        }
    }

    /**
     * Fails with a NullPointerException if called before onCreate has created the view model; it
     * stores the new adapter in rankAdapter as well as returning it.
     */
    open fun createRankAdapter(itemWidthRatio: Float): PagerAdapter {
        rankAdapter = SearchRankPagerAdapter(
            requireContext(),
            viewModel!!,
            itemWidthRatio,
            isGameSearch,
            sourceEntrance
        )
        return rankAdapter!!
    }

    // Centers the tabs when they fit on screen, otherwise trades side margins for padding
    private fun postAlignTabs() {
        val tabLayout = mBinding.rankTabLayout
        // Runs after layout so the measured tab widths are real. Example at 3 px per dp on 1080
        // px: tabs of 1000 px give 1048, which fits, so 24 px margins are used. Tabs of 1050 px
        // give 1098, overflow 9, so margins of 15 px and side padding of 9 px. Tabs of 1200 px
        // give overflow 84, so side padding of 24 px and the margins are left as they were.
        tabLayout.post {
            val screenWidth = tabLayout.resources.displayMetrics.widthPixels
            val tabWidth = measureTabWidth()
            if (screenWidth >= tabWidth) {
                val params = tabLayout.layoutParams as ViewGroup.MarginLayoutParams
                params.leftMargin = 8f.dpToPxFloat()
                params.rightMargin = 8f.dpToPxFloat()
                tabLayout.layoutParams = params
                tabLayout.clipToPadding = true
            } else {
                val overflow = (tabWidth - screenWidth) / 2
                if (overflow < 8f.dpToPxFloat()) {
                    val params = tabLayout.layoutParams as ViewGroup.MarginLayoutParams
                    params.leftMargin = 8f.dpToPxFloat() - overflow
                    params.rightMargin = 8f.dpToPxFloat() - overflow
                    tabLayout.layoutParams = params
                    tabLayout.setPadding(overflow, 16f.dpToPxFloat(), overflow, 0)
                } else {
                    tabLayout.setPadding(8f.dpToPxFloat(), 16f.dpToPxFloat(), 8f.dpToPxFloat(), 0)
                }
                tabLayout.clipToPadding = false
            }
            // Moves the indicator to the current page with zero offset, because the tab positions
            // may have shifted.
            mBinding.rankTabIndicator.updateIndicator(mBinding.rankViewPager.currentItem, 0f)
        }
    }

    /**
     * Starts from 16 dp of side spacing and adds the width of every child of the TabLayout's first
     * child; before layout those widths are 0.
     */
    private fun measureTabWidth(): Int {
        val tabLayout = mBinding.rankTabLayout
        var totalWidth = 8f.dpToPxFloat() + 8f.dpToPxFloat()
        if (tabLayout.childCount > 0) {
            (tabLayout.getChildAt(0) as ViewGroup).forEach {
                totalWidth += (it?.width ?: 0)
            }
        }
        return totalWidth
    }

    /**
     * Uses the hosting SearchActivity's presenter when there is one; otherwise it creates a new
     * SearchHistoryRepository.
     */
    open fun createDataProvider(): SearchHistoryStore {
        var provider = (activity as? SearchActivity)?.presenter
        if (provider == null) {
            provider = SearchHistoryRepository(requireContext())
        }
        return provider
    }

    /**
     * Scoped to this fragment, so later calls for the same fragment get the same view model; this
     * is where the lazy dataProvider is first read.
     */
    private fun createViewModel(): SearchDefaultViewModel {
        return ViewModelProviders.of(
            this,
            SearchDefaultViewModel.ViewModelFactory(
                dataProvider,
                DspGameRepository.COMPANION.create()
            )
        ).get(SearchDefaultViewModel::class.java)
    }

    /**
     * A null or empty list marks history as not loaded and hides the section. layoutHistory
     * returns early on an empty list without removing old chips, so hiding the section is what
     * keeps them out of view.
     */
    open fun bindHistory(historyList: List<String>?) {
        viewModel?.setHistoryLoaded(!historyList.isNullOrEmpty())
        updateVisibility()

        historyList?.let {
            mBinding.historyFlexContainer.setLimitHeight(DensityUtils.dip2px(88f))
            mBinding.historyFlex.let { flex ->
                layoutHistory(
                    flex,
                    historyList,
                    fun(position: Int) {
                        // Looks up the keyword in the same list the chips were built from, removes
                        // it from history, posts a "history"-typed EBSearch and hides the
                        // keyboard.
                        val searchKeyword = historyList[position]
                        viewModel?.removeHistoryItem(searchKeyword)
                        EventBus.getDefault().post(EBSearch("history", searchKeyword))
                        KeyboardUtils.hideKeyboard(context, mBinding.historyFlex.windowToken)
                    }
                )
            }
        }
    }

    /**
     * Only tabs whose custom view contains a CheckedTextView with id tabTitle change; any other
     * tab is left as it is.
     */
    fun updateTabChecked(tab: TabLayout.Tab?, checked: Boolean) {
        val title = tab?.customView?.findViewById<CheckedTextView>(R.id.tabTitle)
        title?.isChecked = checked
    }

    /**
     * Maps the three loaded flags to section visibility. The tag header gets a 16 dp top margin
     * when history is shown. The rank header gets 16 dp only when both the history and hot flags
     * are false; a null view model gives 0, because null == false is false.
     */
    fun updateVisibility() {
        mBinding.historyHeadBinding.root.visibility = if (viewModel?.isHistoryLoaded() == true) View.VISIBLE else View.GONE
        mBinding.historyFlex.visibility = if (viewModel?.isHistoryLoaded() == true) View.VISIBLE else View.GONE

        mBinding.hotAndDiscoveryTagHeadBinding.let {
            it.root.apply {
                layoutParams = (mBinding.hotAndDiscoveryTagHeadBinding.root.layoutParams as ConstraintLayout.LayoutParams).apply {
                    setMargins(0, if (viewModel?.isHistoryLoaded() == true) 16f.dpToPxFloat() else 0, 0, 0)
                }
            }
        }
        mBinding.hotHeadBinding.let {
            it.root.apply {
                layoutParams = (mBinding.hotHeadBinding.root.layoutParams as ConstraintLayout.LayoutParams).apply {
                    val margin = if (viewModel?.isHistoryLoaded() == false && viewModel?.isHotLoaded() == false) 16f.dpToPxFloat() else 0
                    setMargins(0, margin, 0, 0)
                }
            }
        }

        mBinding.hotAndDiscoveryTagHeadBinding.root.visibility = if (viewModel?.isHotLoaded() == true) View.VISIBLE else View.GONE
        mBinding.hotAndDiscoveryTagFlex.visibility = if (viewModel?.isHotLoaded() == true) View.VISIBLE else View.GONE

        mBinding.hotHeadBinding.root.visibility = if (viewModel?.isRankLoaded() == true) View.VISIBLE else View.GONE
        mBinding.hotList.visibility = if (viewModel?.isRankLoaded() == true) View.VISIBLE else View.GONE
        mBinding.rankTabLayout.visibility = if (viewModel?.isRankLoaded() == true) View.VISIBLE else View.GONE
        mBinding.rankTabIndicator.visibility = if (viewModel?.isRankLoaded() == true) View.VISIBLE else View.GONE
        mBinding.rankViewPager.visibility = if (viewModel?.isRankLoaded() == true) View.VISIBLE else View.GONE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = createViewModel()
        // Missing arguments default to false and an empty source entrance.
        isGameSearch = arguments?.getBoolean(KEY_IS_GAME_SEARCH) ?: false
        arguments?.getString("source_entrance").let {
            sourceEntrance = it ?: ""
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Loading here ensures contentView exists before loadData binds to it.
        loadData()
    }

    /**
     * Adds one 24 dp high, wrap-content chip per hot tag to the flexbox, without clearing it;
     * layoutTags clears it first.
     */
    private fun addHotTagViews(flexView: FlexboxLayout, tags: List<HotTagEntity>?, clickListener: (HotTagEntity) -> Unit) {
        if (tags.isNullOrEmpty()) return
        for (i in tags.indices) {
            val tvTab = TextView(context)
            flexView.addView(tvTab)
            tvTab.setLayoutParams(FlexboxLayout.LayoutParams(-2, 24f.dpToPxFloat()))
            styleHotTag(tvTab, tags[i])
            tvTab.setOnClickListener {
                clickListener(tags[i])
            }
        }
    }

    private fun addDiscoveryTagViews(flexView: FlexboxLayout, tags: List<DiscoveryTagEntity>?, clickListener: (DiscoveryTagEntity, Int) -> Unit) {
        if (tags.isNullOrEmpty()) return
        for (i in tags.indices) {
            val tvTab = TextView(context)
            flexView.addView(tvTab)
            tvTab.setLayoutParams(FlexboxLayout.LayoutParams(-2, 24f.dpToPxFloat()))
            styleDiscoveryTag(tvTab, tags[i])
            tvTab.apply {
                setPadding(8f.dpToPxFloat(), 0, 8f.dpToPxFloat(), 0)
                background = if (isNightMode) {
                    GradientDrawable().apply { setStroke(0.5f.dpToPxFloat(), Color.parseColor("#21FFFFFF")); cornerRadius = 999f }
                } else DrawableFactory.createStrokedDrawable(R.color.text_dddddd, 0.5f, 999f, requireContext())
            }
            // The loop index goes to the listener, so positions refer to the list passed in.
            tvTab.setOnClickListener { clickListener(tags[i], i) }
        }
    }

    /**
     * Empty or null input returns before removeAllViews, leaving any earlier chips in place.
     * Otherwise all chips are rebuilt, with the night-mode border chosen at build time.
     */
    fun layoutHistory(flexView: FlexboxLayout, list: List<String>?, clickListener: (Int) -> Unit) {
        if (list.isNullOrEmpty()) return
        flexView.removeAllViews()
        for (i in list.indices) {
            val tvTab = TextView(context)
            flexView.addView(tvTab)
            tvTab.setLayoutParams(FlexboxLayout.LayoutParams(-2, 24f.dpToPxFloat()))
            tvTab.setSingleLine()
            tvTab.ellipsize = TextUtils.TruncateAt.END
            tvTab.gravity = Gravity.CENTER
            tvTab.textSize = 12f
            tvTab.text = StringUtils.shrinkStringBy(list[i], 6)
            tvTab.setTextColor(getColorWithContext(R.color.text_secondary, requireContext()))
            tvTab.setPadding(8f.dpToPxFloat(), 0, 8f.dpToPxFloat(), 0)
            tvTab.background = if (isNightMode) {
                GradientDrawable().apply { setStroke(0.5f.dpToPxFloat(), Color.parseColor("#21FFFFFF")); cornerRadius = 999f }
            } else DrawableFactory.createStrokedDrawable(R.color.text_dddddd, 0.5f, 999f, requireContext())
            tvTab.setOnClickListener { clickListener(i) }
        }
    }

    private fun styleDiscoveryTag(tvTab: TextView, discoveryTag: DiscoveryTagEntity) {
        // "rise" and "surge" share one icon; any other type maps to -1, which skips the icon and
        // its padding.
        val drawable = when (discoveryTag.getRecommendType()) {
            "new" -> R.drawable.ic_search_new
            "hot" -> R.drawable.ic_search_hot
            "rise", "surge" -> R.drawable.ic_search_rise
            "update" -> R.drawable.ic_search_update
            else -> -1
        }
        if (drawable != -1) {
            tvTab.setCompoundDrawableLeft(drawable.toDrawable(tvTab.context))
            tvTab.compoundDrawablePadding = 4f.dpToPxFloat()
        }
        tvTab.setSingleLine()
        tvTab.ellipsize = TextUtils.TruncateAt.END
        tvTab.gravity = Gravity.CENTER
        tvTab.textSize = 12f
        tvTab.text = discoveryTag.text
        tvTab.setTextColor(getColorWithContext(R.color.text_secondary, requireContext()))
        tvTab.setPadding(8f.dpToPxFloat(), 0, 8f.dpToPxFloat(), 0)
        tvTab.background = if (isNightMode) {
            GradientDrawable().apply { setStroke(0.5f.dpToPxFloat(), Color.parseColor("#21FFFFFF")); cornerRadius = 999f }
        } else DrawableFactory.createStrokedDrawable(R.color.text_dddddd, 0.5f, 999f, requireContext())
    }

    /**
     * When both lists are empty it returns before clearing, so existing tag chips stay. Otherwise
     * the flexbox is rebuilt with the hot tags first and the discovery tags after them.
     */
    private fun layoutTags(
        hotFlexView: FlexboxLayout,
        hotTags: List<HotTagEntity>,
        discoveryTags: List<DiscoveryTagEntity>,
        onHotTagClick: (tag: HotTagEntity) -> Unit,
        onDiscoveryTagClick: (tag: DiscoveryTagEntity, position: Int) -> Unit
    ) {
        if (hotTags.isEmpty() && discoveryTags.isEmpty()) {
            return
        }

        hotFlexView.removeAllViews()
        addHotTagViews(hotFlexView, hotTags, onHotTagClick)
        addDiscoveryTagViews(hotFlexView, discoveryTags, onDiscoveryTagClick)
    }

    /**
     * Text size and text are set before the gradient is built, because its length is paint text
     * size times character count. For example, 36 px text and 5 characters span 180 px, and CLAMP
     * holds the end color beyond that.
     */
    private fun styleHotTag(tvTab: TextView, hotTag: HotTagEntity) {
        tvTab.compoundDrawablePadding = 4f.dpToPxFloat()
        tvTab.gravity = Gravity.CENTER_VERTICAL
        tvTab.textSize = 12f
        tvTab.text = StringUtils.shrinkStringBy(hotTag.name, 6)
        tvTab.setPadding(8f.dpToPxFloat(), 0, 8f.dpToPxFloat(), 0)
        val colorStart = getColorWithContext(R.color.text_FFB749, requireContext())
        val colorEnd = getColorWithContext(R.color.text_FF6D3C, requireContext())
        val shader = LinearGradient(
            0f, 0f,
            tvTab.paint.textSize * tvTab.text.length, 0f,
            intArrayOf(colorStart, colorEnd),
            floatArrayOf(0f, 1f),
            Shader.TileMode.CLAMP
        )
        val radii = floatArrayOf(999f, 999f, 999f, 999f, 999f, 999f, 999f, 999f)
        val strokeWidth = 0.5f.dpToPxFloat()
        val strokeDashWidth = strokeWidth.toFloat()
        val strokeDashGap = strokeWidth.toFloat()
        // The inner rectangle insets the shape by the stroke width, so only a 0.5 dp rounded ring
        // is filled with the gradient.
        tvTab.background = ShapeDrawable(RoundRectShape(radii, RectF(strokeDashWidth, strokeDashWidth, strokeDashGap, strokeDashGap), radii)).apply {
            paint.shader = shader
        }
        if (hotTag.isGuessSearch) {
            tvTab.setTextColor(Color.WHITE)
            tvTab.setTypeface(Typeface.DEFAULT_BOLD)
            tvTab.setCompoundDrawableLeft(R.drawable.ic_smart_search.toDrawable(tvTab.context))
            // Guess-search tags also paint their text with the gradient shader, which decides the
            // text colors in place of the white set above.
            tvTab.paint.shader = shader
        } else {
            tvTab.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_secondary))
        }
        tvTab.invalidate()
    }
}
