/*
 * Popup menu of phone-binding actions whose rows are built at construction, since init calls
 * setup. The Factory inflates the container binding from a context and passes it in. setup adds
 * rows top to bottom: change phone number, then verify phone number only when showVerify is true,
 * then turn off SMS reminders. Each row's handler dismisses the window and calls one
 * DialogListener method, so the listener learns which row was tapped only through which callback
 * fires.
 */
package popup

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import app.dialog.DialogListener
import app.ui.widget.DrawablePopupWindow
import com.gh.gamecenter.R
import com.gh.gamecenter.common.databinding.LayoutPopupContainerBinding
import com.gh.gamecenter.databinding.LayoutAddKaifuPopupItemBinding
import app.utils.DensityUtils

class EditBindPhoneInfoPop(
    private val showVerify: Boolean,
    private val binding: LayoutPopupContainerBinding,
    private val listener: DialogListener
) : DrawablePopupWindow(
    binding.root,
    ViewGroup.LayoutParams.WRAP_CONTENT,
    ViewGroup.LayoutParams.WRAP_CONTENT
) {

    companion object Factory {
        fun create(
            context: Context,
            showVerify: Boolean,
            listener: DialogListener
        ): EditBindPhoneInfoPop {
            val binding = LayoutPopupContainerBinding.inflate(LayoutInflater.from(context))
            return EditBindPhoneInfoPop(showVerify, binding, listener)
        }
    }

    /**
     * Taken from the root view of the container binding.
     */
    val context: Context
        get() = binding.root.context

    init {
        setup()
    }

    fun setup() {
        // Taps outside the window do not dismiss it.
        isOutsideTouchable = false
        isFocusable = true
        binding.container.updateLayoutParams {
            width = DensityUtils.dip2px(128F)
        }
        val inflater = LayoutInflater.from(this.context)

        val changePhoneOptionBinding =
            addOption(inflater, this, R.string.change_phone_number)

        // The verify option is only added when the flag is true
        val verifyPhoneNumber = showVerify
        val verifyPhoneOptionBinding = if (verifyPhoneNumber) {
            addOption(inflater, this, R.string.verify_phone_number)
        } else {
            null
        }

        val turnOffOptionBinding =
            addOption(inflater, this, R.string.turn_off_sms_reminders)

        changePhoneOptionBinding.setOnClickListener {
            onChangePhoneClick(this, it)
        }

        if (verifyPhoneNumber) {
            // The !! holds because verifyPhoneOptionBinding is non-null exactly when
            // verifyPhoneNumber is true.
            verifyPhoneOptionBinding!!.setOnClickListener {
                onVerifyPhoneClick(this, it)
            }
        }

        turnOffOptionBinding.setOnClickListener {
            onTurnOffRemindersClick(this, it)
        }

    }


    /**
     * The three handlers map rows to listener methods: verify calls onShow, change calls
     * onTimeout, and turn-off calls onResult(false).
     */
    private fun onVerifyPhoneClick(window: EditBindPhoneInfoPop, v: View) {
        window.dismiss()
        listener.onShow()
    }

    private fun onChangePhoneClick(window: EditBindPhoneInfoPop, v: View) {
        window.dismiss()
        listener.onTimeout()
    }

    private fun onTurnOffRemindersClick(window: EditBindPhoneInfoPop, v: View) {
        window.dismiss()
        listener.onResult(false)
    }

    /**
     * Inflates one row into the window's container and returns its root without a click listener,
     * which setup attaches afterwards.
     */
    private fun addOption(
        inflater: LayoutInflater,
        window: EditBindPhoneInfoPop,
        textId: Int
    ): ConstraintLayout {
        val optionBinding = LayoutAddKaifuPopupItemBinding.inflate(
            inflater, window.binding.container, false
        )
        optionBinding.hintText.setText(textId)
        window.binding.container.addView(optionBinding.root)
        return optionBinding.root
    }
}
