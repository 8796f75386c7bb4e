/*
 * Feeds a RecyclerView under a video detail page with a header row (entries with topVideoInfo),
 * recommended-video cards (entries with recommendVideo) and one trailing load-state footer.
 * getItemViewType picks the row kind from whichever field is set, onCreateViewHolder maps that
 * kind to a holder, and onBindViewHolder fills it from mEntityList. Tapping a card opens another
 * ForumVideoDetailActivity and reports the click using mViewModel.forumVideo, the video currently
 * shown.
 */
package com.gh.gamecenter.qa.video.detail.desc

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.gh.gamecenter.R
import com.gh.gamecenter.common.baselist.ListAdapter
import com.gh.gamecenter.common.utils.ImageUtils
import com.gh.gamecenter.common.utils.getLayoutInflater
import com.gh.gamecenter.common.viewholder.FooterViewHolder
import com.gh.gamecenter.databinding.ItemForumVideoBinding
import com.gh.gamecenter.databinding.ItemVideoDescTopBinding
import com.gh.gamecenter.entity.VideoDescItemEntity
import com.gh.gamecenter.qa.video.detail.ForumVideoDetailActivity
import com.gh.gamecenter.qa.video.detail.ForumVideoDetailViewModel
import app.utils.TimeUtils
import helper.AnalyticsTracker

class VideoDescAdapter(context: Context,
                       val mVideoDetailViewModel: ForumVideoDetailViewModel,
                       val mViewModel: VideoDescViewModel): ListAdapter<VideoDescItemEntity>(context) {

    /**
     * These three values are passed unchanged to each VideoDescTopViewHolder built in
     * onCreateViewHolder; nothing in this adapter changes them.
     */
    private var isTopShown = false

    private var topHeight = 0

    private var topWidth = 0

    /**
     * An empty list shows nothing, not even the footer; otherwise one slot is added for it, so
     * three entries give a count of 4 with the footer at position 3.
     */
    override fun getItemCount(): Int {
        if (mEntityList.isNotEmpty()) {
            return mEntityList.size + 1
        }

        return 0
    }

    override fun getItemViewType(position: Int): Int {
        // The last position is the footer
        if (position == itemCount - 1) {
            return 101
        }

        // An entry with neither topVideoInfo nor recommendVideo gets -1, and onCreateViewHolder
        // throws for that type.
        val entity = mEntityList[position]
        if (entity.topVideoInfo != null) {
            return TYPE_TOP
        }

        if (entity.recommendVideo != null) {
            return TYPE_VIDEO
        }

        return -1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is VideoDescTopViewHolder -> {
                val entity = mEntityList[position]
                // The !! holds because getItemViewType returns TYPE_TOP only when topVideoInfo is
                // non-null.
                holder.bindEntity(entity.topVideoInfo!!)
            }
            is VideoItemViewHolder -> {
                val videoEntity = mEntityList[position].recommendVideo

                ImageUtils.display(holder.binding.videoPoster, videoEntity?.poster)
                holder.binding.durationTv.text = videoEntity?.duration
                holder.binding.videoTitleTv.text = videoEntity?.title
                holder.binding.userName.text = videoEntity?.user?.name
                holder.binding.voteAndCommentTv.text = "点赞 ${videoEntity?.count?.vote} · 评论 ${videoEntity?.count?.comment}"
                // mViewModel.forumVideo is read when tapped, not when bound, so the tracked ids
                // describe the video shown at click time.
                holder.binding.root.setOnClickListener {
                    videoEntity?.let {
                        mContext.startActivity(ForumVideoDetailActivity.createIntent(mContext, it.id, it.bbs?.id ?: ""))
                    }
                    // Only a bbs type of exactly "game_bbs" gives the game-forum label; any other
                    // type, or a null video or bbs, gives the general one.
                    val communityType = if (mViewModel.forumVideo?.bbs?.type == "game_bbs") "游戏论坛" else "综合论坛"
                    val userId = mViewModel.forumVideo?.user?.id.orEmpty()
                    val communityId = mViewModel.forumVideo?.bbs?.id.orEmpty()
                    val videoId = mViewModel.forumVideo?.id.orEmpty()
                    val targetVideoId = videoEntity?.id.orEmpty()
                    // The position is reduced by one, so the card at adapter position 1 is
                    // reported as 0.
                    AnalyticsTracker.trackVideoClick("click_video_detail_for_you_video", userId, "视频贴", communityId, communityType, videoId, targetVideoId, position - 1)
                }
            }
            is FooterViewHolder -> {
                holder.resetPadding()
                holder.showState(mIsLoading, mIsNetworkError, mIsOver)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(viewType) {
            TYPE_TOP -> {
                val binding = ItemVideoDescTopBinding.inflate(parent.getLayoutInflater(), parent, false)
                VideoDescTopViewHolder(binding, isTopShown, topWidth, topHeight, mVideoDetailViewModel, mViewModel)
            }
            TYPE_VIDEO -> {
                val binding = ItemForumVideoBinding.inflate(parent.getLayoutInflater(), parent, false)
                VideoItemViewHolder(binding)
            }
            101 -> {
                val view = mLayoutInflater.inflate(R.layout.footer, parent, false)
                FooterViewHolder(view)
            }
            else -> {
                throw NullPointerException()
            }
        }
    }

    /**
     * Only vote and comment counts are compared, so a changed title with equal counts still counts
     * as the same content.
     */
    override fun areContentsTheSame(oldItem: VideoDescItemEntity?, newItem: VideoDescItemEntity?): Boolean {
        return oldItem?.recommendVideo?.count?.vote == newItem?.recommendVideo?.count?.vote && oldItem?.recommendVideo?.count?.comment == newItem?.recommendVideo?.count?.comment
    }

    /**
     * Header entries have no recommendVideo, so two of them compare null ids and always match.
     */
    override fun areItemsTheSame(oldItem: VideoDescItemEntity?, newItem: VideoDescItemEntity?): Boolean {
        return oldItem == newItem || oldItem?.recommendVideo?.id == newItem?.recommendVideo?.id
    }

    companion object {
        const val TYPE_TOP = 10
        const val TYPE_VIDEO = 11
    }
}
