/*
 * Shows question search results in a RecyclerView, with one row per result plus a trailing footer
 * row. Call setKeyword before setListData, because setListData rewrites each result's brief and
 * question title. It replaces the <em> markers with a red font tag around the keyword, and
 * onBindViewHolder renders that markup with Html.fromHtml. Result rows and the footer share the
 * listener passed to the constructor.
 */
package com.gh.gamecenter.qa.search;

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
import com.gh.gamecenter.baselist.ListAdapter;
import com.gh.gamecenter.qa.entity.AskSearchEntity;
import com.gh.gamecenter.qa.entity.Questions;

import java.util.ArrayList;
import java.util.List;

public class AskSearchAdapter extends ListAdapter<AskSearchEntity> {

    private OnListClickListener listener;
    private String mKeyword;

    public AskSearchAdapter(Context context, OnListClickListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected void setListData(List<AskSearchEntity> entities) {
        if (entities == null) {
            if (mEntityList != null) mEntityList.clear();
        } else {
            mEntityList = new ArrayList<>(highlightMatches(entities));
        }
        notifyDataSetChanged();
    }

    /**
     * 匹配搜索内容
     */
    private List<AskSearchEntity> highlightMatches(List<AskSearchEntity> searchList) {
        for (int i = 0; i < searchList.size(); i++) {
            if (!TextUtils.isEmpty(mKeyword)) {
                AskSearchEntity entity = searchList.get(i);
                String brief = entity.getBrief();
                if (!TextUtils.isEmpty(brief)) {
                    // Matching is a literal, case-sensitive replace. For example, keyword "boss"
                    // turns "beat <em>boss</em> now" into "beat <font color="#ff4147">boss</font>
                    // now".
                    brief = brief.replace("<em>", "").replace("</em>", "").replace(mKeyword, highlightKeyword());

                    entity.setBrief(brief);
                }
                String title = entity.getQuestions().getTitle();
                if (!TextUtils.isEmpty(title)) {
                    title = title.replace("<em>", "").replace("</em>", "").replace(mKeyword, highlightKeyword());
                    Questions questions = entity.getQuestions();
                    questions.setTitle(title);
                    entity.setQuestions(questions);
                }
            }
        }

        return searchList;
    }

    //用红色字体包裹关键词
    private String highlightKeyword() {
        return "<font color=\"#ff4147\">" +
                mKeyword +
                "</font>";
    }

    @Override
    public int getItemViewType(int position) {
        // The last position is always the footer (type 101) and every earlier one is a result
        // (type 100). With 3 results, getItemCount is 4 and position 3 is the footer.
        if (position == getItemCount() - 1) return 101;
        return 100;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder holder = null;

        switch (viewType) {
            case 100:
                View view = mLayoutInflater.inflate(R.layout.ask_search_item, parent, false);
                holder = new AskSearchItemViewHolder(view, listener);
                break;
            case 101:
                View footerView = mLayoutInflater.inflate(R.layout.refresh_footerview, parent, false);
                holder = new FooterViewHolder(footerView, listener);
                break;
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        switch (getItemViewType(position)) {
            case 100:
                AskSearchEntity entity = mEntityList.get(position);
                AskSearchItemViewHolder viewHolder = (AskSearchItemViewHolder) holder;
                Questions question = entity.getQuestions();
                viewHolder.setClickData(entity);
                viewHolder.mAnswercount.setText(mContext.getString(R.string.ask_answer_count, question.getAnswerCount()));
                viewHolder.mTitle.setText(Html.fromHtml(question.getTitle()));
                viewHolder.mContent.setText(Html.fromHtml(entity.getBrief()));

                ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
                // Holders are recycled, so the margin is set on every bind: the first row gets an
                // 8dp top gap and every other row resets it to zero. Otherwise a recycled
                // first-row view would carry its gap to another position.
                if (position == 0) {
                    params.setMargins(0, DisplayUtils.dip2px(mContext, 8), 0, 0);
                } else {
                    params.setMargins(0, 0, 0, 0);
                }
                viewHolder.itemView.setLayoutParams(params);

                break;
            case 101:
                FooterViewHolder footerViewHolder = (FooterViewHolder) holder;
                // Footer state comes from the inherited mIsLoading and mIsOver flags, with
                // R.string.ask_loadover_hint passed as the hint resource.
                footerViewHolder.initFooterViewHolder(mIsLoading, mIsOver, R.string.ask_loadover_hint);
                break;
        }
    }

    @Override
    public int getItemCount() {
        // A null or empty list reports zero items, so the footer never shows without results;
        // otherwise one extra slot is added for the footer.
        return mEntityList != null && !mEntityList.isEmpty() ? mEntityList.size() + 1 : 0;
    }

    /**
     * Affects only lists passed to setListData afterwards; rows already stored keep their old
     * highlighting.
     */
    public void setKeyword(String keyword) {
        mKeyword = keyword;
    }
}
