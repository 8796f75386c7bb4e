/*
 * Holds an event's action, message, total time and progress, and on invoke logs them through
 * EventLogger with the view model's location, entrance and path, the video id, cache size and play
 * state.
 */
package com.gh.gamecenter.video.detail

import analytics.EventLogger

class ReportEventAction(private val action: String,
                         private val msg: String,
                         private val playerView: DetailPlayerView,
                         private val videoTotalTime: Int,
                         private val progress: Float) : () -> Unit {
    override fun invoke() {
        // viewModel and videoEntity must be non-null here, or the !! operators throw
        // NullPointerException.
        EventLogger.logVideoEvent(action,
                msg,
                playerView.viewModel!!.location,
                playerView.viewModel!!.entrance,
                playerView.videoEntity!!.id,
                playerView.viewModel!!.path,
                playerView.cacheMb,
                videoTotalTime,
                progress.toInt(),
                playerView.getPlayStateText())
    }
}
