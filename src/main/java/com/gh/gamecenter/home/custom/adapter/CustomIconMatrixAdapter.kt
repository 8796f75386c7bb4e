/*
 * Shows one slice of a subject's game list as a grid of game icons, with a download button wired
 * up only when the subject is single-line. setSubjectData must run first: it stores the subject
 * that every bind reads and submits the sliced games. Package, download-status and update events
 * find the matching rows and redraw them with the "payload_refresh_game_changed" payload. The
 * payload bind then refreshes only the download widgets and leaves the rest of the row as it was.
 */
package com.gh.gamecenter.home.custom.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.analytics.DownloadItemUtils
import app.exposure2.ExposureEventProvider
import app.presenter.SpecialTopicPresenter
import app.tracking.layoutInflaterOf
import com.gh.gamecenter.common.utils.setViewGoneOrVisible as setViewEnabled
import com.gh.gamecenter.common.utils.visibleIf as setViewVisible
import com.gh.common.util.StringUtils
import game.horizontal.GameHorizontalSimpleItemViewHolder
import home.custom.SplitSubjectItem
import com.gh.download.DownloadEntity
import viewholder.GameItemHolder

import com.gh.gamecenter.databinding.RecyclerChildIconMatrixCustomBinding
import com.gh.gamecenter.eventbus.EBDownloadStatus
import com.gh.gamecenter.eventbus.EBPackage
import com.gh.gamecenter.feature.entity.GameEntity
import com.gh.gamecenter.feature.exposure.ExposureEvent

class CustomIconMatrixAdapter(context: Context, val eventHelper: SpecialTopicPresenter) : CustomBaseChildAdapter<GameEntity, CustomIconMatrixAdapter.ViewHolder>(context) {

    /**
     * Only setSubjectData assigns this. While it is null, the full bind draws nothing.
     */
    var subjectData: SplitSubjectItem? = null
        private set

    /**
     * Rows are matched by APK package name through notifyPackageChanged, not by game id.
     */
    override fun onPackageEvent(busFour: EBPackage) {
        notifyPackageChanged(busFour.packageName)
    }

    override fun onDownloadStatus(status: EBDownloadStatus) {
        notifyPackageChanged(status.packageName)
    }

    /**
     * The key includes the single-line flag, so the same game gets a different key when the mode
     * flips: id "42" gives "42 -true", "42 -false", or "42 -null" when no subject is set.
     */
    override fun getItemKey(t: GameEntity): String {
        return t.id + " -" + subjectData?.subject?.isSingleLine()
    }

    /**
     * Every displayed row whose id equals the download's gameId is refreshed, so duplicates are
     * all redrawn.
     */
    override fun onUpdateEvent(download: DownloadEntity) {
        displayItems.forEachIndexed { i, gameEntity ->
            if (gameEntity.id == download.gameId) {
                notifyItemChanged(i, "payload_refresh_game_changed")
            }
        }
    }


    /**
     * A row matches if any of its APKs has this package name; rows with an empty apkList never
     * match.
     */
    fun notifyPackageChanged(packageName: String) {
        displayItems.forEachIndexed { i, gameEntity ->
            if (gameEntity.apkList.any { it.packageNameText == packageName }) {
                notifyItemChanged(i, "payload_refresh_game_changed")
            }
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        subjectData?.subject?.let { subject ->
            holder.itemView.setViewVisible(true)
            val item = getItem(position)
            holder.binding.simpleGameItem.apply {
                gameIcon.displayGameIcon(item)
                downloadButton.setViewEnabled(!subject.isSingleLine())
                GameHorizontalSimpleItemViewHolder.bindText(gameName, item.name)
                gameName.maxLines = if (subject.isSingleLine()) 1 else 2

                // The rating shows only if some game in the whole subject list, not just this
                // slice, has more than 3 stars.
                val showRating = if (subject.hasGameList()) subject.games?.any { it.getStar() > 3 } ?: false else false
                CustomViewExt.INSTANCE.bindRating(holder.binding.ratingText, showRating, item)

                // The label is 1-based: position 0 of subject "A" gives "(游戏-专题:A-列表[1])".
                val entrance = StringUtils.buildString("(游戏-专题:", subject.name, "-列表[", (position + 1).toString(), "])")
                val downloadPosition = StringUtils.buildString("游戏-专题-", subject.name, ":", item.name)
                // Download clicks and download state are wired only in single-line mode.
                if (subject.isSingleLine()) {
                    DownloadItemUtils.setupDownloadClick(
                        context,
                        downloadButton,
                        item,
                        entrance,
                        location = downloadPosition,
                        event = item.exposureEvent,
                        callback = { DownloadItemUtils.notifyAdapterItem(holder, this@CustomIconMatrixAdapter) },
                        forbidden = null,
                        launchAppProcess = null,
                        statusCallback = { eventHelper.onGameButtonClick(position, item) }
                    )
                    DownloadItemUtils.bindDownloadHolder(context, item, holder = GameItemHolder(holder.binding.simpleGameItem.root).apply {
                        downloadButton = holder.binding.simpleGameItem.downloadButton
                        lottieView = holder.binding.simpleGameItem.downloadTipsLottie
                        tagView = holder.binding.simpleGameItem.multiVersionDownloadTv
                    })
                }

                // The listener keeps the position from bind time, so a row that moves without a
                // rebind reports its old index.
                holder.itemView.setOnClickListener {
                    eventHelper.onGameClick(position, item)
                }
            }
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int, payloads: MutableList<Any>) {
        // Any refresh payload in the batch takes the light path, even when it comes with other
        // payloads.
        val refreshGameChanged = payloads.any { "payload_refresh_game_changed" == it }
        // The item is stored on every call before the branch, so the exposure event follows the
        // row's current game.
        holder.entity = getItem(position)
        if (refreshGameChanged) {
            DownloadItemUtils.bindDownloadHolder(context, getItem(position), holder = GameItemHolder(holder.binding.simpleGameItem.root).apply {
                downloadButton = holder.binding.simpleGameItem.downloadButton
                lottieView = holder.binding.simpleGameItem.downloadTipsLottie
                tagView = holder.binding.simpleGameItem.multiVersionDownloadTv
            })
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Inflates the binding through its generated static inflate method
        val binding = RecyclerChildIconMatrixCustomBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
            .invoke(null, parent.layoutInflaterOf(), parent, false) as RecyclerChildIconMatrixCustomBinding
        // The binding is inflated with attachToParent false, because RecyclerView attaches item
        // views itself.
        return ViewHolder(binding)
    }


    class ViewHolder(val binding: RecyclerChildIconMatrixCustomBinding) : RecyclerView.ViewHolder(binding.root), ExposureEventProvider {
        var entity: GameEntity? = null

        /**
         * Returns null until an item has been bound to this holder.
         */
        override fun getExposureEvent(): ExposureEvent? {
            return entity?.exposureEvent?.getFreshExposureEvent()
        }

    }

    /**
     * subjectData is set before submitList so that binds triggered by the new list read this
     * subject.
     */
    fun setSubjectData(data: SplitSubjectItem) {
        subjectData = data
        val list = mutableListOf<GameEntity>()
        // The range is inclusive, and indices past the list are skipped by getOrNull. With start
        // 2, end 5 and four games, only indices 2 and 3 are kept. A null games list yields an
        // empty list.
        for (i in data.startChildPosition..data.endIndex) {
            data.subject.games?.getOrNull(i)?.let {
                list.add(it)
            }
        }
        submitList(list)
    }
}
