/*
 * Shows answers as AnswerViewHolder rows followed by one footer row. It uses the mEntityList,
 * mIsLoading and mIsNetworkError state kept by ListAdapter. The position check and the item count
 * work as a pair: the footer takes the last position and is only counted when the list has
 * entries. Answer rows are bound with bindNoUser, and both kinds of row are given the listener
 * supplied by the owning fragment.
 */
package com.gh.gamecenter.ask.myask;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.gh.base.OnListClickListener;
import com.gh.gamecenter.R;
import com.gh.gamecenter.adapter.viewholder.FooterViewHolder;
import com.gh.gamecenter.feature.entity.AnswerEntity;
import com.gh.gamecenter.ask.questionsdetail.AnswerViewHolder;
import com.gh.gamecenter.baselist.ListAdapter;

class MyAnswerAdapter extends ListAdapter<AnswerEntity> {

    private OnListClickListener listener;

    MyAnswerAdapter(Context context, OnListClickListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // The footer is the last position. With 2 answers the count is 3, so positions 0 and 1 are
        // answers and position 2 is the footer.
        return position == getItemCount() - 1 ? 101 : 100;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 100:
                View answerView = mLayoutInflater.inflate(R.layout.ask_answer_item, parent, false);
                // The holder gets the list and the listener when it is created.
                return new AnswerViewHolder(answerView, mEntityList, listener);
            case 101:
                View footerView = mLayoutInflater.inflate(R.layout.refresh_footerview, parent, false);
                return new FooterViewHolder(footerView, null, listener);
            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case 100:
                AnswerViewHolder answerHolder = (AnswerViewHolder) holder;
                answerHolder.bindNoUser(mEntityList.get(position));
                break;
            case 101:
                FooterViewHolder footerHolder = (FooterViewHolder) holder;
                footerHolder.resetFooter();
                // resetFooter runs before initFooterViewHolder, so a recycled footer is reset
                // before the loading and network-error flags are applied.
                footerHolder.initFooterViewHolder(mIsLoading, mIsNetworkError, R.string.ask_loadover_hint);
                break;
            default:
                break;
        }
    }

    @Override
    public int getItemCount() {
        if (mEntityList == null) {
            return 0;
        } else {
            // Null and empty lists both give 0 rows, so no footer appears without data.
            return mEntityList.isEmpty() ? 0 : mEntityList.size() + 1;
        }
    }
}
