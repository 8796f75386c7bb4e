package kp

import android.content.res.Resources

/**
 * Converts a length in dp to whole pixels with the system display density, for code that has no
 * Context at hand (such as a dialog sizing its window in onStart).
 */
val Float.dp: Int
    get() = (this * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
