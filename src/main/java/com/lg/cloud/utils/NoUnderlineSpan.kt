/*
 * Keeps the link color from the paint but never underlines the spanned text.
 */
package com.lg.cloud.utils

import android.text.TextPaint
import android.text.style.UnderlineSpan

class NoUnderlineSpan : UnderlineSpan() {
    override fun updateDrawState(ds: TextPaint) {
        // 修改文本颜色
        ds.color = ds.linkColor

        // 判断是否显示下划线,false表示不显示，true显示
        ds.isUnderlineText = false
    }
}
