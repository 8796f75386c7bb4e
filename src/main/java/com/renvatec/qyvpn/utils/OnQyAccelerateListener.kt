package com.renvatec.qyvpn.utils

import com.renvatec.qyvpn.QyAccelerator

/**
 * Callbacks reporting accelerator events, state and progress. onAccExtraInfoEvent is the only one
 * that returns a value, a string answering the event flag.
 */
interface OnQyAccelerateListener {
    /**
     * 通用VPN回调事件
     * @param pistEventCode 事件码
     * @param message 描述信息
     * @param allMessage 扩展描述信息
     * @param extraMessage 扩展信息
     */
    fun onAccEventCallBack(
        pistEventCode: Int,
        message: String?,
        allMessage: String?,
        extraMessage: String?
    )

    /**
     * 当前加速过程状态回调
     * @param status 当前状态
     * @param stepMessage 步骤描述信息
     * @param jumpMessage 应急描述信息
     * @param proxyMode 代理模式
     * @param ipAddress 地址信息
     * @param extraData 扩展数据
     */
    fun onAccCurrentStatus(
        status: QyAccelerator.AccState,
        stepMessage: String?,
        jumpMessage: String?,
        proxyMode: Int,
        ipAddress: String?,
        extraData: Any?
    )

    /**
     * 当前加速或者未加速时相关需要传递的特殊信息
     * @param eventFlag 事件标识
     * @param extraInfo 扩展信息
     * @param curGamePkgName 当前游戏包名
     * @param curGameZoneFlag 当前游戏区服标识
     */
    fun onAccExtraInfoEvent(
        eventFlag: QyAccelerator.AccExtraInfoEventFlag,
        extraInfo: Any?,
        curGamePkgName: String?,
        curGameZoneFlag: String?
    ): String?

    /**
     * 当前加速Apk当前总的进展详情回调
     * @param progress 进度
     * @param tip 提示
     * @param bubbleTip 气泡提示
     */
    fun onAccCurrentProgress(
        progress: Int,
        tip: String?,
        bubbleTip: String?
    )
}
