/*
 * Exposes the current AppSettings entity to feature modules under an ARouter service path. It
 * reads the entity again on every call, so callers see the latest loaded settings.
 */
package com.gh.common.provider

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.gh.gamecenter.feature.entity.SettingsEntity
import com.gh.gamecenter.feature.provider.IConfigSettingProvider
import settings.AppSettings

@Route(path = "/services/configSetting", name = "Config.getSettings暴露服务")
class ConfigSettingProviderImpl : IConfigSettingProvider {
    override fun init(context: Context?) {
        // no-op
    }

    /**
     * Returns null whenever AppSettings.getSettings does; no fallback entity is created.
     */
    override fun getSettings(): SettingsEntity? {
        return AppSettings.getSettings()
    }
}
