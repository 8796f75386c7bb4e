/*
 * Counts the seconds between resume and pause of a given activity, or between the matching
 * callbacks of a given fragment. The lifecycle callbacks are registered at construction and start
 * or stop a loop on one shared background thread. While running is true, the loop raises
 * elapsedSeconds once per second. When a non-zero timeout is reached, it posts the timeout
 * callback to the main thread.
 */
package com.gh.common

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.fenrovio.assistant.HaloApp

class TimeElapsedHelper(

        val fragment: Fragment? = null,
        val activity: Activity? = null

) {

    /**
     * Lets callers pass only a fragment; no activity callbacks are registered in that case.
     */
    constructor(fragment: Fragment) : this(fragment = fragment, activity = null)

    /**
     * Volatile, so a pause from another thread is seen by the loop at its next check.
     */
    @Volatile
    private var running: Boolean = false

    /**
     * Keeps accumulating across pauses; only resetCounter sets it back to 0.
     */
    var elapsedSeconds: Int = 0

    val timeoutSeconds: Int = 0
    val timeoutCallback: TimeoutCallback? = null

    init {
        // Application callbacks fire for every activity, so each one compares against the stored
        // activity.
        activity?.application?.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            }

            override fun onActivityStarted(activity: Activity) {
            }

            override fun onActivityResumed(activity: Activity) {
                if (this@TimeElapsedHelper.activity == activity) {
                    resumeCounting()
                }
            }

            override fun onActivityPaused(activity: Activity) {
                if (this@TimeElapsedHelper.activity == activity) {
                    pauseCounting()
                }
            }

            override fun onActivityStopped(activity: Activity) {
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
            }

            override fun onActivityDestroyed(activity: Activity) {
                if (this@TimeElapsedHelper.activity == activity) {
                    // Stops receiving activity events once the watched activity is destroyed.
                    HaloApp.getInstance().application.unregisterActivityLifecycleCallbacks(this)
                }
            }

        })

        // fragmentManager is read at construction, so a fragment that isn't attached yet gets no
        // callbacks. Passing false tracks only this manager's own fragments, not nested ones.
        fragment?.fragmentManager?.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {

            override fun b(fm: FragmentManager, f: Fragment) {
                // Identity match, since the manager reports events for all of its fragments.
                if (this@TimeElapsedHelper.fragment === f) {
                    resumeCounting()
                }
            }

            override fun c(fm: FragmentManager, f: Fragment) {
                if (this@TimeElapsedHelper.fragment === f) {
                    pauseCounting()
                }
            }

            override fun e(fm: FragmentManager, f: Fragment) {
                if (this@TimeElapsedHelper.fragment === f) {
                    this@TimeElapsedHelper.fragment.fragmentManager?.unregisterFragmentLifecycleCallbacks(this)
                }
            }

        }, false)
    }

    /**
     * The executor has one thread, shared by every helper. A loop submitted while another is still
     * running waits until that loop sees running as false and exits; if running is false by then,
     * the waiting loop ends at once.
     */
    fun resumeCounting() {
        running = true
        TimeElapsedThreadHolder.threadService.execute {
            while (running) {
                try {
                    // Counted before the sleep, so the first second is added right away, and a
                    // pause during the sleep still leaves that second counted.
                    ++elapsedSeconds

                    // Fires only on the exact second that equals the timeout; resetting below it
                    // lets it fire again.
                    if (timeoutSeconds != 0 && timeoutSeconds == elapsedSeconds) {
                        timeoutCallback?.let {
                            AppExecutor.uiExecutor.execute { it.onTimeout() }
                        }
                    }

                    Thread.sleep(1000)
                } catch (exception: Exception) {
                    // An interrupted sleep is only logged, and the loop keeps going while running
                    // is true.
                    exception.printStackTrace()
                }
            }
        }
    }

    fun resetCounter() {
        elapsedSeconds = 0
    }

    fun pauseCounting() {
        // Only clears the flag; the loop exits after its current sleep ends.
        running = false
    }

}
