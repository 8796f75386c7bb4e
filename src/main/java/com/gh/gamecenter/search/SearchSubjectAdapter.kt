/*
 * Shows a horizontal row of games for one search column and handles taps, download buttons and
 * click tracking for them. In compact mode each item also gets a download button that the two
 * notify methods keep current: a game-id payload triggers a light rebind of just that button,
 * while a package change rebinds the whole item. A tap always runs the caller's callback first,
 * then opens a mini-game tracker, an ad detail dialog or the game detail screen. Click tracking
 * builds event parameters from the global source state and this column's ids, and stores them on
 * the game as a string map.
 */
package com.gh.gamecenter.search

import android.content.Context
import android.view.ViewGroup
import com.gh.gamecenter.GameDetailActivity
import com.gh.gamecenter.adapter.viewholder.GameViewHolder
import com.gh.gamecenter.common.utils.dpToPx
import com.gh.gamecenter.common.utils.getLayoutInflater
import com.gh.gamecenter.common.utils.setViewGoneOrVisible
import com.gh.gamecenter.databinding.GameHorizontalSimpleItemBinding
import com.gh.gamecenter.feature.entity.GameEntity
import game.horizontal.GameHorizontalSimpleItemViewHolder
import com.gh.gamecenter.gamedetail.dialog.DspGameDetailDialogFragment
import com.fenvifen.adapter.BaseRecyclerAdapter
import com.gh.download.DownloadEntity
import dsp.DspTracker
import helper.AnalyticsTracker
import helper.DownloadHelper
import app.crash.GlobalActivityState
import app.analytics.EventTracker

/**
 * isCompact turns on the download button binding and the two notify methods; isAd selects ad
 * tracking and the ad dialog on tap.
 */
class SearchSubjectAdapter(context: Context,
                           private val mList: List<GameEntity>,
                           private val mColumnId: String,
                           private val mColumnName: String,
                           private val mEntrance: String,
                           private val mKey: String,
                           private val isAd: Boolean,
                           private val isCompact: Boolean,
                           private val clickCallback: (GameEntity) -> Unit) : BaseRecyclerAdapter<GameHorizontalSimpleItemViewHolder>(context) {


    override fun getItemCount() = mList.size

    override fun onBindViewHolder(holder: GameHorizontalSimpleItemViewHolder, position: Int) {
        val item = mList[position]
        holder.setGame(item)

        holder.binding.run {
            // Only the last item gets right padding, so the row has 16dp margins at both ends but
            // none between items.
            root.setPadding(dpToPx(16f), 0, if (position == itemCount - 1) dpToPx(16f) else 0, 0)
            downloadNumText.bind(item)

            downloadBtn.setViewGoneOrVisible(!isCompact)
            gameName.maxLines = if (!isCompact) 2 else 1
            GameHorizontalSimpleItemViewHolder.bindText(gameName, item.name)
        }

        // The download button is bound only in compact mode; in the other mode it is left without
        // state.
        if (isCompact) {
            DownloadHelper.bindDownloadButton(mContext, holder.binding.downloadBtn, item, position, this, "",
                    location = "", requestManager = null, clickCallback = {
                if (item.isDownloadable) {
                    // Tracked as a button click only when the game is downloadable.
                    trackGameClick("按钮", item)
                }
            })
            DownloadHelper.updateDownloadState(mContext, item, GameViewHolder(holder.binding.root).apply {
                gameDownloadBtn = holder.binding.downloadBtn
            })
        }

        // The caller's callback runs before any tracking or navigation.
        holder.binding.root.setOnClickListener {
            clickCallback(item)
            if (isAd) {
                trackGameClick("广告内容", item)
            }
            // Mini games take precedence: an ad that is also a mini game goes to DspTracker, not
            // the ad dialog.
            if (item.isMiniGame) {
                DspTracker.track(item)
                DspTracker.trackClick(item, position = position, columnId = mColumnId, columnName = mColumnName,
                        location = "小游戏搜索结果列表", key = mKey)
            } else if (isAd) {
                DspGameDetailDialogFragment.show(mContext, item)
            } else {
                GameDetailActivity.launch(mContext, item.id, mEntrance, item.pathName)
            }
        }
    }

    /**
     * A payload equal to this item's game id, as sent by notifyGameChanged, refreshes just the
     * download state; any other payload falls back to a full bind.
     */
    override fun onBindViewHolder(holder: GameHorizontalSimpleItemViewHolder, position: Int, payloads: MutableList<Any>) {
        val item = mList[position]
        if (payloads.any { item.id == it }) {
            DownloadHelper.updateDownloadState(mContext, item, GameViewHolder(holder.binding.root).apply {
                gameDownloadBtn = holder.binding.downloadBtn
            })
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GameHorizontalSimpleItemViewHolder {
        val binding = GameHorizontalSimpleItemBinding.inflate(getLayoutInflater(parent), parent, false)
        return GameHorizontalSimpleItemViewHolder(binding)
    }

    /**
     * Stops at the first game that has an apk with this package, so at most one item is rebound,
     * and fully, with no payload.
     */
    fun notifyPackageChanged(packageName: String) {
        if (!isCompact) return
        mList.forEachIndexed { index, gameEntity ->
            if (gameEntity.apkList.any { it.packageName == packageName }) {
                notifyItemChanged(index)
                return
            }
        }
    }

    /**
     * A null download rebinds every item; otherwise only the first item with a matching game id
     * gets a payload update.
     */
    fun notifyGameChanged(download: DownloadEntity?) {
        if (!isCompact) return
        if (download == null) {
            notifyDataSetChanged()
        } else {
            mList.forEachIndexed { index, gameEntity ->
                if (download.gameId == gameEntity.id) {
                    notifyItemChanged(index, gameEntity.id)
                    return
                }
            }
        }
    }

    /**
     * Used both for ad taps and for compact download-button taps, with style telling the two
     * apart.
     */
    private fun trackGameClick(style: String, entity: GameEntity) {
        // 埋点上报
        val meta = EventTracker.buildParams(
                sourcePage = GlobalActivityState.getInstance().sourcePage,
                sourceId = GlobalActivityState.getInstance().sourceId,
                sourcePath = GlobalActivityState.getInstance().sourcePath,
                action = "游戏搜索结果列表",
                columnName = mColumnName,
                columnId = mColumnId,
                key = mKey,
                gameId = entity.id,
                gameVersion = entity.versionCode.toString(),
                baoQuan = entity.downloadSource,
                gameName = entity.name ?: "",
                style = style
        )
        // The two exposure events are sent whether or not parameters were built.
        AnalyticsTracker.trackEvent(entity.exposureKey)
        AnalyticsTracker.trackEvent(entity.exposureSource)

        // When no parameters are returned, entity.meta keeps its old value.
        meta?.let {
            val metaMap = mutableMapOf<String, String>()
            val iterator = it.keys()
            while (iterator.hasNext()) {
                val key = iterator.next()
                try {
                    // Each value is stored as its string form; a key whose read throws is skipped,
                    // not stored empty.
                    metaMap[key] = it[key].toString()
                } catch (ignore: Exception) {
                }
            }
            entity.meta = metaMap.toMap()
        }
    }
}
