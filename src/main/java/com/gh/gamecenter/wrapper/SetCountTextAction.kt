/*
 * Writes the count into the text view, then has the fragment style the badge according to whether
 * the count is empty.
 */
package com.gh.gamecenter.wrapper

import android.widget.TextView
import kotlin.jvm.internal.Lambda

class SetCountTextAction(
    private val view: TextView,
    private val count: String?,
    private val fragment: SearchToolbarTabWrapperFragment
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        // count must be non-null here, or invoke throws.
        view.text = count!!
        fragment.applyBadgeStyleOf(view, count.isEmpty())
    }
}
