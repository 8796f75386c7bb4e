/*
 * Centers both the title and content text of an alert dialog holder when invoked.
 */
package app.tracking

import android.view.Gravity

/**
 * Set the dialog gravity to center.
 */
object DialogCenterGravity : (DialogHelper.AlertDialogHolder) -> Unit {
    override fun invoke(binding: DialogHelper.AlertDialogHolder) {
        binding.titleText.gravity = Gravity.CENTER
        binding.contentText.gravity = Gravity.CENTER
    }
}
