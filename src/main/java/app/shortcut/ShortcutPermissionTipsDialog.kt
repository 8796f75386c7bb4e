/*
 * Shows a cancelable prompt saying that icon-shortcut creation is switched off, and logs its
 * display and each button press against mGameId. Confirm runs the optional callback before
 * dismissing, while cancel only logs and dismisses.
 */
package app.shortcut

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import com.gh.gamecenter.R
import com.gh.gamecenter.databinding.DialogShortcutPermissionTipsBinding
import app.analytics.EventLogUtils
import app.analytics.TextViewExtKt
import com.gh.gamecenter.common.utils.toColor
import shortcut.ActionCallback

class ShortcutPermissionTipsDialog(context: Context, private val mGameId: String, private val confirmListener: ActionCallback? = null) : Dialog(context) {

    /**
     * Inflated on first access. setContentView in onCreate triggers this, so initViews and the
     * click handlers reuse the same view tree.
     */
    val mBinding: DialogShortcutPermissionTipsBinding by lazy {
        val inflater = (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
        DialogShortcutPermissionTipsBinding.inflate(inflater)
    }

    private fun onPrimaryClick(view: View) {
        EventLogUtils.logShotcupIconDialogBClick(mGameId, mBinding.cancelText.text.toString())
        dismiss()
    }

    private fun onConfirmClick(view: View) {
        EventLogUtils.logShotcupIconDialogBClick(mGameId, mBinding.positiveText.text.toString())
        // With no callback supplied, confirming behaves like cancel apart from the logged label.
        confirmListener?.execute()
        dismiss()
    }

    fun initViews() {
        // The message is built from three segments, and only the middle one uses the theme color
        // so it stands out.
        TextViewExtKt.setRichText(mBinding.contentText) {
            it.addText("检测到星河盒子未开启") {
                it.setColor(R.color.text_secondary.toColor(context))
            }
            it.addText("创建图标快捷方式") {
                it.setColor(R.color.text_theme.toColor(context))
            }
            it.addText("，请前往系统设置开启") {
                it.setColor(R.color.text_secondary.toColor(context))
            }
        }

        mBinding.cancelText.setOnClickListener { onPrimaryClick(it) }
        mBinding.positiveText.setOnClickListener { onConfirmClick(it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before setContentView, because window features cannot be requested once
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        // A fully transparent background lets the layout's own shape show instead of the default
        // dialog frame.
        window?.setBackgroundDrawable(ColorDrawable(0x00000000))
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        setContentView(mBinding.root)
        initViews()

        EventLogUtils.logShotcupIconDialogBShow(mGameId)
    }
}
