/*
 * Guards that throw IllegalStateException, naming the current thread, when called on the wrong
 * side of the main-thread check.
 */
package app.mainthread

fun assertMainThread() {
    check(mainThread == Thread.currentThread()) {
        "This should ONLY be called on the main thread! " +
                "Current: ${Thread.currentThread()}"
    }
}

fun assertNotMainThread() {
    check(mainThread != Thread.currentThread()) {
        "This should NEVER be called on the main thread! " +
                "Current: ${Thread.currentThread()}"
    }
}
