/*
 * Drives a RecyclerView list of games that have pending updates. Position 0 is a summary header,
 * and each later position shows the update entry at index position minus one. The constructor
 * fills the list in one of three ways: it copies the update list PackageManager already holds, it
 * queries the update API for every installed tracked game and merges once all replies arrive, or
 * it queries one package. Each row's button label doubles as its state, so a click reads the label
 * to decide whether to start a download through DownloadManager, launch the game or open the
 * download manager screen. locationMap is rebuilt after each load and maps a package name to its
 * adapter positions.
 */
package com.gh.gamecenter.download;

import android.content.Context;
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

public class GameUpdateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Maps a package name to the adapter positions of its entries. Each position is the list index
     * plus one, because the header holds position 0, and one package can have several positions.
     */
    private ArrayMap<String, ArrayList<Integer>> locationMap;
    /**
     * Backing list for every row after the header. getUpdateList returns this same instance, so
     * changes made through it reach the adapter directly.
     */
    private List<GameUpdateEntity> updateList;
    /**
     * Number of update requests that have finished, successfully or with an error, in the current
     * server refresh. It is compared with the number of requests sent to detect the last reply.
     */
    private int mCount;
    private Context context;
    private LinearLayout gameupdate_tv_none;
    private LinearLayout gameupdate_ll_loading;
    /**
     * When non-null, names the package whose update was asked for. The first item bind clicks that
     * row's button once and then clears this field.
     */
    private String packageName;

    /**
     * A non-null packageName takes precedence over isDownload. Otherwise isDownload chooses a full
     * server refresh over reading the in-memory list.
     */
    public GameUpdateAdapter(Context context, LinearLayout gameupdate_ll_loading, LinearLayout gameupdate_tv_none, String packageName, boolean isDownload) {
        this.context = context;
        this.gameupdate_ll_loading = gameupdate_ll_loading;
        this.gameupdate_tv_none = gameupdate_tv_none;
        this.packageName = packageName;

        locationMap = new ArrayMap<>();
        updateList = new ArrayList<>();

        if (packageName != null) {
            getUpdateByPackageName(packageName);
        } else {
            if (isDownload) {
                getUpdateListFromServer();
            } else {
                init();
            }
        }
    }

    /**
     * 从内存中取更新数据
     */
    public void init() {
        // Clearing first makes a repeated init replace the entries rather than append to them.
        updateList.clear();
        for (GameUpdateEntity updateEntity : PackageManager.getUpdateList()) {
            updateList.add(updateEntity);
        }
        // Sorting has to finish before initLocationMap, so the stored positions match the
        // displayed order.
        sortUpdateList(updateList);
        initLocationMap();
        if (updateList.isEmpty()) {
            gameupdate_tv_none.setVisibility(View.VISIBLE);
        } else {
            gameupdate_tv_none.setVisibility(View.GONE);
            // The change event carries the entry count and is posted only when at least one entry
            // exists.
            EventBus.getDefault().post(new EBDownloadChanged("update", 0, updateList.size()));
        }
    }

    /**
     * 通过包名从服务器获取更新对象，可更新则加进updateList
     */
    private void getUpdateByPackageName(final String packageName) {
        gameupdate_ll_loading.setVisibility(View.VISIBLE);
        // A package without gh_version meta data is not queried. In that case the empty view
        // appears, provided nothing else is already listed.
        if (PackageUtils.getMetaData(context, packageName, "gh_version") == null) {
            gameupdate_ll_loading.setVisibility(View.GONE);
            if (updateList.isEmpty()) {
                gameupdate_tv_none.setVisibility(View.VISIBLE);
            }
            return;
        }

        // With gh_id meta data the request goes to the game-specific endpoint; without it, to the
        // package-only endpoint.
        final Object id = PackageUtils.getMetaData(context, packageName, "gh_id");
        String url;
        if (id == null) {
            url = "https://api.gamecenter.example/v2d1/update/package/" + packageName;
        } else {
            url = "https://api.gamecenter.example/v2d1/update/game/" + id + "/package/" + packageName;
        }

        JsonObjectExtendedRequest jsonObjectRequest = new JsonObjectExtendedRequest(url,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // An empty JSON object means the server has no update for this package,
                        // and nothing is added.
                        if (response.length() != 0) {
                            Gson gson = new Gson();
                            GameUpdateEntity gameUpdateEntity = gson.fromJson(response.toString(), GameUpdateEntity.class);
                            // The entry is kept only if PackageUtils judges the server's version
                            // newer than what is installed.
                            if (PackageUtils.isCanUpdate(context, gameUpdateEntity)) {
                                updateList.add(gameUpdateEntity);
                                // The list starts empty on this path, so the first entry inserts
                                // two positions: the header at 0 and the row at 1.
                                notifyItemRangeInserted(0, 2);
                                // Registering the entry with PackageManager lets other readers of
                                // the shared update list see it too.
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
                        // The loading view is hidden whether or not an update came back. The error
                        // listener below hides it as well.
                        gameupdate_ll_loading.setVisibility(View.GONE);
                    }
                }
                , new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                gameupdate_ll_loading.setVisibility(View.GONE);
            }
        });

        AppController.addToRequestQueue(jsonObjectRequest, GameUpdateFragment.TAG);
    }

    /**
     * 线程安全的count++
     */
    private void addCount() {
        // Locks on the class object, so increments from every reply callback are serialized.
        synchronized (GameUpdateAdapter.class) {
            mCount++;
        }
    }

    /**
     * 从服务器重新获取已安装游戏的更新列表
     */
    public void getUpdateListFromServer() {
        gameupdate_ll_loading.setVisibility(View.VISIBLE);
        // Only tracked installed games that carry gh_version meta data are queried; see
        // getInstalledList.
        List<String> packages = getInstalledList();
        if (packages.size() != 0) {
            final int count = packages.size();
            // The counter is reset before any request is queued. The final count captured above is
            // the target every callback compares against.
            mCount = 0;
            for (String packageName : packages) {
                Object id = PackageUtils.getMetaData(context, packageName, "gh_id");
                String url;
                if (id == null) {
                    url = "https://api.gamecenter.example/v2d1/update/package/" + packageName;
                } else {
                    url = "https://api.gamecenter.example/v2d1/update/game/" + id + "/package/" + packageName;
                }

                JsonObjectExtendedRequest jsonObjectRequest = new JsonObjectExtendedRequest(url,
                        new Response.Listener<JSONObject>() {
                            @Override
                            public void onResponse(JSONObject response) {
                                if (response.length() != 0) {
                                    Gson gson = new Gson();
                                    GameUpdateEntity gameUpdateEntity = gson.fromJson(response.toString(), GameUpdateEntity.class);
                                    if (PackageUtils.isCanUpdate(context, gameUpdateEntity)) {
                                        // Replies only feed PackageManager's shared list;
                                        // updateList stays untouched until processingData copies
                                        // from that list.
                                        PackageManager.addUpdate(gameUpdateEntity);
                                    }
                                }
                                // Every reply, with or without an update, bumps the counter, and
                                // the merge runs when the counter reaches count. For example, with
                                // three packages the third reply to finish makes mCount 3 and
                                // calls processingData.
                                addCount();
                                if (mCount == count) {
                                    processingData();
                                }

                            }
                        }
                        , new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // A failed request still counts as finished. Without this, one error would
                        // keep the merge from ever running.
                        addCount();
                        if (mCount == count) {
                            processingData();
                        }
                    }
                });
                AppController.addToRequestQueue(jsonObjectRequest, GameUpdateFragment.TAG);
            }
        } else {
            // With no packages to query, no request is sent, and only the loading view is hidden.
            gameupdate_ll_loading.setVisibility(View.GONE);
        }
    }

    /**
     * 处理获取的更新列表信息
     */
    private void processingData() {
        // Copies the entries collected from the replies, together with any PackageManager already
        // held, into the displayed list.
        for (GameUpdateEntity updateEntity : PackageManager.getUpdateList()) {
            updateList.add(updateEntity);
        }
        sortUpdateList(updateList);
        if (!updateList.isEmpty()) {
            // size + 1 covers the header row plus one row per entry. For example, 4 entries insert
            // positions 0 through 4.
            notifyItemRangeInserted(0, updateList.size() + 1);
        }
        // Posted even when the list is empty, so listeners receive a count of zero.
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
     * 初始化地址包名映射，（包名，地址（列表位置））
     */
    public void initLocationMap() {
        // Rebuilt from scratch, so the map reflects the current order and length of updateList.
        locationMap.clear();
        int size = updateList.size();
        for (int i = 0; i < size; i++) {
            GameUpdateEntity updateEntity = updateList.get(i);
            String packageName = updateEntity.getPackageName();
            ArrayList<Integer> list = locationMap.get(packageName);
            if (list == null) {
                list = new ArrayList<>();
                locationMap.put(packageName, list);
            }
            // The index is stored plus one to match adapter positions behind the header. For
            // example, entries [a, b, a] give a -> [1, 3] and b -> [2].
            list.add(i + 1);
        }
    }

    /**
     * 获取所有已安装的游戏包名
     */
    private List<String> getInstalledList() {
        // Collects every package name flagged true for an installed tracked game that also has
        // gh_version meta data, the same check getUpdateByPackageName applies before its request.
        List<String> result = new ArrayList<>();
        ConcernManager concernManager = new ConcernManager(context);
        for (ConcernInfo info : concernManager.getInstalledGame()) {
            for (String str : info.getPackageNames().keySet()) {
                if (info.getPackageNames().get(str) && PackageUtils.getMetaData(context, str, "gh_version") != null) {
                    result.add(str);
                }
            }
        }
        return result;
    }

    /**
     * 排序更新列表，优先显示光环助手
     */
    private void sortUpdateList(List<GameUpdateEntity> list) {
        // An entry whose name contains the marker text sorts before one that does not. Among the
        // rest, non-pluggable entries sort before pluggable ones, and any other pair compares as
        // equal.
        Comparator comparator = new Comparator<GameUpdateEntity>() {
            @Override
            public int compare(GameUpdateEntity lhs, GameUpdateEntity rhs) {
                int res = 0;
                if (!rhs.getName().contains("光环助手")) {
                    if (lhs.getName().contains("光环助手")) {
                        res = -1;
                    } else {
                        if (!lhs.isPluggable() && rhs.isPluggable()) {
                            res = -1;
                        } else if (lhs.isPluggable() && !rhs.isPluggable()) {
                            res = 1;
                        }
                    }
                } else {
                    res = 1;
                }
                return res;
            }
        };
        // Collections.sort is stable, so entries that compare equal keep the order in which they
        // were added.
        Collections.sort(list, comparator);;
    }

    @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        // View type 0 is returned only for position 0 by getItemViewType, so exactly one header is
        // created.
        if (viewType == 0) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.downloadmanager_item_head, parent, false);
            viewHolder = new DownloadHeadViewHolder(v);
        } else {
            View v =
                    LayoutInflater.from(parent.getContext()).inflate(R.layout.fm_update_item, parent, false);
            viewHolder = new GameUpdateViewHolder(v);
        }
        return viewHolder;
    }

    @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof DownloadHeadViewHolder) {
            final DownloadHeadViewHolder viewHolder = (DownloadHeadViewHolder) holder;
            // The header totals the download size and counts how many entries already have a
            // DownloadManager task and how many of those are done.
            float mSize = 0;
            int count = 0, done = 0;
            for (int i = 0; i < updateList.size(); i++) {
                String size = updateList.get(i).getSize();
                // Each size must have a number before its last "M". For example, "23.5MB" adds
                // 23.5 to the total.
                mSize = mSize + Float.valueOf(size.substring(0, size.lastIndexOf("M")));
                DownloadEntity entity = DownloadManager.getInstance(context).get(updateList.get(i).getUrl());
                if (entity != null) {
                    count++;
                    if (entity.getStatus().equals(DownloadStatus.done)) done++;
                }
            }
            CardRelativeLayout cardRelativeLayout = (CardRelativeLayout) viewHolder.itemView;
            // The header card gets an 8 dp bottom margin and no top margin, separating it from the
            // rows below.
            cardRelativeLayout.setmBottom(DisplayUtils.dip2px(context, 8));
            cardRelativeLayout.setmTop(0);
            viewHolder.dm_item_head_tv_task.setText("共" +
                    updateList.size() +
                    "个游戏可更新，需" +
                    getSize(mSize));

            // The checks run in this order: every entry done, then every entry at least queued,
            // otherwise the start-all label. For example, 3 entries with 3 tasks of which 1 is
            // done show "更新中".
            if (done == updateList.size()) {
                viewHolder.dm_item_head_tv_allstart.setText("更新完成");
            } else if (count == updateList.size()) {
                viewHolder.dm_item_head_tv_allstart.setText("更新中");
            } else {
                viewHolder.dm_item_head_tv_allstart.setText("全部更新");
            }

            // The click reads the label at that moment, so it acts only while the header offers to
            // start everything.
            viewHolder.dm_item_head_tv_allstart.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    String str = viewHolder.dm_item_head_tv_allstart.getText().toString();
                    if ("全部更新".equals(str)) {
                        // On Wi-Fi downloads start at once; on any other connection a confirmation
                        // dialog runs the same loop when confirmed.
                        if (NetworkUtils.isWifiConnected(context)) {
                            viewHolder.dm_item_head_tv_allstart.setText("更新中");
                            for (int i = 0; i < updateList.size(); i++) {
                                DownloadEntity entity = DownloadManager.getInstance(context).get(updateList.get(i).getUrl());
                                // Entries that already have a task are skipped, and each newly
                                // started entry's row at i + 1 is redrawn to show its new state.
                                if (entity == null) {
                                    addUpdateDownload(i);
                                    notifyItemChanged(i + 1);
                                }
                            }
                        } else {
                            DialogUtils.showDownloadDialog(context,
                                    new DialogUtils.ConfiremListener() {
                                        @Override public void onConfirem() {
                                            viewHolder.dm_item_head_tv_allstart.setText("更新中");
                                            for (int i = 0; i < updateList.size(); i++) {
                                                DownloadEntity entity = DownloadManager.getInstance(context)
                                                        .get(updateList.get(i).getUrl());
                                                if (entity == null) {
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
            // Adapter position minus one is the list index, because the header occupies position
            // 0.
            final GameUpdateEntity updateEntity = updateList.get(position - 1);
            // position equals updateList.size() only for the last row, which gets the card's
            // bottom edge.
            if (position == updateList.size()) {
                CardLinearLayout cardLinearLayout = (CardLinearLayout) holder.itemView;
                cardLinearLayout.setBottom(true);
            } else {
                CardLinearLayout cardLinearLayout = (CardLinearLayout) holder.itemView;
                cardLinearLayout.setBottom(false);
            }
            // An entry whose name contains the marker text shows the bundled logo instead of
            // loading its remote icon.
            if (updateEntity.getName().contains("光环助手")) {
                viewHolder.gu_item_iv_icon.setImageResource(R.drawable.logo);
            } else {
                viewHolder.gu_item_iv_icon.setImageURI(updateEntity.getIcon());
            }

            String platform = PlatformUtils.getInstance(context).getPlatformName(updateEntity.getPlatform());
            // The platform name is appended to the game name unless it is unknown or is the
            // official version.
            if (platform != null && !"官方版".equals(platform)) {
                viewHolder.gu_item_tv_name.setText(updateEntity.getName() + " - " + platform);
            } else {
                viewHolder.gu_item_tv_name.setText(updateEntity.getName());
            }
            String currentVersion = PackageUtils.getVersionByPackage(context, updateEntity.getPackageName());
            // An empty installed version is shown as none rather than as a bare "V".
            if (TextUtils.isEmpty(currentVersion)) {
                viewHolder.gu_item_tv_current.setText("当前：无");
            } else {
                viewHolder.gu_item_tv_current.setText("当前：V" + currentVersion);
            }
            viewHolder.gu_item_tv_new.setText("新版：V" +
                    updateEntity.getVersion() +
                    " | " +
                    updateEntity.getSize());

            // The listener reads the button label at click time, so its action follows whatever
            // state the code below, or an earlier click, left on the button.
            viewHolder.gu_item_btv_update.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    final String str = viewHolder.gu_item_btv_update.getText().toString();
                    if ("更新".equals(str) || "插件化".equals(str)) {
                        if (NetworkUtils.isWifiConnected(context)) {
                            if ("插件化".equals(str)) {
                                viewHolder.gu_item_btv_update.setText("插件化中");
                                viewHolder.gu_item_btv_update.setTextColor(context.getResources().getColorStateList(
                                        R.color.text_plugining_style));
                                viewHolder.gu_item_btv_update.setBackgroundResource(
                                        R.drawable.game_item_btn_plugining_style);
                            } else {
                                viewHolder.gu_item_btv_update.setText("更新中");
                                viewHolder.gu_item_btv_update.setTextColor(context.getResources().getColorStateList(
                                        R.color.text_downloading_style));
                                viewHolder.gu_item_btv_update.setBackgroundResource(
                                        R.drawable.game_item_btn_downloading_style);
                            }
                            // getPosition is read at click time instead of using the bound
                            // position, so a row shifted by later removals still maps to the right
                            // entry. The header is refreshed for its counts afterwards.
                            addUpdateDownload(viewHolder.getPosition() - 1);
                            notifyItemChanged(0);
                        } else {
                            DialogUtils.showDownloadDialog(context,
                                    new DialogUtils.ConfiremListener() {
                                        @Override public void onConfirem() {
                                            if ("插件化".equals(str)) {
                                                viewHolder.gu_item_btv_update.setText("插件化中");
                                                viewHolder.gu_item_btv_update.setTextColor(0xff06d0a8);
                                                viewHolder.gu_item_btv_update.setBackgroundResource(
                                                        R.drawable.game_item_btn_plugining_style);
                                            } else {
                                                viewHolder.gu_item_btv_update.setText("更新中");
                                                viewHolder.gu_item_btv_update.setTextColor(context.getResources()
                                                        .getColor(R.color.theme));
                                                viewHolder.gu_item_btv_update.setBackgroundResource(
                                                        R.drawable.game_item_btn_downloading_style);
                                            }
                                            addUpdateDownload(viewHolder.getPosition() - 1);
                                            notifyItemChanged(0);
                                        }
                                    });
                        }
                    } else if ("启动".equals(str)) {
                        // 数据统计：启动
                        Map<String, Object> map3 = new HashMap<>();
                        // A launch is recorded as an analytics event, tagged with the platform,
                        // before the game is started.
                        map3.put("版本", updateEntity.getPlatform());
                        DataUtils.onEvent(context, "游戏启动", updateEntity.getName(), map3);
                        PackageUtils.launchApplicationByPackageName(context, updateEntity.getPackageName());
                    } else if ("更新中".equals(str) || "插件化中".equals(str)) {
                        // A task already in progress is not restarted; the header is refreshed,
                        // and the download manager screen is requested.
                        notifyItemChanged(0);
                        EventBus.getDefault().post(new EBSkip("DownloadManagerActivity", 0));
                    }
                }
            });

            // The button state comes from whether DownloadManager already has a task for this
            // entry's URL.
            DownloadEntity entity = DownloadManager.getInstance(context).get(updateEntity.getUrl());
            if (entity == null) {
                if (updateEntity.isPluggable()) {
                    viewHolder.gu_item_btv_update.setText("插件化");
                    viewHolder.gu_item_btv_update.setTextColor(0xffffffff);
                    entity = DownloadManager.getInstance(context).getByPackage(updateEntity.getPackageName());
                    // A pluggable entry whose package already has a download under a different URL
                    // gets a paused-style, non-clickable button.
                    if (entity != null && !entity.getUrl().equals(updateEntity.getUrl())) {
                        viewHolder.gu_item_btv_update.setClickable(false);
                        viewHolder.gu_item_btv_update.setBackgroundResource(R.drawable.game_item_btn_pause_up);
                    } else {
                        viewHolder.gu_item_btv_update.setClickable(true);
                        viewHolder.gu_item_btv_update.setBackgroundResource(R.drawable.game_item_btn_plugin_style);
                    }
                } else {
                    viewHolder.gu_item_btv_update.setText("更新");
                    viewHolder.gu_item_btv_update.setTextColor(0xffffffff);
                    viewHolder.gu_item_btv_update.setBackgroundResource(R.drawable.game_item_btn_download_style);
                }
            } else {
                // With a task present, a package that PackageManager no longer reports as
                // updatable gets a launch button. Otherwise the row shows its in-progress label.
                if (!PackageManager.isCanUpdate(updateEntity.getId(), updateEntity.getPackageName())) {
                    viewHolder.gu_item_btv_update.setText("启动");
                    viewHolder.gu_item_btv_update.setTextColor(0xffffffff);
                    viewHolder.gu_item_btv_update.setBackgroundResource(R.drawable.game_item_btn_launch_style);
                } else {
                    if (updateEntity.isPluggable()) {
                        viewHolder.gu_item_btv_update.setText("插件化中");
                        viewHolder.gu_item_btv_update.setTextColor(context.getResources()
                                .getColorStateList(R.color.text_plugining_style));
                        viewHolder.gu_item_btv_update.setBackgroundResource(
                                R.drawable.game_item_btn_plugining_style);
                    } else {
                        viewHolder.gu_item_btv_update.setText("更新中");
                        viewHolder.gu_item_btv_update.setTextColor(context.getResources()
                                .getColorStateList(R.color.text_downloading_style));
                        viewHolder.gu_item_btv_update.setBackgroundResource(
                                R.drawable.game_item_btn_downloading_style);
                    }
                }
            }

            // This runs after the listener and label are set, so the automatic click acts on the
            // current state. Clearing the field makes it happen on one bind only.
            if (packageName != null) {
                viewHolder.gu_item_btv_update.performClick();
                packageName = null;
            }
        }
    }

    @Override public int getItemCount() {
        // An empty list shows no rows at all, not even the header; otherwise there is one extra
        // row for the header.
        return updateList.isEmpty() ? 0 : updateList.size() + 1;
    }

    @Override public int getItemViewType(int position) {
        // Only position 0 is the header; every other position is an update row.
        return position == 0 ? 0 : 1;
    }

    /**
     * size单位MB
     */
    private String getSize(float size) {
        // A total of 1000 MB or more switches to GB by dividing by 1024. The decimal text is then
        // cut, not rounded, to two places: 123.456 becomes "123.45MB", while 1536 becomes 1.5 and
        // stays "1.5GB" because it has fewer than two decimals.
        float mSize = size;
        String str = "MB";
        if (mSize >= 1000) {
            mSize = mSize / 1024;
            str = "GB";
        }
        String tempSize = String.valueOf(mSize);
        int i = tempSize.lastIndexOf(".");
        if (i != -1 && tempSize.length() >= i + 3) {
            mSize = Float.valueOf(tempSize.substring(0, i + 3));
        }
        return mSize + str;
    }

    /**
     * 下载管理添加新下载
     */
    private void addUpdateDownload(int position) {
        // position here is a list index, not an adapter position; callers subtract one for the
        // header first.
        GameUpdateEntity entity = updateList.get(position);
        // 数据统计
        Map<String, Object> map3 = new HashMap<>();
        map3.put("版本", entity.getPlatform());
        map3.put("状态", "下载开始");
        // Records an analytics event marking the start of the game update, tagged with its
        // platform.
        DataUtils.onEvent(context, "游戏更新", entity.getName(), map3);
        // 数据收集
        Map<String, Object> map4 = new HashMap<>();
        map4.put("game", entity.getName());
        map4.put("game_id", entity.getId());
        map4.put("status", "开始");

        if (entity.isPluggable()) {
            // method and btn_status record whether this run is a plugin install or a regular
            // update.
            map4.put("method", "插件化");
            map4.put("btn_status", "插件化");
        } else {
            map4.put("method", "更新");
            map4.put("btn_status", "更新");
        }

        map4.put("platform", PlatformUtils.getInstance(context).getPlatformName(entity.getPlatform()));
        map4.put("location", "游戏更新:列表");
        map4.put("entrance", "(下载管理:游戏更新)");
        map4.put("network", NetworkUtils.getConnectedType(context));
        // Sends the collected fields, including the network type at this moment, as a download
        // event.
        DataCollectionManager.onEvent(context, "download", map4);

        DownloadEntity downloadEntity = new DownloadEntity();
        downloadEntity.setUrl(entity.getUrl());
        downloadEntity.setName(entity.getName());
        // The file name is the MD5 of the game name, an underscore and the current time in
        // milliseconds, plus ".apk". Repeated downloads of the same game therefore get different
        // file names.
        downloadEntity.setPath(FileUtils.getDownloadPath(context,
                                                         MD5Utils.getContentMD5(entity.getName() +
                                                                                        "_" +
                                                                                        System.currentTimeMillis()) +
                                                                 ".apk"));
        downloadEntity.setETag(entity.getEtag());
        downloadEntity.setIcon(entity.getIcon());
        downloadEntity.setPlatform(entity.getPlatform());
        downloadEntity.setPackageName(entity.getPackageName());
        // A task is marked either pluggable or as an update, never both.
        if (entity.isPluggable()) {
            downloadEntity.setPluggable(true);
        } else {
            downloadEntity.setUpdate(true);
        }
        downloadEntity.setEntrance("(下载管理:游戏更新)");
        downloadEntity.setLocation("游戏更新");
        // Starting the update for the entry whose name contains the marker text first pauses every
        // other download.
        if (entity.getName().contains("光环助手")) {
            DownloadManager.getInstance(context).pauseAll();
        }
        DownloadManager.getInstance(context).add(downloadEntity);

        // The header is refreshed for the new task count, and the download manager screen is
        // requested.
        notifyItemChanged(0);
        EventBus.getDefault().post(new EBSkip("DownloadManagerActivity", 0));
    }

    public List<GameUpdateEntity> getUpdateList() {
        return updateList;
    }

    /**
     * Returns the live map, which matches the list only as of the last initLocationMap call.
     */
    public ArrayMap<String, ArrayList<Integer>> getLocationMap() {
        return locationMap;
    }

    /**
     * 从更新列表中移除指定包名的更新
     */
    public void removeUpdate(String packageName) {
        // Removes every entry with the given package name. After a removal, i steps back so that
        // the element which slid into index i is checked next.
        int i = 0;
        while (i < updateList.size()) {
            if (updateList.get(i).getPackageName().equals(packageName)) {
                updateList.remove(i);
                if (updateList.isEmpty()) {
                    // Removing the last entry drops the header together with the row, two
                    // positions starting at 0, which matches getItemCount returning 0.
                    notifyItemRangeRemoved(0, 2);
                    break;
                } else {
                    // The removed row sat at adapter position i + 1, and the header is redrawn for
                    // its new totals.
                    notifyItemRemoved(i + 1);
                    notifyItemChanged(0);
                }
                i--;
            }
            i++;
        }
    }
}
