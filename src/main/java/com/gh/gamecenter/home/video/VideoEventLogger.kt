package com.gh.gamecenter.home.video

import app.tracking.SensorsBridge
import com.gh.gamecenter.feature.entity.GameEntity
import com.gh.gamecenter.feature.entity.SimpleVideoEntity
import json.json

/**
 * Reports one play event of a game's top video on the home page: the action (start, end, mask,
 * click ...), the position and length in seconds, the seconds played so far and, when known,
 * whether the sound was off.
 */
object VideoEventLogger {
    fun log(
        game: GameEntity,
        video: SimpleVideoEntity,
        action: String,
        position: Int,
        duration: Int,
        playedDuration: Double,
        isMuted: Boolean?
    ) {
        SensorsBridge.trackEvent("HomeVideoPlay", json {
            put("action", action)
            put("game_id", game.id)
            put("game_name", game.name ?: "")
            put("video_id", video.idOrEmpty)
            put("video_title", video.titleOrEmpty)
            put("position", position)
            put("duration", duration)
            put("played_duration", playedDuration)
            if (isMuted != null) put("is_muted", isMuted)
        })
    }
}
