/*
 * Exposes one-key login through an ARouter route and forwards each call to the shared LoginHelper
 * instance. Only the availability check goes directly to JVerificationInterface instead of
 * LoginHelper.
 */
package com.gh.gamecenter.provider

import android.app.Activity
import android.app.Application
import android.content.Context
import cn.jiguang.verifysdk.api.JVerificationInterface
import com.alibaba.android.arouter.facade.annotation.Route
import com.gh.gamecenter.LoginHelper
import com.gh.gamecenter.core.provider.IQuickLoginProvider

@Route(path= "/quickLogin/quickLogin", name="一键登录暴露服务")
class QuickLoginProviderImpl : IQuickLoginProvider {

    override fun init(context: Context?) {
    }

    override fun isOneKeyLoginAvailable(context: Context): Boolean {
        // Both checks must pass, and && short-circuits, so checkVerifyEnable is not called when
        // initialization has not succeeded.
        return JVerificationInterface.isInitSuccess() && JVerificationInterface.checkVerifyEnable(context)
    }

    /**
     * This calls ensureLogin, not LoginHelper.preLogin; preLogin is reached through
     * preloadLoginPage.
     */
    override fun preLogin(context: Context, callback: () -> Unit) {
        LoginHelper.INSTANCE.ensureLogin(context, callback)
    }

    override fun initQuickLogin(app: Application) {
        cn.jiguang.d.a_2.a(app)
        LoginHelper.INSTANCE.init(app)
    }

    override fun openLoginPage(activity: Activity) {
        LoginHelper.INSTANCE.applyStatusBarStyle(activity)
    }

    override fun quitLoginPage() {
        LoginHelper.INSTANCE.dismissAuthActivity()
    }

    override fun loginWithToken(context: Context, entrance: String, callback: (() -> Unit)?) {
        // The nullable callback is passed unchanged to startOneKeyLogin.
        LoginHelper.INSTANCE.startOneKeyLogin(context, entrance, callback)
    }

    override fun preloadLoginPage(context: Context) {
        LoginHelper.INSTANCE.preLogin(context)
    }

    override fun release() {
        LoginHelper.INSTANCE.reset()
    }
}
