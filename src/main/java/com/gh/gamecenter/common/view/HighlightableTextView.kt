package com.gh.gamecenter.common.view

import android.app.Application
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.TextView
import toast.ToastUtils
import spans.SpannableHelper
import movement.LinkMovementHelper
import core.AppProvider
import core.ThemeRes
import callback.TextActionCallback

class HighlightableTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : TextView(context, attrs) {
    
    init {
        movementMethod = LinkMovementHelper.get()
        // A transparent highlight stops a tapped span from being tinted with the default press
        // colour.
        highlightColor = Color.TRANSPARENT
    }

    // Copies the clicked highlighted text to the clipboard and shows a toast
    class CopyToClipboard : TextActionCallback<String> {
        override fun copyText(arg: String) {
            val application: Application = AppProvider.get()
            val clipboard: ClipboardManager = application.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            clipboard.setText(arg)
            ToastUtils.show(application, "已复制：$arg")
        }
    }

    /**
     * A null text is treated as empty text, and the caller's buffer type is
     * ignored, so the text is always stored as SPANNABLE.
     */
    override fun setText(text: CharSequence?, type: BufferType?) {
        super.setText(SpannableHelper.highlightText(context,
                (text ?: "").toString(), "###", ThemeRes.text_theme, CopyToClipboard()), BufferType.SPANNABLE)
    }
}
