package com.gh.gamecenter.entity

/**
 * Every field defaults to an empty string, so any of them can be omitted.
 */
data class NotificationStyleEntity(
    var title: String = "", // 标题
    var content: String = "", // 描述
    var image: String = "", // 图片
    var styleNo: String = "", // 样式编号
    var scenes: String = "", // 可扩展位
)
