package com.gh.gamecenter.core.provider

import com.alibaba.android.arouter.facade.template.IProvider
import tw.f_2

interface IDownloadManagerProvider : IProvider {
    fun pauseAllDownloadTasks()
    /**
     * Nullable, so callers must handle a URL that yields no task.
     */
    fun getDownloadTask(url: String): f_2?
}
