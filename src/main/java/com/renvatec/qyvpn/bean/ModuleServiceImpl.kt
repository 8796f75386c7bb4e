/*
 * Implements the VpnHost callbacks by turning string flags into numeric codes, key strings,
 * string-resource ids and drawable ids, and by handing logging and VPN status to other objects.
 * The four lookups are fixed when-tables with no shared state, each with a fallback for flags it
 * does not list. The two methods that touch QyAccelerator fetch it through peekInstance() on every
 * call. When no instance exists, they do nothing or answer false instead of failing.
 */
package com.renvatec.qyvpn.bean

import com.renvatec.qyvpn.QyAccelerator

import res.AppStringRes

import unnamed.AppLogger
import unnamed.VpnHost

/**
 * 外部接口模块公共回调
 */
class ModuleServiceImpl : VpnHost {
    /**
     * Passes the text, which may be null, straight to the shared AppLogger instance without
     * filtering.
     */
    override fun debugPrintln(text: String?) {
        AppLogger.getInstance().logMessage(text)
    }

    /**
     * Only the three auth flags are recognised, and matching is exact and case-sensitive, so any
     * other string, such as "qycode_vpnauthrefused", returns -1.
     */
    override fun getAccCodeValue(flag: String): Int {
        return when (flag) {
            "QyCode_VpnAuthRefused" -> 290
            "QyCode_VpnAuthCheckFail" -> 1100
            "QyCode_VpnAuthCheckPass" -> 1000
            else -> -1
        }
    }

    /**
     * The three broadcast flags map to distinct action strings, while every other listed flag maps
     * to itself, so callers get the same text back. An unlisted flag returns an empty string.
     */
    override fun getAccKeyString(flag: String): String {
        return when (flag) {
            "BroadCastAccAction" -> "com.qy.acc.event.broadcast"
            "BroadCastLogAction" -> "com.qy.log.event.broadcast"
            "BroadCastVpnAction" -> "com.qy.vpn.event.broadcast"
            "VpnEnumNameKey" -> "VpnEnumNameKey"
            "VpnEnumIndexKey" -> "VpnEnumIndexKey"
            "VpnEnumCodeKey" -> "VpnEnumCodeKey"
            "VpnEnumExtraKey" -> "VpnEnumExtraKey"
            "VpnLogNameKey" -> "VpnLogNameKey"
            "NotifyParam" -> "NotifyParam"
            "AccErrCodeKey" -> "AccErrCodeKey"
            "AccErrMsgKey" -> "AccErrMsgKey"
            "IsPureAccelerate" -> "IsPureAccelerate"
            else -> ""
        }
    }

    /**
     * Flags are lowercase names that map to AppStringRes.StringRes fields, and any flag not listed
     * yields -1.
     */
    override fun getResourceStr(flag: String): Int {
        return when (flag) {
            "level_vpn_start" -> AppStringRes.StringRes.Level_Vpn_Start
            "level_vpn_exiting" -> AppStringRes.StringRes.Level_Vpn_Exiting
            "level_vpn_connected" -> AppStringRes.StringRes.Level_Vpn_Connected
            "level_vpn_timeout" -> AppStringRes.StringRes.Level_Vpn_Timeout
            "level_vpn_auth" -> AppStringRes.StringRes.Level_Vpn_Auth
            "level_vpn_tun" -> AppStringRes.StringRes.Level_Vpn_Tun
            "tun_no_ip" -> AppStringRes.StringRes.Tun_No_Ip
            "notifcation_title" -> AppStringRes.StringRes.Notifcation_Title
            "route_rejected" -> AppStringRes.StringRes.Route_Rejected
            "level_vpn_level_not_connected" -> AppStringRes.StringRes.Level_Vpn_Level_Not_Connected
            "level_vpn_level_auth_failed" -> AppStringRes.StringRes.Level_Vpn_Level_Auth_Failed
            "level_vpn_acc_wait_text" -> AppStringRes.StringRes.Level_Vpn_Acc_Wait_Text
            "msg_vpn_auth_refused" -> AppStringRes.StringRes.Msg_Vpn_Auth_Refused
            "msg_vpn_auth_check_fail" -> AppStringRes.StringRes.Msg_Vpn_Auth_Check_Fail
            "msg_vpn_auth_check_pass" -> AppStringRes.StringRes.Msg_Vpn_Auth_Check_Pass
            "level_vpn_disconnected" -> AppStringRes.StringRes.Level_Vpn_Disconnected
            "ignore_broadcast_route" -> AppStringRes.StringRes.Ignore_Broadcast_Route
            "dns_add_error" -> AppStringRes.StringRes.Dns_Add_Error
            "level_vpn_force_offline" -> AppStringRes.StringRes.Level_Vpn_Force_offline
            else -> -1
        }
    }

    /**
     * Each flag carries an "ic_" prefix that the matching DrawableRes field name drops, and any
     * flag not listed yields -1.
     */
    override fun getDrawableIcon(flag: String): Int {
        return when (flag) {
            "ic_stat_vpn" -> AppStringRes.DrawableRes.stat_vpn
            "ic_stat_vpn_empty_halo" -> AppStringRes.DrawableRes.stat_vpn_empty_halo
            "ic_stat_vpn_offline" -> AppStringRes.DrawableRes.stat_vpn_offline
            "ic_stat_vpn_outline" -> AppStringRes.DrawableRes.stat_vpn_outline
            else -> -1
        }
    }

    /**
     * Reports progress under this class's tag with the value 50 through the current accelerator.
     * If peekInstance() returns null, the call has no effect.
     */
    override fun execStartVpnService() {
        val qyAccelerator = QyAccelerator.peekInstance()
        qyAccelerator?.handleNotifyOnAccAdditionalInfo(
            QyAccModuleServiceImplCallProgressTag,
            50
        )
    }

    override fun isVpnPortConnected(): Boolean {
        // Answers false both when the accelerator reports no connection and when no accelerator
        // instance exists.
        return QyAccelerator.peekInstance()?.isVpnPortConnected() ?: false
    }

    companion object {
        /**
         * This tag marks the progress notification sent by execStartVpnService, so a receiver can
         * tell where it came from.
         */
        const val QyAccModuleServiceImplCallProgressTag = "QyAccModuleServiceImplCallProgressTag"
    }
}
