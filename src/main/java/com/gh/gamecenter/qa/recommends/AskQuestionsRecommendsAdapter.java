/*
 * Rows map one to one onto dataList, with the footer at position dataList.size(), just past its
 * end, so the footer never reads dataList. View types 100 to 102 are chosen per position and
 * holders are built per type. Binding reads the item's type again to pick the answer or the
 * article half. Answers are started through the list fragment so their result returns to it, while
 * articles start from the context with no result.
 */
package com.gh.gamecenter.qa.recommends;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.gh.base.OnListClickListener;
import com.gh.gamecenter.R;
import com.gh.gamecenter.adapter.viewholder.FooterViewHolder;
import com.gh.gamecenter.baselist.ListAdapter;
import com.gh.gamecenter.baselist.ListFragment;
import com.gh.gamecenter.common.base.activity.ToolBarActivity;
import com.gh.gamecenter.feature.entity.ArticleEntity;
import com.gh.gamecenter.qa.answer.detail.AnswerDetailActivity;
import com.gh.gamecenter.qa.article.detail.ArticleDetailActivity;

/**
 * 问答推荐列表 adapter: answer and article rows, the refresh row, and the footer as the last row.
 * A row's click opens its answer (for result 199, which reports a deleted answer) or article; the
 * refresh row and the footer go to the list's listener.
 */
public class AskQuestionsRecommendsAdapter extends ListAdapter<QuestionRecommendItem> {

    private static final int TYPE_CONTENT = 100;
    private static final int TYPE_REFRESH = 101;
    private static final int TYPE_FOOTER = 102;

    private static final String PATH = "问答-推荐";

    /**
     * Read only for its pageName, which is passed on to the bound rows and the detail pages.
     */
    private final AskQuestionsRecommendsViewModel viewModel;
    private final ListFragment<?, ?> listener;

    /**
     * The holder's position indexes dataList directly, which holds for every content row since
     * only the footer lies past the data.
     */
    private final OnListClickListener itemClickListener = new OnListClickListener() {
        @Override
        public <T> void onListClick(View view, int position, T data) {
            openItem(dataList.get(position));
        }
    };

    public AskQuestionsRecommendsAdapter(Context context, AskQuestionsRecommendsViewModel viewModel, ListFragment<?, ?> listener) {
        super(context);
        this.viewModel = viewModel;
        this.listener = listener;
    }

    public boolean isNetworkError() {
        return isLoadFailed;
    }

    public boolean isOver() {
        return isLoadOver;
    }

    @Override
    public int getItemViewType(int position) {
        // The footer is tested first because its position equals dataList.size() and has no item:
        // with 5 items getItemCount is 6 and position 5 is the footer.
        if (position == getItemCount() - 1) return TYPE_FOOTER;
        if (QuestionRecommendItem.TYPE_REFRESH.equals(dataList.get(position).getType())) return TYPE_REFRESH;
        return TYPE_CONTENT;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_CONTENT:
                return new AskQuestionsRecommendsViewHolder(mLayoutInflater.inflate(R.layout.ask_questions_hot_item, parent, false), itemClickListener);
            case TYPE_REFRESH:
                View refresh = mLayoutInflater.inflate(R.layout.ask_recommends_item_refresh, parent, false);
                RecyclerView.ViewHolder refreshHolder = new RecyclerView.ViewHolder(refresh) {
                };
                // The position is read at click time, as a recycled holder may sit at another row;
                // the refresh row has no item, so data is null.
                refresh.setOnClickListener(v -> listener.onListClick(v, refreshHolder.getAdapterPosition(), null));
                return refreshHolder;
            default:
                return new FooterViewHolder(mLayoutInflater.inflate(R.layout.refresh_footerview, parent, false), null, listener);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case TYPE_CONTENT:
                QuestionRecommendItem item = dataList.get(position);
                AskQuestionsRecommendsViewHolder contentHolder = (AskQuestionsRecommendsViewHolder) holder;
                // Any content row not typed as an answer is bound as an article.
                if (QuestionRecommendItem.TYPE_ANSWER.equals(item.getType())) {
                    contentHolder.bindAnswer(mContext, item.getAnswer(), viewModel.pageName, PATH);
                } else {
                    contentHolder.bindArticle(mContext, item.getArticle(), viewModel.pageName, PATH);
                }
                break;
            case TYPE_FOOTER:
                FooterViewHolder footer = (FooterViewHolder) holder;
                // The footer reflects ListAdapter's loading, failure and end flags, with
                // ask_loadover_hint as the end text.
                footer.showState(isLoading, isLoadFailed, isLoadOver, R.string.ask_loadover_hint);
                break;
            default:
                break;
        }
    }

    @Override
    public int getItemCount() {
        // An empty list shows no footer either.
        if (dataList == null || dataList.isEmpty()) return 0;
        return dataList.size() + 1;
    }

    private void openItem(QuestionRecommendItem item) {
        if (QuestionRecommendItem.TYPE_ANSWER.equals(item.getType())) {
            Intent intent = AnswerDetailActivity.getIntent(mContext, item.getId(), viewModel.pageName, PATH);
            intent.getBundleExtra(ToolBarActivity.NORMAL_FRAGMENT_BUNDLE_KEY).putBoolean("isRecommendsContents", true);
            // Starting through the list fragment, not the context, sends the result for request
            // 199 back to that fragment's onActivityResult.
            listener.startActivityForResult(intent, 199);
        } else {
            ArticleEntity article = item.getArticle();
            // Articles open without a request code, so nothing comes back from them.
            mContext.startActivity(ArticleDetailActivity.createIntent(mContext, article.getCommunity(), article.getId(), viewModel.pageName, PATH, viewModel.pageName));
        }
    }
}
