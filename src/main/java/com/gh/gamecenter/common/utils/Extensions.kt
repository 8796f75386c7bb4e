package com.gh.gamecenter.common.utils

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.text.Spanned
import android.view.View
import android.view.ViewStub
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import java.math.BigDecimal
import java.math.RoundingMode

// Sizes: dp and sp to pixels, rounded to the nearest pixel, by the screen's density.

fun dpToPx(dp: Float): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

fun dpToPxFloat(dp: Float): Int = dpToPx(dp)

@JvmName("dpToPxFloatOf")
fun Float.dpToPxFloat(): Int = dpToPx(this)

fun dpToPxWithContext(dp: Float, context: Context): Int =
    (dp * context.resources.displayMetrics.density + 0.5f).toInt()

fun toPx(dp: Float): Int = dpToPx(dp)

@JvmName("toPxOf")
fun Float.toPx(): Int = dpToPx(this)

fun dip2px(dp: Float): Int = dpToPx(dp)

fun dip2px(dp: Float, context: Context): Int = dpToPxWithContext(dp, context)

fun spToPx(sp: Float): Int = (sp * Resources.getSystem().displayMetrics.scaledDensity + 0.5f).toInt()

// Colours and drawables of resource ids.

fun getColorWithContext(@ColorRes colorRes: Int, context: Context): Int = ContextCompat.getColor(context, colorRes)

@JvmName("getColorWithContextOf")
fun Int.getColorWithContext(context: Context): Int = ContextCompat.getColor(context, this)

fun getColorByIdWithContext(@ColorRes colorRes: Int, context: Context): Int = ContextCompat.getColor(context, colorRes)

fun toColor(@ColorRes colorRes: Int, context: Context): Int = ContextCompat.getColor(context, colorRes)

@JvmName("toColorOf")
fun Int.toColor(context: Context): Int = ContextCompat.getColor(context, this)

fun getDrawableWithContext(@DrawableRes drawableRes: Int, context: Context): Drawable? =
    ContextCompat.getDrawable(context, drawableRes)

@JvmName("getDrawableWithContextOf")
fun Int.getDrawableWithContext(context: Context): Drawable? = ContextCompat.getDrawable(context, this)

// Lists: the item at an index, or null where the list is null or the index lies outside it.

fun <T> getListItemSafely(list: List<T>?, index: Int): T? = list?.getOrNull(index)

@JvmName("getListItemSafelyOf")
fun <T> List<T>.getListItemSafely(index: Int): T? = getOrNull(index)

fun <T> List<T>?.safelyGet(index: Int): T? = this?.getOrNull(index)

// Views and text.

@JvmOverloads
fun View.goneIf(gone: Boolean, visibleAction: (() -> Unit)? = null) {
    visibility = if (gone) View.GONE else View.VISIBLE
    if (!gone) visibleAction?.invoke()
}

fun TextView.setDrawables(left: Drawable?, top: Drawable?, right: Drawable?) {
    setCompoundDrawablesWithIntrinsicBounds(left, top, right, null)
}

fun ViewStub.inflateViewStub(): View = inflate()

fun RecyclerView.clearRecyclerPool() {
    recycledViewPool.clear()
}

fun String.htmlToSpanned(): Spanned = HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_LEGACY)

// Numbers: a float rounded half up to the given number of decimals.

fun formatFloatDecimal(value: Float, decimals: Int): Float =
    BigDecimal(value.toString()).setScale(decimals, RoundingMode.HALF_UP).toFloat()

@JvmName("dpToPxWithContextOf")
infix fun Float.dpToPxWithContext(context: Context): Int = dpToPxWithContext(this, context)

// Reflection: the class given as the first type argument of the generic superclass.

fun getSuperClassGenericType(clazz: Class<*>): Class<*> =
    (clazz.genericSuperclass as java.lang.reflect.ParameterizedType).actualTypeArguments[0] as Class<*>
