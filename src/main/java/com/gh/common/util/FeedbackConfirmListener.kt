package com.gh.common.util

import android.app.Activity
import app.analytics.GameRouter
import com.gh.download.DownloadEntity
import com.gh.gamecenter.common.entity.SuggestType

/** The "report" answer of the dead-link dialog: opens the feedback page about the game's download link. */
class FeedbackConfirmListener(
    private val activity: Activity,
    private val downloadEntity: DownloadEntity,
    private val gameId: String,
) : DialogUtils.ConfirmListener {
    override fun onConfirm() {
        GameRouter.openSuggestion(activity, SuggestType.GAME, "下载链接已失效（${downloadEntity.name} ${gameId}）：${downloadEntity.url}")
    }
}
