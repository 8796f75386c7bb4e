/*
 * Fills a RecyclerView with game rows, each showing icon, name and size, brief and tags. Each row
 * has a download button that DownloadItemUtils sets up and refreshes using the shared platformMap.
 * setList swaps in new data and redraws. Tapping a row logs an analytics event, places the entity
 * in AppController under "GameInfoEntity" and opens GameDetailsActivity.
 */
package com.gh.gamecenter.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gh.base.AppController;
import com.gh.common.util.DownloadItemUtils;
import com.gh.common.util.GameViewUtils;
import com.gh.common.util.ImageUtils;
import com.gh.gamecenter.GameDetailsActivity;
import com.gh.gamecenter.R;
import com.gh.gamecenter.adapter.viewholder.GameViewHolder;
import com.gh.gamecenter.entity.GameInfoEntity;
import com.tendcloud.tenddata.TCAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;

public class HotCardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<GameInfoEntity> list;
    /**
     * Shared from the caller and passed unchanged to DownloadItemUtils.updateItem on every bind.
     */
    private ArrayMap<String, LinkedBlockingQueue<String>> platformMap;

    public HotCardAdapter(Context context, ArrayMap<String, LinkedBlockingQueue<String>> pMap){
        this.platformMap = pMap;
        this.context = context;
        list = new ArrayList<>();
    }

    public List<GameInfoEntity> getList(){
        return list;
    }

    public void setList(List<GameInfoEntity> list){
        // Keeps the caller's list object itself, so later changes to it appear after the next
        // notify.
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // The view type is the position itself, so onCreateViewHolder receives a position as i,
        // and holders are only reused for the same position.
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v;
        // Position list.size() selects the refresh footer layout, and every other position gets a
        // game row; both are wrapped in GameViewHolder.
        if (i != list.size()) {
            v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.home_list_item_gamenormal_type1, viewGroup, false);
        } else {
            v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.refresh_footerview, viewGroup, false);
        }
        RecyclerView.ViewHolder vh = new GameViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // A footer position has no entity at that index, so binding is skipped.
        if (i != list.size()) {
            GameViewHolder gameViewHolder = (GameViewHolder) holder;

            final GameInfoEntity detailedEntity = list.get(i);

            ImageUtils.getInstance(context).display(detailedEntity.icon, gameViewHolder.gameThumb);

            if (TextUtils.isEmpty(detailedEntity.size)) {
                gameViewHolder.gameNameAndSize.setText(detailedEntity.name);
            } else {
                // A name "X" with size "12M" shows as "X  |  12M"; an empty or null size shows the
                // name alone.
                gameViewHolder.gameNameAndSize.setText(detailedEntity.name + "  |  " + detailedEntity.size);
            }
            gameViewHolder.gameDes.setText(detailedEntity.brief);

            //设置游戏标签
            GameViewUtils.getInstance(context).setLabelList(gameViewHolder.labelList, detailedEntity.tag);

            //点击进入游戏详情
            gameViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Map<String, Object> kv = new HashMap<>();
                    kv.put("入口", "热门卡牌");
                    TCAgent.onEvent(context, "游戏详情", detailedEntity.name, kv);
                    // The entity reaches the detail screen through AppController, not as an intent
                    // extra.
                    AppController.put("GameInfoEntity", detailedEntity);
                    Intent intent = new Intent(context, GameDetailsActivity.class);
                    // Required because context may not be an Activity, and starting an activity
                    // from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            });
            //点击按钮
            DownloadItemUtils.getInstance(context).setOnClickListener(gameViewHolder.downloadBtn, detailedEntity, i, this);

            //更新控件，动态更新参数
            DownloadItemUtils.getInstance(context).updateItem(gameViewHolder.labelList, gameViewHolder.gameProgressbar, gameViewHolder.gameInfo, gameViewHolder.downloadSpeed,
                    gameViewHolder.downloadPercentage, gameViewHolder.downloadBtn, detailedEntity, platformMap);
        }
    }

    @Override
    public int getItemCount() {
        // Counts only list entries, with no extra slot for the footer.
        return list.size();
    }
}
