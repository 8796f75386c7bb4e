package com.gh.common.util

import android.os.Handler
import android.os.Looper
import android.util.Log

/** The file suffix: the text after the last dot ("a/b.xapk" gives "xapk"), or "" without a dot. */
fun String.getFileSuffix(): String = substringAfterLast('.', "")

/** The text with its line breaks (\r and \n) taken out. */
fun String.removeLineBreaks(): String = replace("\r", "").replace("\n", "")

/** The text without leading and trailing blanks. */
fun String.trimText(): String = trim()

/** Logs a warning about a call that should not happen (such as a plain APK handed to the XAPK installer). */
fun debugWarning(message: String) {
    Log.w("debugWarning", message)
}

private val delayedHandler by lazy { Handler(Looper.getMainLooper()) }
private val delayedRuns = HashMap<Int, Runnable>()

/**
 * Runs action on the main thread after delayMs. A later call with the same id replaces a run that
 * has not happened yet, so a burst of calls runs the action once.
 */
fun runDelayed(id: Int, delayMs: Long, action: () -> Unit) {
    delayedRuns.remove(id)?.let { delayedHandler.removeCallbacks(it) }
    val run = Runnable {
        delayedRuns.remove(id)
        action()
    }
    delayedRuns[id] = run
    delayedHandler.postDelayed(run, delayMs)
}
