package toolkit

import androidx.fragment.app.FragmentActivity
import app.tracking.DialogHelper

/**
 * Asks whether to save the picture (a web page's image) to the gallery; action saves it and runs
 * only on confirm.
 */
fun FragmentActivity.showSaveImageDialog(action: () -> Unit) {
    DialogHelper.showConfirmCancelDialog(this, "保存图片", "是否将图片保存到相册？", confirmText = "保存", confirmClickCallback = action)
}
