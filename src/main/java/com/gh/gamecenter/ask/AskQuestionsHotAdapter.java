/*
 * Feeds the hot-answers list to a RecyclerView. Each AnswerEntity in dataList becomes a row, and
 * one footer row is appended after the data to show loading, failure or end-of-list state. Row and
 * footer holders report their clicks to the same OnListClickListener, which the fragment supplies.
 */
package com.gh.gamecenter.ask;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.gh.base.OnListClickListener;
import com.gh.gamecenter.R;
import com.gh.gamecenter.adapter.viewholder.FooterViewHolder;
import com.gh.gamecenter.feature.entity.AnswerEntity;
import com.gh.gamecenter.baselist.ListAdapter;

import java.util.List;

/**
 * 问答精选列表 adapter
 */

public class AskQuestionsHotAdapter extends ListAdapter<AnswerEntity> {

    /**
     * Receives row and footer clicks; it is passed to each holder when the holder is created.
     */
    private OnListClickListener listener;

    public AskQuestionsHotAdapter(Context context, OnListClickListener listener) {
        super(context);
        this.listener = listener;
    }

    /**
     * Type 101 marks the footer and 100 marks a data row. With three answers getItemCount is 4, so
     * positions 0 to 2 return 100 and position 3 returns 101.
     */
    @Override
    public int getItemViewType(int position) {
        // 当item为数据集合最后一个，即position为最大值时，进行加载更多时的判断操作，item此时为footerview
        if (position == getItemCount() - 1) {
            return 101;
        } else {
            return 100;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 100:
                // Row holders are built with dataList, which the fragment casts back to
                // List<AnswerEntity> in onListClick.
                return new AskQuestionsHotViewHolder(mLayoutInflater.inflate(R.layout.ask_questions_hot_item, parent, false), dataList, listener);
            case 101:
                return new FooterViewHolder(mLayoutInflater.inflate(R.layout.refresh_footerview, parent, false), null, listener);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case 100:
                AskQuestionsHotViewHolder mHolder = (AskQuestionsHotViewHolder) holder;
                // Refreshes the list the holder reports on click, then binds the answer at the
                // same position.
                mHolder.setClickData(dataList);
                mHolder.bind(dataList.get(position));
                break;
            case 101:
                FooterViewHolder holder1 = (FooterViewHolder) holder;
                holder1.resetPadding();
                holder1.showState(isLoading, isLoadFailed, isLoadOver, R.string.ask_loadover_hint);
                break;
        }
    }

    @Override
    public int getItemCount() {
        if (dataList == null) return 0;
        if (dataList.isEmpty()) return 0;
        return dataList.size()+1;
    }
}
