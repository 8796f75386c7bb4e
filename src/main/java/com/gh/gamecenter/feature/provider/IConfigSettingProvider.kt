/*
 * An ARouter service interface through which modules read the app's settings.
 */
package com.gh.gamecenter.feature.provider

import com.alibaba.android.arouter.facade.template.IProvider
import com.gh.gamecenter.feature.entity.SettingsEntity

/**
 * 应用设置（Config.getSettings）服务
 */
interface IConfigSettingProvider : IProvider {
    /**
     * The result is nullable, so callers must handle a missing value.
     */
    fun getSettings(): SettingsEntity?
}
