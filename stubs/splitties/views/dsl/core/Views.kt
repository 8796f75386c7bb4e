// Stand-in for splitties views-dsl's textView builder (splitties.views.dsl.core, not served):
// makes a TextView in the receiver view's context and runs the setup block on it.
@file:JvmName("ViewsKt")

package splitties.views.dsl.core

import android.view.View
import android.widget.TextView

inline fun View.textView(id: Int = View.NO_ID, initView: TextView.() -> Unit = {}): TextView =
    TextView(context).apply {
        this.id = id
        initView()
    }
