/*
 * Shows question search results. Each newly added result's title and brief are rewritten so the
 * search key is wrapped in a font tag, and both are then rendered as HTML. The rows are the
 * results followed by one footer row that reflects the loading state. When the list is empty,
 * nothing is shown, not even the footer. setSearchKey must be called before results arrive,
 * because highlighting reads the key as each page is appended.
 */
package com.gh.gamecenter.ask.search;

import android.content.Context;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.gh.base.OnListClickListener;
import com.gh.common.util.DisplayUtils;
import com.gh.gamecenter.R;
import com.gh.gamecenter.adapter.viewholder.FooterViewHolder;
import com.gh.gamecenter.qa.entity.AskSearchEntity;
import com.gh.gamecenter.qa.entity.Questions;
import com.gh.gamecenter.baselist.ListAdapter;

import java.util.List;

public class AskSearchAdapter extends ListAdapter<AskSearchEntity> {

    /**
     * Key to highlight. When it is empty, highlightKeyword leaves the entities untouched.
     */
    private String searchKey;
    /**
     * Every holder this adapter creates gets this listener, so content clicks and footer clicks
     * reach the same place.
     */
    private OnListClickListener listener;

    public AskSearchAdapter(Context context, OnListClickListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected void updateList(List<AskSearchEntity> data) {
        // Null is the only way to clear the list. A non-null list holds every page so far; only
        // the entities past the shown ones are highlighted and appended.
        if (data == null) {
            dataList.clear();
        } else {
            // data must be at least as long as dataList, or subList throws. Example: with 20 rows
            // shown and a 40-item list passed in, subList(20, 40) highlights and appends only the
            // last 20.
            dataList.addAll(highlightKeyword(data.subList(dataList.size(), data.size())));
        }
        notifyDataSetChanged();
    }

    // 关键字高亮
    private List<AskSearchEntity> highlightKeyword(List<AskSearchEntity> data) {
        // Entities are changed in place. Existing <em> tags are removed first, so the new font tag
        // is the only markup around the key.
        for (int i = 0; i < data.size(); i++) {
            if (!TextUtils.isEmpty(searchKey)) {
                AskSearchEntity entity = data.get(i);
                String brief = entity.getBrief(); // 内容
                if (!TextUtils.isEmpty(brief)) {
                    entity.setBrief(brief.replace("<em>", "").replace("</em>", "")
                            .replace(searchKey, keywordHighlight()));
                }
                // getQuestions is used without a null check, so every result needs a Questions
                // object.
                String title = entity.getQuestions().getTitle(); // 标题
                if (!TextUtils.isEmpty(title)) {
                    // String.replace swaps every exact, case-sensitive occurrence of the key. For
                    // the key "ab", the title "ab and AB" becomes the font-wrapped "ab" followed
                    // by " and AB".
                    title = title.replace("<em>", "").replace("</em>", "").replace(searchKey, keywordHighlight());
                    Questions question = entity.getQuestions();
                    question.setTitle(title);
                    entity.setQuestions(question);
                }
            }
        }
        return data;
    }

    private String keywordHighlight() {
        // Html.fromHtml in onBindViewHolder turns this tag into colored text.
        return "<font color=\"#ff4147\">" + searchKey + "</font>";
    }

    // 最后一项为 footer (101)，其余为内容项 (100)
    @Override
    public int getItemViewType(int position) {
        // Example: with 5 results getItemCount is 6, so position 5 is the footer and positions 0
        // to 4 are results.
        if (position == getItemCount() - 1) {
            return 101;
        } else {
            return 100;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        View view;
        switch (viewType) {
            case 100:
                view = mLayoutInflater.inflate(R.layout.ask_search_item, parent, false);
                // Content holders get dataList itself as their click data, and the fragment
                // indexes it by position.
                viewHolder = new AskSearchItemViewHolder(view, dataList, listener);
                break;
            case 101:
                view = mLayoutInflater.inflate(R.layout.refresh_footerview, parent, false);
                viewHolder = new FooterViewHolder(view, null, listener);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case 100:
                AskSearchEntity entity = dataList.get(position);
                AskSearchItemViewHolder itemViewHolder = (AskSearchItemViewHolder) holder;
                // Click data is set again on every bind, so the holder always points at the
                // adapter's current list.
                itemViewHolder.setClickData(dataList);
                Questions questions = entity.getQuestions();
                itemViewHolder.mAnswercount.setText(mContext.getString(R.string.ask_answer_count, questions.getAnswerCount()));
                itemViewHolder.mTitle.setText(Html.fromHtml(questions.getTitle()));
                itemViewHolder.mContent.setText(Html.fromHtml(entity.getBrief()));

                // 动态设置itemView的marginTop
                ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(
                        ConstraintLayout.LayoutParams.MATCH_PARENT,
                        ConstraintLayout.LayoutParams.WRAP_CONTENT);
                // Only the first row gets an 8dp top margin. Other rows are reset to zero because
                // a holder that once showed row 0 can be reused at another position.
                if (position == 0) {
                    params.setMargins(0, DisplayUtils.dip2px(mContext, 8f), 0, 0);
                } else {
                    params.setMargins(0, 0, 0, 0);
                }
                itemViewHolder.itemView.setLayoutParams(params);

                break;
            case 101:
                FooterViewHolder footerViewHolder = (FooterViewHolder) holder;
                // The footer's state comes from the base adapter's loading flags, with the
                // ask-specific text shown once loading is over.
                footerViewHolder.showState(isLoading, isLoadFailed, isLoadOver, R.string.ask_loadover_hint);
                break;
        }
    }

    @Override
    public int getItemCount() {
        // With no results the footer is hidden as well. Otherwise one extra row is counted for it.
        if (dataList == null) {
            return 0;
        }
        if (dataList.isEmpty()) {
            return 0;
        }
        return dataList.size() + 1;
    }

    /**
     * Must be set before updateList receives the results that should be highlighted.
     */
    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
    }
}
