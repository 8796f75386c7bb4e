/*
 * Shows the welcome dialog through the priority chain, but only after its image has been
 * prefetched. Assigning welcomeDialog starts the prefetch. Its callback sets 2 on success or 1 on
 * failure, and while state is still 0 it also calls advance or removeAndNotify. tryHandle shows
 * WelcomeDialogFragment for state 2 and calls removeAndNotify when it is dismissed.
 */
package app.floating

import androidx.fragment.app.FragmentActivity
import app.reload.WelcomeDialogFragment
import app.utils.ActivityStack
import com.gh.gamecenter.common.utils.ImageUtils
import com.gh.gamecenter.feature.entity.WelcomeDialogEntity
import com.fenrovio.assistant.HaloApp

class WelcomeDialogHandler(priority: Int) : PriorityChainHandler(priority) {

    var welcomeDialog: WelcomeDialogEntity? = null
        set(value) {
            field = value
            // 设置新值时预下载弹窗图片，下载成功后才将状态设为可展示
            fun checkAndShowImage() {
                // Runs only while getCache returns null for show_opening_dialog; storing false
                // there sends every later assignment to the else branch.
                if (HaloApp.getCache("show_opening_dialog", false) == null) {
                    HaloApp.putCache("show_opening_dialog", false)
                    val url = (
                        welcomeDialog?.dspGame?.imageList?.firstOrNull()?.urlOrEmpty ?: welcomeDialog?.icon.orEmpty()
                    )
                        ImageUtils.INSTANCE.prefetchImage(url) { success ->
                            if (success) {
                                if (state == 0) {
                                    state = 2
                                    advance()
                                } else {
                                    state = 2
                                }
                            } else {
                                if (state == 0) removeAndNotify() else state = 1
                            }
                        }
    			} else {
    				removeAndNotify()
    			}
            }
            if (state == 0) {
                if (value == null) removeAndNotify() else checkAndShowImage()
            } else {
                if (value == null) state = 1 else checkAndShowImage()
            }
        }

    override fun tryHandle(): Boolean {
        val activity = ActivityStack.currentActivity()
        if (!GlobalPriorityChainHelper.INSTANCE.isActivityEligible(activity)) return false
        when (state) {
            1 -> { removeAndNotify(); return false }
            2 -> {
                val dialog = WelcomeDialogFragment.newInstance(welcomeDialog)
                dialog.setDismissListener { removeAndNotify() }
                dialog.show((activity as FragmentActivity).supportFragmentManager, "WelcomeDialog")
                return true
            }
            else -> return false
        }
    }
}
