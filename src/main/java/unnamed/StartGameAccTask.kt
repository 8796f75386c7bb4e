/*
 * Final step of a game acceleration start. It reads the selected node, game_area and exconfig from
 * the request JSON, and builds the proxy game config string. It adds log level and rate limits
 * when a library log level is configured. It then calls the strategy's start callback, choosing
 * proxy or VPN mode from the node's protocol.
 */
package unnamed

import com.renvatec.qyvpn.QyAccelerator
import com.renvatec.qyvpn.bean.DomainSplitFlowConfig
import com.renvatec.qyvpn.bean.QyAcctGameInfo
import res.AppStringRes

import org.json.JSONObject

internal class StartGameAccTask(
    private val strategy: GameAccelerateStrategy, private val json: JSONObject?,
    private val info: QyAcctGameInfo
) : (DomainSplitFlowConfig?) -> Unit {
    override fun invoke(config: DomainSplitFlowConfig?) {
        startGameAcc(config)
    }

    fun startGameAcc(config: DomainSplitFlowConfig?) {
        val selectedNode = strategy.getSelectedNode()

        // With no selected node, the event callback gets code 254 and the localized game-not-found
        // text, and nothing is started.
        if (selectedNode == null) {
            QyAccelerator.peekInstance()?.notifyOnVpnEventCallBack(
                "QyAccProcessStrategyCallBackTag",
                254,
                QyAccelerator.peekInstance()?.qyApplication?.getString(AppStringRes.StringRes.gameNotFoundMessage),
                strategy.getUserInfoHolder().getUserId(),
                strategy.getUserInfoHolder().getToken()
            )

            return
        }

        // If the key is absent, the JSON is null, or reading throws, game_area becomes null.
        val gameArea = try {
            if (json?.has("game_area") == true)
                json.optString("game_area") else null
        } catch (e: Exception) {
            e.printStackTrace(); null
        }
        val exconfig = try {
            if (json?.has("exconfig") == true)
                json.optJSONObject("exconfig") else null
        } catch (e: Exception) {
            e.printStackTrace(); null
        }
        // Falls back to a default game config when it is missing or blank
        val qyProxyGameConfigJson = try {
            // A nested object under qyproxy_game_config is stringified with toString, and a string
            // value is used as is.
            val qyProxyGameObj = exconfig?.takeIf {
                    it.has("qyproxy_game_config")
                }?.opt("qyproxy_game_config")
            if (qyProxyGameObj != null) {
                if (qyProxyGameObj is String) qyProxyGameObj else qyProxyGameObj.toString()
            } else null
        } catch (e: Exception) {
            e.printStackTrace(); null
        }?.let {
            if (it.isBlank())
                "{\"confuse\":7}"
            else it
        } ?: "{\"confuse\":7}"

        var updateJsonStr = qyProxyGameConfigJson
        // Only runs when a log level is set and the config string parses as a JSON object.
        // Otherwise updateJsonStr keeps the unmodified string.
        QyAccelerator.peekInstance()?.qyAccConfig?.soLibraryLogLevel?.let { libLogLevel ->
            AcctJsonHelper.parseJsonObject(qyProxyGameConfigJson)?.run {
                put("log_level", libLogLevel.name)
                // Negative or missing limits become 0, so -5 gives 0 and 200 stays 200. The same
                // value is written for both TCP and UDP.
                val tcpRateLimit = QyAccelerator.peekInstance()?.qyAccConfig?.soLibSpeedRateLimit?.let {
                    if (it < 0) {
                        0
                    } else {
                        it
                    }
                } ?: 0

                put("tcp_rate_limit", tcpRateLimit)
                put("udp_rate_limit", tcpRateLimit)
                updateJsonStr = toString()
            }
        }

        val isProxyGame =
            QyAccelerator.AccMode.QyProxy.serviceFlag == strategy.getSelectedNode()!!.support_protocol
        // Nodes that support the proxy protocol use proxy mode, all others use VPN mode
        AppLogger.getInstance().logMessage("====startGameAccForStartVpn==>$info==>${strategy.getSelectedNode()}==>$gameArea==>qyProxyGameConfigJson:$updateJsonStr==>$config==>qyAcceleratorPlaceholderZoneFlag}")
        // ns_server is null when no split-flow config was supplied. The last argument is always
        // the same fixed zone flag string.
        strategy.getStartGameAccCallback().invoke(
            info,
            strategy.getSelectedNode()!!,
            if (isProxyGame) QyAccelerator.AccMode.QyProxy else QyAccelerator.AccMode.QyVpn,
            gameArea,
            updateJsonStr,
            config?.ns_server,
            "qyAcceleratorPlaceholderZoneFlag"
        )
    }
}
