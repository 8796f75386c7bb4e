/*
 * Exposes DialogUtils dialogs as an ARouter service at /services/dialogUtils, so modules that only
 * know IDialogUtilsProvider can show them. Each method turns its Kotlin function arguments into
 * the callback shapes DialogUtils takes, and returns any Dialog it creates. No state is kept
 * between calls.
 */
package com.gh.common.provider

import android.app.Dialog
import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.gh.gamecenter.core.provider.IDialogUtilsProvider
import com.gh.common.util.DialogUtils
import zc.OnCancelListener
import zc.OnConfirmListener

@Route(path = "/services/dialogUtils", name = "DialogUtils暴露服务")
class DialogUtilsProviderImpl : IDialogUtilsProvider {

    /**
     * ARouter calls this once when the service is first obtained, and nothing here needs setting
     * up.
     */
    override fun init(context: Context?) {
        // Not used.
    }

    /**
     * This returns the bind-phone dialog from DialogUtils, and confirm runs from that dialog's
     * callback.
     */
    override fun createConfirmDialog(context: Context, confirm: () -> Unit): Dialog {
        return DialogUtils.showBindPhoneDialog(context) { confirm.invoke() }
    }

    /**
     * Both lambdas are wrapped in anonymous listener objects because this DialogUtils call is
     * given OnConfirmListener and OnCancelListener instances.
     */
    override fun showOptionDialog(context: Context, confirm: () -> Unit, cancel: () -> Unit) {
        DialogUtils.showOptionDialog(
            context,
            object : OnConfirmListener {
                override fun onConfirm() {
                    confirm.invoke()
                }
            },
            object : OnCancelListener {
                override fun onCancel() {
                    cancel.invoke()
                }
            }
        )
    }

    override fun showMessageDialog(context: Context, title: String, content: String, confirm: () -> Unit) {
        DialogUtils.showMessageDialog(context, title, content) { confirm.invoke() }
    }

    override fun createLoadingDialog(context: Context, string: String): Dialog {
        return DialogUtils.showWaitDialog(context, string)
    }

    /**
     * Unlike showOptionDialog, confirm is passed as a lambda here and only cancel is wrapped in an
     * OnCancelListener object.
     */
    override fun showConfirmDialog(context: Context, confirm: () -> Unit, cancel: () -> Unit) {
        DialogUtils.showConfirmDialog(
            context,
            { confirm.invoke() },
            object : OnCancelListener {
                override fun onCancel() {
                    cancel.invoke()
                }
            }
        )
    }
}
