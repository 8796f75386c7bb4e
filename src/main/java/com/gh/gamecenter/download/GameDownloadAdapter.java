/*
 * Shows saved download tasks as a RecyclerView list with two sections: finished tasks under a 已完成
 * header, then unfinished tasks under a 下载中 header, and either header is left out when its list is
 * empty. initMap fills and sorts both lists from DownloadManager and rebuilds the url lookup maps,
 * and it must run before binding because it sends no change notice itself. Row buttons dispatch on
 * their current label text, so the labels set while binding must match the strings the click
 * handler compares. Start and pause clicks mark the task in statusMap and post delayed messages to
 * DownloadManager. Deletes go through removeDownload, which keeps the two lists, locationMap and
 * the adapter positions in step.
 */
package com.gh.gamecenter.download;

import android.content.Context;
import android.os.Message;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.gh.common.util.DataUtils;
import com.gh.common.util.DialogUtils;
import com.gh.common.util.DisplayUtils;
import com.gh.common.util.FileUtils;
import com.gh.common.util.NetworkUtils;
import com.gh.common.util.PackageUtils;
import com.gh.common.util.PlatformUtils;
import com.gh.common.util.SpeedUtils;
import com.gh.common.view.CardLinearLayout;
import com.gh.common.view.CardRelativeLayout;
import com.gh.download.DownloadEntity;
import com.gh.download.DownloadManager;
import com.gh.download.DownloadStatus;
import com.gh.gamecenter.R;
import com.gh.gamecenter.eventbus.EBDownloadChanged;
import com.gh.gamecenter.manager.PackageManager;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Adapter positions, when both lists have items: 0 is the done header, 1..done.size() are done
 * rows, done.size()+1 is the downloading header, and downloading rows follow; with one list empty,
 * its header is left out and the other list starts at 0.
 */
public class GameDownloadAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Unfinished tasks, in any status but done, sorted by start time with the newest first.
     */
    private List<DownloadEntity> downloadingList; // 正在下载或者等待队列
    /**
     * Finished tasks, sorted by end time with the newest first.
     */
    private List<DownloadEntity> doneList; // 已完成队列
    private Context context;
    /**
     * Urls of tasks removed through removeDownload; nothing in this class reads the list back, it
     * is only exposed through getDeleteList.
     */
    private ArrayList<String> deleteList; // 删除队列
    /**
     * Maps each url to its index within its own list (done or downloading), not to an adapter
     * position; rebuilt by initLocationMap after every list change.
     */
    private ArrayMap<String, Integer> locationMap; // <url, location>
    /**
     * Holds the status enum name from initMap, or the strings "downloading" and "pause" written by
     * the start and pause clicks before DownloadManager reports the change.
     */
    private ArrayMap<String, String> statusMap; // <url, status>. "pause"则已经暂停
    /**
     * Package name read from the apk path of each done task, mapped to that task's url.
     */
    private ArrayMap<String, String> urlMap; // <packageName, url>
    /**
     * Url of the task whose row gets the select background colour.
     */
    private String url;
    /**
     * Empty-state view, shown by removeDownload once the last task is removed.
     */
    private LinearLayout downloadmanager_tv_none;

    /**
     * The LinearLayout argument is the empty-state view and url is the row to highlight; all
     * collections start empty, so getItemCount is 0 until initMap runs.
     */
    public GameDownloadAdapter(Context context, LinearLayout textView, String url) {
        this.context = context;
        this.url = url;
        this.downloadmanager_tv_none = textView;
        locationMap = new ArrayMap<>();
        statusMap = new ArrayMap<>();
        urlMap = new ArrayMap<>();
        deleteList = new ArrayList<>();
        downloadingList = new ArrayList<>();
        doneList = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.downloadmanager_item_head, parent, false);
            holder = new DownloadHeadViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.fm_downloadmanager_item, parent, false);
            holder = new GameDownloadViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof GameDownloadViewHolder) {
            final GameDownloadViewHolder viewHolder = (GameDownloadViewHolder) holder;
            DownloadEntity downloadEntity;
            // Done rows sit at positions 1..done.size(). The last done row passes false and a zero
            // margin to the card only when a downloading section follows; otherwise it gets true
            // and 8dp.
            if (doneList.size() != 0 && position > 0 && position <= doneList.size()) {
                downloadEntity = doneList.get(position - 1);
                if (position == doneList.size() && downloadingList.size() != 0) {
                    ((CardLinearLayout) holder.itemView).setBottom(false);
                    ((CardLinearLayout) holder.itemView).setmBottom(0);

                } else {
                    ((CardLinearLayout) holder.itemView).setBottom(true);
                    ((CardLinearLayout) holder.itemView).setmBottom(DisplayUtils.dip2px(context, 8));
                }
            } else if (doneList.isEmpty()) {
                // No done section, so the header is position 0 and the downloading index is
                // position-1; e.g. position 3 reads index 2, and the row equal to
                // downloadingList.size() is the last card.
                downloadEntity = downloadingList.get(position - 1);
                if (position == downloadingList.size()) {
                    ((CardLinearLayout) holder.itemView).setBottom(true);
                } else {
                    ((CardLinearLayout) holder.itemView).setBottom(false);
                }
                ((CardLinearLayout) holder.itemView).setmBottom(DisplayUtils.dip2px(context, 8));
            } else {
                // Both sections exist, so two headers and the done rows come first; with 2 done
                // items, position 5 reads downloading index 5-2-2 = 1.
                downloadEntity = downloadingList.get(position - doneList.size() - 2);
                if (position - doneList.size() - 1 == downloadingList.size()) {
                    ((CardLinearLayout) holder.itemView).setBottom(true);
                } else {
                    ((CardLinearLayout) holder.itemView).setBottom(false);
                }
                ((CardLinearLayout) holder.itemView).setmBottom(DisplayUtils.dip2px(context, 8));
            }
            // Tasks without an icon url fall back to a bundled drawable resource uri.
            if (!TextUtils.isEmpty(downloadEntity.getIcon()))
                viewHolder.dm_item_iv_icon.setImageURI(downloadEntity.getIcon());
            else
                viewHolder.dm_item_iv_icon.setImageURI("res:///2130837567");


            // Plugin tasks get their platform's display name appended, unless the name contains
            // 光环助手 or PlatformUtils has no name for the platform.
            if (downloadEntity.getName().contains("光环助手")
                    || !downloadEntity.isPlugin()) {//不是插件
                viewHolder.dm_item_tv_title.setText(downloadEntity.getName());
            } else {//是平台插件
                String platform = downloadEntity.getPlatform();
                platform = PlatformUtils.getInstance(context).getPlatformName(platform);
                if (platform == null) {
                    viewHolder.dm_item_tv_title.setText(downloadEntity.getName());
                } else {
                    viewHolder.dm_item_tv_title.setText(downloadEntity.getName() + " - " + platform);
                }
            }
            // Each branch below sets the status text, its width and colour, the delete icon
            // visibility, and the button label and background; the button label becomes the key
            // for the click handler.
            DownloadStatus status = downloadEntity.getStatus();

            if (status.equals(DownloadStatus.done)) {
                LinearLayout.LayoutParams lparams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                viewHolder.dm_item_tv_downloads.setLayoutParams(lparams);
                // Grey text is used for the done, waiting and paused states; only an active
                // download uses the theme colour.
                viewHolder.dm_item_tv_downloads.setTextColor(0xff9A9A9A);
                viewHolder.dm_item_tv_downloads.setText("下载完成");
                // The delete icon is visible in every state except active downloading, and all
                // three delete triggers check this visibility.
                viewHolder.dm_item_iv_delete.setVisibility(View.VISIBLE);
                viewHolder.dm_item_tv_startorpause.setBackgroundResource(R.drawable.game_item_btn_download_style);

                // Installed pluggable entries show 安装 with the plugin background; the click handler
                // repeats this check to send them to showPluginDialog. Other entries show 启动 when
                // the package is installed and the task is not an update, else 安装.
                if (downloadEntity.isPluggable() && PackageManager.isInstalled(downloadEntity.getPackageName())) {
                    viewHolder.dm_item_tv_startorpause.setText("安装");
                    viewHolder.dm_item_tv_startorpause.setBackgroundResource(R.drawable.game_item_btn_plugin_style);
                } else {
                    // 启动 launches the installed app; update tasks show 安装 even when the package is
                    // installed, so the new apk gets installed over it.
                    viewHolder.dm_item_tv_startorpause.setText(PackageManager.isInstalled(downloadEntity.getPackageName()) && !downloadEntity.isUpdate() ? "启动" : "安装");
                    viewHolder.dm_item_tv_startorpause.setBackgroundResource(R.drawable.game_item_btn_download_style);
                }
                viewHolder.dm_item_tv_speed.setText(R.string.hundred_percent);
            } else if (status.equals(DownloadStatus.downloading)) {
                // 过滤暂停
                if (!"pause".equals(statusMap.get(downloadEntity.getUrl()))) {
                    // Width 0 with weight 4 lets the speed and remaining-time text share the row's
                    // space instead of wrapping its content.
                    LinearLayout.LayoutParams lparams = new LinearLayout.LayoutParams(
                            0,
                            LinearLayout.LayoutParams.WRAP_CONTENT);
                    lparams.weight = 4;
                    viewHolder.dm_item_tv_downloads.setLayoutParams(lparams);
                    viewHolder.dm_item_tv_downloads.setTextColor(context.getResources().getColor(R.color.theme));
                    viewHolder.dm_item_tv_downloads.setText(String.format("%s(剩%s)",
                            SpeedUtils.getSpeed(downloadEntity.getSpeed()), SpeedUtils.getRemainTime(downloadEntity.getSize(), downloadEntity.getProgress(), downloadEntity.getSpeed() * 1024L)));
                    viewHolder.dm_item_iv_delete.setVisibility(View.GONE);
                    viewHolder.dm_item_tv_startorpause.setBackgroundResource(R.drawable.game_item_btn_pause_style);
                    viewHolder.dm_item_tv_startorpause.setText("暂停");
                    viewHolder.dm_item_tv_speed.setText(downloadEntity.getPercent() + "%");
                }
            } else if (status.equals(DownloadStatus.waiting)) {
                LinearLayout.LayoutParams lparams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                viewHolder.dm_item_tv_downloads.setLayoutParams(lparams);
                viewHolder.dm_item_tv_downloads.setTextColor(0xff9A9A9A);
                viewHolder.dm_item_tv_downloads.setText("等待中");
                viewHolder.dm_item_iv_delete.setVisibility(View.VISIBLE);
                viewHolder.dm_item_tv_startorpause.setBackgroundResource(R.drawable.game_item_btn_pause_style);
                viewHolder.dm_item_tv_startorpause.setText("等待");
                viewHolder.dm_item_tv_speed.setText(downloadEntity.getPercent() + "%");
            } else if (status.equals(DownloadStatus.pause) || status.equals(DownloadStatus.timeout) || status.equals(DownloadStatus.neterror)) {
                LinearLayout.LayoutParams lparams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                viewHolder.dm_item_tv_downloads.setLayoutParams(lparams);
                viewHolder.dm_item_tv_downloads.setTextColor(0xff9A9A9A);
                viewHolder.dm_item_tv_downloads.setText("已暂停");
                viewHolder.dm_item_iv_delete.setVisibility(View.VISIBLE);
                viewHolder.dm_item_tv_startorpause.setBackgroundResource(R.drawable.game_item_btn_download_style);
                viewHolder.dm_item_tv_startorpause.setText("继续");
                viewHolder.dm_item_tv_speed.setText(downloadEntity.getPercent() + "%");
            }
            // The percent is scaled by 10, so 45.6 percent sets the progress bar to 456.
            viewHolder.dm_item_progressbar.setProgress((int) (downloadEntity.getPercent() * 10.0));

            // Final copy of the bound entity, captured by the listeners below; each rebind
            // replaces the listeners, so they always act on the current entity.
            final DownloadEntity entity = downloadEntity;
            viewHolder.dm_item_tv_startorpause.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String text = ((TextView) v).getText().toString();
                    final String url = entity.getUrl();
                    // Every click stamps the task with the current time in DownloadManager, before
                    // the label decides what else happens.
                    DownloadManager.getInstance(context).put(url, System.currentTimeMillis()); // 点击了才修改时间
                    // 启动下载
                    if ("继续".equals(text) || "下载".equals(text)) {
                        // Off Wi-Fi the same start steps run only after the user confirms the
                        // download dialog.
                        if (NetworkUtils.isWifiConnected(context)) {
                            LinearLayout.LayoutParams lparams = new LinearLayout.LayoutParams(
                                    0,
                                    LinearLayout.LayoutParams.WRAP_CONTENT);
                            lparams.weight = 4;
                            viewHolder.dm_item_tv_downloads.setLayoutParams(lparams);
                            viewHolder.dm_item_tv_downloads.setTextColor(context.getResources().getColor(R.color.theme));
                            viewHolder.dm_item_tv_downloads.setText(String.format("%s(剩%s)",
                                    SpeedUtils.getSpeed(entity.getSpeed()), SpeedUtils.getRemainTime(entity.getSize(), entity.getProgress(), entity.getSpeed() * 1024L)));
                            viewHolder.dm_item_iv_delete.setVisibility(View.GONE);
                            viewHolder.dm_item_tv_startorpause.setBackgroundResource(R.drawable.game_item_btn_pause_style);
                            viewHolder.dm_item_tv_startorpause.setText("暂停");
                            // 直接发送延迟转换消息
                            statusMap.put(url, "downloading");
                            // Rebinds the downloading header, which is at position 0 with no done
                            // section and at done.size()+1 otherwise, so its 全部开始/全部暂停 label
                            // reflects the new state.
                            notifyItemChanged(doneList.isEmpty() ? 0 : doneList.size() + 1); // 更新顶部
                            Message msg = Message.obtain();
                            msg.what = 291;
                            msg.obj = url;
                            // Posts message 291 with the url to DownloadManager, handled 1000 ms
                            // later.
                            DownloadManager.getInstance(context).sendMessageDelayed(msg, 1000);
                        } else {
                            DialogUtils.showDownloadDialog(context, new DialogUtils.ConfiremListener() {
                                @Override
                                public void onConfirem() {
                                    LinearLayout.LayoutParams lparams = new LinearLayout.LayoutParams(
                                            0,
                                            LinearLayout.LayoutParams.WRAP_CONTENT);
                                    lparams.weight = 4;
                                    viewHolder.dm_item_tv_downloads.setLayoutParams(lparams);
                                    viewHolder.dm_item_tv_downloads.setTextColor(context.getResources().getColor(R.color.theme));
                                    viewHolder.dm_item_tv_downloads.setText(String.format("%s(剩%s)",
                                            SpeedUtils.getSpeed(entity.getSpeed()), SpeedUtils.getRemainTime(entity.getSize(), entity.getProgress(), entity.getSpeed() * 1024L)));
                                    viewHolder.dm_item_iv_delete.setVisibility(View.GONE);
                                    viewHolder.dm_item_tv_startorpause.setBackgroundResource(R.drawable.game_item_btn_pause_style);
                                    viewHolder.dm_item_tv_startorpause.setText("暂停");
                                    // 直接发送延迟转换消息
                                    statusMap.put(url, "downloading");
                                    notifyItemChanged(doneList.isEmpty() ? 0 : doneList.size() + 1); // 更新顶部
                                    Message msg = Message.obtain();
                                    msg.what = 291;
                                    msg.obj = url;
                                    DownloadManager.getInstance(context).sendMessageDelayed(msg, 1000);
                                }
                            });
                        }
                    }
                    // 安装
                    else if ("安装".equals(text)) {
                        String path = entity.getPath();
                        // Checked in the same order as in binding: an installed pluggable entry
                        // opens the plugin dialog before the file is checked.
                        if (entity.isPluggable() && PackageManager.isInstalled(entity.getPackageName())) {
                            showPluginDialog(entity.getPath());
                        } else if (FileUtils.isEmptyFile(path)) {
                            Toast.makeText(context, "解析包出错（可能被误删了），请重新下载", Toast.LENGTH_SHORT).show();
                            removeDownload(entity);
                        } else if (entity.getName().contains("光环助手")) {
                            // Entries whose name contains 光环助手 are installed through a direct
                            // install intent; all others go through PackageUtils.launchSetup.
                            context.startActivity(PackageUtils.getInstallIntent(path));
                        } else {
                            PackageUtils.launchSetup(context, path);
                        }
                    }
                    // 暂停
                    else if ("暂停".equals(text)) {
                        // The row is switched to the paused look at once instead of waiting for a
                        // rebind.
                        viewHolder.dm_item_tv_startorpause.setBackgroundResource(R.drawable.game_item_btn_download_style);
                        viewHolder.dm_item_tv_startorpause.setText("继续");
                        LinearLayout.LayoutParams lparams = new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.WRAP_CONTENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT);
                        viewHolder.dm_item_tv_downloads.setLayoutParams(lparams);
                        viewHolder.dm_item_tv_downloads.setTextColor(0xff9A9A9A);
                        viewHolder.dm_item_tv_downloads.setText("已暂停");
                        viewHolder.dm_item_iv_delete.setVisibility(View.VISIBLE);
                        // The pause mark also makes the downloading bind branch skip this row
                        // until statusMap changes.
                        statusMap.put(url, "pause");
                        notifyItemChanged(doneList.isEmpty() ? 0 : doneList.size() + 1);
                        // 发送延迟转换消息
                        Message msg = Message.obtain();
                        msg.what = 292;
                        msg.obj = url;
                        // Posts message 292 with the url to DownloadManager, handled 1000 ms
                        // later.
                        DownloadManager.getInstance(context).sendMessageDelayed(msg, 1000);

                    }
                    // 等待
                    else if ("等待".equals(text)) {
                        // A waiting task only shows a toast; its state is not changed.
                        Toast.makeText(context, "最多只能同时启动3个下载任务", Toast.LENGTH_SHORT).show();
                    }
                    // 启动
                    else if ("启动".equals(text)) {
                        // Logs a 游戏启动 event carrying the platform under the key 版本, then opens the
                        // app by package name.
                        Map<String, Object> kv = new HashMap<>();
                        kv.put("版本", entity.getPlatform());
                        DataUtils.onEvent(context, "游戏启动", entity.getName(), kv);
                        PackageUtils.launchApplicationByPackageName(context, entity.getPackageName());
                    }
                }
            });

            // Tapping the status text deletes under the same rule as the icon: nothing happens
            // while the delete icon is hidden.
            viewHolder.dm_item_tv_downloads.setOnClickListener(new View.OnClickListener() {
                // show deletedialog
                @Override
                public void onClick(View v) {
                    if (viewHolder.dm_item_iv_delete.getVisibility() == View.VISIBLE) {
                        // The holder's current position is read at click time, because positions
                        // shift after earlier removals; showDeleteDialog uses it only to pick the
                        // message.
                        showDeleteDialog(entity, viewHolder.getPosition());
                    }
                }
            });

            viewHolder.dm_item_iv_delete.setOnClickListener(new View.OnClickListener() {
                // show deletedialog
                @Override
                public void onClick(View v) {
                    if (viewHolder.dm_item_iv_delete.getVisibility() == View.VISIBLE) {
                        showDeleteDialog(entity, viewHolder.getPosition());
                    }
                }
            });

            // The task matching the highlight url gets a flat select colour; all other rows get
            // the normal item background.
            if (downloadEntity.getUrl().equals(url)) {
                viewHolder.itemView.setBackgroundColor(context.getResources().getColor(R.color.select));
            } else {
                viewHolder.itemView.setBackgroundResource(R.drawable.reuse_listview_item_style);
            }

            // 长按删除
            viewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Returning false when the delete icon is hidden leaves the long press
                    // unconsumed.
                    if (viewHolder.dm_item_iv_delete.getVisibility() == View.VISIBLE) {
                        showDeleteDialog(entity, viewHolder.getPosition());
                    } else {
                        return false;
                    }
                    return true;
                }
            });
        } else if (holder instanceof DownloadHeadViewHolder) {
            final DownloadHeadViewHolder viewHolder = (DownloadHeadViewHolder) holder;

            // Position 0 is the done header only when done items exist; any other header is the
            // downloading one.
            if (position == 0 && doneList.size() != 0) {
                CardRelativeLayout cardRelativeLayout = (CardRelativeLayout) viewHolder.itemView;
                cardRelativeLayout.setmBottom(DisplayUtils.dip2px(context, 8));
                viewHolder.dm_item_head_tv_task.setText("已完成");
                viewHolder.dm_item_head_tv_allstart.setVisibility(View.GONE);
            } else {
                CardRelativeLayout cardRelativeLayout = (CardRelativeLayout) viewHolder.itemView;
                if (doneList.isEmpty()) {
                    // With no done section above, the downloading header gets no top margin; below
                    // a done section it gets 8dp.
                    cardRelativeLayout.setmTop(0);
                } else {
                    cardRelativeLayout.setmTop(DisplayUtils.dip2px(context, 8));
                }
                cardRelativeLayout.setmBottom(DisplayUtils.dip2px(context, 8));
                viewHolder.dm_item_head_tv_task.setText("下载中");
                viewHolder.dm_item_head_tv_allstart.setVisibility(View.VISIBLE);
                int dl = 0;
                int wt = 0;
                // Counts active and waiting tasks; the rest are paused, timed out or failed.
                for (int i = 0, size = downloadingList.size(); i < size; i++) {
                    if (DownloadStatus.downloading.equals(downloadingList.get(i).getStatus())) {
                        dl++;
                    } else if (DownloadStatus.waiting.equals(downloadingList.get(i).getStatus())) {
                        wt++;
                    }
                }

                // The header offers 全部暂停 only when every unfinished task is active or waiting; one
                // paused task is enough for 全部开始. E.g. 2 downloading, 1 waiting and 1 paused gives
                // 3 ≠ 4, so 全部开始.
                if (dl + wt == downloadingList.size()) {
                    viewHolder.dm_item_head_tv_allstart.setText("全部暂停");
                    viewHolder.dm_item_head_tv_allstart.setTextColor(context.getResources().getColor(R.color.btn_gray));
                } else {
                    viewHolder.dm_item_head_tv_allstart.setText("全部开始");
                    viewHolder.dm_item_head_tv_allstart.setTextColor(context.getResources().getColor(R.color.theme));
                }

                viewHolder.dm_item_head_tv_allstart.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String text = ((TextView) v).getText().toString();
                        // The header click, like the row button, dispatches on its own label text.
                        if ("全部开始".equals(text)) {
                            if (NetworkUtils.isWifiConnected(context)) {
                                // For each unfinished task, stamps the time, posts message 291
                                // after 1000 ms and marks it downloading; rows are not rebound
                                // here.
                                for (int i = 0, size = downloadingList.size(); i < size; i++) {
                                    DownloadManager.getInstance(context).put(downloadingList.get(i).getUrl(), System.currentTimeMillis());
                                    Message msg = Message.obtain();
                                    msg.what = 291;
                                    msg.obj = downloadingList.get(i).getUrl();
                                    DownloadManager.getInstance(context).sendMessageDelayed(msg, 1000);
                                    statusMap.put(downloadingList.get(i).getUrl(), "downloading");
                                }
                                viewHolder.dm_item_head_tv_allstart.setText("全部暂停");
                                viewHolder.dm_item_head_tv_allstart.setTextColor(context.getResources().getColor(R.color.btn_gray));
                            } else {
                                DialogUtils.showDownloadDialog(context, new DialogUtils.ConfiremListener() {
                                    @Override
                                    public void onConfirem() {
                                        for (int i = 0, size = downloadingList.size(); i < size; i++) {
                                            DownloadManager.getInstance(context).put(downloadingList.get(i).getUrl(), System.currentTimeMillis());
                                            Message msg = Message.obtain();
                                            msg.what = 291;
                                            msg.obj = downloadingList.get(i).getUrl();
                                            DownloadManager.getInstance(context).sendMessageDelayed(msg, 1000);
                                            statusMap.put(downloadingList.get(i).getUrl(), "downloading");
                                        }
                                        viewHolder.dm_item_head_tv_allstart.setText("全部暂停");
                                        viewHolder.dm_item_head_tv_allstart.setTextColor(context.getResources().getColor(R.color.btn_gray));
                                    }
                                });
                            }
                        } else {  // 全部暂停
                            // Pausing all posts message 292 for each task but, unlike a single
                            // pause, writes nothing to statusMap.
                            for (int i = 0, size = downloadingList.size(); i < size; i++) {
                                DownloadManager.getInstance(context).put(downloadingList.get(i).getUrl(), System.currentTimeMillis());
                                Message msg = Message.obtain();
                                msg.what = 292;
                                msg.obj = downloadingList.get(i).getUrl();
                                DownloadManager.getInstance(context).sendMessageDelayed(msg, 1000);
                            }
                            viewHolder.dm_item_head_tv_allstart.setText("全部开始");
                            viewHolder.dm_item_head_tv_allstart.setTextColor(context.getResources().getColor(R.color.theme));
                        }
                    }
                });

            }

        }
    }

    @Override
    public int getItemCount() {
        // Example: 2 done and 3 downloading give 2+1+1+3 = 7 items; 0 done and 3 downloading give
        // 4; 2 done and none downloading give 3.
        return (doneList.isEmpty() && downloadingList.isEmpty()) ? 0 :
                (doneList.isEmpty()) ? downloadingList.size() + 1 :
                        (downloadingList.isEmpty()) ? doneList.size() + 1 :
                                doneList.size() + 1/* doneHead */ + 1/* downloadingHead */ + downloadingList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Headers are at position 0 and, when done items exist, at done.size()+1; e.g. with 2 done
        // items, positions 0 and 3 are headers.
        return (position == 0 || (doneList.size() > 0 && position == doneList.size() + 1)) ? 0 : 1;
    }

    /**
     * Used for pluggable tasks whose package is already installed; the dialog callback receives
     * only the apk path.
     */
    public void showPluginDialog(final String path) {
        DialogUtils.showPluginDialog(context, new DialogUtils.ConfiremListener() {
            @Override
            public void onConfirem() {
                // Logs an event for the first pluggable task whose path matches, then stops
                // searching.
                List<DownloadEntity> all = DownloadManager.getInstance(context).getAll();
                for (DownloadEntity downloadEntity : all) {
                    if (downloadEntity.isPluggable() && downloadEntity.getPath().equals(path)) {
                        Map<String, Object> kv6 = new HashMap<>();
                        kv6.put("操作", "点击插件化安装完成");
                        DataUtils.onEvent(context, "插件化", downloadEntity.getName(), kv6);
                        break;
                    }
                }

                if (FileUtils.isEmptyFile(path)) {
                    Toast.makeText(context, "解析包出错（可能被误删了），请重新下载", Toast.LENGTH_SHORT).show();
                } else {
                    // Only the path is passed on; PackageUtils.getUninstallIntent builds the
                    // intent that is started.
                    context.startActivity(PackageUtils.getUninstallIntent(context, path));
                }
            }
        });
    }

    private void showDeleteDialog(final DownloadEntity entry, int position) {
        // Positions past the done rows, or any position when there are no done rows, get the
        // not-yet-downloaded text; with 2 done items, positions 1 and 2 get the not-yet-installed
        // text and position 4 the other.
        String msg = doneList.size() == 0 || position > doneList.size() ? "游戏还没下载完，确定删除？" : "游戏还没安装哦，确定删除？";
        DialogUtils.showWarningDialog(context, "删除下载", msg, new DialogUtils.ConfiremListener() {
            @Override
            public void onConfirem() {
                removeDownload(entry);
            }
        });
    }

    /**
     * Does nothing when the url has no locationMap entry; in that case DownloadManager is not
     * cancelled either.
     */
    private void removeDownload(DownloadEntity entry) {
        Integer location = locationMap.get(entry.getUrl());
        if (location != null) {
            boolean isDone = false;
            // Membership is found by url because locationMap alone cannot say which list the index
            // belongs to.
            for (int i = 0, size = doneList.size(); i < size; i++) {
                if (entry.getUrl().equals(doneList.get(i).getUrl())) {
                    isDone = true;
                    break;
                }
            }
            if (isDone) {
                // Removing the last task of all: the whole list is reset, the event reports GONE
                // with count 0 and the empty view is shown.
                if (downloadingList.isEmpty() && doneList.size() == 1) {
                    doneList.remove((int) location);
                    locationMap.clear();
                    notifyDataSetChanged();
                    EventBus.getDefault().post(new EBDownloadChanged("download", View.GONE, 0));
                    if (downloadmanager_tv_none.getVisibility() == View.GONE)
                        downloadmanager_tv_none.setVisibility(View.VISIBLE);
                } else if (doneList.size() == 1) {
                    doneList.remove((int) location);
                    initLocationMap();
                    notifyItemRangeRemoved(0, 2); //全部head
                    EventBus.getDefault().post(new EBDownloadChanged("download", View.VISIBLE, doneList.size() + downloadingList.size()));
                } else {
                    doneList.remove((int) location);
                    initLocationMap();
                    // A done row at index i sits at position i+1, after the done header.
                    notifyItemRemoved((int) location + 1);
                    EventBus.getDefault().post(new EBDownloadChanged("download", View.VISIBLE, doneList.size() + downloadingList.size()));
                }

            } else {
                // Same full reset as above when the only task left was unfinished.
                if (doneList.isEmpty() && downloadingList.size() == 1) {
                    downloadingList.remove((int) location);
                    locationMap.clear();
                    notifyDataSetChanged();
                    EventBus.getDefault().post(new EBDownloadChanged("download", View.GONE, 0));
                    if (downloadmanager_tv_none.getVisibility() == View.GONE)
                        downloadmanager_tv_none.setVisibility(View.VISIBLE);
                } else if (downloadingList.size() == 1) {
                    downloadingList.remove((int) location);
                    initLocationMap();
                    // The downloading header at getBase() and its only row are removed together.
                    notifyItemRangeRemoved(getBase(), 2); //全部head
                    // Rebinds the last done row, at position done.size(), so its card switches to
                    // the bottom form now that no downloading section follows.
                    notifyItemChanged(doneList.size());
                    EventBus.getDefault().post(new EBDownloadChanged("download", View.VISIBLE, doneList.size() + downloadingList.size()));
                } else {
                    downloadingList.remove((int) location);
                    initLocationMap();
                    // Downloading index i sits at position i+getBase()+1; with 2 done items, index
                    // 1 is at 1+3+1 = 5.
                    notifyItemRemoved((int) location + getBase() + 1); //去掉部分向上
                    EventBus.getDefault().post(new EBDownloadChanged("download", View.VISIBLE, doneList.size() + downloadingList.size()));
                }
            }
            deleteList.add(entry.getUrl());
            statusMap.remove(entry.getUrl());
            // The downloading header's counts and label change with the list, so it is rebound
            // while the section still exists.
            if (!downloadingList.isEmpty())
                notifyItemChanged(doneList.isEmpty() ? 0 : doneList.size() + 1); // 更新顶部

            // The task is cancelled in DownloadManager only after the adapter state and
            // notifications are updated.
            DownloadManager.getInstance(context).cancel(entry.getUrl());
        }
    }

    /**
     * Both lists are indexed from 0 into one map; a url present in both would keep its downloading
     * index, since that loop runs second.
     */
    public void initLocationMap() {
        locationMap.clear();
        for (int i = 0, size = doneList.size(); i < size; i++) {
            locationMap.put(doneList.get(i).getUrl(), i);
        }
        for (int i = 0, size = downloadingList.size(); i < size; i++) {
            locationMap.put(downloadingList.get(i).getUrl(), i);
        }
    }


    /**
     * Returns the live list, not a copy; changes made by callers go straight into the adapter data
     * without any notify.
     */
    public List<DownloadEntity> getDownloadingList() {
        return downloadingList;
    }

    public List<DownloadEntity> getDoneList() {
        return doneList;
    }

    /**
     * Live map; it stays valid only until the next initLocationMap call.
     */
    public ArrayMap<String, Integer> getLocationMap() {
        return locationMap;
    }

    public Integer getLocation(String url) {
        return locationMap.get(url);
    }

    public ArrayMap<String, String> getStatusMap() {
        return statusMap;
    }

    /**
     * Filled only for done tasks, keyed by the package name read from each apk.
     */
    public ArrayMap<String, String> getUrlMap() {
        return urlMap;
    }

    public String getUrl(String packageName) {
        return urlMap.get(packageName);
    }

    /**
     * Live list of the urls of tasks removed so far; initMap does not clear it.
     */
    public ArrayList<String> getDeleteList() {
        return deleteList;
    }

    /**
     * Rebuilds the lists and the status and package maps from DownloadManager.getAll();
     * locationMap is rebuilt at the end and deleteList is kept. The caller must notify the adapter
     * afterwards.
     */
    public void initMap() {
        downloadingList.clear();
        doneList.clear();
        statusMap.clear();
        urlMap.clear();
        List<DownloadEntity> all = DownloadManager.getInstance(context).getAll();
        for (DownloadEntity downloadEntity : all) {
            // Statuses are stored by enum name, so a paused task reads "pause", the same string
            // the pause click writes.
            statusMap.put(downloadEntity.getUrl(), downloadEntity.getStatus().name());
            if (DownloadStatus.done.equals(downloadEntity.getStatus())) {
                urlMap.put(PackageUtils.getPackageNameByPath(context, downloadEntity.getPath()), downloadEntity.getUrl());
                doneList.add(downloadEntity);
            } else {
                downloadingList.add(downloadEntity);
            }
        }

        Comparator<DownloadEntity> comparator = new Comparator<DownloadEntity>() {
            @Override
            public int compare(DownloadEntity lhs, DownloadEntity rhs) {
                // Descending by start: compare(100, 200) returns 1, so the task started at 200
                // comes first.
                return rhs.getStart() > lhs.getStart() ? 1 : (rhs.getStart() < lhs.getStart()) ? -1 : 0;
            }
        };

        Collections.sort(downloadingList, comparator);

        Comparator<DownloadEntity> comparator1 = new Comparator<DownloadEntity>() {
            @Override
            public int compare(DownloadEntity lhs, DownloadEntity rhs) {
                // Descending by end time, so the most recently finished task is first.
                return rhs.getEnd() > lhs.getEnd() ? 1 : (rhs.getEnd() < lhs.getEnd()) ? -1 : 0;
            }
        };

        Collections.sort(doneList, comparator1);
        // Sorting changed the indices, so locationMap has to be rebuilt after both sorts.
        initLocationMap();
    }

    /**
     * Position of the downloading header: 0 without done items, else done.size()+1; e.g. 2 done
     * items give 3.
     */
    public int getBase() {
        return doneList.isEmpty() ? 0 : doneList.size() + 1;
    }

    /**
     * Every row's background depends on the highlight url, so all items are rebound.
     */
    public void setUrl(String url) {
        this.url = url;
        notifyItemRangeChanged(0, getItemCount());
    }

}
