package app.gamedetail.dspadapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.exposure.ExposureManager
import app.gamedetail.DspGameDetailViewModel
import app.tracking.SensorsBridge
import app.tracking.getColorWithContext
import app.tracking.layoutInflaterOf
import app.tracking.setVisibleOrHide
import com.gh.common.filter.RegionSettingHelper
import com.gh.gamecenter.R
import com.gh.gamecenter.common.exposure.ExposureSource
import com.gh.gamecenter.common.utils.ImageUtils
import com.gh.gamecenter.databinding.GamedetailItemGameCollectionBinding
import com.gh.gamecenter.entity.HomeGameCollectionEntity
import com.gh.gamecenter.feature.entity.GameEntity
import com.gh.gamecenter.feature.exposure.ExposureEvent

class DspGameListCollectionAdapter(val viewModel: DspGameDetailViewModel) : RecyclerView.Adapter<DspGameListCollectionAdapter.DspCollectionViewHolder>() {
    private val collectionEntities = arrayListOf<HomeGameCollectionEntity>()


    override fun onBindViewHolder(holder: DspCollectionViewHolder, position: Int) {
        holder.bind(collectionEntities[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DspCollectionViewHolder {
        return DspCollectionViewHolder(viewModel, GamedetailItemGameCollectionBinding.inflate(layoutInflaterOf(parent), parent, false))
    }

    /**
     * Elements are copied into the adapter's own list, so later changes to newData are not seen
     * until the next call.
     */
    fun replaceData(newData: List<HomeGameCollectionEntity>) {
        collectionEntities.clear()
        collectionEntities.addAll(newData)
        notifyItemRangeChanged(0, collectionEntities.size)
    }

    override fun getItemCount(): Int = collectionEntities.size

    class DspCollectionViewHolder(private val viewModel: DspGameDetailViewModel, binding: GamedetailItemGameCollectionBinding)
        : RecyclerView.ViewHolder(binding.root) {
        private val binding = binding
        /**
         * Read once when the holder is created. The click reports use this value, while the
         * exposure source reads the view model's game again at each bind.
         */
        val gameEntity: GameEntity? = viewModel.getGame()

        fun bind(item: HomeGameCollectionEntity, position: Int) {
            binding.titleTv.setTextColor(getColorWithContext(R.color.text_primary, binding.root.context))
            binding.titleTv.text = item.title
            ImageUtils.display(binding.coverImage, item.icon)

            val imageViews = listOf(binding.gameImage1, binding.gameImage2, binding.gameImage3)
            // A null games list counts as empty. Region filtering runs before both the slot fill
            // and the remaining count.
            val games = RegionSettingHelper.filterGameEntities(item.games ?: emptyList())

            // Only the first three filtered games get a slot.
            imageViews.forEachIndexed { index, view ->
                // Slots beyond the number of available games are hidden
                view.setVisibleOrHide(games.size < index + 1) {
                    val game = games[index]
                    val source = listOf<ExposureSource>(
                            ExposureSource("dsp广告游戏详情", "${viewModel.getGame()?.name}+${viewModel.getGame()?.id}"),
                            ExposureSource("游戏单", item.title + "+" + item.id)
                    )
                    // The collection's adapter position is stored on the game, not the slot index.
                    game.sequence = position
                    // Enqueued on every bind, so a rebound holder queues the same games again.
                    ExposureManager.instance.enqueue(ExposureEvent.createEvent(game, source))
                    view.setGame(game)
                    view.setBorderColor(com.gh.gamecenter.R.color.ui_surface)
                    view.setOnClickListener {
                        SensorsBridge.reportGameRecommendClick(gameEntity?.id ?: "", gameEntity?.name
                                ?: "", "游戏单推荐", "游戏", gameEntity?.packageName ?: "",
                                item.title, item.id, game.iconUrl, game.name ?: ""
                        )
                        viewModel.selectGame(game)
                    }
                }
            }

            // A null count counts as 0. For example, a count of 12 with 3 games left after
            // filtering shows "+9".
            val more = (item.count?.game ?: 0) - games.size
            binding.gameCountTv.text = "+$more"

            // Tapping the card selects the whole collection, while the slot listeners above select
            // a single game.
            binding.root.setOnClickListener {
                onItemClick(item)
            }
        }

        private fun onItemClick(item: HomeGameCollectionEntity) {
            SensorsBridge.reportGameRecommendClick(
                    gameEntity?.id ?: "",
                    gameEntity?.name ?: "",
                    "游戏单推荐", "游戏单",
                    gameEntity?.packageName ?: "",
                    item.title, item.id)
            viewModel.selectCollection(item)
        }
    }
}
