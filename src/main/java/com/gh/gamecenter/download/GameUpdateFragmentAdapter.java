/*
 * Shows pending game updates in a RecyclerView, with a summary header at position 0 and one row
 * per updateList entry at position index + 1. The constructor picks how the list is filled: a
 * single server lookup for one package, one server request per followed installed game that are
 * then merged from the PackageManager cache, or a direct copy of that cache. After each fill the
 * list is sorted, locationMap is rebuilt, the empty and loading views are toggled and an
 * EBDownloadChanged event carries the count. Header and row buttons start downloads through
 * addUpdateDownload, which records analytics and hands a DownloadEntity to DownloadManager.
 */
package com.gh.gamecenter.download;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.gh.base.AppController;
import com.gh.common.util.DataUtils;
import com.gh.common.util.DialogUtils;
import com.gh.common.util.DisplayUtils;
import com.gh.common.util.FileUtils;
import com.gh.common.util.MD5Utils;
import com.gh.common.util.NetworkUtils;
import com.gh.common.util.PackageUtils;
import com.gh.common.util.PlatformUtils;
import com.gh.common.view.CardLinearLayout;
import com.gh.common.view.CardRelativeLayout;
import com.gh.download.DownloadEntity;
import com.gh.download.DownloadManager;
import com.gh.download.DownloadStatus;
import com.gh.gamecenter.R;
import com.gh.gamecenter.db.info.ConcernInfo;
import com.gh.gamecenter.entity.GameUpdateEntity;
import com.gh.gamecenter.eventbus.EBDownloadChanged;
import com.gh.gamecenter.eventbus.EBSkip;
import com.gh.gamecenter.manager.ConcernManager;
import com.gh.gamecenter.manager.DataCollectionManager;
import com.gh.gamecenter.manager.PackageManager;
import com.gh.gamecenter.volley.extended.JsonObjectExtendedRequest;
import com.google.gson.Gson;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Item positions are offset by one throughout: position p shows updateList.get(p - 1), and list
 * index i is refreshed with notifyItemChanged(i + 1).
 */
public class GameUpdateFragmentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Non-null only when the screen is opened for one package; the first bound row consumes it to
     * auto-click its button, and it is then cleared.
     */
    private String packageName;

    private List<GameUpdateEntity> updateList;
    /**
     * Host-owned views: a loading indicator and an empty-state panel, shown or hidden as results
     * arrive.
     */
    private LinearLayout gameupdate_ll_loading;
    private LinearLayout gameupdate_tv_none;
    /**
     * Number of replies, success or error, received in the current getUpdateListFromServer batch;
     * it is compared with the batch size to find the last reply.
     */
    private int mCount;
    /**
     * Maps a package name to every adapter position (index + 1) holding that package; a list is
     * kept because several entries may share one package name.
     */
    private ArrayMap<String, ArrayList<Integer>> locationMap;

    /**
     * A non-null packageName takes precedence over isUpdateList; only the last branch fills the
     * list synchronously, the other two fill it from network callbacks.
     */
    public GameUpdateFragmentAdapter(Context context, LinearLayout gameupdate_ll_loading, LinearLayout gameupdate_tv_none, String packageName, boolean isUpdateList) {
        this.context = context;
        this.gameupdate_ll_loading = gameupdate_ll_loading;
        this.gameupdate_tv_none = gameupdate_tv_none;
        this.packageName = packageName;
        locationMap = new ArrayMap<>();
        updateList = new ArrayList<>();
        if (packageName != null) {
            getUpdateByPackageName(packageName);
        } else if (isUpdateList) {
            getUpdateListFromServer();
        } else {
            init();
        }
    }

    /**
     * Replaces updateList with the PackageManager cache. It calls no notify method, so a call
     * after the adapter is attached relies on the caller to refresh the view.
     */
    public void init() {
        updateList.clear();
        for (GameUpdateEntity ge : PackageManager.getUpdateList()) {
            updateList.add(ge);
        }
        // Sorting must come before initLocationMap, because the map records positions in the
        // sorted order.
        sortUpdateList(updateList);
        initLocationMap();
        if (updateList.isEmpty()) {
            gameupdate_tv_none.setVisibility(View.VISIBLE);
        } else {
            gameupdate_tv_none.setVisibility(View.GONE);
            // The count event is posted only when there is at least one update.
            EventBus.getDefault().post(new EBDownloadChanged("update", 0, updateList.size()));
        }
    }

    /**
     * Sends no request when the package has no gh_version meta-data and just shows the empty view;
     * otherwise the URL includes the gh_id meta-data value when present.
     */
    private void getUpdateByPackageName(String packageName) {
        gameupdate_ll_loading.setVisibility(View.VISIBLE);
        if (PackageUtils.getMetaData(context, packageName, "gh_version") == null) {
            gameupdate_ll_loading.setVisibility(View.GONE);
            if (updateList.isEmpty()) {
                gameupdate_tv_none.setVisibility(View.VISIBLE);
            }
        } else {
            Object id = PackageUtils.getMetaData(context, packageName, "gh_id");
            String url;
            if (id == null) {
                url = "http://api.gameupdate.example/v2d2/update/package/" + packageName;
            } else {
                url = "http://api.gameupdate.example/v2d2/update/game/" + id + "/package/" + packageName;
            }
            JsonObjectExtendedRequest jsonRequest = new JsonObjectExtendedRequest(url,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            // An empty JSON object means the server has no update for this
                            // package, and the empty-state view is then left as it was.
                            if (response.length() != 0) {
                                Gson gson = new Gson();
                                GameUpdateEntity gameUpdateEntity = gson.fromJson(response.toString(), GameUpdateEntity.class);
                                if (PackageUtils.isCanUpdate(context, gameUpdateEntity)) {
                                    updateList.add(gameUpdateEntity);
                                    // Two items are inserted: the header at 0 and the new row at
                                    // 1, which matches a list that was empty before, as it is on
                                    // the constructor path.
                                    notifyItemRangeInserted(0, 2);
                                    // The entry is also stored in the PackageManager cache, so
                                    // init and processingData on other screens see it.
                                    PackageManager.addUpdate(gameUpdateEntity);
                                    EventBus.getDefault().post(new EBDownloadChanged("update", 0, updateList.size()));
                                    initLocationMap();
                                }
                                if (updateList.isEmpty()) {
                                    gameupdate_tv_none.setVisibility(View.VISIBLE);
                                } else {
                                    gameupdate_tv_none.setVisibility(View.GONE);
                                }
                            }
                            gameupdate_ll_loading.setVisibility(View.GONE);
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // On error only the loading view is hidden; the empty-state view keeps its
                    // current visibility.
                    gameupdate_ll_loading.setVisibility(View.GONE);
                }
            });
            AppController.addToRequestQueue(jsonRequest);
        }
    }

    /**
     * Counts one finished request under a lock on the class object, so concurrent increments are
     * not lost.
     */
    private void addCount() {
        synchronized (GameUpdateFragmentAdapter.class) {
            mCount += 1;
        }
    }

    /**
     * Fans out one request per followed installed package and waits for all of them. Example: with
     * 3 packages the replies may arrive in any order; each one, failed or not, calls addCount, and
     * the third makes mCount 3 == count, so processingData runs once. With no packages only the
     * loading view is hidden, and no event is posted.
     */
    public void getUpdateListFromServer() {
        gameupdate_ll_loading.setVisibility(View.VISIBLE);
        List<String> packageList = getInstalledList();
        if (packageList.size() != 0) {
            final int count = packageList.size();
            // Reset before any request is queued, so replies from this batch start counting at
            // zero.
            mCount = 0;
            for (String packageName : packageList) {
                Object id = PackageUtils.getMetaData(context, packageName, "gh_id");
                String url;
                if (id == null) {
                    url = "http://api.gameupdate.example/v2d2/update/package/" + packageName;
                } else {
                    url = "http://api.gameupdate.example/v2d2/update/game/" + id + "/package/" + packageName;
                }
                JsonObjectExtendedRequest jsonRequest = new JsonObjectExtendedRequest(url,
                        new Response.Listener<JSONObject>() {
                            @Override
                            public void onResponse(JSONObject response) {
                                if (response.length() != 0) {
                                    Gson gson = new Gson();
                                    GameUpdateEntity gameUpdateEntity = gson.fromJson(response.toString(), GameUpdateEntity.class);
                                    if (PackageUtils.isCanUpdate(context, gameUpdateEntity)) {
                                        // Results go only into the PackageManager cache;
                                        // updateList is filled from that cache in processingData,
                                        // so entries cached earlier appear as well.
                                        PackageManager.addUpdate(gameUpdateEntity);
                                    }
                                }
                                addCount();
                                if (mCount == count) {
                                    processingData();
                                }
                            }
                        }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        addCount();
                        if (mCount == count) {
                            processingData();
                        }
                    }
                });
                AppController.addToRequestQueue(jsonRequest);
            }
        } else {
            gameupdate_ll_loading.setVisibility(View.GONE);
        }
    }

    /**
     * Appends the whole PackageManager cache to updateList, sorts it, and announces the header
     * plus every row as inserted; for 4 updates that is 5 items from position 0.
     */
    private void processingData() {
        for (GameUpdateEntity ge : PackageManager.getUpdateList()) {
            updateList.add(ge);
        }
        sortUpdateList(updateList);
        notifyItemRangeInserted(0, updateList.size() + 1);
        EventBus.getDefault().post(new EBDownloadChanged("update", 0, updateList.size()));
        initLocationMap();
        if (updateList.isEmpty()) {
            gameupdate_tv_none.setVisibility(View.VISIBLE);
        } else {
            gameupdate_tv_none.setVisibility(View.GONE);
        }
        gameupdate_ll_loading.setVisibility(View.GONE);
    }

    /**
     * Example: entries [a, b, a] give a -> [1, 3] and b -> [2], positions counted after the
     * header.
     */
    public void initLocationMap() {
        locationMap.clear();
        int length = updateList.size();
        for (int i = 0; i < length; i++) {
            String packageName = updateList.get(i).getPackageName();
            ArrayList<Integer> list = locationMap.get(packageName);
            if (list == null) {
                list = new ArrayList<>();
                locationMap.put(packageName, list);
            }
            list.add(i + 1);
        }
    }

    /**
     * Keeps a package only when its flag in the followed game's package map is true and the
     * installed package carries gh_version meta-data, the same test getUpdateByPackageName uses.
     */
    private List<String> getInstalledList() {
        List<String> packageList = new ArrayList<>();
        ConcernManager concernManager = new ConcernManager(context);
        for (ConcernInfo info : concernManager.getInstalledGame()) {
            for (String packageName : info.getPackageNames().keySet()) {
                if (info.getPackageNames().get(packageName) && PackageUtils.getMetaData(context, packageName, "gh_version") != null) {
                    packageList.add(packageName);
                }
            }
        }
        return packageList;
    }

    /**
     * Orders entries whose name contains the fixed marker string first, then non-pluggable before
     * pluggable entries. Collections.sort is stable, so ties keep their order; for example
     * [pluggable X, marker Y, plain Z] becomes [Y, Z, X].
     */
    private void sortUpdateList(List<GameUpdateEntity> updateList) {
        Comparator<GameUpdateEntity> comparator = new Comparator<GameUpdateEntity>() {
            @Override
            public int compare(GameUpdateEntity lhs, GameUpdateEntity rhs) {
                if (rhs.getName().contains("光环助手")) {
                    return 1;
                } else if (lhs.getName().contains("光环助手")) {
                    return -1;
                } else if (!lhs.isPluggable() && rhs.isPluggable()) {
                    return -1;
                } else if (lhs.isPluggable() && !rhs.isPluggable()) {
                    return 1;
                } else {
                    return 0;
                }
            }
        };
        Collections.sort(updateList, comparator);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // View type 0 is only the header (see getItemViewType); every other position uses the row
        // layout.
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.downloadmanager_item_head, parent, false);
            holder = new DownloadHeadViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fm_update_item, parent, false);
            holder = new GameUpdateViewHolder(view);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The header sums the sizes of all entries and counts how many already have a download
        // task and how many of those are done.
        if (holder instanceof DownloadHeadViewHolder) {
            DownloadHeadViewHolder viewHolder = (DownloadHeadViewHolder) holder;
            float size = 0;
            int task = 0;
            int done = 0;
            for (int i = 0; i < updateList.size(); i++) {
                String str = updateList.get(i).getSize();
                // Each size string must contain an M preceded by a number, for example "12.5MB"
                // gives 12.5; a string without M or with non-numeric text before it throws here.
                size += Float.valueOf(str.substring(0, str.lastIndexOf("M")));
                DownloadEntity downloadEntity = DownloadManager.getInstance(context).get(updateList.get(i).getUrl());
                if (downloadEntity != null) {
                    task += 1;
                    if (downloadEntity.getStatus().equals(DownloadStatus.done))
                        done += 1;
                }
            }

            // The header card gets an 8dp bottom margin and no top margin.
            CardRelativeLayout lll = (CardRelativeLayout) viewHolder.itemView;
            lll.setmBottom(DisplayUtils.dip2px(context, 8));
            lll.setmTop(0);

            viewHolder.dm_item_head_tv_task.setText("共" + updateList.size() + "个游戏可更新，需" +
                    getSize(size));
            // The label acts as the header state: all done shows 更新完成 (update finished), all with
            // tasks shows 更新中 (updating), otherwise 全部更新 (update all). With an empty list the
            // first test holds, but an empty list shows no header.
            if (done == updateList.size()) {
                viewHolder.dm_item_head_tv_allstart.setText("更新完成");
            } else if (task == updateList.size()) {
                viewHolder.dm_item_head_tv_allstart.setText("更新中");
            } else {
                viewHolder.dm_item_head_tv_allstart.setText("全部更新");
            }

            // The click only acts while the label reads 全部更新. On Wi-Fi it starts at once;
            // otherwise a confirmation dialog runs the same loop. Only entries without an existing
            // task are started, and row i is refreshed as i + 1.
            viewHolder.dm_item_head_tv_allstart.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    String operate = viewHolder.dm_item_head_tv_allstart.getText().toString();
                    if ("全部更新".equals(operate)) {
                        if (NetworkUtils.isWifiConnected(context)) {
                            viewHolder.dm_item_head_tv_allstart.setText("更新中");
                            for (int i = 0; i < updateList.size(); i++) {
                                DownloadEntity downloadEntity = DownloadManager.getInstance(context).get(updateList.get(i).getUrl());
                                if (downloadEntity == null) {
                                    addUpdateDownload(i);
                                    notifyItemChanged(i + 1);
                                }
                            }
                        } else {
                            DialogUtils.showDownloadDialog(context, new DialogUtils.ConfiremListener() {
                                @Override
                                public void onConfirem() {
                                    viewHolder.dm_item_head_tv_allstart.setText("更新中");
                                    for (int i = 0; i < updateList.size(); i++) {
                                        DownloadEntity downloadEntity = DownloadManager.getInstance(context).get(updateList.get(i).getUrl());
                                        if (downloadEntity == null) {
                                            addUpdateDownload(i);
                                            notifyItemChanged(i + 1);
                                        }
                                    }
                                }
                            });
                        }
                    }
                }
            });

        } else if (holder instanceof GameUpdateViewHolder) {
            final GameUpdateViewHolder viewHolder = (GameUpdateViewHolder) holder;
            // The header occupies position 0, so row position p reads list index p - 1.
            final GameUpdateEntity updateEntity = updateList.get(position - 1);
            // Only the last row (position == size) draws the card's bottom edge.
            if (position == updateList.size()) {
                ((CardLinearLayout) holder.itemView).setBottom(true);
            } else {
                ((CardLinearLayout) holder.itemView).setBottom(false);
            }
            // The entry whose name contains the marker string uses the bundled logo instead of its
            // remote icon.
            if (updateEntity.getName().contains("光环助手")) {
                viewHolder.gu_item_iv_icon.setImageResource(R.drawable.logo);
            } else {
                viewHolder.gu_item_iv_icon.setImageURI(updateEntity.getIcon());
            }
            String platformName = PlatformUtils.getInstance(context).getPlatformName(updateEntity.getPlatform());

            // The platform name is appended unless it is null or 官方版 (official version).
            if (platformName == null || "官方版".equals(platformName)) {
                viewHolder.gu_item_tv_name.setText(updateEntity.getName());
            } else {
                viewHolder.gu_item_tv_name.setText(updateEntity.getName() + " - " + platformName);
            }

            String currentVersion = PackageUtils.getVersionByPackage(context, updateEntity.getPackageName());
            // An empty installed version is shown as 无 (none).
            if (TextUtils.isEmpty(currentVersion)) {
                viewHolder.gu_item_tv_current.setText("当前：无");
            } else {
                viewHolder.gu_item_tv_current.setText("当前：V" + currentVersion);
            }
            viewHolder.gu_item_tv_new.setText("新版：V" + updateEntity.getVersion() + " | " + updateEntity.getSize());
            // The handler branches on the button's current text, so the label set by the state
            // code below doubles as the row state.
            viewHolder.gu_item_btv_update.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String operate = viewHolder.gu_item_btv_update.getText().toString();
                    // Both 更新 (update) and 插件化 (plugin) start a download; they differ only in
                    // label and styling. On Wi-Fi it starts at once, otherwise only after the
                    // dialog is confirmed.
                    if ("更新".equals(operate) || "插件化".equals(operate)) {
                        if (NetworkUtils.isWifiConnected(context)) {
                            if ("插件化".equals(operate)) {
                                viewHolder.gu_item_btv_update.setText("插件化中");
                                viewHolder.gu_item_btv_update.setTextColor(context.getResources().getColorStateList(R.color.text_plugining_style));
                                viewHolder.gu_item_btv_update.setBackgroundResource(R.drawable.game_item_btn_plugining_style);
                            } else {
                                viewHolder.gu_item_btv_update.setText("更新中");
                                viewHolder.gu_item_btv_update.setTextColor(context.getResources().getColorStateList(R.color.text_downloading_style));
                                viewHolder.gu_item_btv_update.setBackgroundResource(R.drawable.game_item_btn_downloading_style);
                            }
                            // getPosition() is read at click time, so the index stays right if
                            // rows moved after binding; notifyItemChanged(0) refreshes the header
                            // totals.
                            addUpdateDownload(viewHolder.getPosition() - 1);
                            notifyItemChanged(0);
                        } else {
                            DialogUtils.showDownloadDialog(context, new DialogUtils.ConfiremListener() {
                                @Override
                                public void onConfirem() {
                                    if ("插件化".equals(operate)) {
                                        viewHolder.gu_item_btv_update.setText("插件化中");
                                        viewHolder.gu_item_btv_update.setTextColor(Color.parseColor("#06D0A8"));
                                        viewHolder.gu_item_btv_update.setBackgroundResource(R.drawable.game_item_btn_plugining_style);
                                    } else {
                                        viewHolder.gu_item_btv_update.setText("更新中");
                                        viewHolder.gu_item_btv_update.setTextColor(context.getResources().getColor(R.color.theme));
                                        viewHolder.gu_item_btv_update.setBackgroundResource(R.drawable.game_item_btn_downloading_style);
                                    }
                                    addUpdateDownload(viewHolder.getPosition() - 1);
                                    notifyItemChanged(0);
                                }
                            });
                        }
                    } else if ("启动".equals(operate)) {
                        Map<String, Object> updateKV = new HashMap<>();
                        updateKV.put("版本", updateEntity.getPlatform());
                        DataUtils.onEvent(context, "游戏启动", updateEntity.getName(), updateKV);
                        PackageUtils.launchApplicationByPackageName(context, updateEntity.getPackageName());
                    } else if ("更新中".equals(operate) || "插件化中".equals(operate)) {
                        notifyItemChanged(0);
                        EventBus.getDefault().post(new EBSkip("DownloadManagerActivity", 0));
                    }
                }
            });
            // Button state comes from DownloadManager, looked up by the update URL.
            DownloadEntity downloadEntity = DownloadManager.getInstance(context).get(updateEntity.getUrl());
            if (downloadEntity == null) {
                if (updateEntity.isPluggable()) {
                    viewHolder.gu_item_btv_update.setText("插件化");
                    viewHolder.gu_item_btv_update.setTextColor(Color.WHITE);
                    // A pluggable entry is disabled, with the paused background, when another task
                    // for the same package but a different URL already exists.
                    downloadEntity = DownloadManager.getInstance(context).getByPackage(updateEntity.getPackageName());
                    if (downloadEntity != null && !downloadEntity.getUrl().equals(updateEntity.getUrl())) {
                        viewHolder.gu_item_btv_update.setClickable(false);
                        viewHolder.gu_item_btv_update.setBackgroundResource(R.drawable.game_item_btn_pause_up);
                    } else {
                        viewHolder.gu_item_btv_update.setClickable(true);
                        viewHolder.gu_item_btv_update.setBackgroundResource(R.drawable.game_item_btn_plugin_style);
                    }
                } else {
                    viewHolder.gu_item_btv_update.setText("更新");
                    viewHolder.gu_item_btv_update.setTextColor(Color.WHITE);
                    viewHolder.gu_item_btv_update.setBackgroundResource(R.drawable.game_item_btn_download_style);
                }
            } else {
                // With a task present, the row shows 启动 once PackageManager no longer reports the
                // package as updatable; otherwise it shows the in-progress label for its kind.
                if (!PackageManager.isCanUpdate(updateEntity.getId(), updateEntity.getPackageName())) {
                    viewHolder.gu_item_btv_update.setText("启动");
                    viewHolder.gu_item_btv_update.setTextColor(Color.WHITE);
                    viewHolder.gu_item_btv_update.setBackgroundResource(R.drawable.game_item_btn_launch_style);
                } else if (updateEntity.isPluggable()) {
                    viewHolder.gu_item_btv_update.setText("插件化中");
                    viewHolder.gu_item_btv_update.setTextColor(context.getResources().getColorStateList(R.color.text_plugining_style));
                    viewHolder.gu_item_btv_update.setBackgroundResource(R.drawable.game_item_btn_plugining_style);
                } else {
                    viewHolder.gu_item_btv_update.setText("更新中");
                    viewHolder.gu_item_btv_update.setTextColor(context.getResources().getColorStateList(R.color.text_downloading_style));
                    viewHolder.gu_item_btv_update.setBackgroundResource(R.drawable.game_item_btn_downloading_style);
                }
            }
            // Opened for a single package: start its update once the button is laid out
            if (packageName != null) {
                viewHolder.gu_item_btv_update.post(new Runnable() {
                    @Override
                    public void run() {
                        viewHolder.gu_item_btv_update.performClick();
                    }
                });
                // Cleared after scheduling, so later binds and scrolling never click again.
                packageName = null;
            }
        }
    }

    @Override
    public int getItemCount() {
        // Returns zero when empty, so no header is shown; otherwise it is rows plus one header.
        return updateList.isEmpty() ? 0 : updateList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is the header.
        return position == 0 ? 0 : 1;
    }

    /**
     * At 1000 MB or more the total is shown in GB by dividing by 1024, then cut, not rounded, to
     * two decimals through its string form. Example: 1200 gives 1.171875 and then "1.17GB";
     * 312.456 gives "312.45MB".
     */
    private String getSize(float size) {
        String str = "MB";
        if (size>=1000) {
            size = size / 1024;
            str = "GB";
        }

        String s = String.valueOf(size);
        int i = s.lastIndexOf(".");
        if (i!=-1) {
            if (s.length() >= i + 3) {
                size = Float.valueOf(s.substring(0, i + 3));
            }
        }

        return size + str;
    }

    /**
     * Takes a list index, not an adapter position. It records two analytics events, builds the
     * DownloadEntity, queues it, refreshes the header and posts an EBSkip event.
     */
    private void addUpdateDownload(int position) {
        GameUpdateEntity updateEntity = updateList.get(position);
        Map<String, Object> updateKV = new HashMap<>();
        updateKV.put("版本", updateEntity.getPlatform());
        updateKV.put("状态", "下载开始");
        DataUtils.onEvent(context, "游戏更新", updateEntity.getName(), updateKV);

        Map<String, Object> map = new HashMap<>();
        map.put("game", updateEntity.getName());
        map.put("game_id", updateEntity.getId());
        map.put("status", "开始");
        if (updateEntity.isPluggable()) {
            map.put("method", "插件化");
            map.put("btn_status", "插件化");
        } else {
            map.put("method", "更新");
            map.put("btn_status", "更新");
        }
        map.put("platform", PlatformUtils.getInstance(context).getPlatformName(updateEntity.getPlatform()));
        map.put("location", "游戏更新:列表");
        map.put("entrance", "(下载管理:游戏更新)");
        map.put("network", NetworkUtils.getConnectedType(context));
        DataCollectionManager.onEvent(context, "download", map);

        DownloadEntity downloadEntity = new DownloadEntity();
        downloadEntity.setUrl(updateEntity.getUrl());
        downloadEntity.setName(updateEntity.getName());
        // The file name hashes the game name with the current time, so repeated downloads of the
        // same game get distinct files.
        String fileName = MD5Utils.getContentMD5(updateEntity.getName() + "_" + System.currentTimeMillis()) + ".apk";
        downloadEntity.setPath(FileUtils.getDownloadPath(context, fileName));
        downloadEntity.setETag(updateEntity.getEtag());
        downloadEntity.setIcon(updateEntity.getIcon());
        downloadEntity.setPlatform(updateEntity.getPlatform());
        downloadEntity.setPackageName(updateEntity.getPackageName());
        // An entity is flagged either as pluggable or as an update, never both.
        if (updateEntity.isPluggable()) {
            downloadEntity.setPluggable(true);
        } else {
            downloadEntity.setUpdate(true);
        }
        downloadEntity.setEntrance("(下载管理:游戏更新)");
        downloadEntity.setLocation("游戏更新");
        // Starting the entry whose name contains the marker string pauses every other download
        // first.
        if (updateEntity.getName().contains("光环助手")) {
            DownloadManager.getInstance(context).pauseAll();
        }
        DownloadManager.getInstance(context).add(downloadEntity);
        notifyItemChanged(0);
        EventBus.getDefault().post(new EBSkip("DownloadManagerActivity", 0));
    }

    /**
     * Returns the live list, so callers' changes show in the adapter without any notify call.
     */
    public List<GameUpdateEntity> getUpdateList() {
        return updateList;
    }

    /**
     * Returns the live map; it is only current after the last initLocationMap call.
     */
    public ArrayMap<String, ArrayList<Integer>> getLocationMap() {
        return locationMap;
    }

    /**
     * Removes every entry with the given package. After each removal i is stepped back so the
     * element shifted into slot i is also checked. Example: [a, b, a] removing a notifies rows 1
     * and then 2. When the list becomes empty, the header and the last row are removed together as
     * 2 items.
     */
    public void removeUpdate(String packageName) {
        for (int i = 0; i < updateList.size(); i++) {
            if (updateList.get(i).getPackageName().equals(packageName)) {
                updateList.remove(i);
                if (updateList.isEmpty()) {
                    notifyItemRangeRemoved(0, 2);
                } else {
                    notifyItemRemoved(i + 1);
                    notifyItemChanged(0);
                    i--;
                }
            }
        }
    }
}
