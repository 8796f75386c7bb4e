/*
 * Builds, shows and returns modal two-button dialogs from inflated layouts. Each builder adapts
 * the context through DialogUtils.getDialogContext and uses a TrackableDialog only when needMta is
 * set. It fills the texts and wires each button to optionally log an MtaHelper event, run the
 * caller's callback, then dismiss. The Java-facing overload wraps EmptyCallback objects in lambdas
 * and delegates to the Kotlin version. In both builders the window feature is requested before
 * setContentView, since Android rejects feature requests once content has been added.
 */
package com.gh.common.util

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.TextView

import com.gh.common.dialog.TrackableDialog
import com.gh.gamecenter.R

/**
 * The layouts are inflated with a null parent because the Dialog becomes their parent through
 * setContentView, so the lint warning about a missing root does not apply here.
 */
@SuppressLint("InflateParams")
object DialogHelper {

    fun showDialog(
        context: Context,
        title: String,
        content: CharSequence,
        positiveText: String,
        negativeText: String,
        positiveClickCallback: (() -> Unit)? = null,
        negativeClickCallback: (() -> Unit)? = null,
        needMta: Boolean = false,
        mtaEvent: String = "",
        mtaKey: String = ""
    ) : Dialog {
        val newContext = DialogUtils.getDialogContext(context)
        // TrackableDialog also receives the event and key; without needMta, a plain Dialog with
        // the same style is built and those two strings are unused.
        val dialog = if (needMta) TrackableDialog(newContext, R.style.GameDetailDialog, mtaEvent, mtaKey) else Dialog(newContext, R.style.GameDetailDialog)
        val root = LayoutInflater.from(newContext).inflate(R.layout.dialog_detail, null)
        val contentTextView = root.findViewById<TextView>(R.id.dialog_detail_content)
        val titleTextView = root.findViewById<TextView>(R.id.dialog_detail_title)
        val negativeTextView = root.findViewById<TextView>(R.id.dialog_detail_negative)
        val positiveTextview = root.findViewById<TextView>(R.id.dialog_detail_positive)

        contentTextView.text = content
        titleTextView.text = title
        negativeTextView.text = negativeText
        positiveTextview.text = positiveText

        negativeTextView.setOnClickListener {
            if (needMta) {
                // The logged value is the click marker followed by the button label, so with
                // negativeText "取消" this records [mtaKey, "点击取消"]; relabelling a button changes
                // the logged value too.
                MtaHelper.onEvent(mtaEvent, arrayOf(mtaKey, "点击$negativeText"))
            }
            // The callback runs before dismiss, so it still sees the dialog showing; a null
            // callback means the button only dismisses.
            negativeClickCallback?.invoke()
            dialog.dismiss()
        }
        positiveTextview.setOnClickListener {
            if (needMta) {
                MtaHelper.onEvent(mtaEvent, arrayOf(mtaKey, "点击$positiveText"))
            }
            positiveClickCallback?.invoke()
            dialog.dismiss()
        }

        // This must stay before setContentView; Android throws if a window feature is requested
        // after content has been set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(root)
        // The dialog is already visible on return; the caller keeps the reference to dismiss it or
        // attach listeners.
        dialog.show()
        return dialog
    }

    @JvmStatic
    fun showDialog(context: Context,
                   title: String,
                   content: CharSequence,
                   positiveText: String,
                   negativeText: String,
                   positiveClickCallback: EmptyCallback,
                   negativeClickCallback: EmptyCallback,
                   needMta: Boolean,
                   mtaEvent: String,
                   mtaKey: String) : Dialog {
        return showDialog(context, title, content, positiveText, negativeText,
            { positiveClickCallback.onCallback() }, { negativeClickCallback.onCallback() },
            needMta, mtaEvent, mtaKey)
    }

    /**
     * Follows the same flow as showDialog on a different layout, which adds an optional hint line
     * under the content.
     */
    fun showRoundedCornerDialog(context: Context,
                                title: String,
                                content: CharSequence,
                                hintText: String? = "",
                                confirmText: String,
                                cancelText: String,
                                confirmClickCallback: (() -> Unit)? = null,
                                cancelClickCallback: (() -> Unit)? = null,
                                hintClickCallback: (() -> Unit)? = null,
                                needMta: Boolean = false,
                                mtaEvent: String = "",
                                mtaKey: String = "") : Dialog {
        val newContext = DialogUtils.getDialogContext(context)
        val dialog = if (needMta) TrackableDialog(newContext, R.style.GameDetailDialog, mtaEvent, mtaKey) else Dialog(newContext, R.style.GameDetailDialog)
        val root = LayoutInflater.from(newContext).inflate(R.layout.layout_privacy_setting_dialog, null)
        val contentTextView = root.findViewById<TextView>(R.id.content)
        val titleTextView = root.findViewById<TextView>(R.id.title)
        val hintTextView = root.findViewById<TextView>(R.id.hint)
        val cancelTextView = root.findViewById<TextView>(R.id.cancel)
        val confirmTextView = root.findViewById<TextView>(R.id.confirm)

        contentTextView.text = content
        titleTextView.text = title
        // The hint is shown and made clickable only for non-null, non-empty text; otherwise it
        // keeps the visibility from the layout and has no listener. Tapping the hint runs its
        // callback but does not dismiss the dialog and logs no event.
        if (!hintText.isNullOrEmpty()) {
            hintTextView.visibility = View.VISIBLE
            hintTextView.text = hintText
            hintTextView.setOnClickListener {
                hintClickCallback?.invoke()
            }
        }
        cancelTextView.text = cancelText
        confirmTextView.text = confirmText

        cancelTextView.setOnClickListener {
            if (needMta) {
                MtaHelper.onEvent(mtaEvent, arrayOf(mtaKey, "点击$cancelText"))
            }
            cancelClickCallback?.invoke()
            dialog.dismiss()
        }
        confirmTextView.setOnClickListener {
            if (needMta) {
                MtaHelper.onEvent(mtaEvent, arrayOf(mtaKey, "点击$confirmText"))
            }
            confirmClickCallback?.invoke()
            dialog.dismiss()
        }

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(root)
        dialog.show()
        return dialog
    }
}
