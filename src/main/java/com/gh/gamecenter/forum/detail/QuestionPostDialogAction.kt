/*
 * Shows a confirm dialog and hands it QuestionPostAction's invoke, built from the same entrance,
 * fragment and dialog. The question flow starts only if that callback runs.
 */
package com.gh.gamecenter.forum.detail

import com.gh.common.util.DialogUtils
import com.gh.common.dialog.TrackableDialog

class QuestionPostDialogAction(
    private val fragment: ForumDetailFragment,
    private val entrance: String,
    private val dialog: TrackableDialog
) : () -> Unit {

    override fun invoke() {
        DialogUtils.showConfirmDialog(
            fragment.requireContext(),
            QuestionPostAction(entrance, fragment, dialog)::invoke, null
        )
    }
}
