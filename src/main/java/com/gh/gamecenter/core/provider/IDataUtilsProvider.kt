/*
 * Declares a provider with a single call that reports app start time.
 */
package com.gh.gamecenter.core.provider

import com.alibaba.android.arouter.facade.template.IProvider

interface IDataUtilsProvider : IProvider {
    fun reportStartAppTime()
}
