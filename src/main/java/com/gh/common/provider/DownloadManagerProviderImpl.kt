/*
 * Exposes the app's DownloadManager to other modules as the ARouter service
 * /services/downloadManager, forwarding task lookup by URL and pausing all tasks.
 */
package com.gh.common.provider

import android.content.Context
import app.download4.DownloadManager
import com.gh.download.DownloadEntity
import com.alibaba.android.arouter.facade.annotation.Route
import com.gh.gamecenter.core.provider.IDownloadManagerProvider

@Route(path = "/services/downloadManager", name = "DownloadManager暴露服务")
class DownloadManagerProviderImpl : IDownloadManagerProvider {

    override fun init(context: Context?) {
        // Not used.
    }

    /**
     * The result is nullable, so callers must handle the case where no task matches this URL.
     */
    override fun getDownloadTask(url: String): DownloadEntity? {
        return DownloadManager.getManager().getTaskByUrl(url)
    }

    override fun pauseAllDownloadTasks() {
        DownloadManager.getManager().pauseAll()
    }
}
