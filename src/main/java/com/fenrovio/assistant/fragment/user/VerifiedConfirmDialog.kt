/*
 * Shows a two-button confirmation dialog from an inflated layout. Either button logs a click event
 * under the dialog's event and key and then dismisses it. The confirm button also runs the
 * optional confirmAction callback.
 */
package com.fenrovio.assistant.fragment.user

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView

import com.gh.common.dialog.TrackableDialog
import com.gh.common.util.MtaHelper
import com.gh.gamecenter.R

class VerifiedConfirmDialog(private val mContext: Context, private val mEvent: String, private val mKey: String) : TrackableDialog(mContext, R.style.DialogNoTitleActivityTheme, mEvent, mKey) {

    var confirmAction: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val layout = View.inflate(mContext, R.layout.dialog_verified_btn_touch, null)
        this.setContentView(layout)
        val btnCancel = layout.findViewById<TextView>(R.id.btn_verified_cancel)
        val btnSure = layout.findViewById<TextView>(R.id.btn_verified_sure)

        btnCancel.setOnClickListener {
            MtaHelper.onEvent(mEvent, mKey, "点击取消")
            dismiss()
        }
        btnSure.setOnClickListener {
            MtaHelper.onEvent(mEvent, mKey, "点击确定")
            // Runs before dismiss, so the callback acts while the dialog is still showing. A null
            // callback is skipped.
            confirmAction?.invoke()
            dismiss()
        }
    }
}
