/*
 * Standalone Kotlin extension helpers: Base64 text conversion, view and fragment utilities, smooth
 * scrolling, timestamp formatting and JSON request bodies. They share no state. Several unwrap a
 * ContextWrapper one level to reach the hosting Activity before acting. Java callers reach them
 * through the AppExtensionsKt class.
 */
@file:JvmName("AppExtensionsKt")

package com.lg.vspace.data.common

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.util.Base64
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

import com.lg.core.base.BaseFragment
import com.lg.vspace.ui.shell.CommonActivity

import okhttp3.MediaType
import okhttp3.RequestBody

import com.gh.common.util.ImageLoader

import java.nio.charset.Charset
import java.text.SimpleDateFormat
import java.util.Date

import utils.ContextUtils
import utils.JsonUtils

/**
 * Malformed input makes Base64.decode throw IllegalArgumentException, which is caught, so the
 * caller gets an empty string.
 */
fun String.decodeBase64(): String {
    return try {
        val bytes = Base64.decode(this, Base64.DEFAULT)
        String(bytes, Charset.forName("UTF-8"))
    } catch (e: Exception) {
        e.printStackTrace()
        ""
    }

}

/**
 * Base64.DEFAULT wraps long output and appends a newline, so "abc" becomes "YWJj\n" rather than
 * "YWJj".
 */
fun String.encodeBase64(): String {
    return try {
        val data = this.toByteArray(Charset.forName("UTF-8"))
        val encodeResult = Base64.encode(data, Base64.DEFAULT)
        String(encodeResult, Charsets.UTF_8)
    } catch (e: Exception) {
        e.printStackTrace()
        ""
    }
}

/**
 * The identity hash belongs to the instance, so two instances of the same Activity class usually
 * give different strings.
 */
fun Activity.identityHashString(): String {
    return System.identityHashCode(this).toString()
}

fun View.clearImageRequest() {
    var activity = this.context
    if (!ContextUtils.isValidContext(activity)) {
        return
    }

    // Only one wrapper level is unwrapped; a wrapper around another wrapper reaches ImageLoader
    // unchanged.
    if (activity is ContextWrapper) {
        if (activity.baseContext is Activity) {
            activity = activity.baseContext
        }
    }

    ImageLoader.with(activity).clear(this)
}

/**
 * 判断intent是否可进行，可用
 */
fun Context.isIntentResolvable(intent: Intent): Boolean {
    val resolveInfoList = this.packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
    return resolveInfoList.isNotEmpty()
}

/**
 * onPreDraw is called so that a layout exists before it is read. Only the last line's ellipsis
 * count is checked, and without a layout the result is false.
 */
fun TextView.isEllipsized(): Boolean {
    return if (this.onPreDraw() && this.layout != null) {
        this.layout.lineCount > 0 && this.layout.getEllipsisCount(this.layout.lineCount - 1) > 0
    } else {
        false
    }
}

fun View.isActivityResumed(): Boolean {
    var context = this.context
    if (context is ContextWrapper) {
        if (context.baseContext is Activity) {
            context = context.baseContext
        }
    }
    // A context that is not an AppCompatActivity counts as resumed, so false comes only from an
    // AppCompatActivity below RESUMED.
    return if (context is AppCompatActivity) {
        context.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)
    } else {
        true
    }
}

/**
 * Removal runs 100 ms later on the view's queue. It is skipped when there is no parent, and any
 * exception is swallowed.
 */
fun View.removeViewDelayed() {
    this.postDelayed(
        {
            try {
                if (this.parent != null) {
                    (this.parent as ViewGroup).removeView(this)
                }
            } catch (ignore: Exception) {
            }
        }, 100
    )
}

fun BaseFragment.setTitleRes(titleRes: Int) {
    // isAdded guards requireActivity, which throws once the fragment is detached; a host that is
    // not a CommonActivity is silently ignored.
    if (!this.isAdded) {
        return
    }
    (this.requireActivity() as? CommonActivity)?.setToolbarTitleRes(titleRes)
}

fun BaseFragment.setTitle(title: String) {
    if (!this.isAdded) {
        return
    }
    (this.requireActivity() as? CommonActivity)?.setToolbarTitle(title)
}

/**
 * The default of -1 is SNAP_TO_START on both axes. Speed spreads 500 ms over the whole scroll
 * range: with a 5000 px range each pixel takes 0.1 ms. An empty range falls back to the default
 * speed.
 */
fun RecyclerView.smoothScrollToPosition(position: Int, snapPreference: Int = -1) {
    val linearSmoothScroller = object : LinearSmoothScroller(this.context) {
        override fun getHorizontalSnapPreference(): Int {
            return snapPreference
        }

        override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics?): Float {
            val list = this@smoothScrollToPosition
            val range = if (list.layoutManager?.canScrollHorizontally() == true) {
                list.computeHorizontalScrollRange()
            } else {
                list.computeVerticalScrollRange()
            }
            return if (range > 0) 500f / range else super.calculateSpeedPerPixel(displayMetrics)
        }

        override fun getVerticalSnapPreference(): Int {
            return snapPreference
        }
    }
    linearSmoothScroller.targetPosition = position
    layoutManager?.startSmoothScroll(linearSmoothScroller)
}

fun Long.formatDateDot(): String {
    // The input is seconds, multiplied by 1000, while formatDateTime and formatDateMinute take
    // milliseconds. All three format in the device's default time zone.
    val date = Date(this * 1000)
    return SimpleDateFormat("yyyy.MM.dd").format(date)
}

fun Long.formatDateTime(): String {
    val date = Date(this)
    return SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date)
}

fun Long.formatDateMinute(): String {
    val date = Date(this)
    return SimpleDateFormat("yyyy.MM.dd HH:mm").format(date)
}

/**
 * Serializes the receiver with JsonUtils and wraps the resulting text as an application/json body.
 */
fun Any.toJsonRequestBody(): RequestBody {
    return RequestBody.create(MediaType.get("application/json"), JsonUtils.toJson(this))
}
