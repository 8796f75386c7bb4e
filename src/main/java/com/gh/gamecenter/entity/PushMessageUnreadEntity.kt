package com.gh.gamecenter.entity

import com.gh.gamecenter.feature.entity.MessageUnreadEntity

/**
 * A message centre push (custom "HALO_MESSAGE_CENTER"): extra.data holds the unread counts it
 * announces, and stays null when the payload has none.
 */
data class PushMessageUnreadEntity(var extra: Extra? = null) {

    data class Extra(var data: MessageUnreadEntity? = null)
}
