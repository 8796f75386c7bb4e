package com.gh.common.provider

import android.content.Context
import com.gh.download.DownloadManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.gh.gamecenter.core.provider.IDownloadManagerProvider
import tw.BoundedObject

@Route(path = "/services/downloadManager", name = "DownloadManager暴露服务")
class DownloadManagerProviderImpl : IDownloadManagerProvider {

    override fun init(context: Context?) {
        // Not used.
    }

    /**
     * The task comes straight from the DownloadManager singleton, null included.
     */
    override fun getDownloadTask(url: String): BoundedObject? {
        return DownloadManager.getInstance().getDownloadTask(url)
    }

    /**
     * Pauses every download, not only those started through this service.
     */
    override fun pauseAllDownloads() {
        DownloadManager.getInstance().pauseAll()
    }
}
