/*
 * Shows a list of related games for a game detail page, laying out each item, binding its name,
 * tags, icon and subtitle, and opening the tapped game's detail page while logging an analytics
 * event. RecyclerView calls onCreateViewHolder to inflate an item binding and onBindViewHolder to
 * fill it from relatedGameList by position. Item width and end padding depend on whether the
 * position falls in the final group of three. The exposureEvents list is public and is not filled
 * here; a click reads the entry at the same index as the game.
 */
package com.gh.gamecenter.gamedetail.detail.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.gh.gamecenter.GameDetailActivity
import com.gh.gamecenter.common.R
import com.gh.gamecenter.common.utils.dpToPx
import com.gh.gamecenter.common.utils.getColorByIdWithContext
import com.gh.gamecenter.common.utils.getLayoutInflater
import com.gh.gamecenter.common.utils.getListItemSafely
import com.gh.gamecenter.databinding.ItemGameDetailRelatedVersionBinding
import com.gh.gamecenter.feature.entity.GameEntity
import com.gh.gamecenter.feature.exposure.ExposureEvent
import com.gh.gamecenter.feature.game.GameItemViewHolder
import com.gh.gamecenter.gamedetail.detail.viewholder.BaseGameDetailItemViewHolder
import java.util.ArrayList
import ma.SearchLogFormatter
import app.download8.GameDownloadViews
import helper.AnalyticsTracker

class GameDetailRelatedGameAdapter(private val context: Context,
                                   private val gameEntity: GameEntity?,
                                   private val relatedGameList: ArrayList<GameEntity>,
                                   private val entrance: String,
                                   private val trackData: BaseGameDetailItemViewHolder.GameDetailModuleTrackData,
                                   private val getGameStatus: () -> String?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Read by click handlers at click time, so replacing it after binding still affects later
     * clicks.
     */
    var exposureEvents = ArrayList<ExposureEvent>()
    /**
     * Taken once at construction, so a later change in screen width is not reflected in item
     * sizes.
     */
    private val screenWidth = context.resources.displayMetrics.widthPixels

    override fun getItemCount(): Int {
        return relatedGameList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // An out-of-range position leaves the holder unbound rather than throwing.
        val gameEntity = relatedGameList.getOrNull(position) ?: return

        if (holder is GameDetailRelatedViewHolder) {
            // Items of the last row take nearly the full screen width and get an end padding
            val start = 16f.dpToPx()
            // The threshold is the first index of the final group of three: with 7 items it is 6,
            // so only position 6 gets the 16dp end padding, and with 6 items it is 3, so positions
            // 3 to 5 get it.
            val end = if (position >= if (itemCount % 3 == 0) itemCount - 3 else itemCount - itemCount % 3) 16f.dpToPx() else 0f.dpToPx() + 1
            // Positions before the same threshold are 56dp narrower than the screen, and positions
            // from it onward are one pixel narrower than the screen.
            holder.itemView.layoutParams = if (position < if (itemCount % 3 == 0) itemCount - 3 else itemCount - itemCount % 3) ViewGroup.LayoutParams(screenWidth - 56f.dpToPx(), ViewGroup.LayoutParams.WRAP_CONTENT) else ViewGroup.LayoutParams(screenWidth - 1, ViewGroup.LayoutParams.WRAP_CONTENT)
            holder.binding.root.setPadding(start, 8f.dpToPx(), end, 8f.dpToPx())

            holder.binding.tvGameName.setTextColor(getColorByIdWithContext(R.color.text_subtitle, context))
            holder.binding.tvGameName.text = gameEntity.name
            GameDownloadViews.bindTestTags(holder.binding.ivIcon as LinearLayout, gameEntity, "")
            holder.binding.gameIconView.setGame(gameEntity)
            holder.binding.gameIconView.setBorderColor(R.color.resource_border)

            holder.itemView.setOnClickListener {
                // The entrance string is assembled from the caller's entrance, the game's name and
                // the 1-based position, so the detail page can record where it was opened from.
                GameDetailActivity.startGameDetailActivity(context, gameEntity.id, SearchLogFormatter.format(entrance, "+(", "游戏详情", "[", gameEntity.name, "]:相关游戏[", (position + 1).toString(), "])"), exposureEvents.getListItemSafely(position))
                // getGameStatus is invoked on each click, so the logged status is the current one
                // rather than the one at bind time.
                AnalyticsTracker.logGameDetailModuleClick(
                        trackData.gameId,
                        trackData.gameName,
                        trackData.gameType,
                        "组件内容",
                        trackData.moduleType,
                        "相关游戏",
                        trackData.sequence,
                        null,
                        position + 1,
                        null,
                        null,
                        null,
                        getGameStatus()
                )
            }

            GameItemViewHolder.applyGameSubtitle(gameEntity, holder.binding.gameSubtitleTv, null, null, false, null, false, null)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The binding's static inflate is looked up by reflection and called with no receiver;
        // attachToRoot is false because RecyclerView attaches item views itself.
        val binding = ItemGameDetailRelatedVersionBinding::class.java.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java).invoke(null, parent.getLayoutInflater(), parent, false) as ItemGameDetailRelatedVersionBinding
        return GameDetailRelatedViewHolder(binding)
    }

    class GameDetailRelatedViewHolder(var binding: ItemGameDetailRelatedVersionBinding) : RecyclerView.ViewHolder(binding.root)
}
