/*
 * Runs the optional touch-outside callback when invoked with a default alert dialog holder; the
 * holder is ignored and a null callback does nothing.
 */
package app.tracking

import com.gh.gamecenter.common.databinding.DialogAlertDefaultBinding

/**
 * A function that calls the touch outside callback.
 */
class DialogTouchOutsideAlert(
    private val touchOutsideCallback: (() -> Unit)?,
) : (DialogHelper.BaseDialogHolder<DialogAlertDefaultBinding>) -> Unit {
    override fun invoke(holder: DialogHelper.BaseDialogHolder<DialogAlertDefaultBinding>) {
        touchOutsideCallback?.invoke()
    }
}
