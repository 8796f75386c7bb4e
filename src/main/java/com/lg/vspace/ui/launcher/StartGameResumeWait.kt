/*
 * Start-game resume wait that only calls performLoadingDelay.
 */
package com.lg.vspace.ui.launcher

internal suspend fun LaunchActivity.startGameResumeWait() = performLoadingDelay()
