package com.gh.gamecenter.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.gh.common.util.GsonUtils;
import com.gh.common.util.PackageInstaller;
import com.gh.download.DownloadEntity;
import com.gh.gamecenter.DownloadManagerActivity;

/**
 * Taps on the download notifications (NotificationUtils, DownloadNotificationHelper,
 * KuaichuanNotification): DOWNLOAD opens the download manager, INSTALL installs the finished
 * download ("data", the entity as JSON) or the file at "path". HaloApp registers it at run time.
 */
public class DownloadReceiver extends BroadcastReceiver {

    public static final String ACTION_DOWNLOAD = "com.gh.gamecenter.DOWNLOAD";
    public static final String ACTION_INSTALL = "com.gh.gamecenter.INSTALL";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (ACTION_INSTALL.equals(intent.getAction())) {
            DownloadEntity entity = GsonUtils.fromJson(intent.getStringExtra("data"), DownloadEntity.class);
            if (entity != null) {
                PackageInstaller.installEntity(context, entity);
            } else {
                PackageInstaller.installPackage(context, intent.getStringExtra("path"));
            }
        } else if (ACTION_DOWNLOAD.equals(intent.getAction())) {
            Intent downloadIntent = DownloadManagerActivity.newEntranceIntent(context, "");
            downloadIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(downloadIntent);
        }
    }
}
