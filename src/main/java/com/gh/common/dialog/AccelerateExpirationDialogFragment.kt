package com.gh.common.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import app.analytics.GameRouter
import kotlinx.parcelize.Parcelize

/**
 * Tells the user that the accelerator membership or its time is running out, and offers the
 * membership page. The reminder comes in the arguments under "key_expiration_reminder"; the
 * callback hears true when the user goes to the membership page, false when the dialog is closed
 * otherwise.
 */
class AccelerateExpirationDialogFragment : DialogFragment() {

    /** The kinds of reminder, each with what its message names. */
    sealed class ExpirationReminder : Parcelable {
        abstract val entrance: String

        /** The accelerating time is used up. */
        @Parcelize
        data class TimeRunsOut(override val entrance: String) : ExpirationReminder()

        /** A paid membership ends in daysLeft days. */
        @Parcelize
        data class UserExpired(val daysLeft: Long, val gameId: String, val gameCategory: String,
                               val gameName: String, override val entrance: String) : ExpirationReminder()

        /** A time membership has hoursLeft hours left. */
        @Parcelize
        data class InsufficientDuration(val hoursLeft: Long, val gameId: String, val gameCategory: String,
                                        val gameName: String, override val entrance: String) : ExpirationReminder()

        /** A time membership ends in daysLeft days. */
        @Parcelize
        data class DurationExpired(val daysLeft: Long, val gameId: String, val gameCategory: String,
                                   val gameName: String, override val entrance: String) : ExpirationReminder()
    }

    private var callback: ((Boolean) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keep this instance, and so the callback, across configuration changes.
        @Suppress("DEPRECATION")
        retainInstance = true
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val reminder = arguments?.getParcelable<ExpirationReminder>(KEY_REMINDER)
        val message = when (reminder) {
            is ExpirationReminder.UserExpired -> "加速会员将在${reminder.daysLeft}天后到期"
            is ExpirationReminder.InsufficientDuration -> "加速时长仅剩${reminder.hoursLeft}小时"
            is ExpirationReminder.DurationExpired -> "加速时长将在${reminder.daysLeft}天后到期"
            else -> "加速时长已用完"
        }
        return AlertDialog.Builder(requireContext())
            .setMessage(message)
            .setPositiveButton("去续费") { _, _ ->
                GameRouter.openMembershipActivation(requireContext(), reminder?.entrance)
                callback?.invoke(true)
                callback = null
            }
            .setNegativeButton("取消", null)
            .create()
    }

    override fun onDestroy() {
        super.onDestroy()
        callback?.invoke(false)
        callback = null
    }

    companion object {
        const val KEY_REMINDER = "key_expiration_reminder"

        /** Shows the reminder over the activity that context is. */
        fun showReminder(context: Context, reminder: ExpirationReminder, callback: ((Boolean) -> Unit)? = null) {
            val activity = context as? FragmentActivity ?: return
            val fragment = AccelerateExpirationDialogFragment()
            fragment.arguments = Bundle().apply { putParcelable(KEY_REMINDER, reminder) }
            fragment.callback = callback
            fragment.show(activity.supportFragmentManager, AccelerateExpirationDialogFragment::class.java.name)
        }
    }
}
