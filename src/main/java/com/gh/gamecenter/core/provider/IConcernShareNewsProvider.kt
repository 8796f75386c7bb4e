/*
 * Declares a share action that takes a host activity plus a nullable title, summary, url and id
 * for a news item.
 */
package com.gh.gamecenter.core.provider

import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.facade.template.IProvider

interface IConcernShareNewsProvider : IProvider {
    fun shareNews(activity: AppCompatActivity, title: String?, summary: String?, url: String?, id: String?)
}
