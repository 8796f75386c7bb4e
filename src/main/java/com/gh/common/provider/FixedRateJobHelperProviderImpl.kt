/*
 * Exposes FixedRateJobHelper's interval to other modules as the ARouter service
 * /services/fixedRateJobHelper.
 */
package com.gh.common.provider

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.gh.gamecenter.core.provider.IFixedRateJobHelperProvider
import com.gh.common.FixedRateJobHelper

@Route(path = "/services/fixedRateJobHelper", name = "FixedRateJobHelper暴露服务")
class FixedRateJobHelperProviderImpl : IFixedRateJobHelperProvider {

    override fun init(context: Context?) {
        // Not used.
    }

    /**
     * Reads intervalMillis on every call, so callers get the helper's current value.
     */
    override fun getIntervalMillis(): Long {
        return FixedRateJobHelper.intervalMillis
    }
}
