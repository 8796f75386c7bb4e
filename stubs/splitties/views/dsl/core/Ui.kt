// Stand-in for splitties views-dsl's Ui (splitties.views.dsl.core, not served): a piece of UI
// built in code, with the context it was built from and its root view.
package splitties.views.dsl.core

import android.content.Context
import android.view.View

interface Ui {
    val ctx: Context
    val root: View
}
