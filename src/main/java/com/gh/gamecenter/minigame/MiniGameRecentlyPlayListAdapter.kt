/*
 * Renders recently played mini-games as icon-only tiles by hiding the name, description, rating,
 * tag and download button of the shared home item layout. Rows come from DiffUtilAdapter's
 * getData() and are diffed by GameEntity equality, which serves both as the identity check and the
 * content check. A click on a tile goes to the listener passed to the adapter, with the game and
 * its position. With no listener, it opens the game through GameRouter instead. Each holder also
 * supports exposure tracking by supplying a fresh copy of its game's exposure event.
 */
package com.gh.gamecenter.minigame

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.gh.gamecenter.common.baselist.DiffUtilAdapter
import com.gh.gamecenter.common.utils.layoutInflater
import com.gh.gamecenter.databinding.ItemHomeVgameBinding
import com.gh.gamecenter.feature.entity.GameEntity
import com.gh.gamecenter.feature.exposure.ExposureEvent
import app.analytics.GameRouter
import exposure.ExposureHolder

class MiniGameRecentlyPlayListAdapter(
    context: Context, private val itemClickListener: ((GameEntity, Int) -> Unit)? = null
) : DiffUtilAdapter<GameEntity>(context) {

    /**
     * Inflation calls the binding's static inflate(LayoutInflater, ViewGroup, Boolean) by
     * reflection, passing false so RecyclerView attaches the view itself.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): MiniGameRecentlyPlayItemViewHolder = MiniGameRecentlyPlayItemViewHolder(
            ItemHomeVgameBinding::class.java.getMethod(
                "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java
            ).invoke(null, parent.layoutInflater, parent, false) as ItemHomeVgameBinding
    )

    /**
     * Both checks use equals, so whatever GameEntity.equals compares decides both item identity
     * and content sameness.
     */
    override fun isItemSame(left: GameEntity?, right: GameEntity?) = left == right

    override fun isContentSame(left: GameEntity?, right: GameEntity?) = left == right

    override fun getItemCount(): Int = getData().size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as MiniGameRecentlyPlayItemViewHolder).bind(getData()[position], position, itemClickListener)
    }

    class MiniGameRecentlyPlayItemViewHolder(private var mBinding: ItemHomeVgameBinding) :
        RecyclerView.ViewHolder(mBinding.root), ExposureHolder {
        private var exposureEvent: ExposureEvent? = null

        fun bind(
            item: GameEntity, position: Int, itemClickListener: ((GameEntity, Int) -> Unit)? = null
        ) {
            // Holders are recycled, so the event is replaced on each bind; otherwise it would
            // still belong to the previous game.
            exposureEvent = item.exposureEvent
            mBinding.gameIconIv.displayGameIcon(item)
            mBinding.gameName.visibility = View.GONE
            mBinding.gameDes.visibility = View.GONE
            mBinding.gameRating.visibility = View.GONE
            mBinding.gameTag.visibility = View.GONE
            mBinding.downloadBtn.visibility = View.GONE
            mBinding.gameDes.visibility = View.GONE
            mBinding.gameRating.visibility = View.GONE
            // The listener is replaced on every bind and captures this bind's item and index.
            mBinding.root.setOnClickListener { v -> handleClick(itemClickListener, item, position, v) }
        }

        private fun handleClick(itemClickListener: ((GameEntity, Int) -> Unit)?, item: GameEntity, position: Int, v: View) {
            // A null listener falls back to GameRouter.openGame.
            if (itemClickListener != null) {
                itemClickListener.invoke(item, position)
            } else {
                GameRouter.openGame(item)
            }
        }

        override fun getExposureEvent(): ExposureEvent? {
            // Returns a fresh copy of the stored event, or null when the bound game has none.
            return exposureEvent?.getFreshExposureEvent()
        }
    }
}
