/*
 * Adapter for one horizontal subject list: each row shows a game from subjectEntity.games with its
 * icon, name and, if the subject enables it, a download button wired through DownloadHelper. A
 * first game with header content is not shown as a row, so row positions are shifted by
 * headerCount when reading the list and when notifying rows. The owner replaces data through
 * updateSubject, which compares a stored size-and-ids snapshot to choose between rebinding rows
 * and a full refresh. notifyPackageChanged and notifyGameChanged refresh just the row whose game
 * matches a package or a download.
 */
package com.gh.gamecenter.game.horizontal

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.gh.gamecenter.GameDetailActivity
import com.gh.gamecenter.adapter.viewholder.GameViewHolder
import com.gh.gamecenter.common.R
import com.gh.gamecenter.common.utils.dpToPx
import com.gh.gamecenter.common.utils.getColorByIdWithContext
import com.gh.gamecenter.common.utils.getListItemSafely
import com.gh.gamecenter.common.utils.layoutInflater
import com.gh.gamecenter.common.utils.setBusinessName
import com.gh.gamecenter.common.utils.setViewGoneOrVisible
import com.gh.gamecenter.databinding.GameHorizontalItemBinding
import com.gh.gamecenter.entity.SubjectEntity
import com.gh.gamecenter.feature.entity.GameEntity
import com.gh.gamecenter.feature.exposure.ExposureEvent
import com.fenvifen.adapter.BaseRecyclerAdapter
import com.gh.download.DownloadEntity
import helper.DownloadHelper
import tracker.DspTracker
import util.buildString

class GameHorizontalSlideAdapter(context: Context, subjectEntity: SubjectEntity) :
    BaseRecyclerAdapter<GameHorizontalItemViewHolder>(context) {

    var subjectEntity: SubjectEntity = subjectEntity
    var exposureEvents: ArrayList<ExposureEvent>? = null
    var analyticsName: String = ""
    var analyticsPosition: String = ""
    /**
     * Pair of game count and all game ids joined with no separator; stays null while the list has
     * no ids.
     */
    private var listSnapshot: Pair<Int, String>? = null

    init {
        // Remember the list size and the joined game ids to detect changes later
        val listInfo = subjectEntity.games?.joinToString("") { it.id }.orEmpty()
        if (listInfo.isNotEmpty()) {
            listSnapshot = (this.subjectEntity.games?.size ?: 0) to listInfo
        }
    }

    /**
     * DSP games only report the click to DspTracker; other games open the detail page with a
     * one-based position in the entrance text, adding the exposure event when one exists at that
     * index.
     */
    private fun onItemClicked(
        gameEntity: GameEntity,
        adapter: GameHorizontalSlideAdapter,
        position: Int,
        it: View
    ) {
        if (gameEntity.isDspGame) {
            DspTracker.onGameClick(gameEntity)
        } else {
            val exposureEvent = adapter.exposureEvents?.getListItemSafely(position)
            if (exposureEvent != null) {
                GameDetailActivity.startGameDetailActivity(
                    adapter.mContext,
                    gameEntity.id,
                    buildString("(游戏-专题:", adapter.subjectEntity.name, "-列表[", (position + 1).toString(), "])"),
                    exposureEvent,
                )
            } else {
                GameDetailActivity.startGameDetailActivity(
                    adapter.mContext,
                    gameEntity.id,
                    buildString("(游戏-专题:", adapter.subjectEntity.name, "-列表[", (position + 1).toString(), "])")
                )
            }
        }
    }

    override fun getItemCount(): Int {
        return subjectEntity.games!!.size - headerCount
    }

    /**
     * When no snapshot was stored but games is non-null, the null size never equals the new size,
     * so the update falls through to notifyDataSetChanged.
     */
    fun updateSubject(subjectEntity: SubjectEntity) {
        val newListInfo = subjectEntity.games?.joinToString("") { it.id }.orEmpty()

        // Read before swapping subjectEntity, because itemCount and headerCount are derived from
        // it.
        val oldItemCount = itemCount
        this.subjectEntity = subjectEntity

        // Same size but different ids: rows are rebound in place. A size or item count change
        // falls to notifyDataSetChanged. Same size and same ids still rebinds every row, for
        // example to pick up new download state.
        if (listSnapshot?.first == subjectEntity.games?.size && listSnapshot?.second != newListInfo && oldItemCount == itemCount) {
            notifyItemRangeChanged(0, itemCount)
        } else if (listSnapshot?.first != subjectEntity.games?.size || oldItemCount != itemCount) {
            notifyDataSetChanged()
        } else {
            notifyItemRangeChanged(0, itemCount)
        }
        listSnapshot = (subjectEntity.games?.size ?: 0) to newListInfo
    }

    /**
     * Is 1 only when the first game has non-empty headerContent. With 5 games and a header,
     * getItemCount is 4 and row 0 binds games[1].
     */
    private val headerCount get() = if (subjectEntity.games!!.isEmpty()) 0 else if (subjectEntity.games!![0].headerContent.isNullOrEmpty()) 0 else 1

    /**
     * Refreshes only the first game whose apks contain the package. The return exits the whole
     * method, since forEachIndexed is inline.
     */
    fun notifyPackageChanged(packageName: String) {
        subjectEntity.games?.forEachIndexed { index, gameEntity ->
            if (gameEntity.apks.any { it.packageName == packageName }) {
                notifyItemChanged(index - headerCount)
                return
            }
        }
    }

    /**
     * A null download refreshes every row; otherwise only the first game with the same id is
     * refreshed.
     */
    fun notifyGameChanged(downloadEntity: DownloadEntity?) {
        if (downloadEntity == null) {
            notifyDataSetChanged()
        } else {
            subjectEntity.games?.forEachIndexed { index, gameEntity ->
                if (downloadEntity.gameId == gameEntity.id) {
                    notifyItemChanged(index - headerCount)
                    return
                }
            }
        }
    }

    /**
     * Colors, padding and layout params are set again on each bind, so a recycled view never keeps
     * values from an earlier row.
     */
    override fun onBindViewHolder(holder: GameHorizontalItemViewHolder, position: Int) {
        val context = holder.binding.root.context
        holder.binding.lineView.setBackgroundColor(getColorByIdWithContext(R.color.btn_gray_light, context))
        holder.binding.timeTv.setTextColor(getColorByIdWithContext(R.color.text_datetime_city, context))

        holder.binding.root.setPadding(0, 8F.dpToPx(), 0, 8F.dpToPx())
        holder.binding.simpleItem.root.setPadding(8F.dpToPx(), 0, 8F.dpToPx(), 0)
        holder.binding.root.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )

        holder.binding.simpleItem.downloadBtn.setViewGoneOrVisible(!subjectEntity.showDownload)
        // Names get one line when a download button sits under them and two lines otherwise.
        holder.binding.simpleItem.gameName.maxLines = when (subjectEntity.showDownload) {
            true -> 1
            else -> 2
        }
        // Shifted past the header game, if there is one.
        val gameEntity = subjectEntity.games!![position + headerCount]

        holder.binding.simpleItem.run {
            gameName.setTextColor(getColorByIdWithContext(R.color.text_primary, root.context))

            gameIcon.displayGameIcon(gameEntity)
            GameHorizontalSimpleItemViewHolder.fitter.setTextAndRefit(
                gameName,
                gameEntity.name
            )
        }

        holder.bind(gameEntity, subjectEntity)
        holder.itemView.setOnClickListener {
            onItemClicked(gameEntity, this, position, it)
        }

        if (subjectEntity.showDownload) {
            DownloadHelper.bindDownloadButton(
                mContext,
                holder.binding.simpleItem.downloadBtn,
                gameEntity,
                position,
                this@GameHorizontalSlideAdapter,
                searchManagerPageEntrance = buildString("(游戏-专题:", subjectEntity.name, "-列表[", (position + 1).toString(), "])"),
                entrance = buildString("游戏-专题-", subjectEntity.name, ":", gameEntity.name),
                exposureEvent = if (position < (exposureEvents?.size
                        ?: 0)
                ) exposureEvents?.get(position) else null
            )
            // A GameViewHolder is wrapped around the item view so DownloadHelper.updateItem can
            // reach the download button, the lottie view and the tag text.
            DownloadHelper.updateItem(
                mContext,
                gameEntity,
                GameViewHolder(holder.binding.simpleItem.root).apply {
                    downloadButton = holder.binding.simpleItem.downloadBtn
                    lottieView = holder.binding.simpleItem.lottie
                    tagTv = holder.binding.simpleItem.gameTag
                },
            )
            holder.binding.simpleItem.downloadBtn.setBusinessName("横向专题列表")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GameHorizontalItemViewHolder {
        // The binding's static inflate(LayoutInflater, ViewGroup, boolean) is called by
        // reflection, with a null receiver because the method is static. False leaves attaching to
        // the RecyclerView.
        val binding = GameHorizontalItemBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
            .invoke(null, parent.layoutInflater, parent, false) as GameHorizontalItemBinding
        return GameHorizontalItemViewHolder(binding)
    }
}
