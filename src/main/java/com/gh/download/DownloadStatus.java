package com.gh.download;

/**
 * The first group doubles as the action names sent to the service; the second group holds failure
 * states. The last two groups are the queue and failure states that the newer download code adds.
 */
public enum DownloadStatus {
    add, pause, cancel, downloading, done, waiting, resume, // 下载任务队列状态
    timeout, neterror, hijack, notfound, // 下载异常状态
    subscribe, delete, download, // the newer download code's queue states (reserved, removed, started)
    overflow, diskisfull, diskioerror, uncertificated, unqualified, redirected, unavailable, banned,
    resourceUnavailable, // the newer download code's failure states
    isCertificating // the download's real-name check is under review (the server's 403005)
}
