/*
 * Binds one home-feed subject that carries a game into a large-card row. bindItem stamps the game
 * with the subject's type, name and adapter position, builds an exposure event, hands it to the
 * caller's callback and then passes it to bindGameData. bindGameData fills the text, rating, tags,
 * subtitle, play count and download button, then moves the title container's end constraint to
 * whichever trailing view ended up visible. For video subjects with a top video, the auto-play
 * view is set up, and the row and image clicks are routed to the two companion helpers.
 */
package com.gh.gamecenter.home

import android.graphics.drawable.ColorDrawable
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.gh.gamecenter.GameDetailActivity
import com.gh.gamecenter.R
import com.gh.gamecenter.adapter.viewholder.GameViewHolder
import com.gh.gamecenter.common.base.BaseRecyclerViewHolder
import com.gh.gamecenter.common.exposure.ExposureSource
import com.gh.gamecenter.common.utils.ImageUtils
import com.gh.gamecenter.common.utils.colorStringToInt
import com.gh.gamecenter.common.utils.dpToPx
import com.gh.gamecenter.common.utils.getColorByIdWithContext
import com.gh.gamecenter.common.utils.setBusinessName
import com.gh.gamecenter.common.utils.setImageVisibility
import com.gh.gamecenter.common.utils.setVisibilityWithCallback
import com.gh.gamecenter.common.utils.setViewGoneOrVisible
import com.gh.gamecenter.common.utils.setCompoundDrawableWithSize
import com.gh.gamecenter.databinding.HomeGameItemBinding
import com.gh.gamecenter.entity.SubjectEntity
import com.gh.gamecenter.feature.entity.GameEntity
import com.gh.gamecenter.feature.exposure.ExposureEvent
import com.gh.gamecenter.feature.game.GameItemViewHolder
import com.gh.gamecenter.video.detail.VideoDetailContainerViewModel
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView

import tracking.DspTracker

import helper.DownloadHelper
import app.analytics.GameRouter

import util.PlaceholderUtils

/**
 * The holder keeps the generated binding public so the companion click helpers and bindItem's
 * explicit holder argument can reach its views.
 */
class HomeGameItemViewHolder(val binding: HomeGameItemBinding) : BaseRecyclerViewHolder<Any>(binding.root) {

    fun bindItem(
        holder: HomeGameItemViewHolder,
        item: SubjectEntity,
        adapter: RecyclerView.Adapter<out RecyclerView.ViewHolder>,
        mBasicExposureSource: List<ExposureSource>,
        position: Int,
        entrance: String,
        createExposureEventCallback: ((ExposureEvent) -> Unit),
    ) {
        // Throws if the subject has no game. Every later step, including the click handlers,
        // relies on this non-null entity.
        val gameEntity = item.game!!
        val videoEntity = gameEntity.topVideo
        val homeSetting = gameEntity.homeSetting
        val type = item.type
        // These three fields are set before the exposure event is created, so createEventWithStat
        // sees the subject context and the position of this bind.
        gameEntity.subjectType = type
        gameEntity.subjectName = item.name
        gameEntity.sequence = position
        val fromEntrancePathGame = listOf(ExposureSource("游戏", ""))
        val gameExposure = ExposureEvent.createEventWithStat(gameEntity, mBasicExposureSource, fromEntrancePathGame)

        // The same event object is then reused for the download button and both detail-page opens,
        // so all of them share one exposure record.
        createExposureEventCallback(gameExposure)
        holder.bindGameData(item, adapter, position, gameExposure, entrance)
        holder.binding.gameBrief.text = item.brief
        // The flag is false only for a video-type subject whose game has a top video. That same
        // condition is passed to the auto-play view on the next line.
        holder.binding.gameImage.setImageVisibility(!(type == "video" && gameEntity.topVideo != null))
        holder.binding.autoVideoView.setVisibilityWithCallback(!(type == "video" && gameEntity.topVideo != null)) {
            // The player is configured only while it is not already playing, so rebinding a holder
            // that is mid-playback does not rebuild its options.
            if (!holder.binding.autoVideoView.isInPlayingState) {
                GSYVideoOptionBuilder()
                    .setIsTouchWiget(false)
                    .setUrl(videoEntity?.url ?: "")
                    .setRotateViewAuto(false)
                    .setCacheWithPlay(true)
                    .setRotateWithSystem(false)
                    .setReleaseWhenLossAudio(true)
                    .setLooping(false)
                    .setShowFullAnimation(false)
                    .build(holder.binding.autoVideoView)
                holder.binding.autoVideoView.setPlayId(videoEntity?.id ?: "")
                holder.binding.autoVideoView.setBottomProgressBar(gameEntity, homeSetting.placeholderColor)
                holder.binding.autoVideoView.detailBtn?.setOnClickListener {
                    // The detail button first triggers the row's own click (onItemClick) and only
                    // then updates the video detail source with its own label and true.
                    holder.itemView.performClick()
                    holder.binding.autoVideoView.updateVideoDetailSource("点击遮罩", true)
                }
                holder.binding.autoVideoView.setOnVideoClickListener {
                    holder.itemView.performClick()
                }
            }
        }

        holder.binding.gameImage.setOnClickListener {
            onSubjectClick(item, this, entrance, gameEntity, gameExposure, it)
        }

        holder.itemView.setOnClickListener {
            onItemClick(gameEntity, this, entrance, gameExposure, holder, it)
        }
    }

    /**
     * Takes the exposure event from bindItem, so it must not be called before the event exists.
     */
    private fun bindGameData(entity: SubjectEntity, adapter: RecyclerView.Adapter<out RecyclerView.ViewHolder>, position: Int, event: ExposureEvent, entrance: String?) {
        val entityInfo = entity.game!!
        binding.gameIcon.displayGameIcon(entityInfo)

        binding.gameName.setTextColor(getColorByIdWithContext(R.color.secondary_text, binding.root.context))
        binding.gameBrief.setTextColor(getColorByIdWithContext(R.color.secondary_text, binding.root.context))
        binding.gameName.text = entityInfo.name
        binding.gameRating.text = entityInfo.star.toString()

        binding.gameRating2.text = entityInfo.star.toString()
        binding.gameRating.setCompoundDrawableWithSize(R.drawable.home_game_rating, 12F.dpToPx(), 12F.dpToPx())

        ImageUtils.display(binding.gameImage, entityInfo.homeSetting.image)

        // The tag list is filled after a 5 ms post to the view's queue, so it updates after this
        // method returns. An empty tag list is hidden instead.
        binding.labelList.postDelayed({
            if (entityInfo.tags.isNotEmpty()) {
                binding.labelList.setTags(entityInfo.tags)
                binding.labelList.visibility = View.VISIBLE
            } else {
                binding.labelList.visibility = View.GONE
            }
        }, 5L)
        GameItemViewHolder.applyGameSubtitle(entityInfo, binding.gameSubtitleTv, binding.gameNameContainer, binding.gameName, entity.name, binding.gameSubtitleContainer)
        DspTracker.bindPlayCount(binding.gamePlayCount, entityInfo)
        // Any failure while parsing the placeholder colour string, such as a malformed value,
        // falls back to the shared placeholder drawable.
        binding.gameImage.hierarchy.run {
            try {
                M(ColorDrawable(entityInfo.homeSetting.placeholderColor.colorStringToInt()))
            } catch (e: Throwable) {
                K(PlaceholderUtils.getPlaceholderDrawable())
            }
        }

        // 以下为游戏安装
        DownloadHelper.bindDownloadButton(binding.root.context, binding.downloadBtn, entityInfo, position, adapter, entrance, location = "", traceEvent = event)
        // A GameViewHolder is wrapped around the same root only to carry the download button, tag
        // text and animation views into updateItemViewStatus.
        val downloadButton = GameViewHolder(binding.root)
        downloadButton.downloadButton = binding.downloadBtn
        downloadButton.tagTv = binding.gameTagTv
        downloadButton.lottieView = binding.downloadLottie
        DownloadHelper.updateItemViewStatus(binding.root.context, entityInfo, downloadButton)

        binding.downloadBtn.setBusinessName("首页游戏大图样式")
        // The flag is true whenever downloadBtnSwitch is anything other than exactly "on".
        binding.downloadBtn.setViewGoneOrVisible(entityInfo.homeSetting.downloadBtnSwitch != "on")

        // The two rating flags differ only in their last term, so for every item at least one flag
        // is true. Example: showRating true, 5 comments, star 8.0, switch "on" gives false here
        // and true for gameRating2. With only 2 comments, both flags are true.
        binding.gameRating.setViewGoneOrVisible(
            !entityInfo.showRating || entityInfo.commentCount < 3 || !(entityInfo.star >= 7F) || entityInfo.homeSetting.downloadBtnSwitch != "on"
        )

        binding.gameRating2.setViewGoneOrVisible(
            !entityInfo.showRating || entityInfo.commentCount < 3 || !(entityInfo.star >= 7F) || entityInfo.homeSetting.downloadBtnSwitch == "on"
        )

        // 处理主标题的位置
        val constraintSet = ConstraintSet()
        // This reads the visibility set just above, so it has to stay after the
        // setViewGoneOrVisible calls.
        constraintSet.clone(binding.gameNameContainer.parent as ConstraintLayout)
        constraintSet.clear(binding.gameNameContainer.id, ConstraintSet.END)
        // Priority order is the download button, then the second rating, then the parent's end
        // edge. The 8 dp end margin applies in all three cases.
        if (binding.downloadBtn.visibility == View.VISIBLE) {
            constraintSet.connect(binding.gameNameContainer.id, ConstraintSet.END, binding.downloadBtn.id, ConstraintSet.START)

        } else if (binding.gameRating2.visibility == View.VISIBLE) {
            constraintSet.connect(binding.gameNameContainer.id, ConstraintSet.END, binding.gameRating2.id, ConstraintSet.START)

        } else {
            constraintSet.connect(binding.gameNameContainer.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
        }
        constraintSet.setMargin(binding.gameNameContainer.id, ConstraintSet.END, 8F.dpToPx())
        constraintSet.applyTo(binding.gameNameContainer.parent as ConstraintLayout)
    }

    companion object {
        /**
         * Opens the video detail page when the subject links to a video, and the game detail page
         * otherwise. The video branch throws if linkId is null.
         */
        private fun onSubjectClick(
            subjectEntity: SubjectEntity,
            thisHolder: HomeGameItemViewHolder,
            entrance: String,
            gameEntity: GameEntity,
            gameExposure: ExposureEvent,
            it: View
        ) {
            // For entrance "home" and game name "Foo", the entrance string passed on is
            // "(home-游戏[Foo])".
            if (subjectEntity.linkType == "video") {
                GameRouter.openVideoDetail(
                    thisHolder.binding.root.context,
                    subjectEntity.linkId!!,
                    VideoDetailContainerViewModel.VideoLocation.VIDEO_CHOICENESS.value,
                    entrance = "($entrance-游戏[${gameEntity.name}])",
                    path = "$entrance-内容管理"
                )
            } else {
                GameDetailActivity.open(
                    thisHolder.binding.root.context,
                    gameEntity.id,
                    "($entrance-游戏[${gameEntity.name}])",
                    gameExposure
                )
            }
        }

        /**
         * DSP games are handed to DspTracker instead of opening the detail page. In both cases the
         * video detail source is updated afterwards.
         */
        private fun onItemClick(
            gameEntity: GameEntity,
            thisHolder: HomeGameItemViewHolder,
            entrance: String,
            gameExposure: ExposureEvent,
            holder: HomeGameItemViewHolder,
            it: View
        ) {
            if (gameEntity.isDspGame) {
                DspTracker.handleClick(gameEntity)
            } else {
                GameDetailActivity.open(
                    thisHolder.binding.root.context,
                    gameEntity.id,
                    "($entrance-游戏[${gameEntity.name}])",
                    gameExposure
                )
            }
            // Only a playing or fully completed video records a source. The second argument is
            // true only when the detail button exists and is visible.
            if (holder.binding.autoVideoView.isInPlayingState) {
                holder.binding.autoVideoView.updateVideoDetailSource("游戏详情-播放点击", holder.binding.autoVideoView.detailBtn?.isVisible == true)
            } else if (holder.binding.autoVideoView.currentState == GSYVideoView.CURRENT_STATE_AUTO_COMPLETE) {
                holder.binding.autoVideoView.updateVideoDetailSource("游戏详情-完播点击", holder.binding.autoVideoView.detailBtn?.isVisible == true)
            }
        }
    }
}
