/*
 * Shows a single top-anchored floating banner through EasyFloat, filled with an icon, title and
 * description, and removes it when its button is tapped, after a timeout, or when the user drags
 * it upward. showHud creates the window under a fixed tag. Once EasyFloat reports the created
 * view, showHud binds the content, which schedules the auto-dismiss runnable and installs the drag
 * listener. Every close path goes through dismissHud, which looks the window up by that same tag,
 * so the tag is the shared state tying showing, timing out and closing together.
 */
package app.hud

import android.app.Activity
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import com.gh.gamecenter.R
import com.gh.gamecenter.feature.view.GameIconView
import com.lzf.easyfloat.EasyFloat
import com.lzf.easyfloat.anim.DefaultAnimator
import com.lzf.easyfloat.enums.SidePattern

object HudHelper {

    /**
     * showHud's duplicate check and dismissHud's lookup both use this tag, so only one banner can
     * exist at a time.
     */
    private const val HUD_WINDOW_TAG = "hud_window"
    private const val DISMISS_DELAY_MS = 5000L

    /**
     * The caller's callback runs before the close, while the banner is still on screen.
     */
    fun onHudButtonClick(callback: (() -> Unit)?, it: View) {
        callback?.invoke()
        dismissHud()
    }

    /**
     * 绑定 HUD 视图内容
     */
    private fun View.bindHudContent(
        imageUrl: String,
        title: String,
        desc: String,
        clickedCallback: (() -> Unit)? = null
    ) {
        findViewById<GameIconView?>(R.id.gameIv)?.setIcon(imageUrl, null, null)
        findViewById<TextView?>(R.id.titleTv)?.text = title
        findViewById<TextView?>(R.id.descTv)?.text = desc
        // The banner closes itself after DISMISS_DELAY_MS unless dismissHud removes this runnable
        // first.
        postDelayed(dismissRunnable, DISMISS_DELAY_MS)
        findViewById<TextView?>(R.id.btn)?.setOnClickListener {
            onHudButtonClick(clickedCallback, it)
        }
        rootView.setOnTouchListener(TouchDragListener())
    }

    /**
     * 关闭 HUD 悬浮窗
     */
    fun dismissHud() {
        // The pending auto-dismiss is cancelled before closing, so a queued runnable cannot call
        // dismissHud again later; with no window present the safe call skips this step.
        EasyFloat.getFloatView(HUD_WINDOW_TAG)?.removeCallbacks(dismissRunnable)
        EasyFloat.dismiss(HUD_WINDOW_TAG)
    }

    /**
     * A single shared instance, so removeCallbacks in dismissHud matches the runnable posted in
     * bindHudContent.
     */
    private val dismissRunnable = Runnable { dismissHud() }

    /**
     * 触摸拖拽监听器
     */
    private class TouchDragListener : View.OnTouchListener {
        var dragOffset = 0f

        override fun onTouch(view: View?, event: MotionEvent?): Boolean {
            if (view == null) return false
            when (event?.action) {
                MotionEvent.ACTION_DOWN -> {
                    // Stores the distance between the view's top and the finger so the view keeps
                    // that distance while dragged; a view at y 0 touched at rawY 80 stores -80.
                    dragOffset = view.y - (event.rawY)
                }

                MotionEvent.ACTION_MOVE -> {
                    val newY = event.rawY + dragOffset
                    // The view follows the finger only while newY is negative. Otherwise
                    // it is pinned at y = 0.
                    if (newY < 0) {
                        view.animate().y(newY).setDuration(0).start()
                    } else {
                        view.animate().y(0f).setDuration(0).start()
                    }
                }

                MotionEvent.ACTION_UP,
                MotionEvent.ACTION_CANCEL,
                MotionEvent.ACTION_OUTSIDE,
                    -> {
                    // The threshold is an eighth of the height using integer division: a 400 px
                    // view closes at y <= -50, and a 100 px view closes at y <= -12.
                    val shouldDismiss = view.y <= -(view.height / 8)
                    if (shouldDismiss) {
                        dismissHud()
                    } else {
                        // A drag that stops short of the threshold springs the banner back to the
                        // top over 300 ms.
                        view.animate().y(0f).setDuration(300).start()
                    }
                }
            }
            // Returning false leaves the event unconsumed, so the view's own touch handling still
            // runs.
            return false
        }
    }

    // ==================== 公共显示入口 ====================

    /**
     * 通用 HUD 显示方法
     *
     * @param activity 宿主 Activity
     * @param imageUrl 图片地址
     * @param title 标题
     * @param desc 描述
     * @param showingCallback HUD 显示时回调
     * @param clickedCallback 按钮点击时回调
     * @param dismissCallback HUD 关闭时回调
     */
    fun showHud(
        activity: Activity,
        imageUrl: String,
        title: String,
        desc: String,
        showingCallback: () -> Unit,
        clickedCallback: () -> Unit,
        dismissCallback: (() -> Unit)? = null
    ) {
        // 避免重复弹出
        if (EasyFloat.getFloatView(HUD_WINDOW_TAG) != null) return

        EasyFloat.with(activity)
            .setLayout(R.layout.layout_hud)
            .setMatchParent(widthMatch = true, heightMatch = false)
            .setSidePattern(SidePattern.TOP)
            .setAnimator(DefaultAnimator())
            .setImmersionStatusBar(true)
            .setTag(HUD_WINDOW_TAG)
            .registerCallback {
                // 悬浮窗创建后绑定内容
                createResult { _, _, view ->
                    view?.bindHudContent(imageUrl, title, desc, clickedCallback)
                    // This callback runs only after EasyFloat has created the view and the content
                    // has been bound.
                    showingCallback()
                }
                // 悬浮窗关闭
                dismiss {
                    dismissCallback?.invoke()
                }
            }
            .show()
    }
}
