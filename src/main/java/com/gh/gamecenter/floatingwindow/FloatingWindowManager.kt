/*
 * Shows one EasyFloat window per Activity instance, keyed by the activity's identity hash, and
 * slides it partly off-screen while a RecyclerView scrolls. showFloatingWindowIfNeeded connects a
 * fragment's visibility and a list's scroll state to the show, hide, shrink and delayed-expand
 * paths. The first visible call creates the window, and later calls only unhide or re-expand it.
 * Each window's animation phase lives in a view tag, and one main-looper Handler carries the
 * delayed expand. The handler, the dismissed-id set and the click callback are process-wide, so
 * every fragment and activity sees the same values.
 */
package com.gh.gamecenter.floatingwindow

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.Gravity
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.ViewPropertyAnimatorListener
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.gh.gamecenter.common.R
import com.gh.gamecenter.common.base.fragment.BaseLazyFragment
import com.gh.gamecenter.common.exposure.ExposureSource
import com.gh.gamecenter.common.utils.dpToPx
import com.gh.gamecenter.common.view.HorizontalScrollableView
import com.gh.gamecenter.feature.entity.FloatingWindowEntity
import com.gh.gamecenter.feature.entity.WelcomeDialogEntity
import com.gh.gamecenter.feature.exposure.ExposureEvent
import com.lzf.easyfloat.EasyFloat
import toast.ToastUtils
import logging.EventLogger
import com.therouter.TheRouter
import helper.AnalyticsTracker
import com.lzf.easyfloat.enums.ShowPattern
import com.lzf.easyfloat.enums.SidePattern

/**
 * 悬浮窗管理器
 *
 * 负责管理应用内悬浮窗功能，包括显示、收起、隐藏等核心功能
 * 采用单例模式，确保全局只有一个管理实例
 */
object FloatingWindowManager {

    // 常量定义
    private const val PREFS_NAME = "floating_window"
    /**
     * Bundle keys for the delayed message; MainLooperHandler reads back exactly what
     * scheduleShowWindow writes under them.
     */
    private const val KEY_PENDING_ACTION = "pending_window_action"
    private const val KEY_WINDOW_ID = "window_id"
    private const val WINDOW_ID_PREFIX = "activity_floating_window_"

    // 状态常量
    private const val STATE_NORMAL = 0
    /**
     * The tag values form a small state machine. shrinkView goes from NORMAL to EXPANDED while it
     * runs and to COLLAPSED when it ends, and expandView goes to ANIMATING and then back to
     * NORMAL. A cancelled shrink falls back to NORMAL and a cancelled expand to COLLAPSED; NORMAL
     * is the resting, fully shown state.
     */
    private const val STATE_COLLAPSED = 1
    private const val STATE_EXPANDED = 2
    private const val STATE_ANIMATING = 3

    // Handler消息类型
    private const val ACTION_SHOW_WINDOW = 4

    // 时间常量（毫秒）
    private const val SHOW_DELAY_MS = 1000L
    /**
     * Length of both the shrink and the expand animation.
     */
    private const val ANIMATION_DURATION_MS = 300L

    // 存储键
    private val TAG_KEY_STATE = R.string.app_name

    // 全局状态
    private val dismissedWindowIds by lazy { HashSet<String>() }
    val ignoredWindowIds by lazy { HashSet<String>() }
    private var lastWindow: Pair<String, String>? = null
    /**
     * Click handler shared by every window; showFloatingWindowIfNeeded replaces it and restores
     * the earlier one when the owning fragment's view is destroyed.
     */
    private var welcomeDialogCallback: ((WelcomeDialogEntity) -> Unit)? = null
    /**
     * One handler serves all windows, so removeCallbacksAndMessages(null) anywhere in this object
     * cancels pending expands for every activity, not only the caller's.
     */
    private val handler by lazy { MainLooperHandler(Looper.getMainLooper()) }

    /**
     * 主线程消息处理器
     */
    private class MainLooperHandler(looper: Looper) : Handler(looper) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            val action = msg.data.getInt(KEY_PENDING_ACTION)
            val windowId = msg.data.getString(KEY_WINDOW_ID)
            // The window is looked up by id when the message is delivered, so a window dismissed
            // during the delay yields null and the message is dropped.
            val view = EasyFloat.getFloatView(windowId)
            val win = view ?: return
            if (action == ACTION_SHOW_WINDOW) {
                // Expands whatever the current tag state is, unlike showFloatingWindow, which only
                // expands a COLLAPSED view.
                expandView(win)
            }
        }
    }

    // 核心功能方法

    /**
     * 收缩当前页面的悬浮窗
     */
    private fun shrinkFloatingWindow(activity: Activity?) {
        if (activity == null) return
        handler.removeCallbacksAndMessages(null) // 移除所有待处理的消息，防止重复显示
        val windowId = getWindowId(activity)
        val floatView = EasyFloat.getFloatView(windowId)
        floatView?.let { view ->
            val currentState = getViewState(view)
            // Only a resting window is shrunk; one that is shrinking, collapsed or mid-expand is
            // left alone, so repeated DRAGGING or SETTLING events don't restart the animation.
            if (currentState == STATE_NORMAL) {
                shrinkView(view)
            }
        }
    }

    /**
     * 完全关闭悬浮窗
     */
    fun dismissWindow(activity: Activity?) {
        if (activity == null) return
        lastWindow = null
        // Recorded so showFloatingWindow never recreates a window for this activity instance;
        // nothing in this object removes ids from the set.
        dismissedWindowIds.add(getWindowId(activity))
        handler.removeCallbacksAndMessages(null) // 移除所有待处理的消息
        // The id is recomputed here and matches the one added above, since it depends only on the
        // activity's identity hash.
        EasyFloat.dismiss(getWindowId(activity))
    }

    /**
     * 延迟显示悬浮窗
     */
    private fun scheduleShowWindow(activity: Activity) {
        // Each call queues a fresh message, and earlier ones are cleared only by shrink, hide or
        // dismiss, so several IDLE events within the delay can each trigger an expand.
        val msg = Message()
        val bundle = Bundle()
        bundle.putString(KEY_WINDOW_ID, getWindowId(activity)) // 发送当前的 id
        bundle.putInt(KEY_PENDING_ACTION, ACTION_SHOW_WINDOW)
        msg.data = bundle
        handler.sendMessageDelayed(msg, SHOW_DELAY_MS)
    }

    /**
     * 展开视图（带动画）
     */
    private fun expandView(view: View) {
        // Restores full opacity and the home position from whatever alpha and translation a shrink
        // left behind.
        ViewCompat.animate(view)
            .setListener(object : ViewPropertyAnimatorListener {
                override fun onAnimationStart(view: View?) {
                    view?.let { setViewState(it, STATE_ANIMATING) }
                }

                override fun onAnimationEnd(view: View?) {
                    view?.let { setViewState(it, STATE_NORMAL) }
                }

                override fun onAnimationCancel(view: View?) {
                    view?.let { setViewState(it, STATE_COLLAPSED) }
                }
            })
            .alpha(1f)
            .translationX(0f)
            .setDuration(ANIMATION_DURATION_MS)
            .start()
    }

    // 工具方法

    /**
     * 获取窗口ID
     */
    private fun getWindowId(activity: Activity): String {
        // Example: an activity whose identity hash is 12345 gets "activity_floating_window_12345".
        // The same string is passed to EasyFloat as the window tag, which is how getFloatView
        // finds that activity's window.
        return "$WINDOW_ID_PREFIX${System.identityHashCode(activity)}"
    }

    /**
     * 隐藏悬浮窗（不销毁）
     */
    fun hideFloatingWindow(activity: Activity?) {
        if (activity == null) return
        handler.removeCallbacksAndMessages(null)
        // Only visibility changes, so the window and its state tag survive; pending expands are
        // cancelled first.
        EasyFloat.getFloatView(getWindowId(activity))?.visibility = View.GONE
    }

    /**
     * 构建曝光事件
     */
    fun buildExposureEvent(gameId: String, windowId: String): ExposureEvent {
        val trackManager = TheRouter.get(ToastUtils::class.java)
        val sourceList = ArrayList<ExposureSource>().apply {
            // The first source depends on context: an empty gameId means the home page, otherwise
            // the game detail page with that id. The window source always follows as the second
            // entry.
            if (gameId.isEmpty()) {
                add(ExposureSource("新首页"))
            } else {
                add(ExposureSource("游戏详情", gameId))
            }
            add(ExposureSource("右下悬浮窗", windowId))
        }
        val event = ExposureEvent.createEvent(null, sourceList)
        // Logging is skipped when the router lookup returns null, but the event is returned either
        // way.
        trackManager?.logExposure(event)
        return event
    }

    /**
     * 设置视图状态
     */
    private fun setViewState(view: View, state: Int) {
        // The key is a resource id, as View.setTag(int, Object) requires; getViewState reads the
        // value back under the same key.
        view.setTag(TAG_KEY_STATE, state)
    }

    /**
     * 显示悬浮窗
     */
    fun showWindow(activity: Activity?) {
        if (activity == null) return
        // Unhides without touching the state tag, so a collapsed window reappears still collapsed.
        EasyFloat.getFloatView(getWindowId(activity))?.visibility = View.VISIBLE
    }

    /**
     * 根据需要显示悬浮窗，滑动时收起至悬浮窗小view，滑动结束一段时间后重新展开
     *
     * @param windowEntityList 悬浮窗列表
     * @param gameId 游戏ID
     * @param gameName 游戏名称
     * @param location 位置
     * @param fragment 所在的 BaseLazyFragment
     * @param recyclerView 检测滑动的 view
     * @param callback 点击悬浮窗后的回调
     */
    fun showFloatingWindowIfNeeded(
        windowEntityList: ArrayList<FloatingWindowEntity>,
        gameId: String,
        gameName: String,
        location: String,
        fragment: BaseLazyFragment,
        recyclerView: RecyclerView,
        callback: ((WelcomeDialogEntity) -> Unit)?
    ) {
        // 将 callback 存储起来，供内部点击事件使用
        val previousCallback = welcomeDialogCallback
        // A null callback keeps whatever is already installed. Example: fragment A installs cbA,
        // then fragment B installs cbB, so B's previousCallback is cbA. When B's view is
        // destroyed, the shared callback returns to cbA, but only if nothing replaced cbB in the
        // meantime.
        val ownCallback = callback ?: previousCallback
        welcomeDialogCallback = ownCallback
        // 在 Fragment 销毁时取消注册，防止 Fragment 销毁后，依然监听
        fragment.parentFragmentManager.registerFragmentLifecycleCallbacks(
            object : FragmentManager.FragmentLifecycleCallbacks() {
                override fun onFragmentViewDestroyed(fm: FragmentManager, f: Fragment) {
                    // The listener is registered on the parent manager without recursion, so it
                    // hears about sibling fragments too; the identity check limits the work to
                    // this fragment.
                    if (fragment == f) {
                        fragment.parentFragmentManager.unregisterFragmentLifecycleCallbacks(this)
                        // The shared callback goes back to the one that was set before this
                        // fragment replaced it.
                        if (welcomeDialogCallback === ownCallback) {
                            welcomeDialogCallback = previousCallback
                        }
                    }
                }
            }, false
        )
        // 如果可见时，主动调用
        if (fragment.isVisibleToUser) {
            // Covers a fragment that is already visible when this method is called.
            showFloatingWindow(fragment.activity, windowEntityList, gameId, gameName, location)
        }
        // 可见性变化时显示或隐藏悬浮窗
        fragment.setVisibilityListener {
            if (it) {
                showFloatingWindow(fragment.activity, windowEntityList, gameId, gameName, location)
            } else {
                hideFloatingWindow(fragment.activity)
            }
        }
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // A detached fragment has no activity, so scroll events after detaching do
                // nothing.
                val activity = fragment.activity ?: return
                // IDLE schedules the expand after SHOW_DELAY_MS. DRAGGING or SETTLING cancels
                // every pending message and starts the shrink, so scrolling again within the delay
                // keeps the window collapsed.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    scheduleShowWindow(activity)
                } else {
                    shrinkFloatingWindow(fragment.activity)
                }
            }
        })
    }

    /**
     * 创建悬浮窗
     *
     * @param activity 目标Activity
     * @param windowEntityList 悬浮窗列表
     * @param gameId 游戏ID
     * @param gameName 游戏名称
     * @param location 位置信息
     */
    private fun createFloatingWindow(activity: Activity, windowEntityList: ArrayList<FloatingWindowEntity>, gameId: String, gameName: String, location: String) {
        val windowId = getWindowId(activity)
        // Falls back to "unknown" for an empty list, though showFloatingWindow returns before
        // reaching here in that case.
        val entityId = windowEntityList.firstOrNull()?.id ?: "unknown"
        lastWindow = Pair(windowId, entityId)

        // Placed at the bottom end, lifted 118dp by the negative y offset, with dragging off and
        // the window limited to this activity. The id doubles as the EasyFloat tag that
        // getFloatView looks up.
        EasyFloat.with(activity)
            .setLayout(R.layout.layout_floating_window)
            .setTag(getWindowId(activity))
            .setAnimator(null)
            .setGravity(Gravity.END or Gravity.BOTTOM, 0, -118F.dpToPx())
            .setSidePattern(SidePattern.RESULT_SIDE)
            .setDragEnable(false)
            .setShowPattern(ShowPattern.CURRENT_ACTIVITY)
            .registerCallback {
                createResult { _, _, view ->
                    view?.apply {
                        // Content is filled in createResult, after EasyFloat has inflated the
                        // layout; if the scroll view is missing, the window is still shown but
                        // left empty.
                        val scrollView = findViewById<HorizontalScrollableView>(R.id.horizontalScrollView)
                        scrollView?.setItemSize(64F.dpToPx(), 64F.dpToPx())
                        scrollView?.reset()
                        if (scrollView != null) {
                            scrollView.setData(windowEntityList, false,
                                FloatingWindowViewAdapter(gameId, gameName, location, windowEntityList, object : FloatingWindowViewAdapter.FloatingWindowCallback {
                                    override fun onItemRemoved(position: Int) {
                                        scrollView.refresh()
                                    }

                                    override fun onListEmpty() {
                                        // When the list empties, the window is dismissed for good
                                        // for this activity, not just hidden.
                                        dismissWindow(activity)
                                    }

                                    override fun onItemClicked(position: Int) {
                                        // The position indexes the same list given to the adapter.
                                        // The link entity is changed in place to carry the dialog
                                        // id and the floating window id before it is handed to the
                                        // callback.
                                        val floatingWindowEntity = windowEntityList[position]
                                        val welcomeDialogEntity = floatingWindowEntity.link
                                        welcomeDialogEntity.id = floatingWindowEntity.welcomeDialogId
                                        welcomeDialogEntity.floatingWindowId = floatingWindowEntity.id
                                        hideFloatingWindow(activity) // 点击后隐藏悬浮窗
                                        // Failures in the callback or in analytics are caught and
                                        // printed so a tap does not crash; the window is already
                                        // hidden at this point either way.
                                        try {
                                            welcomeDialogCallback?.invoke(welcomeDialogEntity)
                                            EventLogger.logEvent("点击悬浮窗展开弹窗", floatingWindowEntity.id, "首页", "", "", welcomeDialogEntity.type ?: "", welcomeDialogEntity.link ?: "", welcomeDialogEntity.linkText ?: "")
                                            AnalyticsTracker.trackFloatingWindowClick(
                                                event = "收起",
                                                label = "展开",
                                                gameName = gameName,
                                                speed = welcomeDialogEntity.type ?: "",
                                                style = welcomeDialogEntity.link ?: "",
                                                action = welcomeDialogEntity.linkText ?: "",
                                                typeValue = location,
                                                gameId = gameId
                                            )
                                        } catch (e: Exception) {
                                            e.printStackTrace()
                                        }
                                    }
                                })
                            ) { position ->
                                val floatingWindowEntity = windowEntityList.getOrNull(position)
                                // Show tracking by position; getOrNull turns an out-of-range
                                // position into empty strings instead of an exception.
                                val entity = floatingWindowEntity?.link
                                val action = entity?.linkText ?: ""
                                val style = entity?.link ?: ""
                                val speed = entity?.type ?: ""
                                AnalyticsTracker.trackFloatingWindowShow(
                                    event = "收起",
                                    typeValue = location,
                                    speed = speed,
                                    style = style,
                                    action = action,
                                    gameId = gameId,
                                    gameName = gameName
                                )
                            }
                        }
                    }
                }
            }.show()
    }

    /**
     * 显示悬浮窗
     *
     * @param activity 目标Activity
     * @param windowEntityList 悬浮窗列表
     * @param gameId 游戏ID
     * @param gameName 游戏名称
     * @param location 位置信息
     */
    private fun showFloatingWindow(activity: Activity?, windowEntityList: ArrayList<FloatingWindowEntity>, gameId: String, gameName: String, location: String) {
        if (activity == null) return
        // A window the user dismissed stays gone for this activity instance.
        if (dismissedWindowIds.contains(getWindowId(activity))) {
            return
        }
        if (windowEntityList.isEmpty()) return

        // An existing window is reused: it is made visible and re-expanded only if its tag says
        // COLLAPSED, and the return skips creation.
        val view = EasyFloat.getFloatView(getWindowId(activity))
        view?.apply {
            visibility = View.VISIBLE
            val currentState = getViewState(this)
            if (currentState == STATE_COLLAPSED)  expandView(this)
            return
        }
        createFloatingWindow(activity, windowEntityList, gameId, gameName, location)
    }

    /**
     * 收缩视图（带动画）
     */
    private fun shrinkView(view: View) {
        // Example: with a 120px image and 8dp equal to 24px, the view slides (120 + 24) / 2 = 72px
        // toward the end edge and fades to 0.6 alpha. Without the image view, the whole window
        // width is used.
        val widthOffset = view.findViewById<View>(R.id.imageIv)?.width ?: view.width
        val targetTranslationX = (widthOffset + 8F.dpToPx()) / 2f
        ViewCompat.animate(view)
            .setListener(object : ViewPropertyAnimatorListener {
                // While the shrink runs, its tag is EXPANDED, so shrinkFloatingWindow ignores
                // further scroll events until it ends.
                override fun onAnimationStart(view: View?) {
                    view?.let { setViewState(it, STATE_EXPANDED) }
                }

                override fun onAnimationEnd(view: View?) {
                    view?.let { setViewState(it, STATE_COLLAPSED) }
                }

                override fun onAnimationCancel(view: View?) {
                    view?.let { setViewState(it, STATE_NORMAL) }
                }
            })
            .alpha(0.6f)
            .translationX(targetTranslationX)
            .setDuration(ANIMATION_DURATION_MS)
            .start()
    }

    /**
     * 获取视图状态
     */
    private fun getViewState(view: View): Int {
        // A view with no tag, or a tag that is not an Int, counts as NORMAL, so a newly created
        // window is treated as fully shown.
        return view.getTag(TAG_KEY_STATE) as? Int ?: STATE_NORMAL
    }
}
