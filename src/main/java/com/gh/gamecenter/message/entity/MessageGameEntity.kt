package com.gh.gamecenter.message.entity

import com.gh.gamecenter.common.entity.LinkEntity
import com.google.gson.annotations.SerializedName

/**
 * A message of the game message list (GET messages/game): its id, by which it is read or
 * removed, and its type (e.g. "求加速回复", "求版本回复"); the sender shown on the row, the
 * content (its text link, kind, server rows and images), when it was sent, and its links.
 */
data class MessageGameEntity(
    @SerializedName("_id")
    val id: String = "",
    val type: String = "",
    val user: User? = null,
    val content: Content? = null,
    val time: Time = Time(),
    val links: List<LinkEntity>? = null
) {
    /** The sender: its name and avatar URL. */
    data class User(
        val name: String = "",
        val icon: String = ""
    )

    /**
     * The body: [link] carries the text shown, [type] its kind ("game_server_opening" for a
     * server-opening notice), [serverList] one row per server (icon URL, title, content) and
     * [images] the picture URLs.
     */
    data class Content(
        val type: String = "",
        val link: LinkEntity? = null,
        @SerializedName("server_list")
        val serverList: List<List<String>> = emptyList(),
        val images: List<String>? = null
    )

    /** When the message was made: its create time, as the time formatter takes it. */
    data class Time(
        val create: Long = 0
    )
}
