/*
 * Routes a lambda to the IO pool, the single light-weight IO thread, or the main thread.
 */
@file:JvmName("AppExecutorKt")

package com.gh.common

fun executeInBackground(lightWeight: Boolean = false, task: () -> Unit) {
    if (lightWeight) {
        // Light tasks run one at a time, in submission order.
        AppExecutor.lightWeightIoExecutor.execute(task)
    } else {
        AppExecutor.ioExecutor.execute(task)
    }
}

fun executeOnMainThread(task: () -> Unit) {
    AppExecutor.uiExecutor.execute(task)
}
