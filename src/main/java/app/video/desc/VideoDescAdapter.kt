/*
 * Feeds a RecyclerView from one list of VideoDescItemEntity, showing a top row of video info, a
 * row per recommended video and a trailing footer row. getItemCount adds one slot past the items,
 * and getItemViewType picks the row kind from which field of the item is set. onCreateViewHolder
 * then builds the matching holder and onBindViewHolder fills it. The top holder gets both view
 * models, the paddings and the orientation flag at creation. Tapping a recommended video opens its
 * detail screen and sends a tracking event.
 */
package app.video.desc

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.analytics.GameBbsTracker
import com.gh.gamecenter.adapter.viewholder.FooterViewHolder
import app.forum.video.ForumVideoDetailViewModel
import app.paging.BaseListAdapter
import app.tracking.layoutInflaterOf
import app.utils.TimeUtils
import com.gh.gamecenter.R
import com.gh.gamecenter.common.utils.ImageUtils
import com.gh.gamecenter.databinding.ItemForumVideoBinding
import com.gh.gamecenter.databinding.ItemVideoDescTopBinding
import com.gh.gamecenter.entity.VideoDescItemEntity
import com.gh.gamecenter.feature.entity.ForumVideoEntity
import com.gh.gamecenter.qa.video.detail.ForumVideoDetailActivity

class VideoDescAdapter(
    context: Context,
    val videoDetailViewModel: ForumVideoDetailViewModel,
    val viewModel: VideoDescViewModel
) : BaseListAdapter<VideoDescItemEntity>(context) {

    /**
     * These paddings and the landscape flag are read only when a top holder is created, so
     * changing them later does not reach top rows that already exist.
     */
    var mTopPadding = 0

    var mBottomPadding = 0

    var mIsLandscape = false

    /**
     * Items match if they are equal or if their recommended video ids match. Two items without a
     * recommended video both give a null id, so they also match.
     */
    override fun areItemsTheSame(oldItem: VideoDescItemEntity?, newItem: VideoDescItemEntity?): Boolean =
        if (oldItem == newItem) true
        else oldItem?.recommendVideo?.id == newItem?.recommendVideo?.id

    /**
     * Only the vote and comment counts are compared, so a change to the title alone does not
     * rebind a row.
     */
    override fun areContentsTheSame(oldItem: VideoDescItemEntity?, newItem: VideoDescItemEntity?): Boolean =
        if(oldItem?.recommendVideo?.count?.vote != newItem?.recommendVideo?.count?.vote) false
        else oldItem?.recommendVideo?.count?.comment == newItem?.recommendVideo?.count?.comment

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is VideoDescTopViewHolder) {
            val item  = items[position]
            // The non-null assertion holds because getItemViewType returns TYPE_TOP only when
            // topVideoInfo is set.
            holder.bind(item.topVideoInfo!!)
        } else if (holder is VideoDescViewHolder) {
            val videoEntity = items[position].recommendVideo
            holder.binding.apply {
                ImageUtils.display(videoPoster, videoEntity?.poster)
                // A missing length is shown as a zero duration.
                durationTv.text = TimeUtils.formatMinutesSeconds(videoEntity?.length ?: 0)
                videoTitleTv.text = videoEntity?.title
                userName.text = videoEntity?.user?.name
                voteAndCommentTv.text = "点赞 ${videoEntity?.count?.vote} · 评论 ${videoEntity?.count?.comment}"
                // The listener captures the position at bind time and passes it to tracking.
                root.setOnClickListener { onVideoClick(videoEntity,position) }
            }
        } else if (holder is FooterViewHolder) {
            holder.resetPadding()
            holder.showStatus(gameAcctDetail, clientType, uiHandler)
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when {
            // The footer check comes first because the last position equals items.size and
            // would be out of range.
            position == itemCount - 1 -> 101
            items[position].topVideoInfo != null -> TYPE_TOP
            items[position].recommendVideo != null -> TYPE_VIDEO
            else -> -1
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        return when (viewType) {

            TYPE_TOP -> {
                VideoDescTopViewHolder(
                    ItemVideoDescTopBinding.inflate(parent.layoutInflaterOf(), parent, false),
                    mIsLandscape,
                    mTopPadding, mBottomPadding, videoDetailViewModel, viewModel
                )
            }
            TYPE_VIDEO -> {
                VideoDescViewHolder(
                    ItemForumVideoBinding.inflate(parent.layoutInflaterOf(), parent, false)
                )
            }

            101 -> {
                FooterViewHolder(mInflater.inflate(R.layout.refresh_footerview, parent, false))
            }

            else -> throw NullPointerException()
        }

    }

    override fun getItemCount(): Int {
        // An empty list shows no footer either. Five items give a count of six, with the footer at
        // position 5.
        return if (items.isNotEmpty()) items.size + 1 else 0
    }

    private fun onVideoClick(entity: ForumVideoEntity?, position: Int) {
        // Navigation happens only when an entity exists, but the tracking event is sent in either
        // case. A missing forum id is passed as an empty string.
        entity?.let { mContext.startActivity(ForumVideoDetailActivity.createIntent(mContext,it.id,it.bbs?.id?:"")) }

        // The forum kind label comes from the video held by the list view model, not from the
        // tapped video.
        val type = if(viewModel.videoEntity?.bbs?.type == "game_bbs")"游戏论坛" else "综合论坛"
        // The position sent is shifted down by one, so the row at adapter position 3 is reported
        // as 2.
        GameBbsTracker.INSTANCE.trackVideoEvent("click_video_detail_for_you_video",
            viewModel.videoEntity?.user?.id?:"",
            "视频贴",
            viewModel.videoEntity?.bbs?.id?:"",
            type,
            viewModel.videoEntity?.id?:"",
            entity?.id?:"", position - 1)
    }

    companion object {

        const val TYPE_VIDEO = 11

        const val TYPE_TOP = 10

    }

}
