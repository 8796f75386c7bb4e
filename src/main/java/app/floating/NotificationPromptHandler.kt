/*
 * Offers the update dialog through the priority chain. start runs an update check; while state is
 * 0 its result sets 2 and calls advance, or sets 1 and calls removeAndNotify, otherwise it only
 * records 2 or 1. tryHandle shows the dialog for state 2 and calls removeAndNotify when the
 * dialog's callback runs.
 */
package app.floating

import androidx.fragment.app.FragmentActivity
import com.gh.gamecenter.manager.UpdateManager
import app.utils.ActivityStack

class NotificationPromptHandler(priority: Int) : PriorityChainHandler(priority) {

    override fun tryHandle(): Boolean {
        val activity = ActivityStack.currentActivity()
        if (!GlobalPriorityChainHelper.INSTANCE.isActivityEligible(activity)) return false
        when (state) {
            2 -> {
                // The cast assumes the eligible current activity is a FragmentActivity.
                UpdateManager.showUpdateDialog(activity as FragmentActivity) {
                    removeAndNotify()
                }
                return true
            }
            1 -> { removeAndNotify(); return false }
            else -> return false
        }
    }

    fun start() {
        UpdateManager.checkUpdate(false) {
            if (state == 0) {
                // 状态为 0 时，根据检测结果推进或移出处理链
                if (UpdateManager.shouldShowUpdate(false)) {
                    state = 2
                    advance()
                } else {
                    state = 1
                    removeAndNotify()
                }
            } else {
                // 否则只更新状态
                if (UpdateManager.shouldShowUpdate(false)) {
                    state = 2
                } else {
                    state = 1
                }
            }
        }
    }
}
