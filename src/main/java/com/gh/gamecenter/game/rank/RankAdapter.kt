/*
 * Shows a ranked list of games in a RecyclerView, with one row per game: icon, name, up to three
 * coloured tags, a rank badge and a download button. Tapping a row opens the game's detail page,
 * passing the exposure event at offset plus the row position when there is one. positionMap links
 * a key made of the game id, its package names and the row position to that row. It is rebuilt
 * whenever the list changes, and onDownloadAdded and onDownloadRemoved search it to update the
 * matching games. updateData compares a size-and-ids signature with the previous one to choose how
 * to notify.
 */
package com.gh.gamecenter.game.rank

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenvifen.adapter.BaseRecyclerAdapter
import com.gh.gamecenter.GameDetailActivity
import com.gh.gamecenter.R
import com.gh.gamecenter.common.utils.ImageUtils
import com.gh.gamecenter.databinding.RankGameItemBinding
import com.gh.gamecenter.eventbus.EBDownloadStatus
import com.gh.gamecenter.feature.entity.GameEntity
import com.gh.gamecenter.feature.entity.TagStyleEntity
import com.gh.gamecenter.feature.exposure.ExposureEvent
import com.gh.download.DownloadEntity
import app.tracking.dpToPxFloat
import extensions.getColorRes
import app.tracking.getOrNull
import extensions.parseColorSafely
import extensions.reportLayoutMismatch
import app.analytics.DownloadItemUtils
import viewholder.GameItemHolder

class RankAdapter(
    context: Context,
    private var mList: MutableList<GameEntity>,
    private val columnName: String,
    private val offset: Int,
    private val exposureEvents: ArrayList<ExposureEvent>?
) :
    BaseRecyclerAdapter<RankAdapter.RankGameViewHolder>(context) {

    private val positionMap = HashMap<String, Int>()

    /**
     * Holds the size and the concatenated game ids of the last list, for example (2, "ab") for ids
     * "a" and "b", so updateData can tell a reorder from a resize.
     */
    private var signatureCache: Pair<Int, String?>? = null

    init {
        // The cache stays null when the concatenated ids are empty, as for an empty list, so the
        // first updateData falls into the size-mismatch branch.
        signatureCache = mList.fold("") { acc, game -> acc + game.id }.let { signature ->
            if (signature.isNotEmpty()) mList.size to signature else null
        }
        // positionMap is filled here and again in updateData, so its positions describe the
        // current list.
        positionMap.clear()
        for (position in mList.indices) {
            mList[position].run {
                var key: String = id
                apkList.forEach { apk ->
                    key += apk.packageNameText
                }
                // Appending the position keeps keys distinct when the same game appears twice, so
                // id "g1" with package "com.x" at row 0 gives "g1com.x0".
                key += position
                positionMap[key] = position
            }
        }
    }

    inner class RankGameViewHolder(val binding: RankGameItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RankGameViewHolder {
        val binding = RankGameItemBinding.bind(mLayoutInflater.inflate(R.layout.rank_game_item, parent, false))
        return RankGameViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RankGameViewHolder, position: Int) {
        val gameEntity = mList[position]
        holder.binding.apply {
            ImageUtils.display(gameIcon, gameEntity.icon)
            ImageUtils.display(gameIconDecorator, gameEntity.iconDecorator)
            gameName.text = gameEntity.name
            // A recycled holder may still show tags from an earlier game, so every tag view is
            // hidden before this game's tags are bound.
            for (i in 0 until tagContainer.childCount) {
                tagContainer.getChildAt(i).visibility = View.GONE
            }
            // At most three tags are shown
            run tags@{
                gameEntity.tagStyles.forEachIndexed { index, tagStyle ->
                    if (index < tagContainer.childCount) {
                        val tagView = tagContainer.getChildAt(index) as TextView
                        bindTagView(tagView, tagStyle)
                    } else {
                        // A missing tag view is built and appended during this bind.
                        addTagViewToLayout(tagContainer, createTagView(tagStyle))
                    }
                    // Returning to the tags label leaves forEachIndexed once index 2 has been
                    // bound, so only indices 0, 1 and 2 are used.
                    if (index >= 2) return@tags
                }
            }
            gameOrder.run {
                visibility = View.VISIBLE
                val rank = position + 1
                text = rank.toString()
                // The padding is reset first so that a badge recycled from a top-three row does
                // not keep its 2dp top padding when it shows a lower rank.
                setPadding(0, 0, 0, 0)
                // Ranks 1 to 3 get white 9sp text on a rank drawable in a 16dp square with 8dp
                // side margins; every other rank is grey 16sp text in a 24dp square with 4dp
                // margins.
                when (rank) {
                    1 -> {
                        setTextColor(getColorRes(R.color.white))
                        setBackgroundResource(R.drawable.subject_top_first)
                        textSize = 9F
                        setPadding(0, 2F.dpToPxFloat(), 0, 0)
                        layoutParams?.run {
                            height = 16F.dpToPxFloat()
                            width = 16F.dpToPxFloat()
                            (this as? ViewGroup.MarginLayoutParams)?.run {
                                leftMargin = 8F.dpToPxFloat()
                                rightMargin = 8F.dpToPxFloat()
                            }
                        }
                    }
                    2 -> {
                        setTextColor(getColorRes(R.color.white))
                        setBackgroundResource(R.drawable.subject_top_second)
                        textSize = 9F
                        setPadding(0, 2F.dpToPxFloat(), 0, 0)
                        layoutParams?.run {
                            height = 16F.dpToPxFloat()
                            width = 16F.dpToPxFloat()
                            (this as? ViewGroup.MarginLayoutParams)?.run {
                                leftMargin = 8F.dpToPxFloat()
                                rightMargin = 8F.dpToPxFloat()
                            }
                        }
                    }
                    3 -> {
                        setTextColor(getColorRes(R.color.white))
                        setBackgroundResource(R.drawable.subject_top_third)
                        textSize = 9F
                        setPadding(0, 2F.dpToPxFloat(), 0, 0)
                        layoutParams?.run {
                            height = 16F.dpToPxFloat()
                            width = 16F.dpToPxFloat()
                            (this as? ViewGroup.MarginLayoutParams)?.run {
                                leftMargin = 8F.dpToPxFloat()
                                rightMargin = 8F.dpToPxFloat()
                            }
                        }
                    }
                    else -> {
                        textSize = 16F
                        // The background is cleared because a recycled view may still carry a
                        // top-three drawable.
                        background = null
                        setTextColor(getColorRes(R.color.text_989898))
                        layoutParams?.run {
                            height = 24F.dpToPxFloat()
                            width = 24F.dpToPxFloat()
                            (this as? ViewGroup.MarginLayoutParams)?.run {
                                leftMargin = 4F.dpToPxFloat()
                                rightMargin = 4F.dpToPxFloat()
                            } ?: reportLayoutMismatch()
                        }
                    }
                }
            }
        }

        val entrance = "(专题合集-排行榜:$columnName)"

        // Exposure events are indexed by offset plus position, so with offset 10 row 2 reads index
        // 12; the event is null if none is found.
        val exposureEvent = exposureEvents?.getOrNull(offset + position)
        holder.binding.root.setOnClickListener { openGameDetail(exposureEvent, this, gameEntity, entrance, it) }

        DownloadItemUtils.setupDownloadButton(
            mContext,
            holder.binding.downloadBtn,
            gameEntity,
            entrance,
            location = "专题合集-排行榜-$columnName:${gameEntity.name}",
            exposureEvent = exposureEvent
        ) {
            // When the button's state changes, this callback rebinds this holder through the
            // adapter.
            DownloadItemUtils.notifyAdapterItem(holder, this)
        }

        // A GameItemHolder wraps the row root plus the download button, Lottie tip and
        // multi-version text, so bindHolderFull can refresh the download state.
        DownloadItemUtils.bindHolderFull(mContext, gameEntity, holder.binding.let {
            GameItemHolder(it.root).apply {
                downloadButton = it.downloadBtn
                lottieView = it.downloadTipsLottie
                tagView = it.multiVersionDownloadText
            }
        })
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    /**
     * With an exposure event the detail page is launched with it; otherwise it is started with
     * only the game id and entrance.
     */
    private fun openGameDetail(event: ExposureEvent?, adapter: RankAdapter, gameEntity: GameEntity, entrance: String, view: View) {
        if (event != null) {
            GameDetailActivity.launchWithExposure(adapter.mContext, gameEntity.id, entrance, event)
        } else {
            GameDetailActivity.startGameDetailActivity(adapter.mContext, gameEntity.id, entrance)
        }
    }

    fun bindTagView(view: TextView, tagStyle: TagStyleEntity) {
        view.visibility = View.VISIBLE
        // The view is made visible before this check, so a hidden recycled view that already shows
        // the same name is shown again without being restyled.
        if (view.text == tagStyle.nameOrEmpty) {
            return
        }

        view.run {
            isSingleLine = true
            ellipsize = TextUtils.TruncateAt.END
            includeFontPadding = false
            textSize = 10F
            text = tagStyle.nameOrEmpty
            // -2 is WRAP_CONTENT, so each tag fits its text, with 8dp between tags.
            layoutParams = LinearLayout.LayoutParams(-2, -2).apply { rightMargin = 8F.dpToPxFloat() }
        }

        // A non-empty column value takes priority over the colour value; the chosen string is
        // prefixed with "#" before it is parsed.
        val tagColor = when {
            tagStyle.column?.isNotEmpty() == true -> tagStyle.column
            else -> tagStyle.colorOrEmpty
        }

        val parsedColor = "#$tagColor".parseColorSafely()
        view.setTextColor(parsedColor)
    }

    private fun addTagViewToLayout(layout: LinearLayout, tagView: TextView) {
        layout.addView(tagView)
    }

    /**
     * Uses the same key scheme as init, so lookups stay consistent after updateData replaces the
     * list.
     */
    private fun rebuildPositionMap() {
        positionMap.clear()
        for (position in mList.indices) {
            mList[position].run {
                var key: String = id
                apkList.forEach { apk ->
                    key += apk.packageNameText
                }
                key += position
                positionMap[key] = position
            }
        }
    }

    fun updateData(update: MutableList<GameEntity>) {
        val signature = update.fold("") { acc, game -> acc + game.id }
        mList = update
        rebuildPositionMap()
        when {
            // Same size with different ids refreshes every row; a different size resets the whole
            // list; same size with the same ids sends no notification.
            signatureCache?.first == update.size && signatureCache?.second != signature -> notifyItemRangeChanged(0, itemCount)
            signatureCache?.first != update.size -> notifyDataSetChanged()
        }
        // The cache is always stored here, even when the signature is empty, unlike in init.
        signatureCache = update.size to signature
    }

    fun createTagView(tagStyle: TagStyleEntity): TextView {
        val result = TextView(mContext)
        bindTagView(result, tagStyle)
        return result
    }

    /**
     * Returns the live map, which changes on each updateData.
     */
    fun getPositionMap(): HashMap<String, Int> {
        return positionMap
    }

    fun onDownloadRemoved(status: EBDownloadStatus) {
        // Keys are matched by substring, so every row whose key contains both the package name and
        // the game id is updated, for example the same game listed at two positions.
        positionMap.keys.forEach { key ->
            if (key.contains(status.packageName) && key.contains(status.gameId)) {
                positionMap[key]?.let { position ->
                    if (position < mList.size) {
                        // downloadEntities is keyed by platform, so only this platform's entry is
                        // removed.
                        mList[position].downloadEntities.remove(status.platform)
                        notifyItemChanged(position)
                    }
                }
            }
        }
    }

    fun onDownloadAdded(download: DownloadEntity) {
        positionMap.keys.forEach { key ->
            if (key.contains(download.packageName) && key.contains(download.gameId)) {
                positionMap[key]?.let { position ->
                    if (position < mList.size) {
                        // Adds or replaces the entry for this platform, then rebinds the row to
                        // show the new state.
                        mList[position].downloadEntities[download.platform] = download
                        notifyItemChanged(position)
                    }
                }
            }
        }
    }
}
