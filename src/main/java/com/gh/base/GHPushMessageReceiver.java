/*
 * Receives messages from the push SDK and turns selected pass-through messages into system
 * notifications. onReceivePassThroughMessage accepts only messages with notify id 4 whose JSON
 * content targets this build's channel, then uses the "type" field to decide whether to notify.
 * NEWS and PLUGIN_UPDATE depend on which non-system packages are installed, which
 * getInstalledMapFromLocal and getAllPackageName read from the package manager; NEW_GAME always
 * notifies. showNotification builds the notification, with a custom layout on some devices and a
 * downloaded icon when the download succeeds. The other callbacks only log.
 */
package com.gh.base;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.BitmapFactory;
import android.os.Build;
import androidx.core.app.NotificationCompat;
import androidx.collection.ArrayMap;
import android.util.Log;
import android.widget.RemoteViews;

import com.gh.common.util.FileUtils;
import com.gh.common.util.PackageUtils;
import com.gh.common.util.Utils;
import com.gh.gamecenter.R;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GHPushMessageReceiver extends PushMessageReceiver {

  @Override public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
    //如果PassThrough的消息类型是notificate,并且id == 4的时候，说明是我们的其中的一条消息。
    try {
      if (message.getNotifyId() == 4) {
        // A missing key or malformed content throws JSONException, which drops the whole message
        // at the catch below; the log after it still runs.
        JSONObject jsonObject = new JSONObject(message.getContent());
        Utils.log(jsonObject.toString());
        String channel = jsonObject.getString("channel");
        Utils.log("channel = " + channel);
        String TD_CHANNEL_ID = (String) PackageUtils.getMetaData(context, context.getPackageName(), "TD_CHANNEL_ID");
        // A message for "ALL" passes on every build; otherwise its channel must equal the
        // TD_CHANNEL_ID manifest meta-data, ignoring case. If that meta-data is absent,
        // equalsIgnoreCase(null) is false and only "ALL" passes.
        if ("ALL".equals(channel) || channel.equalsIgnoreCase(TD_CHANNEL_ID)) {
          String type = jsonObject.getString("type");
          Utils.log("type = " + type);
          if ("NEWS".equals(type)) {
            JSONArray jsonArray = jsonObject.getJSONArray("package");
            ArrayMap<String, Boolean> map = getInstalledMapFromLocal(context);
            // Notifies once, with id 0, as soon as any listed package is installed as a non-system
            // app; if none is installed, nothing is shown.
            for (int i = 0; i < jsonArray.length(); i++) {
              Boolean b = map.get(jsonArray.getString(i));
              if (b != null) {
                showNotification(context, jsonObject, 0);
                break;
              }
            }
          } else if ("PLUGIN_UPDATE".equals(type)) {
            JSONArray jsonArray = jsonObject.getJSONArray("apk");
            ArrayMap<String, Boolean> map = getInstalledMapFromLocal(context);
            // Walks the apk entries in order and notifies once, with id 1, for the first installed
            // package that is not already current.
            for (int i = 0; i < jsonArray.length(); i++) {
              JSONObject apk = jsonArray.getJSONObject(i);
              String packageName = apk.getString("package");
              Boolean b = map.get(packageName);
              if (b != null) {
                String gh_version = (String) PackageUtils.getMetaData(context, packageName, "gh_version");
                if (gh_version != null) {
                  // substring(2) drops the first two characters of the local meta-data before
                  // comparing, so a local value "ab12" matches a pushed "12".
                  gh_version = gh_version.substring(2);
                  if (gh_version.equals(apk.getString("gh_version"))) {
                    String version = PackageUtils.getVersionByPackage(context, packageName);
                    // When both gh_version and the app version equal the pushed ones, the package
                    // counts as up to date and the loop moves on. A missing gh_version meta-data
                    // skips the check and notifies.
                    if (apk.getString("version").equals(version)) {
                      continue;
                    }
                  }
                }
                showNotification(context, jsonObject, 1);
                break;
              }
            }
          } else if ("NEW_GAME".equals(type)) {
            // NEW_GAME needs no installed-package check.
            showNotification(context, jsonObject, 2);
          }
        }
      }
    } catch (JSONException e) {
      e.printStackTrace();
    }
    String log = "onReceivePassThroughMessage is called. " + message.toString();
    Log.v(AppController.TAG, log);
  }

  private void showNotification(Context context, JSONObject jsonObject, int id) throws JSONException {
    // 点击某条推送消息之后的动作，在这里面进行处理
    Intent intent = new Intent();
    // The type id (0 news, 1 plugin update, 2 new game) and the raw JSON travel on a broadcast
    // with this action; whatever receives that action decides what a tap does.
    intent.setAction("com.gh.gamecenter.NOTIFICATION");
    intent.putExtra("notifyId", id);
    intent.putExtra("notifyData", jsonObject.toString());

    // With the type id as request code, each message type has one PendingIntent.
    // FLAG_UPDATE_CURRENT swaps in the newest extras, so tapping an older notification of the same
    // type delivers the latest JSON, and FLAG_ONE_SHOT allows it to fire once.
    PendingIntent pendingIntent = PendingIntent.getBroadcast(context, id, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);
    NotificationManager nManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    Notification notification = new NotificationCompat.Builder(context)
        .setSmallIcon(R.drawable.logo)
        .setTicker(jsonObject.getString("pushTitle"))
        .setContentTitle(jsonObject.getString("pushTitle"))
        .setContentText(jsonObject.getString("pushDesc"))
        .setContentIntent(pendingIntent)
        .build();
    RemoteViews remoteViews = null;
    // For these manufacturer and model prefixes the notification uses a custom layout, and
    // Build.MANUFACTURER must match exactly, case included. The first two layouts also get the
    // current time, as 24-hour "HH:mm" or as "ah:mm" with an AM/PM marker and a 12-hour clock.
    if (Build.MANUFACTURER.equals("Meizu") && (Build.MODEL.startsWith("m") || Build.MODEL.startsWith("MX"))) {
      remoteViews = new RemoteViews(context.getPackageName(), R.layout.notification_meizu);
      SimpleDateFormat format = new SimpleDateFormat("HH:mm", Locale.getDefault());
      remoteViews.setTextViewText(R.id.time, format.format(new Date()));
    } else if (Build.MANUFACTURER.equals("Xiaomi") && (Build.MODEL.startsWith("MI") || Build.MODEL.startsWith("HM") || Build.MODEL.startsWith("Redmi"))) {
      remoteViews = new RemoteViews(context.getPackageName(), R.layout.notification_xiaomi);
      SimpleDateFormat format = new SimpleDateFormat("ah:mm", Locale.getDefault());
      remoteViews.setTextViewText(R.id.time, format.format(new Date()));
    } else if (Build.MANUFACTURER.equals("HUAWEI")) {
      remoteViews = new RemoteViews(context.getPackageName(), R.layout.notification_huawei);
    }
    String url = jsonObject.getString("icon");
    // The icon is cached in the cache dir under the URL's last path segment, so ".../img/a.png"
    // becomes <cacheDir>/a.png, and two icons with the same file name share one file.
    String path = context.getCacheDir() + File.separator + url.substring(url.lastIndexOf("/") + 1);
    try {
      // A -1 result or an IOException sets path to null, and both branches below then fall back to
      // the bundled logo.
      if (FileUtils.downloadFile(jsonObject.getString("icon"), path) == -1) {
        path = null;
      }
    } catch (IOException e) {
      path = null;
      e.printStackTrace();
    }
    // With a custom layout, the first notification is kept and its content view replaced;
    // otherwise it is rebuilt with the black small icon plus a large icon.
    if (remoteViews != null) {
      if (path == null) {
        remoteViews.setImageViewBitmap(R.id.icon, BitmapFactory.decodeResource(context.getResources(), R.drawable.logo));
      } else {
        remoteViews.setImageViewBitmap(R.id.icon, BitmapFactory.decodeFile(path));
      }
      remoteViews.setTextViewText(R.id.title, jsonObject.getString("pushTitle"));
      remoteViews.setTextViewText(R.id.intro, jsonObject.getString("pushDesc"));
      notification.contentView = remoteViews;
    } else {
      NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
          .setSmallIcon(R.drawable.logo_black)
          .setTicker(jsonObject.getString("pushTitle"))
          .setContentTitle(jsonObject.getString("pushTitle"))
          .setContentText(jsonObject.getString("pushDesc"))
          .setContentIntent(pendingIntent);
      if (path == null) {
        builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.logo));
      } else {
        builder.setLargeIcon(BitmapFactory.decodeFile(path));
      }
      notification = builder.build();
    }
    notification.defaults = Notification.DEFAULT_SOUND;
    notification.flags |= Notification.FLAG_AUTO_CANCEL;
    // The notify id comes from the clock, so unlike the PendingIntent request code it is not tied
    // to the message type.
    nManager.notify((int) System.currentTimeMillis() / 1000, notification);
  }

  private ArrayMap<String, Boolean> getInstalledMapFromLocal(final Context context) {
    // Every value is true; callers only test whether get returns non-null.
    ArrayMap<String, Boolean> map = new ArrayMap<>();
    ArrayList<String> packageNames = getAllPackageName(context);
    for (String packageName : packageNames) {
      map.put(packageName, true);
    }
    return map;
  }

  //获取系统中所有非系统应用的包名
  private ArrayList<String> getAllPackageName(final Context context) {
    ArrayList<String> list = new ArrayList<>();
    List<PackageInfo> packageInfos = context.getPackageManager().getInstalledPackages(0);
    int size = packageInfos.size();
    for (int i = 0; i < size; i++) {
      PackageInfo packageInfo = packageInfos.get(i);
      // Packages flagged FLAG_SYSTEM are skipped, so preinstalled system apps never count as
      // installed for the checks in onReceivePassThroughMessage.
      if ((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
        list.add(packageInfo.packageName);
      }
    }
    return list;
  }

  @Override public void onNotificationMessageClicked(Context context, MiPushMessage message) {
    String log = "onNotificationMessageClicked is called. " + message.toString();
    Log.v(AppController.TAG, log);
  }

  @Override public void onNotificationMessageArrived(Context context, MiPushMessage message) {
    String log = "onNotificationMessageArrived is called. " + message.toString();
    Log.v(AppController.TAG, log);
  }

  @Override public void onCommandResult(Context context, MiPushCommandMessage message) {
    String log = "onCommandResult is called. " + message.toString();
    Log.v(AppController.TAG, log);
  }

  @Override public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
    String log = "onReceiveRegisterResult is called. " + message.toString();
    Log.v(AppController.TAG, log);
  }

}
