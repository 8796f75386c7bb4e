package com.gh.common.util

/** Dp to screen pixels, rounded, as DisplayUtils.dip2px converts them, e.g. 12F.dp. */
val Float.dp: Int
    get() = DisplayUtils.dip2px(this)

fun Float.dp2px(): Int = DisplayUtils.dip2px(this)
