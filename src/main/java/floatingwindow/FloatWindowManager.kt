/*
 * Shows one floating panel per activity through EasyFloat and ties it to a fragment's visibility
 * and a RecyclerView's scrolling. bindFloatWindow installs the lifecycle, visibility and scroll
 * listeners, and showFloatWindow either reveals an existing float view or builds one through
 * showNewFloatWindow. Scrolling calls collapseFloatWindow, which slides the panel partly aside and
 * dims it; going idle posts a delayed message that WindowHandler turns into slideInView. Animation
 * progress is kept as an Int tag on the view, and all paths share the main-looper handler, the
 * shownWindowIds set and a single welcome-dialog callback.
 */
package floatingwindow

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.Gravity
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.gh.gamecenter.common.base.fragment.BaseLazyFragment
import app.navigation.ExposureListener
import helper.AnalyticsTracker
import app.tracking.dpToPxFloat
import com.gh.gamecenter.common.exposure.ExposureSource
import com.gh.gamecenter.common.view.HorizontalScrollableView
import com.gh.gamecenter.floatingwindow.FloatingWindowViewAdapter
import com.gh.gamecenter.feature.entity.FloatingWindowEntity
import com.gh.gamecenter.feature.entity.WelcomeDialogEntity
import com.gh.gamecenter.feature.exposure.ExposureEvent
import com.lzf.easyfloat.EasyFloat
import com.lzf.easyfloat.enums.ShowPattern
import com.lzf.easyfloat.enums.SidePattern
import com.gh.gamecenter.R
import androidx.core.view.ViewCompat
import androidx.core.view.ViewPropertyAnimatorListener
import com.therouter.TheRouter

object FloatWindowManager {
    const val FLOATING_WINDOW = "floating_window"
    /**
     * These values are stored in the view tag: a finished slideInView leaves STATE_HIDDEN and a
     * finished peekFloatView leaves STATE_SHOWN, and the callers branch on those results.
     */
    private const val STATE_HIDDEN = 0
    private const val STATE_SHOWN = 1
    private const val STATE_PEEK = 2
    private const val STATE_HALF = 3
    private const val ACTION_DISMISS = 4
    const val DISMISS_DELAY = 1000L
    const val ANIMATION_DURATION = 300L
    /**
     * A window id is this prefix plus the activity's identity hash, so each activity instance gets
     * its own EasyFloat tag and float view.
     */
    private const val WINDOW_ID_PREFIX = "activity_floating_window_"
    val closedWindowIds by lazy { hashSetOf<String>() }
    /**
     * Holds ids of windows that were dismissed after their list emptied, and showFloatWindow
     * refuses to recreate them; nothing in this object removes entries.
     */
    private val shownWindowIds by lazy { hashSetOf<String>() }
    private const val KEY_PENDING_ACTION = "pending_window_action"
    private const val KEY_WINDOW_ID = "window_id"
    // Tag key under which the animation state of the floating view is stored
    private val VIEW_STATE_TAG_KEY = R.id.view_state_tag
    /**
     * The handler is bound to the main looper, so delayed slide-ins run on the UI thread, where
     * view animation happens.
     */
    private val handler by lazy { WindowHandler(Looper.getMainLooper()) }
    /**
     * Holds the window id and the first entity's id, or "unknown" for an empty list; it is set on
     * creation and cleared on dismiss.
     */
    private var currentWindow: Pair<String, String>? = null
    /**
     * A single callback is shared by all bound fragments, so the most recent binding that supplies
     * one decides what a click opens.
     */
    private var welcomeDialogCallback: ((WelcomeDialogEntity) -> Unit)? = null

    private class WindowHandler(looper: Looper) : Handler(looper) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // getInt yields 0 when the key is absent, and 0 matches no branch, so such a message
            // does nothing.
            val pendingAction = msg.data.getInt(KEY_PENDING_ACTION)
            val windowId = msg.data.getString(KEY_WINDOW_ID)
            // The lookup uses the id carried in the message, so it animates only that activity's
            // view and does nothing if no view is found.
            EasyFloat.getFloatView(windowId)?.let { view ->
                when (pendingAction) {
                    ACTION_DISMISS -> slideInView(view)
                }
            }
        }
    }

    /**
     * Connects a fragment and its list to the panel: it installs the click callback, shows the
     * panel now or on visibility, and collapses or restores the panel as the list scrolls.
     */
    fun bindFloatWindow(
        windowEntityList: ArrayList<FloatingWindowEntity>,
        gameId: String,
        gameName: String,
        location: String,
        fragment: BaseLazyFragment,
        recyclerView: RecyclerView,
        callback: ((WelcomeDialogEntity) -> Unit)?
    ) {
        val previousCallback = welcomeDialogCallback
        // A null callback keeps the current one. For example, if A is bound with callback X and
        // then B is bound with null, B keeps X, and X is also what B restores when its view is
        // destroyed.
        val ownCallback = callback ?: previousCallback
        welcomeDialogCallback = ownCallback
        // Passing false makes the registration non-recursive, so only fragments managed directly
        // by this parent manager are reported.
        fragment.parentFragmentManager.registerFragmentLifecycleCallbacks(
            object : FragmentManager.FragmentLifecycleCallbacks() {
                override fun onFragmentViewDestroyed(fm: FragmentManager, f: Fragment) {
                    // Reacts only to the bound fragment, then unregisters itself and gives the
                    // shared callback back to the one set before this fragment replaced it.
                    if (fragment == f) {
                        fragment.parentFragmentManager.unregisterFragmentLifecycleCallbacks(this)
                        // The identity check skips the restore when a later binding has already
                        // installed a different callback, so that newer callback is not undone.
                        if (welcomeDialogCallback === ownCallback) {
                            welcomeDialogCallback = previousCallback
                        }
                    }
                }
            },
            false
        )
        // This covers a fragment that is already visible at bind time; the listener below handles
        // later visibility changes.
        if (fragment.isVisibleToUser()) {
            showFloatWindow(fragment.activity, windowEntityList, gameId, gameName, location)
        }
        fragment.visibilityListener = { visible ->
            if (visible) {
                showFloatWindow(fragment.activity, windowEntityList, gameId, gameName, location)
            } else {
                hideFloatView(fragment.activity)
            }
        }
        // Any non-idle state, dragging or settling, collapses the panel; idle schedules the
        // slide-in.
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                val activity = fragment.activity ?: return
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // collapseFloatWindow clears pending messages first, so the slide-in fires
                    // only after the list has stayed idle for the whole delay.
                    scheduleDismiss(activity)
                } else {
                    collapseFloatWindow(fragment.activity)
                }
            }
        })
    }

    private fun getViewState(view: View): Int {
        // A view with no tag counts as STATE_HIDDEN, so a freshly created panel peeks on the first
        // scroll.
        return (view.getTag(VIEW_STATE_TAG_KEY) as? Int) ?: STATE_HIDDEN
    }

    private fun setViewState(view: View, state: Int) = view.setTag(VIEW_STATE_TAG_KEY, state)

    private fun getWindowId(activity: Activity) = WINDOW_ID_PREFIX + System.identityHashCode(activity)

    fun hideFloatView(activity: Activity?) {
        activity ?: return
        // This clears every pending message on the shared handler, including ones posted for other
        // activities.
        handler.removeCallbacksAndMessages(null)
        EasyFloat.getFloatView(getWindowId(activity))?.apply {
            // GONE keeps the EasyFloat window alive, so showFloatView or showFloatWindow can
            // reveal it again without rebuilding it.
            visibility = View.GONE
        }
    }

    private fun dismissFloatWindow(activity: Activity?) {
        activity ?: return
        currentWindow = null
        // The id is recorded before the window is dismissed, so later show calls for this activity
        // return early.
        shownWindowIds.add(getWindowId(activity))
        handler.removeCallbacksAndMessages(null)
        EasyFloat.dismiss(getWindowId(activity))
    }

    private fun scheduleDismiss(activity: Activity) {
        val message = Message().apply {
            val action = ACTION_DISMISS
            data = Bundle().also { bundle ->
                bundle.putString(KEY_WINDOW_ID, getWindowId(activity))
                bundle.putInt(KEY_PENDING_ACTION, action)
            }
        }
        // The message is delayed by 1000 ms.
        handler.sendMessageDelayed(message, 1000)
    }

    /**
     * Builds an exposure path: an empty gameId gives the home-page source, and otherwise a
     * game-detail source carrying the id; the floating-window source with windowId comes last. The
     * event is reported only if TheRouter supplies a listener, but it is returned either way.
     */
    fun createExposureEvent(gameId: String, windowId: String): ExposureEvent {
        val listener = TheRouter.get(ExposureListener::class.java)
        val pathList = arrayListOf<ExposureSource>()
        if (gameId.isEmpty()) {
            pathList.add(ExposureSource("新首页"))
        } else {
            pathList.add(ExposureSource("游戏详情", gameId))
        }
        pathList.add(ExposureSource("右下悬浮窗", windowId))
        val source = ExposureEvent.createEvent(null, pathList)
        listener?.onExposure(source)
        return source
    }

    fun showFloatView(activity: Activity?) {
        activity ?: return
        EasyFloat.getFloatView(getWindowId(activity))?.apply {
            visibility = View.VISIBLE
        }
    }

    private fun showNewFloatWindow(activity: Activity, list: ArrayList<FloatingWindowEntity>, gameId: String, gameName: String, location: String) {
        // currentWindow is set before the builder runs, so it refers to the new window even while
        // creation is still pending.
        currentWindow = Pair(getWindowId(activity), list.firstOrNull()?.id ?: "unknown")
        // The panel sits at the bottom end, raised 118dp. It uses no animator, snaps to the side,
        // cannot be dragged, and shows only in this activity.
        EasyFloat.with(activity)
            .setLayout(R.layout.layout_floating_window)
            .setTag(getWindowId(activity))
            .setAnimator(null)
            .setGravity(Gravity.BOTTOM or Gravity.END, 0, -dpToPxFloat(118f))
            .setSidePattern(SidePattern.RESULT_SIDE)
            .setDragEnable(false)
            .setShowPattern(ShowPattern.CURRENT_ACTIVITY)
            .registerCallback {
                createResult { _, _, view ->
                    val itemView = view?.findViewById<HorizontalScrollableView>(R.id.floating_window_scroll_view)
                    // Each page is a 64dp square.
                    itemView?.setViewPagerSize((dpToPxFloat(64f)), (dpToPxFloat(64f)))
                    itemView?.disableAutoPlay()
                    itemView?.setAdapterData(
                        list,
                        false,
                        FloatingWindowViewAdapter(gameId, gameName, location, list, object : FloatingWindowViewAdapter.FloatingWindowCallback {
                            override fun onItemRemoved(position: Int) {
                                itemView.updateIndicators()
                            }

                            override fun onListEmpty() {
                                // Once the adapter reports no items left, the window is dismissed
                                // for good for this activity.
                                dismissFloatWindow(activity)
                            }

                            override fun onItemClicked(position: Int) {
                                // The entity's expanded image and id are copied into its link
                                // before the link goes to the callback, so the opened dialog
                                // receives them.
                                list[position].apply {
                                    link.icon = list[position].expandedImage
                                    link.floatingWindowId = list[position].id
                                }
                                // The panel is hidden before the dialog callback runs, and this
                                // also cancels any pending slide-in.
                                hideFloatView(activity)
                                // Exceptions from the callback or the trackers are printed instead
                                // of reaching the adapter's click handling.
                                try {
                                    welcomeDialogCallback?.invoke(list[position].link)
                                    val window = list[position]
                                    SuspendedWindowTracker.trackSuspendedWindowClick(
                                        "点击悬浮窗展开弹窗", window.id, "首页", "", "",
                                        window.link.link ?: "", window.link.type ?: "", window.link.text ?: ""
                                    )
                                    AnalyticsTracker.trackFloatingWindowClick(
                                        "收起", "展开", typeValue = location,
                                        style = window.link.link ?: "",
                                        speed = window.link.type ?: "",
                                        action = window.link.text ?: "",
                                        gameId = gameId,
                                        gameName = gameName
                                    )
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                        })
                    ) { i ->
                        val link = list.getOrNull(i)?.link
                        // getOrNull keeps the show tracking from failing when the reported index
                        // is past the end of a list that has shrunk; missing fields are sent as
                        // empty strings.
                        AnalyticsTracker.trackFloatingWindowShow(
                            "收起", location,
                            style = link?.link ?: "",
                            speed = link?.type ?: "",
                            action = link?.text ?: "",
                            gameId = gameId,
                            gameName = gameName
                        )
                    }
                }
            }
            .show()
    }

    private fun showFloatWindow(activity: Activity?, list: ArrayList<FloatingWindowEntity>, gameId: String, gameName: String, location: String) {
        activity ?: return
        if (shownWindowIds.contains(getWindowId(activity))) return
        // 如果无数据，则跳过
        if (list.isEmpty()) return
        // An existing view is made visible. If a finished peek left it in STATE_SHOWN, it slides
        // back in. The function returns either way, so no second window is built.
        EasyFloat.getFloatView(getWindowId(activity))?.run {
            visibility = View.VISIBLE
            if (getViewState(this) == STATE_SHOWN) {
                slideInView(this)
            }
            return
        }
        showNewFloatWindow(activity, list, gameId, gameName, location)
    }

    private fun collapseFloatWindow(activity: Activity?) {
        activity ?: return
        handler.removeCallbacksAndMessages(null)
        EasyFloat.getFloatView(getWindowId(activity))?.let {
            // Peeking starts only from STATE_HIDDEN, the default and the result of a finished
            // slide-in. While an animation runs (STATE_PEEK or STATE_HALF), or after a finished
            // peek, nothing happens.
            if (getViewState(it) == STATE_HIDDEN) {
                peekFloatView(it)
            }
        }
    }

    /**
     * The panel returns to full opacity and zero offset over 300 ms. A cancelled run leaves
     * STATE_SHOWN, so showFloatWindow will retry the slide-in and collapseFloatWindow will not
     * peek.
     */
    private fun slideInView(view: View) {
        ViewCompat.animate(view).setListener(object : ViewPropertyAnimatorListener {
            override fun onAnimationCancel(v: View?) {
                v?.let { setViewState(it, STATE_SHOWN) }
            }

            override fun onAnimationEnd(v: View?) {
                v?.let { setViewState(it, STATE_HIDDEN) }
            }

            override fun onAnimationStart(v: View?) {
                v?.let { setViewState(it, STATE_HALF) }
            }
        }).alpha(1.0f).translationX(0f).setDuration(300).start()
    }

    private fun peekFloatView(view: View) {
        // The shift is half of the content width plus 8dp. For example, with 128px of content and
        // 8dp equal to 24px, the panel moves (128 + 24) / 2 = 76px toward the edge.
        val peekWidth = view.findViewById<View>(R.id.floating_window_content)?.width ?: view.width
        val translationX = (peekWidth + dpToPxFloat(8f)) / 2f
        // The panel dims to 0.6 alpha. A cancelled peek falls back to STATE_HIDDEN, so the next
        // scroll can peek again.
        ViewCompat.animate(view).setListener(object : ViewPropertyAnimatorListener {
            override fun onAnimationCancel(v: View?) {
                v?.let { setViewState(it, STATE_HIDDEN) }
            }

            override fun onAnimationEnd(v: View?) {
                v?.let { setViewState(it, STATE_SHOWN) }
            }

            override fun onAnimationStart(v: View?) {
                v?.let { setViewState(it, STATE_PEEK) }
            }
        }).alpha(0.6f).translationX(translationX).setDuration(300).start()
    }
}
