/*
 * An ARouter provider contract for the Beizi ad SDK: it checks channel support, initialises,
 * preloads, and shows an ad sized by width and height inside a container, reporting a Boolean to
 * nextJob.
 */
package com.gh.gamecenter.core.provider

import android.content.Context
import android.view.View
import android.widget.FrameLayout

import com.alibaba.android.arouter.facade.template.IProvider

interface IBeiziAdProvider: IProvider {

    /**
     * 贝哗广告是否支持该渠道
     */
    fun isChannelSupported(channel: String): Boolean

    /**
     * 贝哗广告初始化
     */
    override fun init(context: Context)

    /**
     * 预加载广告
     */
    fun preloadAd(context: Context)

    /**
     * 展示贝哗SDK广告
     */
    fun showAd(view: View, container:FrameLayout, width: Int, height: Int, timeout:Long , nextJob: (Boolean) -> Unit)
}
