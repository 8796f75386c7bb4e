package com.gh.download;

import app.download4.DownloadDataSimpleHelper;

import com.fenrovio.assistant.HaloApp;
import com.gh.common.util.DataCollectionUtils;

/**
 * The record a download keeps beside its task: when it started, its size and how much of it has
 * arrived (DownloadDataSimpleHelper), and the report of a redirected download.
 */
public final class DownloadDataHelper {

    private DownloadDataHelper() {
    }

    public static void saveRecord(DownloadEntity entity) {
        DownloadDataSimpleHelper.INSTANCE.updateEntity(entity.getUrl(), entity.getStart(), entity.getSize(), entity.getProgress());
    }

    public static void handleRedirect(DownloadEntity entity) {
        DataCollectionUtils.collectWithState(HaloApp.getInstance().getApplication(), entity, "重定向");
    }
}
