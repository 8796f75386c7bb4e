/*
 * Adapts a list of games into RecyclerView rows, using either a binding-inflated horizontal item
 * or a vertical item view, chosen once per adapter. Binding a row wires its click to log a
 * collection-click event, send a tracking event and open the game detail screen. updateGames
 * replaces the list and decides between a range refresh, a full refresh or none. It decides by
 * comparing a stored size-and-ID signature and a stored dark-mode value. refreshByPackage and
 * refreshGameItem redraw only the rows whose APK package or game ID matches.
 */
package app.gamecollection2

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.analytics.GameCollectionEvent
import com.fenvifen.adapter.BaseRecyclerAdapter
import com.gh.download.DownloadEntity
import json.json
import app.tracking.DarkModeManager
import app.tracking.SensorsBridge
import app.tracking.dpToPxFloat
import app.tracking.getColorWithContext
import app.tracking.layoutInflaterOf
import com.gh.gamecenter.GameDetailActivity
import com.gh.gamecenter.R
import com.gh.gamecenter.databinding.GameHorizontalSimpleItemBinding
import com.gh.gamecenter.feature.entity.GameEntity
import com.gh.gamecenter.game.vertical.GameItemUi
import com.gh.gamecenter.game.vertical.GameVerticalAdapter
import game.horizontal.GameHorizontalSimpleItemViewHolder

class GameCollectionAdapter(
    context: Context,
    private var useBindingLayout: Boolean,
    private var selectedIndex: Int,
    private var gameList: List<GameEntity>,
    private val entrance: String,
    private val blockId: String = "",
    private val blockName: String = "",
    private val collectionId: String = "",
    private val collectionName: String = "",
) : BaseRecyclerAdapter<RecyclerView.ViewHolder>(context) {

    /**
     * Read once at construction and passed to every vertical row's bindGame, so a later change in
     * display width is not picked up by this adapter.
     */
    private val screenWidth = mContext.resources.displayMetrics.widthPixels

    /**
     * Starts at the system dark-mode value when the adapter is built, so the first updateGames
     * compares against that value.
     */
    private var lastNetworkState = DarkModeManager.isSystemDarkMode(context)

    /**
     * Holds the list size and the concatenation of all game IDs; for IDs "1", "23" it is (2,
     * "123"), which updateGames compares against.
     */
    private var lastGameSignature: Pair<Int, String>? = null

    init {
        // The same fold as in updateGames, so the first update compares like with like.
        val key = gameList.fold("") { acc, game -> acc + game.gameId }
        // An empty list, or one whose IDs are all empty, leaves the signature null, so the next
        // updateGames does a full refresh.
        if (key.isNotEmpty()) {
            lastGameSignature = Pair(gameList.size, key)
        }
    }

    override fun getItemCount(): Int = gameList.size

    /**
     * viewType is ignored; every row gets the same holder kind, decided by useBindingLayout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (useBindingLayout) {
            val binding = GameHorizontalSimpleItemBinding.inflate(
                layoutInflaterOf(parent),
                parent,
                false)
            GameHorizontalSimpleItemViewHolder(binding)
        } else {
            GameVerticalAdapter.GameVerticalViewHolder(GameItemUi(parent.context))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is GameVerticalAdapter.GameVerticalViewHolder -> {
                // The item is captured by the click listener below, so a click reports the game
                // that was bound at this position.
                val item = gameList[position]
                holder.bindGame(
                    this,
                    item,
                    null,
                    position,
                    selectedIndex,
                    screenWidth,
                    entrance,
                    "游戏单合集"
                )
                holder.itemView.setOnClickListener {
                    GameCollectionEvent.logGameCollectionClick(
                        entrance = entrance,
                        blockName = blockName,
                        blockId = blockId,
                        collectionName = collectionName,
                        collectionId = collectionId,
                        text = "游戏"
                    )
                    // Location is checked in order: an entrance containing both markers reports
                    // the first, and one containing neither reports an empty string.
                    SensorsBridge.trackEvent("GameListCollectionClick", json {
                        put(
                            "location",
                            if (entrance.contains("首页")) "首页"
                            else if (entrance.contains("版块")) "版块"
                            else ""
                        )
                        put("block_name", blockName)
                        put("block_id", blockId)
                        put("game_list_collection_name", collectionName)
                        put("game_list_collection_id", collectionId)
                        put("text", "游戏")
                        put("game_name", item.name)
                        put("game_id", item.gameId)
                    })
                    GameDetailActivity.launch(
                        mContext,
                        item.gameId,
                        entrance,
                        item.gameTag
                    )
                }
            }

            is GameHorizontalSimpleItemViewHolder -> {
                val item = gameList[position]
                holder.binding.apply {
                    // Only the last row gets a 16dp right inset, added to the 16dp left inset
                    // every row gets, so the strip ends with a margin.
                    val rightPadding = if (position == itemCount - 1) dpToPxFloat(16F) else 0
                    root.setPadding(dpToPxFloat(16F), 0,rightPadding, 0)
                    // The colour is set again on every bind, so a rebound row picks up the current
                    // theme's text colour.
                    gameName.setTextColor(getColorWithContext(R.color.text_primary, mContext))
                    gameIcon.setGameEntity(item)
                    GameHorizontalSimpleItemViewHolder.bindText(gameName, item.name)
                    root.setOnClickListener {
                        GameCollectionEvent.logGameCollectionClick(
                            entrance = entrance,
                            blockName = blockName,
                            blockId = blockId,
                            collectionName = collectionName,
                            collectionId = collectionId,
                            text = "游戏"
                        )
                        SensorsBridge.trackEvent("GameListCollectionClick", json {
                            put(
                                "location", when {
                                    entrance.contains("首页") -> "首页"
                                    entrance.contains("版块") -> "版块"
                                    else -> ""
                                }
                            )
                            put("block_name", blockName)
                            put("block_id", blockId)
                            put("game_list_collection_name", collectionName)
                            put("game_list_collection_id", collectionId)
                            put("text", "游戏")
                            put("game_name", item.name)
                            put("game_id", item.gameId)
                        })
                        GameDetailActivity.launch(
                            mContext,
                            item.gameId,
                            entrance,
                            item.gameTag
                        )
                    }
                }
            }
        }

    }

    /**
     * The new list and index are stored before any notify call, so rebinding reads the new data.
     */
    fun updateGames(updateGameList: List<GameEntity>, selectedIndex: Int) {
        gameList = updateGameList
        this.selectedIndex = selectedIndex

        val newSig = gameList.fold("") { acc, item -> acc + item.gameId }
        // This is false while the signature is null, so the first update after an empty start
        // takes the notifyDataSetChanged path.
        val sameSize = lastGameSignature?.first == updateGameList.size
        // 数量相同但内容不同，或深色模式切换时刷新全部条目；否则仅在数量变化时整体刷新
        if (sameSize && (lastGameSignature?.second != newSig
            || lastNetworkState != DarkModeManager.isSystemDarkMode(mContext))
        ) {
            // With a list of 3 signed "123" and a new list of 3 signed "124", this redraws rows 0
            // to 2 without a full reset.
            notifyItemRangeChanged(0, itemCount)
            // The dark-mode value is stored on each redraw, so the next update compares against the
            // mode the rows were last redrawn with.
            lastNetworkState = DarkModeManager.isSystemDarkMode(mContext)
        } else if (!sameSize) {
            // The else-if means that equal size, equal signature and unchanged dark mode trigger
            // no notify call at all.
            notifyDataSetChanged()
            lastNetworkState = DarkModeManager.isSystemDarkMode(mContext)
        }

        // The signature is stored on every path, including when nothing was redrawn.
        lastGameSignature = Pair(gameList.size, newSig)
    }

    /**
     * Each matching APK entry triggers its own notifyItemChanged, so a game listing the same
     * package twice is notified twice.
     */
    fun refreshByPackage(packageName: String) {
        for (i in gameList.indices) {
            gameList[i].apkEntities.forEach {
                if (it.packageNameText == packageName) {
                    notifyItemChanged(i)
                }
            }
        }
    }

    fun refreshGameItem(downloadEntity: DownloadEntity?) {
        // A null entity redraws every row.
        if (downloadEntity == null) {
            notifyDataSetChanged()
        } else {
            for ((i, gameEntity) in gameList.withIndex()) {
                if (downloadEntity.gameId == gameEntity.gameId) {
                    notifyItemChanged(i)
                    // Stops at the first game with this ID, so later duplicates of the same ID are
                    // not redrawn.
                    break
                }
            }
        }
    }
}
