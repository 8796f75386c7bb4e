/*
 * Delivers the WeChat config as a T to an optional callback.
 */
package com.gh.gamecenter.core.provider

import com.alibaba.android.arouter.facade.template.IProvider

interface IWechatBindHelperProvider<out T : Any> : IProvider {
    fun getWechatConfig(callback: ((T) -> Unit)? = null)
}
