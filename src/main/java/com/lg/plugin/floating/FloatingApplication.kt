/*
 * Registers a game-lifecycle listener when the plugin application starts and uses it to drive a
 * floating window. When the host reports that a game application was created, the listener records
 * the game as currentGame and builds the FloatingWindowHelper. Later activity events go to that
 * helper, which attaches, detaches or reconfigures the window for that activity.
 * applicationOnCreate must run before any event with code 3, 6 or 7, because only that callback
 * sets the lateinit helper.
 */
package com.lg.plugin.floating

import android.annotation.SuppressLint
import android.view.LayoutInflater
import com.va.host.game.ActivityConfigurationItem
import com.va.host.game.ActivityLifecycleItem
import com.va.host.game.GameApplicationItem
import com.va.host.game.IGameLifecycle
import com.va.plugin.base.BaseApplication
import com.va.plugin.base.GameInfo
import h2.FloatingWindowHelper
import k2.GameHost

class FloatingApplication : BaseApplication() {

    private lateinit var floatingWindowHelper: FloatingWindowHelper

    @SuppressLint("CheckResult")
    override fun onCreate() {
        super.onCreate()
        GameHost.lifecycleRegistry().register(object: IGameLifecycle {
            override fun activityLifecycleChange(item: ActivityLifecycleItem) {
                // Events whose activity reference yields null are dropped before the code is
                // checked.
                val activity = item.activity.get() ?: return
                when (item.lifeCycle) {
                    3 -> floatingWindowHelper.attachWindow(activity)
                    6 -> floatingWindowHelper.detachWindow(activity)
                    7 -> {
                        // Code 7 acts only when the item is an ActivityConfigurationItem; any
                        // other item with that code is ignored.
                        val configurationItem = item as? ActivityConfigurationItem
                        if (configurationItem != null) {
                            floatingWindowHelper.onConfigurationChanged(activity, configurationItem.configuration)
                        }
                    }
                    else -> return
                }
            }

            override fun applicationOnCreate(gameApplication: GameApplicationItem) {
                currentGame = with(gameApplication) {
                    // The package name falls back to the item's own packageName when the
                    // application's is null.
                    GameInfo(application.packageName ?: packageName, gameId, gameName, gameIcon, isRunInExt)
                }
                val inflater = LayoutInflater.from(applicationContext)
                floatingWindowHelper = FloatingWindowHelper(inflater, currentGame)
            }
        })
    }
}
