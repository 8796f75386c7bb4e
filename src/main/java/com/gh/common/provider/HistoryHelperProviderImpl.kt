/*
 * Routed service whose clearHistory empties HistoryHelper's database. init does nothing, so no
 * setup is needed before use.
 */
package com.gh.common.provider

import android.content.Context

import com.alibaba.android.arouter.facade.annotation.Route
import com.gh.gamecenter.core.provider.IHistoryHelperProvider

import com.gh.common.history.HistoryHelper

/**
 * HistoryHelper暴露服务实现类
 */
@Route(path = "/services/historyHelper", name = "HistoryHelper暴露服务")
class HistoryHelperProviderImpl : IHistoryHelperProvider {

    override fun clearHistory() {
        HistoryHelper.emptyDatabase()
    }

    override fun init(context: Context?) {
    }
}
