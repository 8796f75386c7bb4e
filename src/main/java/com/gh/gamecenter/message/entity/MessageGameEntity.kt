package com.gh.gamecenter.message.entity

import com.google.gson.annotations.SerializedName

/**
 * A message of the game message list (GET messages/game): its id, by which it is read or
 * removed, and its type (e.g. "求加速回复", "求版本回复").
 */
data class MessageGameEntity(
    @SerializedName("_id")
    val id: String = "",
    val type: String = ""
)
