package com.gh.gamecenter.core.provider

import com.alibaba.android.arouter.facade.template.IProvider

interface IGameTrendsHelperProvider : IProvider {

    /**
     * Takes no arguments and returns nothing. Any effect happens inside the implementation.
     */
    fun refreshGameTrends()
}
