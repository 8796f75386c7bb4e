/*
 * Forwards each non-null download entity change from the DataWatcher callback to its dialog's
 * onEntityChanged; null notifications are dropped without any effect.
 */
package app.suspend.ui;

import com.gh.download.DownloadEntity;
import com.gh.download.DataWatcher;

import org.jetbrains.annotations.Nullable;

public final class StatusListener extends DataWatcher {

	public final DownloadSuspendDialog dialog;

	public StatusListener(DownloadSuspendDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onDataChanged(@Nullable DownloadEntity downloadEntity) {
		if (downloadEntity == null) {
			return;
		}
		this.dialog.onEntityChanged(downloadEntity);
	}
}
