/*
 * Parses a push payload with the same top-level and Body keys as PushEntity, plus an extra object
 * whose data is read as a MessageEntity, so one Gson pass yields both the notification fields and
 * a message record.
 */
package com.gh.gamecenter.entity

import com.gh.gamecenter.feature.entity.MessageEntity
import com.google.gson.annotations.SerializedName

/**
 * Defaults on every parameter give Kotlin a no-argument constructor; a missing extra or body stays
 * null, so readers must null-check both before reaching data or title.
 */
data class PushMessageEntity(@SerializedName("display_type")
                             var displayType: String = "",
                             var extra: Extra? = null,
                             @SerializedName("msg_id")
                             var msgId: String = "",
                             var body: Body? = null,
                             @SerializedName("random_min")
                             var randomMin: Int = 0) {

    /**
     * Uses the same key mapping as PushEntity.Body but is a separate nested type, so values of the
     * two are not interchangeable.
     */
    data class Body(@SerializedName("after_open")
                    var afterOpen: String = "",
                    @SerializedName("play_lights")
                    var playLights: String = "",
                    var ticker: String = "",
                    @SerializedName("play_vibrate")
                    var playVibrate: String = "",
                    var custom: String = "",
                    var text: String = "",
                    var title: String = "",
                    @SerializedName("play_sound")
                    var playSound: String = "")

    /**
     * data stays null when the extra object lacks it.
     */
    data class Extra(var data: MessageEntity? = null)

}
