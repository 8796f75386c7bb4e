package com.ss.android.socialbase.downloader.depend;

import com.ss.android.socialbase.downloader.model.DownloadInfo;

import androidx.annotation.Nullable;

/**
 * 打开安装器结果回调
 */
public interface IOpenInstallerListener {

    /**
     * 打开安装
     *
     * @param downloadInfo 下载信息
     * @param reason       原因
     */
    void onOpenInstaller(@Nullable DownloadInfo downloadInfo, @Nullable String reason);
}
