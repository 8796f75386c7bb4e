package support;

import com.gh.download.DownloadEntity;
import com.gh.gamecenter.eventbus.EBDownloadStatus;
import com.gh.gamecenter.eventbus.EBPackage;

/**
 * The event bus events (download progress, download status, package installed or removed) that a
 * list hands on to its item holders.
 */
public interface BusEventListener {

    void onDownloadEvent(DownloadEntity downloadEntity);

    void onDownloadStatusEvent(EBDownloadStatus status);

    void onPackageEvent(EBPackage eBPackage);
}
