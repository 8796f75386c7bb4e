package com.gh.gamecenter.gamedetail.detail.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.gh.common.filter.RegionSettingHelper
import com.gh.gamecenter.GameDetailActivity
import com.gh.gamecenter.R
import com.gh.gamecenter.common.base.activity.BaseActivity
import com.gh.gamecenter.common.exposure.ExposureSource
import com.gh.gamecenter.common.utils.ImageUtils
import com.gh.gamecenter.common.utils.dpToPx
import com.gh.gamecenter.common.utils.getColorByIdWithContext
import com.gh.gamecenter.common.utils.getDimensionPixelSize
import com.gh.gamecenter.common.utils.getDrawableByIdWithContext
import com.gh.gamecenter.common.utils.getLayoutInflater
import com.gh.gamecenter.common.utils.setVisibilityWithCallback
import com.gh.gamecenter.databinding.GamedetailItemGameCollectionBinding
import com.gh.gamecenter.entity.GameDetailRecommendGameCollectionEntity
import com.gh.gamecenter.feature.entity.GameEntity
import com.gh.gamecenter.feature.exposure.ExposureEvent
import com.gh.gamecenter.gamedetail.detail.viewholder.BaseGameDetailItemViewHolder
import app.analytics.GameRouter
import com.gh.common.exposure.ExposureManager
import helper.AnalyticsTracker

/**
 * Horizontal list of recommended game collections; each card shows up to three game icons and a
 * "+N" count of the rest.
 */
class GameCollectionAdapter(private val mRecommendGameList: ArrayList<GameDetailRecommendGameCollectionEntity>,
                            private val mGameId: String,
                            private val mGameName: String,
                            private val gameEntity: GameEntity?,
                            private val mEntrance: String,
                            private val mPath: String,
                            private val mBasicExposureSource: List<ExposureSource>,
                            private val trackData: BaseGameDetailItemViewHolder.GameDetailModuleTrackData,
                            private val getGameStatus: () -> String?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val horizontalPadding: Int by lazy { getDimensionPixelSize(com.gh.gamecenter.common.R.dimen.game_detail_item_horizontal_padding) }

    override fun getItemCount() = mRecommendGameList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder.itemView.layoutParams as RecyclerView.LayoutParams).run {
            // Both margins are set on every bind so a recycled view never keeps an edge item's
            // padding. First item: padding on the left, others 8dp.
            leftMargin = if (position == 0) horizontalPadding else 8F.dpToPx()
            rightMargin = if (position == itemCount - 1) horizontalPadding else 0F.dpToPx()
            holder.itemView.layoutParams = this
        }
        if (holder is GameCollectionItemViewHolder) {
            val entity = mRecommendGameList[position]
            holder.binding.run {
                root.background = getDrawableByIdWithContext(R.drawable.bg_shape_space_radius_5, root.context)
                titleTv.setTextColor(getColorByIdWithContext(R.color.text_primary, root.context))
                titleTv.text = entity.title
                ImageUtils.display(coverImage, entity.cover)
                val iconList = listOf(gameImage1, gameImage2, gameImage3)
                val gameList = RegionSettingHelper.filterSimpleGames(entity.games)
                // Icons without a matching game are hidden; the rest are bound in the callback
                iconList.forEachIndexed { index, iconView ->
                    iconView.setVisibilityWithCallback(gameList.size < index + 1) {
                        // The position is the collection's place in this list, not the icon's
                        // index within the card.
                        val exposureEntity = gameList[index].toGameEntity().apply {
                            sequence = position
                        }
                        // Each icon's exposure carries both the game-detail page and the
                        // collection it sits in, and the same event goes to its click.
                        val exposureEvent = ExposureEvent.createEvent(exposureEntity, arrayListOf(
                                ExposureSource("游戏详情", "$mGameName+$mGameId"),
                                ExposureSource("游戏单", "${entity.title}+${entity.id}")
                        ))
                        ExposureManager.log(exposureEvent)
                        iconView.displayGameIcon(exposureEntity)
                        iconView.setBorderColor(R.color.ui_white)
                        iconView.setOnClickListener {
                            // A null game id is passed as an empty string.
                            GameDetailActivity.startGameDetailActivity(root.context, gameList[index].id.orEmpty(), com.gh.base.BaseActivity.mergeEntranceAndPath(mEntrance, "游戏详情"), exposureEvent)
                        }
                    }
                }
                // Counts every game kept by the filter, not only the three icons; e.g. 10 games
                // with 3 kept shows "+7".
                gameCountTv.text = "+${entity.count.game - gameList.size}"
                root.setOnClickListener { onItemClick(entity, position, it) }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Calls the binding's static inflate through reflection with a null receiver;
        // attachToParent is false because RecyclerView attaches the view itself.
        val binding = GamedetailItemGameCollectionBinding::class.java.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
            .invoke(null, parent.getLayoutInflater(), parent, false) as GamedetailItemGameCollectionBinding
        return GameCollectionItemViewHolder(binding)
    }

    private fun onItemClick(entity: GameDetailRecommendGameCollectionEntity, position: Int, view: View) {
        // Position is sent 1-based.
        AnalyticsTracker.trackGameDetailModuleClick(trackData.gameId, trackData.gameName, trackData.gameType, "组件内容", trackData.moduleType, trackData.moduleName, trackData.sequence, entity.title, position + 1, "game_list_detail",
                entity.id, entity.title, getGameStatus())

        // No single game here, so the event holds only the base sources with this collection
        // appended.
        GameRouter.openGameCollectionDetail(view.context, entity.id, mEntrance, mPath,
            ExposureEvent.createEventWithSourceConcat(null, mBasicExposureSource, listOf(ExposureSource("游戏单", "${entity.title}+${entity.id}"))))
    }

    class GameCollectionItemViewHolder(val binding: GamedetailItemGameCollectionBinding) : RecyclerView.ViewHolder(binding.root)
}
