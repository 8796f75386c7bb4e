/*
 * Routes login requests from other modules, through ILoginProvider registered with ARouter, to
 * LoginHelper and AuthPageHelper. Most methods pass their arguments through unchanged; token login
 * fixes the auth type to oauth, and the auth-page launch wraps the callback in its own lambda.
 */
package com.gh.gamecenter.login.provider

import android.content.Context
import android.view.LayoutInflater
import android.view.View

import com.alibaba.android.arouter.facade.annotation.Route
import com.gh.gamecenter.core.provider.ILoginProvider
import com.gh.gamecenter.login.databinding.LayoutQuickLoginBackgroundBinding

import auth.AuthPageHelper
import auth.LoginHelper
import user.AuthType

@Route(name = "登录暴露服务", path = "/login/login")
class LoginProviderImpl : ILoginProvider {
    /**
     * Each call inflates a new quick-login background layout and returns its root view.
     */
    override fun getLoginView(context: Context): View =
        LayoutQuickLoginBackgroundBinding.inflate(LayoutInflater.from(context)).root

    override fun performLogin(forceLogin: Boolean, context: Context, callback: (() -> Unit)?) = LoginHelper.login(forceLogin, context, callback)

    /**
     * The auth type is always oauth, whatever produced the token.
     */
    override fun loginWithSource(loginToken: String, context: Context, callback: (() -> Unit)?) = LoginHelper.loginWithToken(AuthType.oauth, loginToken, context, callback)

    override fun createLoginView(context: Context, callback: (() -> Unit)?): View = LoginHelper.createView(context, callback)

    override fun launchLogin(authContent: Context, context: Context, flag: Boolean, privacyText: String,  callback: () -> Unit) {
        AuthPageHelper.launch(authContent, context, flag, privacyText) {callback.invoke()}
    }

    override fun init(context: Context?) {
    }
}
