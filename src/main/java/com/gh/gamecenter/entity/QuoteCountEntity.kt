package com.gh.gamecenter.entity

/**
 * What a post being edited holds: its text length and how many images, videos, answers, articles
 * and games it quotes. The rich editor keeps it up to date; the post events report it.
 */
data class QuoteCountEntity(
    var textCount: Int = 0,
    var imageCount: Int = 0,
    var videoCount: Int = 0,
    var answerCount: Int = 0,
    var articleCount: Int = 0,
    var gameCount: Int = 0
)
