/*
 * Declares a login gate: checkLogin takes a message and an optional onSuccess callback that
 * defaults to null.
 */
package com.gh.gamecenter.core.provider

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider

interface ICheckLoginProvider : IProvider {
    fun checkLogin(context: Context, message: String, onSuccess: (() -> Unit)? = null)
}
