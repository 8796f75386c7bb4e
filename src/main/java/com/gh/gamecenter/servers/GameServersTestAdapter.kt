/*
 * Shows a server-test listing in a RecyclerView, made of date title rows, game rows, plain text
 * rows and a trailing load-more footer. updateData swaps in the whole item list, getItemViewType
 * picks a row kind from each item's fields, and onCreateViewHolder and onBindViewHolder create and
 * fill the matching holder. Binding a game row builds an ExposureEvent and stores it under that
 * position. The download button, the row click and findEvent later read that event back by
 * position.
 */
package com.gh.gamecenter.servers

import android.content.Context
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.analytics.DownloadItemUtils
import com.fenvifen.adapter.BaseRecyclerAdapter
import app.exposure.ExposureLookup
import app.install.GameItemViewHolder
import app.servers.KaifuTimeViewHolder
import app.tracking.dpToPxFloat
import app.tracking.getColorWithContext
import app.tracking.layoutInflaterOf
import com.gh.gamecenter.GameDetailActivity
import com.gh.gamecenter.R
import com.gh.gamecenter.common.exposure.ExposureSource
import com.gh.gamecenter.databinding.ItemTestServerTextBinding
import com.gh.gamecenter.databinding.KaifuItemTimeBinding
import com.gh.gamecenter.feature.databinding.GameItemBinding
import com.gh.gamecenter.feature.entity.GameEntity
import com.gh.gamecenter.feature.exposure.ExposureEvent
import com.gh.gamecenter.servers.GameServersTestViewModel.ServerTestItem
import app.utils.StringUtils
import ui.progress.ProgressStateView
import viewholder.GameItemHolder

/**
 * mScrollToTopClosure runs when the footer is clicked. exposureSources, when set, come before this
 * adapter's own source in every game row's exposure source list.
 */
class GameServersTestAdapter(context: Context, private val mViewModel: GameServersTestViewModel, private val mScrollToTopClosure: () -> Unit, var exposureSources: List<ExposureSource>?, private val mEntrance: String) :
        BaseRecyclerAdapter<RecyclerView.ViewHolder>(context), ExposureLookup {
    private var items = ArrayList<ServerTestItem>()
    /**
     * Keyed by adapter position and filled only while game rows are bound. updateData does not
     * clear it, so an entry stays until another game row is bound at the same position.
     */
    private val exposureEvents = SparseArray<ExposureEvent>()

    class TestServerViewHolder(var binding: ItemTestServerTextBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Keeps the given list itself rather than a copy, then redraws every row.
     */
    fun updateData(updateData: java.util.ArrayList<ServerTestItem>) {
        items = updateData
        notifyDataSetChanged()
    }

    /**
     * The checks run in order, so a title wins over a footer text on the same item. For example,
     * with 3 items, position 3 is the load-more footer.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            items.size == position -> {
                TYPE_FOOTER
            }
            items[position].title != null -> {
                TYPE_TITLE
            }
            items[position].footer != null -> {
                TYPE_TEST_FOOTER
            }
            else -> {
                TYPE_GAME
            }
        }
    }

    // One extra row at the end for the load-more footer
    override fun getItemCount(): Int {
        // An empty list gives 0 rows, so not even the footer shows. Five items give 6 rows.
        return if (items.size == 0) 0 else items.size + 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_FOOTER -> {
                val v = inflater.inflate(R.layout.refresh_footerview, parent, false)
                ProgressStateView(v)
            }
            TYPE_TITLE -> {
                KaifuTimeViewHolder(KaifuItemTimeBinding.inflate(parent.layoutInflaterOf, parent, false))
            }
            TYPE_TEST_FOOTER -> {
                TestServerViewHolder(ItemTestServerTextBinding.inflate(parent.layoutInflaterOf, parent, false))
            }
            else -> GameItemViewHolder(GameItemBinding.inflate(parent.layoutInflaterOf, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is GameItemViewHolder -> {
                // This relies on every item with neither a title nor a footer carrying a
                // gameEntity.
                val entity = items[position].gameEntity!!
                val curExposureSource = mutableListOf<ExposureSource>()
                val isSelected = items[position].selected
                // This sets the tag on the shared entity object, not on a copy.
                entity.sourceTag = "GameTest"
                // A selected item gets 16dp of bottom padding instead of 8dp.
                holder.itemView.setPadding(16f.dpToPxFloat, 8f.dpToPxFloat, 16f.dpToPxFloat, if (isSelected) 16f.dpToPxFloat else 8f.dpToPxFloat)
                holder.bindGameInfo(entity, showServerInfo = true)
                exposureSources?.let { curExposureSource.addAll(it) }
                // The added source pairs the fixed label 开测表详情 with the filter string from
                // buildServerLabel. A missing serverTitle becomes an empty string.
                curExposureSource.add(ExposureSource("开测表详情", buildServerLabel(entity.serverTitle ?: "")))
                exposureEvents.put(position, ExposureEvent.create(entity, curExposureSource))

                bindGameItem(entity, holder)
            }
            is KaifuTimeViewHolder -> {
                holder.binding.root.setBackgroundColor(getColorWithContext(R.color.ui_surface, mContext))
                holder.binding.timeText.setTextColor(getColorWithContext(R.color.text_primary, mContext))
                holder.binding.header.setImageResource(R.drawable.kaifu_time_icon)
                holder.binding.timeText.text = items[position].title
            }
            is ProgressStateView -> {
                bindFooter(holder)
            }
            is TestServerViewHolder -> {
                holder.binding.root.setBackgroundColor(getColorWithContext(R.color.ui_surface, mContext))
                holder.binding.contentTv.text = items[position].footer
            }
        }
    }

    /**
     * Joins the view model's current filter state into one label. With dayOption D, an empty
     * remark, displayDay E, currentFilter F and server S, the result is "D+E+F+S". A non-empty
     * remark R gives "D-R+E+F+S".
     */
    private fun buildServerLabel(serverName: String): String {
        val serverFilter = java.lang.StringBuilder()
                .append(mViewModel.dayOption)
        if (!mViewModel.serverTestEntity?.remark.isNullOrEmpty()) {
            serverFilter.append("-").append(mViewModel.serverTestEntity?.remark)
        }
        serverFilter.append("+").append(mViewModel.displayDay).append("+")
                .append(mViewModel.currentFilter).append("+")
                .append(serverName)
        return serverFilter.toString()
    }

    private fun bindFooter(footer: ProgressStateView) {
        // The footer always shows the load-over hint and never a loading or complete state.
        // Clicking it calls onScrollToTopClick.
        footer.setStateWithClick(isLoading = false,
                isComplete = false,
                isLoadOverHint = true,
                hintText = R.string.load_over_with_click_hint,
                clickClosure = this::onScrollToTopClick)
    }

    /**
     * The entrance is built from mEntrance, "+(开服表[", the holder's adapter position and "])". The
     * same position picks the exposure event stored during binding.
     */
    private fun bindGameItem(game: GameEntity, holder: GameItemViewHolder) {
        DownloadItemUtils.setupDownloadButtonWithCallback(
                context = mContext,
                downloadButton = holder.binding.downloadBtn,
                gameEntity = game,
                entrance = StringUtils.buildString(mEntrance, "+(开服表[", holder.adapterPosition.toString(), "])"),
                concernDetailEntrance = StringUtils.buildString("开服表:", game.gameName),
                exposureEvent = exposureEvents.get(holder.adapterPosition)) {
            // When the download button's callback fires, the holder and this adapter are handed to
            // notifyAdapterItem.
            DownloadItemUtils.notifyAdapterItem(holder, this)
        }
        DownloadItemUtils.bindHolderWithTag(
                context = mContext,
                entity = game,
                holder = GameItemHolder(holder.binding),
                tag = game.tagName)
        holder.itemView.setOnClickListener {
            onGameClick(game, holder, it)
        }
    }

    private fun onScrollToTopClick(v: View) {
        mScrollToTopClosure()
    }

    /**
     * The position is read when the click happens, so the entrance text and the exposure event
     * match the row's current place in the list.
     */
    private fun onGameClick(game: GameEntity, holder: GameItemViewHolder, v: View) {
        GameDetailActivity.launcher.launch(
                context = mContext,
                gameEntity = game,
                entrance = StringUtils.buildString(mEntrance, "+(开服表[", holder.adapterPosition.toString(), "])"),
                exposureEvent = exposureEvents.get(holder.adapterPosition)
        )
    }

    /**
     * Row kind codes returned by getItemViewType and switched on in onCreateViewHolder. Each has a
     * distinct value.
     */
    companion object {
        private const val TYPE_FOOTER = 2
        private const val TYPE_GAME = 1
        private const val TYPE_TEST_FOOTER = 20
        private const val TYPE_TITLE = 0
    }

    /**
     * Returns null for positions that no game row has been bound at.
     */
    override fun findEvent(position: Int): ExposureEvent? = exposureEvents[position]

    /**
     * This adapter keeps no per-position list of events, so this always returns null.
     */
    override fun findEventList(position: Int): List<ExposureEvent>? = null
}
