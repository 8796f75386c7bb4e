/*
 * Lets feature modules use the app's game binding adapters through ARouter at
 * /services/bindingAdapters. Every method forwards its arguments unchanged to the matching
 * BindingAdapters function, so the binding rules live there. init does nothing.
 */
package com.gh.common.provider

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import binding.BindingAdapters
import com.alibaba.android.arouter.facade.annotation.Route
import com.gh.gamecenter.feature.entity.GameEntity
import com.gh.gamecenter.feature.provider.IBindingAdaptersProvider

/**
 * 绑定适配器暴露服务
 * */
@Route(name = "BindingAdapters暴露服务", path = "/services/bindingAdapters")
class BindingAdaptersProviderImpl : IBindingAdaptersProvider {

    /**
     * hasHint passes through as is, and BindingAdapters.bindGameText decides what the flag
     * changes.
     */
    override fun bindGameText(view: TextView, game: GameEntity, hasHint: Boolean) {
        BindingAdapters.bindGameText(view, game, hasHint)
    }

    override fun setTextColorRes(view: TextView, colorRes: Int) {
        BindingAdapters.setTextColorRes(view, colorRes)
    }

    override fun bindGameLayout(layout: LinearLayout, gameEntity: GameEntity) {
        BindingAdapters.bindGameLayout(layout, gameEntity)
    }

    override fun bindGameView(view: View, gameEntity: GameEntity) {
        BindingAdapters.bindGameView(view, gameEntity)
    }

    override fun init(context: Context?) {
    }
}
