/*
 * Keeps one floating back entry over the current activity at its top-left edge, with its type,
 * target URL and vertical position held in this object across shows. setFloatingInfo must run
 * before show for a click to navigate. A click hides the keyboard, opens the stored URL when the
 * type is the activity type, then clears the state through reset. Dragging records the new height
 * for the next show, and dismissFloating removes the window by the shared tag.
 */
package app.analytics

import android.app.Activity
import android.os.Build
import android.view.Gravity
import android.view.View
import android.widget.TextView
import app.tracking.dpToPxFloat
import com.gh.gamecenter.R
import com.lzf.easyfloat.EasyFloat
import keyboard.KeyboardUtils

/**
 * Declaration:   浮动返回入口，在界面左上角显示的悬浮窗
 */

object FloatingBackButton {

    const val TYPE_ACTIVITY_KEY = "type_activity" // type 为活动
    const val FLOATING_TAG = "floating_back_view"

    /**
     * Empty means no type, so a click only hides the keyboard and resets.
     */
    private var floatingType = ""// 浮动入口类型，默认为空
    private var activityUrl = ""  // 活动链接
    private var backViewOffsetY = dpToPxFloat(114F) // 浮动入口竖直偏移量

    fun setFloatingInfo(type: String, activityUrl: String = "") {
        FloatingBackButton.floatingType = type
        FloatingBackButton.activityUrl = activityUrl
    }

    fun getType(): String = floatingType

    fun show(activity: Activity) {
        // On API level 16 exactly, show returns without creating a window.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.JELLY_BEAN) return

        EasyFloat.with(activity)
            .setLayout(R.layout.layout_task_back)
            .setTag(FLOATING_TAG)
            .setAnimator(null)
            .setGravity(Gravity.START or Gravity.TOP, 0, backViewOffsetY)
            .setSidePattern(com.lzf.easyfloat.enums.SidePattern.LEFT)
            .setShowPattern(com.lzf.easyfloat.enums.ShowPattern.CURRENT_ACTIVITY)
                .registerCallback {
                    createResult { _, _, view ->
                        val tv = view?.findViewById<TextView>(R.id.titleTv)
                        view?.setOnClickListener {
                            KeyboardUtils.hideKeyboard(activity)
                            if (floatingType == TYPE_ACTIVITY_KEY) {
                                tv?.text = "返回活动"
                                GameRouter.openWebPage(activity, activityUrl, "返回活动浮窗")
                            }
                            // Clearing after the click means a later click does nothing until
                            // setFloatingInfo runs again.
                            reset()
                        }
                    }

                    dragEnd {
                        val rootLayout = it.findViewById<View>(R.id.titleTv)
                        rootLayout?.let {
                            val locations = IntArray(2);
                            rootLayout.getLocationOnScreen(locations);
                            // Stores the title's on-screen Y, so the next show call places the
                            // window at that height rather than the initial 114dp.
                            backViewOffsetY = (locations as IntArray)[1];
                        }
                    }
                }
            .show()
    }

    @JvmStatic
    fun dismissFloating() {
        // Uses the same tag that show sets, so it removes that window.
        EasyFloat.dismiss(FLOATING_TAG)
    }

    @JvmStatic
    fun reset() {
        floatingType = ""
        activityUrl = ""
    }
}
