/*
 * Handles the HTTP response that fetches the CN2 node configuration. On success it copies the
 * load, download and BGP address lists and the tun2socks port into cn2Server. It then either
 * starts the chained speed tests (load test via Cn2LoadSpeedCallback, which then runs the download
 * test) or picks one load and one download address at random and calls callLoadFiveTupleNode
 * directly. A failed request or a response without cn2_config raises a VPN event with code 261 or
 * 260, and node loading does not continue from this class.
 */
package com.renvatec.qyvpn.strategy

import com.renvatec.qyvpn.QyAccelerator
import com.renvatec.qyvpn.bean.AccCn2NodeInfoBean
import com.renvatec.qyvpn.bean.DomainSplitFlowConfig
import com.renvatec.qyvpn.bean.QyAcctGameInfo
import com.renvatec.qyvpn.bean.QyAcctNodeBean
import com.qy.req.requester.listener.QyReqRequesterAllCallback
import java.util.Random
import org.json.JSONArray
import resources.QyAccRes
import app.torrofen.SpeedTest
import unnamed.AppLogger
import unnamed.JsonUtils

class Cn2LoadCallback(
    private val cn2Server: DomainSplitFlowConfig.Cn2Info.Server,
    private val strategy: QyAccMobileStrategy,
    private val gameInfo: QyAcctGameInfo,
    private val flag: Boolean,
    private val srcNode: QyAcctNodeBean.Node?,
    private val dstNode: QyAcctNodeBean.Node?,
    private val pingArray: JSONArray?
) : QyReqRequesterAllCallback {

    override fun onFailure(
        errMsg: String?,
        httpCode: Int,
        reqFlagParam: Any?
    ): Boolean {
        AppLogger.getInstance().logMessage("=====load====cn2====err=>($httpCode)$errMsg")
        // The error interceptor runs first; when it returns true the failure is treated as handled
        // and no event is sent. Both paths return false.
        if (strategy.getReqErrorInterceptor().invoke(httpCode, errMsg)) {
            return false
        }
        QyAccelerator.peekInstance()?.notifyOnVpnEventCallBack(
            "QyAccProcessStrategyCallBackTag", 261,
            QyAccelerator.peekInstance()?.qyApplication?.getString(QyAccRes.AppStringRes.cn2_load_error),
            strategy.getAccEventInfo().getEventExtra(), strategy.getAccEventInfo().getEventDetail()
        )
        return false
    }

    override fun onSuccess(responseResult: String?, reqFlagParam: Any?, responseExtra: Any?) {
        // A null bean takes the else branch below and is reported as an empty config, the same as
        // a bean whose cn2_config is missing.
        val bean: AccCn2NodeInfoBean? = JsonUtils.fromJson(responseResult, AccCn2NodeInfoBean::class.java)
        if (bean?.cn2_config != null) {
            // Each list is copied only when present, so a missing field leaves the value that
            // cn2Server already held.
            bean.cn2_config.cn2_load_ip?.let {
                cn2Server.cn2Addrs = it
            }
            bean.cn2_config.cn2_down_ip?.let {
                cn2Server.cn2DownloadAddrs = it
            }
            bean.cn2_config.cn2_bgp_ip?.let {
                cn2Server.bgpAddrs = it
            }
            bean.cn2_config.proxy_port_list?.let { portArray ->
                for (portBean in portArray) {
                    // Null entries are skipped, and if several entries are named tun2socks the
                    // last one's port is kept.
                    if (portBean != null && portBean.proxy_name == "tun2socks") {
                        cn2Server.portList = portBean.port
                    }
                }
            }
            // Speed-test the CN2 nodes when enabled, otherwise pick random ones
            if (QyAccelerator.peekInstance()?.qyAccConfig?.isSpeedCn2 == true) {
                // The false flag asks for the load-node test; Cn2LoadSpeedCallback later passes
                // true for the download test. Failures of this test go to Cn2SpeedTestFailHandler.
                SpeedTest.getInstance()
                    .selectFastestCn2(
                        bean.cn2_config.convertToUnifiedTrafficCn2Config(),
                        false,
                        0,
                        Cn2SpeedTestFailHandler(strategy),
                        Cn2LoadSpeedCallback(
                            cn2Server,
                            strategy,
                            bean,
                            gameInfo,
                            flag,
                            srcNode,
                            dstNode,
                            pingArray
                        )
                    )
            } else {
                if (bean.cn2_config.cn2_load_ip?.isNotEmpty() == true) {
                    // nextInt(size) yields an index from 0 to size-1; with 3 load addresses the
                    // pick is 0, 1 or 2 with equal chance.
                    val random = Random().nextInt(
                        bean.cn2_config.cn2_load_ip.size
                    )
                    if (random >= 0 && random < bean.cn2_config.cn2_load_ip.size) {
                        // The flag is set before the picked entry is checked, so a null entry
                        // leaves server_addr unchanged while the check flag and speed info are
                        // still written.
                        cn2Server.cn2Check = if (strategy.isHotUpdateOpened()) 1 else 0
                        bean.cn2_config.cn2_load_ip[random]?.let {
                            cn2Server.server_addr = it
                            strategy.getAccReporter()?.setCn2NodeInfo(it)
                        }
                        // No test runs on this path, so the load check is reported as 1 and no
                        // speed is passed.
                        strategy.getAccReporter()?.setCn2SpeedInfo(1)
                    }
                }
                if (bean.cn2_config.cn2_down_ip?.isNotEmpty() == true) {
                    val random = Random().nextInt(
                        bean.cn2_config.cn2_down_ip.size
                    )
                    if (random >= 0 && random < bean.cn2_config.cn2_down_ip.size) {
                        // This mirrors the load pick above for the download list, writing
                        // cn2DnCheck and download_server_addr instead.
                        cn2Server.cn2DnCheck = if (strategy.isHotUpdateOpened()) 1 else 0
                        bean.cn2_config.cn2_down_ip[random]?.let {
                            cn2Server.download_server_addr = it
                            strategy.getAccReporter()?.setCn2NodeInfo(cn2DownIp = it)
                        }
                        strategy.getAccReporter()?.setCn2SpeedInfo(cn2DnCheck = 1)
                    }
                }
                // Code 223 is sent here just as Cn2DownSpeedCallback sends it after the speed
                // tests, so both selection paths report it.
                strategy.getAccReporter()?.reportApiCode(223)
                // This is the same BGP fallback as in Cn2DownSpeedCallback: if the random pick did
                // not set the flag to 1, any BGP address lets it follow the hot-update state.
                if (cn2Server.cn2Check == null || 1 != cn2Server.cn2Check) {
                    if (!cn2Server.bgpAddrs.isNullOrEmpty()) {
                        cn2Server.cn2Check =
                            if (strategy.isHotUpdateOpened()) 1 else 0
                    }
                }
                if (cn2Server.cn2DnCheck == null || 1 != cn2Server.cn2DnCheck) {
                    if (!cn2Server.bgpAddrs.isNullOrEmpty()) {
                        cn2Server.cn2DnCheck =
                            if (strategy.isHotUpdateOpened()) 1 else 0
                    }
                }
                // This resumes node loading directly, skipping the speed-test chain.
                strategy.callLoadFiveTupleNode(
                    gameInfo,
                    flag,
                    srcNode,
                    dstNode,
                    pingArray,
                    cn2Server
                )
            }
        } else {
            // Code 260 means the response had no usable cn2_config; cn2Server is left untouched
            // and callLoadFiveTupleNode is not called.
            QyAccelerator.peekInstance()?.notifyOnVpnEventCallBack(
                "QyAccProcessStrategyCallBackTag",
                260,
                QyAccelerator.peekInstance()?.qyApplication?.getString(
                    QyAccRes.AppStringRes.cn2_config_empty
                ),
                strategy.getAccEventInfo().getEventExtra(),
                strategy.getAccEventInfo().getEventDetail()
            )
        }
    }
}
