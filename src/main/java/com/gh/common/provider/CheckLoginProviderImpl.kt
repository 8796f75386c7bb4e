/*
 * Wraps CheckLoginUtils.checkLogin for other modules through ARouter at /services/checkLogin. It
 * turns an optional Kotlin lambda into the OnLoginListener that CheckLoginUtils expects.
 */
package com.gh.common.provider

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.gh.gamecenter.core.provider.ICheckLoginProvider
import com.gh.common.util.CheckLoginUtils

/**
 * 登录校验逻辑服务
 * */
@Route(name = "CheckLoginUtils暴露服务", path = "/services/checkLogin")
class CheckLoginProviderImpl : ICheckLoginProvider {

    override fun checkLogin(context: Context, entrance: String, action: (() -> Unit)?) {
        // A null action is passed on as a null listener, not as an empty one.
        CheckLoginUtils.checkLogin(context, entrance, action?.let {
            CheckLoginUtils.OnLoginListener { invokeAction(it) }
        })
    }

    private fun invokeAction(action: () -> Unit) {
        action.invoke()
    }

    override fun init(context: Context?) {
    }
}
