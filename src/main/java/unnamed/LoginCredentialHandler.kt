/*
 * Decides whether a login result counts as success. On success it stores the user in the
 * strategy's holder, pushes the resulting session info to the VPN callback, and returns the cached
 * JSON through resultCallback.
 */
package unnamed

import com.renvatec.qyvpn.bean.QyUserInfoBean

internal class LoginCredentialHandler(
    private val strategy: GameAccelerateStrategy,
    private val resultCallback: ((processResult: Boolean, processResultDesc: String?, cacheJsonData: String?) -> Unit)?,
    private val cacheJsonData: String
) : (QyUserInfoBean.QyUserInfoEntity?, String?) -> Unit {

    override fun invoke(user: QyUserInfoBean.QyUserInfoEntity?, errMsg: String?) {
        handleLoginResult(user, errMsg)
    }

    fun handleLoginResult(user: QyUserInfoBean.QyUserInfoEntity?, errMsg: String?) {
        // A user object with a blank or missing login_credential is treated as a failure, and
        // errMsg is forwarded with no cached data.
        if (user != null && !user.login_credential.isNullOrBlank()) {
            strategy.getUserInfoHolder().updateUserInfo(user)
            strategy.getVpnCallback()?.setSessionInfo(strategy.getUserInfoHolder().getSessionInfo())
            resultCallback?.invoke(true, null, cacheJsonData)
        } else {
            resultCallback?.invoke(false, errMsg, null)
        }
    }


}
