package com.va.host.download;

/**
 * Each value up to PERSONAL_TEENAGER has a matching DownloadErrorCode of the same name.
 */
public enum DownloadError {
    EMPTY_URL,   //无效的 url
    HTTP_NOT_FOUND,  //无效的 url
    CONTENT_LENGTH_IS_ZERO,
    HIJACKED,
    DOWNLOAD_SIZE_NOT_MATCH_CONTENT_LENGTH,   // 下载详细地大小和 Content-Length 不一致
    PREVIOUS_DOWNLOAD_IS_DELETED,   // 前一个下载已经被删除
    FILE_CORRUPTED,  // 下载文件已损坏
    CONNECTION_ERROR,  // 网络连接失败
    PRE_DOWNLOAD_CONNECTION_ERROR,   // 建立下载连接时发生错误。
    PRE_DOWNLOAD_INTERNAL_ERROR,     // 下载前发生异常
    DOWNLOAD_CONNECTION_ERROR,       // 下载时连接出现问题
    DISK_IS_FULL,
    DISK_IO_ERROR,
    GENERIC_ERROR,  //默认的下载错误码
    RESOURCE_IS_FORBIDDEN,
    PERSONAL_NO_CERTIFICATION,
    PERSONAL_TEENAGER,
    /**
     * Fallback for any code without a match.
     */
    UNKNOW,
}
