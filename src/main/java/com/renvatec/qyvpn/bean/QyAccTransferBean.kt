/*
 * Holds the settings for one acceleration session, such as the game info, the chosen node, the
 * acceleration mode and many optional extras, in one data class. Its copy method builds a new bean
 * that takes a given node or mode only when it is non-null. Otherwise it passes every field
 * through as the same reference, so the new bean and this one share tlsSniList and
 * accUserInfoBean.
 */
package com.renvatec.qyvpn.bean

import com.renvatec.qyvpn.QyAccelerator
import java.util.ArrayList

/**
 * The first five parameters have no default, so flowRoute must be passed even when null. Of the
 * defaulted ones, only isForceLocalFlag starts at false rather than null.
 */
data class QyAccTransferBean(
    var qyAccGameInfo: QyAcctGameInfo,
    var selectNode: QyAcctNodeBean.Node,
    var accMode: QyAccelerator.AccMode,
    var isHotspot: Boolean,
    var flowRoute: DomainSplitFlowConfig.NsServer?,
    var isForceLocalFlag: Boolean? = false,
    var qyGameAreaChannel: String? = null,
    var qyProxyGameConfigJson: String? = null,
    var selectZoneFlag: String? = null,
    var tlsSniList: ArrayList<String>? = null,
    var realAccZoneId: Int? = null,
    var accUserInfoBean: QyUserInfoBean.QyUserInfoEntity? = null,
    var isGlobalProxy: Boolean? = null,
    var startDelayDetectionJson: String? = null,
    var isPingFullLink: Boolean? = null,
    var reportRequestUrl: String? = null,
) {


    // Copies this bean, replacing the node and mode when given.
    fun deepObjCopy(
        updateAccNode: QyAcctNodeBean.Node? = null,
        updateAccMode: QyAccelerator.AccMode? = null
    ) = QyAccTransferBean(
        qyAccGameInfo = qyAccGameInfo,
        selectNode = updateAccNode ?: selectNode,
        accMode = updateAccMode ?: accMode,
        isHotspot = isHotspot,
        flowRoute = flowRoute,
        isForceLocalFlag = isForceLocalFlag,
        qyGameAreaChannel = qyGameAreaChannel,
        qyProxyGameConfigJson = qyProxyGameConfigJson,
        selectZoneFlag = selectZoneFlag,
        tlsSniList = tlsSniList,
        realAccZoneId = realAccZoneId,
        accUserInfoBean = accUserInfoBean,
        isGlobalProxy = isGlobalProxy,
        startDelayDetectionJson = startDelayDetectionJson,
        isPingFullLink = isPingFullLink,
        reportRequestUrl = reportRequestUrl,
    )


}
