/*
 * Once the account manager's init listener fires, start decides whether a user whose accelerator
 * membership has lapsed should get a reminder, and tryHandle later shows it as a dialog. The
 * callback in start leaves state 2 (show) or 1 (skip), or acts at once while state is still 0.
 * tryHandle shows the dialog for 2, calls removeAndNotify for 1, and calls it again when the
 * dialog is destroyed. The preference flag ties the two together: tryHandle sets it, and start
 * treats it as a reason not to show.
 */
package app.floating

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import account.UserAccountManager
import accelerator2.AcceleratorDataHolder
import app.utils.ActivityStack
import app.utils.SharedPrefsHelper
import com.gh.common.dialog.AccelerateExpirationDialogFragment

class AccelerateExpirationHandler(priority: Int) : PriorityChainHandler(priority) {

    fun start() {
        UserAccountManager.getInstance().setInitListener {
            val expired = SharedPrefsHelper.getBoolean2("sp_accelerator_membership_expired")
            val vipEntity = AcceleratorDataHolder.getInstance().vipEntity
            // Ready only for a non-VIP user who is not new, has no VIP or duration refund and has
            // no stored flag; a null vipEntity means not ready.
            val ready = vipEntity != null && !vipEntity.isVipStatus &&
                    !vipEntity.isNewUser() && !vipEntity.isVipRefundUser() &&
                    !vipEntity.isDurationRefundUser() && !expired
            if (state == 0) {
                if (ready) {
                    state = 2
                    advance()
                } else {
                    removeAndNotify()
                }
            } else {
                state = if (ready) 2 else 1
            }
        }
    }

    override fun tryHandle(): Boolean {
        val activity = ActivityStack.currentActivity()
        if (!GlobalPriorityChainHelper.INSTANCE.isActivityEligible(activity)) return false
        when (state) {
            1 -> { removeAndNotify(); return false }
            2 -> {
                val expiration = AccelerateExpirationDialogFragment.ExpirationReminder.TimeRunsOut("")
                // The flag is stored before show is called, so every later start callback reports
                // not ready, whatever happens to this dialog.
                SharedPrefsHelper.putBoolean2("sp_accelerator_membership_expired", true)
                val dialogFragment = AccelerateExpirationDialogFragment().apply {
                    arguments = Bundle().apply { putParcelable("key_expiration_reminder", expiration) }
                }
                dialogFragment.lifecycle.addObserver(LifecycleEventObserver { _, event ->
                    if (event == Lifecycle.Event.ON_DESTROY) removeAndNotify()
                })
                dialogFragment.show((activity as FragmentActivity).supportFragmentManager, AccelerateExpirationDialogFragment::class.java.name)
                return true
            }
            else -> return false
        }
    }
}
