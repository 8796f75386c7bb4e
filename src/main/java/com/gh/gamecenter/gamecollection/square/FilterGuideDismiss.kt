/*
 * Invoking this only installs a click listener; the guide is hidden, and its shared-preference
 * flag set to false, when the container is later tapped.
 */
package com.gh.gamecenter.gamecollection.square

import android.widget.LinearLayout
import androidx.core.view.isVisible
import app.utils.SharedPrefsHelper

class FilterGuideDismiss(private val guideContainer: LinearLayout) : () -> Unit {

    override fun invoke() {
        guideContainer.setOnClickListener { view ->
            SharedPrefsHelper.putBoolean2("show_game_collection_square_filter_guide", false)
            guideContainer.isVisible = false
        }
    }

}
