/*
 * Declares the set of callbacks through which accelerated-VPN session events and state are handed
 * to an implementer: start, switch, stop and error notices, node and ping data, user info and
 * configuration values. The interface holds no state or logic, and every member is abstract, so
 * storage, threading and call order are left to implementations. Two nested enums supply typed
 * arguments: StopCause for onAccelerateStopped and ParamKey for checkParamChanged.
 */
package listener

import android.content.Context
import com.renvatec.qyvpn.bean.AdditionalNodeUploadInfo
import com.renvatec.qyvpn.bean.AdditionalSessionInfo
import com.renvatec.qyvpn.bean.DualChannelAcctResult
import com.renvatec.qyvpn.bean.QyAcctNodeBean
import com.renvatec.qyvpn.bean.QyUserInfoBean
import org.json.JSONException

interface VpnCallback {
    fun reportApiCode(apiCode: Int?)

    fun onGameAccelerateStart(context: Context?, gameId: Int?, gameName: String?, gameZoneId: Int?, gameZoneName: String?)

    /**
     * The trailing vararg lets callers append any number of extra values, including none, and the
     * implementer receives them as an Array<out Any?>.
     */
    fun onAccelerateError(context: Context?, code: Int?, errMsg: String?, isSupplement: Boolean?, isRetryMode: Boolean?, vararg extraObj: Any?)

    fun setPingSpeedMap(pingSpeedMap: HashMap<String, Float>?)

    fun reportNodePingSpeed(nodeIp: String?, nodePort: Int?, nodeName: String?, pingSpeedVal: Float?)

    fun setNormalAndMultiZoneId(normalZoneId: Int?, multiZoneId: Int?)

    /**
     * All four parameters default to null, so callers may pass only the ones they know, by name;
     * overriding methods cannot redeclare these defaults.
     */
    fun setCn2SpeedInfo(isLoadTransit: Int? = null, loadBand: Float? = null, isDownTransit: Int? = null, downBand: Float? = null)

    /**
     * The result is a nullable Boolean, so callers must treat null as a third outcome besides true
     * and false.
     */
    fun checkParamChanged(paramVal: Any?, paramKey: ParamKey?): Boolean?

    fun reportErrorCode(errCode: Int?, errMsg: String?)

    @Throws(JSONException::class)
    fun reportSubNodeError(context: Context?, subIp: String?, code: Int?, errMsg: String?, vararg extraObj: Any?)

    fun getSdkVersion(): String?

    fun onNetLinkDetected(result: DualChannelAcctResult.NetLinkDetectionResult?)

    fun initContext(context: Context?)

    fun setNodeIpList(nodeIpList: List<String?>?)

    fun setSessionInfoList(sessionInfoList: List<AdditionalSessionInfo.SessionInfo?>?)

    @Throws(JSONException::class)
    fun setMultiZoneNodeJson(json: String?)

    fun setCn2NodeInfo(cn2NodeIp: String? = null, cn2NodeInfo: String? = null)

    fun setQyUserId(userId: String?)

    fun onGameSwitch(context: Context?, gameId: Int?, gameName: String?, gameZoneId: Int?, gameZoneName: String?)

    /**
     * recreateOnceGroupId has no default and must always be given, while isPureAccelerate falls
     * back to false.
     */
    fun resetAllData(recreateOnceGroupId: Boolean, isPureAccelerate: Boolean? = false)

    fun onAccelerateStopped(context: Context?, curStopAccInfo: StopCause, vararg extraObj: Any?)

    fun setQyUserInfo(qyUserInfo: QyUserInfoBean.QyUserInfoEntity?)

    fun uploadAdditionalNodeInfo(info: AdditionalNodeUploadInfo?)

    fun setMultiLinkHopNodeInfo(hopIp: String?, hopNodes: ArrayList<QyAcctNodeBean.Node?>? = null, hopNodeMap: Map<String?, ArrayList<QyAcctNodeBean.Node?>>? = null)

    fun setConfigMd5(flag: Int?, md5: String?)

    fun onNotifyMessage(context: Context?, message: String)

    @Throws(JSONException::class)
    fun onSubNodeFailure(context: Context?, subIp: String?, code: Int?, errMsg: String?, vararg extraObj: Any?)

    fun onLoginResult(
        context: Context?,
        isNeedUpload: Boolean,
        clientType: Int,
        qyUserName: String?,
        qyUid: String?,
        vararg extraObj: Any?
    )

    /**
     * causeMsg is a mutable property on each enum constant, a single shared instance, so a message
     * set for one stop stays visible to every later use of that constant until overwritten; no
     * constant passes an argument, so all start at null.
     */
    enum class StopCause(
        var causeMsg: String? = null
    ) {
        Default,
        UserSwitchGame,
        UserNormalStop,
        UserVpnAuthRefused,  //VPN创建前：用户拒绝VPN权限确认
        VpnConfigFailure,
        VpnNotConnectNode,
        VpnAuthUserFail,
        VpnConfigLinkFail,
        VpnSystemRevoke,
        VpnForceOffline,
        VpnAutoStopped,
        StartVpnBeforeClose,  //VPN停止原因：vpnservice尚未完全关闭前再次启动vpn
        ConnectedAfterClose,  //	VPN停止原因：停止加速后，连接结果才成功
        DelQyUserToken,
        AppLayerCallStop;
    }

    /**
     * Because paramVal is Any?, the value type expected for each key is not enforced by the
     * compiler.
     */
    enum class ParamKey {
        UpdateGameId, UpdateGameName, UpdateZoneId, UpdateZoneName, UpdatePkgName, UpdateClientType,
        MultiZoneNodeJsonAry,
        UseTlsSuccess,
        UseTlsFailure,
        Cn2NodeChange,
        VpnConnectStart,
        VpnConnectOk,
        VpnConnectFail,
        DelayDetectionResult;
    }
}
