/*
 * Holds the privacy-policy data for the priority chain. Assigning privacyPolicy while state is 0
 * either calls removeAndNotify (null) or sets 2 and calls advance; later assignments only record 1
 * or 2. tryHandle then shows PrivacyPolicyDialog for state 2, and its callback calls
 * removeAndNotify.
 */
package app.floating

import androidx.fragment.app.FragmentActivity
import app.dialog.PrivacyPolicyDialog
import app.utils.ActivityStack
import com.gh.gamecenter.entity.DialogEntity

class PrivacyPolicyHandler(priority: Int) : PriorityChainHandler(priority) {

    var privacyPolicy: DialogEntity.PrivacyPolicyEntity? = null
        set(value) {
            field = value
            if (state == 0) {
                // 状态为 0 时，根据数据推进或移出处理链
                if (value == null) removeAndNotify() else {
                    state = 2
                    advance()
                }
            } else {
                // 否则只更新状态
                if (value == null) state = 1 else state = 2
            }
        }

    override fun tryHandle(): Boolean {
        val activity = ActivityStack.currentActivity()
        if (!GlobalPriorityChainHelper.INSTANCE.isActivityEligible(activity)) return false
        when (state) {
            1 -> { removeAndNotify(); return false }
            2 -> {
                PrivacyPolicyDialog.show(activity as FragmentActivity, privacyPolicy) {
                    removeAndNotify()
                }
                return true
            }
            else -> return false
        }
    }
}
