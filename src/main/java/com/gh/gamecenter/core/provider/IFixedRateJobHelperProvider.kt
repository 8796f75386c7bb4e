/*
 * Supplies, through ARouter, the interval in seconds of a periodic job.
 */
package com.gh.gamecenter.core.provider

import com.alibaba.android.arouter.facade.template.IProvider

interface IFixedRateJobHelperProvider : IProvider {
    fun getPeriodicIntervalSeconds(): Long
}
