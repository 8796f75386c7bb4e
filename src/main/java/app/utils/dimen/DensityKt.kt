/*
 * Converts dp values to pixels by multiplying by the display density, read from a Context or from
 * a View's context; the scale functions compute the same as the matching dp ones.
 */
package app.utils.dimen

import android.content.Context
import android.view.View

fun Context.contextDpToPxFloat(value: Float): Float {
    return value * resources.displayMetrics.density
}

fun View.viewDpToPxFloat(value: Float): Float {
    return value * context.resources.displayMetrics.density
}

/**
 * Int results truncate toward zero: 10 at density 2.75 gives 27.5, returned as 27.
 */
fun Context.contextDpToPxInt(value: Int): Int {
    return (value * resources.displayMetrics.density).toInt()
}

fun View.viewDpToPxInt(value: Int): Int {
    return (value * context.resources.displayMetrics.density).toInt()
}

fun Context.contextScaleFloat(value: Float): Float {
    return value * resources.displayMetrics.density
}

fun View.viewScaleFloat(value: Float): Float {
    return value * context.resources.displayMetrics.density
}

fun Context.contextScaleInt(value: Int): Int {
    return (value * resources.displayMetrics.density).toInt()
}

fun View.viewScaleInt(value: Int): Int {
    return (value * context.resources.displayMetrics.density).toInt()
}
