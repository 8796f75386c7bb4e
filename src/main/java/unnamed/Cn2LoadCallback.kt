/*
 * Handles the response to a CN2 node-configuration request during game acceleration. A parsed
 * config has its load, download and BGP address lists and its tun2socks port copied onto the
 * server. Node choice then goes one of two ways. With CN2 speed testing on, it goes to SpeedTest,
 * and Cn2LoadResultHandler and SpeedTestErrorHandler take over. Otherwise one load and one
 * download address are picked at random here, and the flow continues to
 * strategy.invokeRequestFiveTuple. A missing config raises VPN event 260 and a failed request
 * raises event 261. Both events use the strategy's focus state.
 */
package unnamed

import com.renvatec.qyvpn.QyAccelerator
import com.renvatec.qyvpn.bean.AccCn2NodeInfoBean
import com.renvatec.qyvpn.bean.DomainSplitFlowConfig
import com.renvatec.qyvpn.bean.QyAcctGameInfo
import com.qy.req.requester.listener.QyReqRequesterAllCallback
import org.json.JSONObject
import res.AppStringRes
import app.torrofen.SpeedTest
import java.util.Random

class Cn2LoadCallback(
    private val server: DomainSplitFlowConfig.Cn2Info.Server, private val strategy: GameAccStrategy,
    private val gameInfo: QyAcctGameInfo, private val json: JSONObject?,
    private val isChecked: Boolean, private val nodeIp: String?,
    private val nodePort: Int, private val nodeMode: String?
) : QyReqRequesterAllCallback {
    override fun onSuccess(response: String?, reqFlagParam: Any?, httpHeadersInfo: Any?) {
        val accCn2NodeInfoBean: AccCn2NodeInfoBean? =
            JsonUtils.fromJson(response, AccCn2NodeInfoBean::class.java)
        // A null bean, for example from an unparsable body, or a null cn2_config falls through to
        // event 260.
        if (null != accCn2NodeInfoBean && null != accCn2NodeInfoBean.cn2_config) {
            // Each list is copied only when present, so a missing list leaves whatever the server
            // already holds.
            if (null != accCn2NodeInfoBean.cn2_config.cn2_load_ip) {
                server.setCn2Addrs(accCn2NodeInfoBean.cn2_config.cn2_load_ip)
            }
            if (null != accCn2NodeInfoBean.cn2_config.cn2_down_ip) {
                server.setCn2DownloadAddrs(accCn2NodeInfoBean.cn2_config.cn2_down_ip)
            }
            if (null != accCn2NodeInfoBean.cn2_config.cn2_bgp_ip) {
                server.setBgpAddrs(accCn2NodeInfoBean.cn2_config.cn2_bgp_ip)
            }
            if (null != accCn2NodeInfoBean.cn2_config.proxy_port_list) {
                for (proxy_port_info in accCn2NodeInfoBean.cn2_config.proxy_port_list) {
                    // Null entries are skipped by the safe call; if several entries are named
                    // tun2socks, setPortList is called for each in list order.
                    if ("tun2socks" == proxy_port_info?.proxy_name) {
                        server.setPortList(proxy_port_info.port)
                    }
                }
            }
            // With CN2 speed testing enabled the nodes are measured, otherwise random ones are picked
            val accelerator = QyAccelerator.peekInstance()
            // A missing accelerator, config or flag all count as off and take the random-pick
            // path.
            val isOpenSpeedTest = accelerator?.qyAccConfig?.isSpeedCn2 == true
            if (isOpenSpeedTest) {
                // On this path the five-tuple request is not made here; it is left to the result
                // handlers.
                SpeedTest.getInstance().selectFastestCn2(
                    accCn2NodeInfoBean.cn2_config.convertToUnifiedTrafficCn2Config(),
                    false, 0,
                    SpeedTestErrorHandler(strategy),
                    Cn2LoadResultHandler(
                        server, strategy, accCn2NodeInfoBean, gameInfo, json,
                        isChecked, nodeIp, nodePort, nodeMode
                    )
                )
            } else {
                // Stays empty when the load list is null or empty, and no load address or speed
                // info is set then.
                var cn2_load_server_addr: String? = ""
                if (null != accCn2NodeInfoBean.cn2_config.cn2_load_ip && false == accCn2NodeInfoBean.cn2_config.cn2_load_ip.isEmpty()) {
                    val new_random = Random()
                    // The non-empty check above is required because nextInt throws on zero; for a
                    // size of 3 it returns 0, 1 or 2.
                    val new_num: Int = new_random.nextInt(accCn2NodeInfoBean.cn2_config.cn2_load_ip.size)
                    if (new_num >= 0 && new_num < accCn2NodeInfoBean.cn2_config.cn2_load_ip.size) {
                        // The check flag is 1 when hot update is opened, otherwise 0, and it is
                        // set before the picked entry is tested for null.
                        server.setCn2Check(if (strategy.isHotUpdateOpened()) 1 else 0)
                        cn2_load_server_addr = accCn2NodeInfoBean.cn2_config.cn2_load_ip[new_num]
                        if (null != cn2_load_server_addr) {
                            server.setServer_addr(cn2_load_server_addr)
                            strategy.getAccResult()?.setCn2NodeInfo(cn2_load_server_addr)
                        }
                        // Speed info 1 is recorded even when the picked entry is null.
                        strategy.getAccResult()?.setCn2SpeedInfo(1)
                    }
                }
                var cn2_down_server_addr: String? = ""
                if (null != accCn2NodeInfoBean.cn2_config.cn2_down_ip && false == accCn2NodeInfoBean.cn2_config.cn2_down_ip.isEmpty()) {
                    val new_random = Random()
                    val new_num: Int = new_random.nextInt(accCn2NodeInfoBean.cn2_config.cn2_down_ip.size)
                    if (new_num >= 0 && new_num < accCn2NodeInfoBean.cn2_config.cn2_down_ip.size) {
                        // The download pick follows the same rules as the load pick, but is drawn
                        // independently.
                        server.setCn2DnCheck(if (strategy.isHotUpdateOpened()) 1 else 0)
                        cn2_down_server_addr = accCn2NodeInfoBean.cn2_config.cn2_down_ip[new_num]
                        if (null != cn2_down_server_addr) {
                            server.setDownload_server_addr(cn2_down_server_addr)
                            // The named argument sets only the download address, leaving the load
                            // address set above in place.
                            strategy.getAccResult()?.setCn2NodeInfo(cn2DnAddr = cn2_down_server_addr)
                        }
                        strategy.getAccResult()?.setCn2SpeedInfo(cn2DnCheck = 1)
                    }
                }
                // Code 223 is reported after both picks even if either list was empty. The node
                // IP, port and mode are then passed on unchanged.
                strategy.getAccResult()?.reportApiCode(223)
                strategy.invokeRequestFiveTuple(gameInfo, json, isChecked, nodeIp, nodePort, nodeMode, server)
            }
        } else {
            val accelerator = QyAccelerator.peekInstance()
            if (null != accelerator) {
                // No event is sent without an accelerator instance, and the message is null if the
                // application is.
                accelerator.notifyOnVpnEventCallBack(
                    "QyAccProcessStrategyCallBackTag", 260,
                    QyAccelerator.peekInstance()?.qyApplication?.getString(AppStringRes.StringRes.cn2ConfigInvalid), strategy.focusState.callbackValue(),
                    strategy.focusState.callbackExtra()
                )
            }
        }
    }

    override fun onFailure(errMsg: String?, httpCode: Int, reqFlagParam: Any?): Boolean {
        AppLogger.getInstance()
            .logMessage("=====load====cn2====err=>($httpCode)$errMsg")
        // When the strategy's own HTTP-error hint handles the code, event 261 is not raised.
        val isHint = strategy.checkHttpErrorCodeHint(httpCode, errMsg)
        if (isHint) {
            return false
        }
        val accelerator = QyAccelerator.peekInstance()
        if (null != accelerator) {
            accelerator.notifyOnVpnEventCallBack(
                "QyAccProcessStrategyCallBackTag", 261,
                QyAccelerator.peekInstance()?.qyApplication?.getString(AppStringRes.StringRes.cn2LoadFailed), strategy.focusState.callbackValue(),
                strategy.focusState.callbackExtra()
            )
        }
        return false
    }
}
