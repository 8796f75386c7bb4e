package com.gh.common.xapk

/**
 * The unzip state of an XAPK download, kept by name in the download's meta "unzip_status"
 * ("UNZIPPING", "SUCCESS", "FAILURE"; the download and notification views compare the names).
 */
enum class XapkUnzipStatus {
    UNZIPPING,
    SUCCESS,
    FAILURE
}
