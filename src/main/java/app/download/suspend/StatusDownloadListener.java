/*
 * Receives NDataChanger download changes for SuspendIconController and passes each non-null entity
 * to its onDownloadStatus().
 */
package app.download.suspend;

import org.jetbrains.annotations.Nullable;

import com.gh.download.DownloadEntity;
import com.gh.download.DataWatcher;

public final class StatusDownloadListener extends DataWatcher {

    public final SuspendIconController controller;

    public StatusDownloadListener(SuspendIconController controller) {
        super();
        this.controller = controller;

    }

    @Override
    public void onDataChanged(@Nullable DownloadEntity entity) {
        // Null entities are dropped here, so onDownloadStatus() always gets an entity.
        if(entity == null) {
            return;
        }
        SuspendIconController.forwardDownload(controller, entity);
    }
}
