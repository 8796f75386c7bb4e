/*
 * Toasts a throwable's message, falling back to an empty string when it has none.
 */
package alvoza

import app.utils.ToastUtils2

object HistoryErrorHandler {

    fun handle(error: Throwable) {
        ToastUtils2.show(error.message?:"")
    }
}
