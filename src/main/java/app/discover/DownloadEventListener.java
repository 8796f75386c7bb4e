package app.discover;

import com.gh.gamecenter.eventbus.EBDownloadStatus;
import com.gh.gamecenter.eventbus.EBPackage;

import com.gh.download.DownloadEntity;

import org.jetbrains.annotations.NotNull;

/**
 * 下载/安装事件监听。
 */
public interface DownloadEventListener {
    /**
     * 下载队列更新事件
     *
     * @param downloadEntity 下载项
     */
    void onUpdateEvent(@NotNull DownloadEntity downloadEntity);

    /**
     * 下载状态更新事件
     *
     * @param status 状态
     */
    void onDownloadStatus(@NotNull EBDownloadStatus status);

    /**
     * 包安装事件
     *
     * @param packageEntity 包信息
     */
    void onPackageEvent(@NotNull EBPackage packageEntity);

}
