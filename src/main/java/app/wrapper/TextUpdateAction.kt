/*
 * Sets a count string on a text view and lets the fragment style it by whether the string is
 * empty. A null count makes invoke throw.
 */
package app.wrapper

import android.widget.TextView

class TextUpdateAction(
        private val view: TextView,
        private val count: String?,
        private val fragment: SearchToolbarTabWrapperFragment) : () -> Unit {

    override fun invoke() {
        view.text = count!!
        fragment.updateCountTextStyle(view, count.isEmpty())
    }

}
