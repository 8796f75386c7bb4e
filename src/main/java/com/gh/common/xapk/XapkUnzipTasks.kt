package com.gh.common.xapk

import app.analytics.PackageUtils
import com.fenrovio.assistant.HaloApp
import com.gh.download.DownloadEntity
import com.gh.download.DownloadManager
import download.bridge.NDataChanger

// The unzip state of a download lives in its meta ("unzip_status", "unzip_percent"); these tasks
// run on the UI executor, keep it and tell the download watchers.

class OnProgressTask(
    private val total: Long,
    private val current: Long,
    private val downloadEntity: DownloadEntity,
) : Runnable {
    override fun run() {
        val percent = if (total > 0) current * 100.0 / total else 0.0
        downloadEntity.meta["unzip_status"] = XapkUnzipStatus.UNZIPPING.name
        downloadEntity.meta["unzip_percent"] = String.format("%.1f", percent)
        NDataChanger.enqueue(downloadEntity)
    }
}

class OnCancelTask(private val downloadEntity: DownloadEntity) : Runnable {
    override fun run() {
        downloadEntity.meta.remove("unzip_status")
        downloadEntity.meta.remove("unzip_percent")
        saveAndNotify(downloadEntity)
    }
}

class OnFailureTask(private val downloadEntity: DownloadEntity) : Runnable {
    override fun run() {
        downloadEntity.meta["unzip_status"] = XapkUnzipStatus.FAILURE.name
        saveAndNotify(downloadEntity)
    }
}

/** Marks the unzip done and installs the APKs it wrote ("xapk_package_path"). */
class OnSuccessTask(private val downloadEntity: DownloadEntity) : Runnable {
    override fun run() {
        downloadEntity.meta["unzip_status"] = XapkUnzipStatus.SUCCESS.name
        saveAndNotify(downloadEntity)
        val apkPath = downloadEntity.meta["xapk_package_path"]
        if (!apkPath.isNullOrEmpty()) {
            // An unzip that ends while the app is in the background waits for the next resume
            // (XapkInstaller.checkPendingInstall), since the installer screen cannot open then.
            if (!PackageUtils.isAppInForeground(HaloApp.getInstance().application)) {
                XapkInstaller.mPendingInstalls[downloadEntity.path] = downloadEntity
                return
            }
            XapkInstaller.mInstallingPaths.add(downloadEntity.path)
            XapkInstaller.installUnzipped(HaloApp.getInstance().application, downloadEntity)
        }
    }
}

private fun saveAndNotify(downloadEntity: DownloadEntity) {
    DownloadManager.getInstance(HaloApp.getInstance().application).saveEntity(downloadEntity)
    NDataChanger.enqueue(downloadEntity)
}
