/*
 * Binds one home discovery card: a header and an optional preference icon that open discovery
 * screens, a horizontal three-row game grid, and a row of label TextViews. bindCards reuses the
 * recycler's layout manager and adapter when present, and builds, attaches and returns a new snap
 * helper on each call. Label views already in the container are rebound in place, missing ones are
 * added and surplus ones removed, so the row always matches the entity's labels. Label clicks log
 * analytics first and then route through GameRouter.
 */
package com.gh.gamecenter.home.discovercard

import android.content.Context
import android.os.Build
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gh.gamecenter.common.R
import com.gh.gamecenter.common.base.BaseRecyclerViewHolder
import com.gh.gamecenter.common.utils.dpToPx
import com.gh.gamecenter.common.utils.getColorByIdWithContext
import com.gh.gamecenter.common.utils.getDrawableByIdWithContext
import com.gh.gamecenter.common.utils.openEntrance
import com.gh.gamecenter.common.utils.setDrawableEnd
import com.gh.gamecenter.common.utils.setVisibilityWithCallback
import com.gh.gamecenter.databinding.HomeDiscoverCardItemBinding
import com.gh.gamecenter.discovery.DiscoveryActivity
import com.gh.gamecenter.discovery.interestedgame.InterestedGameActivity
import com.gh.gamecenter.entity.DiscoveryCardEntity
import com.gh.gamecenter.entity.DiscoveryGameCardLabel
import com.gh.gamecenter.game.vertical.SpanCountPagerSnapHelper
import helper.AnalyticsTracker
import app.analytics.GameRouter
import u7.ApiConfig

class HomeDiscoverCardViewHolder constructor(val binding: HomeDiscoverCardItemBinding) :
    BaseRecyclerViewHolder<Any>(binding.root) {

    private fun onEntranceClick(context: Context, entrance: String, blockName: String, view: View) {
        context.startActivity(DiscoveryActivity.getIntent(context, "$entrance"))
        AnalyticsTracker.logDiscoveryEntranceClick("$entrance", blockName)
    }

    private fun onLabelClick(
        i: Int,
        label: DiscoveryGameCardLabel,
        entrance: String,
        blockName: String,
        context: Context,
        view: View
    ) {
        // Null name, id or type are logged as empty strings, so the analytics call always gets
        // non-null values.
        AnalyticsTracker.logDiscoveryLabelClick(
            i,
            label.getName() ?: "",
            label.getLabelId() ?: "",
            label.getLabelType() ?: "",
            entrance,
            blockName
        )
        GameRouter.openLink(context, label, "", "")
    }

    fun bindCards(
        entity: DiscoveryCardEntity,
        entrance: String,
        i: Int,
        blockName: String = ""
    ): SpanCountPagerSnapHelper {
        // A new helper is created on every bind and returned, so the caller receives the instance
        // attached to this recycler.
        val helper = SpanCountPagerSnapHelper(3, false)
        val context = binding.root.context

        binding.labelsScrollView.background =
            getDrawableByIdWithContext(R.drawable.background_shape_white_radius_6_bottom_only, context)

        binding.prefsIv.apply {
            // The click listener is installed inside the visibility callback, which is driven by
            // ApiConfig's hidden flag. The click goes through openEntrance before starting
            // InterestedGameActivity and logging.
            setVisibilityWithCallback(!ApiConfig.isPrefsEntranceHidden()) {
                setOnClickListener {
                    openEntrance(context, "$entrance") {
                        context.startActivity(
                            InterestedGameActivity.getIntent(
                                context, entrance
                            )
                        )
                        AnalyticsTracker.logInterestedGameEntranceClick(entrance, blockName)
                    }
                }
            }
        }

        binding.header.setOnClickListener {
            onEntranceClick(context, entrance, blockName, it)
        }


        binding.gameRecycler.apply {
            // A recycled holder still carries the previous bind's listeners.
            // SnapHelper.attachToRecyclerView throws if an onFlingListener is already set, so
            // clearing it here lets the new helper attach.
            clearOnScrollListeners()

            (itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false

            onFlingListener = null

            // The grid has three horizontal rows. It is only created when the recycler lacks a
            // GridLayoutManager, so later binds keep the existing one.
            if (layoutManager !is GridLayoutManager)
                layoutManager = GridLayoutManager(context, 3, RecyclerView.HORIZONTAL, false)

            // An existing adapter is updated in place with the new list instead of being replaced.
            // A new adapter is only built on the first bind.
            if (adapter is DiscoverCardGameAdapter) {
                when (adapter) {
                    is DiscoverCardGameAdapter -> {
                        (adapter as DiscoverCardGameAdapter).updateList(entity.list)
                    }
                }
            } else {
                adapter =
                    DiscoverCardGameAdapter(
                        context,
                        entrance,
                        entity.list
                    )
            }

            helper.attachToRecyclerView(this)

            isNestedScrollingEnabled = false
        }

        // The child count is read before any views are added. With 2 children and 4 labels,
        // indexes 0 and 1 are rebound and 2 and 3 are appended. With 5 children and 3 labels,
        // removeViews(3, 2) drops the last two.
        val labelSize = binding.labelsContainer.childCount

        entity.labels.forEachIndexed { index, label ->
            if (index < labelSize) {
                val labelView = binding.labelsContainer.getChildAt(index) as TextView
                bindLabel(
                    context,
                    labelView,
                    label,
                    index == entity.labels.size - 1,
                    entrance,
                    blockName,
                    i
                )
            } else {
                val v = TextView(context)
                bindLabel(context, v, label, index == entity.labels.size - 1, entrance, blockName, i)
                binding.labelsContainer.addView(v)
            }
        }
        if (labelSize > entity.labels.size) {
            binding.labelsContainer.removeViews(entity.labels.size, labelSize - entity.labels.size)
        }

        return helper
    }

    fun bindLabel(
        context: Context,
        labelView: TextView,
        label: DiscoveryGameCardLabel,
        isEnd: Boolean,
        entrance: String,
        blockName: String,
        i: Int
    ) {
        labelView.background =
            getDrawableByIdWithContext(R.drawable.bg_shape_space_radius_4, context)
        labelView.setTextColor(getColorByIdWithContext(R.color.text_subtitle, context))

        // Background and text colour are reset on every bind. When the text already matches,
        // layout, styling, text and the click listener are left as they are.
        if (labelView.text == label.getLabelText()) return

        val layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            dpToPx(36f)
        )
        // The last label gets a 14dp end margin and the others get 8dp.
        val margin = if (isEnd) dpToPx(14f) else dpToPx(8f)
        // marginEnd exists from API 17. Older versions fall back to rightMargin.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
            layoutParams.marginEnd = margin
        else
            layoutParams.rightMargin = margin
        labelView.layoutParams = layoutParams

        labelView.setPadding(dpToPx(12f), 0, dpToPx(12f), 0)
        labelView.gravity = Gravity.CENTER
        labelView.setDrawableEnd(com.gh.gamecenter.R.drawable.ic_interest_arrow)
        labelView.compoundDrawablePadding = dpToPx(8f)
        labelView.textSize = 12f
        labelView.text = label.getLabelText()
        label.setListPosition(label.getLabelPosition())

        // The listener captures this bind's label, entrance, block name and card index for logging
        // and routing.
        labelView.setOnClickListener {
            onLabelClick(i, label, entrance, blockName, context, it)
        }
    }
}
