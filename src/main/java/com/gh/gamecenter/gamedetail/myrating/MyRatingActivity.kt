/*
 * Hosts MyRatingFragment under a toolbar. getIntent packs the entrance into a bundle and passes
 * it, with both classes, to getTargetIntent, and onCreate sets the navigation title.
 */
package com.gh.gamecenter.gamedetail.myrating

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.gh.gamecenter.R
import com.gh.gamecenter.common.base.activity.BaseActivity
import com.gh.gamecenter.common.base.activity.ToolBarActivity

@Deprecated("已废弃")
class MyRatingActivity : ToolBarActivity() {

    companion object {
        fun getIntent(context: Context, entrance: String, path: String): Intent {
            val args = Bundle()
            // Entrance and path are merged by combineTitles into one string stored under the
            // "entrance" key.
            args.putString("entrance", BaseActivity.combineTitles(entrance, path))
            return getTargetIntent(context, MyRatingActivity::class.java, MyRatingFragment::class.java, args)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setNavigationTitle(R.string.title_my_game_rating)
    }
}
