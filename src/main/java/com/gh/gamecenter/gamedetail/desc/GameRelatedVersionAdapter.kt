/*
 * Binds related-version entries into a RecyclerView of game cards, sizing each card from the
 * screen width and treating the final group of up to three items differently. Entries without a
 * game show an emptied card with no click listener. Entries with a game show its icon, name, tags
 * and subtitle. A click opens that game's detail screen with an entrance path and the exposure
 * event at the same position, then logs the click with the current and previous page.
 */
package com.gh.gamecenter.gamedetail.desc

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.gh.gamecenter.GameDetailActivity
import com.gh.gamecenter.R
import com.gh.gamecenter.common.utils.layoutInflater
import com.lg.common.extensions.safeGet
import com.gh.gamecenter.common.utils.toColor
import com.gh.gamecenter.common.utils.toPx
import com.gh.gamecenter.databinding.ItemGameDetailRelatedVersionBinding
import com.gh.gamecenter.feature.entity.GameEntity
import com.gh.gamecenter.feature.exposure.ExposureEvent
import com.gh.gamecenter.feature.game.GameItemViewHolder
import com.gh.gamecenter.gamedetail.entity.RelatedVersion
import display.GameViewBinder
import tools.StringHelper
import app.crash.GlobalActivityState
import utils.TrackUtils

class GameRelatedVersionAdapter(
    private val mContext: Context,
    private val mGameId: String,
    private val mGameName: String,
    private val mGame: GameEntity?,
    private val mDatas: ArrayList<RelatedVersion>,
    private val mEntrance: String
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Read by adapter position when a card is clicked, and looked up through safeGet rather than
     * direct indexing.
     */
    var exposureEventList = ArrayList<ExposureEvent>()

    /**
     * Base card width: the screen width in pixels minus 32dp.
     */
    private val itemWidth = (mContext.resources.displayMetrics.widthPixels - toPx(32f))

    override fun getItemCount(): Int {
        return mDatas.size
    }

    class GameDetailRelatedViewHolder(var binding: ItemGameDetailRelatedVersionBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val relatedData = mDatas[position]
        if (holder is GameDetailRelatedViewHolder) {
            val leftPadding = toPx(16f)
            // Start index of the final group of up to three items. With 7 items, 7 % 3 is 1, so
            // lastRow is 6 and only position 6 is in the group. With 6 items, lastRow is 3 and
            // positions 3 to 5 are in it.
            val lastRow = itemCount - if (itemCount % 3 == 0) 3 else itemCount % 3   // 取余确定该item是不是最后一行
            val isLastRow = position >= lastRow
            var rightPadding = toPx(if (isLastRow) 16f else 0f)

            // Cards in the final group are itemWidth minus 1px wide with 16dp right padding. Other
            // cards are 24dp narrower and get a 1px right padding from incrementing zero.
            holder.itemView.layoutParams = if (isLastRow) {
                ViewGroup.LayoutParams(itemWidth - 1, ViewGroup.LayoutParams.WRAP_CONTENT)
            } else {
                rightPadding++
                ViewGroup.LayoutParams(itemWidth - toPx(24f), ViewGroup.LayoutParams.WRAP_CONTENT)
            }
            holder.binding.root.setPadding(leftPadding, toPx(8f), rightPadding, toPx(8f))

            val gameEntity = relatedData.game
            holder.binding.gameIconView.visibility = if (gameEntity == null) View.INVISIBLE else View.VISIBLE
            holder.binding.gameTagsContainer.visibility = if (gameEntity == null) View.INVISIBLE else View.VISIBLE
            // The early return leaves a recycled holder blank and without a click listener, so it
            // never shows or opens the game it was bound to before.
            if (gameEntity == null) {
                holder.binding.gameNameTv.text = ""
                holder.binding.gameSubtitleTv.text = ""
                holder.itemView.setOnClickListener(null)
                return
            }
            holder.binding.gameNameTv.setTextColor(toColor(R.color.text_primary, mContext))
            holder.binding.gameNameTv.text = gameEntity.name
            GameViewBinder.bindGameTags(holder.binding.gameTagsContainer, gameEntity)

            holder.binding.gameIconView.displayGameIcon(gameEntity)

            holder.binding.gameIconView.setBorderColor(R.color.resource_border)

            holder.itemView.setOnClickListener {
                val clickSource = "$mGameName+${relatedData.gameName}"
                // The entrance path ends with the 1-based position, so position 2 yields index 3.
                GameDetailActivity.startGameDetail(mContext, relatedData.gameId, StringHelper.concat(mEntrance, "+(", "游戏详情", "[", relatedData.gameName, "]:相关游戏[", (position + 1).toString(), "])"), safeGet(exposureEventList, position))
                TrackUtils.logRelatedGameClick(mGameId, mGameName, GlobalActivityState.lastPage().pageId(), GlobalActivityState.lastPage().pageName(), GlobalActivityState.lastPage().pageType(), GlobalActivityState.currentPage().pageId(), GlobalActivityState.currentPage().pageName(), GlobalActivityState.currentPage().pageType(), mGame?.category ?: "", mGame?.gameType ?: "", gameEntity.id, gameEntity.name ?: "", gameEntity.gameType)
            }

            GameItemViewHolder.bindGameSubtitle(gameEntity, holder.binding.gameSubtitleTv)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemGameDetailRelatedVersionBinding::class.java.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java).invoke(null, parent.layoutInflater(), parent, false) as ItemGameDetailRelatedVersionBinding

        return GameDetailRelatedViewHolder(binding)
    }
}
