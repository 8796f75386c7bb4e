/*
 * Builds and posts the download notifications, each through a NotificationManager taken from the
 * application context. showDownloadingNotification rescans every download entity and counts the
 * unfinished ones. It then either removes or refreshes one sticky summary under id 291, and
 * tapping that summary broadcasts the DOWNLOAD action. The install and receive-complete methods
 * each post a notification that vanishes when tapped, and tapping it broadcasts the INSTALL action
 * with the file location in the "path" extra.
 */
package com.gh.common.util;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import androidx.core.app.NotificationCompat;

import com.gh.download.DownloadEntity;
import com.gh.download.DownloadManager;
import com.gh.download.DownloadStatus;
import com.gh.gamecenter.R;

import java.util.List;

public class NotificationUtils {

	public static void showDownloadingNotification(Context context) {

		NotificationManager notificationManager = getNotificationManager(context);

		// Counts entities in the downloading, waiting, pause, timeout or neterror states and skips
		// any other status; a null list leaves the count at 0, which removes the summary.
		int count = 0;
		List<DownloadEntity> entities = DownloadManager.getInstance(context)
				.getAllEntities();
		if (entities != null) {
			for (DownloadEntity entity : entities) {
				if (entity.getStatus().equals(DownloadStatus.downloading)
						|| entity.getStatus().equals(DownloadStatus.waiting)
						|| entity.getStatus().equals(DownloadStatus.pause)
						|| entity.getStatus().equals(DownloadStatus.timeout)
						|| entity.getStatus().equals(DownloadStatus.neterror)) {
					count++;
				}
			}
		}

		if (count == 0) {
			notificationManager.cancel(291);
		} else {
			Intent intent = new Intent();
			intent.setAction("com.gh.gamecenter.DOWNLOAD");

			PendingIntent contentIntent = PendingIntent.getBroadcast(context,
					291, intent,
					PendingIntent.FLAG_UPDATE_CURRENT);

			Notification notification = new NotificationCompat.Builder(context)
					.setSmallIcon(R.drawable.logo).setTicker("点击查看详情")
					.setContentTitle("你有" + count + "个游戏正在下载中").setContentText("点击查看详情")
					.setContentIntent(contentIntent).build();

			// FLAG_NO_CLEAR stops the user from dismissing the summary, so it leaves only through
			// cancel(291). With 3 pending entities the title embeds 3, and a later call with 0
			// pending cancels it.
			notification.flags |= Notification.FLAG_NO_CLEAR;

			notificationManager.notify(291,
					notification);
		}

	}

	/**
	 * 下载好了, 展示安装的通知
	 */
	public static void showInstallNotification(Context context,
			DownloadEntity entity, int notificationId) {

		NotificationManager notificationManager = getNotificationManager(context);

		Intent intent = new Intent();
		intent.putExtra("path", entity.getPath());
		intent.setAction("com.gh.gamecenter.INSTALL");
		// notificationId is both the PendingIntent request code and the notification id. Downloads
		// with distinct ids keep separate path extras, while reusing an id replaces the earlier
		// notification and its path.
		PendingIntent contentIntent = PendingIntent.getBroadcast(context,
				notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT);

		String title = "下载完成，点击立即安装";
		String content = entity.getName();
		// The pluggable check runs first, so an entity flagged both ways gets the pluggable title.
		// A plugin keeps the install title and only gains the suffix; for example, name X on
		// platform p shows X, a dash, then p's platform name.
		if (entity.isPluggable()) {
			title = "下载完成，点击继续插件化";
			content = entity.getName()
					+ " - "
					+ PlatformUtils.getInstance(context).getPlatformName(
							entity.getPlatform());
		} else if (entity.isPlugin()) {
			content = entity.getName()
					+ " - "
					+ PlatformUtils.getInstance(context).getPlatformName(
							entity.getPlatform());
		}

		Notification notification = new NotificationCompat.Builder(context)
				.setSmallIcon(R.drawable.logo).setTicker(title)
				.setContentTitle(content).setContentText(title)
				.setContentIntent(contentIntent).build();

		notification.flags |= Notification.FLAG_AUTO_CANCEL;

		notificationManager.notify(notificationId, notification);
	}

	public static void showReceiveCompleteNotification(Context context,
			String path, String contentText, String tag) {
		NotificationManager notificationManager = getNotificationManager(context);

		String title = "接收完成，点击立即安装";

		Intent intent = new Intent();
		intent.putExtra("path", path);
		intent.setAction("com.gh.gamecenter.INSTALL");
		// Each tag gets its own request code with FLAG_UPDATE_CURRENT, so each receive-complete
		// notification keeps its own path, and the same tag carries the most recent path.
		PendingIntent contentIntent = PendingIntent.getBroadcast(context,
				tag == null ? 801 : tag.hashCode(), intent,
				PendingIntent.FLAG_UPDATE_CURRENT);

		Notification notification = new NotificationCompat.Builder(context)
				.setSmallIcon(R.drawable.logo).setTicker(title)
				.setContentTitle(contentText).setContentText(title)
				.setContentIntent(contentIntent).build();

		notification.flags |= Notification.FLAG_AUTO_CANCEL;

		// The (tag, 801) pair identifies the notification, so receives with different tags stay
		// side by side, and a receive with a repeated tag replaces the one before it.
		notificationManager.notify(tag,
				801, notification);
	}

	private static NotificationManager getNotificationManager(Context context) {
		return (NotificationManager) context.getApplicationContext()
				.getSystemService(Context.NOTIFICATION_SERVICE);
	}

}
