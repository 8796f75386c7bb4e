// Stand-in for EasyFloat (com.lzf.easyfloat, not served): floating windows over the current
// activity, added to its window manager, found by tag, draggable, with enter and exit animators.
package com.lzf.easyfloat

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Activity
import android.app.Application
import android.graphics.PixelFormat
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.WindowManager
import android.widget.FrameLayout
import com.lzf.easyfloat.enums.ShowPattern
import com.lzf.easyfloat.enums.SidePattern
import com.lzf.easyfloat.interfaces.FloatCallbacks
import com.lzf.easyfloat.interfaces.OnFloatAnimator
import kotlin.math.abs

object EasyFloat {
    private val windows = HashMap<String, FloatWindow>()
    private var lifecycleWatched = false

    @JvmStatic
    fun with(activity: Activity) = Builder(activity)

    @JvmStatic
    @JvmOverloads
    fun dismiss(tag: String? = null) {
        windows.remove(tag ?: "")?.dismiss()
    }

    @JvmStatic
    @JvmOverloads
    fun getFloatView(tag: String? = null): View? = windows[tag ?: ""]?.frame

    @JvmStatic
    @JvmOverloads
    fun isShow(tag: String? = null): Boolean = windows[tag ?: ""]?.frame?.visibility == View.VISIBLE

    @JvmStatic
    @JvmOverloads
    fun show(tag: String? = null) {
        windows[tag ?: ""]?.frame?.visibility = View.VISIBLE
    }

    private fun watch(application: Application) {
        if (lifecycleWatched) return
        lifecycleWatched = true
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityDestroyed(activity: Activity) {
                windows.filterValues { it.activity === activity }.keys.forEach { dismiss(it) }
            }

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        })
    }

    class Builder internal constructor(internal val activity: Activity) {
        internal var layoutId = 0
        internal var tag = ""
        internal var animator: OnFloatAnimator? = null
        internal var gravity = Gravity.START or Gravity.TOP
        internal var offsetX = 0
        internal var offsetY = 0
        /**
         * This stub defaults to snapping to the nearer of left and right when the window is let
         * go. EasyFloat's default side pattern leaves a dragged window where it is dropped.
         */
        internal var sidePattern = SidePattern.RESULT_SIDE
        internal var dragEnable = true
        internal var widthMatch = false
        internal var heightMatch = false
        internal var immersionStatusBar = false
        internal val callbacks = FloatCallbacks()

        fun setLayout(layoutId: Int) = apply { this.layoutId = layoutId }
        fun setTag(tag: String?) = apply { this.tag = tag ?: "" }
        fun setAnimator(animator: OnFloatAnimator?) = apply { this.animator = animator }
        fun setSidePattern(sidePattern: SidePattern) = apply { this.sidePattern = sidePattern }
        /**
         * This stub ignores the show pattern, so every window is tied to the builder's activity.
         * EasyFloat keeps the pattern and uses it to choose where the window shows.
         */
        fun setShowPattern(showPattern: ShowPattern) = this
        fun setDragEnable(dragEnable: Boolean) = apply { this.dragEnable = dragEnable }
        fun setImmersionStatusBar(immersionStatusBar: Boolean) = apply { this.immersionStatusBar = immersionStatusBar }
        /**
         * In this stub, only the createResult, dismiss and dragEnd blocks are ever stored or
         * called. EasyFloat's callback builder also offers blocks for show, hide, touch and drag.
         */
        fun registerCallback(builder: FloatCallbacks.Builder.() -> Unit) = apply { callbacks.Builder().builder() }

        @JvmOverloads
        fun setGravity(gravity: Int, offsetX: Int = 0, offsetY: Int = 0) = apply {
            this.gravity = gravity
            this.offsetX = offsetX
            this.offsetY = offsetY
        }

        @JvmOverloads
        fun setMatchParent(widthMatch: Boolean = false, heightMatch: Boolean = false) = apply {
            this.widthMatch = widthMatch
            this.heightMatch = heightMatch
        }

        fun show() {
            if (windows.containsKey(tag)) {
                callbacks.createResult?.invoke(false, "Tag $tag is already shown", null)
                return
            }
            watch(activity.application)
            val window = FloatWindow(activity, this)
            windows[tag] = window
            window.add()
        }
    }

    private class FloatWindow(val activity: Activity, val config: Builder) {
        private val windowManager = activity.windowManager
        private val params = WindowManager.LayoutParams().apply {
            type = WindowManager.LayoutParams.TYPE_APPLICATION
            format = PixelFormat.RGBA_8888
            flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or
                if (config.immersionStatusBar) WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS else 0
            width = if (config.widthMatch) WindowManager.LayoutParams.MATCH_PARENT else WindowManager.LayoutParams.WRAP_CONTENT
            height = if (config.heightMatch) WindowManager.LayoutParams.MATCH_PARENT else WindowManager.LayoutParams.WRAP_CONTENT
            gravity = config.gravity
            x = config.offsetX
            y = config.offsetY
        }
        val frame = DragFrame(this)
        private var added = false
        private var removed = false

        fun add() {
            val decor = activity.window.decorView
            decor.post {
                if (removed || activity.isFinishing) return@post
                try {
                    params.token = decor.windowToken
                    LayoutInflater.from(activity).inflate(config.layoutId, frame, true)
                    windowManager.addView(frame, params)
                    added = true
                    config.callbacks.createResult?.invoke(true, null, frame)
                    config.animator?.enterAnim(frame, params, windowManager, config.sidePattern)?.start()
                } catch (e: RuntimeException) {
                    windows.remove(config.tag)
                    config.callbacks.createResult?.invoke(false, e.message, null)
                }
            }
        }

        fun dismiss() {
            removed = true
            if (!added) return
            val exit = config.animator?.exitAnim(frame, params, windowManager, config.sidePattern)
            if (exit == null) {
                remove()
            } else {
                exit.addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) = remove()
                })
                exit.start()
            }
        }

        private fun remove() {
            if (!added) return
            added = false
            windowManager.removeViewImmediate(frame)
            config.callbacks.dismiss?.invoke()
        }

        /** Moves the window by the finger, then settles it on the side pattern's edge. */
        fun drag(event: MotionEvent, startX: Float, startY: Float, origin: IntArray) {
            params.gravity = Gravity.START or Gravity.TOP
            params.x = origin[0] + (event.rawX - startX).toInt()
            params.y = origin[1] + (event.rawY - startY).toInt()
            if (event.actionMasked == MotionEvent.ACTION_UP || event.actionMasked == MotionEvent.ACTION_CANCEL) {
                val screenWidth = activity.resources.displayMetrics.widthPixels
                when (config.sidePattern) {
                    SidePattern.LEFT -> params.x = 0
                    SidePattern.TOP -> params.y = 0
                    SidePattern.RESULT_SIDE ->
                        params.x = if (params.x + frame.width / 2 < screenWidth / 2) 0 else screenWidth - frame.width
                }
                windowManager.updateViewLayout(frame, params)
                config.callbacks.dragEnd?.invoke(frame)
            } else {
                windowManager.updateViewLayout(frame, params)
            }
        }
    }

    private class DragFrame(private val window: FloatWindow) : FrameLayout(window.activity) {
        private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
        private var startX = 0f
        private var startY = 0f
        private val origin = IntArray(2)
        private var dragging = false

        override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
            if (!window.config.dragEnable) return false
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    startX = event.rawX
                    startY = event.rawY
                    getLocationOnScreen(origin)
                    dragging = false
                }
                MotionEvent.ACTION_MOVE ->
                    dragging = abs(event.rawX - startX) > touchSlop || abs(event.rawY - startY) > touchSlop
            }
            return dragging
        }

        override fun onTouchEvent(event: MotionEvent): Boolean {
            if (!window.config.dragEnable) return super.onTouchEvent(event)
            if (event.actionMasked == MotionEvent.ACTION_DOWN) onInterceptTouchEvent(event)
            if (event.actionMasked != MotionEvent.ACTION_DOWN) window.drag(event, startX, startY, origin)
            return true
        }
    }
}
