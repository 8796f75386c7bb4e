// Stand-in for EasyFloat's callback DSL (com.lzf.easyfloat, not served): the blocks a float
// window calls when created, dismissed and let go after a drag.
package com.lzf.easyfloat.interfaces

import android.view.View

class FloatCallbacks {
    internal var createResult: ((Boolean, String?, View?) -> Unit)? = null
    internal var dismiss: (() -> Unit)? = null
    internal var dragEnd: ((View) -> Unit)? = null

    inner class Builder {
        fun createResult(action: (isCreated: Boolean, msg: String?, view: View?) -> Unit) {
            createResult = action
        }

        fun dismiss(action: () -> Unit) {
            dismiss = action
        }

        fun dragEnd(action: (View) -> Unit) {
            dragEnd = action
        }
    }
}
