/*
 * ARouter service contract exposing user ID, token and login state, and refreshing the token
 * through success and failure callbacks.
 */
package com.gh.gamecenter.core.provider

import com.alibaba.android.arouter.facade.template.IProvider

interface IUserManagerProvider : IProvider {
    fun getUserId(): String

    fun getToken(): String

    fun isLogin(): Boolean

    fun refreshUserToken(gsToken: String, success: () -> Unit, failure: (String) -> Unit)
}
