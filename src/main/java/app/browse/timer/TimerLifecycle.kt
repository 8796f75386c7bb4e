package app.browse.timer

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.gh.common.browse.LifecycleBoundValueBrowseTimer

/**
 * The Kotlin form of the BrowseTimersKt helpers: the receiver form, and the ON_START/ON_STOP
 * handler as the default third argument.
 */
@Suppress("UNCHECKED_CAST")
fun <T> ValueTimer<T>.bindValueToLifecycle(
    owner: LifecycleOwner,
    onStateChanged: (ValueTimer<T>, Lifecycle.Event) -> Unit =
        LifecycleValueStartStopHandler.INSTANCE as (ValueTimer<T>, Lifecycle.Event) -> Unit
): LifecycleBoundValueBrowseTimer<T> = BrowseTimersKt.bindValueToLifecycle(this, owner, onStateChanged)

fun <T> ValueTimer<T>.asObserverValueTimer(): ObserverValueTimer<T> = BrowseTimersKt.asObserverValueTimer(this)
