/*
 * Extension properties that always report not being in preview.
 */
package app.preview

import android.view.View
import app.generated.GameItemView

val View.isInPreview: Boolean
    get() = false

val GameItemView.isInPreview: Boolean
    get() = false
