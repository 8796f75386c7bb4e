/*
 * Shows a popup tip over a bottom tab at most once per tab id and text, in step with the priority
 * chain. updateGuide stores the anchor, the guide and the layout options in fields. While state is
 * 0 it calls advance or removeAndNotify at once; otherwise it only records 2 (show) or 1 (skip).
 * tryHandle reads those fields and builds the popup through createPopup unless the guide's id is
 * already in preferences. Any dismissal, including dismissGuide, runs the callback that calls
 * removeAndNotify.
 */
package app.floating

import android.app.Activity
import android.os.Handler
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.constraintlayout.widget.ConstraintLayout
import app.tracking.dpToPxFloat
import app.ui.widget.DrawablePopupWindow
import app.utils.SharedPrefsHelper
import com.gh.gamecenter.R
import com.gh.gamecenter.databinding.PopupBottomTabGuideBinding
import com.gh.gamecenter.entity.BottomTab

class BottomTabGuideHandler(priority: Int) : PriorityChainHandler(priority) {

    private var activity: Activity? = null
    private var handler: Handler? = null
    private var viewGroup: ViewGroup? = null
    private var guide: BottomTab.Guide? = null
    private var offsetX: Float = 0f
    private var offsetY: Float = 0f
    private var maxWidth: Float = 0f
    private var isCentered: Boolean = false
    private var isAlignedEnd: Boolean = false
    private var popupWindow: PopupWindow? = null

    fun updateGuide(
        show: Boolean,
        activity: Activity? = null,
        handler: Handler? = null,
        viewGroup: ViewGroup? = null,
        guide: BottomTab.Guide? = null,
        offsetX: Float = 0f,
        offsetY: Float = 0f,
        maxWidth: Float = 0f,
        isCentered: Boolean = false,
        isAlignedEnd: Boolean = false
    ) {
        // Every call overwrites all stored values, so a call with show false also resets them to
        // the defaults.
        this.activity = activity
        this.handler = handler
        this.viewGroup = viewGroup
        this.guide = guide
        this.offsetX = offsetX
        this.offsetY = offsetY
        this.maxWidth = maxWidth
        this.isCentered = isCentered
        this.isAlignedEnd = isAlignedEnd
        if (state == 0) {
            if (show) {
                state = 2
                advance()
            } else {
                removeAndNotify()
            }
        } else {
            state = if (show) 2 else 1
        }
    }

    override fun tryHandle(): Boolean {
        when (state) {
            1 -> { removeAndNotify(); return false }
            2 -> {
                val a = activity
                val vg = viewGroup
                val g = guide
                if (g == null || a == null || vg == null) {
                    removeAndNotify()
                    return false
                }

                // Copied into a new HashSet so the id can be added without touching the set the
                // helper returned, then written back whole.
                val markIds = HashSet(SharedPrefsHelper.getStringSet2("bottom_tab_guide_id_set"))
                // Id and text are joined with no separator, e.g. tab 3 with text New gives 3New,
                // so new text on the same tab counts as unseen.
                val markId = "${g.bottomTabId}${g.text}"

                if (!markIds.contains(markId)) {
                    popupWindow = createPopup(a, handler, vg, g, offsetX, offsetY, maxWidth, isCentered, isAlignedEnd) {
                        removeAndNotify()
                    }
                    // Marked as soon as the popup is built, so the guide is not offered again even
                    // if it is dismissed at once.
                    markIds.add(markId)
                    SharedPrefsHelper.putStringSet2("bottom_tab_guide_id_set", markIds)
                    return true
                }
                removeAndNotify()
                return false
            }
            else -> return false
        }
    }

    fun dismissGuide() {
        // Dismissing fires the listener set in createPopup, which calls removeAndNotify.
        popupWindow?.let { if (it.isShowing) it.dismiss() }
    }

    companion object {
        const val DISMISS_DELAY_MS = 5000L
        const val DISMISS_WHAT = 100

        fun createPopup(
            activity: Activity,
            handler: Handler?,
            viewPager: ViewGroup,
            guide: BottomTab.Guide,
            offsetX: Float,
            offsetY: Float,
            maxWidth: Float,
            isCentered: Boolean,
            isAlignedEnd: Boolean,
            callback: (() -> Unit)?
        ): PopupWindow {
            val mBinding = PopupBottomTabGuideBinding.inflate(LayoutInflater.from(activity))
            mBinding.guideTv.text = guide.text
            mBinding.guideTriangleIv.translationX = offsetX
            mBinding.guideTv.translationX = offsetY
            mBinding.guideIconIv.translationX = offsetY
            val mLayoutParams = mBinding.guideTv.layoutParams as ConstraintLayout.LayoutParams
            // Bias 0.5 centres the text, 1.0 pushes it to the end and 0 to the start; isCentered
            // wins when both flags are true.
            mLayoutParams.horizontalBias = if (isCentered) {
                0.5f
            } else {
                if (isAlignedEnd) {
                    1.0f
                } else {
                    0f
                }
            }
            mBinding.guideTv.layoutParams = mLayoutParams
            // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
            val popupWindow = DrawablePopupWindow(mBinding.root, -1, -2)
            // Measuring with unspecified specs gives the content's natural size, which the width
            // check and the vertical offset both use.
            popupWindow.contentView.measure(0, 0)
            val measureWidth = popupWindow.contentView.measuredWidth
            val measureHeight = popupWindow.contentView.measuredHeight
            if (measureWidth > maxWidth) {
                // 超出最大宽度时，取消文字与图标的水平偏移
                mBinding.guideTv.translationX = 0f
                mBinding.guideIconIv.translationX = 0f
            }
            popupWindow.isFocusable = false
            popupWindow.isOutsideTouchable = false
            popupWindow.animationStyle = R.style.popup_window_ease_in_and_out_anim_style
            popupWindow.setOnDismissListener { callback?.invoke() }
            handler?.post {
                if (!activity.isFinishing) {
                    // The y offset is 8dp minus the popup height, so the popup's bottom sits 8dp
                    // below the anchor's bottom; e.g. 120px height and 8dp = 24px give -96.
                    popupWindow.showAsDropDown(viewPager, 0, dpToPxFloat(8f) - measureHeight)
                }
                // Queues DISMISS_WHAT to the same handler 5 s later, even when the activity is
                // finishing and nothing was shown.
                handler.sendEmptyMessageDelayed(DISMISS_WHAT, DISMISS_DELAY_MS)
            }
            return popupWindow
        }
    }
}
