/*
 * Declares binding operations that apply a GameEntity's data to Android views. It extends
 * ARouter's IProvider so callers can obtain an implementation as a service.
 */
package com.gh.gamecenter.feature.provider

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.alibaba.android.arouter.facade.template.IProvider
import com.gh.gamecenter.feature.entity.GameEntity

/**
 * Function：DataBinding的BindingAdapter的Provider接口
 */
interface IBindingAdaptersProvider : IProvider {

    /**
     * The downloaded state is passed as a separate flag rather than read from the game.
     */
    fun bindGameText(textView: TextView, game: GameEntity, isDownloaded: Boolean)


    fun setTextColorRes(textView: TextView, colorRes: Int)


    fun bindGameLayout(layout: LinearLayout, game: GameEntity)


    fun bindGameView(view: View, game: GameEntity)
}
