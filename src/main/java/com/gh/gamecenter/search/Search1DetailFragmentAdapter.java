/*
 * Runs one keyword search against the remote search endpoint and shows the results as game cards
 * in a RecyclerView. Meanwhile it switches the surrounding layout between loading, results, empty
 * and no-connection states. The constructor shows the loading panel and queues a JSON-array
 * request. Its callbacks parse the array with Gson into gameList, reset SearchActivity's
 * readyToSearch flag and pick the visible panel through showView. Binding fills each card from
 * gameList, sends taps to analytics and the detail screen, and sends the download button to the
 * download popup. gameList stays null until a response arrives, so counts and lookups treat null
 * as empty.
 */
package com.gh.gamecenter.search;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import com.android.volley.NoConnectionError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.gh.base.AppController;
import com.gh.common.util.GameViewUtils;
import com.gh.common.util.ImageUtils;
import com.gh.common.view.DownloadDialog;
import com.gh.gamecenter.GameDetailsActivity;
import com.gh.gamecenter.R;
import com.gh.gamecenter.SearchActivity;
import com.gh.gamecenter.adapter.viewholder.GameViewHolder;
import com.gh.gamecenter.constant.Config;
import com.gh.gamecenter.entity.GameInfoEntity;
import com.gh.gamecenter.volley.extended.JsonArrayExtendedRequest;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tendcloud.tenddata.TCAgent;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

public class Search1DetailFragmentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private JsonArrayExtendedRequest request;
    private View view;
    private List<GameInfoEntity> gameList = null;
    /**
     * Base search address; the percent-encoded keys are appended directly, e.g. keys "a b" gives
     * .../search/a%20b.
     */
    private String url = "http://api.example/v2/search/";



    public Search1DetailFragmentAdapter(Context context, View view, String keys) {
        this.context = context;
        this.view = view;
        // The loading panel is shown before the request is queued, so the list stays hidden while
        // waiting.
        showView(R.id.search_gamedetails_ll_loading);
        String requestUrl = url + Uri.encode(keys);
        request = new JsonArrayExtendedRequest(requestUrl, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) { //请求成功,传回的是jsonArray
                //执行搜索请求后，重新允许搜索
                SearchActivity.readyToSearch = true;
                // The TypeToken captures the generic ArrayList<GameInfoEntity> type so Gson can
                // build typed entries from the array text.
                Type listType = new TypeToken<ArrayList<GameInfoEntity>>() {}.getType();
                Gson gson = new Gson();
                gameList = gson.fromJson(response.toString(), listType);
                // An empty array "[]" parses to an empty list, and a null result is treated the
                // same way: both show the no-game text instead of the list.
                if (gameList != null && gameList.size() > 0) {
                    showView(R.id.search_detail);
                    notifyDataSetChanged();
                    } else {
                    showView(R.id.search_gamedetails_tv_nogame); //搜索不到游戏
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                //请求失败后，重新允许搜索
                SearchActivity.readyToSearch = true;
                // The connection panel appears when a new NoConnectionError is an instance of the
                // error's runtime class, that is, when that class is NoConnectionError or one of
                // its superclasses. Any other error shows the no-game text.
                if (error.getClass().isInstance(new NoConnectionError()))
                    showView(R.id.search_gamedetails_ll_connection);
                else
                    showView(R.id.search_gamedetails_tv_nogame); //搜索不到游戏
                }
            });
        // The request is tagged with the Search2GameListAdapter class name; cancelling by tag only
        // reaches requests queued with that same string.
        AppController.getInstance().addToRequestQueue(request, Search2GameListAdapter.class.getSimpleName());
    }

    /**
     * Hides all four status views and then shows viewId, so exactly one is visible when viewId is
     * one of them. The views are looked up in the fragment layout on each call.
     */
    private void showView(int viewId) {
        view.findViewById(R.id.search_detail).setVisibility(View.GONE);
        view.findViewById(R.id.search_gamedetails_ll_loading).setVisibility(View.GONE);
        view.findViewById(R.id.search_gamedetails_ll_connection).setVisibility(View.GONE);
        view.findViewById(R.id.search_gamedetails_tv_nogame).setVisibility(View.GONE);
        view.findViewById(viewId).setVisibility(View.VISIBLE);
    }

    /**
     * Empties the list in place and reports the removed range, e.g. 7 results gives
     * notifyItemRangeRemoved(0, 7). With no response yet it falls back to a full refresh. The
     * status panels are left as they are.
     */
    public void clearSearchResult() {
        if (gameList != null) {
            int size = gameList.size();
            gameList.clear();
            notifyItemRangeRemoved(0, size);
        } else {
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        if (gameList == null) {
            return 0;
        } else {
            return gameList.size();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Every row uses the same game card layout, so viewType is not consulted.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.home_list_item_gamenormal_type1, viewGroup, false);
        RecyclerView.ViewHolder viewHolder = new GameViewHolder (view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        if (gameList != null) {
            GameViewHolder holder = (GameViewHolder) viewHolder;
            // Shows a 1-based rank: position 0 displays "1".
            holder.gameSeq.setText(position + 1 + "");
            final GameInfoEntity gameInfoEntity= gameList.get(position);
            ImageUtils.getInstance(context).display(gameInfoEntity.icon, holder.gameThumb);
            // Size is appended after a separator only when present, e.g. name "X" and size "20M"
            // give "X  |  20M".
            if (TextUtils.isEmpty(gameInfoEntity.size)) {
                holder.gameNameAndSize.setText(gameInfoEntity.name);
            } else {
                holder.gameNameAndSize.setText(gameInfoEntity.name + "  |  " + gameInfoEntity.size);
            }
            holder.gameDes.setText(gameInfoEntity.brief);
            GameViewUtils.getInstance(context).setLabelList(holder.labelList, gameInfoEntity.tag);
            holder.itemView.setOnClickListener(new View.OnClickListener() { //点击单个游戏按钮处理
                @Override
                public void onClick(View v) {
                    Map<String, Object> value = new HashMap<>();
                    value.put("入口", "搜索");
                    TCAgent.onEvent(context, "游戏详情", gameInfoEntity.name, value);

                    AppController.put("GameInfoEntity", gameInfoEntity); //保存当前游戏数据供详情页使用
                    Intent intentGameDetails = new Intent(context, GameDetailsActivity.class);
                    intentGameDetails.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intentGameDetails);
                }
            });
            // The download listener is attached only when the game has an apk entry; the check
            // below settles the final visibility.
            if (gameInfoEntity.apk == null || gameInfoEntity.apk.isEmpty()) { //游戏apk为空，不显示下载按钮
                holder.downloadBtn.setVisibility(View.GONE);
            } else {
                holder.downloadBtn.setOnClickListener(new View.OnClickListener() { //游戏的立即下载按钮点击处理
                    @Override
                    public void onClick(View v) {
                        //进入下载时收键盘
                        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                        // Hides the keyboard using the clicked button's window token before the
                        // download popup opens over it.
                        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

                        DownloadDialog.getInstance(context).showPopupWindow(v, gameInfoEntity);
                    }
                });
            }
            // The button is visible only when Config.isShow is true and the apk entry is
            // non-empty. This runs on every bind, so recycled holders get the state for their
            // current game.
            if (!Config.isShow || gameInfoEntity.apk == null || gameInfoEntity.apk.isEmpty()) {
                holder.downloadBtn.setVisibility(View.GONE);
            } else {
                holder.downloadBtn.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Returns null before any response arrives; otherwise pos must lie within the list bounds.
     */
    public GameInfoEntity getGameByPosition(int pos) {
        return gameList != null ? gameList.get(pos) : null;
    }
}
