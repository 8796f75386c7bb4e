/*
 * Lists the games of the selected category with a trailing footer row, records an exposure event
 * for each bound game, and updates rows when download state changes. setListData builds indexMap
 * from each game's id, package names and position, so the two download callbacks can find the
 * affected rows by substring match and rebind them. Binding reads the sort parameter, names and
 * selected category from the view model. From these it builds the exposure sources and the
 * entrance strings used by the download button and the game detail click.
 */
package com.gh.gamecenter.category

import android.content.Context
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.gh.gamecenter.GameDetailActivity
import com.gh.gamecenter.R
import com.gh.gamecenter.adapter.viewholder.GameViewHolder
import com.gh.gamecenter.common.baselist.ListAdapter
import com.gh.gamecenter.common.exposure.ExposureSource
import com.gh.gamecenter.common.utils.dip2px
import com.gh.gamecenter.common.utils.layoutInflaterOf
import com.gh.gamecenter.common.viewholder.FooterViewHolder
import com.gh.gamecenter.eventbus.EBDownloadStatus
import com.gh.gamecenter.feature.databinding.GameItemBinding
import com.gh.gamecenter.feature.entity.GameEntity
import com.gh.gamecenter.feature.exposure.ExposureEvent
import com.gh.gamecenter.feature.game.GameItemViewHolder
import com.gh.download.DownloadEntity
import com.gh.common.exposure.IExposable
import app.exposure2.ExposureAction
import app.analytics.DownloadItemUtils
import viewholder.GameItemHolder

class NewCategoryListAdapter(context: Context, private val viewModel: NewCategoryListViewModel, private val entrance: String?) :
        ListAdapter<GameEntity>(context), IExposable {

    /**
     * Returns the event stored when that position was last bound, or null if it has not been bound
     * yet.
     */
    override fun getExposureEvent(position: Int): ExposureEvent? {
        return exposureEvents.get(position)
    }

    override fun getExposureEvents(position: Int): List<ExposureEvent>? {
        return null
    }

    /**
     * Keyed by adapter position and overwritten on every bind of that position.
     */
    private val exposureEvents = SparseArray<ExposureEvent>()

    /**
     * For example, id "g1" with packages "a.b" and "c.d" at index 3 gives the key "g1a.bc.d3",
     * which maps to 3. Entries are only added here and never removed; clearIndex empties the map.
     */
    override fun setListData(list: MutableList<GameEntity>?) {
        list?.forEachIndexed { index, gameEntity ->

            var key = gameEntity.id
            gameEntity.apk.forEach { key += it.packageName }

            indexMap[key + index] = index
        }

        super.setListData(list)
    }

    private val indexMap = hashMapOf<String, Int>()

    fun onDownloadStatusChanged(status: EBDownloadStatus) {
        indexMap.forEach {
            // A row matches when its key contains both the package name and the game id. Its entry
            // for the status platform is dropped and the row is rebound.
            if (it.key.contains(status.packageName) && it.key.contains(status.gameId)) {
                val index = it.value
                // Guards against keys left from an older, longer list whose index is now past the
                // end.
                if (index != null && mEntityList != null && index < mEntityList.size) {
                    mEntityList[index].entryMap.remove(status.platform)
                    notifyItemChanged(index)
                }
            }
        }
    }

    fun updateDownload(download: DownloadEntity) {
        indexMap.forEach {
            if (it.key.contains(download.packageName) && it.key.contains(download.gameId)) {
                val index = it.value
                if (index != null && mEntityList != null && index < mEntityList.size) {
                    // Stores the download under its platform so the rebind can read it from
                    // entryMap.
                    mEntityList[index].entryMap[download.platform] = download
                    notifyItemChanged(index)
                }
            }
        }
    }

    fun clearIndex() {
        indexMap.clear()
    }

    fun getIndexMap(): HashMap<String, Int> {
        return indexMap
    }

    override fun areItemsTheSame(oldItem: GameEntity?, newItem: GameEntity?): Boolean {
        return oldItem?.id == newItem?.id
    }

    override fun getItemCount(): Int {
        // Adds one extra row for the footer, so 5 games give 6 rows. An empty list shows nothing,
        // not even the footer.
        return if (mEntityList != null && mEntityList.isNotEmpty()) mEntityList.size + 1 else 0
    }

    override fun getItemViewType(position: Int): Int {
        // The last position is the footer (type 101) and every other position is a game row (type
        // 2), which onCreateViewHolder relies on.
        return if (position == itemCount - 1) {
            101
        } else {
            2
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == 2) {
            return GameItemViewHolder(GameItemBinding.inflate(parent.layoutInflaterOf(),
                    parent, false))
        } else {
            val footView = mLayoutInflater.inflate(R.layout.refresh_footerview,
                    parent, false)
            return FooterViewHolder(footView)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is GameItemViewHolder) {
            val gameEntity = mEntityList[position]

            holder.bind(gameEntity, "", false, false)
            GameItemViewHolder.applyGameSubtitle(gameEntity, holder.binding.gameSubtitle)

            // The first row gets 16dp top padding and the rest get 8dp. With the 8dp bottom
            // padding, the gap between rows stays 16dp.
            val topMargin = if (position == 0) dip2px(16f) else dip2px(8f)
            holder.itemView.setPadding(dip2px(16f), topMargin, dip2px(16f), dip2px(8f))

            // The sort "download:-1" labels the list 最热; any other sort labels it 最新.
            val titleSuffix = if ("download:-1" == viewModel.getSortParam()) "最热" else "最新"
            val toolBarTitle = viewModel.name
            val categoryTitle = viewModel.categoryTitle
            val categoryName = viewModel.selectedCategory.name ?: ""
            // 曝光统计
            val sources = arrayListOf<ExposureSource>()
            sources.add(ExposureSource(categoryTitle, categoryName))
            sources.add(ExposureSource("二级分类", "$categoryName+$titleSuffix"))
            val exposureEvent = ExposureEvent.createEvent(gameEntity, sources, null, ExposureAction.EXPOSURE)
            exposureEvents.put(position, exposureEvent)

            // 设置点击监听器
            holder.itemView.setOnClickListener {
                onGameClick(gameEntity, toolBarTitle, categoryName, titleSuffix, position, exposureEvent, it)
            }
            // 设置分类页的统计入口
            val entryCategoryPosition = "$entrance+(${toolBarTitle}:列表[${categoryName}=${titleSuffix}=${position + 1}])"
            val trackEvent = "$categoryName:${gameEntity.name}"
            DownloadItemUtils.setupDownloadClick(mContext, holder.binding.downloadBtn, gameEntity, entryCategoryPosition, location = trackEvent, event = exposureEvent)

            DownloadItemUtils.bindDownloadHolder(mContext, gameEntity, GameItemHolder(holder.binding))
        } else if (holder is FooterViewHolder) {
            holder.resetPadding()
            // 设置底部文字
            holder.bindWithRetry(viewModel, mIsLoading, mIsNetworkError, mIsOver)
        }
    }

    private fun onGameClick(gameEntity: GameEntity, toolbarTitle: String, categoryTitle: String, per: String, position: Int, exposureEvent: ExposureEvent, view: View) {
        GameDetailActivity.startGameDetailActivity(mContext, gameEntity,
                "$entrance+(${toolbarTitle}:列表[${categoryTitle}=${per}=${position + 1}])", exposureEvent)
    }
}
