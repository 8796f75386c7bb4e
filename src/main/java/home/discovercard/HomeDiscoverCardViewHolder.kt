/*
 * Binds a discovery card to a feed row: a horizontal grid of games in three rows, a strip of label
 * chips, the all text and a preferences icon. bind reuses the row's adapter and label views when
 * they exist, so rebinding a recycled holder updates them instead of rebuilding. Each bind returns
 * a new PageSnapHelper attached to the grid. Taps on the all text, on a label or on the
 * preferences icon open a screen or link and log an event through EventLogUtils, tagged with the
 * entrance and block name.
 */
package home.discovercard

import android.content.Context
import android.os.Build
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.EventLogUtils
import app.analytics.GameRouter
import app.crash.ItemViewHolder
import app.tracking.dpToPxFloat
import app.tracking.getColorWithContext
import app.tracking.getDrawableWithContext
import com.gh.gamecenter.common.utils.ifLogin as launchEntranceAction
import app.tracking.setTextDrawable
import app.tracking.setVisibleOrHide
import com.gh.gamecenter.R
import com.gh.gamecenter.databinding.HomeDiscoverCardItemBinding
import com.gh.gamecenter.discovery.DiscoveryActivity
import com.gh.gamecenter.discovery.interestedgame.InterestedGameActivity
import com.gh.gamecenter.entity.DiscoveryCardEntity
import com.gh.gamecenter.entity.DiscoveryGameCardLabel
import com.gh.gamecenter.game.vertical.PageSnapHelper
import settings.AppSettings

class HomeDiscoverCardViewHolder(val binding: HomeDiscoverCardItemBinding) : ItemViewHolder<Any>(binding.root) {

    /**
     * position reaches only the label click events, while blockName is logged by the preferences
     * entry, the discovery entry and label clicks.
     */
    fun bind(entity: DiscoveryCardEntity, entrance: String, position: Int, blockName: String = "") : PageSnapHelper {
        val context = binding.root.context
        val pageSnapHelper = PageSnapHelper(3, false)
        binding.run {

            labelScrollView.background = R.drawable.background_shape_white_radius_6_bottom_only.getDrawableWithContext(context)

            // The preferences icon is shown only while AppSettings.isNewApiEnabled() is false. Its
            // launch and entrance log run inside launchEntranceAction, keyed by the entrance
            // string.
            prefsIv.setVisibleOrHide(!AppSettings.isNewApiEnabled()) {
                prefsIv.setOnClickListener {
                    context.launchEntranceAction("$entrance") {
                        context.startActivity(InterestedGameActivity.createIntent(context, "$entrance"))
                        EventLogUtils.logEntranceBlockEvent(entrance, blockName)
                    }
                }
            }

            allTextView.setOnClickListener {
                openDiscoverPage(context, entrance, blockName)
            }

            recyclerView.G()

            (recyclerView.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
            // Clears any fling listener left by the helper attached on an earlier bind of this
            // holder, before this bind's helper is attached below.
            recyclerView.onFlingListener = null
            // The grid layout is created only once. With a horizontal GridLayoutManager the span
            // count of 3 means three rows, so games fill column by column.
            if (recyclerView.layoutManager !is GridLayoutManager) {
                recyclerView.layoutManager = GridLayoutManager(context, 3, RecyclerView.HORIZONTAL, false)
            }

            // An existing adapter receives the new games instead of being replaced, so it keeps
            // its state across rebinds.
            if (recyclerView.adapter is DiscoverCardGameAdapter) {
                (recyclerView.adapter as DiscoverCardGameAdapter).updateGames(entity.games)
            } else {
                recyclerView.adapter = DiscoverCardGameAdapter(context, entrance, entity.games)
            }

            // A new helper is created and attached on every bind and returned so the caller can
            // hold on to it.
            pageSnapHelper.attachToRecyclerView(recyclerView)

            // Keeps the horizontal grid out of the parent's nested scrolling.
            recyclerView.isNestedScrollingEnabled = false

            // Label views are recycled by index: existing children are restyled, extra labels get
            // new TextViews, and surplus children are removed. For example, 5 children and 3
            // labels restyle children 0 to 2 and remove 2 views starting at index 3, while 2
            // children and 4 labels restyle 2 and add 2.
            val childrenCount = labelContainer.childCount
            for ((index, label) in entity.label.withIndex()) {
                // Only the final label gets the wider end margin.
                if (index < childrenCount) {
                    (labelContainer.getChildAt(index) as TextView).styleLabel(context, label, index == entity.label.size - 1, entrance, blockName, position)
                } else {
                    TextView(context).apply {
                        styleLabel(context, label, index == entity.label.size - 1, entrance, blockName, position)
                        labelContainer.addView(this)
                    }
                }
            }
            if (childrenCount > entity.label.size) {
                labelContainer.removeViews(entity.label.size, childrenCount - entity.label.size)
            }
        }
        return pageSnapHelper
    }

    private fun HomeDiscoverCardItemBinding.openDiscoverPage(context: Context, entrance: String, part: String) {
        context.startActivity(DiscoveryActivity.getTargetIntent(context, "$entrance"))
        EventLogUtils.logDiscoveryEntrance(entrance, part)
    }

    /**
     * Background and text colour are reset on every call. Layout, text, the arrow drawable and the
     * click listener are set only when the shown text differs from label.title, so a reused view
     * that already shows the same title keeps the listener set earlier.
     */
    private fun TextView.styleLabel(context: Context, label: DiscoveryGameCardLabel, last: Boolean, entrance: String, part: String, position: Int) {
        background = R.drawable.bg_shape_space_radius_4.getDrawableWithContext(context)
        setTextColor(R.color.text_secondary.getColorWithContext(context))

        if (text != label.title) {
            val lp = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                36f.dpToPxFloat()
            ).apply {
                // marginEnd is available from API 17, and older versions use rightMargin. The last
                // chip gets 14dp and the others get 8dp.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    marginEnd = if (last) 14f.dpToPxFloat() else 8f.dpToPxFloat()
                } else {
                    rightMargin = if (last) 14f.dpToPxFloat() else 8f.dpToPxFloat()
                }
            }
            layoutParams = lp
            setPadding(12f.dpToPxFloat(), 0, 12f.dpToPxFloat(), 0)
            gravity = Gravity.CENTER
            setTextDrawable(R.drawable.ic_interest_arrow)
            compoundDrawablePadding = 8f.dpToPxFloat()
            textSize = 12f
            text = label.title

            // Copies linkText into label.text, changing the label object that belongs to the
            // entity. onLabelClick later logs that value.
            label.text = label.linkText

            setOnClickListener {
                onLabelClick(position ,label, entrance, part, context)
            }
        }
    }

    private fun onLabelClick(
        position: Int,
        label: DiscoveryGameCardLabel,
        entrance: String,
        part: String,
        context: Context
    ) {
        // A null text, type or link is logged as an empty string.
        EventLogUtils.logLinkEvent(
            position,
            label.text ?: "",
            label.type ?: "",
            label.link ?: "",
            entrance,
            part
        )
        // The label itself is passed as the link target, followed by two empty strings.
        GameRouter.openLink(context, label, "", "")
    }
}
