/*
 * Failure callback for a badge request: it shows a claim-failed toast when the badge's receive
 * type is "self", and an apply-failed toast otherwise.
 */
package com.gh.gamecenter.personal

import com.gh.gamecenter.R
import com.gh.gamecenter.entity.BadgeEntity
import toast.ToastUtils

private class HaloPersonalFragmentBadgeFailure(private val badge: BadgeEntity, private val fragment: HaloPersonalFragment) : () -> Unit {
    override fun invoke() {
        // A null receive or a null type never equals "self", so both fall into the apply branch.
        if (TYPE_SELF == (badge.receive?.type)) {
            ToastUtils.showToast(fragment.getString(R.string.ling_failed_toast))
        } else {
            ToastUtils.showToast(fragment.getString(R.string.apply_failed_toast))
        }
    }
    companion object {
        private val TYPE_SELF = "self"
    }
}
