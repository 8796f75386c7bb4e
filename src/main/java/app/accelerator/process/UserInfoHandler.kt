/*
 * Handles the user-info result of the acceleration process. A non-null entry gets the current user
 * token as its login credential and is stored in the strategy's accInfo and vpn callback. The
 * split_flow_flag from obj is copied onto the game's zone, then loading of the member password
 * starts. A null entry instead emits VPN event 225 with the login-failure message for the current
 * game and zone.
 */
package app.accelerator.process

import com.gh.gamecenter.R
import com.renvatec.qyvpn.QyAccelerator
import com.renvatec.qyvpn.bean.QyAcctGameInfo
import com.renvatec.qyvpn.bean.QyUserInfoBean
import org.json.JSONObject

internal class UserInfoHandler internal constructor(
    private val strategy: GameAccProcessStrategy,
    private val info: QyAcctGameInfo,
    private val obj: JSONObject,
) : (QyUserInfoBean.QyUserInfoEntity?) -> Unit {
    override fun invoke(userInfo: QyUserInfoBean.QyUserInfoEntity?) {
        if (userInfo != null) {
            userInfo.login_credential = QyAccelerator.peekInstance()?.qyUserToken
            strategy.accInfo.updateUserInfo(userInfo)
            strategy.vpnCallback?.qyUserInfo = userInfo
            this.info.sdkUseGameAccZone?.split_flag = this.obj.optString("split_flow_flag")
            GameAccProcessStrategy.callLoadMemberPassword(strategy, this.info)
            return
        }
        val instance = QyAccelerator.peekInstance()
        if (instance != null) {
            val str = QyAccelerator.peekInstance()?.qyApplication?.getString(R.string.qy_acc_msg_tips_login_fail)
            instance.notifyOnVpnEventCallBack("QyAccProcessStrategyCallBackTag", 225, str, strategy.accInfo.gameId(), strategy.accInfo.zoneId())
        }
    }
}
