/*
 * ARouter service contract to refresh the OAID or request it through a callback.
 */
package com.gh.gamecenter.core.provider

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider

interface IOAIDProvider : IProvider {
    fun refreshOaid()

    fun requestOaid(context: Context, callback: (String, Boolean) -> Unit)
}
