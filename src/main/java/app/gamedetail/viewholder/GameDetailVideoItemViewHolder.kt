/*
 * Binds the game video section of the game detail page: a header with a conditional "more" link
 * and a horizontal list of video cards. bindData sets up the header first. It then either installs
 * a new VideoItemAdapter over the current video list or asks the existing adapter to redraw every
 * row. The inner adapter and its holder take context, the view model and tracking values from the
 * outer holder. A tap on a card logs a content reference event, opens the video detail screen and
 * reports a module click that includes the card's 1-based position.
 */
package app.gamedetail.viewholder

import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.EventLogUtils
import app.analytics.GameRouter
import app.gamedetail.GameDetailViewModel
import app.tracking.SensorsBridge
import app.tracking.dpToPxFloat
import app.tracking.getColorWithContext
import app.tracking.getDrawableWithContext
import app.tracking.layoutInflaterOf
import app.tracking.setCompoundDrawablesBounds
import app.tracking.setVisibleOrHide
import com.gh.gamecenter.R
import com.gh.gamecenter.common.utils.ImageUtils
import com.gh.gamecenter.databinding.ItemGameDetailRecyclerViewBinding
import com.gh.gamecenter.databinding.ItemGameDetailVideoBinding
import com.gh.gamecenter.feature.view.DownloadButton
import com.gh.gamecenter.gamedetail.entity.GameDetailData
import com.gh.gamecenter.gamedetail.entity.GameDetailVideo
import com.gh.gamecenter.video.detail.VideoDetailContainerViewModel

class GameDetailVideoItemViewHolder(val binding: ItemGameDetailRecyclerViewBinding, downloadButton: DownloadButton?, viewModel: GameDetailViewModel) : GameDetailViewHolder(binding.root, downloadButton, viewModel) {

    override fun bindData(data: GameDetailData) {
        super.bindData(data)
        // Without video data, only the base binding runs, and the header and list keep their
        // previous state.
        val linkGameVideo = data.linkGameVideo ?: return

        with(binding) {
            titleTv.setTextColor(R.color.text_primary.getColorWithContext(context))
            moreTv.setTextColor(R.color.text_theme.getColorWithContext(context))
            moreTv.setCompoundDrawablesBounds(R.drawable.ic_auxiliary_arrow_right_text_theme_12.getDrawableWithContext(context))
            titleTv.text = "游戏视频"
            // The flag passed here is true when the video count is below 3; the block that sets
            // the text and click handler applies only in the other case.
            moreTv.setVisibleOrHide(linkGameVideo.count < 3) {
                moreTv.text = "更多"
                moreTv.setOnClickListener {
                    // The "more" tap opens the game detail page for the view model's game id, or
                    // an empty id when it is null, and then reports a click on the top-right
                    // component.
                    GameRouter.openGameDetail(
                        context = context,
                        gameId = viewModel.gameId ?: "",
                        source = viewModel.source,
                        gameDetailEntrance = "游戏详情",
                    )
                    SensorsBridge.trackGameDetailModuleClick(
                        gameId = gameId,
                        gameName = gameName,
                        gameType = gameType,
                        componentType = "右上角",
                        moduleType = moduleType,
                        moduleName = "游戏视频",
                        sequence = sequence,
                        buttonName = buttonText,
                    )
                }
            }

            // The adapter and layout manager are installed on the first bind and whenever the
            // video list changes. Other binds keep the existing adapter and just redraw the rows.
            if ((recyclerView.adapter as? VideoItemAdapter)?.dataList !== linkGameVideo.video) {
                // This stops the horizontal list from dispatching nested scroll events to its
                // parent.
                recyclerView.isNestedScrollingEnabled = false
                (recyclerView.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
                recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                recyclerView.adapter = VideoItemAdapter(dataList = linkGameVideo.video)
            } else {
                recyclerView.adapter?.let {
                    // Every row from position 0 to itemCount - 1 is marked changed, so
                    // onBindViewHolder runs again for all visible rows.
                    it.notifyItemRangeChanged(0, it.itemCount)
                }
            }
        }
    }

    /**
     * The adapter is an inner class so that binding and click handling can use the outer holder's
     * context, viewModel and tracking values.
     */
    inner class VideoItemAdapter(val dataList: List<GameDetailVideo.Video>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount(): Int {
            return dataList.size
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val inflater = parent.layoutInflaterOf()
            val binding = ItemGameDetailVideoBinding.inflate(inflater, parent, false)
            return VideoItemViewHolder(binding)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // A position past the end of the list leaves the row unbound instead of failing.
            val itemData = dataList.getOrNull(position) ?: return
            if (holder is VideoItemViewHolder) {
                with(holder.binding) {
                    root.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                        // Only the first card gets the 16dp left inset; the others are spaced 8dp
                        // apart. With three cards the left margins are 16, 8 and 8.
                        leftMargin = if (position == 0) 16f.dpToPxFloat().toInt() else 8f.dpToPxFloat().toInt()
                        // Only the last card gets a 16dp right margin. With three cards the right
                        // margins are 0, 0 and 16; a single card gets 16 on both sides.
                        rightMargin = if (position == itemCount - 1) 16f.dpToPxFloat().toInt() else 0
                    }

                    videoTitleTv.setTextColor(R.color.text_primary.getColorWithContext(context))
                    videoTitleTv.text = itemData.title

                    ImageUtils.loadImage(videoIv, itemData.poster)

                    root.setOnClickListener {
                        // The click captures the position at bind time. Because a list change or a
                        // rebind refreshes every row, the captured value follows the current list.
                        onItemClick(itemData, position)
                    }
                }
            }
        }

        private fun onItemClick(data: GameDetailVideo.Video, position: Int) {
            with(data) {
                // A video with no user is logged with an empty user id.
                EventLogUtils.logContentRefEvent("video", id, user?.userId
                        ?: "")

                GameRouter.openVideoDetail(
                    context = context,
                    videoId = id,
                    videoLocation = VideoDetailContainerViewModel.VideoLocation.GAME_DETAIL.value,
                    autoFocusComment = false,
                    fromGame = viewModel.gameEntity?.name ?: "",
                    gameId = viewModel.gameId ?: "",
                    gameDetailEntrance = "游戏详情",
                )

                // blockSequence is 1-based, so a tap on the first card (position 0) reports 1.
                SensorsBridge.trackGameDetailModuleClick(
                    gameId = gameId,
                    gameName = gameName,
                    gameType = gameType,
                    componentType = "组件内容",
                    moduleType = moduleType,
                    moduleName = "游戏视频",
                    sequence = sequence,
                    blockName = data.title,
                    blockSequence = position + 1,
                    blockType = "video",
                    blockId = id,
                    detailName = data.title,
                    buttonName = buttonText,
                )
            }
        }
    }

    /**
     * The holder only keeps the binding; all population and click wiring happen in
     * onBindViewHolder.
     */
    inner class VideoItemViewHolder(val binding: ItemGameDetailVideoBinding) : RecyclerView.ViewHolder(binding.root)
}
