/*
 * Handles the app's custom notification broadcasts: it parses the JSON in the "notifyData" extra
 * and uses "notifyId" to choose a news page, the download manager, or a game detail page. For each
 * target it checks whether the app is already running. If it is, the target is opened directly. If
 * not, the splash screen is launched with a "to" extra naming the target, plus the extras that
 * target needs. Case 1 also compares the pushed package list with installed non-system packages to
 * find which ones differ.
 */
package com.gh.gamecenter.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import androidx.collection.ArrayMap;

import com.gh.base.AppController;
import com.gh.common.util.PackageUtils;
import com.gh.common.util.RunningUtils;
import com.gh.gamecenter.DownloadManagerActivity;
import com.gh.gamecenter.GameDetailActivity;
import com.gh.gamecenter.newsdetail.NewsDetailActivity;
import com.gh.gamecenter.SplashScreenActivity;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.common.eventbus.EBMiPush;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stateless receiver: each broadcast is handled on its own, and the only state read is the
 * installed package list, fetched again on every case-1 broadcast.
 */
public class NotificationReceiver extends BroadcastReceiver {

    /**
     * 自定义的Notification消息广播接收器
     */
    @Override
    public void onReceive(Context context, Intent intent) {

        // Any JSONException, such as a missing "_id", "apk", "package" or "tag" key, drops the
        // whole broadcast after the stack trace is printed; no partial launch happens after the
        // failing read.
        try {

            JSONObject json = new JSONObject(intent.getStringExtra("notifyData"));
            // A missing "notifyId" extra defaults to 0 and is handled as news; values other than
            // 0, 1 and 2 match no case, so nothing is launched.
            switch (intent.getIntExtra("notifyId", 0)) {

                case 0: {

                    if (RunningUtils.isRunning(context)) {

                        Intent newsDetailIntent = new Intent(context, NewsDetailActivity.class);
                        // json.get(...).toString() accepts "_id" whether the payload holds it as a
                        // string or a number.
                        newsDetailIntent.putExtra("newsId", json.get("_id").toString());
                        newsDetailIntent.putExtra("entrance", "(\u5c0f\u7c73\u63a8\u9001)");
                        // A BroadcastReceiver context is not an Activity, so starting an activity
                        // from it needs FLAG_ACTIVITY_NEW_TASK; every launch in this method adds
                        // it.
                        newsDetailIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(newsDetailIntent);
                    } else {

                        // With the app not running, the launcher-style MAIN/LAUNCHER intent goes
                        // to the splash screen, and "to" plus the copied extras describe where to
                        // go next.
                        Intent splashScreenIntent = new Intent(context, SplashScreenActivity.class);
                        splashScreenIntent.setAction(Intent.ACTION_MAIN);
                        splashScreenIntent.addCategory(Intent.CATEGORY_LAUNCHER);
                        splashScreenIntent.putExtra("to", "NewsDetailActivity");
                        splashScreenIntent.putExtra("newsId", json.get("_id").toString());
                        splashScreenIntent.putExtra("entrance", "(\u5c0f\u7c73\u63a8\u9001)");
                        splashScreenIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(splashScreenIntent);
                    }
                }
                break;

                case 1: {

                    if (RunningUtils.isRunning(context)) {

                        JSONArray apk = json.getJSONArray("apk");

                        // The map is built once before the loop, so each apk entry costs one
                        // lookup instead of a fresh scan of installed packages.
                        ArrayMap<String, Boolean> nonSystemPackageMap = buildNonSystemPackageMap(context);
                        ArrayList<String> mipushPluginList = new ArrayList<>();
                        for (int i = 0; i < apk.length(); i++) {

                            JSONObject packageJson = apk.getJSONObject(i);
                            String packageName = packageJson.getString("package");
                            // Entries whose package is not installed, or is a system package, are
                            // skipped and never reported.
                            if (nonSystemPackageMap.get(packageName) != null) {

                                String ghVersion = (String) PackageUtils.getMetaData(context, packageName,
                                        "gh_version");
                                // The first two characters of the installed "gh_version" metadata
                                // are dropped before comparing. For example, metadata "ab12"
                                // becomes "12" and matches a pushed "12", so the version-name
                                // check decides. A missing metadata value counts as a mismatch.
                                if (ghVersion == null || !ghVersion.substring(2)
                                        .equals(packageJson.getString("gh_version"))) {

                                    mipushPluginList.add(packageName);
                                } else {

                                    // Reached only when gh_version matches; the package is then
                                    // reported if its installed version name is missing or differs
                                    // from the pushed "version".
                                    String versionName = PackageUtils.getVersionByPackage(context, packageName);
                                    if (versionName == null || !versionName.equals(packageJson
                                            .getString("version"))) {

                                        mipushPluginList.add(packageName);
                                    }
                                }
                            }
                        }

                        // The computed list leaves this method only through the EventBus event to
                        // an open DownloadManagerActivity; when the activity is started fresh
                        // instead, the intent carries just the tab index 1 and the push flag.
                        if (RunningUtils.isActivityRunning(context, DownloadManagerActivity.class.getName())) {

                            EBMiPush ebMiPush = new EBMiPush("mipush_plugin",
                                    mipushPluginList);
                            EventBus.getDefault().post(ebMiPush);
                        } else {

                            Intent downloadManagerIntent = new Intent(context, DownloadManagerActivity.class);
                            downloadManagerIntent.putExtra("currentItem", 1);
                            downloadManagerIntent.putExtra("isPushIntent", true);
                            downloadManagerIntent.putExtra("entrance", "(\u5c0f\u7c73\u63a8\u9001)");
                            downloadManagerIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(downloadManagerIntent);
                        }
                    } else {

                        Intent splashScreenIntent = new Intent(context, SplashScreenActivity.class);
                        splashScreenIntent.setAction(Intent.ACTION_MAIN);
                        splashScreenIntent.addCategory(Intent.CATEGORY_LAUNCHER);
                        splashScreenIntent.putExtra("to", "DownloadManagerActivity");
                        splashScreenIntent.putExtra("currentItem", 1);
                        splashScreenIntent.putExtra("isPushIntent", true);
                        splashScreenIntent.putExtra("entrance", "(\u5c0f\u7c73\u63a8\u9001)");
                        splashScreenIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(splashScreenIntent);
                    }
                }
                break;

                case 2: {

                    String jsonString = json.getString("tag");
                    // "tag" arrives as one comma-separated string and is replaced by a JSON array
                    // before Gson parsing. For example, "a,b" becomes ["a","b"].
                    String[] tagArray = jsonString.split(",");
                    json.put("tag", new JSONArray(Arrays.asList(tagArray)));

                    if (RunningUtils.isRunning(context)) {

                        GameDetailActivity.startGameDetailActivity(context, new Gson().fromJson(json.toString(),
                                GameEntity.class), "(\u5c0f\u7c73\u63a8\u9001)");
                    } else {

                        Intent splashScreenIntent = new Intent(context, SplashScreenActivity.class);
                        splashScreenIntent.setAction(Intent.ACTION_MAIN);
                        splashScreenIntent.addCategory(Intent.CATEGORY_LAUNCHER);
                        splashScreenIntent.putExtra("to", "GameDetailActivity");
                        splashScreenIntent.putExtra("entrance", "(\u5c0f\u7c73\u63a8\u9001)");
                        // In this branch the parsed GameEntity is put into AppController under
                        // "GameEntity" rather than into the intent.
                        AppController.put("GameEntity", new Gson().fromJson(json.toString(), GameEntity.class));
                        splashScreenIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(splashScreenIntent);
                    }
                }
                break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Only key presence matters here: every value is true, so a non-null get() means the package
     * is installed and not a system package.
     */
    private ArrayMap<String, Boolean> buildNonSystemPackageMap(Context context) {

        ArrayMap<String, Boolean> packageMap = new ArrayMap<>();
        for (String package_ : getNonSystemPackages(context)) {

            packageMap.put(package_, true);
        }
        return packageMap;
    }

    private ArrayList<String> getNonSystemPackages(Context context) {

        ArrayList<String> packages = new ArrayList<>();

        PackageManager pm = context.getPackageManager();
        // Flags 0 request only basic PackageInfo; applicationInfo.flags is still filled, which is
        // all the loop reads.
        List<PackageInfo> allPackages = pm.getInstalledPackages(0); // 获取所有已安装的包
        for (PackageInfo i : allPackages) {
            // A zero FLAG_SYSTEM bit marks an app that is not part of the system image; system
            // packages are left out.
            if ((i.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                packages.add(i.packageName);
            }
        }

        return packages;
    }
}
