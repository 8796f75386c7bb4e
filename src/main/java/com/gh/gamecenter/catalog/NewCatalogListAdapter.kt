/*
 * Shows a list of games in a RecyclerView with one footer row after the last game. Each bound game
 * row gets an exposure event, a click handler and a download button, all carrying an entrance
 * string built from the view model's catalog name, sub-catalog, sort type and sort size.
 * setListData records a key per item so that later download updates can be matched back to a
 * position. updateDownload and removeDownloadStatus then change that item's entryMap and refresh
 * its row.
 */
package com.gh.gamecenter.catalog

import android.content.Context
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.gh.gamecenter.GameDetailActivity
import com.gh.gamecenter.R
import com.gh.gamecenter.adapter.viewholder.GameViewHolder
import com.gh.gamecenter.common.baselist.ListAdapter
import com.gh.gamecenter.common.exposure.ExposureSource
import com.gh.gamecenter.common.utils.dpToPx
import com.gh.gamecenter.common.utils.layoutInflater
import com.gh.gamecenter.common.viewholder.FooterViewHolder
import com.gh.gamecenter.eventbus.EBDownloadStatus
import com.gh.gamecenter.feature.databinding.GameItemBinding
import com.gh.gamecenter.feature.entity.GameEntity
import com.gh.gamecenter.feature.exposure.ExposureEvent
import com.gh.gamecenter.feature.game.GameItemViewHolder

import app.exposure2.ExposureAction

import com.gh.common.exposure.IExposable

import com.gh.download.DownloadEntity

import viewholder.GameItemHolder
import app.analytics.DownloadItemUtils as GameDownloadItemUtils

import com.gh.common.util.StringUtils

class NewCatalogListAdapter(context: Context, private val mBaseExposureSource: ExposureSource,
                            private val mViewModel: NewCatalogListViewModel,
                            private val mEntrance: String?) : ListAdapter<GameEntity>(context), IExposable {
    // <下载索引: 集合中的索引> 如dwt001: 6
    val keyPositions = HashMap<String, Int>()
    /**
     * Keyed by adapter position and filled in onBindViewHolder, so a row only has an event after
     * it has been bound; rebinding replaces it.
     */
    private val exposureEvents = SparseArray<ExposureEvent>()

    // 101 is the footer, 2 is a game item
    override fun getItemViewType(position: Int): Int {
        // The footer is always the last position: with 3 games itemCount is 4, so position 3 is
        // type 101 and positions 0 to 2 are type 2.
        return if (position == itemCount - 1) {
            101
        } else {
            2
        }
    }

    override fun getItemCount(): Int {
        // A null or empty list shows nothing at all, not even the footer.
        if (mEntityList.isNullOrEmpty()) return 0
        return mEntityList.size + 1
    }

    override fun areItemsTheSame(oldItem: GameEntity?, newItem: GameEntity?): Boolean {
        // Items match by id alone; two null items also count as the same.
        return oldItem?.id == newItem?.id
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is GameItemViewHolder) {
            // Only the first row gets the larger 16dp top gap, which keeps an even 16dp from the
            // list's top edge.
            val paddingTop = if (position == 0) dpToPx(16F) else dpToPx(8F)
            holder.itemView.setPadding(dpToPx(16F), paddingTop, dpToPx(16F), dpToPx(8F))

            // Game rows come before the footer, so the position indexes mEntityList directly.
            val entity = mEntityList[position]
            holder.bind(entity, "", false, false)
            holder.updateServerType(entity)

            val sortType = mViewModel.sortType.value
            val sortSize = mViewModel.sortSize.text
            val catalogTitle = mViewModel.catalogName
            val selectedCatalogName = mViewModel.subCatalog.name
            val exposureSources = arrayListOf<ExposureSource>()
            exposureSources.add(mBaseExposureSource)
            exposureSources.add(ExposureSource(catalogTitle))
            // The value joins the sub-catalog name, sort type and sort size with "+", for example
            // "Y+hot+size".
            exposureSources.add(ExposureSource("二级分类详情", "$selectedCatalogName+$sortType+$sortSize"))
            val event = ExposureEvent.createEvent(entity, exposureSources, null, ExposureAction.EXPOSURE)
            // Cached so that getExposureEvent(position) returns the event from the latest bind of
            // that row.
            exposureEvents.put(position, event)
            holder.itemView.setOnClickListener {
                openGameDetail(entity, catalogTitle, selectedCatalogName, sortType, position, event, it)
            }
            // Positions are reported 1-based: with mEntrance "a", catalog "X", sub-catalog "Y",
            // sort "hot" and position 0, this gives "a+(X:列表[Y=hot=1])".
            val entrance = StringUtils.buildString(
                StringUtils.buildString(
                    mEntrance, "+(", catalogTitle, ":列表[", selectedCatalogName, "=", sortType, "=",
                    (position + 1).toString(), "])"
                )
            )
            GameDownloadItemUtils.setupDownloadClick(mContext, holder.binding.downloadBtn, entity,
                    entrance,
                    location = StringUtils.buildString(selectedCatalogName, ":", entity.name),
                    event = event)
            GameDownloadItemUtils.bindHolderWithTag(mContext, entity, GameItemHolder(holder.binding), "star&brief")
        } else if (holder is FooterViewHolder) {
            holder.resetPadding()
            // The footer shows loading, network error or end-of-list from the adapter flags, and
            // retries through the view model.
            holder.bindWithRetry(mViewModel, mIsLoading, mIsNetworkError, mIsOver)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 2) {
            // The binding's static inflate(LayoutInflater, ViewGroup, Boolean) is called by
            // reflection with attachToParent false.
            GameItemViewHolder(GameItemBinding::class.java.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
                    .invoke(null, parent.layoutInflater, parent, false) as GameItemBinding) as RecyclerView.ViewHolder
        } else {
            val footerView = mLayoutInflater.inflate(R.layout.refresh_footerview, parent, false)
            FooterViewHolder(footerView) as RecyclerView.ViewHolder
        }
    }

    override fun getExposureEvents(pos: Int): List<ExposureEvent>? {
        // Each position has at most one event, returned by getExposureEvent.
        return null
    }

    override fun getExposureEvent(pos: Int): ExposureEvent? {
        return exposureEvents[pos]
    }

    override fun setListData(list: MutableList<GameEntity>?) {
        // Example: id "g1" with apks "p.a" and "p.b" at index 2 stores "g1p.ap.b2" mapped to 2. A
        // null list leaves the map unchanged.
        list?.forEachIndexed { index, gameEntity ->
            var key = gameEntity.id
            gameEntity.apk.forEach { entity ->
                key += entity.packageName
            }
            keyPositions[key + index] = index
        }
        // The map is filled before the parent stores the list, so it is ready when rows refresh.
        super.setListData(list)
    }

    fun clearKeyPositions() {
        keyPositions.clear()
    }

    fun removeDownloadStatus(status: EBDownloadStatus) {
        // Matching is by substring: every key containing both the package name and the game id is
        // handled, and each one drops that platform's entry and refreshes its row.
        keyPositions.keys.forEach {
            if (it.contains(status.packageName) && it.contains(status.gameId)) {
                val pos = keyPositions[it]
                // Positions beyond the current list are skipped.
                if (pos != null && mEntityList != null && pos < mEntityList.size) {
                    mEntityList[pos].entryMap.remove(status.platform)
                    notifyItemChanged(pos)
                }
            }
        }
    }

    fun updateDownload(download: DownloadEntity) {
        keyPositions.keys.forEach {
            // A download without a package name or game id matches no key and changes nothing.
            if (download.packageName != null && download.gameId != null &&
                    it.contains(download.packageName) && it.contains(download.gameId)) {
                val pos = keyPositions[it]
                if (pos != null && mEntityList != null && pos < mEntityList.size) {
                    // The entry is stored under its platform, replacing any earlier one for that
                    // platform.
                    mEntityList[pos].entryMap[download.platform] = download
                    notifyItemChanged(pos)
                }
            }
        }
    }

    private fun openGameDetail(entity: GameEntity, catalogTitle: String, selectedCatalogName: String, sortType: String, position: Int, event: ExposureEvent, view: View) {
        // Uses the same entrance format as the download button, so detail views and downloads
        // report the same 1-based list position.
        GameDetailActivity.startGameDetailActivity(
            mContext,
            entity,
            StringUtils.buildString(
                mEntrance, "+(", catalogTitle, ":列表[", selectedCatalogName, "=", sortType, "=",
                (position + 1).toString(), "])"
            ),
            event
        )
    }
}
