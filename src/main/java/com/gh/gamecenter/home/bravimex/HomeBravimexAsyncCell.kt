/*
 * Supplies the home_bravimex_item layout to AsyncCell and keeps a HomeBravimexItemBinding built
 * from the view passed to decorateView.
 */
package com.gh.gamecenter.home.bravimex

import android.content.Context
import android.view.View
import com.gh.gamecenter.R
import com.gh.gamecenter.common.view.AsyncCell
import com.gh.gamecenter.databinding.HomeBravimexItemBinding

class HomeBravimexAsyncCell(context: Context) : AsyncCell(context) {

    /**
     * Null until decorateView has run on the inflated layout.
     */
    var binding: HomeBravimexItemBinding? = null

    override fun getLayoutId(): Int {
        return R.layout.home_bravimex_item
    }


    override fun decorateView(view: View): View? {
        binding = HomeBravimexItemBinding.bind(view)
        // Returns the root of the view's hierarchy, not necessarily the view itself.
        return view.rootView
    }
}
