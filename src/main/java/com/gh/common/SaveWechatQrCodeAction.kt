package com.gh.common

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.analytics.PackageUtils
import app.tracking.getStringRes
import com.gh.gamecenter.R
import com.gh.gamecenter.common.utils.ImageUtils
import core.AppExecutors
import toast.ToastUtils

/**
 * The page's saveWechatQRCode, run once saving is allowed: the base64 QR code is saved to the
 * gallery as SaveBase64ImageAction does; once it is saved and the page is still in front, WeChat is
 * opened a second later (so the user can scan it there), or a toast says WeChat is not installed.
 */
class SaveWechatQrCodeAction(
    private val base64StringData: String,
    private val jsApi: DefaultJsApi,
) : () -> Unit {
    override fun invoke() {
        AppExecutors.ioExecutor().execute {
            try {
                val file = SaveBase64ImageAction.writeBase64Png(base64StringData)
                ImageUtils.INSTANCE.saveImageToGallery(file, "", true) { saved ->
                    val page = jsApi.context as? LifecycleOwner
                    if (saved && page?.lifecycle?.currentState?.isAtLeast(Lifecycle.State.STARTED) == true) {
                        AppExecutors.mainExecutor().postDelayed({
                            if (!jsApi.checkWeChatInstalled()) {
                                ToastUtils.showToast(getStringRes(R.string.wechat_app_not_install_tips))
                            } else {
                                PackageUtils.openApp(jsApi.context, "com.tencent.mm")
                            }
                        }, 1000L)
                    }
                }
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }
}
