package com.gh.gamecenter.qa.comment

import com.gh.gamecenter.common.utils.showRegulationTestDialogForFragment

class NewCommentFragment {

    class ShowRegulationTestAction(val fragment: NewCommentFragment) : () -> Unit {
        override fun invoke() {
            showRegulationDialog()
        }

        fun showRegulationDialog() {
            // Submission is not run directly; it is deferred to the callback given to the
            // regulation test dialog.
            fragment.showRegulationTestDialogForFragment {
                onSubmitRequested(fragment)
            }
        }
    }
}
