package com.gh.gamecenter.common.view

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import ui.events.ValueCallback2
import java.util.regex.Pattern

/**
 * A text that shows at most [setExpandMaxLines] lines while it is collapsed, ending with the expand
 * text; tapping the expand text shows the whole text and calls the expand callback.
 */
class ExpandTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    fun interface ExpandCallback {
        fun onExpand()
    }

    private var expandMaxLines = Int.MAX_VALUE
    private var isExpanded = false
    private var expandText: CharSequence = "...展开"
    private var expandCallback: ExpandCallback? = null

    // The whole text while a shortened one is shown, else null.
    private var fullText: CharSequence? = null
    private var shortening = false

    fun setExpandMaxLines(maxLines: Int) {
        expandMaxLines = maxLines
        showFullText()
    }

    fun setIsExpanded(expanded: Boolean) {
        isExpanded = expanded
        showFullText()
    }

    fun setExpandText(text: String) {
        expandText = text
        showFullText()
    }

    fun setExpandCallback(callback: ExpandCallback?) {
        expandCallback = callback
    }

    /**
     * Shows [text] (a plain or already coloured text) with each http(s) link in it clickable: a
     * tap hands the link to [action], or to [taskLinkAction] where the caller names it so.
     */
    fun setExpandTexts(text: CharSequence, action: ValueCallback2<String>? = null, taskLinkAction: ValueCallback2<String>? = null) {
        val linkAction = action ?: taskLinkAction
        val ssb = SpannableStringBuilder(text)
        if (linkAction != null) {
            val matcher = Pattern.compile("(?:http|https)://[^\\s]+").matcher(ssb)
            while (matcher.find()) {
                val link = matcher.group()
                ssb.setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) = linkAction.onValue(link)
                }, matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            movementMethod = LinkMovementMethod.getInstance()
        }
        setText(ssb)
    }

    override fun setText(text: CharSequence?, type: BufferType?) {
        if (!shortening) fullText = null
        super.setText(text, type)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val textLayout = layout ?: return
        if (isExpanded || fullText != null || textLayout.lineCount <= expandMaxLines) return
        val whole = text
        val end = (textLayout.getLineEnd(maxOf(expandMaxLines, 1) - 1) - expandText.length).coerceIn(0, whole.length)
        val shortened = SpannableStringBuilder(whole.subSequence(0, end).trimEnd()).append(expandText)
        shortened.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                isExpanded = true
                showFullText()
                expandCallback?.onExpand()
            }
        }, shortened.length - expandText.length, shortened.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        shortening = true
        text = shortened
        shortening = false
        fullText = whole
        movementMethod = LinkMovementMethod.getInstance()
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    private fun showFullText() {
        fullText?.let { text = it }
        requestLayout()
    }
}
