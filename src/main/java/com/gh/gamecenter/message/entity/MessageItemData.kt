package com.gh.gamecenter.message.entity

import com.gh.gamecenter.entity.MessageKeFuEntity
import com.gh.gamecenter.feature.entity.MessageEntity

/**
 * One row of a message list: a user message, a customer-service message or a game message. A
 * row holds the one entity of its list's type; the others stay null.
 */
data class MessageItemData(
    val message: MessageEntity? = null,
    val keFu: MessageKeFuEntity? = null,
    val game: MessageGameEntity? = null
)
