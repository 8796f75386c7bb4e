/*
 * Renders the game-detail video module: a header titled "游戏视频" with a "更多" link, above a
 * horizontal list of video cards. bind() takes the video block from GameDetailData, styles the
 * header, then either installs a new VideoItemAdapter or redraws the one already attached. The
 * inner adapter inflates VideoItemViewHolder cards. Each card click opens the video detail page
 * and logs a module click. The header link and the cards both report gameId, gameName, sequence
 * and downloadStatusText from the base holder, plus ids from the shared viewModel.
 */
package com.gh.gamecenter.gamedetail.detail.viewholder

import android.view.ViewGroup
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gh.gamecenter.R
import com.gh.gamecenter.common.utils.ImageUtils
import com.gh.gamecenter.common.utils.dpToPx
import com.gh.gamecenter.common.utils.getColorByIdWithContext
import com.gh.gamecenter.common.utils.getDrawableByIdWithContext
import com.gh.gamecenter.common.utils.getLayoutInflater
import com.gh.gamecenter.common.utils.setTextDrawables
import com.gh.gamecenter.common.utils.setVisibilityWithCallback
import com.gh.gamecenter.databinding.ItemGameDetailRecyclerViewBinding
import com.gh.gamecenter.databinding.ItemGameDetailVideoBinding
import com.gh.gamecenter.feature.view.DownloadButton
import com.gh.gamecenter.gamedetail.GameDetailViewModel
import com.gh.gamecenter.gamedetail.entity.GameDetailData
import com.gh.gamecenter.gamedetail.entity.GameDetailVideo
import com.gh.gamecenter.video.detail.VideoDetailContainerViewModel
import helper.AnalyticsTracker
import app.analytics.GameRouter

/**
 * 游戏详情视频
 */
class GameDetailVideoItemViewHolder(
    val binding: ItemGameDetailRecyclerViewBinding,
    button: DownloadButton?,
    viewModel: GameDetailViewModel
) : BaseGameDetailItemViewHolder(binding.root, button, viewModel) {

    override fun bind(data: GameDetailData) {
        super.bind(data)
        // Without a video block the method returns before touching the header or list, so a
        // recycled holder keeps whatever a previous bind set.
        val videoEntity = data.linkGameVideo ?: return

        binding.details.setTextColor(getColorByIdWithContext(R.color.text_title, context))
        binding.moreTv.setTextColor(getColorByIdWithContext(R.color.theme, context))
        binding.moreTv.setTextDrawables(getDrawableByIdWithContext(R.drawable.ic_auxiliary_arrow_right_text_theme_12, context))

        binding.details.text = "游戏视频"

        // The text and click handler are assigned only inside the callback, depending on how
        // setVisibilityWithCallback treats the condition videoEntity.count < 3.
        binding.moreTv.setVisibilityWithCallback(videoEntity.count < 3) {
            binding.moreTv.text = "更多"
            binding.moreTv.setOnClickListener {
                // A null gameId is passed as an empty string rather than skipping navigation.
                GameRouter.openGameVideos(context, viewModel.gameId ?: "", viewModel.sourceId, "游戏详情")
                AnalyticsTracker.logGameDetailModuleClick(
                    gameId, gameName, gameStatus, "右上角", moduleType, "游戏视频", sequence, downloadButtonStatus = downloadStatusText
                )
            }
        }

        // The list is set up on the first bind and whenever the video list changes. On other binds
        // the attached adapter only redraws its current items.
        if ((binding.videoListView.adapter as? VideoItemAdapter)?.dataList !== videoEntity.video) {
            // The horizontal list sits inside the page's scrolling content, so nested scrolling is
            // switched off to leave vertical scrolling to the outer container.
            binding.videoListView.isNestedScrollingEnabled = false
            (binding.videoListView.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false

            val layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            binding.videoListView.layoutManager = layoutManager

            // The adapter holds this exact list object, so the identity check above sends later
            // binds with the same list to the redraw branch.
            val adapter = VideoItemAdapter(videoEntity.video)
            binding.videoListView.adapter = adapter
        } else {
            binding.videoListView.adapter?.let {
                // This rebinds every card in place; for example, with 5 videos it rebinds
                // positions 0 to 4 without recreating the adapter.
                it.notifyItemRangeChanged(0, it.itemCount)
            }
        }
    }

    // 游戏视频 List
    inner class VideoItemAdapter(val dataList: List<GameDetailVideo.Video>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return VideoItemViewHolder(ItemGameDetailVideoBinding.inflate(getLayoutInflater(parent), parent, false))
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // Positions past the list end return without binding anything.
            val video = dataList.getOrNull(position) ?: return
            if (holder is VideoItemViewHolder) {
                holder.binding.root.layoutParams = (holder.binding.root.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    // Margins pad the row edges. With 3 cards, position 0 gets left 16dp and right
                    // 0, position 1 gets left 8dp and right 0, and position 2 gets left 8dp and
                    // right 16dp. A single card gets 16dp on both sides.
                    leftMargin = if (position == 0) dpToPx(16f) else dpToPx(8f)
                    rightMargin = if (position == itemCount - 1) dpToPx(16f) else 0
                }

                holder.binding.videoTitleTv.setTextColor(getColorByIdWithContext(R.color.text_title, context))
                holder.binding.videoTitleTv.text = video.title

                ImageUtils.display(holder.binding.videoIv, video.poster)

                holder.binding.root.setOnClickListener {
                    // A video with no user is tracked with an empty user id.
                    val userId = video.user?.id ?: ""
                    AnalyticsTracker.trackVideoClick("video", video.id, userId)
                    // The game id comes from viewModel.gameEntity here, not viewModel.gameId as in
                    // the header link, and falls back to an empty string.
                    GameRouter.openVideoDetail(
                        context,
                        video.id,
                        VideoDetailContainerViewModel.VideoLocation.GAME_DETAIL.value,
                        false,
                        viewModel.gameEntity?.id ?: "",
                        viewModel.sourceId,
                        "游戏详情"
                    )
                    // contentPosition is 1-based, so the first card reports 1.
                    AnalyticsTracker.logGameDetailModuleClick(
                        gameId, gameName, gameStatus, "组件内容", moduleType, "游戏视频", sequence,
                        contentTitle = video.title, contentPosition = position + 1, relatedType = "video",
                        relatedContent = video.id, relatedTitle = video.title,
                        downloadButtonStatus = downloadStatusText
                    )
                }
            }
        }

        override fun getItemCount(): Int {
            return dataList.size
        }
    }

    inner class VideoItemViewHolder(val binding: ItemGameDetailVideoBinding) : RecyclerView.ViewHolder(binding.root)
}
