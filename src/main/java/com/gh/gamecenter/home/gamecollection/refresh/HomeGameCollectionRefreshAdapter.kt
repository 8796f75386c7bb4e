/*
 * Shows the games of a game-list collection as a RecyclerView list, either as horizontal simple
 * items or as vertical game items. setGameList swaps in a new list and tab index, then compares a
 * snapshot of size plus joined ids, and the system dark mode, with stored values to choose a
 * ranged refresh, a full reload or no notification. notifyApkChanged and notifyGameChanged redraw
 * only rows whose package name or game id matches. Taps on either layout send the same two
 * analytics events and then open the game detail page.
 */
package com.gh.gamecenter.home.gamecollection.refresh

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.gh.gamecenter.GameDetailActivity
import com.gh.gamecenter.R
import com.gh.gamecenter.common.utils.dpToPx
import com.gh.gamecenter.common.utils.getColorByIdWithContext
import com.gh.gamecenter.common.utils.getLayoutInflater
import com.gh.gamecenter.databinding.GameHorizontalSimpleItemBinding
import com.gh.gamecenter.feature.entity.GameEntity
import game.horizontal.GameHorizontalSimpleItemViewHolder
import com.gh.gamecenter.game.vertical.GameVerticalAdapter
import com.gh.gamecenter.game.vertical.GameItemUi
import com.fenvifen.adapter.BaseRecyclerAdapter
import com.gh.download.DownloadEntity
import json.buildJson
import helper.AnalyticsTracker
import app.tracking.SensorsBridge
import app.tracking.DarkModeManager

class HomeGameCollectionRefreshAdapter(
    context: Context,
    var isHorizontal: Boolean,
    var mTabIndex: Int,
    var mGameList: List<GameEntity>,
    private val mEntrance: String,
    private val mBlockId: String = "",
    private val mBlockName: String = "",
    private val collectionId: String = "",
    private val collectionName: String = "",
) : BaseRecyclerAdapter<RecyclerView.ViewHolder>(context) {

    /**
     * Snapshot of the last list as (size, all ids joined), e.g. ids "a","bc" give (2, "abc");
     * stays null while the joined string is empty.
     */
    private var mLastUpdate: Pair<Int, String>? = null
    private val mScreenWidth = mContext.resources.displayMetrics.widthPixels
    /**
     * Updated only when the ranged refresh runs in setGameList.
     */
    private var mDarkMode: Boolean = DarkModeManager.isSystemDarkMode(context)

    /**
     * An empty list leaves the snapshot null, so the first setGameList always does a full reload.
     */
    init {
        var result = ""
        for (item in mGameList) {
            result += item.id
        }
        if (result.isNotEmpty()) {
            mLastUpdate = Pair(mGameList.size, result)
        }
    }

    override fun getItemCount(): Int {
        return mGameList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The two checks are independent; which holder type arrives depends on isHorizontal when
        // onCreateViewHolder ran.
        if (holder is GameVerticalAdapter.GameVerticalViewHolder) {
            val gameEntity = mGameList[position]
            holder.bindGame(this, gameEntity, null, position, mTabIndex, mScreenWidth, mEntrance, "游戏单合集")
            holder.itemView.setOnClickListener {
                onVerticalGameClick(gameEntity, it)
            }
        }
        if (holder is GameHorizontalSimpleItemViewHolder) {
            val gameEntity = mGameList[position]
            holder.binding.apply {
                // Every item gets 16dp on the left and only the last gets 16dp on the right, so
                // the row has an outer margin at both ends.
                root.setPadding(
                    dpToPx(16f), 0,
                    if (position == itemCount - 1) dpToPx(16f) else 0, 0
                )
                // The colour is read again on each bind, so a ranged refresh after a theme switch
                // repaints the name.
                gameName.setTextColor(getColorByIdWithContext(R.color.text_primary, mContext))
            }
            holder.binding.gameIcon.setGame(gameEntity)

            GameHorizontalSimpleItemViewHolder.bindText(holder.binding.gameName, gameEntity.name)
            holder.binding.root.setOnClickListener { onHorizontalGameClick(gameEntity, it) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType is ignored; changing isHorizontal later does not convert holders that already
        // exist.
        if (isHorizontal) {
            return GameHorizontalSimpleItemViewHolder(
                GameHorizontalSimpleItemBinding.inflate(
                    parent.getLayoutInflater(),
                    parent,
                    false
                )
            )
        } else {
            return GameVerticalAdapter.GameVerticalViewHolder(GameItemUi(parent.context))
        }
    }

    fun setGameList(updateGameList: List<GameEntity>, tabIndex: Int) {
        mGameList = updateGameList
        mTabIndex = tabIndex
        var result = ""
        for (item in updateGameList) {
            result += item.id
        }

        // Same size with a different order, or a theme switch: refresh in place; a new size reloads everything
        val hasPositionChanged = mLastUpdate?.first == updateGameList.size && mLastUpdate?.second != result
        val isModeChanged = mDarkMode != DarkModeManager.isSystemDarkMode(mContext)

        // Both branches need an equal size; a dark mode change together with a new size falls to
        // the full reload, and mDarkMode is then left unchanged.
        if ((hasPositionChanged || isModeChanged) && mLastUpdate?.first == updateGameList.size) {
            notifyItemRangeChanged(0, itemCount)
            mDarkMode = DarkModeManager.isSystemDarkMode(mContext)
        } else if (mLastUpdate == null || mLastUpdate?.first != updateGameList.size) {
            // Example: snapshot (3, "abc") and a list of 4 reloads everything; the same 3 ids in
            // the same order with no mode change send no notification. Each path then stores the
            // new snapshot.
            notifyDataSetChanged()
        }
        // else: 样式不需要变更
        mLastUpdate = Pair(updateGameList.size, result)
    }

    fun notifyApkChanged(packageName: String) {
        for (i in 0 until mGameList.size) {
            val gameEntity = mGameList[i]
            // The row is notified once for each of its apks that matches, so one row can be
            // notified several times.
            for (apk in gameEntity.apk) {
                if (apk.packageName == packageName) {
                    notifyItemChanged(i)
                }
            }
        }
    }

    fun notifyGameChanged(downloadEntity: DownloadEntity?) {
        if (downloadEntity == null) {
            // Without a download entity the target row is unknown, so every row is redrawn.
            notifyDataSetChanged()
        } else {
            for (i in 0 until mGameList.size) {
                val gameEntity = mGameList[i]
                if (downloadEntity.gameId == gameEntity.id) {
                    notifyItemChanged(i)
                    // Stops at the first match, so only the first row with that game id is
                    // refreshed.
                    return
                }
            }
        }
    }

    private fun onVerticalGameClick(gameEntity: GameEntity, view: View) {
        AnalyticsTracker.trackClick(mEntrance, mBlockName, mBlockId, collectionName, collectionId, "游戏")
        SensorsBridge.trackEvent("GameListCollectionClick", buildJson {
            // "首页" is checked first, so an entrance containing both words gives "首页"; one
            // containing neither gives an empty location.
            put("location", when {
                mEntrance.contains("首页") -> "首页"
                mEntrance.contains("版块") -> "版块"
                else -> ""
            })
            put("block_name", mBlockName)
            put("block_id", mBlockId)
            put("game_list_collection_name", collectionName)
            put("game_list_collection_id", collectionId)
            put("text", "游戏")
            put("game_name", gameEntity.name)
            put("game_id", gameEntity.id)
        })
        GameDetailActivity.startGameDetailActivity(mContext, gameEntity.id, mEntrance, gameEntity.exposureEvent)
    }

    /**
     * Sends exactly the same events and opens the same page as onVerticalGameClick.
     */
    private fun onHorizontalGameClick(gameEntity: GameEntity, view: View) {
        AnalyticsTracker.trackClick(mEntrance, mBlockName, mBlockId, collectionName, collectionId, "游戏")
        SensorsBridge.trackEvent("GameListCollectionClick", buildJson {
            put("location", when {
                mEntrance.contains("首页") -> "首页"
                mEntrance.contains("版块") -> "版块"
                else -> ""
            })
            put("block_name", mBlockName)
            put("block_id", mBlockId)
            put("game_list_collection_name", collectionName)
            put("game_list_collection_id", collectionId)
            put("text", "游戏")
            put("game_name", gameEntity.name)
            put("game_id", gameEntity.id)
        })
        GameDetailActivity.startGameDetailActivity(mContext, gameEntity.id, mEntrance, gameEntity.exposureEvent)
    }
}
