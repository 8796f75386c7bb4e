package com.gh.common.xapk

import com.gh.download.DownloadEntity

/**
 * What an XapkUnzipThread reports while it unzips the XAPK of a download.
 */
interface IXapkUnzipListener {
    fun onProgress(downloadEntity: DownloadEntity, unzipPath: String, current: Long, total: Long)

    /** One file of the package has been written to unzipPath. */
    fun onUnzipped(downloadEntity: DownloadEntity, unzipPath: String)

    fun onCancel(downloadEntity: DownloadEntity)

    fun onFailure(downloadEntity: DownloadEntity, exception: Exception)

    fun onSuccess(downloadEntity: DownloadEntity)
}
