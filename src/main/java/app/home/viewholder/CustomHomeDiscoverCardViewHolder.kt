/*
 * Binds a discovery card: a horizontally paging three-row grid of games plus a scrollable row of
 * clickable label chips beneath it. bindCards sets up the grid once per view holder, hands the
 * card's game list to the lazily created adapter, then reuses, creates or removes label TextViews
 * so the container ends with one view per label. Game and label clicks go through the
 * CommentPresenter returned by getEventHelper, which the adapter also receives when it is built.
 * Exposure events are rebuilt for every game on each bind, but each game entity is reported at
 * most once.
 */
package app.home.viewholder

import android.content.Context
import android.os.Build
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.EventLogUtils
import app.analytics.GameTrackUtils
import com.gh.gamecenter.home.custom.CustomPageViewModel
import app.discover.DownloadEventListener
import app.discover.CustomPageExposureExtKt.createExposureEvent
import app.presenter.CommentPresenter
import com.gh.gamecenter.R
import com.gh.gamecenter.common.exposure.ExposureSource
import com.gh.gamecenter.databinding.HomeDiscoverCardItemCustomBinding
import com.gh.gamecenter.entity.DiscoveryGameCardLabel
import com.gh.gamecenter.game.vertical.PageSnapHelper
import com.gh.gamecenter.home.custom.adapter.CustomDiscoverCardGameAdapter
import com.gh.gamecenter.home.custom.viewholder.SubjectTitleViewHolder
import home.custom.CardItem
import home.custom.CustomDiscoverCardItem
import settings.AppSettings
import app.tracking.dpToPxFloat
import app.tracking.getColorWithContext
import app.tracking.getDrawableWithContext
import com.gh.gamecenter.common.utils.launchEntranceAction
import com.gh.gamecenter.common.utils.setDrawableEnd
import app.tracking.setVisibleOrHide

class CustomHomeDiscoverCardViewHolder(viewModel: CustomPageViewModel, val binding: HomeDiscoverCardItemCustomBinding) :
    SubjectTitleViewHolder(viewModel, binding.root) {

    /**
     * Created on first access without synchronisation; the adapter below reads it through
     * getEventHelper, so the grid and the label chips share one presenter.
     */
    private val eventHelperLazy = lazy(LazyThreadSafetyMode.NONE) { CommentPresenter(viewModel) }

    /**
     * Built on first use from exposureSource.entrance and the presenter, then kept for the life of
     * the holder; getListener returns this same instance as the download listener, so calling
     * getListener also forces its creation.
     */
    private val adapter = lazy {
        CustomDiscoverCardGameAdapter(
            itemView.context,
            exposureSource.entrance,
            eventHelper
        )
    }

    override fun getListener(): DownloadEventListener = adapter.value

    override fun getEventHelper(): CommentPresenter
        = eventHelperLazy.value

    /**
     * The grid sits inside an outer scrolling list, so nested scrolling is turned off; with no
     * item animator, changes from submitList appear without animation.
     */
    init {
        binding.recyclerView.isNestedScrollingEnabled = false
        binding.recyclerView.itemAnimator = null
    }

    /**
     * Items of other types only get the base binding. A CustomDiscoverCardItem whose discoveryCard
     * is null stops right after currentItem is set, so its views and exposure keep whatever the
     * previous bind left.
     */
    fun bindCards(item: CardItem, position: Int) {
        super.bind(item)
        if (item is CustomDiscoverCardItem) {
            currentItem = item
            val pageSnapHelper = PageSnapHelper(3, false)
            val discoveryCard = item.discoveryCard ?: return
            val context = binding.root.context
            with(binding) {
                labelHSV.background = getDrawableWithContext(
                    R.drawable.background_shape_white_radius_6_bottom_only,
                    context
                )
                // The preferences icon is visible only when AppSettings.isNewApiEnabled() is
                // false; the lambda passed along sets its click listener, which launches the
                // entrance action tagged with the entrance plus a fixed suffix and then calls
                // onCommentsOpened.
                prefsIv.setVisibleOrHide(!AppSettings.isNewApiEnabled()) {
                    prefsIv.setOnClickListener {
                        launchEntranceAction(
                            context,
                            exposureSource.entrance + "-发现页卡片"
                        ) { eventHelper.onCommentsOpened() }
                    }
                }
                allTv.setOnClickListener {
                    eventHelper.onRetryClicked()
                }
                // A recycled holder keeps its layout manager, adapter and snap helper, so they are
                // installed only on the first bind; later binds only submit the new game list.
                if (recyclerView.adapter == null) {
                    val layoutManager = GridLayoutManager(context, 3, RecyclerView.HORIZONTAL, false)
                    recyclerView.layoutManager = layoutManager
                    recyclerView.adapter = adapter.value
                    pageSnapHelper.attachToRecyclerView(recyclerView)
                }
                adapter.value.submitList(discoveryCard.games)

                // Label views are reused by index. Example: 5 existing views and 3 labels
                // reconfigure views 0 to 2 and then remove 2 views starting at index 3; 2 views
                // and 4 labels reconfigure views 0 and 1 and append 2 new ones. The last label
                // gets a 14dp end margin, the others 8dp.
                val childCount = labelContainer.childCount
                discoveryCard.label.forEachIndexed { index, label ->
                    if (index < childCount) {
                        configureLabel(
                            context,
                            labelContainer.getChildAt(index) as TextView,
                            label,
                            index == discoveryCard.label.size - 1,
                            exposureSource.entrance,
                            "",
                            position,
                        )
                    } else {
                        val labelTextView = TextView(context).also {
                            configureLabel(
                                context,
                                it,
                                label,
                                index == discoveryCard.label.size - 1,
                                exposureSource.entrance,
                                "",
                                position,
                            )
                        }
                        labelContainer.addView(labelTextView)
                    }
                }
                // childCount was read before any views were appended, and it exceeds the label
                // count only when nothing was appended, so this removes exactly the leftover
                // chips.
                if (childCount > discoveryCard.label.size) {
                    labelContainer.removeViews(discoveryCard.label.size, childCount - discoveryCard.label.size)
                }
            }
            bindExposure(item)
        }
    }

    /**
     * Every game gets a fresh exposure event on each bind, so its index and column follow the
     * current data. The tracking call is skipped for games with an empty id and for entities
     * already flagged, so each entity is reported once.
     */
    fun bindExposure(item: CustomDiscoverCardItem) {
        item.discoveryCard?.games?.forEachIndexed { index, it ->
            it.exposureEvent =
                createExposureEvent(
                    it,
                    listOf(ExposureSource("发现", it.name)),
                    exposureSource.exposureSources,
                    index,
                    item.columnIndex,
                    createTrackData(item)
                )
            if (it.id.isNotEmpty() && !it.isExposureTracked) {
                GameTrackUtils.trackExposure(it.exposureEvent!!)
                it.isExposureTracked = true
            }
        }
    }

    /**
     * Resets every visual property and the click listener, so a reused chip carries nothing over
     * from the label it showed before. Both callers pass an empty blockName.
     */
    private fun configureLabel(
        context: Context,
        item: TextView,
        label: DiscoveryGameCardLabel,
        isLast: Boolean,
        entrance: String,
        blockName: String,
        position: Int
    ) {
        item.background = getDrawableWithContext(R.drawable.bg_shape_space_radius_4, context)
        item.setTextColor(getColorWithContext(R.color.text_secondary, context))
        // Every call refreshes the layout, margins and click listener as well.
        // 设置布局信息
        item.layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            36f.dpToPxFloat()
        ).also {
            // marginEnd exists from API 17 on and follows the layout direction; older releases
            // fall back to rightMargin.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                it.marginEnd =
                    if (isLast) 14f.dpToPxFloat() else 8f.dpToPxFloat()
            } else {
                it.rightMargin =
                    if (isLast) 14f.dpToPxFloat() else 8f.dpToPxFloat()
            }
        }
        item.setPadding(12f.dpToPxFloat(), 0, 12f.dpToPxFloat(), 0)
        item.gravity = Gravity.CENTER
        item.setDrawableEnd(R.drawable.ic_interest_arrow)
        item.compoundDrawablePadding = 8f.dpToPxFloat()
        item.textSize = 12f
        item.text = label.title
        label.apply {
            text = label.linkText
        }
        // On click, logs the label's link fields, with null ones as empty strings, together with
        // the position given to bindCards. It then hands the label to the presenter to send its
        // title and open its link.
        item.setOnClickListener {
            EventLogUtils.INSTANCE.logLinkEvent(
                position,
                label.text ?: "",
                label.type ?: "",
                label.link ?: "",
                entrance,
                blockName
            )
            eventHelper.sendText("内容标签", label.title ?: "", null, label)
            eventHelper.onLinkOpened(label)
        }
    }
}
