/*
 * Adapts a list of Questions to a RecyclerView and adds one footer row after the items.
 * getItemCount and getItemViewType decide the layout together: every position but the last is a
 * question row of type 100, the last is the footer of type 101, and a null or empty list shows
 * nothing. Question rows are bound through AskQuestionsNewViewHolder, and the footer mirrors the
 * loading flags kept by ListAdapter. Both holders get the listener passed in at construction.
 */
package com.gh.gamecenter.ask.myask;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.gh.base.OnListClickListener;
import com.gh.gamecenter.R;
import com.gh.gamecenter.adapter.viewholder.FooterViewHolder;
import com.gh.gamecenter.ask.AskQuestionsNewViewHolder;
import com.gh.gamecenter.ask.entity.Questions;
import com.gh.gamecenter.baselist.ListAdapter;

class ConcernQuestionsAdapter extends ListAdapter<Questions> {

    private OnListClickListener listener;
    public ConcernQuestionsAdapter(Context context, OnListClickListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public  int getItemViewType(int position) {
        // The last position is the footer. With 3 questions getItemCount is 4, so positions 0 to 2
        // get 100 and position 3 gets 101; this relies on getItemCount adding exactly one row.
        return position == getItemCount() - 1 ? 101 : 100;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 100:
                View askView = mLayoutInflater.inflate(R.layout.ask_questions_new_item, parent, false);
                return new AskQuestionsNewViewHolder(askView, dataList, listener);
            case 101:
                View footerView = mLayoutInflater.inflate(R.layout.refresh_footerview, parent, false);
                return new FooterViewHolder(footerView, null, listener);
            default:
                // getItemViewType only yields 100 or 101, so this branch is not reached.
                return null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case 100:
                AskQuestionsNewViewHolder askHolder = (AskQuestionsNewViewHolder) holder;
                Questions questionsEntity = dataList.get(position);
                // The current dataList is handed to the holder on every bind, not only when it is
                // created.
                askHolder.setClickData(dataList);
                askHolder.bindQuestionWithCommunity(questionsEntity);
                break;
            case 101:
                FooterViewHolder footerHolder = (FooterViewHolder) holder;
                footerHolder.resetPadding();
                // The footer state comes from the inherited isLoading, isLoadFailed and isLoadOver
                // flags, with R.string.ask_loadover_hint passed as the text resource.
                footerHolder.showState(isLoading, isLoadFailed, isLoadOver, R.string.ask_loadover_hint);
                break;
            default:
                break;
        }
    }

    @Override
    public int getItemCount() {
        if (dataList == null) {
            return 0;
        } else {
            // An empty list gives 0 rather than 1, so a lone footer never shows before data
            // arrives; otherwise one extra row is counted for the footer.
            return dataList.isEmpty() ? 0 : dataList.size() + 1;
        }
    }
}
