/*
 * Builds the default search page shown before a query is typed: search history chips, a combined
 * block of hot and discovery tags, and a tabbed pager of rank lists. The content comes from the
 * remote settings and from history stored through a SearchDao. onCreate creates the view model and
 * reads the arguments. onViewCreated then runs loadSearchData, which binds the view, filters the
 * rank lists, observes history, builds the tags, and finally sets up the headers and rank pages.
 * Flags held in the view model decide which sections updateVisibility shows, so flag changes are
 * followed by a call to it. Tag clicks either open a link or post an EBSearch event and save the
 * keyword to history.
 */
package com.gh.gamecenter.search

import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import android.widget.HorizontalScrollView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.PagerAdapter
import com.gh.common.filter.GameFilter
import com.gh.gamecenter.R
import com.gh.gamecenter.SearchActivity
import com.gh.gamecenter.SearchType
import com.gh.gamecenter.common.base.fragment.BaseFragment
import com.gh.gamecenter.common.exposure.ExposureSource
import app.extensions.addPageSelectedListener
import com.gh.gamecenter.common.utils.dpToPx
import com.gh.gamecenter.common.utils.getColorByIdWithContext
import com.gh.gamecenter.common.utils.getDrawableById
import com.gh.gamecenter.common.utils.getListItemSafely
import com.gh.gamecenter.common.utils.setCompoundDrawableStart
import com.gh.gamecenter.common.utils.setCompoundDrawableStartRes
import com.gh.gamecenter.common.utils.setDrawableStart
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
import app.utils.DensityUtils
import ma.LastPageCache
import ma.formatMaxLength
import org.greenrobot.eventbus.EventBus
import org.json.JSONException
import org.json.JSONObject
import pa.SearchDao
import pa.SearchDaoImpl
import u7.ApiConfig
import keyboard.KeyboardUtils
import com.gh.common.exposure.ExposureManager
import app.analytics.DialogHelper
import y9.GameNavigator
import z9.DrawableUtils

open class SearchDefaultFragment : BaseFragment<Any>() {

    /**
     * Bound in loadSearchData, not in onCreate, so every method that touches it depends on
     * onViewCreated having run first.
     */
    lateinit var mBinding: FragmentSearchDefaultBinding

    /**
     * Created in onCreate. Its flags (isRankShown, isHistoryShown, isFocused, isLoading) drive
     * updateVisibility.
     */
    var viewModel: SearchDefaultViewModel? = null
        private set

    /**
     * Raw hot tags from the settings. getHotTagList drops unnamed ones and caps the count before
     * any views are built.
     */
    private var hotTags: List<HotTagEntity>? = null

    private var discoveryTags: List<DiscoveryTagEntity>? = null

    /**
     * Set from the settings in loadSearchData, then trimmed in place by setupRankLists. The pager,
     * adapter and exposure reporting all index into this list.
     */
    var rankLists: List<SettingsEntity.Search.RankList>? = null

    /**
     * Read from the KEY_IS_GAME_SEARCH argument. It enables the extra rank-tab log and is handed
     * to the rank adapter.
     */
    private var isGameSearch = false

    private var sourceEntrance = ""

    val collapsedHeight = DensityUtils.dp2px(57f)

    /**
     * Pixel limit passed to the hot/discovery tag container's setLimitHeight in loadSearchData.
     */
    val expandedHeight = DensityUtils.dp2px(88f)

    /**
     * Gives meaningful widths only after layout, because unmeasured tabs report zero. That is why
     * adjustTabLayout defers its caller with post.
     */
    fun measureHotTagsWidth(): Int {
        val scrollView: HorizontalScrollView = mBinding.rankTabLayout
        // padding left(8) + right(8)
        var undivided = dpToPx(8f) + dpToPx(8f)
        if (scrollView.childCount > 0) {
            // The first child of a TabLayout is its tab strip, so summing that strip's children
            // gives the total tab width.
            val viewGroup = scrollView.getChildAt(0) as ViewGroup
            for (i in 0 until viewGroup.childCount) {
                viewGroup.getChildAt(i)?.let {
                    undivided += it.width
                }
            }
        }
        return undivided
    }

    /**
     * Centres the tab row slightly when it overflows the screen. For example, with dpToPx(8f)=24
     * px, a 1080 px screen and 1100 px of tabs give paddingRight 10. The margins become 14, so
     * margin plus padding still equals 24 on each side. With 1200 px of tabs, paddingRight is 60,
     * which is at least 24, so a plain 8dp padding is used and the margins are left unchanged.
     */
    private fun updateTabLayoutPadding(scrollView: TabLayout,
                                       searchDefaultFragment: SearchDefaultFragment) {
        val screenWidth = scrollView.resources.displayMetrics.widthPixels
        val hotTagsWidth = searchDefaultFragment.measureHotTagsWidth()
        if (screenWidth >= hotTagsWidth) {
            val lp = scrollView.layoutParams as ViewGroup.MarginLayoutParams
            lp.leftMargin = dpToPx(8f)
            lp.rightMargin = dpToPx(8f)
            scrollView.layoutParams = lp
            // When the tabs fit, content is clipped to the padding. The overflow branches turn
            // clipping off so tabs can scroll into the padded area.
            scrollView.clipToPadding = true
        } else {
            val paddingRight = (hotTagsWidth - screenWidth) / 2
            if (paddingRight < dpToPx(8f)) {
                val lp = scrollView.layoutParams as ViewGroup.MarginLayoutParams
                lp.leftMargin = dpToPx(8f) - paddingRight
                lp.rightMargin = dpToPx(8f) - paddingRight
                scrollView.layoutParams = lp
                scrollView.setPadding(paddingRight, dpToPx(16f), paddingRight, 0)
            } else {
                scrollView.setPadding(dpToPx(8f), dpToPx(16f), dpToPx(8f), 0)
            }
            scrollView.clipToPadding = false
        }

        // Re-anchors the indicator to the current page at zero offset, since the tab positions may
        // have moved with the new padding.
        searchDefaultFragment.mBinding.rankTabIndicator.setOffsetRatio(searchDefaultFragment.mBinding.rankViewPager.currentItem, 0f)
    }

    /**
     * Posting waits for the next layout pass, so measureHotTagsWidth sees real tab widths rather
     * than zeros.
     */
    fun adjustTabLayout() {
        mBinding.rankTabLayout.also { scrollView ->
            scrollView.post { updateTabLayoutPadding(scrollView, this) }
        }
    }

    private fun onClearHistoryClick(view: View) {
        // The clear runs only from the confirm callback, so dismissing the dialog keeps the
        // history.
        DialogHelper.showDialog(requireContext(), "清空记录", "确定清空历史搜索记录？") { clearSearchHistory() }
    }

    private fun clearSearchHistory() {
        viewModel?.apply {
            // Clearing history also resets isRankShown, which gates the history header and chips.
            // updateVisibility then hides them at once instead of waiting for the history
            // observer.
            clearHistory()
            setRankShown(false)
        }
        updateVisibility()
    }

    /**
     * Open and re-run from onNightModeChanged. Colours and drawables are fetched at call time, so
     * rerunning it applies the current theme.
     */
    open fun initHeaders() {
        mBinding.historyHeadBinding.apply {
            tvTitle.text = getString(R.string.search_history)
            tvTitle.textSize = 16f
            headActionTv.text = "清空"
            headActionTv.setTextColor(getColorByIdWithContext(R.color.text_subtitle, requireContext()))
            headActionTv.setCompoundDrawableStart(AppCompatResources.getDrawable(requireContext(), R.drawable.search_history_delete))
            headActionTv.setOnClickListener { onClearHistoryClick(it) }
        }
        mBinding.hotHeadBinding.apply {
            tvTitle.text = getString(R.string.search_hot)
            tvTitle.textSize = 16f
            headActionTv.visibility = View.GONE
        }
        mBinding.hotAndDiscoveryTagHeadBinding.apply {
            tvTitle.text = getString(R.string.search_discovery_tag)
            tvTitle.textSize = 16f
            headActionTv.visibility = View.GONE
        }
    }

    /**
     * Keeps at most 6 rank lists that still have games, and returns without touching the views
     * when none remain. The pager, the indicator and the tab layout are wired together before
     * adjustTabLayout adjusts the padding.
     */
    open fun setupRankLists() {
        rankLists = rankLists?.filter { it.gameList.isNotEmpty() }?.take(6)
        if (rankLists.isNullOrEmpty()) return
        mBinding.also { binding ->
            val screenWidth = resources.displayMetrics.widthPixels
            // 2 * padding(16)
            val userFulWidth = screenWidth - dpToPx(16f) - dpToPx(16f)
            val rankListItemWidth = screenWidth - dpToPx(16f) - dpToPx(64f)
            val contentWidthRatio = rankListItemWidth.toFloat() / userFulWidth

            // With the same numbers, this is (840 − (192 − 36) + 48) / (36 + 840) = 732 / 876 ≈
            // 0.836, which is passed on as the indicator's last-position ratio.
            val lastPositionRatio = (rankListItemWidth - (dpToPx(64f) - dpToPx(12f)) + dpToPx(16f)).toFloat() /
                    (dpToPx(12f) + rankListItemWidth)

            binding.rankTabIndicator.apply {
                setupWithTabLayout(binding.rankTabLayout)
                setupWithViewPager(binding.rankViewPager)
                setIndicatorWidth(20)
                setIndicatorLastPositionRatio(lastPositionRatio)
            }

            binding.rankViewPager.apply {
                visibility = View.VISIBLE
                // Keeps every rank page alive, so switching tabs does not rebuild pages. This is
                // bounded by the cap of 6 lists.
                offscreenPageLimit = rankLists!!.size
                pageMargin = dpToPx(12f)
                adapter = createRankAdapter(contentWidthRatio)
                // The first page's exposure is logged once here, before the page-selected listener
                // below is attached.
                reportRankExposure(0)
                addPageSelectedListener { position ->
                    reportRankExposure(position)
                    val name = rankLists?.getListItemSafely(position)?.name ?: ""
                    val jsonObject = JSONObject().apply {
                        try {
                            put("list_name", name)
                            // Analytics positions are one-based, so the first tab is sent as 1.
                            put("position", position + 1)
                        } catch (exception: JSONException) {
                            exception.printStackTrace()
                        }
                    }
                    if (isGameSearch) {
                        AnalyticsTracker.logRankTabSelected(name, (position + 1).toString())
                    }
                    AnalyticsTracker.trackEvent("GameListPageSelected", jsonObject)
                }
            }

            binding.rankTabLayout.apply {
                setupWithViewPager(binding.rankViewPager)
                for (i in 0 until tabCount) {
                    getTabAt(i)?.apply {
                        // Replaces each tab's text with a plain String copy, and a null title with
                        // an empty string.
                        text = text?.toString() ?: ""
                    }
                }
                // The first tab starts checked because the listener below only reacts to later
                // selection changes.
                getTabAt(0)?.let { setTabChecked(it, true) }
                addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                    override fun onTabReselected(tab: TabLayout.Tab?) {
                        setTabChecked(tab, true)
                    }

                    override fun onTabUnselected(tab: TabLayout.Tab?) {
                        setTabChecked(tab, false)
                    }

                    override fun onTabSelected(tab: TabLayout.Tab?) {
                        setTabChecked(tab, true)
                    }
                })
            }
            adjustTabLayout()
        }
    }

    /**
     * Order matters: binding first, then rank data prep, the flags and the history observer, then
     * the tags, and setupRankLists last because it reads the rankLists prepared here.
     */
    open fun loadSearchData() {
        mBinding = FragmentSearchDefaultBinding.bind(mRootView)
        val rankListData = ApiConfig.getSettings()?.search?.rankList
        rankListData?.forEachIndexed { index, entity ->
            entity.isBgRandomColor = !entity.gameList.any { it.hexColor.isBlank() }
            // drop games rejected by the game filter
            var j = 0
            while (j < entity.gameList.size) {
                if (GameFilter.isFiltered(entity.gameList[j].game?.id)) {
                    // The post-decrement cancels the j++ below, so after a removal the element
                    // that shifted into slot j is checked too.
                    entity.gameList.removeAt(j--)
                }
                j++
            }
            // Runs after filtering, so itemIndex is the game's position among the games that
            // remain. index is the rank list's position in the settings list.
            entity.gameList.forEachIndexed { itemIndex, searchRankContent ->
                val source = listOf(ExposureSource("首页搜索 -> 搜索榜单", "${entity.name}-${searchRankContent.exposureName}"))
                searchRankContent.exposureEvent =
                        if (searchRankContent.apiEntrance.type == "game") {
                            // Only "game" entries get an event carrying a game entity with
                            // entrance and item positions. Other entries get an event with no
                            // game, and reportRankExposure never logs those.
                            ExposureEvent.createEvent(searchRankContent.game?.toGameEntity()?.apply {
                                entrancePosition = index
                                position = itemIndex
                            }, source)
                        } else {
                            ExposureEvent.createEvent(null, source)
                        }
            }
        }
        rankLists = rankListData

        // isLoading controls the visibility of the tab layout, the indicator and the pager in
        // updateVisibility, so the rank area shows only when settings supply rank lists that still
        // hold games after filtering.
        viewModel?.setLoading(rankListData?.any { it.gameList.isNotEmpty() } == true)
        hotTags = ApiConfig.getSettings()?.search?.hotTagList
        discoveryTags = ApiConfig.getSettings()?.search?.discoveryTagList
        // isHistoryShown here gates the hot-and-discovery tag block in updateVisibility. It is
        // true when either tag list from the settings is non-empty.
        viewModel?.setHistoryShown(hotTags.isNullOrEmpty().not() || discoveryTags.isNullOrEmpty().not())
        // Called with null first so the history section starts hidden and the other flags apply
        // before the observer's first value arrives.
        updateHistory(null)
        // Tied to the view lifecycle, so updates stop when the view is destroyed, even if the
        // fragment lives on.
        viewModel?.historyData?.observe(viewLifecycleOwner) { history -> updateHistory(history) }
        mBinding.hotAndDiscoveryTagFlexContainer.setLimitHeight(expandedHeight)
        mBinding.hotAndDiscoveryTagFlex.addTags(
                hotTagList = getHotTagList(),
                discoveryTagList = getDiscoveryTagList(),
                hotTagClickListener = hotTagClickListener,
                discoveryTagClickListener = discoveryTagClickListener
        )

        initHeaders()
        setupRankLists()
    }

    /**
     * Logs the click, records the hot tag in LastPageCache, builds an exposure event with the
     * home-search and hot-tag sources, and opens the tag's link through GameRouter.
     */
    private val hotTagClickListener: (HotTagEntity) -> Unit = { tag ->
        AnalyticsTracker.logHotTagClick(tag.name ?: "", tag.type ?: "", tag.link ?: "", tag.text ?: "")
        GameNavigator.onTagClick(context, tag.name)
        LastPageCache.put(mapOf(
                "page_business_type" to "游戏搜索-热门标签",
                "page_business_id" to (tag.tagId ?: ""),
                "page_business_name" to (tag.name ?: " ")))
        AnalyticsTracker.trackEvent("SearchLabelClick",
                "label_name", tag.name ?: "", "label_id", tag.tagId ?: "")
        val exposureEvent = ExposureEvent.createEvent(
                null,
                listOf(
                        ExposureSource("首页搜索", ""),
                        ExposureSource("热门标签", tag.name ?: ""))
        )
        GameRouter.openLink(requireContext(), tag, "(搜索-${tag.name})", "", exposureEvent)
    }

    /**
     * Clicks with an empty keyword do nothing. Otherwise the keyword is saved to history and
     * posted as a DISCOVERY search over EventBus, and the keyboard is hidden. position is the
     * tag's zero-based index from addDiscoveryTags.
     */
    private val discoveryTagClickListener: (DiscoveryTagEntity, Int) -> Unit = { tag, position ->
        val keyword = tag.keyword
        if (keyword.isNotEmpty()) {
            LastPageCache.put(mapOf(
                    "page_business_type" to "游戏搜索-搜索发现",
                    "page_business_id" to (tag.id ?: ""),
                    "page_business_name" to (tag.name ?: " ")))
            AnalyticsTracker.trackEvent("SearchLabelClick",
                    "label_name", tag.name ?: "", "label_id", tag.id ?: "")
            AnalyticsTracker.logDiscoveryTagClick((tag.name ?: ""), (tag.id ?: ""), keyword, position)
            viewModel?.addHistory(keyword)
            EventBus.getDefault().post(EBSearch(SearchType.DISCOVERY.value, keyword))
            // Any view attached to the window can supply the token, and the history flex is used
            // here.
            KeyboardUtils.hideKeyboard(context, mBinding.historyFlex.windowToken)
        }
    }

    /**
     * Logs the exposure events prepared in loadSearchData for the page at position. Only "game"
     * entries are logged, matching the entries that received a game-bearing event.
     */
    private fun reportRankExposure(position: Int) {
        rankLists?.getListItemSafely(position)
                ?.gameList?.forEach { content ->
                    if (content.apiEntrance.type == "game") {
                        content.exposureEvent?.let { ExposureManager.log(it) }
                    }
                }
    }

    /**
     * Expects viewModel and rankLists to be non-null, which holds when it is called from
     * setupRankLists after its empty check.
     */
    open fun createRankAdapter(widthRatio: Float): PagerAdapter {
        return SearchDefaultRankListAdapter(requireContext(), viewModel!!, rankLists!!, widthRatio, isGameSearch, sourceEntrance)
    }

    open fun createRepository(): SearchDao {
        // Reuses the host SearchActivity's searchDao when there is one, and otherwise builds a new
        // SearchDaoImpl on the fragment's context.
        return (activity as? SearchActivity)?.searchDao ?: SearchDaoImpl(requireContext())
    }

    /**
     * The provider is scoped to this fragment, so a recreated fragment gets back the same view
     * model. The factory is only used when no instance exists yet.
     */
    fun createViewModel(): SearchDefaultViewModel {
        return ViewModelProviders.of(this, SearchDefaultViewModel.Factory(repository))
                .get(SearchDefaultViewModel::class.java)
    }

    /**
     * Lazy, so the DAO is first built when createViewModel reads it in onCreate, when a context is
     * available.
     */
    private val repository: SearchDao by lazy { createRepository() }

    /**
     * Tag and history chips take their colours and backgrounds when they are created. So the chips
     * are rebuilt here, and the hot list rebinds every item, to pick up the new theme.
     */
    override fun onNightModeChanged() {
        super.onNightModeChanged()
        initHeaders()
        mBinding.rankTabLayout.apply {
            setTabTextColors(getColorByIdWithContext(R.color.text_subtitle, requireContext()),
                    getColorByIdWithContext(R.color.text_primary, requireContext()))
        }
        mBinding.scrollContainer.apply {
            setBackgroundColor(getColorByIdWithContext(R.color.ui_surface, requireContext()))
        }
        mBinding.hotList.adapter?.let { it.notifyItemRangeChanged(0, it.itemCount) }
        viewModel?.historyData?.value?.let { updateHistory(it) }
        mBinding.hotAndDiscoveryTagFlex.addTags(
                hotTagList = getHotTagList(),
                discoveryTagList = getDiscoveryTagList(),
                hotTagClickListener = hotTagClickListener,
                discoveryTagClickListener = discoveryTagClickListener
        )
    }

    /**
     * isRankShown follows whether the history is non-empty, so null or empty history hides the
     * history header and chips. Chips are rebuilt only for a non-null list.
     */
    open fun updateHistory(history: List<String>?) {
        viewModel?.setRankShown(history.isNullOrEmpty().not())
        updateVisibility()
        history?.let { list ->
            mBinding.historyFlexContainer.setLimitHeight(DensityUtils.dp2px(88f))
            // The callback gets the chip index and looks up the full keyword in list, because chip
            // text may be shortened by formatMaxLength.
            addHistoryTags(mBinding.historyFlex, list) {
                val keyword = list[it]
                viewModel?.addHistory(keyword)
                // Posted with the literal type "history", unlike the discovery clicks, which use
                // SearchType.DISCOVERY.value.
                EventBus.getDefault().post(EBSearch("history", keyword))
                KeyboardUtils.hideKeyboard(context, mBinding.historyFlex.windowToken)
            }
        }
    }

    /**
     * Only tabs with a custom view holding a CheckedTextView with id tabTitle are affected. Other
     * tabs, and null tabs, are ignored.
     */
    fun setTabChecked(tab: TabLayout.Tab?, checked: Boolean) {
        tab?.customView?.findViewById<CheckedTextView>(R.id.tabTitle)?.isChecked = checked
    }

    /**
     * Uses GONE rather than INVISIBLE, so hidden sections give up their space in the layout.
     */
    private fun Boolean.visibleIf(): Int = if (this) View.VISIBLE else View.GONE

    /**
     * Maps the view model's flags onto the sections: isRankShown to history, isHistoryShown to the
     * hot/discovery tags, isFocused to the hot header and list, and isLoading to the rank area. A
     * null view model hides all of them.
     */
    fun updateVisibility() {
        val rankShown = viewModel?.isRankShown ?: false
        val historyShown = viewModel?.isHistoryShown ?: false
        // history
        mBinding.historyHeadBinding.root.visibility = rankShown.visibleIf()
        mBinding.historyFlex.visibility = rankShown.visibleIf()
        // discovery tags
        mBinding.hotAndDiscoveryTagHeadBinding.root.updateLayoutParams<ConstraintLayout.LayoutParams> {
            // The discovery header gets a 16dp top gap only when the history block above it is
            // visible.
            setMargins(0, if (rankShown) dpToPx(16f) else 0, 0, 0)
        }
        // hot tags
        mBinding.hotHeadBinding.root.updateLayoutParams<ConstraintLayout.LayoutParams> {
            // The comparisons are false when viewModel is null, so the 16dp gap applies only when
            // both flags are known to be false.
            setMargins(0, if (viewModel?.isRankShown == false && viewModel?.isHistoryShown == false) dpToPx(16f) else 0, 0, 0)
        }
        // hot and discovery tags
        mBinding.hotAndDiscoveryTagHeadBinding.root.visibility = historyShown.visibleIf()
        mBinding.hotAndDiscoveryTagFlex.visibility = historyShown.visibleIf()
        // hot search
        mBinding.hotHeadBinding.root.visibility = (viewModel?.isFocused ?: false).visibleIf()
        mBinding.hotList.visibility = (viewModel?.isFocused ?: false).visibleIf()
        // rank list
        mBinding.rankTabLayout.visibility = (viewModel?.isLoading ?: false).visibleIf()
        mBinding.rankTabIndicator.visibility = (viewModel?.isLoading ?: false).visibleIf()
        mBinding.rankViewPager.visibility = (viewModel?.isLoading ?: false).visibleIf()
    }

    /**
     * Night mode uses a 0.5dp translucent white outline with a 999 corner radius, which rounds the
     * ends into a pill. Day mode takes a stroke drawable from DrawableUtils.
     */
    private fun createTagBackground(): Drawable = if (nightMode) {
        GradientDrawable().apply {
            setStroke(dpToPx(0.5f), 0x21FFFFFF)
            cornerRadius = 999f
        }
    } else {
        DrawableUtils.getStrokeDrawable(com.gh.gamecenter.common.R.color.text_dddddd, 0.5f)
    }

    /**
     * Appends to the layout without clearing it, because addTags clears it first and then adds hot
     * tags before these.
     */
    private fun FlexboxLayout.addDiscoveryTags(tagList: List<DiscoveryTagEntity>?, clickListener: (DiscoveryTagEntity, Int) -> Unit) {
        if (tagList.isNullOrEmpty()) return
        for (i in tagList.indices) {
            TextView(this@SearchDefaultFragment.context).also { child ->
                addView(child)
                child.layoutParams = FlexboxLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT,
                        dpToPx(24f))
                val tagEntity = tagList[i]
                // -1 marks tags with no icon, including unknown tag values. Both "rise" and
                // "surge" share one icon.
                val drawableId: Int = when (tagEntity.tag) {
                    "new" -> R.drawable.ic_search_new
                    "update" -> R.drawable.ic_search_update
                    "hot" -> R.drawable.ic_search_hot
                    "rise", "surge" -> R.drawable.ic_search_rise
                    else -> -1
                }
                if (drawableId != -1) {
                    child.setDrawableStart(getDrawableById(drawableId))
                    child.compoundDrawablePadding = dpToPx(4f)
                }
                child.apply {
                    setSingleLine()
                    ellipsize = TextUtils.TruncateAt.END
                    gravity = Gravity.CENTER
                    textSize = 12f
                    text = tagEntity.name
                    setTextColor(getColorByIdWithContext(R.color.text_secondary, requireContext()))
                    setPadding(dpToPx(8f), 0, dpToPx(8f), 0)
                    background = createTagBackground()
                }
                // Passes the tag's zero-based index, which the discovery click listener logs as
                // its position.
                child.setOnClickListener { clickListener(tagEntity, i) }
            }
        }
    }

    /**
     * Returns before clearing when the list is null or empty, leaving any old chips in place. In
     * updateHistory's flow, updateVisibility has already hidden the flex in that case.
     */
    fun addHistoryTags(flexView: FlexboxLayout, historyList: List<String>?, clickListener: (Int) -> Unit) {
        if (historyList.isNullOrEmpty()) return
        flexView.removeAllViews()
        for (i in historyList.indices) {
            TextView(context).also { child ->
                flexView.addView(child)
                child.layoutParams = FlexboxLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, dpToPx(24f))
                child.apply {
                    setSingleLine()
                    ellipsize = TextUtils.TruncateAt.END
                    gravity = Gravity.CENTER
                    textSize = 12f
                    // Chip text passes through formatMaxLength with 6, while the click handler
                    // still receives the full entry by index.
                    text = historyList[i] formatMaxLength 6
                    setTextColor(getColorByIdWithContext(R.color.text_secondary, requireContext()))
                    setPadding(dpToPx(8f), 0, dpToPx(8f), 0)
                    background = createTagBackground()
                }
                child.setOnClickListener {
                    clickListener(i)
                }
            }
        }
    }

    /**
     * Each hot tag becomes a pill chip whose background is a gradient-filled ring. Smart-search
     * tags also get white bold text, a leading icon, and the same gradient shader on the text
     * paint.
     */
    private fun FlexboxLayout.addHotTags(hotTagList: List<HotTagEntity>?, clickListener: (HotTagEntity) -> Unit) {
        if (hotTagList.isNullOrEmpty()) return
        for (i in hotTagList.indices) {
            TextView(this@SearchDefaultFragment.context).also { child ->
                addView(child)
                child.layoutParams = FlexboxLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT,
                        dpToPx(24f))
                val hotTag = hotTagList[i]
                child.apply {
                    compoundDrawablePadding = dpToPx(4f)
                    gravity = Gravity.CENTER_VERTICAL
                    textSize = 12f
                    text = hotTag.name formatMaxLength 6
                    setPadding(dpToPx(8f), 0, dpToPx(8f), 0)

                    // The gradient runs horizontally across textSize × character count. That is an
                    // estimate of the text width, made without measuring the text.
                    val gradientShader = LinearGradient(
                            0f, 0f, paint.textSize * text.length, 0f,
                            intArrayOf(
                                    getColorByIdWithContext(com.gh.gamecenter.common.R.color.text_FFB749, requireContext()),
                                    getColorByIdWithContext(com.gh.gamecenter.common.R.color.text_FF6D3C, requireContext())
                            ), floatArrayOf(0f, 1.0f), Shader.TileMode.CLAMP)

                    // The 0.5dp inset with matching inner radii leaves only a 0.5dp rounded ring,
                    // and the shader fills that ring with the gradient.
                    background = ShapeDrawable(RoundRectShape(floatArrayOf(999f, 999f, 999f, 999f, 999f, 999f, 999f, 999f), RectF(dpToPx(0.5f).toFloat(), dpToPx(0.5f).toFloat(), dpToPx(0.5f).toFloat(), dpToPx(0.5f).toFloat()), floatArrayOf(999f, 999f, 999f, 999f, 999f, 999f, 999f, 999f)))
                            .apply {
                                paint.shader = gradientShader
                            }

                    if (hotTag.isSmartSearch) {
                        setTextColor(Color.WHITE)
                        typeface = Typeface.DEFAULT_BOLD
                        setCompoundDrawableStartRes(R.drawable.ic_smart_search)
                        // Setting the shader on the text paint draws the glyphs with the gradient
                        // instead of the white text colour set above.
                        paint.shader = gradientShader
                    } else {
                        setTextColor(ContextCompat.getColor(requireContext(), R.color.text_secondary))
                    }

                    // Forces a redraw, since the shader changes go straight to the paint object
                    // rather than through a setter.
                    invalidate()
                }

                child.setOnClickListener { clickListener(hotTag) }
            }
        }
    }

    private fun FlexboxLayout.addTags(
            hotTagList: List<HotTagEntity>,
            discoveryTagList: List<DiscoveryTagEntity>,
            hotTagClickListener: (HotTagEntity) -> Unit,
            discoveryTagClickListener: (DiscoveryTagEntity, Int) -> Unit
    ) {
        // When both lists are empty, existing views are kept. Otherwise the layout is cleared and
        // hot tags are placed before discovery tags.
        if (hotTagList.isEmpty() && discoveryTagList.isEmpty()) return
        removeAllViews()
        addHotTags(hotTagList, hotTagClickListener)
        addDiscoveryTags(discoveryTagList, discoveryTagClickListener)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created before any view exists, so loadSearchData can set flags and observe history as
        // soon as the view is ready.
        viewModel = createViewModel()
        isGameSearch = arguments?.getBoolean(KEY_IS_GAME_SEARCH) ?: false
        sourceEntrance = arguments?.getString("source_entrance") ?: ""
    }

    override fun getLayoutId2(): Int {
        return R.layout.fragment_search_default
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs loadSearchData only once the root view exists, since it binds mBinding from
        // mRootView.
        loadSearchData()
    }

    /**
     * Keeps every discovery tag with a non-null name, with no limit on the count.
     */
    private fun getDiscoveryTagList(): List<DiscoveryTagEntity> {
        val tempList = mutableListOf<DiscoveryTagEntity>()
        discoveryTags?.forEach { if (it.name != null) tempList.add(it) }
        return tempList
    }

    private fun getHotTagList(): List<HotTagEntity> {
        val tempList = mutableListOf<HotTagEntity>()
        hotTags?.let {
           for (hotTag in it) {
               // Stops once 8 named tags are collected. Unnamed tags are skipped and do not count
               // toward the 8.
               if (tempList.size == 8) break
               if (hotTag.name != null) tempList.add(hotTag)
           }
        }
        return tempList
    }

    companion object {
        /**
         * Argument key read in onCreate to set isGameSearch. A missing value means false.
         */
        const val KEY_IS_GAME_SEARCH = "key_is_game_search"
    }
}
