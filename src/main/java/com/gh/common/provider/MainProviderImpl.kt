package com.gh.common.provider

import android.content.Context

import com.alibaba.android.arouter.facade.annotation.Route
import com.gh.gamecenter.core.provider.IMainProvider

import app.analytics.GameRouter

@Route(path = "/services/mainActivity", name = "MainActivity暴露服务")
class MainProviderImpl : IMainProvider {

    /**
     * Opens the main page through DirectUtils.directToMain with the caller's context.
     */
    override fun goToHome(context: Context, tabName: String) {
        GameRouter.openHome(context)
    }

    override fun init(context: Context?) {
    }
}
