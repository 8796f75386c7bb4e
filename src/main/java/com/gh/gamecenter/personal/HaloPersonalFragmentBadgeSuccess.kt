/*
 * Success callback for a badge request: it shows a claim or apply success toast chosen by the
 * receive type, then opens that badge's detail page. The response body is ignored.
 */
package com.gh.gamecenter.personal

import com.gh.gamecenter.R
import com.gh.gamecenter.entity.BadgeEntity
import toast.ToastUtils
import okhttp3.ResponseBody
import app.analytics.GameRouter

private class HaloPersonalFragmentBadgeSuccess(private val badge: BadgeEntity, private val fragment: HaloPersonalFragment) : (ResponseBody) -> Unit {
    override fun invoke(it: ResponseBody) {
        if (TYPE_SELF == (badge.receive?.type)) {
            ToastUtils.showToast(fragment.getString(R.string.ling_sucessfully_toast))
        } else {
            ToastUtils.showToast(fragment.getString(R.string.apply_successfully_toast))
        }
        // requireContext throws when the fragment is detached. A null mUserInfo passes a null user
        // id.
        GameRouter.openBadgeDetail(fragment.requireContext(), fragment.mUserInfo?.userId, badge.id)
    }
    companion object {
        private val TYPE_SELF = "self"
    }
}
