package com.gh.gamecenter.feature.entity

import androidx.annotation.Keep

/**
 * The client's IP location as the server reports it ("ip_info" of the region setting).
 */
@Keep
data class IpInfo(
    var country: String = "",
    var province: String = "",
    var city: String = "",
    var locator: String = ""
)
