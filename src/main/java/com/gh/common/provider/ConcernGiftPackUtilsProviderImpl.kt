/*
 * Supplies the gift pack row for a concern feed under an ARouter service path. It inflates a
 * RecyclerGiftPackBinding and hides its code view once, at creation. It resets text colours on
 * each bind and returns the individual views so other modules can fill them. Every method after
 * creation casts the binding it is given to RecyclerGiftPackBinding, so any other binding throws
 * ClassCastException.
 */
package com.gh.common.provider

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.gh.gamecenter.R
import com.gh.gamecenter.core.provider.IConcernGiftPackUtilsProvider
import com.gh.gamecenter.databinding.RecyclerGiftPackBinding
import com.gh.gamecenter.feature.view.GameIconView
import com.gh.gamecenter.common.utils.goneIf
import com.gh.gamecenter.common.utils.toColor

@Route(name = "ConcernGiftPackUtils暴露服务", path = "/services/concernGiftPackUtils")
class ConcernGiftPackUtilsProviderImpl : IConcernGiftPackUtilsProvider {
    override fun createGiftBinding(parent: ViewGroup): ViewBinding {
        val viewBinding = RecyclerGiftPackBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // goneIf(true) hides gCode at inflate time, and nothing in this class shows it again, so
        // no row made here displays it.
        viewBinding.gCode.goneIf(true)
        return viewBinding
    }

    override fun init(context: Context?) {
        // no-op
    }

    override fun bindGiftPack(viewBinding: ViewBinding) {
        // This statement smart-casts viewBinding for the lines below; a wrong type throws before
        // any colour is set.
        viewBinding as RecyclerGiftPackBinding
        val context = viewBinding.root.context
        // toColor resolves each colour resource against the row's context on every bind.
        viewBinding.tvGameName.setTextColor(R.color.text_primary.toColor(context))
        viewBinding.tvTime.setTextColor(R.color.text_tertiary.toColor(context))
        viewBinding.tvGiftPackName.setTextColor(R.color.text_primary.toColor(context))
        viewBinding.tvGiftPackContent.setTextColor(R.color.text_secondary.toColor(context))
    }

    override fun getGameNameView(viewBinding: ViewBinding): TextView {
        return (viewBinding as RecyclerGiftPackBinding).tvGameName
    }

    override fun getTimeView(viewBinding: ViewBinding): TextView {
        return (viewBinding as RecyclerGiftPackBinding).tvTime
    }

    override fun getGiftNameView(viewBinding: ViewBinding): TextView {
        return (viewBinding as RecyclerGiftPackBinding).tvGiftPackName
    }

    override fun getGiftDescView(viewBinding: ViewBinding): TextView {
        return (viewBinding as RecyclerGiftPackBinding).tvGiftPackContent
    }

    override fun getGameIconView(viewBinding: ViewBinding): GameIconView {
        return (viewBinding as RecyclerGiftPackBinding).ivIcon
    }
}
