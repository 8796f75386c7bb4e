package com.gh.gamecenter.feature.entity

/**
 * Unread counts of the signed-in user's messages: total over all kinds, and the new fans, comment
 * and customer-service (kefu) messages among them. 0 hides the matching badge.
 */
data class MessageUnreadEntity(
    val total: Int = 0,
    val fans: Int = 0,
    val comment: Int = 0,
    val kefu: Int = 0
)
