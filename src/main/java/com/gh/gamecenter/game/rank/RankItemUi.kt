package com.gh.gamecenter.game.rank

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.facebook.drawee.view.SimpleDraweeView
import com.gh.gamecenter.databinding.RankGameItemBinding
import com.gh.gamecenter.feature.view.DownloadButton

/**
 * One row of a ranking column (layout rank_game_item), built for a container that adds root
 * itself: the rank badge, icon, name, tags and the download button with its tip animation and
 * multi-version label.
 */
class RankItemUi(context: Context) {
    val binding: RankGameItemBinding = RankGameItemBinding.inflate(LayoutInflater.from(context))

    val root: View get() = binding.root
    val gameIcon: SimpleDraweeView get() = binding.gameIcon
    val gameName: TextView get() = binding.gameName
    val tagContainer: LinearLayout get() = binding.tagContainer
    val rankBadge: TextView get() = binding.gameOrder
    val downloadButton: DownloadButton get() = binding.downloadBtn
    val lottieView: LottieAnimationView get() = binding.downloadTipsLottie
    val tagView: TextView get() = binding.multiVersionDownloadTv
}
