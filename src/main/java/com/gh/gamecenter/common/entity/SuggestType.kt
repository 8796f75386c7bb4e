package com.gh.gamecenter.common.entity

/**
 * The kinds of feedback, in the order the feedback screen lists them. [type] is the name that is
 * shown as the screen's subtitle and sent to the server as "suggestion_type".
 */
enum class SuggestType(val type: String) {
    APP("助手问题"),
    GAME("游戏问题"),
    UPDATE("游戏更新"),
    FUNCTION("功能收录"),
    COPYRIGHT("版权申诉");

    companion object {
        /** The kind at a list position given as text ("0" is [APP]); null when it names none. */
        @JvmStatic
        fun fromPosition(position: String?): SuggestType? = position?.toIntOrNull()?.let { entries.getOrNull(it) }
    }
}
