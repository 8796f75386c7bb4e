/*
 * Keeps an EditText free of repeated newlines and spaces by rewriting its text in onTextChanged.
 * Newlines are handled first; spaces are handled on a later call.
 */
package com.gh.gamecenter.gamecollection.publish

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import app.utils.TextChecker

class InputCharFilterWatcher(private val editText: EditText) : TextWatcher {

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // setText re-triggers this watcher, so the rewrite repeats until neither check matches.
        if (TextChecker.hasMultipleNewlines(s.toString())) {
            editText.setText(TextChecker.collapseNewlines(s.toString()))
            // Puts the cursor back at the offset where the change began, measured in the old text.
            editText.setSelection(start)
        } else if (TextChecker.hasMultipleSpaces(s.toString())) {
            editText.setText(TextChecker.collapseSpaces(s.toString()))
            editText.setSelection(start)
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Do nothing
    }

    override fun afterTextChanged(editable: Editable?) {
        // Do nothing
    }
}
