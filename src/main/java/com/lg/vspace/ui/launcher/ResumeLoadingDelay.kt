/*
 * Names a resume-time loading wait that simply runs performLoadingDelay.
 */
package com.lg.vspace.ui.launcher

internal suspend fun LaunchActivity.resumeLoadingWait() = performLoadingDelay()
