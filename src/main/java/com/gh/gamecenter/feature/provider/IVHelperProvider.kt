package com.gh.gamecenter.feature.provider

import android.content.Context

import com.alibaba.android.arouter.facade.template.IProvider
import com.gh.gamecenter.feature.entity.InstallGameEntity

import java.util.ArrayList

/**
 * launch defaults to a non-silent third-party start, so other callers must pass isThirdPartyStart
 * = false explicitly.
 */
interface IVHelperProvider : IProvider {

    /**
     * 当前是否支持盒中应用及对应版本是否可用
     */
    fun isVirtualAvailable(): Boolean

    /**
     * 当前盒子虚拟环境中已安装的游戏信息
     */
    fun getInstalledGameEntities(): ArrayList<InstallGameEntity>

    /**
     * 在盒中启动应用
     * @param context 上下文
     * @param packageName 应用的包名
     * @param silentMode 是否静默启动，默认为 false
     * @param isThirdPartyStart 是否为第三方调用，默认为 true
     */
    fun launch(
        context: Context,
        packageName: String,
        silentMode: Boolean = false,
        isThirdPartyStart: Boolean = true
    )

}
