/*
 * Routed service that forwards login-step logging from other modules to LogUtils.logLogin with
 * step, type and entrance unchanged. init does nothing.
 */
package com.gh.common.provider

import android.content.Context

import com.alibaba.android.arouter.facade.annotation.Route
import com.gh.gamecenter.core.provider.ILogUtilsProvider

import utils.LogUtils

/**
 * LogUtils暴露服务实现类
 */
@Route(path = "/services/logUtils", name = "LogUtils暴露服务")
class LogUtilsProviderImpl : ILogUtilsProvider {

    override fun logLogin(loginStep: String, loginType: String, entrance: String) {
        LogUtils.logLogin(loginStep, loginType, entrance)
    }

    override fun init(context: Context?) {
    }
}
