package com.gh.common.provider

import android.content.Context
import android.os.Build
import androidx.annotation.RequiresApi
import com.alibaba.android.arouter.facade.annotation.Route
import com.gh.gamecenter.core.provider.IUsageStatsHelperProvider
import usage.UsageStatsHelper

@Route(name = "UsageStatsHelper暴露服务", path = "/services/usageStatsHelper")
class UsageStatsHelperProviderImpl : IUsageStatsHelperProvider {

    override fun init(context: Context?) {}

    override fun startUsageStatsCollect(context: Context, delayInSeconds: Int) {
        // The helper uploads at once when the last upload is a day old; the delay is not handed on.
        UsageStatsHelper.checkUsageStats()
    }

    /**
     * The annotation requires callers to check for API level 22 (LOLLIPOP_MR1) or higher first.
     */
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP_MR1)
    override fun hasUsageStatsPermission(): Boolean {
        return UsageStatsHelper.isUsageStatsGranted()
    }
}
