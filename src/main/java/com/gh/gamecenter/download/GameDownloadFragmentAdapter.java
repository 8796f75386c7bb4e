/*
 * Shows the download tasks held by DownloadManager in a RecyclerView as up to two card sections,
 * finished tasks first and unfinished tasks second, each led by a header row. initMap fills and
 * sorts the two lists, fills statusMap and urlMap, then rebuilds locationMap; onBindViewHolder and
 * removeDownload both depend on the position layout this produces. Each row button chooses its
 * action from its current label: resume and pause post delayed messages to DownloadManager and
 * record the state in statusMap, while other labels launch, install or show a notice. Deleting
 * goes through a confirmation dialog and then removeDownload, which updates the lists and
 * RecyclerView, posts EBDownloadChanged and cancels the task. The unfinished section's header can
 * start or pause every unfinished task at once.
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

public class GameDownloadFragmentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used for inflating resources, dialogs, toasts, starting activities and getting the
     * DownloadManager instance.
     */
    private Context context;
    /**
     * Download url whose row gets the selection background; setUrl changes it and redraws every
     * row.
     */
    private String url;

    /**
     * Maps a task url to its index inside doneList or downloadingList, not to its adapter
     * position. Both lists share this one map, so removeDownload works out the list itself by
     * scanning doneList.
     */
    private ArrayMap<String, Integer> locationMap;
    private ArrayMap<String, String> statusMap; // url->status
    private ArrayMap<String, String> urlMap; // packagename->url
    /**
     * Urls removed through removeDownload are appended here and never taken out by this class;
     * callers read it through getDeleteList.
     */
    private ArrayList<String> deleteList;

    /**
     * Unfinished tasks (any status except done), sorted by getStart from newest to oldest in
     * initMap.
     */
    private List<DownloadEntity> downloadingList;
    /**
     * Finished tasks, sorted by getEnd from newest to oldest in initMap.
     */
    private List<DownloadEntity> doneList;

    /**
     * Empty-state view that removeDownload makes visible when the last row in either list is
     * deleted.
     */
    private LinearLayout downloadmanager_tv_none;

    public GameDownloadFragmentAdapter(Context context, LinearLayout downloadmanager_tv_none, String url) {
        this.context = context;
        this.url = url;
        this.downloadmanager_tv_none = downloadmanager_tv_none;
        this.locationMap = new ArrayMap<>();
        this.statusMap = new ArrayMap<>();
        this.urlMap = new ArrayMap<>();
        this.deleteList = new ArrayList<>();

        this.downloadingList = new ArrayList<>();
        this.doneList = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        RecyclerView.ViewHolder holder;
        if (viewType == 0) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.downloadmanager_item_head, parent, false);
            holder = new DownloadHeadViewHolder(view);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fm_downloadmanager_item, parent, false);
            holder = new GameDownloadViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof GameDownloadViewHolder) {
            final GameDownloadViewHolder viewHolder = (GameDownloadViewHolder) holder;
            final DownloadEntity entity;

            // A row belongs to the unfinished section when there are no finished tasks or the
            // position lies past the finished rows. For example, with 3 finished tasks, position 2
            // is finished index 1, and position 5 falls into this branch.
            if (doneList.size() == 0 || position <= 0 || position > doneList.size()) {
                if (doneList.isEmpty()) {
                    // No finished section, so only the header at row 0 has to be skipped. Position
                    // 1 is index 0, and the row whose position equals downloadingList.size() is
                    // the last card.
                    entity = downloadingList.get(position - 1);
                    if (position == downloadingList.size()) {
                        ((CardLinearLayout) holder.itemView).setBottom(true);
                    } else {
                        ((CardLinearLayout) holder.itemView).setBottom(false);
                    }
                    ((CardLinearLayout) holder.itemView).setmBottom(DisplayUtils.dip2px(context, 8));
                } else {
                    // Skips the finished header, the finished rows and the unfinished header. With
                    // 3 finished tasks, position 5 gives 5 - 3 - 2 = index 0.
                    entity = downloadingList.get(position - doneList.size() - 2);
                    if (position - doneList.size() - 1 == downloadingList.size()) {
                        ((CardLinearLayout) holder.itemView).setBottom(true);
                    } else {
                        ((CardLinearLayout) holder.itemView).setBottom(false);
                    }
                    ((CardLinearLayout) holder.itemView).setmBottom(DisplayUtils.dip2px(context, 8));
                }
            } else {
                entity = doneList.get(position - 1);
                // The last finished row loses its bottom edge and margin when an unfinished
                // section follows it. Every other finished row gets setBottom(true) with an 8dp
                // bottom margin.
                if (position == doneList.size() && downloadingList.size() != 0) {
                    ((CardLinearLayout) holder.itemView).setBottom(false);
                    ((CardLinearLayout) holder.itemView).setmBottom(0);
                } else {
                    ((CardLinearLayout) holder.itemView).setBottom(true);
                    ((CardLinearLayout) holder.itemView).setmBottom(DisplayUtils.dip2px(context, 8));
                }
            }

            String s = entity.getIcon();
            if (!TextUtils.isEmpty(s)) {
                viewHolder.dm_item_iv_icon.setImageURI(s);
            } else {
                // A task with no icon gets a fixed resource uri.
                viewHolder.dm_item_iv_icon.setImageURI("res:///2130837625");
            }

            // Plugin tasks get the platform's display name appended after " - ", unless the name
            // contains the checked marker text or PlatformUtils returns null for the platform.
            if (!entity.getName().contains("光环助手") && entity.isPlugin()) {
                String tmp_platform = entity.getPlatform();
                PlatformUtils utils = PlatformUtils.getInstance(context);
                tmp_platform = utils.getPlatformName(tmp_platform);
                if (tmp_platform == null) {
                    viewHolder.dm_item_tv_title.setText(entity.getName());
                } else {
                    viewHolder.dm_item_tv_title.setText(entity.getName() + " - " + tmp_platform);
                }
            } else {
                viewHolder.dm_item_tv_title.setText(entity.getName());
            }

            DownloadStatus status = entity.getStatus();
            if (status.equals(DownloadStatus.done)) {
                LinearLayout.LayoutParams lparams = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                viewHolder.dm_item_tv_downloads.setLayoutParams(lparams);
                viewHolder.dm_item_tv_downloads.setTextColor(0xFF9A9A9A);
                viewHolder.dm_item_tv_downloads.setText("下载完成");
                viewHolder.dm_item_iv_delete.setVisibility(View.VISIBLE);
                viewHolder.dm_item_tv_startorpause.setBackgroundResource(R.drawable.game_item_btn_download_style);
                // An installed pluggable package shows "安装" with the plugin background. Other
                // packages show "启动" when installed and the task is not an update, else "安装".
                if (entity.isPluggable() && PackageManager.isInstalled(entity.getPackageName())) {
                    viewHolder.dm_item_tv_startorpause.setText("安装");
                    viewHolder.dm_item_tv_startorpause.setBackgroundResource(R.drawable.game_item_btn_plugin_style);
                } else {
                    viewHolder.dm_item_tv_startorpause.setText(PackageManager.isInstalled(entity.getPackageName()) && !entity.isUpdate() ? "启动" : "安装");
                    viewHolder.dm_item_tv_startorpause.setBackgroundResource(R.drawable.game_item_btn_download_style);
                }

                viewHolder.dm_item_tv_speed.setText(R.string.hundred_percent);
            } else if (status.equals(DownloadStatus.downloading)) {
                // While statusMap marks the url as "pause", this branch leaves the views alone, so
                // the state set by a pause click survives rebinds even though the entity still
                // reports downloading.
                if (!"pause".equals(statusMap.get(entity.getUrl()))) {
                    LinearLayout.LayoutParams lparams = new LinearLayout.LayoutParams(
                            0,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                    lparams.weight = 4;
                    viewHolder.dm_item_tv_downloads.setLayoutParams(lparams);
                    viewHolder.dm_item_tv_downloads.setTextColor(context.getResources().getColor(R.color.theme));
                    // The remaining-time text gets the entity speed multiplied by 1024 in long
                    // arithmetic, so a speed of 200 is passed as 204800.
                    viewHolder.dm_item_tv_downloads.setText(String.format("%s(剩%s)",
                            SpeedUtils.getSpeed(entity.getSpeed()),
                            SpeedUtils.getRemainTime(entity.getSize(), entity.getProgress(), entity.getSpeed() * 1024L)));

                    viewHolder.dm_item_iv_delete.setVisibility(View.GONE);
                    viewHolder.dm_item_tv_startorpause.setBackgroundResource(R.drawable.game_item_btn_pause_style);
                    viewHolder.dm_item_tv_startorpause.setText("暂停");
                    viewHolder.dm_item_tv_speed.setText(entity.getPercent() + "%");
                }
            } else if (status.equals(DownloadStatus.waiting)) {
                LinearLayout.LayoutParams lparams = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                viewHolder.dm_item_tv_downloads.setLayoutParams(lparams);
                viewHolder.dm_item_tv_downloads.setTextColor(0xFF9A9A9A);
                viewHolder.dm_item_tv_downloads.setText("等待中");
                viewHolder.dm_item_iv_delete.setVisibility(View.VISIBLE);
                viewHolder.dm_item_tv_startorpause.setBackgroundResource(R.drawable.game_item_btn_pause_style);
                viewHolder.dm_item_tv_startorpause.setText("等待");

                viewHolder.dm_item_tv_speed.setText(entity.getPercent() + "%");
            } else if (status.equals(DownloadStatus.pause) || status.equals(DownloadStatus.timeout) || status.equals(DownloadStatus.neterror)) {
                LinearLayout.LayoutParams lparams = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                viewHolder.dm_item_tv_downloads.setLayoutParams(lparams);
                viewHolder.dm_item_tv_downloads.setTextColor(0xFF9A9A9A);
                viewHolder.dm_item_tv_downloads.setText("已暂停");
                viewHolder.dm_item_iv_delete.setVisibility(View.VISIBLE);
                viewHolder.dm_item_tv_startorpause.setBackgroundResource(R.drawable.game_item_btn_download_style);
                viewHolder.dm_item_tv_startorpause.setText("继续");

                viewHolder.dm_item_tv_speed.setText(entity.getPercent() + "%");
            }

            // getPercent is multiplied by 10 before the int cast, so 45.6 becomes 456 and the
            // bar's scale is tenths of a percent.
            viewHolder.dm_item_progressbar.setProgress((int) (entity.getPercent() * 10));
            // The listener reads the button text when clicked and uses it as the row's state. Any
            // change to the labels set above must be matched in the comparisons below.
            viewHolder.dm_item_tv_startorpause.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String toStartOrPause = ((TextView) v).getText().toString();
                    // This local url shadows the field; it is the tapped entity's url.
                    final String url = entity.getUrl();

                    // The current time is stored against the url on every click, before the label
                    // is checked, including for launch and install.
                    DownloadManager.getInstance(context).put(url, System.currentTimeMillis());

                    // Off Wi-Fi, the confirmation from showDownloadDialog must come first, and the
                    // same view changes and message run only inside onConfirem.
                    if ("继续".equals(toStartOrPause) || "下载".equals(toStartOrPause)) {
                        if (NetworkUtils.isWifiConnected(context)) {
                            LinearLayout.LayoutParams lparams = new LinearLayout.LayoutParams(
                                    0,
                                    ViewGroup.LayoutParams.WRAP_CONTENT);
                            lparams.weight = 4;
                            viewHolder.dm_item_tv_downloads.setLayoutParams(lparams);
                            viewHolder.dm_item_tv_downloads.setTextColor(context.getResources().getColor(R.color.theme));
                            viewHolder.dm_item_tv_downloads.setText(String.format("%s(剩%s)",
                                    SpeedUtils.getSpeed(entity.getSpeed()),
                                    SpeedUtils.getRemainTime(entity.getSize(), entity.getProgress(), entity.getSpeed() * 1024L)));

                            viewHolder.dm_item_iv_delete.setVisibility(View.GONE);
                            viewHolder.dm_item_tv_startorpause.setBackgroundResource(R.drawable.game_item_btn_pause_style);
                            viewHolder.dm_item_tv_startorpause.setText("暂停");

                            statusMap.put(url, "downloading");
                            // Refreshes the unfinished section's header so its start-all or
                            // pause-all label is worked out again. That header sits at 0 with no
                            // finished tasks, otherwise at doneList.size()+1.
                            notifyItemChanged(doneList.isEmpty() ? 0 : doneList.size() + 1);
                            Message msg1 = Message.obtain();
                            msg1.what = 291;
                            msg1.obj = url;
                            // Message code 291 carries the url and is delivered to DownloadManager
                            // after 1000 ms. Pause below uses code 292 the same way.
                            DownloadManager.getInstance(context).sendMessageDelayed(msg1, 1000);
                        } else {
                            DialogUtils.showDownloadDialog(context, new DialogUtils.ConfiremListener() {
                                @Override
                                public void onConfirem() {
                                    LinearLayout.LayoutParams lparams = new LinearLayout.LayoutParams(
                                            0,
                                            ViewGroup.LayoutParams.WRAP_CONTENT);
                                    lparams.weight = 4;
                                    viewHolder.dm_item_tv_downloads.setLayoutParams(lparams);
                                    viewHolder.dm_item_tv_downloads.setTextColor(context.getResources().getColor(R.color.theme));
                                    viewHolder.dm_item_tv_downloads.setText(String.format("%s(剩%s)",
                                            SpeedUtils.getSpeed(entity.getSpeed()),
                                            SpeedUtils.getRemainTime(entity.getSize(), entity.getProgress(), entity.getSpeed() * 1024L)));

                                    viewHolder.dm_item_iv_delete.setVisibility(View.GONE);
                                    viewHolder.dm_item_tv_startorpause.setBackgroundResource(R.drawable.game_item_btn_pause_style);
                                    viewHolder.dm_item_tv_startorpause.setText("暂停");

                                    statusMap.put(url, "downloading");
                                    notifyItemChanged(doneList.isEmpty() ? 0 : doneList.size() + 1);

                                    Message msg1 = Message.obtain();
                                    msg1.what = 291;
                                    msg1.obj = url;
                                    DownloadManager.getInstance(context).sendMessageDelayed(msg1, 1000);
                                }
                            });
                        }
                    } else if ("暂停".equals(toStartOrPause)) {
                        viewHolder.dm_item_tv_startorpause.setBackgroundResource(R.drawable.game_item_btn_download_style);
                        viewHolder.dm_item_tv_startorpause.setText("继续");
                        LinearLayout.LayoutParams lparams = new LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT);
                        viewHolder.dm_item_tv_downloads.setLayoutParams(lparams);
                        viewHolder.dm_item_tv_downloads.setTextColor(0xFF9A9A9A);
                        viewHolder.dm_item_tv_downloads.setText("已暂停");
                        viewHolder.dm_item_iv_delete.setVisibility(View.VISIBLE);

                        // Recording "pause" here is what makes the downloading branch of
                        // onBindViewHolder skip this row on later rebinds.
                        statusMap.put(url, "pause");
                        notifyItemChanged(doneList.isEmpty() ? 0 : doneList.size() + 1);


                        Message msg = Message.obtain();
                        msg.what = 292;
                        msg.obj = url;
                        DownloadManager.getInstance(context).sendMessageDelayed(msg, 1000);
                    } else if ("启动".equals(toStartOrPause)) {
                        Map<String, Object> kv = new HashMap<>();
                        // The platform is logged under the version key of the launch event.
                        String version = entity.getPlatform();
                        kv.put("版本", version);
                        DataUtils.onEvent(context, "游戏启动", entity.getName(), kv);
                        PackageUtils.launchApplicationByPackageName(context, entity.getPackageName());
                    } else if ("安装".equals(toStartOrPause)) {
                        String path = entity.getPath();
                        // An installed pluggable package goes to the plugin dialog. Otherwise an
                        // empty or missing file drops the task through removeDownload. Names
                        // containing the marker text start the install intent directly, and
                        // anything else goes through launchSetup.
                        if (entity.isPluggable() && PackageManager.isInstalled(entity.getPackageName())) {
                            showPluginDialog(entity.getPath());
                        } else {
                            if (FileUtils.isEmptyFile(path)) {
                                Toast.makeText(context, "解析包出错（可能被误删了），请重新下载", Toast.LENGTH_SHORT).show();
                                removeDownload(entity);
                            } else if (entity.getName().contains("光环助手")) {
                                context.startActivity(PackageUtils.getInstallIntent(path));
                            } else {
                                PackageUtils.launchSetup(context, path);
                            }
                        }
                    } else if ("等待".equals(toStartOrPause)) {
                        Toast.makeText(context, "最多只能同时启动3个下载任务", Toast.LENGTH_SHORT).show();
                    }
                }
            });

            // Tapping the status text, tapping the delete icon and long-pressing the row all open
            // the delete dialog, but only while the delete icon is visible. That icon is hidden
            // while a download is running.
            viewHolder.dm_item_tv_downloads.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (viewHolder.dm_item_iv_delete.getVisibility() == View.VISIBLE) {
                        // getPosition is read at click time, so the dialog receives the holder's
                        // current adapter position and not the position this bind received.
                        showDeleteDialog(entity, viewHolder.getPosition());
                    }
                }
            });

            viewHolder.dm_item_iv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (viewHolder.dm_item_iv_delete.getVisibility() == View.VISIBLE) {
                        showDeleteDialog(entity, viewHolder.getPosition());
                    }
                }
            });

            // Here url is the field, so the row of the selected download gets the highlight color
            // and every other row gets the normal item background.
            if (entity.getUrl().equals(url)) {
                viewHolder.itemView.setBackgroundColor(context.getResources().getColor(R.color.select));
            } else {
                viewHolder.itemView.setBackgroundResource(R.drawable.reuse_listview_item_style);
            }

            viewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (viewHolder.dm_item_iv_delete.getVisibility() == View.VISIBLE) {
                        showDeleteDialog(entity, viewHolder.getPosition());
                        // Returning true consumes the long press; false lets it pass on when
                        // deleting isn't offered.
                        return true;
                    }

                    return false;
                }
            });
        } else if (holder instanceof DownloadHeadViewHolder) {
            final DownloadHeadViewHolder viewHolder = (DownloadHeadViewHolder) holder;
            // Row 0 is the finished header only when finished tasks exist; every other header row
            // is the unfinished header.
            if (position == 0 && doneList.size() != 0) {
                ((CardRelativeLayout) viewHolder.itemView).setmBottom(DisplayUtils.dip2px(context, 8));
                viewHolder.dm_item_head_tv_task.setText("已完成");
                viewHolder.dm_item_head_tv_allstart.setVisibility(View.GONE);
            } else {
                CardRelativeLayout cardRelativeLayout = (CardRelativeLayout) viewHolder.itemView;
                if (doneList.isEmpty()) {
                    // With no finished section above it, the unfinished header sits at the top
                    // with no top margin.
                    cardRelativeLayout.setmTop(0);
                } else {
                    cardRelativeLayout.setmTop(DisplayUtils.dip2px(context, 8));
                }
                cardRelativeLayout.setmBottom(DisplayUtils.dip2px(context, 8));
                viewHolder.dm_item_head_tv_task.setText("下载中");
                viewHolder.dm_item_head_tv_allstart.setVisibility(View.VISIBLE);

                // Tasks are counted by their entity status, not by statusMap. If every unfinished
                // task is downloading or waiting, the button offers pause-all, otherwise
                // start-all. For example, 2 downloading plus 1 paused gives 2 != 3, so start-all
                // is shown.
                int downloadCount = 0, waitingCount = 0;
                for (int i = 0, size = downloadingList.size(); i < size; i++) {
                    if (DownloadStatus.downloading.equals(downloadingList.get(i).getStatus())) {
                        downloadCount++;
                    } else if (DownloadStatus.waiting.equals(downloadingList.get(i).getStatus())) {
                        waitingCount++;
                    }
                }
                if ((downloadCount + waitingCount) == downloadingList.size()) {
                    viewHolder.dm_item_head_tv_allstart.setText("全部暂停");
                    viewHolder.dm_item_head_tv_allstart.setTextColor(context.getResources().getColor(R.color.btn_gray));
                } else {
                    viewHolder.dm_item_head_tv_allstart.setText("全部开始");
                    viewHolder.dm_item_head_tv_allstart.setTextColor(context.getResources().getColor(R.color.theme));
                }

                viewHolder.dm_item_head_tv_allstart.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String toAllStartOrPause = ((TextView) v).getText().toString();
                        // Start-all follows the same Wi-Fi rule as a single resume: off Wi-Fi, the
                        // loop runs only after the dialog is confirmed.
                        if ("全部开始".equals(toAllStartOrPause)) {
                            if (NetworkUtils.isWifiConnected(context)) {
                                // Every unfinished task gets a timestamp, a delayed 291 message
                                // and a "downloading" mark in statusMap, whatever its current
                                // status.
                                for (int i = 0, size = downloadingList.size(); i < size; i++) {
                                    DownloadManager.getInstance(context).put(downloadingList.get(i).getUrl(), System.currentTimeMillis());

                                    Message msg1 = Message.obtain();
                                    msg1.what = 291;
                                    msg1.obj = downloadingList.get(i).getUrl();
                                    DownloadManager.getInstance(context).sendMessageDelayed(msg1, 1000);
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

                                            Message msg1 = Message.obtain();
                                            msg1.what = 291;
                                            msg1.obj = downloadingList.get(i).getUrl();
                                            DownloadManager.getInstance(context).sendMessageDelayed(msg1, 1000);
                                            statusMap.put(downloadingList.get(i).getUrl(), "downloading");
                                        }
                                        viewHolder.dm_item_head_tv_allstart.setText("全部暂停");
                                        viewHolder.dm_item_head_tv_allstart.setTextColor(context.getResources().getColor(R.color.btn_gray));
                                    }
                                });
                            }
                        } else {
                            // Pause-all sends a delayed 292 message for every unfinished task but
                            // leaves statusMap unchanged.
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
        // Returns 0 when both lists are empty, so no header is shown. With 3 finished and 2
        // unfinished tasks the count is 3 + 1 + 1 + 2 = 7; with only 2 unfinished it is 3.
        return doneList.isEmpty() && downloadingList.isEmpty() ? 0 : (doneList.isEmpty() ? downloadingList.size() + 1 : downloadingList.isEmpty() ? doneList.size() + 1 : doneList.size() + 1 + 1 + downloadingList.size());
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 finished tasks, positions 0 and 4 are headers. With none, only position 0 is a
        // header.
        return (position == 0 || (doneList.size() > 0 && position == doneList.size() + 1)) ? 0 : 1;
    }

    /**
     * Confirmation dialog for an installed pluggable package; on confirm it starts the intent
     * PackageUtils.getUninstallIntent builds for the downloaded file's path.
     */
    public void showPluginDialog(final String path) {
        DialogUtils.showPluginDialog(context, new DialogUtils.ConfiremListener() {
            @Override
            public void onConfirem() {
                // Logs the plugin event for the first pluggable task whose path matches, then
                // stops searching.
                for (DownloadEntity entity : DownloadManager.getInstance(context).getAll()) {
                    if (entity.isPluggable() && entity.getPath().equals(path)) {
                        Map<String, Object> kv6 = new HashMap<>();
                        kv6.put("操作", "点击插件化安装完成");
                        DataUtils.onEvent(context, "插件化", entity.getName(), kv6);
                        break;
                    }
                }
                // An empty or missing file gives a toast and no intent; unlike the install button,
                // the task is not removed here.
                if (FileUtils.isEmptyFile(path)) {
                    Toast.makeText(context, "解析包出错（可能被误删了），请重新下载", Toast.LENGTH_SHORT).show();
                } else {
                    context.startActivity(PackageUtils.getUninstallIntent(context, path));
                }
            }
        });
    }

    /**
     * position is an adapter position. It only chooses the dialog text; the entity itself is what
     * gets removed.
     */
    private void showDeleteDialog(final DownloadEntity entry, int position) {
        String message;
        // With 2 finished tasks, positions 1 and 2 get the not-yet-installed text, and position 4,
        // an unfinished row, gets the not-yet-downloaded text.
        if (doneList.size() == 0 || position > doneList.size()) {

            message = "游戏还没下载完，确定删除？";
        } else {
            message = "游戏还没安装哦，确定删除？";
        }
        DialogUtils.showWarningDialog(context, "删除下载", message, new DialogUtils.ConfiremListener() {
            @Override
            public void onConfirem() {
                removeDownload(entry);
            }
        });
    }

    /**
     * Does nothing when the url has no entry in locationMap. Otherwise it removes the task from
     * its list, sends the matching RecyclerView notification, posts the remaining task count
     * through EBDownloadChanged and cancels the download.
     */
    private void removeDownload(DownloadEntity entry) {
        // location is an index within the task's own list, so adapter positions below are computed
        // from it.
        Integer location = locationMap.get(entry.getUrl());
        if (location != null) {
            boolean isDone = false;
            for (int i = 0, size = doneList.size(); i < size; i++) {
                if (entry.getUrl().equals(doneList.get(i).getUrl())) {
                    isDone = true;
                    break;
                }
            }
            if (isDone) {
                // Removing the very last task in both lists empties the adapter, so a full refresh
                // replaces item notifications and the empty-state view is shown.
                if (downloadingList.isEmpty() && doneList.size() == 1) {
                    doneList.remove(location.intValue());
                    locationMap.clear();
                    notifyDataSetChanged();
                    EventBus.getDefault().post(new EBDownloadChanged("download", View.GONE, 0));
                    if (downloadmanager_tv_none.getVisibility() == View.GONE) {
                        downloadmanager_tv_none.setVisibility(View.VISIBLE);
                    }
                } else if (doneList.size() == 1) {
                    doneList.remove(location.intValue());
                    initLocationMap();
                    // When the sole finished task goes while unfinished tasks remain, the finished
                    // header at 0 and its one row at 1 disappear together.
                    notifyItemRangeRemoved(0, 2);
                    EventBus.getDefault().post(new EBDownloadChanged("download", View.VISIBLE, doneList.size() + downloadingList.size()));
                } else {
                    doneList.remove(location.intValue());
                    initLocationMap();
                    // Adds 1 for the finished header, so list index 2 is adapter position 3.
                    notifyItemRemoved(location + 1);
                    EventBus.getDefault().post(new EBDownloadChanged("download", View.VISIBLE, doneList.size() + downloadingList.size()));
                }
            } else {
                if (doneList.isEmpty() && downloadingList.size() == 1) {
                    downloadingList.remove(location.intValue());
                    locationMap.clear();
                    notifyDataSetChanged();
                    EventBus.getDefault().post(new EBDownloadChanged("download", View.GONE, 0));
                    if (downloadmanager_tv_none.getVisibility() == View.GONE) {
                        downloadmanager_tv_none.setVisibility(View.VISIBLE);
                    }
                } else if (downloadingList.size() == 1) {
                    downloadingList.remove(location.intValue());
                    initLocationMap();
                    // getBase runs after the removal, but only downloadingList changed, so it
                    // still gives the unfinished header's position; that header and its single row
                    // are removed together.
                    notifyItemRangeRemoved(getBase(), 2);
                    EventBus.getDefault().post(new EBDownloadChanged("download", View.VISIBLE, doneList.size() + downloadingList.size()));
                } else {
                    downloadingList.remove(location.intValue());
                    initLocationMap();
                    // Adds the rows in front of the unfinished items. With 3 finished tasks, index
                    // 0 is position 0 + 4 + 1 = 5.
                    notifyItemRemoved(location + getBase() + 1);
                    EventBus.getDefault().post(new EBDownloadChanged("download", View.VISIBLE, doneList.size() + downloadingList.size()));
                }
            }
            // These steps run after every removal branch, including the full-refresh case.
            deleteList.add(entry.getUrl());
            statusMap.remove(entry.getUrl());
            // Refreshes the unfinished header's pause-all or start-all label after the lists
            // change. Once both lists are empty, this targets row 0 of an adapter that has no
            // rows.
            notifyItemChanged(doneList.isEmpty() ? 0 : doneList.size() + 1);
            DownloadManager.getInstance(context).cancel(entry.getUrl());
        }
    }

    /**
     * Must be run again whenever either list's order or content changes, since removeDownload
     * turns these indexes into adapter positions. Finished indexes are written first, so a url in
     * both lists keeps its unfinished index.
     */
    public void initLocationMap() {
        locationMap.clear();
        for (int i = 0; i < doneList.size(); i++) {
            locationMap.put(doneList.get(i).getUrl(), i);
        }
        for (int i = 0; i < downloadingList.size(); i++) {
            locationMap.put(downloadingList.get(i).getUrl(), i);
        }
    }

    /**
     * The getters below return the adapter's own collections, so changes made through them show up
     * directly in binding and removal.
     */
    public List<DownloadEntity> getDownloadingList() {
        return downloadingList;
    }

    public List<DownloadEntity> getDoneList() {
        return doneList;
    }

    public ArrayMap<String, Integer> getLocationMap() {
        return locationMap;
    }

    public Integer getLocation(String url) {
        return this.locationMap.get(url);
    }

    public ArrayMap<String, String> getStatusMap() {
        return statusMap;
    }

    public ArrayMap<String, String> getUrlMap() {
        return urlMap;
    }

    public String getUrl(String packageName) {
        return urlMap.get(packageName);
    }

    public ArrayList<String> getDeleteList() {
        return deleteList;
    }

    /**
     * Rebuilds the lists and maps from DownloadManager.getAll() without notifying the
     * RecyclerView. deleteList is left untouched, and locationMap is rebuilt by initLocationMap at
     * the end.
     */
    public void initMap() {
        downloadingList.clear();
        doneList.clear();
        statusMap.clear();
        urlMap.clear();

        for (DownloadEntity entity : DownloadManager.getInstance(context).getAll()) {
            statusMap.put(entity.getUrl(), entity.getStatus().name());
            if (DownloadStatus.done.equals(entity.getStatus())) {
                // Finished tasks are keyed by the package name PackageUtils reads from the
                // downloaded file, which getUrl(packageName) then looks up.
                urlMap.put(PackageUtils.getPackageNameByPath(context, entity.getPath()), entity.getUrl());
                doneList.add(entity);
            } else {
                downloadingList.add(entity);
            }
        }

        Comparator<DownloadEntity> comparator = new Comparator<DownloadEntity>() {
            @Override
            public int compare(DownloadEntity lhs, DownloadEntity rhs) {
                // Compares the start values directly instead of subtracting them, giving a
                // descending order with no overflow from a long difference cast to int.
                return rhs.getStart() > lhs.getStart() ? 1 : rhs.getStart() < lhs.getStart() ? -1 : 0;
            }
        };
        Collections.sort(downloadingList, comparator);

        Comparator<DownloadEntity> comparator1 = new Comparator<DownloadEntity>() {
            @Override
            public int compare(DownloadEntity lhs, DownloadEntity rhs) {
                return rhs.getEnd() > lhs.getEnd() ? 1 : rhs.getEnd() < lhs.getEnd() ? -1 : 0;
            }
        };

        Collections.sort(doneList, comparator1);

        // Runs after both sorts, because the stored indexes must match the final order.
        initLocationMap();
    }

    /**
     * Number of rows above the unfinished header, which is also that header's position: 0 without
     * finished tasks, otherwise doneList.size() + 1. For example, 3 finished tasks give 4.
     */
    public int getBase() {
        return doneList.isEmpty() ? 0 : (doneList.size() + 1);
    }

    public void setUrl(String url) {
        this.url = url;
        notifyItemRangeChanged(0, getItemCount());
    }
}
