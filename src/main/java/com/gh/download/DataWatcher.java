package com.gh.download;

import java.util.Observable;
import java.util.Observer;

/** 观察者 **/
public abstract class DataWatcher implements Observer {

	public abstract void onDataChanged(DownloadEntity entity);

	/** A task that was already there when this watcher was registered; by default a change like any other. */
	public void onDataInit(DownloadEntity entity) {
		onDataChanged(entity);
	}

	@Override
	public void update(Observable o, Object arg) {
		// Null and non-entity arguments are ignored, so subclasses only ever see DownloadEntity.
		if (arg != null && (arg instanceof DownloadEntity)) {
			onDataChanged((DownloadEntity) arg);
		}
	}
}
