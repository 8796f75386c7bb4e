/*
 * Opens the given user's home page once a real-name confirmation is accepted, using the fragment's
 * context to launch it.
 */
package com.gh.gamecenter.qa.answer.detail

import listener.RealNameConfirmListener
import com.gh.gamecenter.feature.entity.UserEntity
import app.analytics.GameRouter

class AnswerDetailRealNameListener constructor(val entity: UserEntity, val fragment: AnswerDetailFragment) : RealNameConfirmListener {

    override fun onConfirm() {
        StringBuilder().append(entity.getName()).append('（').append(entity.getId()).append('）')
        // requireContext throws if the fragment is no longer attached when the confirmation
        // arrives.
        GameRouter.openUserHome(fragment.requireContext(), entity.getId())
    }
}
