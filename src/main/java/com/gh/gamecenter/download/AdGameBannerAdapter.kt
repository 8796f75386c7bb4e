/*
 * Shows a list of games as a paged horizontal banner that can loop without end: getItemCount
 * reports Int.MAX_VALUE once there are two or more games, and getRealPosition folds each adapter
 * position back onto an index in entities. The caller should start scrolling at getCenterPosition
 * so the user can page in both directions. Each bind records an exposure event that carries both
 * the entrance and the banner source, and reuses that event for download and detail clicks.
 * onDownloadUpdate relies on the snap helper and layout manager passed in to refresh only the page
 * that is showing.
 */
package com.gh.gamecenter.download

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.gh.gamecenter.GameDetailActivity
import com.gh.gamecenter.common.base.activity.BaseActivity
import com.gh.gamecenter.common.exposure.ExposureSource
import com.gh.gamecenter.common.utils.getLayoutInflater
import com.gh.gamecenter.common.utils.getListItemSafely
import com.gh.gamecenter.entity.AdConfig
import com.gh.gamecenter.feature.databinding.GameItemBinding
import com.gh.gamecenter.feature.entity.GameEntity
import com.gh.gamecenter.feature.exposure.ExposureEvent
import com.gh.gamecenter.feature.game.GameItemViewHolder
import com.fenvifen.adapter.BaseRecyclerAdapter
import brataza.GameClickHandler
import com.gh.download.DownloadEntity
import core.AppExecutors
import app.exposure.ExposureManager
import app.analytics.DownloadItemUtils
import viewholder.GameItemHolder
import helper.AnalyticsTracker

class AdGameBannerAdapter(
    context: Context,
    private val mAdConfig: AdConfig,
    private val mSnapHelper: PagerSnapHelper,
    private val mLayoutManager: LinearLayoutManager,
    private val mEntrance: String
) : BaseRecyclerAdapter<RecyclerView.ViewHolder>(context) {

    /**
     * Replaced as a whole by submitList, never changed in place, so positions map onto a fixed
     * snapshot until the next submit.
     */
    private var entities = listOf<GameEntity>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GameItemViewHolder {
        val binding = GameItemBinding.inflate(parent.getLayoutInflater(), parent, false)
        return GameItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is GameItemViewHolder) {
            // Adapter positions run far past the list size in loop mode, so they are folded to a
            // real index first; binding stops if no game is found there.
            val gameEntity = getListItemSafely(entities, getRealPosition(position)) ?: return

            val nativeExposureSource = ExposureSource(mEntrance, "")
            val bannerExposureSource = ExposureSource("banner广告", "")
            // A new event is enqueued on every bind, so scrolling back to a page records it again.
            val exposureEvent = ExposureEvent.createEvent(gameEntity, listOf(nativeExposureSource, bannerExposureSource))
            ExposureManager.instance.enqueue(exposureEvent)

            holder.bind(gameEntity, "", false, false)
            holder.updateServerType(gameEntity)

            // The trailing lambda only logs the ad click; the download handling itself stays
            // inside setupDownloadClick.
            DownloadItemUtils.setupDownloadClick(
                mContext,
                holder.binding.downloadBtn,
                gameEntity,
                mEntrance,
                "其他",
                "banner广告",
                exposureEvent,
                null, null, null
            ) {
                // 下载游戏埋点
                AnalyticsTracker.logOwnerAdClick(
                    mAdConfig.location,
                    mAdConfig.displayRule.adSource,
                    "下载管理",
                    mAdConfig.typeLabel,
                    mAdConfig.ownerAd?.id ?: "",
                    mAdConfig.ownerAd?.name ?: "",
                    gameEntity.id,
                    gameEntity.name ?: ""
                )
            }
            DownloadItemUtils.bindDownloadHolder(
                mContext, gameEntity, GameItemHolder(holder.binding)
            )
            holder.binding.root.setOnClickListener {
                AnalyticsTracker.logOwnerAdClick(
                    mAdConfig.location,
                    mAdConfig.displayRule.adSource,
                    "下载管理",
                    mAdConfig.typeLabel,
                    mAdConfig.ownerAd?.id ?: "",
                    mAdConfig.ownerAd?.name ?: "",
                    gameEntity.id,
                    gameEntity.name ?: ""
                )

                // Ad games only report the click and open no detail page; other games open the
                // detail page with the merged entrance path and this bind's exposure event.
                if (gameEntity.isDspAdGame) {
                    GameClickHandler.INSTANCE.reportClick(gameEntity)
                } else {
                    GameDetailActivity.startGameDetailActivity(
                        mContext,
                        gameEntity,
                        com.gh.base.BaseActivity.mergeEntranceAndPath(mEntrance, "banner广告"),
                        exposureEvent
                    )
                }
            }
        }
    }

    override fun getItemCount(): Int {
        // With 0 or 1 games the real count is used, so a single game cannot be paged in a loop.
        return if (getRealCount() <= 1) getRealCount() else Int.MAX_VALUE
    }

    fun getCenterPosition(): Int {
        var centerPosition = itemCount / 2
        // Moves forward from the middle to the nearest position that maps to index 0; with 4
        // games, 1073741823 % 4 = 3, so it steps once to 1073741824.
        while (getRealPosition(centerPosition) != 0) {
            centerPosition++
        }
        return centerPosition
    }

    fun getRealPosition(position: Int): Int {
        // Folds only when position is at least the count: with 3 games, position 7 gives 1 and
        // position 2 stays 2; with no games the position is returned unchanged.
        return if (getRealCount() in 1..position) position % getRealCount() else position
    }

    fun getRealCount(): Int = entities.size

    fun onDownloadUpdate(downloadEntity: DownloadEntity) {
        // Only the snapped, visible page is checked, so other bound pages do not pick up the
        // update until they are bound again.
        val snapView = mSnapHelper.findSnapView(mLayoutManager) ?: return
        val pos = mLayoutManager.getPosition(snapView)
        if (pos != RecyclerView.NO_POSITION) {
            val realPos = getRealPosition(pos)
            // Guards against a list that has shrunk since the page was laid out.
            if (realPos < entities.size) {
                val gameEntity = entities[realPos]
                if (gameEntity.id == downloadEntity.gameId) {
                    notifyItemChanged(pos)
                }
            }
        }
    }

    fun submitList(updateList: List<GameEntity>) {
        entities = ArrayList(updateList)
        // Posted to the main executor so submitList can be called from another thread; entities is
        // already replaced before the notify runs.
        AppExecutors.mainExecutor().execute { notifyDataSetChanged() }
    }
}
