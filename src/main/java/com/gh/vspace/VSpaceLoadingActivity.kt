package com.gh.vspace

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.gh.gamecenter.common.base.activity.BaseActivity
import com.gh.gamecenter.feature.entity.GameEntity

/**
 * Hosts VSpaceLoadingFragment while a space game is installed or started. The intent's extras
 * ("data": the game, "is_installation") become the fragment's arguments.
 */
class VSpaceLoadingActivity : BaseActivity() {

    override fun getLayoutResId(): Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, VSpaceLoadingFragment().apply { arguments = intent.extras })
                .commit()
        }
    }

    companion object {
        @JvmStatic
        fun getIntent(context: Context, gameEntity: GameEntity, isInstallation: Boolean): Intent =
            Intent(context, VSpaceLoadingActivity::class.java)
                .putExtra("data", gameEntity)
                .putExtra("is_installation", isInstallation)
    }
}
