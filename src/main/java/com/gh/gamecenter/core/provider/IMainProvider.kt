/*
 * Lets modules switch to a named home tab through ARouter.
 */
package com.gh.gamecenter.core.provider

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider

interface IMainProvider : IProvider {
    fun goToHome(context: Context, tabName: String)
}
