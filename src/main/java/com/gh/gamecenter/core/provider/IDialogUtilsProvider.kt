/*
 * Offers shared dialogs through an ARouter provider. The show methods take the callbacks to wire
 * up, while the create methods return the Dialog so the caller decides when it is shown and
 * dismissed.
 */
package com.gh.gamecenter.core.provider

import android.app.Dialog
import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider

interface IDialogUtilsProvider : IProvider {
    fun showOptionDialog(context: Context, leftText: String, rightText: String, onLeftClick: () -> Unit)
    fun createLoadingDialog(context: Context, message: String): Dialog
    fun showConfirmDialog(context: Context, onConfirm: () -> Unit, onCancel: () -> Unit)
    fun createConfirmDialog(context: Context, onConfirm: () -> Unit): Dialog
    fun showMessageDialog(context: Context, onConfirm: () -> Unit, onDismiss: () -> Unit)
}
