/*
 * Exposes real-name verification as an ARouter service by passing setup and the QQ game check
 * straight to RealNameManager.
 */
package com.lg.realname.provider

import android.app.Application
import android.content.Context

import com.alibaba.android.arouter.facade.annotation.Route
import com.gh.gamecenter.core.provider.IRealNameProvider

import realname.RealNameManager

@Route(path = "/realName/realName", name = "实名认证暴露服务")
class RealNameProviderImpl: IRealNameProvider {

    override fun initWithApplication(application: Application) {
        RealNameManager.init(application)
    }

    override fun checkQqGameRealName(qqGameId: String, qqGameName: String, exitClosure: () -> Unit) {
        RealNameManager.checkQqGameRealName(qqGameId, qqGameName, exitClosure)
    }

    /**
     * Left empty, so RealNameManager is set up only through initWithApplication.
     */
    override fun init(context: Context?) {

    }

}
