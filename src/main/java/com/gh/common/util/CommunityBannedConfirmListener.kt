package com.gh.common.util

import android.content.Context
import com.gh.gamecenter.R
import com.gh.gamecenter.WebActivity
import listener.RealNameConfirmListener

/** "去看看" of the ban dialog: opens the page of the rules the user broke. */
class CommunityBannedConfirmListener(private val context: Context) : RealNameConfirmListener {
    override fun onConfirm() {
        context.startActivity(WebActivity.buildTitleUrlIntent(context, context.getString(R.string.community_rule_title), context.getString(R.string.community_rule_url)))
    }
}
