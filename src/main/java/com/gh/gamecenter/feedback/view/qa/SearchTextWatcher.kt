/*
 * Applies one text-change rule in two modes, chosen by the constructor used. With a toolbar
 * binding it only updates the clear button. With a HelpContainerFragment, empty text also either
 * clears the content fragment's searchKey or toggles the container's child fragment.
 */
package com.gh.gamecenter.feedback.view.qa

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.gh.gamecenter.common.databinding.ToolbarSearchBinding
import app.extensions.setGone

/**
 * Keeps the clear icon's visibility in step with the search text. On the help container it also
 * undoes a search when the text is emptied.
 */
class SearchTextWatcher private constructor(
    private val binding: ToolbarSearchBinding?,
    @JvmField val needSwitchToCategory: Boolean,
    @JvmField val fragment: HelpContainerFragment?
) : TextWatcher {

    /**
     * Toolbar mode: fragment is null, so onTextChanged only touches btnClear.
     */
    constructor(binding: ToolbarSearchBinding) : this(binding, false, null)

    /**
     * Container mode: binding is null, and needSwitchToCategory picks the action taken when the
     * text is emptied.
     */
    constructor(needSwitchToCategory: Boolean, fragment: HelpContainerFragment) : this(null, needSwitchToCategory, fragment)

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        val fragment = fragment
        // A null fragment selects toolbar mode; setGone receives true only for non-null empty
        // text.
        if (fragment == null) {
            binding?.btnClear?.setGone(s != null && s.isEmpty())
        } else if (s != null && s.length != 0) {
            HelpContainerFragment.getBinding(fragment).clearButton.visibility = View.VISIBLE
        } else {
            // Empty text without needSwitchToCategory resets the content fragment's searchKey to
            // "" (when one exists); otherwise it calls toggleChildFragment with true.
            if (!needSwitchToCategory) {
                HelpContainerFragment.getContentFragment(fragment)?.searchKey = ""
            } else {
                HelpContainerFragment.toggleChildFragment(fragment, true)
            }

            HelpContainerFragment.getBinding(fragment).clearButton.visibility = View.GONE
        }
    }

    override fun afterTextChanged(s: Editable?) {

    }

}
