/*
 * Reloads the current WebFragment in place when this activity gets a new intent whose "url" extra
 * differs from the fragment's stored url.
 */
package com.gh.gamecenter

import android.content.Intent
import com.gh.gamecenter.common.base.activity.ToolBarActivity
import com.fenrovio.assistant.fragment.WebFragment

class SingletonWebActivity : WebActivity() {

    override fun getFallbackIntent(): Intent =
        ToolBarActivity.getTargetIntent(this, SingletonWebActivity::class.java, WebFragment::class.java)

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        val url = intent?.extras?.getString("url")
        // A missing url counts as different from a stored one, so null is stored and the page
        // reloads.
        if (url != currentFragment.arguments?.getString("url") && currentFragment is WebFragment) {
            currentFragment.arguments?.putString("url", intent?.extras?.getString("url"))
            (currentFragment as WebFragment).reloadFromUrl()
        }

    }
}
