package com.gh.gamecenter.entity

/**
 * How a badge was received: type "self" (claimed by tapping) or "auto" (granted automatically).
 */
data class BadgeReceive(
        var type: String = "",
)
