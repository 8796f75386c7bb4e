/*
 * Horizontal list adapter for recommended game collections on a game detail page. Each card shows
 * the collection's name and icon, up to three member game icons, and a "+N" count. Each member
 * icon that is bound submits an exposure event and opens that game's detail page when tapped.
 * Tapping the card records a tracking event using the current PageInfo, then opens the collection
 * through GameRouter. Its exposure event combines the basic sources with a collection source. Only
 * the first and last cards get the lazily read horizontal padding as their outer margin.
 */
package com.gh.gamecenter.gamedetail.desc

import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import com.gh.gamecenter.GameDetailActivity
import com.gh.gamecenter.R
import com.gh.gamecenter.common.base.activity.BaseActivity
import com.gh.gamecenter.common.exposure.ExposureSource
import com.gh.gamecenter.common.utils.dp
import com.gh.gamecenter.common.utils.getColorCompat
import com.gh.gamecenter.common.utils.getDrawableCompat
import com.gh.gamecenter.common.utils.getLayoutInflater
import com.gh.gamecenter.common.utils.setVisibleThen
import com.gh.gamecenter.databinding.GamedetailItemGameCollectionBinding
import com.gh.gamecenter.entity.GameDetailRecommendGameEntity
import com.gh.gamecenter.feature.entity.GameEntity
import com.gh.gamecenter.feature.exposure.ExposureEvent
import com.gh.common.exposure.ExposureManager
import extension.copyList
import helper.GameTracker
import com.gh.common.util.ImageLoader
import page.PageInfo
import app.analytics.GameRouter

class GameCollectionAdapter(
    private val mRecommendGameList: ArrayList<GameDetailRecommendGameEntity>,
    private val mGameId: String,
    private val mGameName: String,
    private val mGame: GameEntity?,
    private val mEntrance: String,
    private val mPath: String,
    private val mBasicExposureSource: List<ExposureSource>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The value is read on the first bind; lazy accepts the provider object because it is a () ->
     * Int.
     */
    private val horizontalPadding by lazy(GameCollectionPaddingProvider)

    class GameCollectionItemViewHolder(val binding: GamedetailItemGameCollectionBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount() = mRecommendGameList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return GameCollectionItemViewHolder(GamedetailItemGameCollectionBinding.inflate(parent.getLayoutInflater(),
            parent,
            false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // With 5 items, position 0 gets horizontalPadding on the left and positions 1–4 get 8dp.
        // Only position 4 gets horizontalPadding on the right; the others get 0. A single item
        // gets the padding on both sides.
        holder.itemView.updateLayoutParams<RecyclerView.LayoutParams> {
            leftMargin = if(position == 0) {
                horizontalPadding
            }else {
                8F.dp
            }
            rightMargin = if(position == itemCount - 1) {
                horizontalPadding
            }else {
                0F.dp
            }
        }
        // onCreateViewHolder creates only this type, so the check just guards the cast.
        if (holder is GameCollectionItemViewHolder) {
            val gameCollection = mRecommendGameList[position]

            holder.binding.run {
                root.background = getDrawableCompat(R.drawable.background_shape_white_radius_5, root.context)
                tvCollectionName.setTextColor(getColorCompat(R.color.text_primary, root.context))
                tvCollectionName.text = gameCollection.name
                ImageLoader.load(ivGameCollectionIcon, gameCollection.icon)

                val icons = listOf(ivIcon1, ivIcon2, ivIcon3)
                // Click listeners look up games by index in this same list.
                val subGameList = gameCollection.games.copyList()
                for ((index, icon) in icons.withIndex()) {
                    // The condition holds only when a game exists at this index; with two games,
                    // index 2 fails.
                    icon.setVisibleThen(subGameList.size >= index + 1) {
                        val gameEntity = subGameList[index].toGameEntity()
                        // The position recorded is the card's adapter position, not the icon's
                        // index.
                        gameEntity.exposurePosition = position
                        // Sources name the detail page's game and the collection, each formatted
                        // as "name+id".
                        val exposureEvent = ExposureEvent.createFromGame(gameEntity,
                                arrayListOf(ExposureSource("游戏详情", "${mGameName}+${mGameId}"),
                                        ExposureSource("游戏单", "${gameCollection.name}+${gameCollection.id}")))
                        // An event is submitted on every bind, so binding the same card again
                        // submits it again.
                        ExposureManager.submit(exposureEvent)
                        icon.bind(gameEntity)
                        icon.setBorderColor(R.color.ui_surface)
                        icon.setOnClickListener {
                            GameDetailActivity.openGameDetail(root.context,
                                    subGameList[index].gameId.orEmpty(),
                                    BaseActivity.buildEntrance(mEntrance, "游戏详情"),
                                    exposureEvent)
                        }

                    }
                }
                // The list's full size is subtracted, not the number of icons shown. With
                // count.game 10 and 5 listed games this shows "+5", though only three icons
                // appear.
                tvGameCollectionNum.text = "+${gameCollection.count.game - subGameList.size}"

                root.setOnClickListener {
                    // The same PageInfo values fill both groups of page fields.
                    val pageInfo = PageInfo.getInstance()
                    GameTracker.trackGameCollection(
                        mGameId,
                        mGameName,
                        pageInfo.pageId,
                        pageInfo.pageName,
                        pageInfo.pageType,
                        pageInfo.pageId,
                        pageInfo.pageName,
                        pageInfo.pageType,
                        mGame?.typeName.orEmpty(),
                        mGame?.categoryName.orEmpty(),
                        "游戏单",
                        gameCollection.name, gameCollection.id)
                    // No game is passed; the collection source is added to mBasicExposureSource.
                    GameRouter.openGameDetail(it.context, gameCollection.id, mEntrance, mPath, ExposureEvent.create(null, mBasicExposureSource, listOf(
                        ExposureSource("游戏单", "${gameCollection.name}+${gameCollection.id}")
                    )))

                }
            }
        }
    }
}
