/*
 * Removes every newline from an EditText and collapses repeated spaces while the user types. Both
 * rewrites happen in onTextChanged.
 */
package com.gh.gamecenter.gamecollection.publish

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import app.utils.TextChecker

class NewlineStripWatcher(private val editText: EditText) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // Do nothing
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if (s != null && s.contains("\n")) {
            // Unlike collapsing, this deletes all newlines, so pasted multi-line text becomes a
            // single line.
            editText.setText(s.toString().replace("\n", ""))
            editText.setSelection(start)
        } else if (TextChecker.hasMultipleSpaces(s.toString())) {
            editText.setText(TextChecker.collapseSpaces(s.toString()))
            editText.setSelection(start)
        }
    }

    override fun afterTextChanged(s: Editable?) {
        // Do nothing
    }
}
