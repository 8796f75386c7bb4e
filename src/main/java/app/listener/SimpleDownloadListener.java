package app.listener;

import com.gh.download.DownloadListener;
import com.gh.download.DownloadStatus;

/**
 * A download listener with empty callbacks, for a request whose progress nobody follows on screen
 * (the archive download reports through its resolver instead).
 */
public class SimpleDownloadListener implements DownloadListener {
    @Override
    public void onStatusChanged(DownloadStatus status) {
    }

    @Override
    public void onProgress(long progress, int speed) {
    }

    @Override
    public void onStatusMessage(DownloadStatus status, String message) {
    }
}
