/*
 * Binds a fixed list of GameServerTestTopGame entries into cards showing a cover, an icon, a title
 * and a description, plus the game name, subtitle and click handling when an entry carries a game.
 * During binding, the optional exposureCallback builds one ExposureEvent per position. That event
 * is kept in a SparseArray so getExposureEvent can return it, and the same event is handed to the
 * click path. Clicks run through onItemClick, which opens the game detail page and then records an
 * analytics event built from linkText and pageLocation.
 */
package com.gh.gamecenter.servers.gametest2

import android.content.Context
import android.util.SparseArray
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.gh.gamecenter.R
import com.gh.gamecenter.common.utils.dpToPx
import com.gh.gamecenter.common.utils.getColorByIdWithContext
import com.gh.gamecenter.common.utils.getLayoutInflater
import app.extensions.loadImage
import com.gh.gamecenter.databinding.SubItemGameServerTestTopGamesBinding
import com.gh.gamecenter.entity.GameServerTestTopGame
import com.gh.gamecenter.feature.entity.GameEntity
import com.gh.gamecenter.feature.entity.PageLocation
import com.gh.gamecenter.feature.exposure.ExposureEvent
import com.gh.gamecenter.feature.game.GameItemViewHolder
import com.fenvifen.adapter.BaseRecyclerAdapter
import app.analytics.GameRouter
import com.gh.common.exposure.IExposable
import helper.AnalyticsTracker

class GameServerTestTopGameAdapter(
    context: Context,
    private val dataList: List<GameServerTestTopGame>,
    private val linkText: String,
    private val pageLocation: PageLocation,
    private val exposureCallback: ((GameEntity, position: Int) -> ExposureEvent)? = null
) : BaseRecyclerAdapter<GameServerTestTopGameAdapter.GameServerTestTopGameItemViewHolder>(context), IExposable {

    /**
     * Filled only in onBindViewHolder, so a position reads null until it is bound with a game, and
     * stays null whenever no callback was given.
     */
    private val exposureEvents: SparseArray<ExposureEvent> = SparseArray() // 各位置对应的曝光事件

    override fun getExposureEvent(position: Int) = exposureEvents.get(position)

    /**
     * Only single per-position events are offered; the list form always returns null.
     */
    override fun getExposureEvents(position: Int) = null

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: GameServerTestTopGameItemViewHolder, position: Int) {
        // Skips binding for positions outside dataList.
        val item = dataList.getOrNull(position) ?: return
        val binding = holder.binding
        binding.root.setCardBackgroundColor(R.color.ui_surface.getColorByIdWithContext(mContext))
        binding.gameNameTv.setTextColor(R.color.text_body.getColorByIdWithContext(mContext))

        (binding.root.layoutParams as ViewGroup.MarginLayoutParams).apply {
            // With 3 items, position 0 gets left 16dp and right 0, position 2 gets left 8dp and
            // right 16dp; a single item gets 16dp on both sides.
            leftMargin = if (position == 0) 16F.dpToPx() else 8F.dpToPx()
            rightMargin = if (position == itemCount - 1) 16F.dpToPx() else 0
        }.run {
            // Reassigning the params makes the view apply the changed margins.
            binding.root.layoutParams = this
        }
        binding.coverImage.loadImage(item.game?.cover)
        binding.iconIv.loadImage(item.icon)
        binding.eventNameTv.text = item.title
        binding.contentTv.text = item.desc
        // Without a game, the name, subtitle and listener are cleared so a recycled card shows
        // nothing stale and ignores taps; no exposure event is stored.
        val game = item.game?.toGameEntity() ?: run {
            binding.gameNameTv.text = ""
            binding.gameSubtitleTv.text = ""
            binding.root.setOnClickListener(null)
            return
        }


        val exposureEvent =
            exposureCallback?.invoke(game, position)
        exposureEvents.put(position, exposureEvent)

        binding.gameNameTv.text = game.name
        GameItemViewHolder.applyGameSubtitle(
            game,
            binding.gameSubtitleTv,
            binding.gameSubtitleContainer,
            binding.gameNameTv
        )
        // The lambda captures this bind's game and event, so a click reports the values from the
        // latest bind.
        binding.root.setOnClickListener {
            onItemClick(game, exposureEvent)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GameServerTestTopGameItemViewHolder {
        val binding = SubItemGameServerTestTopGamesBinding.inflate(parent.getLayoutInflater(), parent, false)
        return GameServerTestTopGameItemViewHolder(binding)
    }

    class GameServerTestTopGameItemViewHolder(var binding: SubItemGameServerTestTopGamesBinding) :
        RecyclerView.ViewHolder(binding.root)

    private fun onItemClick(item: GameEntity, exposureEvent: ExposureEvent?) {
        GameRouter.openGameDetail(mContext, item.id, exposureEvent = exposureEvent)
        /**
         * A null game name is sent as an empty string.
         */
        AnalyticsTracker.trackTopGameClick(
            "详情页",
            linkText,
            "置顶游戏",
            pageLocation.pageNameValue,
            pageLocation.tabContentValue,
            pageLocation.tabId,
            pageLocation.tabPositionValue,
            pageLocation.pageSource,
            game_id = item.id,
            game_name = item.name ?: ""
        )
    }

}
