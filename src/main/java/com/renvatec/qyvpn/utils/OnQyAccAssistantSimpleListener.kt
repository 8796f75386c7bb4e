/*
 * Gives OnQyAccAssistantListener inert defaults so a subclass overrides only what it needs:
 * checkSpecialSceneEventCode returns null, customKillVpnProcesses returns false, and both
 * lifecycle hooks do nothing.
 */
package com.renvatec.qyvpn.utils

import com.renvatec.qyvpn.QyAccelerator.AccMode as ProxyMode

open abstract class OnQyAccAssistantSimpleListener : OnQyAccAssistantListener {
    override fun checkSpecialSceneEventCode(eventCode: Int): String? {
        return null
    }

    override fun customKillVpnProcesses(directlyKillPidMap: MutableMap<ProxyMode, Int>): Boolean {
        return false
    }

    override fun onExecLifecycleInitFun(isInit: Boolean) {
    }

    override fun onExecLifecycleInitReqSdk(isInit: Boolean) {
    }
}
