/*
 * Colors an alert dialog's hint text with the stable gray 500 color resource when invoked.
 */
package app.tracking

import com.gh.gamecenter.R

/**
 * Set color for hint dialogs.
 */
object DialogHintColorBinder : (DialogHelper.AlertDialogHolder) -> Unit {
    override fun invoke(p: DialogHelper.AlertDialogHolder) {
        p.hintText.setTextColor(getColorRes(R.color.stable_gray_500))
    }
}
