/*
 * Declares a launch-ad service found through ARouter. showLaunchAd receives the splash container,
 * view and two ViewStubs to fill, plus an onHide callback for the implementation to invoke, and it
 * returns a View.
 */
package com.gh.gamecenter.common.provider

import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.template.IProvider

interface ILaunchAd : IProvider {

    fun showLaunchAd(
        fragment: Fragment,
        splashContainer: ViewGroup,
        splashView: View,
        splashButtonStub: ViewStub,
        splashAdGif: ViewStub,
        onHide: () -> Unit
    ): View
}
