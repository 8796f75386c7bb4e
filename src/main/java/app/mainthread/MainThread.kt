/*
 * Caches the main looper and its thread for cheap comparison against the current thread.
 */
package app.mainthread

import android.os.Looper

@JvmField
val mainLooper: Looper = Looper.getMainLooper()!!

@JvmField
@PublishedApi
internal val mainThread: Thread = mainLooper.thread

fun currentThread(): Any? = Thread.currentThread()

fun isMainThread() = mainThread == Thread.currentThread()
