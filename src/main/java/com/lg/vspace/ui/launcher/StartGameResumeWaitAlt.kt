/*
 * A second start-game resume wait that also just calls performLoadingDelay.
 */
package com.lg.vspace.ui.launcher

internal suspend fun LaunchActivity.startGameResumeWaitAlt() = performLoadingDelay()
