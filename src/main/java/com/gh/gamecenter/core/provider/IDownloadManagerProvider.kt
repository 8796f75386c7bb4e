/*
 * Exposes download control through ARouter: pause all tasks, or look up a task by URL and get back
 * a nullable DownloadEntity.
 */
package com.gh.gamecenter.core.provider

import com.alibaba.android.arouter.facade.template.IProvider
import com.gh.download.DownloadEntity

interface IDownloadManagerProvider : IProvider {
    fun pauseAllDownloadTasks()
    fun getDownloadTask(url: String): DownloadEntity?
}
