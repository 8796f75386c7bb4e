package res

import com.gh.gamecenter.R

/**
 * Resource ids of the accelerator's notification, grouped as its callers read them; each points at
 * the app's R.
 */
object AppStringRes {
    object StringRes {
        val accStartBoot = R.string.acc_start_boot
        val accAuthIng = R.string.acc_auth_ing
        val accConfigIng = R.string.acc_config_ing
        val accConnected = R.string.acc_connected
        val accNotConnected = R.string.acc_not_connected
        val accConnectTimeOut = R.string.acc_connect_time_out
        val accAuthError = R.string.acc_auth_error
        val accForceOffline = R.string.acc_force_offline
        val accDisConnected = R.string.acc_dis_connected
        val accExitIng = R.string.acc_exit_ing
        val accSuccessPrefix = R.string.acc_success_prefix
        val notifyGameTitle = R.string.notify_game_title
    }

    object Drawable {
        val defaultNotifyIcon = R.drawable.ic_notification
    }
}
