/*
 * A frame layout that owns its lifecycle and view model store, so view models can be scoped to the
 * view itself. Attaching to a window moves the lifecycle to CREATED, and visibility moves it
 * between STARTED and stopped. Detaching sends ON_DESTROY, which clears the store through a
 * dedicated observer.
 */
package com.lg.cloud.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

open class LifecycleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
)
    : FrameLayout(context, attrs, defStyleAttr), ViewModelStoreOwner, LifecycleOwner, DefaultLifecycleObserver {
    override val viewModelStore = ViewModelStore()

    /**
     * Relies on viewModelStore being initialized above, because the provider reads the store from
     * this owner.
     */
    val viewModelProvider = ViewModelProvider(this)

    private val lifecycleRegistry = LifecycleRegistry(this)

    private val storeClearingObserver = object : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) {
            viewModelStore.clear()
        }
    }

    init {
        lifecycleRegistry.addObserver(this);

        lifecycleRegistry.addObserver(storeClearingObserver)

    }


    override val lifecycle: Lifecycle get() {
        return lifecycleRegistry
    }


    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // After an earlier detach, both observers are added again. This lets the view get
        // callbacks again and clear its store on the next destroy.
        val wasDestroyed = lifecycleRegistry.currentState == Lifecycle.State.DESTROYED
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
        if (wasDestroyed) {
            lifecycleRegistry.addObserver(this)
            lifecycleRegistry.addObserver(storeClearingObserver)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // This override can run from the FrameLayout constructor before this field is assigned, so
        // its non-null type does not hold yet.
        @Suppress("SENSELESS_COMPARISON")
        if (lifecycleRegistry == null) return
        if (visibility == VISIBLE) {
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START)
        } else {
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        }
    }


    /**
     * Each call returns a new Lazy that resolves from this view's store, so lookups of the same
     * class share one instance until the store is cleared.
     */
    inline fun <reified T : ViewModel> getViewModel(): Lazy<T> {
        return lazy {
            viewModelProvider.get(T::class.java)
        }
    }
}
