/*
 * Holds a push payload parsed by Gson, where SerializedName ties each snake_case JSON key to a
 * camelCase property and the nested Body carries the notification's text and display fields.
 */
package com.gh.gamecenter.entity

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor; keys missing from the
 * JSON keep these defaults, and body stays null when absent.
 */
data class PushEntity(@SerializedName("display_type")
                      var displayType: String = "",
                      @SerializedName("msg_id")
                      var msgId: String = "",
                      var body: Body? = null,
                      @SerializedName("random_min")
                      var randomMin: Int = 0) {

    /**
     * The play_* flags are kept as strings that default to empty, so they are compared as text
     * rather than booleans.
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
}
