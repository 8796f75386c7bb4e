/*
 * Adapts the requester's callback into a (user, error) function: a failed request yields a null
 * user and an "(httpCode)message" string, and a response yields the parsed entity.
 */
package unnamed

import com.renvatec.qyvpn.bean.QyUserInfoBean
import com.qy.req.requester.listener.QyReqRequesterAllCallback

/**
 * Class for handling data loading result.
 */
internal class LoginUserInfoCallback(
    private val callback: (QyUserInfoBean.QyUserInfoEntity?, errMsg: String?) -> Unit
) : QyReqRequesterAllCallback {

    override fun onFailure(errMsg: String?, httpCode: Int, reqFlagParam: Any?): Boolean {
        callback.invoke(null, "($httpCode)$errMsg")
        return false
    }

    override fun onSuccess(s: String?, extra: Any?, reqFlagParam: Any?) {
        val userInfo = AcctJsonHelper.fromJson(s, QyUserInfoBean.QyUserInfoEntity::class.java)
        // The credential-empty message is always sent with the parsed user. A receiver such as
        // LoginCredentialHandler reads it only when the credential is blank.
        callback.invoke(userInfo, "get login userInfoBean credential is empty!")
    }
}
