/*
 * Turns one subject entity's columns into rank cards, one card per column, and each card lists up
 * to six games from its column. onCreateViewHolder records every holder it creates in the holders
 * SparseArray. updateData, resetAllHolders and the two download callbacks walk that array to
 * rebind holders in place, without going through the adapter. onBindViewHolder indexes the
 * column's games at once, then waits for the cell's layout to inflate before it sets margins,
 * background and title and fills six reusable game rows. Download events reach the right row
 * through each holder's indexMap.
 */
package com.gh.gamecenter.game.rank

import android.content.Context
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import com.gh.gamecenter.R
import com.gh.gamecenter.common.utils.ImageUtils
import com.gh.gamecenter.common.view.AsyncCell
import com.gh.gamecenter.databinding.RankCollectionItemBinding
import com.gh.gamecenter.entity.SubjectEntity
import com.gh.gamecenter.eventbus.EBDownloadStatus
import com.gh.gamecenter.feature.exposure.ExposureEvent
import com.gh.download.DownloadEntity
import app.tracking.DarkModeManager
import app.tracking.dpToPxFloat
import app.tracking.getColorWithContext
import app.tracking.getDrawableWithContext
import app.tracking.getOrNull
import app.analytics.GameRouter
import com.fenvifen.adapter.BaseRecyclerAdapter
import core.ThreadUtils
import app.crash.ItemViewHolder

/**
 * clickClosure gets the tapped column and its adapter position, before the column collection page
 * is opened.
 */
class RankCollectionAdapter(context: Context, private var mSubjectEntity: SubjectEntity, private var clickClosure: (SubjectEntity, Int) -> Unit) : BaseRecyclerAdapter<RankCollectionAdapter.RankCollectionItemViewHolder>(context) {

    companion object {
        const val MAX_COUNT = 5
    }

    /**
     * Passed as-is to every game row bind, and it stays null until a caller assigns it.
     */
    var exposureEvents: ArrayList<ExposureEvent>? = null

    /**
     * Keyed 0, 1, 2 and so on in creation order, and entries are only ever added, so it holds
     * every holder this adapter has created.
     */
    private val holders = SparseArray<RankCollectionItemViewHolder>()

    /**
     * Rebinds in place only when the subject id is the same and the holder count equals the new
     * column count, for example the same id with 3 holders and 3 columns. Any other case redraws
     * the list with notifyDataSetChanged. The new entity is stored first, so both paths read it.
     */
    fun updateData(updateDate: SubjectEntity) {
        val updateId = updateDate.id
        val id = mSubjectEntity.id
        this.mSubjectEntity = updateDate
        if (updateId == id && holders.size() == updateDate.columns.size) {
            holders.let {
                for (i in 0 until it.size()) {
                    // Keys are the order in which holders were created, not adapter positions, so
                    // each holder is rebound with the column at its current adapter position.
                    val holder = it.valueAt(i)
                    // A detached holder reports RecyclerView's NO_POSITION (-1). getOrNull then
                    // yields null, bindRankEntity is skipped, and bindEntity(null) returns without
                    // doing anything.
                    val key = holder.adapterPosition
                    updateDate.columns.getOrNull(key)?.let { column -> holder.bindRankEntity(column) }
                    holder.bindEntity(updateDate.columns.getOrNull(key))
                    // Placeholder and text colors are read again from resources on every update,
                    // so existing cells take the current values without an adapter rebind.
                    holder.itemView.let { it0 ->
                        val ui = (it0 as RankCollectionItemCell).binding
                        // binding stays null until decorateView runs, so cells that are still
                        // inflating are skipped here.
                        if (ui != null) {
                            ui.background.hierarchy?.setPlaceholderImage(
                                R.drawable.bg_rank_list.getDrawableWithContext(mContext)
                            )
                            ui.rankTitle.setTextColor(R.color.text_primary.getColorWithContext(ui.root.context))
                            ui.rankTitleIndicator.setTextColor(R.color.text_primary.getColorWithContext(ui.root.context))
                            holder.gameItems.forEach { item ->
                                // rank_game_item has the name line only (no subtitle line to recolor).
                                item.rankItemUi.gameName.setTextColor(R.color.title.getColorWithContext(ui.root.context))
                            }
                        }
                    }
                }
            }
        } else {
            notifyDataSetChanged()
        }

    }

    /**
     * Each holder rebinds its rows from its own currentEntity. A holder that never received an
     * entity returns early.
     */
    fun resetAllHolders() {
        holders.let {
            for (i in 0 until it.size()) {
                val key = it.keyAt(i)
                val holder = it.valueAt(i)
                holder.bindEntity()
            }
        }
    }

    /**
     * Sends the event to every created holder. Each holder checks its own indexMap to see whether
     * the event concerns one of its games.
     */
    fun onDownloadStatus(status: EBDownloadStatus) {
        holders.let {
            for (i in 0 until it.size()) {
                val key = it.keyAt(i)
                val holder = it.valueAt(i)
                holder.onDownloadStatus(status)
            }
        }
    }

    /**
     * Works like onDownloadStatus, except that holders store the DownloadEntity instead of
     * removing an entry.
     */
    fun onDownloadProgress(download: DownloadEntity) {
        holders.let {
            for (i in 0 until it.size()) {
                val key = it.keyAt(i)
                val holder = it.valueAt(i)
                holder.onDownloadProgress(download)
            }
        }
    }

    override fun onBindViewHolder(holder: RankCollectionItemViewHolder, position: Int) {
        val column = mSubjectEntity.columns[position]
        // Runs before inflation finishes, so download events can already match this holder's
        // games.
        holder.bindRankEntity(column)
        (holder.itemView as RankCollectionItemCell).bindWhenInflated {
            val ui = (holder.itemView as RankCollectionItemCell).binding
            if (ui != null) {
                // The first card gets a left margin of 16 and every other card 8. Only the last
                // card gets a right margin of 16. With 3 columns: position 0 is 16/0, position 1
                // is 8/0 and position 2 is 8/16.
                val ss = if (position == 0) dpToPxFloat(16.0f) else dpToPxFloat(8.0f)
                val ee = if (position == itemCount - 1) dpToPxFloat(16.0f) else 0
                ui.root.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    leftMargin = ss
                    rightMargin = ee
                }
                ui.background.hierarchy?.setPlaceholderImage(
                    R.drawable.bg_rank_list.getDrawableWithContext(mContext)
                )
                // The column image loads only when it is non-empty and the system is not in dark
                // mode. Otherwise ImageUtils receives an empty string instead of column.image.
                if (column.image.isNotEmpty()) {
                    if (!DarkModeManager.isSystemDarkMode(mContext)) {
                        ImageUtils.display(ui.background, column.image)
                    } else {
                        ImageUtils.display(ui.background, "")
                    }
                } else {
                    ImageUtils.display(ui.background, "")
                }
                ui.rankTitle.text = column.name
                ui.rankTitle.setOnClickListener {
                    // Reports to clickClosure first, then opens the collection. A null subject id
                    // or column name is replaced by an empty string.
                    clickClosure(column, position)
                    GameRouter.openColumnCollection(mContext, mSubjectEntity.id ?: "", -1, "(专题合集-排行榜)", column.name ?: "")
                }
                val container = ui.rankListContainer
                // A null games list counts as empty, so all six rows end up hidden.
                val gameList = column.games ?: ArrayList()
                ThreadUtils.postTask(true, false) {
                    val newItems = arrayListOf<RankGameItem>()
                    // Rows are only built while the container has no children. A later bind of the
                    // same cell builds none and reuses holder.gameItems.
                    if (container.childCount == 0) {
                        for (i in 0 until 6) {
                            val rankItemUi = RankItemUi(container.context)
                            val gameItem = RankGameItem(rankItemUi)
                            newItems.add(gameItem)
                        }
                    }
                    ThreadUtils.runOnMainThread {
                        // Rows are attached only while the holder has none, so rebinding never
                        // adds duplicate views to the container.
                        if (holder.gameItems.isEmpty()) {
                            newItems.forEach { gameItem ->
                                holder.gameItems.add(gameItem)
                                container.addView(gameItem.rankItemUi.root)
                            }
                        }
                        // Six rows are always laid out. Row i shows game i when the list has it
                        // and is hidden otherwise, so 4 games leave rows 0 to 3 visible and rows 4
                        // and 5 hidden.
                        for (i in 0 until 6) {
                            if (i < gameList.size) {
                                holder.gameItems[i].rankItemUi.root.isVisible = true
                                holder.gameItems[i].bind(holder.gameItems[i].rankItemUi, gameList[i], exposureEvents, i, column.name ?: "")
                            } else {
                                holder.gameItems[i].rankItemUi.root.isVisible = false
                            }
                        }
                    }
                }
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RankCollectionItemViewHolder {
        // Inflation is started by AsyncCell::inflate before the holder wraps the cell. The holder
        // is stored under the next unused key.
        val viewHolder = RankCollectionItemViewHolder(RankCollectionItemCell(mContext).apply(AsyncCell::inflate))
        holders.put(holders.size(), viewHolder)
        return viewHolder
    }

    override fun getItemCount(): Int {
        return mSubjectEntity.columns.size
    }

    /**
     * Keeps the column it shows in currentEntity and one indexMap key per game, so download events
     * can be mapped to a row index.
     */
    inner class RankCollectionItemViewHolder(view: View) : ItemViewHolder<Any>(view) {
        var currentEntity: SubjectEntity? = null
        private var countPair: Pair<Int, String>? = null
        // key: game id + apk package names + index
        val indexMap = hashMapOf<String, Int>()
        var lastKey = ""
        /**
         * Filled once by onBindViewHolder with six rows. Until then the bind and download methods
         * find no rows and leave the views alone.
         */
        var gameItems = arrayListOf<RankGameItem>()

        /**
         * The default argument rebinds the current column. If a null is passed and there was no
         * earlier entity, the holder is left unchanged.
         */
        fun bindEntity(entity: SubjectEntity? = currentEntity) {
            entity ?: return
            currentEntity = entity

            var gameIds = ""
            entity.games?.forEach {
                gameIds += it.id
            }

            // A null games list is treated as empty.
            val list = currentEntity?.games ?: ArrayList()
            list.forEachIndexed { index, item ->
                if (index >= gameItems.size) return
                gameItems.getOrNull(index)?.let { gameItem ->
                    gameItem.bind(gameItem.rankItemUi, item, exposureEvents, index, currentEntity?.name ?: "")
                }
            }

            countPair = Pair(list.size, gameIds)
        }

        /**
         * Stores the column and rebuilds indexMap. countPair changes only when the concatenated
         * game ids are non-empty.
         */
        fun bindRankEntity(rankSubjectEntity: SubjectEntity) {
            currentEntity = rankSubjectEntity
            val list = rankSubjectEntity.games
            if (list != null) {
                var gameIds = ""
                list.forEach {
                    gameIds += it.id
                }
                if (gameIds.isNotEmpty()) {
                    countPair = Pair(list.size, gameIds)
                }

                // With a null games list the old keys stay, but both download handlers stop at the
                // null list before they read them.
                indexMap.clear()
                for (i in list.indices) {
                    val item = list[i]
                    var key = item.id
                    item.apk.forEach {
                        key += it.getPackageNameText()
                    }
                    // For example, id g1 with one package p at index 2 gives the key g1p2. The
                    // index suffix keeps two entries of the same game apart.
                    key += i
                    indexMap[key] = i
                }
            }
        }

        fun onDownloadStatus(status: EBDownloadStatus) {
            currentEntity?.games?.let { list ->
                for (key in indexMap.keys) {
                    // Matching is by substring: the event matches when both its package name and
                    // its game id appear anywhere in the key.
                    if (key.contains(status.packageName) && key.contains(status.gameId)) {
                        val index = indexMap[key]
                        if (index != null && index < list.size) {
                            // The status event drops this platform's entry from the game's
                            // entryMap before the row is redrawn.
                            list[index].entryMap.remove(status.platform)
                            gameItems.getOrNull(index)?.let { gameItem ->
                                gameItem.bind(gameItem.rankItemUi, list[index], exposureEvents, index, currentEntity?.name ?: "")
                            }
                        }
                    }
                }
            }
        }

        fun onDownloadProgress(download: DownloadEntity) {
            currentEntity?.games?.let { list ->
                for (key in indexMap.keys) {
                    if (key.contains(download.packageName) && key.contains(download.gameId)) {
                        val index = indexMap[key]
                        if (index != null && index < list.size) {
                            // Progress is stored under its platform, so the rebind that follows
                            // reads the newest DownloadEntity.
                            list[index].entryMap[download.platform] = download

                            gameItems.getOrNull(index)?.let { gameItem ->
                                gameItem.bind(gameItem.rankItemUi, list[index], exposureEvents, index, currentEntity?.name ?: "")
                            }
                        }
                    }
                }
            }
        }
    }

    inner class RankCollectionItemCell(context: Context) : AsyncCell(context) {
        override fun getLayoutId(): Int = R.layout.rank_collection_item
        override fun getSwitchToWrapContentWhenInflated(): Boolean = true

        var binding: RankCollectionItemBinding? = null

        override fun decorateView(view: View): View? {
            // Sets the binding that updateData and onBindViewHolder read before they touch any
            // views.
            binding = RankCollectionItemBinding.bind(view)
            return view.rootView
        }
    }
}
