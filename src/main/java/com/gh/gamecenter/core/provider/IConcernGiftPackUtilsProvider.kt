/*
 * Handles a gift-pack item through an ARouter provider as an opaque ViewBinding. createGiftBinding
 * creates it for the given parent and bindGiftPack fills it. The getters return the name, price,
 * title, description and root views from that same binding.
 */
package com.gh.gamecenter.core.provider

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.alibaba.android.arouter.facade.template.IProvider
import androidx.viewbinding.ViewBinding

interface IConcernGiftPackUtilsProvider : IProvider {
    fun createGiftBinding(parent: ViewGroup): ViewBinding
    fun bindGiftPack(viewBinding: ViewBinding)
    fun getGiftNameView(viewBinding: ViewBinding): TextView
    fun getGiftPriceView(viewBinding: ViewBinding): TextView
    fun getGiftTitleView(viewBinding: ViewBinding): TextView
    fun getGiftDescView(viewBinding: ViewBinding): TextView
    fun getGiftRootView(viewBinding: ViewBinding): View
}
