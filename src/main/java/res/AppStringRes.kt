/*
 * Holds Android resource ids in three nested objects: status and error texts of the accelerator
 * and its VPN levels, one default notification icon, and four VPN status-bar icons. Each nested
 * object copies its ids from R when it is first touched, so callers depend on these property names
 * rather than on R's.
 */
package res

import com.gh.gamecenter.R

/**
 * Resource ids of the accelerator's notification, grouped as its callers read them; each points at
 * the app's R.
 */
object AppStringRes {
    /**
     * The properties are val, not const, so Java callers read them through getters on
     * StringRes.INSTANCE and cannot use them as switch labels. Property names stand as written,
     * even where their case differs from the resource name on the right.
     */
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
        val Level_Vpn_Start = R.string.level_vpn_start
        val Level_Vpn_Exiting = R.string.level_vpn_exiting
        val Level_Vpn_Connected = R.string.level_vpn_connected
        val Level_Vpn_Timeout = R.string.level_vpn_timeout
        val Level_Vpn_Auth = R.string.level_vpn_auth
        val Level_Vpn_Tun = R.string.level_vpn_tun
        val Tun_No_Ip = R.string.tun_no_ip
        val Notifcation_Title = R.string.notifcation_title
        val Route_Rejected = R.string.route_rejected
        val Level_Vpn_Level_Not_Connected = R.string.level_vpn_level_not_connected
        val Level_Vpn_Level_Auth_Failed = R.string.level_vpn_level_auth_failed
        val Level_Vpn_Acc_Wait_Text = R.string.level_vpn_acc_wait_text
        val Msg_Vpn_Auth_Refused = R.string.msg_vpn_auth_refused
        val Msg_Vpn_Auth_Check_Fail = R.string.msg_vpn_auth_check_fail
        val Msg_Vpn_Auth_Check_Pass = R.string.msg_vpn_auth_check_pass
        val Level_Vpn_Disconnected = R.string.level_vpn_disconnected
        val Ignore_Broadcast_Route = R.string.ignore_broadcast_route
        val Dns_Add_Error = R.string.dns_add_error
        val Level_Vpn_Force_offline = R.string.level_vpn_force_offline
    }

    object Drawable {
        val defaultNotifyIcon = R.drawable.ic_notification
    }

    /**
     * Kept apart from Drawable: all four ids here share the ic_stat_vpn prefix, while Drawable
     * holds only the general notification icon.
     */
    object DrawableRes {
        val stat_vpn = R.drawable.ic_stat_vpn
        val stat_vpn_empty_halo = R.drawable.ic_stat_vpn_empty_halo
        val stat_vpn_offline = R.drawable.ic_stat_vpn_offline
        val stat_vpn_outline = R.drawable.ic_stat_vpn_outline
    }
}
