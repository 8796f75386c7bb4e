/*
 * Binds a discover card on the custom home page. The card holds a horizontally paged grid of games
 * laid out in three rows, a row of tappable label chips, a preferences button and an action
 * button. bindItem runs the base bind, sets up the grid on the first bind only, and submits the
 * games. It then reuses, adds or trims label TextViews to match the labels, and finally calls
 * bindGames to attach exposure events. Clicks go to the lazily built ChildEventHelper, which also
 * serves as eventTracker, while the game adapter serves as parentCallback.
 */
package com.gh.gamecenter.home.custom.viewholder

import android.content.Context
import android.os.Build
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gh.gamecenter.R
import com.gh.gamecenter.common.exposure.ExposureSource
import com.gh.gamecenter.common.utils.dpToPx
import com.gh.gamecenter.common.utils.getColorByIdWithContext
import com.gh.gamecenter.common.utils.getDrawableByIdWithContext
import com.gh.gamecenter.common.utils.openEntrance
import com.gh.gamecenter.common.utils.setCompoundDrawable
import com.gh.gamecenter.common.utils.setVisibilityWithCallback
import com.gh.gamecenter.databinding.HomeDiscoverCardItemCustomBinding
import com.gh.gamecenter.entity.DiscoveryGameCardLabel
import com.gh.gamecenter.game.vertical.SpanCountPagerSnapHelper
import com.gh.gamecenter.home.custom.CustomPageViewModel
import com.gh.gamecenter.home.custom.adapter.CustomDiscoverCardGameAdapter
import tracking.AdManager
import helper.AnalyticsTracker
import config.ApiConfig
import helper.ExposureEventFactory
import helper.ParentCallback
import events.ChildEventHelper
import home.custom.CardItem
import items.DiscoverCardItem

class CustomHomeDiscoverCardViewHolder(viewModel: CustomPageViewModel, val binding: HomeDiscoverCardItemCustomBinding) : BaseCustomViewHolder(viewModel, binding.root) {
    /**
     * Built on first use without synchronization. The same instance handles action, preference and
     * label clicks.
     */
    private val cardViewModel: ChildEventHelper by lazy(LazyThreadSafetyMode.NONE) {
        ChildEventHelper(viewModel)
    }
    /**
     * exposureHelper.entrance and eventTracker are read once, when the adapter is first accessed.
     */
    private val gameAdapter: CustomDiscoverCardGameAdapter by lazy { CustomDiscoverCardGameAdapter(itemView.context, exposureHelper.entrance, eventTracker) }
    override val eventTracker: ChildEventHelper
        get() = cardViewModel

    override val parentCallback: ParentCallback
        get() = gameAdapter

    /**
     * Nested scrolling is turned off for the inner horizontal grid. Without an item animator,
     * submitList changes show up with no change animations.
     */
    init {
        binding.gameRv.isNestedScrollingEnabled = false
        binding.gameRv.itemAnimator = null
    }

    fun bindItem(item: CardItem, position: Int) {
        super.bind(item)
        if (item is DiscoverCardItem) {
            setCurrentItem2(item)

            // 手动处理 GridSnapHelper
            val snapHelper = SpanCountPagerSnapHelper(3, false)

            // With no entity, nothing below runs, so the views keep whatever the previous bind put
            // in them.
            val entity = item.entity ?: return
            val context = binding.root.context
            binding.labelScrollView.background = com.gh.gamecenter.common.R.drawable.background_shape_white_radius_6_bottom_only.getDrawableByIdWithContext(context)

            val refreshBtn = binding.prefsIv
            // Visibility depends on limited mode. A click opens the entrance with the card suffix
            // appended and then reports onPrefsClick.
            refreshBtn.setVisibilityWithCallback(!ApiConfig.isLimitedMode()) {
                refreshBtn.setOnClickListener {
                    context.openEntrance("${exposureHelper.entrance}-发现页卡片") {
                        eventTracker.onPrefsClick()
                    }
                }
            }
            binding.actionBtn.setOnClickListener { cardViewModel.onActionClick() }

            // The layout manager, adapter and snap helper are installed only when this holder
            // binds for the first time. A new snap helper is built on every bind but is attached
            // only here.
            if (binding.gameRv.adapter == null) {
                binding.gameRv.layoutManager = GridLayoutManager(context, 3, RecyclerView.HORIZONTAL, false)
                binding.gameRv.adapter = gameAdapter
                snapHelper.attachToRecyclerView(binding.gameRv)
            }
            gameAdapter.submitList(entity.games)

            // binding label
            val llChild = binding.labelContainer
            // Existing chips are reused before any new ones are created. For example, with 5
            // children and 3 labels, children 0–2 are rebound and removeViews(3, 2) drops the
            // rest. With 2 children and 4 labels, two chips are rebound and two are added.
            val childCount = llChild.childCount
            var i = 0
            for (label in entity.labels) {
                if (i < childCount) {
                    bindLabel(context, llChild.getChildAt(i) as TextView, label, i == entity.labels.size - 1, exposureHelper.entrance, "", position)
                } else {
                    val labelView = TextView(context)
                    bindLabel(context, labelView, label, i == entity.labels.size - 1, exposureHelper.entrance, "", position)
                    llChild.addView(labelView)
                }
                i++
            }
            if (childCount > entity.labels.size) {
                llChild.removeViews(entity.labels.size, childCount - entity.labels.size)
            }
            bindGames(item)
        }
    }

    /**
     * Gives every game an exposure event built from its list index and the card position. Ad games
     * are logged only once because the isAdExposed flag is set after logging, so rebinding the
     * same entity does not log again. A null entity or game list does nothing.
     */
    fun bindGames(item: DiscoverCardItem) {
        item.entity?.let { entity ->
            entity.games?.forEachIndexed { index, gameEntity ->
                val exposureSource = gameEntity.sourceValue
                val event = ExposureEventFactory.create(gameEntity, listOf(ExposureSource("发现", exposureSource)), exposureHelper.location, index, item.position, createTrackData(item))
                gameEntity.exposureEvent = event
                if (gameEntity.adId.isNotEmpty() && !gameEntity.isAdExposed) {
                    AdManager.logExposure(gameEntity.exposureEvent!!)
                    gameEntity.isAdExposed = true
                }
            }
        }
    }

    /**
     * bindItem passes an empty blockName.
     */
    fun bindLabel(context: Context, view: TextView, label: DiscoveryGameCardLabel, isLast: Boolean, entrance: String, blockName: String, position: Int) {
        view.background = com.gh.gamecenter.common.R.drawable.bg_shape_space_radius_4.getDrawableByIdWithContext(context)
        view.setTextColor(R.color.text_primary.getColorByIdWithContext(context))
        // Every bind refreshes the layout, text and click listener as well.
        // The last label gets 14dp of trailing space; the others get 8dp between them.
        val rightMargin = if (isLast) 14f.dpToPx() else 8f.dpToPx()
        val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 36f.dpToPx())
        // On API 17 and above, marginEnd follows layout direction. Older versions fall back to a
        // plain right margin.
        if (Build.VERSION.SDK_INT >= 17)
            layoutParams.marginEnd = rightMargin
        else
            layoutParams.rightMargin = rightMargin
        view.layoutParams = layoutParams
        view.setPadding(12f.dpToPx(), 0, 12f.dpToPx(), 0)
        view.gravity = Gravity.CENTER
        view.setCompoundDrawable(R.drawable.ic_interest_arrow)
        view.compoundDrawablePadding = 8f.dpToPx()
        view.textSize = 12.0f
        view.text = label.name
        // linkTitle is overwritten with title on every bind.
        label.linkTitle = label.title
        // Missing link fields are logged as empty strings. Analytics is logged first, then
        // navigation runs, then the label click is reported.
        view.setOnClickListener { view ->
            AnalyticsTracker.logLabelClick(position, label.linkId ?: "", label.linkType ?: "", label.linkText ?: "", entrance, blockName)
            cardViewModel.navigateToLink("内容标签", label.name ?: "", link = label)
            cardViewModel.logLabelClick(label)
        }
    }
}
