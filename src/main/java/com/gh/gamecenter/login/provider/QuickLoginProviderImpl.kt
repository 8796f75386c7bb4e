/*
 * Registers a quick-login provider under an ARouter path; its init and start do nothing, and it
 * reports quick login as unsupported.
 */
package com.gh.gamecenter.login.provider

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.gh.gamecenter.core.provider.IQuickLoginProvider

@Route(path = "/login/quickLogin", name = "一键登录暴露服务")
class QuickLoginProviderImpl : IQuickLoginProvider {

    override fun init(context: Context?) {

    }

    override fun startQuickLogin(context: Context, entrance: String) {

    }

    override fun isSupported(context: Context): Boolean {
        return false
    }
}
