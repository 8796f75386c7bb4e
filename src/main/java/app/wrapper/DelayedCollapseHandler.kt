/*
 * Handler on the given looper that, for any message whatever its what value, records a collapse
 * event on the fragment and then runs the supplied action.
 */
package app.wrapper

import android.os.Handler
import android.os.Looper
import android.os.Message

class DelayedCollapseHandler(
        private val fragment: SearchToolbarTabWrapperFragment,
        private val action: () -> Unit,
        looper: Looper) : Handler(looper) {

    override fun handleMessage(msg: Message) {
        super.handleMessage(msg)
        fragment.trackEvent("自动收起")
        action.invoke()
    }

}
