// Stand-in for splitties views-dsl's UiPreView (splitties.views.dsl.idepreview, not served): a
// frame that builds a Ui with the given factory and shows its root, for layout previews.
package splitties.views.dsl.idepreview

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import splitties.views.dsl.core.Ui

open class UiPreView(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int,
    createUi: (Context) -> Ui
) : FrameLayout(context, attrs, defStyleAttr) {
    init {
        addView(createUi(context).root)
    }
}
