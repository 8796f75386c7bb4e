/*
 * Shows a horizontal list of games for one subject and creates an exposure event for each game as
 * it is bound. The exposure sources are the fixed base list plus a "专题" source carrying the
 * subject name. A key made from the list size and the concatenated game ids lets updateGames
 * choose how much to refresh. The package and download hooks refresh only the rows whose game
 * matches.
 */
package com.gh.gamecenter.home.horizontalslidevideo

import android.content.Context
import android.view.ViewGroup
import com.gh.gamecenter.common.exposure.ExposureSource
import com.gh.gamecenter.common.utils.dpToPx
import com.gh.gamecenter.common.utils.getLayoutInflater
import com.gh.gamecenter.databinding.ItemHomeHorizontalSlideVideoBinding
import com.gh.gamecenter.feature.entity.GameEntity
import com.gh.gamecenter.feature.exposure.ExposureEvent
import com.fenvifen.adapter.BaseRecyclerAdapter
import com.gh.download.DownloadEntity

class HomeHorizontalSlideVideoAdapter(
    mContext: Context,
    private var mGames: List<GameEntity>,
    private val mSubjectName: String,
    private val mEntrance: String,
    private val mBasicExposureSources: List<ExposureSource>,
    private val mExposureClosure: (ExposureEvent) -> Unit
) : BaseRecyclerAdapter<HomeHorizontalSlideVideoItemViewHolder>(mContext) {

    //Pair<Int, String> = first games.count second 游戏的gameId合并字符串
    private var gamesKey: Pair<Int, String>? = null

    /**
     * The ids are joined with no separator, so games "a" and "b" give the key (2, "ab"). If the
     * joined string is empty, for example with an empty list, the key stays null and the first
     * update does a full refresh.
     */
    init {
        var gamesIds = ""
        mGames.forEach {
            gamesIds += it.id
        }

        if (gamesIds.isNotEmpty()) {
            gamesKey = Pair(mGames.size, gamesIds)
        }
    }

    override fun getItemCount() = mGames.size

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): HomeHorizontalSlideVideoItemViewHolder {
        return ItemHomeHorizontalSlideVideoBinding.inflate(getLayoutInflater(parent), parent, false)
            .let { HomeHorizontalSlideVideoItemViewHolder(it) }
    }

    override fun onBindViewHolder(holder: HomeHorizontalSlideVideoItemViewHolder, position: Int) {
        val gameEntity = mGames[position]

        val exposureEvent = ExposureEvent.createEventWithSourceConcat(gameEntity, mBasicExposureSources, listOf(ExposureSource("专题", mSubjectName)))

        // The event is stored on the entity and also handed to the closure. The same event is
        // passed to the holder for clicks and downloads.
        gameEntity.exposureEvent = exposureEvent
        mExposureClosure(exposureEvent)

        // Every item gets 16dp of left padding. Only the last item keeps 16dp on the right; all
        // others are reset to 0. The reset matters because recycled holders may still carry the
        // last item's padding.
        holder.binding.root.setPadding(dpToPx(16f), holder.binding.root.paddingTop, holder.binding.root.paddingRight, holder.binding.root.paddingBottom)

        if (position == itemCount - 1) {
            holder.binding.root.setPadding(holder.binding.root.paddingLeft, holder.binding.root.paddingTop, dpToPx(16f), holder.binding.root.paddingBottom)
        } else {
            holder.binding.root.setPadding(holder.binding.root.paddingLeft, holder.binding.root.paddingTop, 0, holder.binding.root.paddingBottom)
        }

        holder.bind(gameEntity, this@HomeHorizontalSlideVideoAdapter, mEntrance, exposureEvent)
    }

    fun updateGames(update: List<GameEntity>) {
        var gamesIds = ""
        update.forEach {
            gamesIds += it.id
        }

        mGames = update
        // The refresh depends on the stored key. With the same size but different ids, the rows
        // are rebound in place, so (2, "ab") followed by (2, "ac") does that. A different size, or
        // no key, triggers a full data-set refresh. With the same size and the same ids, nothing
        // is notified.
        if (gamesKey !== null && gamesKey!!.first == update.size && gamesKey!!.second != gamesIds) {
            notifyItemRangeChanged(0, itemCount)
        } else if (gamesKey == null || gamesKey!!.first != update.size) {
            notifyDataSetChanged()
        }

        gamesKey = Pair(update.size, gamesIds)
    }

    /**
     * Only the first game with an apk of this package is refreshed, because the return leaves the
     * whole function, not just the inner loop.
     */
    fun notifyPackageChanged(packageName: String) {
        mGames.forEachIndexed { index, gameEntity ->
            gameEntity.apk.forEach { apkEntity ->
                if (apkEntity.packageName == packageName) {
                    notifyItemChanged(index)
                    return
                }
            }
        }
    }

    fun notifyGameChanged(download: DownloadEntity?) {
        // A null download refreshes every row. Otherwise every game whose id matches the
        // download's gameId is refreshed.
        if (download == null) {
            notifyDataSetChanged()
        } else {
            mGames.forEachIndexed { index, gameEntity ->
                if (download.gameId == gameEntity.id) {
                    notifyItemChanged(index)
                }
            }
        }
    }
}
