/*
 * Builds a ConstraintLayout from a Context, a View or a GameItemView the same way: wrapWithTheme
 * applies the given style to the context, then the id is assigned, then initView runs on the new
 * layout, which is returned.
 */
package app.layout.ext

import android.content.Context
import android.view.View
import androidx.annotation.IdRes
import androidx.annotation.StyleRes
import androidx.constraintlayout.widget.ConstraintLayout
import app.generated.GameItemView
import app.generated.wrapWithTheme

fun Context.constrainLayout(
    @IdRes id: Int = View.NO_ID,
    @StyleRes styleRes: Int = 0,
    initView: ConstraintLayout.() -> Unit = {}
) = ConstraintLayout(wrapWithTheme(this, styleRes)).apply {
    // The id is set before initView runs, so the block can read it.
    this.id = id
    initView.invoke(this)
}

fun View.constrainLayout(
    @IdRes id: Int = View.NO_ID,
    @StyleRes styleRes: Int = 0,
    initView: ConstraintLayout.() -> Unit = {}
) = ConstraintLayout(wrapWithTheme(context, styleRes)).apply {
    this.id = id
    initView.invoke(this)
}

fun GameItemView.constrainLayout(
    @IdRes id: Int = View.NO_ID,
    @StyleRes styleRes: Int = 0,
    initView: ConstraintLayout.() -> Unit = {}
) = ConstraintLayout(wrapWithTheme(context, styleRes)).apply {
    this.id = id
    initView.invoke(this)
}
