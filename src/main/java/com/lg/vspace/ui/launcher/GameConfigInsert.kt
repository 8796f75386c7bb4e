/*
 * Callable that inserts the given config into the game_config path of a fixed content provider,
 * using the activity's content resolver.
 */
package com.lg.vspace.ui.launcher

import android.content.ContentValues
import android.net.Uri

internal class GameConfigInsert(
    private val activity: LaunchActivity,
    private val gameConfig: ContentValues,
) : () -> Uri? {
    /**
     * Returns null when the insert yields no row URI.
     */
    override fun invoke(): Uri? =
        this@GameConfigInsert.activity.contentResolver.insert(
            Uri.Builder()
                .scheme("content")
                .authority("com.gh.gamecenter.ext.provider.GameConfigProvider")
                .path("game_config")
                .build(),
            this@GameConfigInsert.gameConfig,
        )
}
