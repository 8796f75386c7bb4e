package com.gh.download;

/**
 * The first group doubles as the action names sent to the service; the second group holds failure
 * states.
 */
public enum DownloadStatus {
    add, pause, cancel, downloading, done, waiting, resume, // 下载任务队列状态
    timeout, neterror, hijack, notfound // 下载异常状态
}
