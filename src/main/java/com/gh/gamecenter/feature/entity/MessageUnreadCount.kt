package com.gh.gamecenter.feature.entity

/**
 * The number of unread messages of the message list (messages/count/unread).
 */
data class MessageUnreadCount(
    val total: Int = 0
)
