/*
 * ARouter service contract for one-key login: set up with the Application, pre-login or preload
 * the page, open or quit it, log in with a token, and release.
 */
package com.gh.gamecenter.core.provider

import android.app.Activity
import android.app.Application
import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider

interface IQuickLoginProvider : IProvider {
    fun initQuickLogin(application: Application)

    fun release()

    fun preLogin(context: Context, callback: () -> Unit)

    fun isOneKeyLoginAvailable(context: Context): Boolean

    fun openLoginPage(activity: Activity)

    fun quitLoginPage()

    fun preloadLoginPage(context: Context)

    /**
     * The callback is nullable, so a token login may run without any notification.
     */
    fun loginWithToken(context: Context, token: String, callback: (() -> Unit)?)
}
