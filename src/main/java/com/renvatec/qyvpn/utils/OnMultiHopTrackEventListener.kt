package com.renvatec.qyvpn.utils

/**
 * 多跳埋点事件监听
 */
interface OnMultiHopTrackEventListener {
    /**
     * 请求区服信息事件
     * @param requestAreaTimeConsumeMills     当前请求区服消耗时间 (毫秒)
     * @param isOptimizeArea     当前区服信息获取是否成功
     * @param vpnWorkStreamId    当前VPN加速流水号
     */
    fun onRequestNodeEvent(requestAreaTimeConsumeMills: Long,
                           isOptimizeArea: Boolean,
                           vpnWorkStreamId: String?)

    /**
     * ICMP请求埋点事件
     * @param isNodeDetectAvailable             网络节点检测是否可用
     * @param nodeDetectIcmpPingTotalTimeConsumeMills    网络节点检测PING总耗时(毫秒)
     * @param nodePingDelayMap                  节点检测结果映射表
     * @param nodeIdList                        节点列表
     */
    fun onNodeIcmpPingEvent(isNodeDetectAvailable: Boolean,
                            nodeDetectIcmpPingTotalTimeConsumeMills: Long,
                            nodePingDelayMap: Map<String, Int>,
                            nodeIdList: List<String>)
}
