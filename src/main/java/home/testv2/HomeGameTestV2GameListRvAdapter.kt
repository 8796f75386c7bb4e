/*
 * Feeds a RecyclerView from a list of GameDataWrapper rows, each shown as a spacer, a skeleton
 * placeholder or a game card with a download button. It records an exposure event for every game
 * card it binds. Binding a card calls exposeItem, which stamps the entity with sourceType and its
 * position, builds the event, stores it by position and copies all stored events into
 * exposureItemData. findEvent reads that map back. updateData swaps in a new list and dispatches a
 * DiffUtil result, while the two remove methods only rebind rows whose game matches a download
 * change.
 */
package home.testv2

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.gh.gamecenter.GameDetailActivity
import app.analytics.DownloadItemUtils
import app.exposure.ExposureLookup
import app.exposure.page.ExposureItem
import app.tracking.layoutInflaterOf
import com.gh.common.util.StringUtils
import com.fenvifen.adapter.BaseRecyclerAdapter
import com.gh.gamecenter.common.exposure.ExposureSource
import com.gh.gamecenter.databinding.ItemHomeGameTestV2ItemBinding
import com.gh.gamecenter.databinding.ItemHomeGameTestV2ItemSpaceBinding
import com.gh.gamecenter.databinding.ItemHomeGameTestV2PlaceHolderBinding
import com.gh.download.DownloadEntity
import com.gh.gamecenter.entity.GameDataWrapper
import com.gh.gamecenter.feature.entity.GameEntity
import com.gh.gamecenter.feature.exposure.ExposureEvent

class HomeGameTestV2GameListRvAdapter(
    context: Context,
    private val mViewModel: HomeGameTestViewModel,
    private val mBasicExposureSource: List<ExposureSource>,
    private val sourceType: Int,
    exposureItemData: ExposureItem,
) : BaseRecyclerAdapter<RecyclerView.ViewHolder>(context), ExposureLookup {

    private val sourceLabel = "新游开测"
    /**
     * Keyed by adapter position. Rebinding a position replaces its event but keeps its place in
     * insertion order, and that order is what gets copied into exposureItemData.
     */
    private val exposureEvents = LinkedHashMap<Int, ExposureEvent>()
    var gameList: List<GameDataWrapper> = emptyList()
    var exposureItemData = exposureItemData

    /**
     * Exposes three consecutive positions, so a start of 3 covers 3, 4 and 5. Indexes past the end
     * and rows without game data are skipped.
     */
    fun exposeRange(startPosition: Int) {
        val endPosition = startPosition + 2
        for (i in startPosition..endPosition) {
            gameList.getOrNull(i)?.gameData?.let { exposeItem(it, i) }
        }
    }

    fun exposeItem(gameEntity: GameEntity, position: Int): ExposureEvent {
        val medium = ArrayList<ExposureSource>()
        // A null selection counts as recommend and is labelled 推荐. Any other value v becomes 全部-v.
        val timeText = mViewModel.selectedTimeType.value ?: "recommend"
        val formattedTime = run {
            if (timeText == "recommend") "推荐" else "全部-$timeText"
        }
        medium.add(ExposureSource("新游开测", formattedTime))

        // Mutates the passed entity so its sequence (tab) and outer sequence (row) match this slot.
        gameEntity.sequence = sourceType
        gameEntity.outerSequence = position

        val exposureEvent =
            ExposureEvent.createEventWithSourceConcat(gameEntity, mBasicExposureSource, medium)
        exposureEvents[position] = exposureEvent
        // Every call hands over a new list built from all events recorded so far.
        exposureItemData.exposureEvents = ArrayList(exposureEvents.values)
        return exposureEvent
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Rows past the end, game rows without game data and spacer rows bind nothing.
        val wrapper = gameList.getOrNull(position) ?: return
        when (holder) {
            is GameListViewHolder -> {
                val entity = wrapper.gameData ?: return
                holder.bindGame(entity)
                bindGameItem(holder, entity, position)
            }

            is PlaceHolderViewHolder -> {
                holder.showSkeleton()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, posibility: Int): RecyclerView.ViewHolder {
        // The codes match getItemViewType: 0 is a spacer, 1 a placeholder, and anything else a
        // game card.
        return when (posibility) {
            0 -> SpaceViewHolder(
                ItemHomeGameTestV2ItemSpaceBinding.inflate(parent.layoutInflaterOf(), parent, false)
            )

            1 -> PlaceHolderViewHolder(
                ItemHomeGameTestV2PlaceHolderBinding.inflate(
                    parent.layoutInflaterOf(),
                    parent,
                    false
                )
            )

            else -> GameListViewHolder(
                ItemHomeGameTestV2ItemBinding.inflate(parent.layoutInflaterOf(), parent, false)
            )
        }
    }

    fun bindGameItem(holder: GameListViewHolder, gameEntity: GameEntity, position: Int) {
        // An exposure event is created on every bind, so scrolling back to a row replaces the
        // stored event for that position.
        val exposureEvent = exposeItem(gameEntity, position)
        DownloadItemUtils.setupDownloadClick(
            mContext,
            holder.downloadButton,
            gameEntity,
            StringUtils.buildString(sourceLabel, "+(新游开测[", position.toString(), "])"),
            "其他",
            StringUtils.buildString("新游开测:", gameEntity.name),
            exposureEvent,
        ) {
            DownloadItemUtils.notifyAdapterItem(holder, this)
        }
        DownloadItemUtils.bindDownloadHolder(mContext, gameEntity, holder)
        holder.itemView.setOnClickListener {
            onCardClick(gameEntity, holder, exposureEvent, it)
        }
    }

    private fun onCardClick(
        gameEntity: GameEntity,
        holder: GameListViewHolder,
        exposureEvent: ExposureEvent,
        view: View?
    ) {
        // Reads the holder's position at click time, while the download source above uses the
        // position passed in at bind.
        val source = StringUtils.buildString(sourceLabel, "+(新游开测[", holder.position.toString(), "])")
        GameDetailActivity.startGameDetailActivity(mContext, gameEntity, source, exposureEvent)
    }


    override fun getItemViewType(position: Int): Int {
        val wrapper = gameList[position]
        // The spacer flag is checked first, so a wrapper flagged as both spacer and placeholder is
        // treated as a spacer.
        if (wrapper.isSpace) {
            return 0
        }
        if (wrapper.isPlaceHolder) {
            return 1
        }
        return 2
    }


    override fun getItemCount(): Int {
        return gameList.size
    }

    fun updateData(data: List<GameDataWrapper>) {
        val oldList = gameList
        gameList = data

        // Rows are matched by index alone and count as unchanged when both flags and the game id
        // and name are equal. Moves are not detected. gameList is set before this call, so rebinds
        // triggered by the dispatch read the new data.
        DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize(): Int = oldList.size

            override fun getNewListSize(): Int = data.size

            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                val oldItem = oldList[oldItemPosition]
                val newItem = data[newItemPosition]
                return oldItem.index == newItem.index
            }

            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                val oldItem = oldList[oldItemPosition]
                val newItem = data[newItemPosition]

                return oldItem.isSpace == newItem.isSpace &&
                        oldItem.isPlaceHolder == newItem.isPlaceHolder &&
                        oldItem.gameData?.id == newItem.gameData?.id &&
                        oldItem.gameData?.name == newItem.gameData?.name
            }
        }, false).dispatchUpdatesTo(this)
    }

    override fun findEvent(position: Int): ExposureEvent? {
        return exposureEvents[position]
    }

    override fun findEventList(position: Int): List<ExposureEvent>? {
        return null
    }

    /**
     * Nothing is removed from gameList. A null entity refreshes every row; otherwise each row
     * whose game id equals the download's game id is rebound.
     */
    fun removeByGameId(entity: DownloadEntity?) {
        if (entity == null) {
            notifyDataSetChanged()
            return
        }
        gameList.forEachIndexed { index, item ->
            if (entity.gameId == item.gameData?.id) {
                notifyItemChanged(index)
            }
        }
    }

    fun removeByPackageName(packageName: String) {
        // The return exits the whole method at the first apk whose package name matches, so only
        // the first matching row is rebound even if later rows share that package.
        gameList.forEachIndexed { index, item ->
            item.gameData?.apkList?.forEach {
                if (it.packageNameText == packageName) {
                    notifyItemChanged(index)
                    return
                }
            }
        }
    }

}
