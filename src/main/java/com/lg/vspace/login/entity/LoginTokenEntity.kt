/*
 * Models the stored JSON token through snake_case keys as access and refresh tokens, each with an
 * optional expire number and value.
 */
package com.lg.vspace.login.entity

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class LoginTokenEntity(
    @SerializedName("access_token")
    var accessToken: Token? = null,
    @SerializedName("refresh_token")
    var refreshToken: Token? = null

) {
    @Keep
    data class Token(
        var expire: Int? = null,
        var value: String? = null
    )
}
