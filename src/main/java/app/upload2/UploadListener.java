/*
 * Callbacks for one upload, keyed by local path: error message, final URL on success, or progress
 * with speed.
 */
package app.upload2;

import org.jetbrains.annotations.NotNull;

public interface UploadListener {
    void onError(@NotNull String uploadFilePath, @NotNull String errorMsg);

    void onSuccess(@NotNull String uploadFilePath, @NotNull String url);

    void onProgress(@NotNull String uploadFilePath, long uploadedSize, long totalSize, long speed);
}
