/*
 * ARouter provider contract with one no-argument, no-result method, clearHistory.
 */
package com.gh.gamecenter.core.provider

import com.alibaba.android.arouter.facade.template.IProvider

/**
 * 浏览记录服务
 */
interface IHistoryHelperProvider : IProvider {
    fun clearHistory()
}
