package com.gh.gamecenter.provider

import android.app.Activity
import android.app.Application
import android.content.Context
import cn.jiguang.verifysdk.api.JVerificationInterface
import com.alibaba.android.arouter.facade.annotation.Route
import com.gh.gamecenter.QuickLoginHelper
import com.gh.gamecenter.core.provider.IQuickLoginProvider

@Route(path= "/quickLogin/quickLogin", name="一键登录暴露服务")
class QuickLoginProviderImpl : IQuickLoginProvider {

    /**
     * Setup happens in initQuickLogin with an Application, not in this router init.
     */
    override fun init(context: Context?) {
    }

    override fun isOneKeyLoginAvailable(context: Context): Boolean {
        // && short-circuits, so checkVerifyEnable is never queried when SDK init did not succeed.
        return JVerificationInterface.isInitSuccess() && JVerificationInterface.checkVerifyEnable(context)
    }

    override fun preLogin(context: Context, callback: () -> Unit) {
        QuickLoginHelper.preLogin(context, callback)
    }

    override fun initQuickLogin(app: Application) {
        // Invoked before the helper's own setup.
        cn.jiguang.d.a_2.a(app)
        QuickLoginHelper.initQuickLogin(app)
    }

    override fun openLoginPage(activity: Activity) {
        QuickLoginHelper.openLoginPage(activity)
    }

    override fun quitLoginPage() {
        QuickLoginHelper.quitLoginPage()
    }

    /**
     * callback is nullable and is forwarded unchanged.
     */
    override fun loginWithToken(context: Context, entrance: String, callback: (() -> Unit)?) {
        QuickLoginHelper.loginWithToken(context, entrance, callback)
    }

    override fun preloadLoginPage(context: Context) {
        QuickLoginHelper.preloadLoginPage(context)
    }

    override fun release() {
        QuickLoginHelper.release()
    }
}
