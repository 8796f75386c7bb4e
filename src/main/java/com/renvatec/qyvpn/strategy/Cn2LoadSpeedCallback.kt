/*
 * Receives the CN2 load-node speed test result and stores the check flag and chosen load address
 * on cn2Server. It reports both, then starts the download-node speed test, whose result goes to
 * Cn2DownSpeedCallback. The download test is started whether or not the load test succeeded.
 */
package com.renvatec.qyvpn.strategy

import com.renvatec.qyvpn.bean.AccCn2NodeInfoBean
import com.renvatec.qyvpn.bean.DomainSplitFlowConfig
import com.renvatec.qyvpn.bean.QyAcctGameInfo
import com.renvatec.qyvpn.bean.QyAcctNodeBean
import org.json.JSONArray
import app.torrofen.SpeedTest
import unnamed.AppLogger

class Cn2LoadSpeedCallback(
    private val cn2Server: DomainSplitFlowConfig.Cn2Info.Server,
    private val strategy: QyAccMobileStrategy,
    private val bean: AccCn2NodeInfoBean,
    private val gameInfo: QyAcctGameInfo,
    private val flag: Boolean,
    private val srcNode: QyAcctNodeBean.Node?,
    private val dstNode: QyAcctNodeBean.Node?,
    private val pingArray: JSONArray?
) : (Boolean, String?, Int) -> Unit {

    override fun invoke(
        isSuccess: Boolean,
        cn2Ip: String?,
        speedVal: Int
    ) {
        AppLogger.getInstance().logMessage("======cn2测速Load结果==>isSuccess:$isSuccess,cn2Ip:$cn2Ip,speedVal:$speedVal")
        // The flag is 1 only when hot update is open and the test succeeded.
        cn2Server.cn2Check =
            if (strategy.isHotUpdateOpened() && isSuccess) 1 else 0
        // On failure or an empty IP, server_addr keeps the address set earlier by Cn2LoadCallback,
        // if any.
        if (isSuccess && !cn2Ip.isNullOrEmpty()) {
            cn2Server.server_addr = cn2Ip
            strategy.getAccReporter()
                ?.setCn2NodeInfo(cn2Ip)
        }
        // The measured load speed is reported here and also passed on to Cn2DownSpeedCallback.
        strategy.getAccReporter()
            ?.setCn2SpeedInfo(cn2Server.cn2Check, speedVal.toFloat())
        // Then speed-test the CN2 download nodes
        SpeedTest.getInstance()
            .selectFastestCn2(
                bean.cn2_config.convertToUnifiedTrafficCn2Config(),
                true,
                0,
                Cn2DownSpeedFailHandler(strategy),
                Cn2DownSpeedCallback(
                    cn2Server,
                    strategy,
                    speedVal,
                    gameInfo,
                    flag,
                    srcNode,
                    dstNode,
                    pingArray
                )
            )
    }
}
