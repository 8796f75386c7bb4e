// Stand-in for EasyFloat's DefaultAnimator (com.lzf.easyfloat, not served): the float window
// slides in from the edge of its side pattern and back out.
package com.lzf.easyfloat.anim

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.WindowManager
import com.lzf.easyfloat.enums.SidePattern
import com.lzf.easyfloat.interfaces.OnFloatAnimator

open class DefaultAnimator : OnFloatAnimator {
    override fun enterAnim(view: View, params: WindowManager.LayoutParams, windowManager: WindowManager, sidePattern: SidePattern): Animator =
        slide(view, sidePattern, true)

    override fun exitAnim(view: View, params: WindowManager.LayoutParams, windowManager: WindowManager, sidePattern: SidePattern): Animator =
        slide(view, sidePattern, false)

    /**
     * This stub animates the view's translation and ignores params and windowManager. EasyFloat's
     * DefaultAnimator moves the window itself through its layout params.
     */
    private fun slide(view: View, sidePattern: SidePattern, enter: Boolean): Animator {
        val vertical = sidePattern == SidePattern.TOP
        val screenWidth = view.resources.displayMetrics.widthPixels
        val outside = when {
            vertical -> -(view.height.takeIf { it > 0 } ?: view.resources.displayMetrics.heightPixels / 4).toFloat()
            sidePattern == SidePattern.RESULT_SIDE && view.left + view.width / 2 > screenWidth / 2 -> screenWidth.toFloat()
            else -> -(view.width.takeIf { it > 0 } ?: screenWidth / 4).toFloat()
        }
        val property = if (vertical) "translationY" else "translationX"
        val values = if (enter) floatArrayOf(outside, 0f) else floatArrayOf(0f, outside)
        return ObjectAnimator.ofFloat(view, property, *values).setDuration(300)
    }
}
