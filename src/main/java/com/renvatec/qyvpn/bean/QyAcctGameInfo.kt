/*
 * Holds what a game acceleration needs (package, zone, node, notification, dual-channel and extra
 * settings), plus the game and zone actually used, which are kept private, exposed read-only, and
 * written only through the sign-checked setter.
 */
package com.renvatec.qyvpn.bean

import java.io.Serializable

/**
 * 游戏加速完整信息
 */
data class QyAcctGameInfo(
        var accGamePkgName: String?,  //游戏包名

        var accGameZoneFlag: String?,  //游戏分区

        var accSelectNode: QyAcctNodeBean.Node? = null,  //用户选择的节点

        var accNotifyConfig: AccNotifyConfigBean? = null,  //加速通知栏配置

        var dualChannel: QyAcctDualChannel? = null,  //双通道加速拓展信息

        var accPreFrontFailBean: AccPreFrontFailureBean? = null,

        var extraParam: Any? = null,  //拓展参数
) : Serializable {
    //游戏真正用于加速的信息,由sdk内部流程赋值
    private var gameAccInfo: QyGameInfoBean.Game? = null
        set(value) {
            // Plain assignment; the field is private, so outside code cannot write it directly.
            field = value
        }
        get() = field
    //游戏真正用于加速的分区信息,由sdk内部流程赋值
    private var gameAccZone: QyGameInfoBean.Game.ZoneInfo? = null
        set(value) {
            field = value
        }
        get() = field


    /**
     * Read-only view; outside code reads the resolved game here but cannot assign it.
     */
    val sdkUseGameAccInfo: QyGameInfoBean.Game?
        get() = gameAccInfo

    val sdkUseGameAccZone: QyGameInfoBean.Game.ZoneInfo?
        get() = gameAccZone

    /**
     * 仅sdk内部使用,校验标记不符时不赋值
     */
    fun setSdkUseGameAccInfoAndZone(setValiditySign: String?,
                              gameAccInfo: QyGameInfoBean.Game?,
                              gameAccZone: QyGameInfoBean.Game.ZoneInfo?) {
        //拒绝除开sdk之外的手动调用
        if ("QY_SDK_SET" != setValiditySign) {
            // A null or different sign leaves both fields unchanged.
            return
        }
        // Both fields are replaced together, and passing null clears them.
        this.gameAccInfo = gameAccInfo
        this.gameAccZone = gameAccZone
    }


}
