/*
 * ARouter provider contract whose one method builds an Intent from a context and entrance string.
 */
package com.gh.gamecenter.core.provider

import android.content.Context
import android.content.Intent
import com.alibaba.android.arouter.facade.template.IProvider

/**
 * 关注页面的 Intent 服务
 */
interface IConcernProvider : IProvider {
    fun createIntent(context: Context, entrance: String): Intent
}
