// Stand-in for the Pangle (ByteDance socialbase) downloader SDK (not served by any registry): the
// download record the app's IOpenInstallerListener names; the stand-in downloads nothing.
package com.ss.android.socialbase.downloader.model;

public class DownloadInfo {
}
