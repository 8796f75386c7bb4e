package com.lg.vspace.common.entity

import androidx.annotation.Keep
import iu.c_2

/**
 * Kept from shrinking so property names stay intact. Every property has a default, so a
 * no-argument constructor exists, and any property may be null.
 */
@Keep
data class ConfigEntity(
    @c_2("gh_game")
    var game: Game? = null,
    @c_2("gh_game_id")
    var ghGameId: String? = null,
    @c_2("start_config")
    var startConfig: StartConfig? = null,
    var version: String? = null
) {
    @Keep
    data class Game(
        var icon: String? = null,
        @c_2("icon_subscript")
        var iconSubscript: String? = null,
        @c_2("_id")
        var id: String? = null,
        var name: String? = null
    )

    /**
     * The status flags are held as strings, not booleans.
     */
    @Keep
    data class StartConfig(
        // 谷歌
        @c_2("google_status")
        var googleStatus: String? = null,
        // 隐私保护
        @c_2("privacy_protection")
        var privacyProtection: String? = null,
        @c_2("transmission_status")
        var transmissionStatus: String? = null,
        @c_2("archive_config_url")
        var archiveConfigUrl: String? = null,
        // 中文翻译
        @c_2("zh_translation")
        var translateStatus: String? = null,
    )
}
