package app.tracking

import com.gh.gamecenter.common.databinding.DialogGuideBinding

/**
 * A function that calls the touch outside callback for guide dialogs.
 */
class DialogTouchOutsideGuide(
    private val touchOutsideCallback: (() -> Unit)?,
) : (DialogHelper.BaseDialogHolder<DialogGuideBinding>) -> Unit {
    /**
     * The holder argument is unused; a null callback makes touching outside a no-op.
     */
    override fun invoke(holder: DialogHelper.BaseDialogHolder<DialogGuideBinding>) {
        touchOutsideCallback?.invoke()
    }
}
