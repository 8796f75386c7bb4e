/*
 * Declares a shared URL handler reached through ARouter.
 */
package com.gh.gamecenter.core.provider

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider

interface IDefaultUrlHandlerProvider : IProvider {
    /**
     * bringAppToFront defaults to false and sourceEntrance to an empty string, so most callers
     * pass only context, url and entrance and read back the Boolean result.
     */
    fun interceptUrl(
        context: Context,
        url: String,
        entrance: String,
        bringAppToFront: Boolean = false,
        sourceEntrance: String = ""
    ): Boolean
}
