package com.gh.gamecenter.video

import androidx.recyclerview.widget.RecyclerView
import app.utils.TimeUtils
import com.gh.gamecenter.common.utils.ImageUtils
import com.gh.gamecenter.databinding.VideoNewItemBinding
import com.gh.gamecenter.entity.MyVideoEntity

/**
 * One row of a video list (video_new_item): the cover with its length, the title, like and comment
 * counts and the uploader.
 */
class VideoViewHolder(val binding: VideoNewItemBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bindItem(entity: MyVideoEntity) {
        ImageUtils.display(binding.videoCover, entity.poster)
        // The length is in seconds, e.g. 75 shows as 01:15.
        binding.videoDuration.text = TimeUtils.formatMinutesSeconds(entity.length)
        binding.videoTitle.text = entity.title
        binding.videoLikeCount.text = entity.vote.toString()
        binding.videoCommentCount.text = entity.commentCount.toString()
        ImageUtils.display(binding.userIcon, entity.user.icon)
        binding.userName.text = entity.user.name
    }
}
