/*
 * Adapter for the question detail list: a comment list with an extra question content row. View
 * type 802 is built here as a content holder when a WebView is available, or as a warning holder
 * otherwise. All other types go to the base adapter. Binding runs the base binding first, then
 * rebinds content, warning, filter and comment rows. Comments of type "answer" get a clickable
 * prefix that opens the answer detail. The INIT load state is handled here instead of by the base.
 */
package com.gh.gamecenter.qa.questions.newdetail;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import b40.Unit;

import b50.Intrinsics;

import com.gh.gamecenter.adapter.viewholder.UnAvaliableWebviewViewHolder;
import com.gh.gamecenter.databinding.FragmentWebWarningBinding;
import com.gh.gamecenter.databinding.ItemArticleDetailContentBinding;
import com.gh.gamecenter.feature.entity.CommentEntity;
import com.gh.gamecenter.qa.answer.detail.SimpleAnswerDetailActivity;
import com.gh.gamecenter.qa.comment.base.BaseCommentAdapter;
import com.gh.gamecenter.qa.entity.QuestionsDetailEntity;

import dd0.NotNull;
import dd0.Nullable;

import com.gh.common.util.PackageUtils;

import span.SpanTextBuilder;

import app.paging.LoadState;

import text.ClickableMovementMethod;

public final class NewQuestionDetailAdapter extends BaseCommentAdapter {

    /**
     * Set when a type 802 row is created with a WebView available. It stays null when the warning
     * holder is used instead.
     */
    @Nullable
    public QuestionDetailContentViewHolder contentHolder;

    /**
     * The same object is given to the base constructor. setViewModel replaces only this field.
     */
    @NotNull
    public NewQuestionDetailViewModel questionViewModel;

    @NotNull
    public final String entrance;

    public NewQuestionDetailAdapter(@NotNull Context context, @NotNull NewQuestionDetailViewModel mViewModel, @NotNull BaseCommentAdapter.CommentType type, @NotNull String entrance) {
        Intrinsics.p(context, "context");
        Intrinsics.p(mViewModel, "mViewModel");
        Intrinsics.p(type, "type");
        Intrinsics.p(entrance, "entrance");
        super(context, mViewModel, type, entrance, null, 16, null);
        this.questionViewModel = mViewModel;
        this.entrance = entrance;
    }

    @NotNull
    public final String getEntrance() {
        return this.entrance;
    }

    @NotNull
    public final NewQuestionDetailViewModel getViewModel() {
        return this.questionViewModel;
    }

    @Nullable
    public final QuestionDetailContentViewHolder getContentHolder() {
        return this.contentHolder;
    }

    public final void setViewModel(@NotNull NewQuestionDetailViewModel newQuestionDetailViewModel) {
        Intrinsics.p(newQuestionDetailViewModel, "<set-?>");
        this.questionViewModel = newQuestionDetailViewModel;
    }

    public final void setContentHolder(@Nullable QuestionDetailContentViewHolder questionDetailContentViewHolder) {
        this.contentHolder = questionDetailContentViewHolder;
    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
        Intrinsics.p(holder, "holder");
        super.onBindViewHolder(holder, position);
        // The content row's entity must carry a non-null question detail.
        if (holder instanceof QuestionDetailContentViewHolder) {
            QuestionDetailContentViewHolder questionDetailContentViewHolder = (QuestionDetailContentViewHolder) holder;
            QuestionsDetailEntity questionDetail = this.entityList.get(position).getQuestionDetail();
            Intrinsics.checkNotNull(questionDetail);
            questionDetailContentViewHolder.bind(questionDetail);
            return;
        }
        if (holder instanceof UnAvaliableWebviewViewHolder) {
            ((UnAvaliableWebviewViewHolder) holder).bindWithHeight(480.0f);
            return;
        }
        if (holder instanceof BaseCommentAdapter.CommentFilterViewHolder) {
            // Only the second argument is passed; the mask makes the others take their defaults
            BaseCommentAdapter.CommentFilterViewHolder.bind$default((BaseCommentAdapter.CommentFilterViewHolder) holder, null, this.questionViewModel.getDetail(), null, null, null, 29, null);
            return;
        }
        // Holders other than comment items are bound again by the base.
        if (!(holder instanceof BaseCommentAdapter.CommentItemViewHolder)) {
            super.onBindViewHolder(holder, position);
            return;
        }
        // The comment may be null, so the type and content reads below are null-guarded.
        final CommentEntity entity = this.entityList.get(position).getComment();
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // Only comments of type "answer" get the prefix and the width cap.
        if (Intrinsics.areEqual(entity != null ? entity.getType() : null, "answer")) {
            SpanTextBuilder spanBuilder = new SpanTextBuilder("[查看回答详情]");
            Context context = this.mContext;
            Intrinsics.o(context, "mContext");
            // Tapping the prefix opens the answer detail with the comment id, or "" if it is null,
            // plus this adapter's entrance and a source label. The lambda returns Unit to satisfy
            // the callback's Kotlin function type.
            builder.append(SpanTextBuilder.clickable$default(spanBuilder, context, 0, 8, 2131100643, false, () -> {
                SimpleAnswerDetailActivity.Companion companion = SimpleAnswerDetailActivity.Companion;
                Context context2 = holder.itemView.getContext();
                Intrinsics.o(context2, "getContext(...)");
                String answerId = entity.getId();
                if (answerId == null) {
                    answerId = "";
                }
                Intent intent = companion.getIntent(context2, answerId, getEntrance(), "问题详情");
                holder.itemView.getContext().startActivity(intent);
                return Unit.INSTANCE;
            }, 16, null).build());
            ((BaseCommentAdapter.CommentItemViewHolder) holder).getBinding().contentTv.setMaxEms(20);
        } else {
            ((BaseCommentAdapter.CommentItemViewHolder) holder).getBinding().contentTv.setMaxEms(Integer.MAX_VALUE);
        }
        builder.append(entity != null ? entity.getContent() : null);
        ((BaseCommentAdapter.CommentItemViewHolder) holder).getBinding().contentTv.setText(builder);
        ((BaseCommentAdapter.CommentItemViewHolder) holder).getBinding().contentTv.setMovementMethod(ClickableMovementMethod.getInstance());
    }

    @Override
    @NotNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        Intrinsics.p(parent, "parent");
        // Only this view type is created here, and the base builds the rest.
        if (viewType == 802) {
            // Without a usable WebView the content row is replaced by a warning view, and
            // contentHolder is left as it was.
            if (PackageUtils.isWebViewAvailable(this.mContext)) {
                ItemArticleDetailContentBinding contentBinding = ItemArticleDetailContentBinding.inflate(this.layoutInflater, parent, false);
                Intrinsics.o(contentBinding, "inflate(...)");
                QuestionDetailContentViewHolder questionDetailContentViewHolder = new QuestionDetailContentViewHolder(contentBinding, this.questionViewModel);
                this.contentHolder = questionDetailContentViewHolder;
                return questionDetailContentViewHolder;
            }
            FragmentWebWarningBinding warningBinding = FragmentWebWarningBinding.inflate(this.layoutInflater, parent, false);
            Intrinsics.o(warningBinding, "inflate(...)");
            return new UnAvaliableWebviewViewHolder(warningBinding);
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onLoadStateChanged(@Nullable LoadState state) {
        // INIT clears isLoading and hasMore and sets isInit without calling the base. Other states
        // keep the base handling.
        if (state == LoadState.INIT) {
            this.isLoading = false;
            this.hasMore = false;
            this.isInit = true;
        } else {
            super.onLoadStateChanged(state);
        }
    }
}
