/*
 * Turns a list of game-community entries into a RecyclerView list with sections. updateList drops
 * entries that have no status. It then inserts label rows before the opened block and before the
 * first entry whose status differs. The adapter binds three row kinds: label rows, game rows and
 * one load footer at the end. Label rows are plain AskGameSelectEntity objects whose id holds the
 * label text, so getItemViewType tells them apart by id. selectedId decides which opened community
 * shows the select hint, and voteGame updates a vote in place; both redraw the whole list.
 */
package com.gh.gamecenter.adapter;

import android.content.Context;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gh.base.OnListClickListener;
import com.gh.common.util.ImageUtils;
import com.gh.gamecenter.R;
import com.gh.gamecenter.adapter.viewholder.AskSelectGameItemViewHolder;
import com.gh.gamecenter.adapter.viewholder.FooterViewHolder;
import com.gh.gamecenter.adapter.viewholder.ReuseViewHolder;
import com.gh.gamecenter.ask.entity.AskGameSelectEntity;
import com.gh.gamecenter.qa.entity.CommunitiesGameEntity;
import com.gh.gamecenter.ask.entity.MeEntity;
import com.gh.gamecenter.baselist.ListAdapter;
import account.UserSession;

import java.util.ArrayList;
import java.util.List;

public class AskSelectGameAdapter extends ListAdapter<AskGameSelectEntity> {
    private OnListClickListener clickListener;
    /**
     * Community id compared against opened entries' ids in onBindViewHolder; it is read from
     * UserSession in the constructor.
     */
    private String selectedId;
    /**
     * Position of the last entry before the inserted 投票中 label; it keeps its previous value (0 at
     * first) when updateList finds no status change.
     */
    private int titleIndex;

    public AskSelectGameAdapter(Context context, OnListClickListener listener) {
        super(context);
        this.clickListener = listener;
        selectedId = UserSession.getInstance().getCommunityId(mContext);
    }

    @Override
    protected void updateList(List<AskGameSelectEntity> data) {
        // Copies the input so the removals and label insertions below leave the caller's list
        // unchanged.
        this.dataList = new ArrayList<>(data);
        // 移除没有状态的项
        for (int i = 0; i < this.dataList.size(); i++) {
            if (TextUtils.isEmpty(this.dataList.get(i).getStatus())) {
                this.dataList.remove(i);
                // Steps back so the element that shifted into slot i is checked as well.
                i--;
                continue;
            }
        }
        for (int i = 0; i < this.dataList.size(); i++) {
            AskGameSelectEntity item = this.dataList.get(i);
            // The first entry decides the first label: if it is not opened, every entry sits under
            // one 投票中 label and the loop stops.
            if (i == 0) {
                if (!"opened".equals(item.getStatus())) {
                    AskGameSelectEntity dataItem = new AskGameSelectEntity();
                    dataItem.setId("投票中");
                    this.dataList.add(i, dataItem);
                    break;
                } else {
                    AskGameSelectEntity dataItem = new AskGameSelectEntity();
                    dataItem.setId("已开通");
                    this.dataList.add(i, dataItem);
                    // Skips past the first real entry, now at index 1; with the loop's own
                    // increment the next pass starts at index 2 and compares it with index 1.
                    i = i + 1;
                }
                continue;
            }
            AskGameSelectEntity lastItem = this.dataList.get(i - 1);
            String tag = item.getStatus();
            if (!TextUtils.isEmpty(tag)) {
                // Handles the first status change. For statuses [opened, opened, X], the list
                // becomes [已开通, opened, opened, X]; at i = 3 the mismatch sets titleIndex to 2 and
                // inserts 投票中 at 3. The loop then ends, so only one change gets a label.
                if (!tag.equals(lastItem.getStatus())) {
                    this.titleIndex = i - 1;
                    AskGameSelectEntity dataItem = new AskGameSelectEntity();
                    dataItem.setId("投票中");
                    this.dataList.add(i, dataItem);
                    break;
                }
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // 尾部（刷新）
        if (position == getItemCount() - 1) {
            // The footer takes the slot one past the last data entry, so position dataList.size()
            // never reads dataList.
            return 101;
        }
        AskGameSelectEntity item = this.dataList.get(position);
        // Label rows are recognised only by their id text, so a real entry with one of these ids
        // would render as a label.
        if ("投票中".equals(item.getId()) || "已开通".equals(item.getId())) {
            return 102;
        }
        return 100;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 101:
                return new FooterViewHolder(mLayoutInflater.inflate(R.layout.refresh_footerview, parent, false), null, clickListener);
            case 100:
                return new AskSelectGameItemViewHolder(mLayoutInflater.inflate(R.layout.ask_selectgame_item, parent, false), this.dataList, this.clickListener);
            case 102:
                return new ReuseViewHolder(mLayoutInflater.inflate(R.layout.ask_selectgame_title_item, parent, false));
            default:
                // Unknown view types get no holder; getItemViewType only returns 100, 101 and 102.
                return null;
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        switch (getItemViewType(position)) {
            case 101:
                FooterViewHolder footerHolder = (FooterViewHolder) holder;
                footerHolder.lineLeft.setVisibility(View.GONE);
                footerHolder.lineRight.setVisibility(View.GONE);
                // Failure takes priority over the finished state; when loading is over, the hint
                // asks for a game suggestion instead.
                if (isLoadFailed) { // 加载失败时，显示失败提示
                    footerHolder.loading.setVisibility(View.GONE);
                    footerHolder.hint.setText(R.string.loading_failed_retry);
                } else if (isLoadOver) {
                    footerHolder.loading.setVisibility(View.GONE);
                    footerHolder.hint.setText(R.string.ask_game_suggestion);
                } else { // 加载中显示加载提示
                    footerHolder.loading.setVisibility(View.VISIBLE);
                    footerHolder.hint.setText(R.string.loading);
                }
                break;
            case 100:
                AskSelectGameItemViewHolder itemViewHolder = (AskSelectGameItemViewHolder) holder;
                AskGameSelectEntity entity = this.dataList.get(position);
                CommunitiesGameEntity game = entity.getGame();
                ImageUtils.INSTANCE.display(itemViewHolder.mIcon, game.getIcon());
                // Opened entries show their own name and the select hint; other entries show the
                // game name, a vote count and a vote button.
                if ("opened".equals(entity.getStatus())) {//已开通
                    itemViewHolder.mName.setText(entity.getName());
                    itemViewHolder.mVoteRl.setVisibility(View.GONE);
                    // selectedId starts as the community id from UserSession and changes only
                    // through setSelectedId.
                    if (this.selectedId.equals(entity.getId())) {
                        itemViewHolder.mSelecthint.setVisibility(View.VISIBLE);
                    } else {
                        itemViewHolder.mSelecthint.setVisibility(View.GONE);
                    }

                } else {
                    itemViewHolder.mName.setText(game.getName());
                    itemViewHolder.mSelecthint.setVisibility(View.GONE);
                    itemViewHolder.mVoteRl.setVisibility(View.VISIBLE);
                    itemViewHolder.mVotecount.setText(entity.getVote() + "票");

                    MeEntity me = entity.getMe();
                    // An entry without a MeEntity is treated as not yet voted.
                    if (me != null && me.isCommunityVoted()) {
                        itemViewHolder.mVoteBtn.setBackgroundResource(R.drawable.border_suggest_bg);
                        itemViewHolder.mVoteBtn.setTextColor(ContextCompat.getColor(mContext, R.color.content));
                        itemViewHolder.mVoteBtn.setText(R.string.voted);

                    } else {
                        itemViewHolder.mVoteBtn.setBackgroundResource(R.drawable.comment_border_bg);
                        itemViewHolder.mVoteBtn.setTextColor(ContextCompat.getColor(mContext, R.color.theme));
                        itemViewHolder.mVoteBtn.setText(R.string.vote);

                    }
                }
                break;
            case 102:
                AskGameSelectEntity meEntity = this.dataList.get(position);
                ReuseViewHolder reuseViewHolder = (ReuseViewHolder) holder;
                // The label text only appears if the label layout's root is a TextView; otherwise
                // the row stays as inflated.
                if (reuseViewHolder.itemView instanceof TextView) {
                    ((TextView) reuseViewHolder.itemView).setText(meEntity.getId());
                }
                break;
        }
    }

    @Override
    public int getItemCount() {
        // Adds one row for the footer, but an empty list shows nothing, not even the footer.
        return this.dataList == null ? 0 : (this.dataList.isEmpty() ? 0 : this.dataList.size() + 1);
    }

    public int getTitleIndex() {
        return this.titleIndex;
    }

    public boolean isNoMore() {
        return isLoadOver;
    }

    public void setSelectedId(String selectedId) {
        // Redraws every row so the select hint moves to the new id.
        this.selectedId = selectedId;
        notifyDataSetChanged();
    }

    /**
     * Marks the first entry whose id matches as voted by the current user and adds one to its
     * count; an unknown id changes nothing. Label rows are scanned too, but their ids hold label
     * text.
     */
    public void voteGame(String id) {
        for (AskGameSelectEntity entity : dataList) {
            if (id.equals(entity.getId())) {
                MeEntity me = entity.getMe();
                if (me == null) {
                    me = new MeEntity();
                }
                me.setCommunityVoted(true);
                entity.setMe(me);
                entity.setVote(entity.getVote() + 1);
                notifyDataSetChanged();
                return;
            }
        }
    }

    public void addEntity(AskGameSelectEntity entity) {
        // Appends after all existing rows without the label logic, so the new entry joins the last
        // section and skips updateList's status filter.
        this.dataList.add(entity);
        notifyDataSetChanged();
    }
}
