/*
 * Binds a horizontal row of recommended game collections on a game detail page, one card per entry
 * in the list it is given. Each bound card shows the collection's title and cover, up to three
 * game icons chosen from the region-filtered games, and a "+N" count of the remaining games.
 * Binding an icon also queues an exposure event. Tapping the card reports a module click to
 * SensorsBridge and then opens the game detail for the entity's id. Tapping an icon opens that
 * game's detail page.
 */
package app.gamedetail.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.exposure.ExposureManager
import app.gamedetail.viewholder.GameDetailViewHolder
import app.tracking.SensorsBridge
import app.tracking.dpToPxFloat
import app.tracking.getColorWithContext
import app.tracking.getDimensionPx
import app.tracking.getDrawableWithContext
import app.tracking.layoutInflaterOf
import app.tracking.setVisibleOrHide
import com.gh.common.filter.RegionSettingHelper
import com.gh.gamecenter.GameDetailActivity
import com.gh.gamecenter.R
import com.gh.gamecenter.common.base.activity.BaseActivity
import com.gh.gamecenter.common.exposure.ExposureSource
import com.gh.gamecenter.common.utils.ImageUtils
import com.gh.gamecenter.databinding.GamedetailItemGameCollectionBinding
import com.gh.gamecenter.entity.GameDetailRecommendGameCollectionEntity
import com.gh.gamecenter.feature.entity.GameEntity
import com.gh.gamecenter.feature.exposure.ExposureEvent
import app.analytics.GameRouter

/**
 * 游戏详情-游戏单组件 适配器
 *
 * @param mEntrance 组件点击的入口
 * @param mPath 组件点击的路径
 * @param mBasicExposureSource 当前页面的曝光来源，用于进入游戏单详情的跳转
 */
class GameCollectionAdapter(
    private val mRecommendGameList: ArrayList<GameDetailRecommendGameCollectionEntity>,
    private val mGameId: String,
    private val mGameName: String,
    val game: GameEntity?,
    private val mEntrance: String,
    private val mPath: String,
    private val mBasicExposureSource: List<ExposureSource>,
    private val trackData: GameDetailViewHolder.GameDetailModuleTrackData,
    private val getGameStatus: () -> String
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Resolved once, on the first bind, and then used as the outer margin for the first and last
     * cards.
     */
    private val horizontalPadding by lazy {
        getDimensionPx(R.dimen.game_detail_item_horizontal_padding)
    }

    /**
     * Backed directly by the constructor list, so changes made to it must be followed by an
     * adapter notify call.
     */
    override fun getItemCount(): Int = mRecommendGameList.size

    /**
     * Reports the click before navigating, with a 1-based position: the adapter position 0 is sent
     * as 1.
     */
    private fun onEntityClick(entity: GameDetailRecommendGameCollectionEntity, position: Int, view: View) {
        SensorsBridge.trackGameDetailModuleClick(
            trackData.getGameId(),
            trackData.getGameName(),
            trackData.getGameType(),
            "组件内容",
            trackData.getModuleType(),
            trackData.getModuleName(),
            trackData.getSequence(),
            entity.getTitle(),
            position + 1,
            "game_list_detail",
            entity.getId(),
            entity.getTitle(),
            getGameStatus()
        )

        // The exposure chain is the page's base sources followed by one "游戏单" source built as
        // title+"+"+id.
        GameRouter.openGameDetail(view.context, entity.getId(), mEntrance, mPath, ExposureEvent.createWithSourceConcat(null, mBasicExposureSource, listOf(ExposureSource("游戏单", entity.getTitle() + "+" + entity.getId()))))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The first card gets horizontalPadding on the left and later cards get 8dp; only the last
        // card gets horizontalPadding on the right. With a single item, both sides get
        // horizontalPadding.
        holder.itemView.layoutParams = (holder.itemView.layoutParams as RecyclerView.LayoutParams)
            .apply {
                leftMargin = if (position == 0) horizontalPadding else 8f.dpToPxFloat()
                rightMargin = if (position == itemCount - 1) horizontalPadding else 0f.dpToPxFloat()
            }

        // onCreateViewHolder only returns GameViewHolder, so this check always passes here.
        if (holder is GameViewHolder) {
            val entity = mRecommendGameList[position]
            holder.binding.run {
                root.background = getDrawableWithContext(R.drawable.bg_shape_space_radius_5, root.context)
                titleTv.setTextColor(getColorWithContext(R.color.text_primary, root.context))
                titleTv.text = entity.getTitle()
                ImageUtils.loadImage(coverImage, entity.getCover())

                val gameImageViews = listOf(gameImage1, gameImage2, gameImage3)
                val filterGames = RegionSettingHelper.filterSimpleGames(entity.getGames())
                // The flag is true when fewer than index+1 filtered games exist. The block reads
                // filterGames[index], which is in range only when the flag is false.
                gameImageViews.forEachIndexed { index, gameIconView ->
                    gameIconView.setVisibleOrHide(filterGames.size < index + 1) {
                        val game = filterGames[index].toGameEntity()
                        // Uses the card's adapter position rather than the icon index, so all
                        // icons on one card share it.
                        game.setPosition(position)

                        val exposureEvent = ExposureEvent.createEvent(game, mutableListOf(
                                ExposureSource("游戏详情", mGameName + "+" + mGameId),
                                ExposureSource("游戏单", entity.getTitle() + "+" + entity.getId())
                        ))
                        // A new event is queued on every bind, so a recycled card that is bound
                        // again queues again.
                        ExposureManager.instance.enqueue(exposureEvent)
                        gameIconView.game = game
                        gameIconView.setBorderColor(R.color.ui_surface)
                        gameIconView.setOnClickListener {
                            // A null id is passed on as an empty string, and the event built
                            // during this bind is reused for the launch.
                            GameDetailActivity.launcher.launch(root.context, filterGames[index].id
                                    ?: "", BaseActivity.combineTitles(mEntrance, "游戏详情"), exposureEvent)
                        }
                    }
                }
                // For example, a count of 12 with 3 filtered games shows "+9". The subtraction
                // uses the full filtered size, not the number of icons shown.
                gameCountTv.text = "+${entity.getCount().getGame() - filterGames.size}"

                // The click listener captures the position from the time of binding.
                root.setOnClickListener {
                    onEntityClick(entity, position, it)
                }
            }
        }
    }

    /**
     * There is a single view type, so viewType is ignored.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = GamedetailItemGameCollectionBinding.inflate(parent.layoutInflaterOf(), parent, false)
        return GameViewHolder(binding)
    }

    class GameViewHolder(val binding: GamedetailItemGameCollectionBinding) : RecyclerView.ViewHolder(binding.root)
}
