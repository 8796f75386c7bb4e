/*
 * Process-wide Observable that keeps running tasks and entities in synchronized maps keyed by
 * download url. notifyEntityChanged refreshes a known entity and pushes it to every registered
 * observer; cancelTask removes a task and pauses it.
 */
package com.gh.download;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Observable;

public class DataChanger extends Observable {

	private static DataChanger instance;

	private final Map<String, DownloadTask> downloadTasks = Collections
			.synchronizedMap(new HashMap<String, DownloadTask>());

	/** 全局唯一实体 **/
	private final Map<String, DownloadEntity> downloadEntities = Collections
			.synchronizedMap(new HashMap<String, DownloadEntity>());

	private DataChanger() {
	}

	public static DataChanger getInstance() {
		if (instance == null) {
			instance = new DataChanger();
		}
		return instance;
	}

	public synchronized void notifyEntityChanged(DownloadEntity entity) {
		if (entity == null) {
			return;
		}
		// Only a url already in the map gets its entity replaced; an unknown url is still
		// broadcast but is not added.
		DownloadEntity changed = getEntities().get(entity.getUrl());
		if (changed != null) {
			getEntities().put(entity.getUrl(), entity);
		}
		// Without setChanged, notifyObservers would skip the observers.
		setChanged();
		notifyObservers(entity);
	}

	public synchronized void cancelTask(String url) {
		DownloadTask task = getTasks().remove(url);
		if (task != null) {
			task.pause();
		}
	}

	public Map<String, DownloadEntity> getEntities() {
		synchronized (downloadEntities) {
			return downloadEntities;
		}
	}

	public Map<String, DownloadTask> getTasks() {
		synchronized (downloadTasks) {
			return downloadTasks;
		}
	}
}
