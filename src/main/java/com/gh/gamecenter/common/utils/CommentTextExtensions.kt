@file:JvmName("CommentTextExtensionsKt")

package com.gh.gamecenter.common.utils

import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.widget.TextView
import app.analytics.CommentUtils
import app.tracking.TextHelper
import ui.events.ValueCallback2

// Comment rows: the time text and the content with its link wrappers.

/** The comment time text of a time in seconds ("刚刚", "10分钟前", ...), as CommentUtils.formatTime gives it. */
fun Long.formatTime(): String = CommentUtils.formatTime(this)

/** Shows [text] with its {{link}} / ###link### wrappers turned into links that hand their text to [action]. */
fun TextView.setTextWithWrapper(text: CharSequence, action: ValueCallback2<String>? = null) {
    this.text = TextHelper.applyClickableLinks(context, SpannableStringBuilder(text), action = action)
    movementMethod = LinkMovementMethod.getInstance()
}
