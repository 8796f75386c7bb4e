package app.bridge2;

import android.content.Context;

import androidx.annotation.NonNull;

import com.gh.download.DownloadEntity;

/**
 * Starts or resumes a download from a page, and opens a downloaded file.
 */
public interface DownloadDialogHandler {
    void handleDownload(@NonNull Context context, @NonNull DownloadEntity entity, boolean flag);

    void openPath(@NonNull Context context, @NonNull String path);
}
