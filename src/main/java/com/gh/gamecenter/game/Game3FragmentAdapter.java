/*
 * Loads games in pages of 20 over Volley, appends them to a list and binds each one as a card,
 * with a footer row after the last game. addList starts a request, and processingData parses the
 * JSON with Gson, drops games already listed, appends the rest, tells the owning fragment the load
 * is done and records which list positions carry each apk package. isLoading allows one request at
 * a time, isRemove marks the end of the data, and isNetworkError turns the footer into a retry
 * button. The fragment reads the list, the position map and the next offset to route download and
 * package events to rows.
 */
package com.gh.gamecenter.game;

import android.content.Context;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.android.volley.NoConnectionError;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.gh.base.AppController;
import com.gh.common.util.DataUtils;
import com.gh.common.util.DisplayUtils;
import com.gh.common.util.DownloadItemUtils;
import com.gh.common.util.GameUtils;
import com.gh.common.util.GameViewUtils;
import com.gh.common.view.CardLinearLayout;
import com.gh.download.DownloadManager;
import com.gh.gamecenter.R;
import com.gh.gamecenter.adapter.viewholder.FooterViewHolder;
import com.gh.gamecenter.adapter.viewholder.GameNormalViewHolder;
import com.gh.gamecenter.entity.ApkEntity;
import com.gh.gamecenter.entity.GameEntity;
import com.gh.gamecenter.listener.OnCallBackListener;
import com.gh.gamecenter.manager.DataCollectionManager;
import com.gh.gamecenter.manager.GameManager;
import com.gh.gamecenter.volley.extended.JsonArrayExtendedRequest;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

public class Game3FragmentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<GameEntity> gameList;
    /**
     * Maps an apk package name to every gameList index whose game ships that package; entries are
     * only added, never removed, while this adapter lives.
     */
    private ArrayMap<String, ArrayList<Integer>> locationMap;
    /**
     * True once the server has no more games; the footer then shows the end-of-list text and
     * scrolling stops loading.
     */
    private boolean isRemove;
    private boolean isLoading,isNetworkError;
    /** Offset of the next page: every game the server has sent, duplicates included. */
    private int nextOffset;
    private Game3Fragment fragment;
    private OnCallBackListener listener;

    /**
     * With isLoad true the first page is requested immediately; with false the caller must call
     * addList(0) itself.
     */
    public Game3FragmentAdapter(Game3Fragment fragment, boolean isLoad) {
        this.fragment = fragment;
        context = fragment.getActivity();
        listener = fragment;
        locationMap = new ArrayMap<>();
        isRemove = false;
        isLoading = false;
        isNetworkError = false;
        gameList = new ArrayList<>();

        if(isLoad)
            addList(0);
    }

    public ArrayMap<String, ArrayList<Integer>> getLocationMap(){
        return locationMap;
    }

    public void addList(final int offset){
        // A second call while a request is pending is dropped, not queued, and the pending request
        // keeps its own offset.
        if(!isLoading){
            isLoading = true;

            JsonArrayExtendedRequest jsonArrayExtendedRequest = new JsonArrayExtendedRequest(
                    "http://api.gamecenter.example/v2d2/game/danjiyouxi?limit=20&offset="+offset,
                    new Response.Listener<JSONArray>() {
                        @Override
                        public void onResponse(JSONArray response) {
                            processingData(response, offset);
                            isLoading = false;
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            isLoading = false;
                            // A failed first page switches to the full-screen error whatever the
                            // cause. For a later page only no-connection and timeout errors change
                            // the UI; any other error just clears isLoading, and the footer keeps
                            // showing "loading".
                            if(offset == 0){
                                listener.loadError();
                            }else if(error.getClass().equals(NoConnectionError.class) || error.getClass().equals(TimeoutError.class)){
                                // A failed later page marks the footer as a tap-to-retry row.
                                Toast.makeText(context, "加载失败，请检查网络状态", Toast.LENGTH_SHORT).show();
                                isNetworkError = true;
                                notifyItemChanged(getItemCount() - 1);
                            }
                        }
                    }
            );
            AppController.addToRequestQueue(jsonArrayExtendedRequest);
        }
    }

    private void processingData(JSONArray response, int offset) {
        Type type = new TypeToken<ArrayList<GameEntity>>() {}.getType();
        Gson gson = new Gson();
        List<GameEntity> gameEntityList = gson.fromJson(response.toString(), type);

        // Counted before duplicates are removed, so the end-of-list test and the next offset use
        // what the server sent. A page of 20 that are all duplicates is not treated as the end.
        int size = gameEntityList.size();
        // Example: a request at offset 20 returning 20 games, 3 of them already listed, sets
        // nextOffset to 40 and appends 17.
        nextOffset = offset + size;

        removeDuplicateData(gameEntityList);

        if(!gameEntityList.isEmpty()){
            GameManager gameManager = new GameManager(context);
            for(GameEntity gameEntity : gameEntityList){
                gameEntity.setEntryMap(DownloadManager.getInstance(context).getEntryMap(gameEntity.getName()));

                gameManager.addOrUpdate(gameEntity.getApk(), gameEntity.getId(), gameEntity.getName());
            }
            // A visible, never-paused fragment gets an animated insert plus a rebind of the
            // previous last card, since only the last game card draws a bottom edge. Otherwise the
            // whole list is redrawn.
            if(!fragment.isHidden() && !fragment.isEverpause()){
                gameList.addAll(gameEntityList);
                notifyItemRangeInserted(gameList.size() - gameEntityList.size(), gameEntityList.size());
                if(gameList.size() > gameEntityList.size())
                    notifyItemChanged(gameList.size() - gameEntityList.size() - 1);
            }else{
                gameList.addAll(gameEntityList);
                notifyDataSetChanged();
            }
        }

        listener.loadDone();

        // A first page under 20 also counts as the end, since a later page would start past
        // everything the server had.
        if(size == 0 || (offset == 0 && size < 20)){
            isRemove = true;
            notifyItemChanged(getItemCount() - 1);
        }

        size = gameEntityList.size();
        // positions in gameList where this batch starts
        int start = gameList.size() - size;
        for(int i = 0; i < size; i++){
            GameEntity gameEntity = gameEntityList.get(i);

            // Games without apks have no package to download, so download events never need to
            // find them.
            if(gameEntity.getApk() == null || gameEntity.getApk().size() == 0)
                continue;

            for(ApkEntity apkEntity : gameEntity.getApk()){
                ArrayList<Integer> apkLocationList = locationMap.get(apkEntity.getPackageName());
                if(apkLocationList == null){
                    apkLocationList = new ArrayList<>();
                    locationMap.put(apkEntity.getPackageName(), apkLocationList);
                }
                apkLocationList.add(start + i);
            }
        }
    }

    private void removeDuplicateData(List<GameEntity> gameEntityList) {
        if(gameList == null || gameList.isEmpty()) return;

        // After a removal the next game shifts into index i, so i is stepped back to check that
        // slot again; each kept game is compared with every listed game by id.
        for(int i = 0; i < gameEntityList.size(); i++){
            String id = gameEntityList.get(i).getId();
            for(GameEntity gameEntity : gameList){
                if(id.equals(gameEntity.getId())){
                    gameEntityList.remove(i);
                    i--;
                    break;
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // No footer while the list is empty, so an empty first page shows no rows at all. With 20
        // games this returns 21.
        return gameList.size() == 0 ? 0 : gameList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // 14 marks the footer and 2 a game card; onCreateViewHolder switches on these same two
        // values.
        return position == gameList.size() ? 14 : 2;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        RecyclerView.ViewHolder viewHolder = null;

        switch (i){
            case 14:{
                View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.refresh_footerview, viewGroup, false);
                viewHolder = new FooterViewHolder(view);
                break;
            }
            case 2:{
                View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.game_normal_item, viewGroup, false);
                viewHolder = new GameNormalViewHolder(view);
                break;
            }
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        if(viewHolder instanceof GameNormalViewHolder){
            final GameNormalViewHolder holder = (GameNormalViewHolder) viewHolder;
            final GameEntity gameEntity = gameList.get(position);

            initGameNormalViewHolder(holder, gameEntity, position);

        }else if(viewHolder instanceof FooterViewHolder){
            FooterViewHolder holder = (FooterViewHolder) viewHolder;

            initFooterViewHolder(holder);
        }

    }

    private void initGameNormalViewHolder(final GameNormalViewHolder holder, final GameEntity gameEntity, int i) {
        // The first card gets an 8dp top inset and the last game card is flagged as the bottom,
        // which is why inserting a page must rebind the card that used to be last.
        if(i == 0)
            ((CardLinearLayout)holder.itemView).setmTop(DisplayUtils.dip2px(context, 8));
        else
            ((CardLinearLayout)holder.itemView).setmTop(0);
        if(i == gameList.size()-1)
            ((CardLinearLayout)holder.itemView).setBottom(true);
        else
            ((CardLinearLayout)holder.itemView).setBottom(false);

        holder.gameThumb.setImageURI(gameEntity.getIcon());
        holder.gameNameAndSize.setText(gameEntity.getName());
        // The size of the first apk is shown before the brief; a game with no apks shows the brief
        // alone.
        if(gameEntity.getApk() != null && !gameEntity.getApk().isEmpty())
            holder.gameDes.setText(String.format("%s  %s", gameEntity.getApk().get(0).getSize(), gameEntity.getBrief()));
        else
            holder.gameDes.setText(gameEntity.getBrief());
        GameViewUtils.setLabelList(context, holder.labelList, gameEntity.getTag());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                /*事件统计*/
                Map<String, Object> map = new HashMap<>();
                map.put("名字", gameEntity.getName());
                // getPosition is zero-based, so the first row is reported as position 1.
                map.put("位置", String.valueOf(holder.getPosition()+1));
                DataUtils.onEvent(context, "点击", "游戏-单机",map);

                /*数据收集*/
                Map<String, Object> map1 = new HashMap<>();
                map1.put("location", "列表");
                map1.put("page", "游戏-单机");
                map1.put("game", gameEntity.getName());
                map1.put("game_id", gameEntity.getId());
                DataCollectionManager.onEvent(context, "click-item", map1);

                GameUtils.startGameDetailActivity(context, gameEntity, "(游戏-单机)");
            }
        });
        // The bound position is passed on so download actions can refresh this exact row.
        DownloadItemUtils.setOnClickListener(context,holder.downloadBtn,gameEntity, i,this, "(游戏-单机)", "游戏-单机:"+gameEntity.getName());
        DownloadItemUtils.updateItem(context,holder.gameDes,holder.game_progressbar,holder.game_ll_info,holder.download_speed, holder.download_percentage,holder.downloadBtn,gameEntity,false);
    }

    private void initFooterViewHolder(FooterViewHolder holder) {
        // Footer states take priority in order: network error, then end of list, then loading.
        // Only the error state is clickable.
        if(isNetworkError){
            holder.lineLeft.setVisibility(View.GONE);
            holder.lineRight.setVisibility(View.GONE);
            holder.loading.setVisibility(View.GONE);
            holder.hint.setText("加载失败，点击重试");
            holder.itemView.setClickable(true);

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The footer is first rebound to its loading state, then the failed page is
                    // requested again from nextOffset, which a failed request leaves unchanged.
                    isNetworkError = false;
                    notifyItemChanged(getItemCount() - 1);
                    addList(nextOffset);
                }
            });
        }else{
            if(isRemove){
                holder.lineLeft.setVisibility(View.VISIBLE);
                holder.lineRight.setVisibility(View.VISIBLE);
                holder.loading.setVisibility(View.GONE);
                holder.hint.setText("到底了哦~");
                holder.itemView.setClickable(false);
            }else{
                holder.lineLeft.setVisibility(View.GONE);
                holder.lineRight.setVisibility(View.GONE);
                holder.loading.setVisibility(View.VISIBLE);
                holder.hint.setText("加载中...");
                holder.itemView.setClickable(false);
            }
        }
    }

    public List<GameEntity> getGameList() {
        return gameList;
    }

    /**
     * Only processingData changes this, so after a failure it still points at the page that
     * failed.
     */
    public int getNextOffset() {
        return nextOffset;
    }

    public boolean isRemove() {
        return isRemove;
    }

    public void setRemove(boolean remove) {
        isRemove = remove;
    }

    public boolean isLoading() {
        return isLoading;
    }

    public boolean isNetworkError() {
        return isNetworkError;
    }

    public void setNetworkError(boolean networkError) {
        isNetworkError = networkError;
    }
}
