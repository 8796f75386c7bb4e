/*
 * Implements every OnQyAccelerateListener callback as empty, so a subclass overrides only the
 * events it handles. onAccExtraInfoEvent is the only one with a result and returns null by
 * default. The class is abstract but has no abstract members, so any subclass or object expression
 * can be used as is.
 */
package com.renvatec.qyvpn.utils

import com.renvatec.qyvpn.QyAccelerator

open abstract class OnQyAccelerateSimpleListener : OnQyAccelerateListener {
    override fun onAccEventCallBack(
        pistEventCode: Int,
        message: String?,
        allMessage: String?,
        extraMessage: String?
    ) {
    }

    override fun onAccCurrentStatus(
        status: QyAccelerator.AccState,
        stepMessage: String?,
        jumpMessage: String?,
        proxyMode: Int,
        ipAddress: String?,
        extraData: Any?
    ) {
    }

    override fun onAccExtraInfoEvent(
        eventFlag: QyAccelerator.AccExtraInfoEventFlag,
        extraInfo: Any?,
        curGamePkgName: String?,
        curGameZoneFlag: String?
    ): String? {
        return null
    }

    override fun onAccCurrentProgress(
        progress: Int,
        tip: String?,
        bubbleTip: String?
    ) {
    }
}
