/*
 * Exposes the settings screens to other modules as an ARouter-registered ISettingProvider. Each
 * getter forwards its arguments to a factory on the matching activity and returns the Intent
 * without starting it. Because init is empty, the getters need no prior setup call.
 */
package com.gh.gamecenter.setting.provider

import android.content.Context
import android.content.Intent

import com.alibaba.android.arouter.facade.annotation.Route
import com.gh.gamecenter.core.provider.ISettingProvider
import com.gh.gamecenter.setting.view.AboutActivity
import com.gh.gamecenter.setting.view.SettingActivity
import com.gh.gamecenter.setting.view.security.BindPhoneActivity
import com.gh.gamecenter.setting.view.security.SecurityActivity

@Route(path = "/settings/setting", name = "Setting暴露服务")
class SettingProviderImpl : ISettingProvider {

    /**
     * Logout is served by SecurityActivity, which receives isLogoutStyle unchanged.
     */
    override fun getLogoutIntent(context: Context, entrance: String, isLogoutStyle: Boolean): Intent {
        return SecurityActivity.newIntent(context, entrance, isLogoutStyle)
    }

    override fun getAccountSettingIntent(
        context: Context,
        isUpdate: Boolean,
        entrance: String
    ): Intent {
        return SettingActivity.launcher.createIntent(context, isUpdate, entrance)
    }

    override fun getChangePhoneIntent(context: Context, isChangePhone: Boolean): Intent {
        return BindPhoneActivity.buildChangePhoneIntent(context, isChangePhone)
    }

    /**
     * This returns an AboutActivity intent, not a SettingActivity one; SettingActivity is reached
     * only through getAccountSettingIntent.
     */
    override fun getSettingIntent(context: Context?, isUpdate: Boolean): Intent {
        return AboutActivity.newIntent(context, isUpdate)
    }


    override fun init(context: Context?) {

    }
}
