/*
 * Subscribed to NDataChanger by ElleLioController.attach(), it passes every download change to
 * that controller's onDownloadChanged().
 */
package app.download.suspend;

import org.jetbrains.annotations.NotNull;

import com.gh.download.DownloadEntity;
import com.gh.download.DataWatcher;

public final class ForwardingDownloadListener extends DataWatcher {

    public final ElleLioController controller;

    public ForwardingDownloadListener(ElleLioController controller) {
        super();
        this.controller = controller;
    }

    @Override
    public void onDataChanged(@NotNull DownloadEntity downloadEntity) {
        ElleLioController.forwardDownload(controller, downloadEntity);
    }
}
