/*
 * Opens the followers or fans screen for one user by building an intent that hosts
 * FollowersOrFansFragment in this activity.
 */
package com.gh.gamecenter.personalhome.fans

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.gh.gamecenter.NormalActivity
import com.gh.gamecenter.personalhome.followers.FollowersOrFansFragment

class FollowersActivity : NormalActivity() {
    companion object {
        fun newIntent(context: Context, userId: String): Intent {
            val bundle = Bundle()
            bundle.putString("user_id", userId)
            // The fragment receives the user id under "user_id" and this class's name under
            // "PAGE_SOURCE".
            bundle.putString("PAGE_SOURCE", FollowersActivity::class.java.name)
            return NormalActivity.getTargetIntent(context, FollowersActivity::class.java, FollowersOrFansFragment::class.java, bundle)
        }
    }
}
