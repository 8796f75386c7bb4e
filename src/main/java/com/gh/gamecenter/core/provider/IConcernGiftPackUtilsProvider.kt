package com.gh.gamecenter.core.provider

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.alibaba.android.arouter.facade.template.IProvider
import androidx.viewbinding.ViewBinding

interface IConcernGiftPackUtilsProvider : IProvider {
    /**
     * All gift getters expect the binding created here. getGiftRootView returns a plain View and
     * the rest return TextViews.
     */
    fun createGiftBinding(parent: ViewGroup): c_2
    fun bindGiftPack(viewBinding: c_2)
    fun getGiftNameView(viewBinding: c_2): TextView
    fun getGiftPriceView(viewBinding: c_2): TextView
    fun getGiftTitleView(viewBinding: c_2): TextView
    fun getGiftDescView(viewBinding: c_2): TextView
    fun getGiftRootView(viewBinding: c_2): View
}
