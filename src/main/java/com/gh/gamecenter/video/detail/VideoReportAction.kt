/*
 * Defers an analytics call: the constructor captures the action, message, total time and progress,
 * and invoking it reads the remaining fields from the player view at that moment.
 */
package com.gh.gamecenter.video.detail

import app.analytics.CommonMeta

class VideoReportAction(
    private val action: String?,
    private val msg: String?,
    private val playerView: DetailPlayerView,
    private val videoTotalTime: Int,
    private val progress: Float
): () -> Unit {
    override fun invoke() {
        // The !! assertions throw a NullPointerException if viewModel or videoEntity is null at
        // call time; progress is truncated, so 42.9 is logged as 42.
        CommonMeta.logVideoDetailAction(
            action,
            msg,
            playerView.viewModel!!.gameId,
            playerView.viewModel!!.getVideoTitle(),
            playerView.videoEntity!!.id,
            playerView.viewModel!!.sourceName,
            playerView.videoSizeMb,
            videoTotalTime,
            progress.toInt(),
            playerView.playStateText
        )
    }
}
