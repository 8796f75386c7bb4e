/*
 * Fetches a T for a gameId and hands it to callback.
 */
package com.gh.gamecenter.core.provider

import com.alibaba.android.arouter.facade.template.IProvider

interface IPkgProvider<T : Any> : IProvider {
    fun fetchPackage(gameId: String, callback: (T) -> Unit)
}
