/*
 * Shows the reserved-games dialog through the priority chain once reserveOnline is assigned. The
 * setter follows the same pattern as the other handlers: at state 0 it calls advance or
 * removeAndNotify, and later it only records 2 or 1. A null entity or an empty game list counts as
 * nothing to show. tryHandle shows ReserveDialog for state 2 and calls removeAndNotify when it is
 * dismissed.
 */
package app.floating

import androidx.fragment.app.FragmentActivity
import app.dialog.ReserveDialog
import app.utils.ActivityStack
import com.gh.gamecenter.feature.entity.ReserveOnlineEntity

class ReserveDialogHandler(priority: Int) : PriorityChainHandler(priority) {

    var reserveOnline: ReserveOnlineEntity? = null
        set(value) {
            field = value
            val empty = value?.gamesOrEmpty.isNullOrEmpty()
            if (state == 0) {
                // 状态为 0 时，根据数据推进或移出处理链
                if (empty) removeAndNotify() else {
                    state = 2
                    advance()
                }
            } else {
                // 否则只更新状态
                if (empty) state = 1 else state = 2
            }
        }

    override fun tryHandle(): Boolean {
        val activity = ActivityStack.currentActivity()
        if (!GlobalPriorityChainHelper.INSTANCE.isActivityEligible(activity)) return false
        when (state) {
            1 -> { removeAndNotify(); return false }
            2 -> {
                // Falls back to a default-constructed entity when the field is null, so
                // newInstance always gets a value.
                val data = reserveOnline ?: ReserveOnlineEntity()
                val dialog = ReserveDialog.newInstance(data)
                dialog.setDismissListener { removeAndNotify() }
                dialog.show((activity as FragmentActivity).supportFragmentManager, "reserveDialog")
                return true
            }
            else -> return false
        }
    }
}
