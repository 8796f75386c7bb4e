/*
 * Runs an update check for callers that hold only the interface. A wait dialog is shown first,
 * then UpdateManager.checkUpdate runs. Its callback dismisses the dialog and then either offers
 * the update dialog or shows a toast saying the app is current.
 */
package com.gh.common.provider

import android.app.Dialog
import android.content.Context
import androidx.fragment.app.FragmentActivity
import toast.ToastUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.gh.gamecenter.core.provider.IUpdateManagerProvider
import com.gh.common.util.DialogHelper
import com.gh.gamecenter.manager.UpdateManager

@Route(name = "UpdateManager暴露服务", path = "/services/updateManager")
class UpdateManagerProviderImpl : IUpdateManagerProvider {

    override fun init(context: Context?) {}

    override fun checkUpdate(activity: FragmentActivity, manual: Boolean) {
        // Shown before the check starts, so the user sees progress. The callback below is the only
        // place that dismisses it.
        val dialog = DialogHelper.showWaitDialog(activity, "检查更新中...")
        UpdateManager.checkUpdate(manual) { handleUpdateCheck(dialog, manual, activity) }
    }

    companion object {
        private fun handleUpdateCheck(dialog: Dialog, manual: Boolean, activity: FragmentActivity) {
            dialog.dismiss()
            UpdateManager.apply {
                // The same manual flag given to checkUpdate decides here whether an update is
                // offered.
                if (shouldShowUpdate(manual)) {
                    // The callback given to showUpdateDialog is the empty doNothing, so this
                    // provider adds no follow-up once the dialog is handled.
                    showUpdateDialog(activity) { doNothing() }
                } else {
                    ToastUtils.showToast("您的星河应用已是最新版本")
                }
            }
        }

        private fun doNothing() {}
    }
}
