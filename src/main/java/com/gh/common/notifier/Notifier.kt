/*
 * Shows a dismissible NotifierView on top of an activity's decor view and records which notifier
 * contents were already viewed. create clears any notifier views already on the activity, keeps a
 * weak reference to it in the companion and builds the view. The setters then configure it in a
 * chain, and show attaches it later on the UI thread. The activity reference is shared by every
 * Notifier, so show and dismissCurrent use the activity passed to the most recent create.
 */
package com.gh.common.notifier

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import com.gh.common.util.SPUtils
import com.gh.gamecenter.R
import java.lang.ref.WeakReference

class Notifier private constructor() {

    private var notifierView: NotifierView? = null

    /**
     * Returns the view at once, before the delayed post attaches it; delay must not be null or the
     * !! throws, and nothing happens once the activity has been collected.
     */
    fun show(showVerticalAnimation: Boolean, delay: Long?): NotifierView? {
        activityRef?.get()?.runOnUiThread {
            getDecorView()?.postDelayed({
                notifierView?.isShowVerticalTranslateAnimation = showVerticalAnimation
                getDecorView()?.addView(notifierView)
            }, delay!!)
        }
        return notifierView
    }

    fun setIcon(icon: String?): Notifier {
        icon?.let { notifierView?.setIcon(it) }
        return this
    }

    fun setText(text: String?): Notifier {
        notifierView?.setText(text)
        return this
    }

    fun setDuration(duration: Long): Notifier {
        notifierView?.setDuration(duration)
        return this
    }

    fun setClickListener(onClickListener: View.OnClickListener): Notifier {
        notifierView?.findViewById<View>(R.id.notifier_icon_close)?.setOnClickListener(onClickListener)
        return this
    }

    private fun saveActivity(activity: Activity) {
        activityRef = WeakReference(activity)
    }

    private fun getDecorView(): ViewGroup? {
        return activityRef?.get()?.let { it.window.decorView as ViewGroup }
    }

    companion object {

        private var activityRef: WeakReference<Activity>? = null

        /**
         * A notifier can be added only to an activity that is there and not finishing.
         */
        @JvmStatic
        fun isActivityValid(activity: Activity?): Boolean {
            return activity != null && !activity.isFinishing
        }

        @JvmStatic
        fun shouldShow(content: String): Boolean {
            // Viewed contents are stored as one concatenated string, so this is a substring test:
            // after saveViewed("ab"), shouldShow("ab") is false.
            return !SPUtils.getString("viewed_notifier").contains(content)
        }

        @JvmStatic
        fun saveViewed(content: String) {
            val viewedId = SPUtils.getString("viewed_notifier")
            // Caps the stored history: once it passes 3000 characters, it restarts holding only
            // the new content, so earlier contents can show again.
            if (viewedId.length > 3000) {
                SPUtils.setString("viewed_notifier", content)
            } else {
                SPUtils.setString("viewed_notifier", viewedId + content)
            }
        }

        @JvmStatic
        fun create(activity: Activity?): Notifier {
            if (activity == null) throw IllegalArgumentException("Activity cannot be null!")
            val notifier = Notifier()
            // Clears any notifier still attached to this activity before the new one is built.
            removeNotifierViews(activity)
            notifier.saveActivity(activity)
            notifier.notifierView = NotifierView(activity)
            return notifier
        }

        fun removeNotifierViews(activity: Activity?) {
            (activity?.window?.decorView as? ViewGroup)?.let { rootView ->
                for (i in 0..rootView.childCount) {
                    (rootView.getChildAt(i) as? NotifierView)?.let { childView ->
                        if (childView.windowToken != null) {
                            // Only attached views fade to alpha 0; the end action then removes
                            // each one from its parent.
                            ViewCompat.animate(childView)
                                .alpha(0f)
                                .withEndAction(getRemoveViewRunnable(childView))
                        }
                    }
                }
            }
        }

        // 移除当前 Activity 中的 NotifierView
        @JvmStatic
        fun dismissCurrent() {
            activityRef?.get()?.let { activity ->
                removeNotifierViews(activity)
            }
        }

        private fun getRemoveViewRunnable(view: NotifierView): Runnable {
            // Reads the parent when the action runs, so a view that is already detached is
            // skipped.
            return Runnable {
                (view.parent as? ViewGroup)?.removeView(view)
            }
        }
    }

}
