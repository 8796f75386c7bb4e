/*
 * An ARouter service interface that builds the Intent opening an answer's detail page from its id.
 */
package com.gh.gamecenter.feature.provider

import android.content.Context
import android.content.Intent
import com.alibaba.android.arouter.facade.template.IProvider

/**
 * 回答详情页面的 Intent 服务
 */
interface ISimpleAnswerDetailProvider : IProvider {
    fun getAnswerDetailIntent(context: Context, answerId: String, entrance: String, path: String): Intent
}
