/*
 * Adapts a list of Questions to a RecyclerView with one footer row after the items. The view type
 * and the item count are tied together: every position except the last is a question row of type
 * 100, the last is the footer of type 101, and a null or empty list yields no rows at all.
 * Question rows use AskQuestionsNewViewHolder, and the footer shows the inherited loading state.
 * Both holders get the listener supplied at construction.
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

public class MyQuestionsAdapter extends ListAdapter<Questions> {

    private OnListClickListener listener;

    public MyQuestionsAdapter(Context context, OnListClickListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public  int getItemViewType(int position) {
        // The last position is the footer. With 5 questions the count is 6, so positions 0 to 4
        // are questions and position 5 is the footer.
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
                // getItemViewType only ever returns 100 or 101, so this branch is not reached.
                return null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case 100:
                AskQuestionsNewViewHolder askHolder = (AskQuestionsNewViewHolder) holder;
                Questions questionsEntity = dataList.get(position);
                // The current dataList is passed to the holder on each bind, in addition to the
                // list it was created with.
                askHolder.setClickData(dataList);
                askHolder.bindQuestionWithCommunity(questionsEntity);
                break;
            case 101:
                FooterViewHolder footerHolder = (FooterViewHolder) holder;
                footerHolder.resetPadding();
                // The footer reflects the isLoading, isLoadFailed and isLoadOver flags from
                // ListAdapter, with R.string.ask_loadover_hint passed as the text resource.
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
            // Null or empty data gives 0 rows, so no footer is drawn before any question arrives;
            // otherwise one row is added for the footer.
            return dataList.isEmpty() ? 0 : dataList.size() + 1;
        }
    }
}
