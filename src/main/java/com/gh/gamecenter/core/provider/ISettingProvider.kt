/*
 * ARouter service contract that builds Intents for the settings, phone change, account settings
 * and logout screens.
 */
package com.gh.gamecenter.core.provider

import android.content.Context
import android.content.Intent
import com.alibaba.android.arouter.facade.template.IProvider

interface ISettingProvider : IProvider {
    /**
     * Each builder returns a nullable Intent that callers must check before starting it, and this
     * one also accepts a null context.
     */
    fun getSettingIntent(context: Context?, isUpdate: Boolean): Intent?

    fun getChangePhoneIntent(context: Context, isChangePhone: Boolean): Intent?

    fun getAccountSettingIntent(context: Context, isUpdate: Boolean, entrance: String): Intent?

    fun getLogoutIntent(context: Context, entrance: String, isLogoutStyle: Boolean): Intent?
}
