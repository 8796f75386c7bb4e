/*
 * Loads the game list from a column endpoint in pages of 20 through Volley, parses each page with
 * Gson and appends it to `list`. After each page it rewrites the fragment's locationMap and
 * nameMap from the whole list and records every apk with GameManager. Rows 0 to list.size()-1 are
 * games, and while more data may exist one footer row follows that shows loading or a retry
 * prompt. isLoading guards against duplicate page requests, isRemove drops the footer once the
 * data runs out, and isNetworkError switches the footer into its retry state. Creating an instance
 * starts the first page load, which is how the fragment reloads.
 */
package com.gh.gamecenter.plugin;

import android.content.Context;
import android.content.Intent;
import androidx.collection.ArrayMap;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.android.volley.NoConnectionError;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.gh.base.AppController;
import com.gh.common.util.DownloadItemUtils;
import com.gh.common.util.GameViewUtils;
import com.gh.common.util.ImageUtils;
import com.gh.download.DownloadEntry;
import com.gh.gamecenter.GameDetailsActivity;
import com.gh.gamecenter.R;
import com.gh.gamecenter.adapter.viewholder.FooterViewHolder;
import com.gh.gamecenter.adapter.viewholder.GameViewHolder;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.entity.ApkEntity;
import com.gh.gamecenter.entity.GameInfoEntity;
import com.gh.gamecenter.manager.GameManager;
import com.gh.gamecenter.volley.extended.JsonArrayExtendedRequest;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tendcloud.tenddata.TCAgent;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;

import org.json.JSONArray;

public class Plugin3FragmentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<GameInfoEntity> list;
    /**
     * Set once a page shows there is no more data; getItemCount then leaves out the footer.
     */
    private boolean isRemove;
    private boolean isLoading;
    /**
     * Set when a later page fails; the footer then shows the retry text and becomes clickable.
     */
    private boolean isNetworkError;
    private ArrayMap<String, Integer> locationMap;
    // 数据需要记录每个item的name, platform, 下载状态
    private ArrayMap<String, ArrayMap<String, DownloadEntry>> gameMap;
    private ArrayMap<String, LinkedBlockingQueue<String>> platformMap;
    private ArrayMap<String, String> nameMap;
    private Plugin3Fragment fragment;
    private RecyclerView recyclerView;
    private SwipeRefreshLayout game_swipe_refresh;
    private LinearLayout reuse_no_connection;

    public Plugin3FragmentAdapter(Plugin3Fragment fragment, ArrayMap<String, Integer> locationMap, ArrayMap<String, ArrayMap<String, DownloadEntry>> gameMap, ArrayMap<String, LinkedBlockingQueue<String>> platformMap, ArrayMap<String, String> nameMap, RecyclerView recyclerView, SwipeRefreshLayout game_swipe_refresh, LinearLayout reuse_no_connection) {
        this.locationMap = locationMap;
        this.gameMap = gameMap;
        this.platformMap = platformMap;
        this.nameMap = nameMap;
        this.recyclerView = recyclerView;
        this.game_swipe_refresh = game_swipe_refresh;
        this.reuse_no_connection = reuse_no_connection;
        this.fragment = fragment;
        // The fragment's activity serves for toasts, image loading and starting the details
        // screen.
        this.context = fragment.getActivity();
        isRemove = false;
        isLoading = false;
        isNetworkError = false;
        list = new ArrayList<GameInfoEntity>();
        // The list starts empty, so an instance shows nothing until the first page arrives.
        addList(0);
    }

    public void addList(final int offset) {
        // Set before the request is queued so the fragment's scroll listener will not ask for the
        // same page twice.
        setLoading(true);
        String URL = "https://api.example/v2/column/chajian_danji?limit=20&offset=" + offset;
        // 下拉刷新添加时间
        if (game_swipe_refresh.isRefreshing()) {
            URL += "&time=" + System.currentTimeMillis();
        }
        JsonArrayExtendedRequest request = new JsonArrayExtendedRequest(URL,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        processingData(response, offset);
                        setLoading(false);
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        setLoading(false);
                        // Connection and timeout errors may show the no-connection view. Other
                        // errors stop the refresh spinner or show the retry footer.
                        if (error.getClass().equals(NoConnectionError.class) || error.getClass().equals(TimeoutError.class)) {
                            // A failed first page hides the list and shows the no-connection view;
                            // clicking it or a restored network starts a new load.
                            if (offset == 0) {
                                if (game_swipe_refresh.isRefreshing()) {
                                    game_swipe_refresh.setRefreshing(false);
                                }
                                recyclerView.setVisibility(View.GONE);
                                reuse_no_connection.setVisibility(View.VISIBLE);
                            } else {
                                // A failed later page keeps the rows already shown and switches
                                // the footer to retry.
                                Toast.makeText(context, "网络错误", Toast.LENGTH_SHORT).show();
                                isNetworkError = true;
                                notifyItemChanged(getItemCount() - 1);
                            }
                        } else if (offset == 0) {
                            if (game_swipe_refresh.isRefreshing()) {
                                game_swipe_refresh.setRefreshing(false);
                            }
                        } else {
                            isNetworkError = true;
                            notifyItemChanged(getItemCount() - 1);
                        }
                    }
                });
        // The tag is the fragment's class name, which onDestroy uses to cancel these requests.
        AppController.getInstance().addToRequestQueue(request, Plugin3Fragment.class.getSimpleName());
    }

    // 处理数据
    private void processingData(JSONArray response, int offset) {
        Type listType = new TypeToken<ArrayList<GameInfoEntity>>() {
        }.getType();
        Gson gson = new Gson(); // 一些json转换
        GameManager gameManager = new GameManager(context);
        List<GameInfoEntity> gameInfoList = gson.fromJson(response.toString(), listType);
        // An empty or missing page adds no rows but still runs the checks below.
        if (gameInfoList == null || gameInfoList.isEmpty()) {
        } else {
            for (GameInfoEntity gameInfoEntity : gameInfoList) {
                // Rows without a name are skipped because the name is the key of every shared map.
                if (TextUtils.isEmpty(gameInfoEntity.name)) continue;
                gameInfoEntity.entryMap = gameMap.get(gameInfoEntity.name);
                list.add(gameInfoEntity);
                // Rows are inserted one by one only while the fragment is shown and has not been
                // paused; otherwise one full notify follows the loop.
                if (!fragment.isHidden() && !fragment.isEverpause()) {
                    notifyItemInserted(list.size() - 1);
                }
                for (ApkEntity apkEntity : gameInfoEntity.apk) {
                    // Every apk of the game is recorded with GameManager under its package name,
                    // the game id and the game name.
                    gameManager.addOrUpdate(new GameEntity(apkEntity.package_name, gameInfoEntity._id, gameInfoEntity.name));
                }
            }
        }

        // Fragment隐藏或曾进入后台时整体刷新
        if (fragment.isHidden() || fragment.isEverpause())
            notifyDataSetChanged();

        // 下拉刷新时关闭刷新状态
        if (offset == 0 && game_swipe_refresh.isRefreshing()) {
            game_swipe_refresh.setRefreshing(false);
        }
        // 没有更多数据时移除上拉加载更多的底部项
        if (gameInfoList.isEmpty() || (offset == 0 && gameInfoList.size() < 20)) {
            isRemove = true;
            // With isRemove already set, getItemCount equals list.size(), which is the footer's
            // old position.
            notifyItemRemoved(getItemCount());
        }
        // 记录所有游戏信息的位置和名称
        for (int i = 0, size = list.size(); i < size; i++) {
            GameInfoEntity gameInfoEntity = list.get(i);
            locationMap.put(gameInfoEntity.name, i);
            for (ApkEntity apkEntity : gameInfoEntity.apk) {
                nameMap.put(apkEntity.package_name, gameInfoEntity.name);
            }
        }
    }

    @Override
    public int getItemCount() {
        // An empty list returns 0, so no footer shows before the first page.
        if (list.size() == 0)
            return 0;
        else if (isRemove)
            return list.size();
        else
            return list.size() + 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof GameViewHolder) {
            final GameViewHolder holder = (GameViewHolder) viewHolder;
            final GameInfoEntity detailedEntity = list.get(position);
            // Each bind sets the first apk's platform to "local_plugin", so every game needs at
            // least one apk.
            detailedEntity.apk.get(0).platform = "local_plugin";

            ImageUtils.getInstance(context).display(detailedEntity.icon, holder.gameThumb);
            if (TextUtils.isEmpty(detailedEntity.size)) {
                holder.gameNameAndSize.setText(detailedEntity.name);
            } else {
                holder.gameNameAndSize.setText(detailedEntity.name + "  |  " + detailedEntity.size);
            }
            holder.gameDes.setText(detailedEntity.brief);

            GameViewUtils.getInstance(context).setLabelList(holder.labelList, detailedEntity.tag);

            // 游戏详情页
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Map<String, Object> map = new HashMap<String, Object>();
                    map.put("入口", "插件-单机");
                    TCAgent.onEvent(context, "游戏详情", detailedEntity.name, map);
                    // The entity reaches the details screen through AppController under the key
                    // "GameInfoEntity", not through the intent.
                    AppController.put("GameInfoEntity", detailedEntity);
                    Intent intent = new Intent(context, GameDetailsActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }

            });

            // The download button and progress views are driven by DownloadItemUtils, which gets
            // this row's position, this adapter and platformMap.
            DownloadItemUtils.getInstance(context).setOnClickListener(holder.downloadBtn, detailedEntity, position, this);
            DownloadItemUtils.getInstance(context).updateItem(holder.labelList, holder.gameProgressbar, holder.gameInfo, holder.downloadSpeed, holder.downloadPercentage, holder.downloadBtn, detailedEntity, platformMap, false);

        } else if (viewHolder instanceof FooterViewHolder) {
            FooterViewHolder holder = (FooterViewHolder) viewHolder;
            if (isNetworkError) {
                holder.footerview_progressbar.setVisibility(View.GONE);
                holder.footerview_tv_loading.setText("加载失败，点击重试");
                holder.rootView.setClickable(true);
                holder.rootView.setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // A retry clears the error, rebinds the footer to show loading,
                                // then asks for the page starting at the current list size.
                                isNetworkError = false;
                                notifyItemChanged(getItemCount() - 1);
                                addList(list.size());
                            }
                        }
                );
            } else {
                holder.footerview_progressbar.setVisibility(View.VISIBLE);
                holder.footerview_tv_loading.setText("加载中...");
                holder.rootView.setClickable(false);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The footer row gets view type 1 and every game row gets view type 0.
        return position == list.size() ? 1 : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // View type 1 is the footer from getItemViewType; any other type gets a game row.
        if (viewType == 1) {
            View footerview = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.refresh_footerview, viewGroup, false);
            return new FooterViewHolder(footerview);
        } else {
            View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.home_list_item_gamenormal_type1, viewGroup, false);
            return new GameViewHolder(itemView);
        }
    }

    public List<GameInfoEntity> getList() {
        return list;
    }

    public void setList(List<GameInfoEntity> list) {
        // locationMap is not rebuilt here, so a new list must keep the same games in the same
        // order, as the fragment's onResume does.
        this.list = list;
        notifyDataSetChanged();
    }

    public boolean isRemove() {
        return isRemove;
    }

    public void setRemove(boolean isRemove) {
        this.isRemove = isRemove;
    }

    public boolean isLoading() {
        return isLoading;
    }

    public void setLoading(boolean isLoading) {
        this.isLoading = isLoading;
    }

    public boolean isNetworkError() {
        return isNetworkError;
    }

    public void setNetworkError(boolean isNetworkError) {
        this.isNetworkError = isNetworkError;
    }

}
