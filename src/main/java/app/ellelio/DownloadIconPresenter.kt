package app.ellelio

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import com.gh.ndownload.ellelio.view.NDownloadDrawOverlayPermissionLayout

/**
 * The overlay-permission guide shown beside the floating download icon: an overlay window holding
 * [NDownloadDrawOverlayPermissionLayout], whose close icon and confirm button report to the
 * listeners set here.
 */
class DownloadIconPresenter @JvmOverloads constructor(context: Context, useOverlayType: Boolean = true) :
    OverlayWindow<NDownloadDrawOverlayPermissionLayout>(context, useOverlayType) {

    override fun createView(context: Context): NDownloadDrawOverlayPermissionLayout =
        NDownloadDrawOverlayPermissionLayout(context)

    override fun configureLayoutParams(layoutParams: WindowManager.LayoutParams) {
        layoutParams.gravity = Gravity.BOTTOM
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
    }

    fun setOnCloseClickListener(listener: View.OnClickListener?) {
        view.close.setOnClickListener(listener)
    }

    fun setOnConfirmClickListener(listener: View.OnClickListener?) {
        view.button.setOnClickListener(listener)
    }
}
