/*
 * ARouter service contract to start usage-stats collection and check usage-stats permission.
 */
package com.gh.gamecenter.core.provider

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider

interface IUsageStatsHelperProvider : IProvider {

    fun startUsageStatsCollect(context: Context, tilMillis: Int)

    fun hasUsageStatsPermission(): Boolean
}
