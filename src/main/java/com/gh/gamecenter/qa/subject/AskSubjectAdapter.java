/*
 * Renders one Q&A column as a single RecyclerView list: a header row with the column's icon, name
 * and description, then one row per AnswerEntity, then a loading footer. Nothing shows until
 * setSubjectEntity supplies the column, because the count stays zero until then. After that,
 * setItems swaps in each new page list and chooses between an insert animation and a full refresh.
 * Row taps open question, answer or article detail screens, each tagged with traceLabel.
 */
package com.gh.gamecenter.qa.subject;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Pair;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.baselist.ListAdapter;
import com.gh.gamecenter.common.entity.CommunityEntity;
import com.gh.gamecenter.common.utils.ImageUtils;
import com.gh.gamecenter.common.viewholder.FooterViewHolder;
import com.gh.gamecenter.databinding.AskSubjectTopItemBinding;
import com.gh.gamecenter.databinding.CommunityAnswerItemBinding;
import com.gh.gamecenter.feature.entity.AnswerEntity;
import com.gh.gamecenter.feature.entity.Questions;
import com.gh.gamecenter.qa.answer.CommunityAnswerItemViewHolder;
import com.gh.gamecenter.qa.answer.detail.SimpleAnswerDetailActivity;
import com.gh.gamecenter.qa.article.detail.ArticleDetailActivity;
import com.gh.gamecenter.qa.entity.AskSubjectEntity;
import com.gh.gamecenter.qa.questions.newdetail.NewQuestionDetailActivity;

import org.jetbrains.annotations.Nullable;

import com.gh.gamecenter.listener.ItemClickListener;

import java.util.ArrayList;
import java.util.List;

import w9.KeyedItemAdapter;

public class AskSubjectAdapter extends ListAdapter<AnswerEntity> implements KeyedItemAdapter {
    /**
     * Handed to the footer and header view holders, so clicks on those rows are reported to
     * whoever built the adapter.
     */
    public ItemClickListener listener ;
    public static final int TYPE_ITEM = 100;
    public static final int TYPE_FOOTER = 101;
    public static final int TYPE_HEAD = 102;
    public AskSubjectEntity subjectEntity;
    /**
     * Source label forwarded with every row bind and with every detail screen this adapter opens.
     */
    public String traceLabel;

    public AskSubjectAdapter(Context mContext, ItemClickListener listener, String traceLabel) {
        super(mContext);
        this.listener = listener;
        this.traceLabel = traceLabel;
    }

    /**
     * Maps an adapter position to the answer's id and entity. Position 0 is the header, so the
     * index is shifted down by one; the header and footer positions then fall outside the list and
     * yield null.
     */
    @Nullable
    @Override
    public Pair<String, Object> getKeyedItem(int position) {
        position--;
        if (position >= 0 && position < items.size()) {
            AnswerEntity item = items.get(position);
            return new Pair<>(item.getId(), item);
        }
        return null;
    }

    @Override
    public int getItemCount() {

        // With no column loaded the list is empty, so not even the footer shows. Once the column
        // is loaded, the header and footer are always present, e.g. 20 answers give 22 rows.
        if (subjectEntity == null) {
            return 0;
        } else {
            // header + items + footer
            return items == null ? 2 : items.size() + 1 + 1;
        }

    }

    /**
     * The header test comes first, so with an empty list position 0 is the header and position 1
     * the footer; every row in between is an answer.
     */
    @Override
    public int getItemViewType(int position) {
        int type = TYPE_ITEM;
        if (position == 0) {
            type = TYPE_HEAD;
        } else if (position == getItemCount() - 1) {
            type = TYPE_FOOTER;
        } else {
            type = TYPE_ITEM;
        }
        return type;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        final int viewType = getItemViewType(position);
        switch (viewType) {

            case TYPE_ITEM:
                // Subtract the header row to index into items, so position 3 reads items.get(2).
                int itemPos = position - 1;
                if (itemPos != -1) {
                    AnswerEntity answerEntity = items.get(itemPos);
                    CommunityAnswerItemViewHolder itemViewHolder = (CommunityAnswerItemViewHolder) viewHolder;
                    CommunityAnswerItemBinding binding = itemViewHolder.getBinding();

                    String trace = "问答专题详情";//问答专题详情

                    // Articles have no question, so a Questions holding the article title is
                    // attached, letting the shared answer row show that title as its heading. This
                    // writes into the entity held in items, and it repeats on every bind.
                    if ("community_article".equals(answerEntity.getType())) {
                        // 社区内文章再做处理
                        /* mock一个Questions，使社区内文章的标题置顶 */
                        Questions questions = new Questions();
                        questions.setTitle(answerEntity.getTitle());
                        answerEntity.setQuestions(questions);
                    }
                    itemViewHolder.bindAnswer(answerEntity, traceLabel, trace);
                    // Tapping the title opens the full question or article page, while tapping
                    // anywhere else on the row opens the lighter answer view. Both lambdas capture
                    // this bind's entity, so a rebind replaces them.
                    binding.questionTitle.setOnClickListener(view -> {
                        openDetail(answerEntity, trace, view);
                    });
                    viewHolder.itemView.setOnClickListener(view -> {
                        openSimpleDetail(answerEntity, trace, view);
                    });
                }
                break;
            case TYPE_FOOTER:
                FooterViewHolder footerViewHolder = (FooterViewHolder) viewHolder;
                footerViewHolder.resetPadding();
                // The footer text follows the paging flags held by the base adapter, so it
                // reflects the latest load state each time it is rebound.
                footerViewHolder.showState(isLoading, hasMore, hasError);
                break;
            case TYPE_HEAD:
                AskSubjectViewHolder askSubjectViewHolder = (AskSubjectViewHolder) viewHolder;
                ImageUtils.display(askSubjectViewHolder.binding.subjectIcon,subjectEntity.getIcon());
                askSubjectViewHolder.binding.subjectTitle.setText(subjectEntity.getName());
                askSubjectViewHolder.binding.subjectDesc.setText(subjectEntity.getDescription());
                askSubjectViewHolder.binding.subjectDesc.setTextColor(ContextCompat.getColor(askSubjectViewHolder.binding.getRoot().getContext(), 2131100656));
                askSubjectViewHolder.binding.listLabel.setTextColor(ContextCompat.getColor(askSubjectViewHolder.binding.getRoot().getContext(), 2131100656));

                // The label above the answers is hidden while there are none, so a column with no
                // content shows only its header and footer.
                if (items == null || items.isEmpty()) {
                   askSubjectViewHolder.binding.listLabel.setVisibility(View.GONE);
                } else {
                    askSubjectViewHolder.binding.listLabel.setVisibility(View.VISIBLE);


                }
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        RecyclerView.ViewHolder viewHolder = null;

        switch (type) {
            case TYPE_ITEM:
                View dataView = inflater.inflate(R.layout.community_answer_item, viewGroup, false);
                viewHolder = new CommunityAnswerItemViewHolder(CommunityAnswerItemBinding.bind(dataView));
                break;
            case TYPE_FOOTER:
                View footerV = inflater.inflate(2131559630, viewGroup, false);
                // Footer and header both get the click listener, while answer rows set their own
                // tap handlers in onBindViewHolder.
                viewHolder = new FooterViewHolder(footerV, listener);
                break;
            case TYPE_HEAD:
                AskSubjectTopItemBinding binding = AskSubjectTopItemBinding.bind(inflater
                        .inflate(R.layout.ask_subject_top_item, viewGroup, false));
                viewHolder = new AskSubjectViewHolder(binding,listener);

                break;

        }
        return viewHolder;
    }

    /**
     * For answers, opens the question detail using the id of the attached Questions, so the entity
     * must carry one. Every other type, including articles, opens article detail under the
     * entity's community id.
     */
    private void openDetail(AnswerEntity answerEntity, String trace, View itemView) {
        if ("answer".equals(answerEntity.getType())) {
            Questions questions = answerEntity.getQuestions();
            context.startActivity(NewQuestionDetailActivity.getIntent(context, questions.getId(),traceLabel, trace,""));
        } else {
            context.startActivity(ArticleDetailActivity.getIntent(context,
                    new CommunityEntity(answerEntity.getCommunityId(), ""), answerEntity.getId(), traceLabel, trace,null,""));
        }
    }

    /**
     * Row-tap counterpart of openDetail: answers open the simple answer view by answer id instead
     * of the question page, and other types open the same article detail.
     */
    private void openSimpleDetail(AnswerEntity answerEntity, String trace, View itemView) {
        if ("answer".equals(answerEntity.getType())) {
            context.startActivity(SimpleAnswerDetailActivity.getIntent(context, answerEntity.getId(), traceLabel, trace));
        } else {
            context.startActivity(ArticleDetailActivity.getIntent(context,
                    new CommunityEntity(answerEntity.getCommunityId(), ""), answerEntity.getId(), traceLabel, trace,null,""));
        }
    }

    @Override
    public void setItems(List<AnswerEntity> answerList) {
        // Until the column arrives nothing is stored and the count stays zero, so only a refresh
        // is signalled and the incoming page list is dropped.
        if (subjectEntity == null) {
            notifyDataSetChanged();
            return;
        }

        boolean hasItems = items != null && !items.isEmpty();
        // The first new row goes where the footer stood, one past the last old answer. An empty
        // old list gives 0 and forces a full refresh.
        int start = hasItems ? items.size() + 1 : 0;

        // Copies the incoming list, so later changes to the caller's list do not reach the adapter
        // without another setItems call.
        this.items = new ArrayList<>(answerList);
        // A new list no longer than the old one cannot be a pure append, so the whole list is
        // rebound.
        if (start == 0 || start > answerList.size()) {
            notifyDataSetChanged();
        } else {
            // The count works out to new size minus old size. For example, 20 old and 40 new
            // answers give start 21 and 20 rows inserted at positions 21 to 40, which pushes the
            // footer to 41.
            notifyItemRangeInserted(start, answerList.size() + 1 - start);
        }
    }

    /**
     * Storing the column turns the empty list into header, answers and footer, so everything is
     * rebound.
     */
    public void setSubjectEntity(AskSubjectEntity subjectEntity) {
        this.subjectEntity = subjectEntity;
        notifyDataSetChanged();
    }
}
