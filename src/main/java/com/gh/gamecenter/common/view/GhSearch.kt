package com.gh.gamecenter.common.view

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout

/**
 * A search box: one single-line text field. Callers read the typed key, hear each edit and the
 * field's focus changes, and clear the key.
 */
class GhSearch @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {
    private val editText = EditText(context).apply { isSingleLine = true }

    init {
        addView(editText, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    /** The typed key, trimmed. */
    val searchKey: String
        get() = editText.text?.toString()?.trim() ?: ""

    /** Runs callback with the field's text after each edit. */
    fun addTextChangedCallback(callback: (Editable?) -> Unit) {
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) = callback(s)
        })
    }

    fun setEditTextOnFocusChangeListener(listener: View.OnFocusChangeListener?) {
        editText.onFocusChangeListener = listener
    }

    fun clearSearchKey() {
        editText.setText("")
    }
}
