package app.utils

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.text.style.StyleSpan
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import core.ApplicationDelegate

/**
 * Styled text built in place: each call styles the characters [start, end) of the text and returns
 * this builder, so calls chain; [build] hands the styled text on.
 * Clickable parts only take taps in a TextView whose movement method is a LinkMovementMethod.
 */
class ColoredSpanBuilder(text: CharSequence) : SpannableStringBuilder(text) {

    fun build(): SpannableStringBuilder = this

    /** Text colour of [start, end). */
    fun withColor(context: Context, start: Int, end: Int, @ColorRes colorId: Int): ColoredSpanBuilder = apply {
        setSpan(ForegroundColorSpan(ContextCompat.getColor(context, colorId)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    fun bold(start: Int, end: Int): ColoredSpanBuilder = apply {
        setSpan(StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    /** Text size of [start, end), in sp. */
    fun size(start: Int, end: Int, sizeSp: Int): ColoredSpanBuilder = apply {
        setSpan(AbsoluteSizeSpan(sizeSp, true), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    /** Shows [drawable] (at its bounds, or at its own size when it has none) in place of [start, end). */
    fun setDrawableSpan(start: Int, end: Int, drawable: Drawable): ColoredSpanBuilder = apply {
        if (drawable.bounds.isEmpty) drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        setSpan(ImageSpan(drawable, ImageSpan.ALIGN_BASELINE), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    /** Shows the image [drawableId] in place of [start, end). */
    fun withImage(start: Int, end: Int, @DrawableRes drawableId: Int): ColoredSpanBuilder = apply {
        setSpan(ImageSpan(ApplicationDelegate.getApplication(), drawableId, ImageSpan.ALIGN_BASELINE), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    /** Makes [start, end) a link in colour [colorId] (underlined when [underline]) that runs [action]. */
    @JvmOverloads
    fun addClickableSpan(
        context: Context,
        start: Int,
        end: Int,
        @ColorRes colorId: Int,
        underline: Boolean = false,
        action: () -> Unit
    ): ColoredSpanBuilder = apply {
        val color = ContextCompat.getColor(context, colorId)
        setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) = action()

            override fun updateDrawState(ds: TextPaint) {
                ds.color = color
                ds.isUnderlineText = underline
            }
        }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}
