/*
 * Single-method callback that receives a download entity together with its new status.
 */
package app.download5;

import org.jetbrains.annotations.NotNull;

import com.lg.download.simple.SimpleDownloadEntity;

import com.va.host.download.DownloadStatus;

public interface EntityStatusListener {
   void onEntityStatus(@NotNull SimpleDownloadEntity entity, @NotNull DownloadStatus status);
}
