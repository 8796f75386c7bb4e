package com.gh.gamecenter.video

import androidx.recyclerview.widget.RecyclerView
import com.gh.gamecenter.databinding.VideoStatusItemBinding

/**
 * One cell of the insertable videos grid (video_status_item): the video's poster and like count
 * under its review status; the adapter binds it.
 */
class VideoStatusItemViewHolder(val binding: VideoStatusItemBinding) : RecyclerView.ViewHolder(binding.root)
