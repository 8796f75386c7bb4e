/*
 * Lays out the invite list as a fixed top item, one row per InviteEntity and a load footer, with
 * row positions offset by one from dataList. getItemViewType picks the row kind from the position
 * and onCreateViewHolder builds it; appendData and markExpertInvited change dataList and notify
 * the rows that moved or changed.
 */
package com.gh.gamecenter.ask.questionsdetail;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.gh.base.OnListClickListener;
import com.gh.gamecenter.R;
import com.gh.gamecenter.adapter.viewholder.FooterViewHolder;
import com.gh.gamecenter.ask.entity.InviteEntity;
import com.gh.gamecenter.ask.entity.MeEntity;
import com.gh.gamecenter.baselist.ListAdapter;

import java.util.List;

public class QuestionsInviteAdapter extends ListAdapter<InviteEntity> {

    private OnListClickListener listClickListener;

    public QuestionsInviteAdapter(Context c, OnListClickListener l) {
        super(c);
        this.listClickListener = l;
    }

    @Override
    public int getItemViewType(int position) {
        // With n entries the rows are 0 for the top item, 1 to n for the entries and n+1 for the
        // footer; for example, 3 entries give 5 rows with the footer at row 4.
        if (position == 0) {
            return 102;
        } else if (position == getItemCount() - 1) {
            return 101;
        } else {
            return 100;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case 100:
                view = mLayoutInflater.inflate(R.layout.questionsinvite_item, parent, false);
                holder = new QuestionsInviteViewHolder(view, dataList, listClickListener);
                break;
            case 101:
                view = mLayoutInflater.inflate(R.layout.refresh_footerview, parent, false);
                // The footer gets no data; its state comes from the load flags when it is bound.
                holder = new FooterViewHolder(view, null, listClickListener);
                break;
            case 102:
                view = mLayoutInflater.inflate(R.layout.questionsinvite_top_item, parent, false);
                holder = new QuestionsInviteTopItemViewHolder(view, null, listClickListener);
                break;
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        switch (getItemViewType(position)) {
            // Row p shows dataList.get(p - 1) because the top item takes position 0.
            case 100:
                ((QuestionsInviteViewHolder) holder).bind(mContext, dataList.get(position - 1));
                break;
            case 102:
                break;
            case 101:
                FooterViewHolder footerViewHolder = (FooterViewHolder) holder;
                // The footer is reset before the failed and over flags are applied again, so a
                // recycled footer keeps no state from an earlier bind; ask_loadover_hint is its
                // end text.
                footerViewHolder.resetState();
                footerViewHolder.initFooterViewHolder(isLoadFailed, isLoadOver, R.string.ask_loadover_hint);
                break;
        }
    }

    @Override
    protected void appendData(List<InviteEntity> listData) {
        if (listData != null && listData.size() != 0) {
            dataList.addAll(listData);
            // The inserted rows start one past the old last entry: 3 entries plus 2 new ones give
            // size 5 and a start of 5 - 2 + 1 = 4, so rows 4 and 5 are inserted and the footer
            // moves to row 6.
            notifyItemRangeInserted(dataList.size() - listData.size() + 1, listData.size()); // +1为了第一个位置
        }
    }

    @Override
    public int getItemCount() {
        // An empty list shows nothing at all, not even the top item or the footer.
        return dataList.size() != 0 ? dataList.size() + 1 + 1 : 0;// 多加了置顶itemview 和 尾巴
    }

    /**
     * Marks only the first entity whose id matches, and id must not be null. A missing MeEntity is
     * created before the flag is set, and the whole list is redrawn; with no match, the data is
     * left untouched.
     */
    public void markExpertInvited(String id) {
        for (InviteEntity entity : dataList) {
            if (id.equals(entity.getId())) {
                MeEntity me = entity.getMe();
                if (me == null) {
                    me = new MeEntity();
                }
                me.setExpertInvited(true);
                entity.setMe(me);
                notifyDataSetChanged();
                return;
            }
        }
    }
}
