package com.renvatec.qyvpn.utils

import com.renvatec.qyvpn.QyAccelerator.AccMode as ProxyMode

/**
 * Host hooks into the accelerator. customKillVpnProcesses gets a mutable map of Int values keyed
 * by proxy mode.
 */
interface OnQyAccAssistantListener {
    /**
     * 检查特殊场景事件码
     * @param eventCode 事件码
     */
    fun checkSpecialSceneEventCode(eventCode: Int): String?

    /**
     * 自定义kill VPN 进程
     * @param directlyKillPidMap 映射表
     */
    fun customKillVpnProcesses(directlyKillPidMap: MutableMap<ProxyMode, Int>): Boolean

    /**
     * 是否调用初始化函数
     * @param isInit 是否需要执行初始化函数
     */
    fun onExecLifecycleInitFun(isInit: Boolean)
    
    /**
     * 是否调用初始化 Sdk
     * @param isInit 是否需要执行初始化函数
     */
    fun onExecLifecycleInitReqSdk(isInit: Boolean)
}
