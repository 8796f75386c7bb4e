package observer

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

/**
 * Reports how a page bound to a lifecycle is viewed, from the values of the LiveData it observes:
 * doOnStart runs once per start of the lifecycle with the latest value (or with the first value
 * that arrives after the start), doOnStayTime runs at the stop with that value and the
 * milliseconds since the start.
 */
class ResourceObserverBuilder<T> : DefaultLifecycleObserver {
    private var value: T? = null
    private var hasValue = false
    private var started = false
    private var shown = false
    private var startTime = 0L
    private var onStart: ((T?) -> Unit)? = null
    private var onStayTime: ((T?, Long) -> Unit)? = null

    fun doOnStart(block: (T?) -> Unit) = apply { onStart = block }

    fun doOnStayTime(block: (T?, Long) -> Unit) = apply { onStayTime = block }

    internal fun onValue(newValue: T) {
        value = newValue
        hasValue = true
        if (started) show()
    }

    override fun onStart(owner: LifecycleOwner) {
        started = true
        startTime = System.currentTimeMillis()
        if (hasValue) show()
    }

    override fun onStop(owner: LifecycleOwner) {
        if (shown) onStayTime?.invoke(value, System.currentTimeMillis() - startTime)
        started = false
        shown = false
    }

    private fun show() {
        if (shown) return
        shown = true
        onStart?.invoke(value)
    }
}

fun <T> ResourceObserverBuilder<T>.observeWith(owner: LifecycleOwner): ResourceObserverBuilder<T> = apply {
    owner.lifecycle.addObserver(this)
}

fun <T> ResourceObserverBuilder<T>.asObserver(): Observer<T> = Observer { onValue(it) }
