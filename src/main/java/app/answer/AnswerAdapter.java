/*
 * Shows a list of answers followed by one footer row that reports loading, network-error or
 * end-of-list state. getItemCount adds the footer only when items is non-empty. getItemViewType
 * marks the last position as the footer (101) and every other position as an answer (100), and
 * onCreateViewHolder and onBindViewHolder switch on those two values. Answer rows reuse the
 * community answer card with its forum, vote, comment, divider, follow and like parts hidden, and
 * tapping one opens the question detail screen at that answer. getSyncData exposes each answer
 * under its id.
 */
package app.answer;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.gh.gamecenter.R;
import com.gh.gamecenter.databinding.CommunityAnswerItemBinding;
import com.gh.gamecenter.feature.entity.AnswerEntity;
import com.gh.gamecenter.qa.answer.CommunityAnswerItemViewHolder;
import com.gh.gamecenter.qa.questions.newdetail.NewQuestionDetailActivity;

import org.jetbrains.annotations.Nullable;

import app.analytics.EventLogUtils;
import app.paging.BaseListAdapter;
import com.gh.gamecenter.common.viewholder.FooterViewHolder;
import app.utils.DensityUtils;

import sync.SyncAdapter;

import kotlin.Pair;

import ui.events.ViewEventCallback;

/**
 * 回答列表
 */
public class AnswerAdapter extends BaseListAdapter<AnswerEntity> implements SyncAdapter {
    /**
     * Passed to each FooterViewHolder, so taps on the footer are reported through this callback.
     */
    public ViewEventCallback listener;
    /**
     * Must not be null, because onAnswerClick calls equals on it; it is also passed to bindAnswer
     * and to the detail intent.
     */
    public String entrance;

    public AnswerAdapter(Context context, ViewEventCallback listener, String entrance) {
        super(context);
        this.listener = listener;
        this.entrance = entrance;
    }

    @Override
    public int getItemViewType(int position){
        // With 5 answers the count is 6, so position 5 is the footer and positions 0 to 4 are
        // answers.
        if(position == getItemCount() - 1){
            return 101;
        }

        return 100;
    }

    @Override
    public int getItemCount() {
        // A null or empty list yields 0 rows, so no footer is shown before any data arrives.
        if(items != null && !items.isEmpty()){
            return items.size() + 1;
        }

        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType){
            case 100: {
                View itemView = inflater.inflate(R.layout.community_answer_item, parent, false);
                return new CommunityAnswerItemViewHolder(CommunityAnswerItemBinding.bind(itemView));
            }
            case 101:{
                View footerView = inflater.inflate(R.layout.refresh_footerview, parent, false);
                return new FooterViewHolder(footerView, listener);
            }
        }

        return null;
    }

    private void onAnswerClick(AnswerEntity answer, View view) {
        // 从我的发布入口进入时上报 回答-卡片内容
        if (entrance.equals("我的发布")) {
            EventLogUtils.logHaloSelfPublishContent("回答", "卡片内容");
        }
        // A null answer id is sent as an empty string, while the question id is read from the
        // answer's question, which therefore must be set.
        mContext.startActivity(NewQuestionDetailActivity.getAnswerIntent(mContext,
                answer.getQuestions().getId(), answer.getId() == null ? "" : answer.getId(), this.entrance,
                "我的光环-我的问答-我的回答", ""));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);

        switch (viewType){
            case 100: {
                CommunityAnswerItemViewHolder communityAnswerViewHolder = (CommunityAnswerItemViewHolder) holder;
                // Type 100 is only given to positions below items.size(), so this get stays in
                // range.
                AnswerEntity answer = items.get(position);

                communityAnswerViewHolder.bindAnswer(answer, entrance, "");
                CommunityAnswerItemBinding binding = communityAnswerViewHolder.getBinding();
                // 去掉标签和数量信息（评论，赞）
                binding.forumContainer.setVisibility(View.GONE);
                binding.footerContainer.voteCount.setVisibility(View.GONE);
                binding.footerContainer.commentCount.setVisibility(View.GONE);
                binding.divider.setVisibility(View.GONE);
                binding.concernBtn.setVisibility(View.GONE);
                binding.forumContainer.setVisibility(View.GONE);

                ViewGroup.MarginLayoutParams lp  = (ViewGroup.MarginLayoutParams) binding.contentContainer.getLayoutParams();

                lp.topMargin = DensityUtils.dpToPxWithContext(mContext, 20.0F);
                binding.contentContainer.setLayoutParams(lp);

                // The lambda captures this bind's answer, so a recycled holder opens the answer it
                // currently shows.
                holder.itemView.setOnClickListener(view -> onAnswerClick(answer, view));

                // INVISIBLE keeps the like area's space in the layout, unlike GONE, which the
                // other hidden parts use.
                communityAnswerViewHolder.getLikeContainer().setVisibility(View.INVISIBLE);
                break;
            }
            case 101:{
                FooterViewHolder progressStateView = (FooterViewHolder) holder;
                progressStateView.resetPadding();
                // The footer text follows the adapter's current isLoading, isNetworkError and
                // isOver flags.
                progressStateView.showState(isLoading, isNetworkError, isOver);

                break;
            }
            default:
                break;
        }
    }

    @Nullable
    @Override
    public Pair<String, Object> getSyncData(int position) {
        // The footer position has no item, so it yields null instead of an out-of-range get.
        if (position >= items.size()) return null;

        AnswerEntity item = items.get(position);
        return new Pair<>(item.getId(), item);
    }
}
