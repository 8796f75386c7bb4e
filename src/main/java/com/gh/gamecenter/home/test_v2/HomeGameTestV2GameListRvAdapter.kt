/*
 * Feeds a RecyclerView of game cards, blank spacers and placeholders from dataList, choosing view
 * type 0, 1 or 2 from each wrapper's flags. submitData swaps the list and dispatches a DiffUtil
 * result. Binding a game card builds an exposure event for its position, stores it in
 * exposureEvents and pushes every stored event to exposureItemData. exposeItems creates the same
 * events for cards that have not been bound. The notify methods refresh only the rows matching a
 * download or package, or every row when no download is given.
 */
package com.gh.gamecenter.home.test_v2

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.gh.gamecenter.GameDetailActivity
import com.gh.gamecenter.common.exposure.ExposureSource
import com.gh.gamecenter.common.utils.getLayoutInflater
import com.gh.gamecenter.databinding.ItemHomeGameTestV2ItemBinding
import com.gh.gamecenter.databinding.ItemHomeGameTestV2ItemSpaceBinding
import com.gh.gamecenter.databinding.ItemHomeGameTestV2PlaceHolderBinding
import com.gh.gamecenter.entity.GameDataWrapper
import com.gh.gamecenter.feature.entity.GameEntity
import com.gh.gamecenter.feature.exposure.ExposureEvent
import com.fenvifen.adapter.BaseRecyclerAdapter
import h8.DownloadHelper
import ud.ExposureItemData
import com.gh.download.DownloadEntity
import com.gh.common.exposure.IExposable

class HomeGameTestV2GameListRvAdapter(
    context: Context,
    val mViewModel: HomeGameTestV2ViewModel,
    val mBasicExposureSource: List<ExposureSource>,
    val tabPosition: Int,
    var exposureItemData: ExposureItemData
) : BaseRecyclerAdapter<RecyclerView.ViewHolder>(context), IExposable {

    val newGameTestTag = "新游开测"

    /**
     * Keyed by adapter position: a later event for the same position replaces the earlier one, so
     * the map holds at most one event per row.
     */
    val exposureEvents = mutableMapOf<Int, ExposureEvent>()

    var dataList: List<GameDataWrapper> = listOf()

    override fun getEventByPosition(position: Int) = exposureEvents[position]

    override fun getEventListByPosition(position: Int): List<ExposureEvent>? = null

    override fun getItemCount() = dataList.size

    override fun getItemViewType(position: Int) =
        dataList[position].let { if (it.isSpace) 0 else if (it.isPlaceHolder) 1 else 2 }

    fun submitData(data: List<GameDataWrapper>) {
        val oldList = dataList
        // dataList is replaced before the diff is dispatched, because the dispatched notifications
        // make the RecyclerView read getItemCount and bind against the new list.
        dataList = data
        DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize(): Int = oldList.size
            override fun getNewListSize(): Int = data.size
            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
                oldList[oldItemPosition].index == data[newItemPosition].index

            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
                oldList[oldItemPosition].let {
                    it.isSpace == data[newItemPosition].isSpace &&
                            it.isPlaceHolder == data[newItemPosition].isPlaceHolder &&
                            it.gameData?.id == data[newItemPosition].gameData?.id &&
                            it.gameData?.name == data[newItemPosition].gameData?.name
                }
        }, false).dispatchUpdatesTo(this)
    }

    // 曝光从 start 开始的三张卡片
    fun exposeItems(start: Int) {
        // The range is inclusive: start 4 covers positions 4, 5 and 6. Positions past the end of
        // the list and rows without gameData are skipped.
        val end = start + 2
        for (position in start .. end) {
            dataList.getOrNull(position)?.gameData?.let {
                createExposureEvent(it, position)
            }
        }
    }

    fun notifyGameChanged(downloadEntity: DownloadEntity?) {
        // Without a download entity every row is rebound. Otherwise each row whose game id matches
        // is refreshed, so every copy of that game updates.
        if (downloadEntity == null) {
            notifyDataSetChanged()
        } else {
            dataList.forEachIndexed { index, gameDataWrapper ->
                if (downloadEntity.gameId == gameDataWrapper.gameData?.id) {
                    notifyItemChanged(index)
                }
            }
        }
    }

    fun notifyPackageChanged(packageName: String) {
        dataList.forEachIndexed { index, gameDataWrapper ->
            gameDataWrapper.gameData?.apk?.forEach { apk ->
                if (apk.packageName == packageName) {
                    notifyItemChanged(index)
                    // This return leaves the whole method, so only the first row with a matching
                    // package is refreshed.
                    return
                }
            }
        }
    }

    private fun createExposureEvent(gameEntity: GameEntity, position: Int): ExposureEvent {
        val exposureSource = mutableListOf<ExposureSource>()
        // A missing selected time type counts as recommend, which picks the fixed recommend label.
        // Any other value is embedded in the second source field.
        val timeType = mViewModel.selectedTimeType.value ?: "recommend"
        exposureSource.add(ExposureSource("新游开测", if (timeType == "recommend") "推荐" else "全部-$timeType"))
        // Writes the tab and row position into the GameEntity itself before the event is created
        // from it.
        gameEntity.sequence = tabPosition
        gameEntity.outerSequence = position
        val event = ExposureEvent.createEvent(gameEntity, mBasicExposureSource, exposureSource)
        exposureEvents[position] = event
        // The whole map, not just the new event, is sent on each call.
        exposureItemData.updateExposureEvents(arrayListOf(*exposureEvents.values.toList().toTypedArray()))

        return event
    }

    private fun bindGameItem(holder: HomeGameTestV2GameListViewHolder, gameEntity: GameEntity, position: Int) {
        val exposureEvent = createExposureEvent(gameEntity, position)
        DownloadHelper.bindDownloadButton(
            mContext,
            holder.gameDownloadBtn,
            gameEntity,
            holder.bindingAdapterPosition,
            this,
            "$newGameTestTag+(新游开测[$position])",
            location = "新游开测:${gameEntity.name}",
            exposureEvent = exposureEvent
        )
        DownloadHelper.updateItem(mContext, gameEntity, holder)
        // 详情
        holder.itemView.setOnClickListener {
            GameDetailActivity.startGameDetailActivity(
                mContext,
                gameEntity,
                "$newGameTestTag+(新游开测[${holder.adapterPosition}])",
                exposureEvent
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> HomeGameTestV2GameListSpaceViewHolder(
                ItemHomeGameTestV2ItemSpaceBinding.inflate(
                    parent.getLayoutInflater(),
                    parent,
                    false
                )
            )

            1 -> HomeGameTestV2GameListPlaceHolderViewHolder(
                ItemHomeGameTestV2PlaceHolderBinding.inflate(
                    parent.getLayoutInflater(),
                    parent,
                    false
                )
            )

            else -> HomeGameTestV2GameListViewHolder(
                ItemHomeGameTestV2ItemBinding.inflate(
                    parent.getLayoutInflater(),
                    parent,
                    false
                )
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Out-of-range positions and game rows without gameData bind nothing. Spacer rows get no
        // binding at all.
        val item = dataList.getOrNull(position) ?: return
        if (holder is HomeGameTestV2GameListViewHolder) {
            val gameEntity = item.gameData ?: return
            holder.bind(gameEntity)
            bindGameItem(holder, gameEntity, position)
        } else if (holder is HomeGameTestV2GameListPlaceHolderViewHolder) {
            holder.showPlaceHolder()
        }
    }
}
