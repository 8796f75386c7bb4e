/*
 * Renders a paged list of Questions for a RecyclerView. Every question in dataList becomes a row,
 * and a single footer follows the data to show the load state. Row and footer holders share the
 * listener passed in, so all clicks end up in the fragment's onListClick.
 */
package com.gh.gamecenter.ask;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.gh.base.OnListClickListener;
import com.gh.gamecenter.R;
import com.gh.gamecenter.adapter.viewholder.FooterViewHolder;
import com.gh.gamecenter.ask.entity.Questions;
import com.gh.gamecenter.baselist.ListAdapter;

import java.util.List;

public class AskQuestionsNewBodyAdapter extends ListAdapter<Questions> {

    /**
     * Handed to every holder at creation; AskQuestionsNewBodyFragment passes itself here.
     */
    private OnListClickListener listener;

    public AskQuestionsNewBodyAdapter(Context context, OnListClickListener listener) {
        super(context);
        this.listener = listener;
    }

    /**
     * Only the last position is the footer. With 2 questions getItemCount is 3, so positions 0 and
     * 1 give 100 and position 2 gives 101.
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
                // Holders receive dataList, which onListClick casts back to List<Questions>.
                return new AskQuestionsNewViewHolder(mLayoutInflater.inflate(R.layout.ask_questions_new_item, parent, false), dataList, listener);
            case 101:
                return new FooterViewHolder(mLayoutInflater.inflate(R.layout.refresh_footerview, parent, false), null, listener);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case 100:
                ((AskQuestionsNewViewHolder) holder).setClickData(dataList);
                ((AskQuestionsNewViewHolder) holder).bindQuestion(dataList.get(position));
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
