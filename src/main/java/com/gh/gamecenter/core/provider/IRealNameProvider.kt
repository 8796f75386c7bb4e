/*
 * ARouter service contract to set up real-name verification and to verify a name and ID card
 * number.
 */
package com.gh.gamecenter.core.provider

import android.app.Application
import com.alibaba.android.arouter.facade.template.IProvider

interface IRealNameProvider : IProvider {
    fun initRealName(application: Application)
    fun verifyRealName(realName: String, idcard: String, callback: () -> Unit)
}
