/*
 * Lets other modules query and refresh the login state held by the UserManager singleton without
 * depending on it directly. A token refresh wraps the caller's two lambdas in a LoginCallback
 * adapter, and the getters turn a null token or user id into an empty string, so callers never
 * receive null.
 */
package com.gh.gamecenter.login.provider

import android.content.Context

import com.alibaba.android.arouter.facade.annotation.Route
import com.gh.gamecenter.core.provider.IUserManagerProvider

import user.UserManager

@Route(name = "UserManager暴露服务", path = "/login/userManager")
class UserManagerProviderImpl: IUserManagerProvider {

    override fun refreshUserToken(accessToken: String, success: () -> Unit, fail: (String?) -> Unit) {
        UserManager.getInstance().refreshUserToken(accessToken, LoginCallback(success, fail))
    }

    override fun isLogin() = UserManager.getInstance().isLogin

    override fun getToken() = UserManager.getInstance().token ?: ""

    override fun getUserId() = UserManager.getInstance().userId ?: ""

    /**
     * Forwards each UserManager result to the matching lambda; the failure message may be null.
     */
    class LoginCallback constructor(
        private val success: () -> Unit,
        private val fail: (String?) -> Unit,
    ) : UserManager.LoginCallback {
        override fun onSuccess() {
            success()
        }

        override fun onFailure(error: String?) {
            fail(error)
        }
    }

    override fun init(context: Context?) {
    }
}
