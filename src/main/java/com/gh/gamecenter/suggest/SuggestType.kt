package com.gh.gamecenter.suggest

/**
 * The kinds of feedback that the older feedback screens offer; [type] is the name shown and sent
 * with a suggestion.
 */
enum class SuggestType(val type: String) {
    normal("普通问题"),
    crash("闪退反馈"),
    gameQuestion("游戏问题"),
    gameCollect("游戏收录"),
    functionSuggest("功能建议"),
    articleCollect("资讯收录"),
    copyright("版权认领")
}
