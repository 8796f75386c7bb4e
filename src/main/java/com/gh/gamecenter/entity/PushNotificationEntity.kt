package com.gh.gamecenter.entity

import com.gh.gamecenter.common.entity.LinkEntity
import com.google.gson.annotations.SerializedName

/**
 * A notification push (display_type "notification"): extra.data carries the link a tap opens and
 * the ids reported with it; missing keys keep their defaults.
 */
data class PushNotificationEntity(@SerializedName("msg_id")
                                  var msgId: String = "",
                                  var extra: Extra? = null) {

    data class Extra(var data: Data? = null)

    data class Data(var link: LinkEntity? = null,
                    @SerializedName("message_id")
                    var messageId: String = "",
                    @SerializedName("push_id")
                    var pushId: String = "")
}
