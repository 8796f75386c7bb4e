/*
 * ARouter service at /services/wechatHelper that fetches the WeChat config through
 * WechatConfigHelper and hands it to the caller.
 */
package com.gh.common.provider

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.gh.gamecenter.common.entity.WechatConfigEntity
import com.gh.gamecenter.core.provider.IWechatBindHelperProvider
import app.analytics.WechatConfigHelper

@Route(name = "WechatHelper暴露服务", path = "/services/wechatHelper")
class WechatHelperProviderImpl : IWechatBindHelperProvider<WechatConfigEntity> {

    override fun init(context: Context?) {}

    override fun getWechatConfig(callback: ((config: WechatConfigEntity) -> Unit)?) {
        // A null callback still starts the fetch, and the safe call then drops the result.
        WechatConfigHelper.fetchWechatConfig { callback?.invoke(it) }
    }
}
