/*
 * Each invoke sets a click listener on the guide container that stores false under the filter
 * guide preference key and hides the container.
 */
package com.gh.gamecenter.gamecollection.square

import android.view.View
import android.widget.LinearLayout
import app.utils.SharedPrefsHelper

class GuideDismissBinder(private val guideContainer: LinearLayout) : () -> Unit {
    override fun invoke() {
        guideContainer.setOnClickListener {
            SharedPrefsHelper.putBoolean2("show_game_collection_square_filter_guide", false)
            guideContainer.visibility = View.GONE
        }
    }
}
