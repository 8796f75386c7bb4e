/*
 * Hosts MessageCenterFragment inside a ToolBarActivity and paints the surface colour on its bars.
 * That colour is applied at creation and again after every theme-mode refresh, so a light/dark
 * switch is reflected. newIntent and the fallback intent build the same target, carrying either an
 * entrance string or the current extras.
 */
package com.gh.gamecenter.message.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.gh.gamecenter.common.base.activity.ToolBarActivity
import com.gh.gamecenter.common.utils.applyThemeColor
import com.gh.gamecenter.R
import com.gh.gamecenter.message.MessageCenterFragment

class MessageActivity : ToolBarActivity() {

    override fun getFallbackIntent(): Intent {
        val extras = intent?.extras
        // Rebuilds the intent for this same fragment and passes on whatever extras the current
        // intent had.
        return ToolBarActivity.getTargetIntent(this, MessageActivity::class.java, MessageCenterFragment::class.java, extras)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyThemeColor(this, R.color.ui_surface, R.color.ui_surface)
    }

    override fun refreshThemeMode() {
        super.refreshThemeMode()
        // Re-applied after the parent refresh so the new theme's surface colour replaces the old
        // one.
        applyThemeColor(this, R.color.ui_surface, R.color.ui_surface)
    }

    companion object {

        fun newIntent(context: Context, entrance: String): Intent {
            val bundle = Bundle().apply {
                // The fragment reads its entrance from the "entrance" key.
                putString("entrance", entrance)
            }

            return ToolBarActivity.getTargetIntent(context, MessageActivity::class.java, MessageCenterFragment::class.java, bundle)
        }
    }
}
