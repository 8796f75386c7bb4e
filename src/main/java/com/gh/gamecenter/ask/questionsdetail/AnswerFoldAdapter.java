/*
 * Shows a question's answers followed by one footer row that reports load state. The footer exists
 * only when there is at least one answer, and it always takes the last position. Answer rows are
 * bound from dataList by position, and both row kinds share the click listener.
 */
package com.gh.gamecenter.ask.questionsdetail;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.gh.base.OnListClickListener;
import com.gh.gamecenter.R;
import com.gh.gamecenter.adapter.viewholder.FooterViewHolder;
import com.gh.gamecenter.feature.entity.AnswerEntity;
import com.gh.gamecenter.baselist.ListAdapter;

public class AnswerFoldAdapter extends ListAdapter<AnswerEntity> {

    /**
     * View type ids that getItemViewType returns and the two switches read back.
     */
    private static final int TYPE_ANSWER = 100;
    private static final int TYPE_FOOTER = 101;

    private OnListClickListener listener;

    public AnswerFoldAdapter(Context context, OnListClickListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 answers getItemCount is 4, so positions 0 to 2 are answers and position 3 is the
        // footer.
        return position == getItemCount() - 1 ? TYPE_FOOTER : TYPE_ANSWER;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewholder = null;

        switch (viewType) {
            case TYPE_ANSWER: {
                View view = mLayoutInflater.inflate(R.layout.ask_answer_item, parent, false);
                // Each answer holder gets the adapter's whole list and the listener.
                viewholder = new AnswerViewHolder(view, dataList, listener);
                break;
            }

            case TYPE_FOOTER: {
                View view = mLayoutInflater.inflate(R.layout.refresh_footerview, parent, false);
                viewholder = new FooterViewHolder(view, null, listener);
                break;
            }
        }

        return viewholder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        switch (getItemViewType(position)) {
            case TYPE_ANSWER: {
                AnswerViewHolder holder = (AnswerViewHolder) viewHolder;
                holder.bindWithContext(mContext, dataList.get(position));
                break;
            }

            case TYPE_FOOTER: {
                FooterViewHolder holder = (FooterViewHolder) viewHolder;
                holder.initItemPadding();
                // The footer text follows isLoadOver and isLoadFailed from the base adapter, using
                // ask_loadover_hint once everything has loaded.
                holder.initFooterViewHolder(isLoadOver, isLoadFailed, R.string.ask_loadover_hint);
                break;
            }
        }
    }

    @Override
    public int getItemCount() {
        if (dataList != null) {
            // An empty or null list gives 0 rows, so the footer never appears on its own.
            return dataList.isEmpty() ? 0 : dataList.size() + 1;
        } else {
            return 0;
        }
    }
}
