package com.gh.gamecenter.feedback.view.qa

import android.text.Editable
import android.text.TextWatcher
import com.gh.gamecenter.common.databinding.ToolbarSearchBinding
import app.extensions.setGone

/**
 * Keeps the clear icon's visibility in step with the search text.
 */
class SearchTextWatcher(private val binding: ToolbarSearchBinding) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Passes true only for non-null empty text; null counts as non-empty.
        binding.btnClear.setGone(s != null && s.isEmpty())
    }

    override fun afterTextChanged(s: Editable?) {

    }

}
