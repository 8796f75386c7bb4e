/*
 * Maps a configuration JSON object through Gson into game details, a game id, start-up switches
 * and a version. Every field defaults to null, so absent keys stay null.
 */
package com.lg.vspace.common.entity

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ConfigEntity(
    @SerializedName("gh_game")
    var game: Game? = null,
    @SerializedName("gh_game_id")
    var ghGameId: String? = null,
    @SerializedName("start_config")
    var startConfig: StartConfig? = null,
    var version: String? = null
) {
    /**
     * Maps gh_game; id reads the _id key.
     */
    @Keep
    data class Game(
        var icon: String? = null,
        @SerializedName("icon_subscript")
        var iconSubscript: String? = null,
        @SerializedName("_id")
        var id: String? = null,
        var name: String? = null
    )

    /**
     * Maps start_config; every switch arrives as a string, not a boolean.
     */
    @Keep
    data class StartConfig(
        // 谷歌
        @SerializedName("google_status")
        var googleStatus: String? = null,
        // 隐私保护
        @SerializedName("privacy_protection")
        var privacyProtection: String? = null,
        @SerializedName("transmission_status")
        var transmissionStatus: String? = null,
        @SerializedName("archive_config_url")
        var archiveConfigUrl: String? = null,
        // 中文翻译
        @SerializedName("zh_translation")
        var translateStatus: String? = null,
    )
}
