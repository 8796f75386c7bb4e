/*
 * Handles the result of the CN2 download-node speed test, which is the last step of the speed-test
 * chain. It sets the download check flag on cn2Server, stores the chosen download address and
 * reports both. It then applies the BGP fallback to both check flags and resumes node loading
 * through strategy.callLoadFiveTupleNode. Cn2LoadSpeedCallback has already written the load-side
 * flag before this runs, so both flags are set on cn2Server by the time the five-tuple load
 * starts.
 */
package com.renvatec.qyvpn.strategy

import com.renvatec.qyvpn.bean.DomainSplitFlowConfig
import com.renvatec.qyvpn.bean.QyAcctGameInfo
import com.renvatec.qyvpn.bean.QyAcctNodeBean
import org.json.JSONArray
import unnamed.AppLogger

class Cn2DownSpeedCallback(
    private val cn2Server: DomainSplitFlowConfig.Cn2Info.Server,
    private val strategy: QyAccMobileStrategy,
    private val speedVal: Int,
    private val gameInfo: QyAcctGameInfo,
    private val flag: Boolean,
    private val srcNode: QyAcctNodeBean.Node?,
    private val dstNode: QyAcctNodeBean.Node?,
    private val pingArray: JSONArray?
) : (Boolean, String?, Int) -> Unit {

    override fun invoke(
        isDownSuccess: Boolean,
        cn2DownIp: String?,
        speedDownVal: Int
    ) {
        AppLogger.getInstance().logMessage("======cn2测速Down结果==>isDownSuccess:$isDownSuccess,cn2DownIp:$cn2DownIp,speedDownVal:$speedDownVal")
        // cn2DnCheck becomes 1 only when hot update is open and the test succeeded, so a
        // successful test with hot update off still gives 0.
        cn2Server.cn2DnCheck =
            if (strategy.isHotUpdateOpened() && isDownSuccess) 1 else 0
        // A null or empty IP keeps the existing download_server_addr, even when the test reports
        // success.
        if (isDownSuccess && !cn2DownIp.isNullOrEmpty()) {
            cn2Server.download_server_addr = cn2DownIp
            strategy.getAccReporter()
                ?.setCn2NodeInfo(cn2DownIp)
        }
        strategy.getAccReporter()
            ?.setCn2SpeedInfo(cn2DnCheck = cn2Server.cn2DnCheck, cn2DnSpeed = speedDownVal.toFloat())
        strategy.getAccReporter()?.reportApiCode(223)
        // Fall back to the BGP addresses when a CN2 check did not pass
        if (cn2Server.cn2Check == null || !(1 == cn2Server.cn2Check)) {
            if (!cn2Server.bgpAddrs.isNullOrEmpty()) {
                cn2Server.cn2Check =
                    if (strategy.isHotUpdateOpened()) 1 else 0
            }
        }
        // The download flag gets the same fallback: with BGP addresses present, a failed test and
        // hot update open still end as 1.
        if (cn2Server.cn2DnCheck == null || !(1 == cn2Server.cn2DnCheck)) {
            if (!cn2Server.bgpAddrs.isNullOrEmpty()) {
                cn2Server.cn2DnCheck =
                    if (strategy.isHotUpdateOpened()) 1 else 0
            }
        }
        // This call runs on every path through invoke, whether the test passed or not.
        strategy.callLoadFiveTupleNode(
            gameInfo,
            flag,
            srcNode,
            dstNode,
            pingArray,
            cn2Server
        )
    }
}
