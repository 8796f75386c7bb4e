/*
 * Puts one view in its own window, managed through WindowManager. Construction fills in the layout
 * params, and the subclass adds placement in configureLayoutParams; the view is built lazily
 * through createView and then bindView. attach adds the view, registers for configuration
 * callbacks and calls onAttached. detach undoes this, calling onBeforeRemove first, and the
 * attached flag makes a repeated attach or detach do nothing.
 */
package app.ellelio

import android.content.ComponentCallbacks
import android.content.Context
import android.content.res.Configuration
import android.graphics.PixelFormat
import android.os.Build
import android.view.View
import android.view.WindowManager

/**
 * A floating window added through [WindowManager]; subclasses create its view and configure its layout params.
 */
abstract class OverlayWindow<T : View> constructor(
    val context: Context,
    useOverlayType: Boolean = true
) : ComponentCallbacks {
    val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    /**
     * Created on first read, through createView and then bindView, and reused after that.
     */
    val view: T by lazy { buildView(context) }
    val layoutParams = WindowManager.LayoutParams()
    var attached: Boolean = false
        private set

    init {
        layoutParams.type = if (useOverlayType) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY else WindowManager.LayoutParams.TYPE_PHONE
        } else {
            WindowManager.LayoutParams.TYPE_APPLICATION
        }
        layoutParams.format = PixelFormat.RGBA_8888
        // The window never takes key focus, and touches outside its bounds pass through to the
        // windows behind it.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or
            WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        // This runs inside the base constructor, before any subclass property initializers, so
        // overrides should rely only on state the base already holds, such as context.
        configureLayoutParams(layoutParams)
    }

    open fun onAttached() {}

    open fun onBeforeRemove() {}

    override fun onConfigurationChanged(configuration: Configuration) {}

    override fun onLowMemory() {}

    abstract fun createView(context: Context): T

    open fun bindView(view: T) {
    }

    /**
     * You need to configure window [layoutParams] like gravity, width and height
     */
    abstract fun configureLayoutParams(layoutParams: WindowManager.LayoutParams)

    fun buildView(context: Context): T {
        val view = createView(context)
        bindView(view)
        return view
    }

    fun attach() {
        if (!this.attached) {
            try {
                // The flag is set before addView, and any throwable from the steps below resets
                // it, so a failed attach can be tried again.
                attached = true
                windowManager.addView(view, layoutParams)
                context.registerComponentCallbacks(this)
                onAttached()
            } catch (e: Throwable) {
                attached = false
            }
        }
    }

    fun detach() {
        if (attached) {
            attached = false
            onBeforeRemove()
            context.unregisterComponentCallbacks(this)
            windowManager.removeView(view)
        }
    }
}
