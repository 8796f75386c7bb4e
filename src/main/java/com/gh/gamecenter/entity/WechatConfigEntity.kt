/*
 * Holds WeChat bound, followed and notice-authorized flags plus the bound user's nickname, read
 * from JSON by Gson.
 */
package com.gh.gamecenter.entity

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor.
 */
data class WechatConfigEntity(
        /** 是否已绑定 */
        var bind: Boolean = false,
        /** 是否已关注 */
        var follow: Boolean = false,
        /** 是否授权通知消息 */
        var notice: Boolean = false,
        /** 已绑定用户名称 */
        @SerializedName("nickname") var nickName: String = ""
)
