/*
 * Receives the result of node selection as a six-argument function. A success with a non-blank
 * address records the node mode and ping speed on the strategy's acc result, then continues to the
 * CN2 node request with that address, port and mode. Any other outcome raises VPN event 253 with
 * the node-select-failed message and the strategy's focus state.
 */
package unnamed

import com.renvatec.qyvpn.QyAccelerator
import com.renvatec.qyvpn.bean.QyAcctGameInfo
import org.json.JSONObject
import res.AppStringRes

class NodeSelectResultHandler(
    private val strategy: GameAccStrategy,
    private val gameInfo: QyAcctGameInfo, private val json: JSONObject?,
    private val isChecked: Boolean
) : (Boolean, String?, String?, Int?, String?, Float?) -> Unit {
    override fun invoke(isSelectSuccess: Boolean, selectNodeName: String?, selectNodeAddr: String?, selectNodePort: Int?, selectNodeMode: String?, averageSpeedVal: Float?) {
        reportSelectResult(isSelectSuccess, selectNodeName, selectNodeAddr, selectNodePort, selectNodeMode, averageSpeedVal)
    }

    fun reportSelectResult(
        isSelectSuccess: Boolean,
        selectNodeName: String?,
        selectNodeAddr: String?,
        selectNodePort: Int?,
        selectNodeMode: String?,
        averageSpeedVal: Float?
    ) {
        AppLogger.getInstance()
            .logMessage("======选择节点结果==>isSuccess:$isSelectSuccess,nodeIp:$selectNodeAddr,nodePort:$selectNodePort,nodeMode:$selectNodeMode,speedVal:$averageSpeedVal")
        // A blank address such as "  " counts as failure even when isSelectSuccess is true.
        if (isSelectSuccess && null != selectNodeAddr && !selectNodeAddr.isBlank()) {
            // The selected node mode is what is stored through setQyUserId.
            strategy.getAccResult()?.setQyUserId(selectNodeMode)
            strategy.getAccResult()?.reportNodePingSpeed(selectNodeAddr, selectNodePort, selectNodeName, averageSpeedVal)
            // A successful result must carry a port because the !! throws on null, while a null
            // mode is passed as an empty string.
            strategy.invokeRequestCn2Node(gameInfo, json, isChecked, selectNodeAddr, selectNodePort!!, selectNodeMode ?: "")
        } else {
            val accelerator = QyAccelerator.peekInstance()
            // Without an accelerator instance the failure is only logged.
            if (null != accelerator) {
                accelerator.notifyOnVpnEventCallBack(
                    "QyAccProcessStrategyCallBackTag", 253,
                    QyAccelerator.peekInstance()?.qyApplication?.getString(AppStringRes.StringRes.nodeSelectFailed), strategy.focusState.callbackValue(),
                    strategy.focusState.callbackExtra()
                )
            }
        }
    }
}
