/*
 * Exposes login UI and flow through ARouter: views for a login entry, plus startLogin and
 * finishLogin with optional onSuccess callbacks.
 */
package com.gh.gamecenter.core.provider

import android.content.Context
import android.view.View
import com.alibaba.android.arouter.facade.template.IProvider

interface ILoginProvider : IProvider {
    fun getLoginView(context: Context): View
    fun finishLogin(source: String, context: Context, onSuccess: (() -> Unit)?)
    fun startLogin(fromAdLogin: Boolean, context: Context, onSuccess: (() -> Unit)?)
    fun createLoginView(context: Context, onClick: (() -> Unit)?): View

    /**
     * Despite its is-prefix, isLoggingIn returns nothing; its outcome reaches the caller only
     * through onSuccess.
     */
    fun isLoggingIn(context: Context, targetContext: Context, shouldOverrideLifecycleEvent: Boolean,
                    source: String, onSuccess: () -> Unit)
}
