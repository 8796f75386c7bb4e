/*
 * Keeps the download rows of a game list in a RecyclerView in step with download progress and
 * turns button taps into download actions. processDate takes one download event, records its
 * DownloadEntity in the game's entry map keyed by platform, and asks the adapter to rebind the
 * row. When the row is bound, updateItem reads that map and draws the progress bar, the speed and
 * percentage texts and the action button. setOnClickListener attaches a listener that branches on
 * the button's current text, so the labels written by the update methods decide what a tap does.
 * Shared state lives in the GameEntity entry map and, in the DownloadManager singleton, in a
 * platform queue per game name and a status string per URL; games with exactly one apk take the
 * normal paths and games with several take the plugin paths.
 */
package com.gh.common.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Message;
import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.gh.common.constant.Config;
import com.gh.common.view.DownloadDialog;
import com.gh.download.DownloadEntity;
import com.gh.download.DownloadManager;
import com.gh.download.DownloadStatus;
import com.gh.gamecenter.DownloadManagerActivity;
import com.gh.gamecenter.R;
import com.gh.gamecenter.feature.entity.ApkEntity;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.manager.DataCollectionManager;
import com.gh.gamecenter.manager.PackageManager;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * All members are static and the class holds no fields. Every piece of state it reads or writes
 * sits in the GameEntity passed in or in DownloadManager.getInstance(context).
 */
public class DownloadItemUtils {
    /**
     * Handles one download update for the row at position. The game's platform queue decides which
     * platform's progress the row shows: its head is the displayed platform. Paused, cancelled and
     * finished platforms leave the queue, and any other status adds the platform to it. Only
     * entries that end a download or belong to the head platform are written into the entry map,
     * so updateNormalItem and updatePluginItem later read what this method stored.
     */
    public static void processDate(final Context context, GameEntity gameEntity, DownloadEntity downloadEntity, RecyclerView.Adapter<RecyclerView.ViewHolder> adapter, int position) {
        // The row may now be bound to a different game than the one this download belongs to.
        // Nothing is recorded in that case, and the row is simply rebound from its current data.
        if (!gameEntity.getId().equals(downloadEntity.getGameId())) {
            adapter.notifyItemChanged(position);
            return;
        }
        // The queue is keyed by the download's name and created on first use. Registering it with
        // setQueue lets later calls and updatePluginItem share the same instance.
        LinkedBlockingQueue<String> linkedBlockingQueue = DownloadManager.getInstance(context).getQueue(downloadEntity.getName());
        if (linkedBlockingQueue == null) {
            linkedBlockingQueue = new LinkedBlockingQueue<>();
            DownloadManager.getInstance(context).setQueue(downloadEntity.getName(), linkedBlockingQueue);
        }
        String platform = downloadEntity.getPlatform();
        ArrayMap<String, DownloadEntity> entryMap = gameEntity.getEntryMap();
        DownloadStatus status = downloadEntity.getStatus();

        // Ending states remove the platform from the queue, so the next queued platform becomes
        // the head and takes over the row. The entry is still stored, so the finished or paused
        // state stays visible.
        if (status.equals(DownloadStatus.pause) || status.equals(DownloadStatus.cancel) || status.equals(DownloadStatus.done)) {
            // 下载暂停、取消或完成
            linkedBlockingQueue.remove(platform);
            if (entryMap == null) {
                entryMap = new ArrayMap<>();
                gameEntity.setEntryMap(entryMap);
            }
            entryMap.put(platform, downloadEntity);
            // When the URL's status string in DownloadManager is "pause", the row is not rebound,
            // but the entry has already been stored. The next rebind from any other cause will
            // therefore show it.
            if (!"pause".equals(
                    DownloadManager.getInstance(context).getStatus(downloadEntity.getUrl()))) {
                adapter.notifyItemChanged(position);
            }
        } else {// 出现新的下载项
            // The contains check keeps each platform in the queue at most once, and offer appends
            // it at the tail, behind the platform already shown.
            if (!linkedBlockingQueue.contains(platform)) {
                linkedBlockingQueue.offer(platform);
                // 延迟发送更新消息
                if (linkedBlockingQueue.size() == 2) {
                    Message msg = Message.obtain();
                    msg.obj = downloadEntity.getName();
                    msg.what = 293;
                    DownloadManager.getInstance(context).sendDelayed(msg, 3000);
                }
            }
            // A non-head platform's progress is dropped here. For example, with the queue [A, B],
            // an event for B changes neither the map nor the row, which keeps showing A.
            if (platform.equals(linkedBlockingQueue.peek())) {
                // 只更新当前显示版本，不显示版本不会改它
                if (entryMap == null) {
                    entryMap = new ArrayMap<>();
                    gameEntity.setEntryMap(entryMap);
                }
                entryMap.put(platform, downloadEntity);
                // 当手动点击暂停之后
                if (!"pause".equals(DownloadManager.getInstance(context).getStatus(downloadEntity.getUrl()))) {
                    adapter.notifyItemChanged(position);
                }
            }
        }
    }

    /**
     * 更新普通Item数据
     */
    public static void updateNormalItem(Context context, TextView txt_no_apkentity, ProgressBar game_progressbar,
                                         LinearLayout game_ll_info, TextView download_speed, TextView download_percentage,
                                         TextView downloadBtn, GameEntity entity, boolean showPlatform) {
        // For a single-apk game, the entry to show is the one stored under the first apk's
        // platform. The assignment inside the condition runs only after the null and empty checks
        // pass.
        DownloadEntity downloadEntity;
        ArrayMap<String, DownloadEntity> entryMap = entity.getEntryMap();
        // changeStatus is called with normal set to true, so it also sets the button's text and
        // style.
        if (entryMap != null && !entryMap.isEmpty() && (downloadEntity = entryMap.get(entity.getApk().get(0).getPlatform())) != null) {
            changeStatus(context, txt_no_apkentity, game_progressbar, game_ll_info, download_speed, download_percentage, downloadBtn, downloadEntity, showPlatform, true);
        } else {
            // No download record exists for this platform, so the progress views are hidden. The
            // button is then labelled from the install state, and these exact texts are what
            // setNormalOnClickListener compares against.
            txt_no_apkentity.setVisibility(View.VISIBLE);
            game_progressbar.setVisibility(View.GONE);
            game_ll_info.setVisibility(View.GONE);
            downloadBtn.setTextColor(Color.WHITE);
            // If DownloadManager already holds a download for the same package under a different
            // URL, the plugin button is made unclickable with the paused background. Otherwise it
            // stays clickable with the plugin style.
            if (entity.isPluggable()) {
                downloadBtn.setText("插件化");
                // 当前apk不为插件化apk，用包名判断
                DownloadEntity downloadEntry = DownloadManager.getInstance(context).findByPackageName(entity.getApk().get(0).getPackageName());
                if (downloadEntry != null && !downloadEntry.getUrl().equals(entity.getApk().get(0).getUrl())) {
                    downloadBtn.setClickable(false);
                    downloadBtn.setBackgroundResource(R.drawable.game_item_btn_pause_up);
                } else {
                    downloadBtn.setClickable(true);
                    downloadBtn.setBackgroundResource(R.drawable.game_item_btn_plugin_style);
                }
            } else {
                // When the package is installed, an available update wins and gives "更新". Next, if
                // the game has tags, the first apk has a non-empty gh version and
                // PackageUtils.isSignature returns false, the button becomes the plugin button.
                // Otherwise it shows "启动". A package that is not installed gives "下载".
                if (PackageManager.isInstalled(entity.getApk().get(0).getPackageName())) {
                    if (PackageManager.isCanUpdate(entity.getId(), entity.getApk().get(0).getPackageName())) {// 可更新
                        downloadBtn.setText("更新");
                        downloadBtn.setBackgroundResource(R.drawable.game_item_btn_download_style);
                    } else if (entity.getTag() != null && entity.getTag().size() != 0 &&
                            !TextUtils.isEmpty(entity.getApk().get(0).getGhVersion()) && !PackageUtils.isSignature(
                            context, entity.getApk().get(0).getPackageName())) { // 已安装
                        downloadBtn.setText("插件化");
                        // 当前apk不为插件化apk
                        DownloadEntity downloadEntry = DownloadManager.getInstance(context).findByPackageName(entity.getApk().get(0).getPackageName());
                        if (downloadEntry != null && !downloadEntry.getUrl().equals(entity.getApk().get(0).getUrl())) {
                            downloadBtn.setClickable(false);
                            downloadBtn.setBackgroundResource(R.drawable.game_item_btn_pause_up);
                        } else {
                            downloadBtn.setClickable(true);
                            downloadBtn.setBackgroundResource(R.drawable.game_item_btn_plugin_style);
                        }
                    } else {
                        downloadBtn.setText("启动");
                        downloadBtn.setBackgroundResource(R.drawable.game_item_btn_launch_style);
                    }
                } else {
                    downloadBtn.setText("下载");
                    downloadBtn.setBackgroundResource(R.drawable.game_item_btn_download_style);
                }
            }
        }
    }

    /**
     * 更新插件化Item数据
     */
    public static void updatePluginItem(Context context, TextView txt_no_apkentity, ProgressBar game_progressbar,
                                         LinearLayout game_ll_info, TextView download_speed,
                                         TextView download_percentage, TextView downloadBtn, GameEntity entity, boolean showPlatform) {
        // The button is styled first by GameUtils.setDownloadBtnStatus. changeStatus is called
        // with normal set to false below, so it does not overwrite that styling.
        GameUtils.setDownloadBtnStatus(context, entity, downloadBtn);
        DownloadEntity downloadEntity;
        ArrayMap<String, DownloadEntity> entryMap = entity.getEntryMap();
        // The entry shown is the one for the head of this game's platform queue. When the queue is
        // absent or empty, index 0 of the ArrayMap is used instead; this follows ArrayMap's
        // internal order, not the order entries were added.
        if (entryMap != null && !entryMap.isEmpty()) {
            LinkedBlockingQueue<String> linkedBlockingQueue = DownloadManager.getInstance(context).getQueue(entity.getName());
            if (linkedBlockingQueue != null && !linkedBlockingQueue.isEmpty()) {
                downloadEntity = entryMap.get(linkedBlockingQueue.peek());
            } else {
                downloadEntity = entryMap.get(entryMap.keyAt(0));
            }
            // If the chosen platform has no entry, control falls through to the no-download
            // layout, the same as with an empty map.
            if (downloadEntity != null) {
                changeStatus(context, txt_no_apkentity, game_progressbar, game_ll_info, download_speed, download_percentage, downloadBtn, downloadEntity, showPlatform, false);
                return;
            }
        }
        txt_no_apkentity.setVisibility(View.VISIBLE);
        game_progressbar.setVisibility(View.GONE);
        game_ll_info.setVisibility(View.GONE);
    }

    /**
     * @param normal 是否是普通的Item
     */
    public static void changeStatus(Context context, TextView txt_no_apkentity, ProgressBar game_progressbar,
                                     LinearLayout game_ll_info, TextView download_speed, TextView download_percentage,
                                     TextView downloadBtn, DownloadEntity entity, boolean show, boolean normal) {
        // Shows the progress views and fills them according to the entity's status. A status that
        // matches none of the branches below leaves the texts, the bar and the button as they
        // were, apart from the visibility changes made here.
        txt_no_apkentity.setVisibility(View.GONE);
        game_progressbar.setVisibility(View.VISIBLE);
        game_ll_info.setVisibility(View.VISIBLE);

        // name comes from PlatformUtils and may be null. In that case every branch drops the
        // platform prefix even when show is true.
        String name = PlatformUtils.getInstance(context).getPlatformName(entity.getPlatform());
        DownloadStatus status = entity.getStatus();
        // A downloading entry updates the bar and the texts only when DownloadManager's status
        // string for the URL is not "pause". This keeps a late progress event from overwriting a
        // pause the user just made. The button is still set in either case.
        if (status.equals(DownloadStatus.downloading)) {// 下载中
            if (!"pause".equals(DownloadManager.getInstance(context).getStatus(entity.getUrl()))) {
                // Multiplying the percent by 10 puts the bar on the 0 to 1000 scale that the done
                // branch uses. For example, 45.6 percent becomes 456.0 and is cast to 456.
                double percent = ((double) entity.getPercent()) * 10;
                game_progressbar.setProgress((int) percent);
                if (show && name != null) {
                    // The remaining time is computed from the size, the progress so far, and the
                    // speed multiplied by 1024L in long arithmetic. The same speed value without
                    // that factor is what gets formatted for display.
                    download_speed.setText(String.format("%s - %s(剩%s)", name,
                            SpeedUtils.getSpeed(entity.getSpeed()),
                            SpeedUtils.getRemainTime(entity.getSize(), entity.getProgress(),
                                    entity.getSpeed() * 1024L)));
                } else {
                    download_speed.setText(String.format("%s(剩%s)", SpeedUtils.getSpeed(entity.getSpeed()),
                            SpeedUtils.getRemainTime(entity.getSize(), entity.getProgress(), entity.getSpeed() * 1024L)));
                }
                download_percentage.setText(entity.getPercent() + "%");
            }
            if (normal) {
                downloadBtn.setText("下载中");
                downloadBtn.setBackgroundResource(R.drawable.game_item_btn_downloading_style);
                downloadBtn.setTextColor(context.getResources().getColorStateList(R.color.text_downloading_style));
            }
        } else if (status.equals(DownloadStatus.waiting)) {// 等待中
            double percent = ((double) entity.getPercent()) * 10;
            game_progressbar.setProgress((int) percent);
            if (show && name != null) {
                download_speed.setText(String.format("%s - 等待", name));
            } else {
                download_speed.setText("等待");
            }
            download_percentage.setText(entity.getPercent() + "%");
            if (normal) {
                downloadBtn.setText("下载中");
                downloadBtn.setBackgroundResource(R.drawable.game_item_btn_downloading_style);
                downloadBtn.setTextColor(context.getResources().getColorStateList(R.color.text_downloading_style));
            }
        } else if (status.equals(DownloadStatus.pause) || status.equals(DownloadStatus.timeout)
                || status.equals(DownloadStatus.neterror)) {// 暂停
            double percent = ((double) entity.getPercent()) * 10;
            game_progressbar.setProgress((int) percent);
            if (show && name != null) {
                download_speed.setText(String.format("%s - 暂停", name));
            } else {
                download_speed.setText("暂停");
            }
            download_percentage.setText(entity.getPercent() + "%");
            if (normal) {
                downloadBtn.setText("下载中");
                downloadBtn.setBackgroundResource(R.drawable.game_item_btn_downloading_style);
                downloadBtn.setTextColor(context.getResources().getColorStateList(R.color.text_downloading_style));
            }
        } else if (status.equals(DownloadStatus.done)) {// 下载完成
            game_progressbar.setProgress(1000);
            if (show && name != null) {
                download_speed.setText(String.format("%s - 下载完成", name));
            } else {
                download_speed.setText("下载完成");
            }
            download_percentage.setText(R.string.hundred_percent);
            if (normal) {
                downloadBtn.setText("安装");
                downloadBtn.setTextColor(Color.WHITE);
                if (entity.isPluggable() && PackageManager.isInstalled(entity.getPackageName())) {
                    downloadBtn.setBackgroundResource(R.drawable.game_item_btn_plugin_style);
                } else {
                    downloadBtn.setBackgroundResource(R.drawable.game_item_btn_download_style);
                }
            }
        }
    }

    /**
     * Entry point for binding a row. The button is shown only when Config.isShow returns true and
     * the game's name differs from the fixed name in the condition. Games with exactly one apk
     * take the normal path, games with more take the plugin path, and a null or empty apk list
     * gets a placeholder.
     */
    public static void updateItem(Context context, TextView txt_no_apkentity, ProgressBar game_progressbar,
                                  LinearLayout game_ll_info, TextView download_speed, TextView download_percentage,
                                  TextView downloadBtn, GameEntity entity, boolean showPlatform) {
        if (Config.isShow(context) && !"光环助手".equals(entity.getName())) {
            downloadBtn.setVisibility(View.VISIBLE);
        } else {
            downloadBtn.setVisibility(View.GONE);
        }
        if (entity.getApk() != null && !entity.getApk().isEmpty()) {
            if (entity.getApk().size() == 1) {// 普通Item
                updateNormalItem(context, txt_no_apkentity, game_progressbar, game_ll_info, download_speed, download_percentage, downloadBtn, entity, showPlatform);
            } else {// 插件化Item
                updatePluginItem(context, txt_no_apkentity, game_progressbar, game_ll_info, download_speed, download_percentage, downloadBtn, entity, showPlatform);
            }
        } else {
            // The placeholder "暂无" matches no branch in setNormalOnClickListener, so even apart
            // from setClickable(false) a tap on it does nothing there.
            txt_no_apkentity.setVisibility(View.VISIBLE);
            game_progressbar.setVisibility(View.GONE);
            game_ll_info.setVisibility(View.GONE);
            downloadBtn.setBackgroundResource(R.drawable.game_item_btn_pause_style);
            downloadBtn.setText("暂无");
            downloadBtn.setClickable(false);
        }
    }

    /**
     * Same as the full overload, with showPlatform set to true.
     */
    public static void updateItem(Context context, TextView txt_no_apkentity, ProgressBar game_progressbar,
                                  LinearLayout game_ll_info, TextView download_speed, TextView download_percentage,
                                  TextView downloadBtn, GameEntity entity) {
        updateItem(context, txt_no_apkentity, game_progressbar, game_ll_info, download_speed, download_percentage, downloadBtn, entity, true);
    }

    /**
     * The label is read when the tap happens, not when the listener is attached. Whatever
     * updateNormalItem, changeStatus or download last wrote therefore decides the action.
     */
    public static void setNormalOnClickListener(final Context context,
                                                final TextView downloadBtn, final GameEntity gameEntity,
                                                final int position, final RecyclerView.Adapter<RecyclerView.ViewHolder> adapter,
                                                final String fragmentName, final String pos) {
        downloadBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String s = downloadBtn.getText().toString();

                if ("下载".equals(s)) {
                    // When the device is not on Wi-Fi, download, plugin and update each run only
                    // after the user confirms the dialog. On Wi-Fi they run at once.
                    if (NetworkUtils.isWifiConnected(context)) {
                        download(context, gameEntity, downloadBtn, fragmentName, pos);
                    } else {
                        DialogUtils.showDownloadDialog(context, new DialogUtils.ConfiremListener() {
                            @Override
                            public void onConfirem() {
                                download(context, gameEntity, downloadBtn, fragmentName, pos);
                            }
                        });
                    }
                } else if ("插件化".equals(s)) {
                    if (NetworkUtils.isWifiConnected(context)) {
                        plugin(context, gameEntity, downloadBtn, fragmentName, pos);
                    } else {
                        DialogUtils.showDownloadDialog(context, new DialogUtils.ConfiremListener() {
                            @Override
                            public void onConfirem() {
                                plugin(context, gameEntity, downloadBtn, fragmentName, pos);
                            }
                        });
                    }
                } else if ("安装".equals(s)) {
                    // install also receives the row position and the adapter, so it can rebind the
                    // row if the stored file turns out to be empty.
                    install(context, gameEntity, position, adapter);
                } else if ("启动".equals(s)) {
                    // Launching records an analytics event tagged with the first apk's platform
                    // before starting the package.
                    Map<String, Object> map = new HashMap<>();
                    map.put("版本", gameEntity.getApk().get(0).getPlatform());
                    DataUtils.onEvent(context, "游戏启动", gameEntity.getName(), map);
                    PackageUtils.launchApplicationByPackageName(context, gameEntity.getApk().get(0).getPackageName());
                } else if ("下载中".equals(s)) {
                    // Opens DownloadManagerActivity with the first apk's URL as the "url" extra.
                    Intent intent = new Intent(context, DownloadManagerActivity.class);
                    intent.putExtra("url", gameEntity.getApk().get(0).getUrl());
                    context.startActivity(intent);
                } else if ("更新".equals(s)) {
                    if (NetworkUtils.isWifiConnected(context)) {
                        update(context, gameEntity, fragmentName, pos);
                    } else {
                        DialogUtils.showDownloadDialog(context, new DialogUtils.ConfiremListener() {
                            @Override
                            public void onConfirem() {
                                update(context, gameEntity, fragmentName, pos);
                            }
                        });
                    }
                }

            }
        });
    }

    /**
     * Multi-apk rows do not branch on the label. Every tap opens the DownloadDialog popup anchored
     * to the tapped view.
     */
    public static void setPluginOnClickListener(final Context context,
                                                final TextView downloadBtn, final GameEntity entity,
                                                final String fragmentName, final String pos) {
        downloadBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DownloadDialog.getInstance(context).showPopupWindow(v, entity, fragmentName, pos);
            }
        });
    }

    /**
     * Splits on apk count the same way updateItem does, but it calls getApk().size() with no null
     * check. getApk() therefore must be non-null when this is called.
     */
    public static void setOnClickListener(final Context context,
                                          final TextView downloadBtn, final GameEntity gameEntity,
                                          final int position, final RecyclerView.Adapter<RecyclerView.ViewHolder> adapter,
                                          final String fragmentName, final String pos) {
        if (gameEntity.getApk().size() == 1) {// 普通Item
            setNormalOnClickListener(context, downloadBtn, gameEntity, position, adapter, fragmentName, pos);
        } else {// 插件Item
            setPluginOnClickListener(context, downloadBtn, gameEntity, fragmentName, pos);
        }
    }

    /**
     * 更新
     */
    private static void update(Context context, GameEntity gameEntity, final String fragmentName, final String pos) {
        // Sends two analytics events and then starts the download labelled "更新". Unlike download
        // and plugin, this path runs no FileUtils.isCanDownload check, shows no toast, leaves the
        // button unchanged and writes no status string.
        ApkEntity apk = gameEntity.getApk().get(0);

        // 数据统计
        Map<String, Object> map = new HashMap<>();
        map.put("版本", apk.getPlatform());
        map.put("状态", "下载开始");
        DataUtils.onEvent(context, "游戏更新", gameEntity.getName(), map);

        Map<String, Object> map2 = new HashMap<>();
        map2.put("game", gameEntity.getName());
        map2.put("game_id", gameEntity.getId());
        map2.put("method", "更新");
        map2.put("platform", PlatformUtils.getInstance(context).getPlatformName(gameEntity.getApk().get(0).getPlatform()));
        map2.put("status", "开始");
        map2.put("location", pos);
        map2.put("entrance", fragmentName);

        map2.put("btn_status", "更新");
        map2.put("network", NetworkUtils.getConnectedType(context));
        DataCollectionManager.onEvent(context, "download", map2);

        DownloadManager.createDownload(context, gameEntity, "更新", fragmentName, pos);
    }

    /**
     * 普通下载
     */
    private static void download(Context context, GameEntity gameEntity, TextView downloadBtn, final String fragmentName, final String pos) {
        // isCanDownload returns a message, and TextUtils.isEmpty treats both null and "" as
        // permission to download. Any other message is shown as a toast, and nothing is recorded
        // or started.
        String msg = FileUtils.isCanDownload(context, gameEntity.getApk().get(0).getSize());
        if (TextUtils.isEmpty(msg)) {
            // 数据统计
            Map<String, Object> map = new HashMap<>();
            map.put("版本", gameEntity.getApk().get(0).getPlatform());
            map.put("状态", "下载开始");
            DataUtils.onEvent(context, "游戏下载", gameEntity.getName(), map);

            Map<String, Object> map2 = new HashMap<>();
            map2.put("版本", gameEntity.getApk().get(0).getPlatform());
            map2.put("状态", "下载开始");
            map2.put("位置", fragmentName + "-开始");
            DataUtils.onEvent(context, "游戏下载位置", gameEntity.getName(), map2);

            Map<String, Object> map3 = new HashMap<>();
            map3.put(fragmentName, "下载数");
            map3.put(fragmentName, "下载开始");
            DataUtils.onEvent(context, "应用数据", gameEntity.getName(), map3);

            Map<String, Object> map4 = new HashMap<>();
            map4.put("game", gameEntity.getName());
            map4.put("game_id", gameEntity.getId());
            map4.put("method", "正常");
            map4.put("platform", PlatformUtils.getInstance(context).getPlatformName(gameEntity.getApk().get(0).getPlatform()));
            map4.put("status", "开始");
            map4.put("location", pos);
            map4.put("entrance", fragmentName);

            map4.put("btn_status", "下载");
            map4.put("network", NetworkUtils.getConnectedType(context));
            DataCollectionManager.onEvent(context, "download", map4);

            // After the download is created, the button is switched to "下载中" at once rather than
            // waiting for processDate. The next tap then opens the download manager.
            DownloadManager.createDownload(context, gameEntity, "下载", fragmentName, pos);

            Toast.makeText(context, gameEntity.getName() + "已加入下载队列", Toast.LENGTH_SHORT).show();
            downloadBtn.setText("下载中");
            downloadBtn.setBackgroundResource(R.drawable.game_item_btn_downloading_style);
            downloadBtn.setTextColor(context.getResources().getColorStateList(R.color.text_downloading_style));

            // Writing "downloading" for the URL clears an earlier "pause" mark. processDate and
            // changeStatus then go back to updating the row for this download.
            DownloadManager.getInstance(context).putStatus(gameEntity.getApk().get(0).getUrl(), "downloading");
        } else {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 插件化下载
     */
    private static void plugin(Context context, GameEntity gameEntity, TextView downloadBtn, final String fragmentName, final String pos) {
        // Same flow as download, except that the analytics method and btn_status, and the type
        // passed to createDownload, are all "插件化".
        String msg = FileUtils.isCanDownload(context, gameEntity.getApk().get(0).getSize());
        if (TextUtils.isEmpty(msg)) {
            // 数据统计
            Map<String, Object> map = new HashMap<>();
            map.put("版本", gameEntity.getApk().get(0).getPlatform());
            map.put("状态", "下载开始");
            DataUtils.onEvent(context, "游戏下载", gameEntity.getName(), map);

            Map<String, Object> map2 = new HashMap<>();
            map2.put("版本", gameEntity.getApk().get(0).getPlatform());
            map2.put("状态", "下载开始");
            map2.put("位置", fragmentName + "-开始");
            DataUtils.onEvent(context, "游戏下载位置", gameEntity.getName(), map2);

            Map<String, Object> map3 = new HashMap<>();
            map3.put(fragmentName, "下载数");
            map3.put(fragmentName, "下载开始");
            DataUtils.onEvent(context, "应用数据", gameEntity.getName(), map3);

            Map<String, Object> map4 = new HashMap<>();
            map4.put("game", gameEntity.getName());
            map4.put("game_id", gameEntity.getId());
            map4.put("method", "插件化");
            map4.put("platform", PlatformUtils.getInstance(context).getPlatformName(gameEntity.getApk().get(0).getPlatform()));
            map4.put("status", "开始");
            map4.put("location", pos);
            map4.put("entrance", fragmentName);

            map4.put("btn_status", "插件化");
            map4.put("network", NetworkUtils.getConnectedType(context));
            DataCollectionManager.onEvent(context, "download", map4);

            DownloadManager.createDownload(context, gameEntity, "插件化", fragmentName, pos);

            Toast.makeText(context, gameEntity.getName() + "已加入下载队列", Toast.LENGTH_SHORT).show();
            downloadBtn.setText("下载中");
            downloadBtn.setBackgroundResource(R.drawable.game_item_btn_downloading_style);
            downloadBtn.setTextColor(context.getResources().getColorStateList(R.color.text_downloading_style));

            DownloadManager.getInstance(context).putStatus(gameEntity.getApk().get(0).getUrl(), "downloading");
        } else {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 安装
     */
    private static void install(Context context, GameEntity gameEntity,
                                final int position, RecyclerView.Adapter<RecyclerView.ViewHolder> adapter) {
        // Looks up the download by the first apk's URL. When none is found, the tap does nothing.
        DownloadEntity downloadEntity = DownloadManager.getInstance(context).findEntity(
                gameEntity.getApk().get(0).getUrl());
        if (downloadEntity != null) {
            final String path = downloadEntity.getPath();
            // An empty file at the stored path cannot be installed. The download and its file are
            // cancelled, and the platform's entry is removed from the entry map. After
            // notifyItemChanged, updateNormalItem then finds no entry and draws the row from the
            // install state instead of "安装".
            if (FileUtils.isEmptyFile(path)) {
                Toast.makeText(context, "解析包出错（可能被误删了），请重新下载",
                        Toast.LENGTH_SHORT).show();
                DownloadManager.getInstance(context).cancelWithFile(
                        downloadEntity.getUrl());
                if (gameEntity.getEntryMap() != null) {
                    gameEntity.getEntryMap().remove(gameEntity.getApk().get(0).getPlatform());
                }
                adapter.notifyItemChanged(position);
            } else {
                PackageUtils.launchSetup(context, path);
            }
        }
    }
}
