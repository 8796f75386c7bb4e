package com.gh.common.util

import android.content.Context
import com.gh.download.DownloadEntity
import com.gh.gamecenter.manager.DataCollectionManager

/**
 * The download log of the app's own statistics (DataCollectionManager): a download paused by an
 * unstable network, a hijacked download, an install of the app's own update.
 */
object DataLogUtils {

    @JvmStatic
    fun logPaused(context: Context, entity: DownloadEntity) = DataCollectionUtils.collectWithState(context, entity, "暂停")

    @JvmStatic
    fun logHijack(context: Context, entity: DownloadEntity) = DataCollectionUtils.collectWithState(context, entity, "劫持")

    @JvmStatic
    fun logInstall(context: Context, type: String) = DataCollectionManager.onEvent(context, "install", mapOf<String, Any>("type" to type), true)
}
