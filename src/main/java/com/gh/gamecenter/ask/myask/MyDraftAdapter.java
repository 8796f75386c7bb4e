/*
 * Shows answers as AnswerViewHolder rows bound with bindEditHint, followed by one footer row. It
 * uses the mEntityList and loading flags kept by ListAdapter. The last position is the footer, and
 * it is counted only when the list is non-empty. removeItem lets the owning fragment drop a row in
 * place, and the count then falls to 0 when the last entry goes.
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

class MyDraftAdapter extends ListAdapter<AnswerEntity> {

    private OnListClickListener listener;

    MyDraftAdapter(Context context, OnListClickListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // The footer takes the last position; with 4 entries the count is 5 and position 4 is the
        // footer.
        return position == getItemCount() - 1 ? 101 : 100;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 100:
                View answerView = mLayoutInflater.inflate(R.layout.ask_answer_item, parent, false);
                // The holder is given the shared list and the listener when it is created.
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
                // Rows are bound with bindEditHint rather than the plain answer binding.
                answerHolder.bindEditHint(mEntityList.get(position));
                break;
            case 101:
                FooterViewHolder footerHolder = (FooterViewHolder) holder;
                footerHolder.resetFooter();
                // The footer is reset before the loading and network-error flags are applied, so a
                // recycled footer starts from a clean state.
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
            // An empty list counts as 0 rather than 1, so the footer disappears together with the
            // last entry.
            return mEntityList.isEmpty() ? 0 : mEntityList.size() + 1;
        }
    }

    /**
     * position must be a valid index into mEntityList. The whole list is then redrawn, so the
     * footer moves up; removing the only entry makes getItemCount return 0.
     */
    void removeItem(int position) {
        mEntityList.remove(position);
        notifyDataSetChanged();
    }
}
