/*
 * Runs a keyword search against the remote search endpoint and lists the matches: the first match
 * is drawn as a full game card and every later one as a compact name row. The constructor queues
 * the request at once. On success the JSON array is parsed with Gson into gameList and the adapter
 * refreshes, but only if at least one game came back. getItemViewType picks the layout by
 * position, onCreateViewHolder inflates it and onBindViewHolder fills it, so all three must agree
 * on what sits at position 0. The nested row holder either opens game details or copies the game
 * name into SearchActivity's input.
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
import android.widget.ImageView;
import android.widget.TextView;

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

public class Search2GameListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<GameInfoEntity> gameList = null;
    private Context context;
    private JsonArrayExtendedRequest request;
    /**
     * Base search address; the percent-encoded keys are appended as the last path segment.
     */
    private String url = "http://api.example/v2/search/";
    /**
     * View type ids returned by getItemViewType and checked in onCreateViewHolder.
     */
    private final int LIST_ITEM = 0;
    private final int DETAIL_ITEM = 1;

    public Search2GameListAdapter(Context context, String keys) {
        this.context = context;
        searchGame(keys);
    }

    /**
     * Clears in place and reports exactly the removed rows, e.g. 4 results gives
     * notifyItemRangeRemoved(0, 4). Before any response it does a full refresh instead.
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

    /**
     * Requires a completed response, since gameList is null until then.
     */
    public int getListSize() {
        return gameList.size();
    }

    private void searchGame(String keys) {
        String requestUrl = url + Uri.encode(keys);
        request = new JsonArrayExtendedRequest(requestUrl, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) { //请求成功,传回的是jsonArray
                Type listType = new TypeToken<ArrayList<GameInfoEntity>>() {
                }.getType();
                Gson gson = new Gson();
                gameList = gson.fromJson(response.toString(), listType);
                // gameList is replaced even when empty, but the adapter is only told to refresh
                // when at least one game came back.
                if (gameList != null && gameList.size() > 0) {
                    notifyDataSetChanged();
                }
            }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.getClass().equals(NoConnectionError.class);
            }
        });
        // Tagged with this class's simple name so requests can be cancelled by that tag.
        AppController.getInstance().addToRequestQueue(request, Search2GameListAdapter.class.getSimpleName());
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
    public int getItemViewType(int position) {
        // Position 0 is the detail card and every later position is a list row: with 5 results,
        // row 0 is a card and rows 1 to 4 are name rows.
        return position == 0 ? DETAIL_ITEM : LIST_ITEM;

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (gameList != null) {
            // The cast to GameViewHolder holds because getItemViewType gives position 0 the
            // DETAIL_ITEM type.
            if (position == 0) {  //第一个item显示游戏详情
                GameViewHolder holder = (GameViewHolder) viewHolder;
                // Always shows "1" here, since only position 0 reaches this branch.
                holder.gameSeq.setText(position + 1 + "");
                final GameInfoEntity gameInfoEntity = gameList.get(position);
                ImageUtils.getInstance(context).display(gameInfoEntity.icon, holder.gameThumb);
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
                        // Records a game-detail analytics event with the game name, marked with
                        // the search entry point, before the detail screen opens.
                        TCAgent.onEvent(context, "游戏详情", gameInfoEntity.name, value);

                        AppController.put("GameInfoEntity", gameInfoEntity); //保存当前游戏数据供详情页使用
                        Intent intentGameDetails = new Intent(context, GameDetailsActivity.class);
                        intentGameDetails.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // FLAG_ACTIVITY_NEW_TASK lets the activity start from whatever Context the
                        // adapter was given.
                        context.startActivity(intentGameDetails);
                    }
                });
                if (gameInfoEntity.apk == null || gameInfoEntity.apk.isEmpty()) { //游戏apk为空，不显示下载按钮
                    holder.downloadBtn.setVisibility(View.GONE);
                } else {
                    holder.downloadBtn.setOnClickListener(new View.OnClickListener() { //游戏的立即下载按钮点击处理
                        @Override
                        public void onClick(View v) {
                            //进入下载时收键盘
                            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

                            DownloadDialog.getInstance(context).showPopupWindow(v, gameInfoEntity);
                        }
                    });
                }
                // Final visibility rule: shown only when Config.isShow is true and an apk entry
                // exists. It is reapplied on each bind because holders are recycled.
                if (!Config.isShow || gameInfoEntity.apk == null || gameInfoEntity.apk.isEmpty()) {
                    holder.downloadBtn.setVisibility(View.GONE);
                } else {
                    holder.downloadBtn.setVisibility(View.VISIBLE);
                }
            } else {
                // Rows after the first only keep a reference to their game and show its name; the
                // holder handles their clicks itself.
                GameListViewHolder holder = (GameListViewHolder) viewHolder;
                holder.initEntity(gameList.get(position));
                holder.tv_gameName.setText(gameList.get(position).name);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Stays null for any viewType other than the two that getItemViewType produces.
        RecyclerView.ViewHolder viewHolder = null;
        View view;
        if (viewType == DETAIL_ITEM) {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.home_list_item_gamenormal_type1, viewGroup, false);
            viewHolder = new GameViewHolder(view);
        } else if (viewType == LIST_ITEM) {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.search2_gamelist_fragment_item, viewGroup, false);
            viewHolder = new GameListViewHolder(view);
        }

        return viewHolder;
    }

    public GameInfoEntity getGameByPosition(int pos) {
        return gameList != null ? gameList.get(pos) : null;
    }

    /**
     * Inner (non-static) so its click handler can use the adapter's context. The game must be set
     * through initEntity during binding before any click arrives.
     */
    public class GameListViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView tv_gameName;
        public ImageView iv_plus;
        private View rootItem;
        private GameInfoEntity game;

        public GameListViewHolder(View v) {
            super(v);
            rootItem = v;
            tv_gameName = (TextView) v.findViewById(R.id.search_gamelist_name);
            iv_plus = (ImageView) v.findViewById(R.id.search_gamelist_ico);
            // Both the plus icon and the whole row report to onClick, which tells them apart by
            // view identity and by id.
            iv_plus.setOnClickListener(this);
            rootItem.setOnClickListener(this);
        }

        public void initEntity(GameInfoEntity game) {
            this.game = game;
        }

        @Override
        public void onClick(View v) {
            // A row tap stores the game under the shared "GameInfoEntity" key and opens the detail
            // screen, without the analytics event that the card sends.
            if (v == rootItem) {
                AppController.put("GameInfoEntity", game);
                Intent intentGameDetails = new Intent(context, GameDetailsActivity.class);
                intentGameDetails.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intentGameDetails);
            } else if (v.getId() == R.id.search_gamelist_ico) {
                // The icon copies the game name into the search input, focuses it and moves the
                // caret to the end, e.g. name "Go" sets selection 2. It does not start a search.
                String gameName = game.name;
                SearchActivity.searchInput.setText(gameName);
                SearchActivity.searchInput.setFocusable(true);
                SearchActivity.searchInput.requestFocus();//获取焦点，键盘弹出
                SearchActivity.searchInput.setSelection(gameName.length());
            }
        }
    }
}
