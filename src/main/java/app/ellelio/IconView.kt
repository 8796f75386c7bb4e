/*
 * Wraps the floating download icon in an OverlayWindow. createView supplies the layout, and
 * configureLayoutParams pins it to the top-start corner at its own size. The setters pass the icon
 * url, display state, badge count, drag callback and click listener through to the inner views.
 */
package app.ellelio

import android.content.Context
import android.view.Gravity
import android.view.WindowManager
import com.gh.ndownload.ellelio.view.NDownloadSuspendIconLayout
import com.gh.ndownload.ellelio.view.NDownloadSuspendIconView
import state.DisplayState

/**
 * The floating download icon: an overlay window holding [NDownloadSuspendIconLayout], which shows
 * the current download's icon, state label and count badge and can be dragged.
 */
class IconView @JvmOverloads constructor(context: Context, useOverlayType: Boolean = true) :
    OverlayWindow<NDownloadSuspendIconLayout>(context, useOverlayType) {

    override fun createView(context: Context): NDownloadSuspendIconLayout = NDownloadSuspendIconLayout(context)

    override fun configureLayoutParams(layoutParams: WindowManager.LayoutParams) {
        // With START and TOP gravity, the window's x and y offsets are measured from the top-start
        // corner.
        layoutParams.gravity = Gravity.START or Gravity.TOP
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
    }

    fun setIcon(iconUrl: String) {
        view.icon.setDownloadIconUrl(iconUrl)
    }

    fun setState(state: DisplayState) {
        view.icon.setDownloadState(state)
    }

    fun setBadgeCount(count: Int) {
        // The count goes straight to the inner icon view, which decides how it shows the badge.
        view.icon.setDownloadCount(count)
    }

    fun setDragCallback(callback: NDownloadSuspendIconLayout.DragCallback?) {
        view.setOnDragCallback(callback)
    }

    fun setOnIconClickListener(listener: NDownloadSuspendIconView.OnIconClickListener?) {
        view.icon.setOnIconClickListener(listener)
    }
}
