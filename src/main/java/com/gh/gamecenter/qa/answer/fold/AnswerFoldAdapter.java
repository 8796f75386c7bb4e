/*
 * Lists folded answers with a footer row after the last answer. Each answer is bound through
 * CommunityAnswerItemViewHolder with a fixed path label, and a tap opens the answer detail screen.
 * As an ISyncAdapterHandler it returns, for any answer position, the answer paired with its id,
 * and null for the footer position.
 */
package com.gh.gamecenter.qa.answer.fold;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.gh.base.OnListClickListener;
import com.gh.common.syncpage.ISyncAdapterHandler;
import com.gh.gamecenter.R;
import com.gh.gamecenter.adapter.viewholder.FooterViewHolder;
import com.gh.gamecenter.baselist.ListAdapter;
import com.gh.gamecenter.databinding.CommunityAnswerItemBinding;
import com.gh.gamecenter.qa.answer.CommunityAnswerItemViewHolder;
import com.gh.gamecenter.qa.answer.detail.AnswerDetailActivity;
import com.gh.gamecenter.feature.entity.AnswerEntity;

import kotlin.Pair;

public class AnswerFoldAdapter extends ListAdapter<AnswerEntity> implements ISyncAdapterHandler {

    private OnListClickListener listener;
    private String entrance;

    public AnswerFoldAdapter(Context context, OnListClickListener listener, String entrance) {
        super(context);
        this.listener = listener;
        this.entrance = entrance;
    }

    // The last position holds the footer
    @Override
    public int getItemViewType(int position) {
        // With 2 answers getItemCount is 3, so position 2 is the footer (101) and positions 0 and
        // 1 are answers (100).
        if (position == getItemCount() - 1) {
            return 101;
        }
        return 100;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        switch (viewType) {
            case 100:
                View view = mLayoutInflater.inflate(R.layout.community_answer_item, parent, false);
                return new CommunityAnswerItemViewHolder(CommunityAnswerItemBinding.bind(view));
            case 101:
                View footer = mLayoutInflater.inflate(R.layout.listview_footer_normal, parent, false);
                // The footer receives the list click listener that was passed into the adapter.
                return new FooterViewHolder(footer, listener);
        }

        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        switch (viewType) {
            case 100:
                final AnswerEntity answer = dataList.get(position);
                CommunityAnswerItemViewHolder answerViewHolder = (CommunityAnswerItemViewHolder) holder;
                // Binds with the fixed "折叠答案" label, and the same label goes to the detail screen
                // on click.
                answerViewHolder.bindAnswerWithOptions(answer, true, entrance, "折叠答案");
                answerViewHolder.getBinding().getRoot().setOnClickListener(v -> onItemClick(answer, v));

                break;
            case 101:
                FooterViewHolder footerViewHolder = (FooterViewHolder) holder;
                // The footer's padding is reset first, then it shows the load state with the
                // footer_no_more text once loading is over.
                footerViewHolder.resetPadding();
                footerViewHolder.showState(isLoading, isLoadFailed, isLoadOver, R.string.footer_no_more);
                break;
        }
    }

    private void onItemClick(AnswerEntity answer, View v) {
        mContext.startActivity(AnswerDetailActivity.getIntent(mContext, answer.getId(), entrance, "折叠答案"));
    }

    @Override
    public int getItemCount() {
        // An empty list gives 0 items, so no footer appears until at least one answer exists.
        return dataList == null || dataList.isEmpty() ? 0 : dataList.size() + 1;
    }

    @Override
    public Pair<String, Object> getSyncData(int position) {
        // The footer position (equal to the list size) and anything beyond it have no answer, so
        // they return null.
        if (position >= dataList.size()) {
            return null;
        }
        AnswerEntity answerEntity = dataList.get(position);
        return new Pair<>(answerEntity.getId(), answerEntity);
    }
}
