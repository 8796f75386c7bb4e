package com.gh.gamecenter.entity

import com.google.gson.annotations.SerializedName

/**
 * Whether the user subscribed to the server openings of a game (ApiService2.getServerSubscriptions);
 * the calendar starts from an unsubscribed one until the answer comes.
 */
data class ServerSubscriptionEntity(
    @SerializedName("is_subscribed")
    var isSubscribed: Boolean = false
)
