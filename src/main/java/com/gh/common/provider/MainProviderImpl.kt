package com.gh.common.provider

import android.content.Context

import com.alibaba.android.arouter.facade.annotation.Route
import com.gh.gamecenter.core.provider.IMainProvider

import app.analytics.GameRouter
import app.wrapper.MainWrapperRepository

@Route(path = "/services/mainActivity", name = "MainActivity暴露服务")
class MainProviderImpl : IMainProvider {

    /**
     * Opens the main page with the caller's context, on the bottom tab whose link type is tabName.
     */
    override fun goToHome(context: Context, tabName: String) {
        GameRouter.openHome(context)
        MainWrapperRepository.getInstance().selectBottomTabByType(tabName)
    }

    override fun init(context: Context?) {
    }
}
