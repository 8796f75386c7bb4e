/*
 * Extends the shared comment list adapter for a question detail page. View type 802 becomes the
 * question header, and comment rows get an extra clickable prefix when the reply is an answer. The
 * header holder is built with the question view model and kept in questionHolder; on devices that
 * fail the ABI check a web warning holder is shown instead. Binding always runs the base binding
 * first and then applies the question-specific layer, and the INIT load state is handled here
 * instead of in the base class.
 */
package app.qa.detail;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.analytics.PackageUtils;
import app.article.detail2.BaseCommentAdapter;
import app.paging.LoadState;
import app.ui.widget.ClickThroughMovementMethod;
import app.utils.ColoredSpanBuilder;

import com.gh.gamecenter.R;
import com.gh.gamecenter.databinding.FragmentWebWarningBinding;
import com.gh.gamecenter.databinding.ItemArticleDetailContentBinding;
import com.gh.gamecenter.feature.entity.CommentEntity;
import com.gh.gamecenter.qa.answer.detail.SimpleAnswerDetailActivity;
import com.gh.gamecenter.qa.entity.QuestionsDetailEntity;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import viewholder.WebWarningViewHolder;

@SourceDebugExtension({"SMAP\nNewQuestionDetailAdapter.kt\nKotlin\n*S Kotlin\n*F\n+ 1 NewQuestionDetailAdapter.kt\ncom/gh/gamecenter/qa/questions/newdetail/NewQuestionDetailAdapter\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,95:1\n1#2:96\n*E\n"})
public final class NewQuestionDetailAdapter extends BaseCommentAdapter {
    // Passed to the base and also kept here, to be forwarded to the answer detail screen opened
    // from comment rows.
    @NotNull
    public final String entrance;
    // Null until a header holder is created on an ABI-compatible device; each new header holder
    // replaces the previous one.
    @Nullable
    public QuestionDetailViewHolder questionHolder;
    @NotNull
    public QuestionDetailViewModel viewModel;

    public NewQuestionDetailAdapter(@NotNull Context context, @NotNull QuestionDetailViewModel mViewModel, @NotNull BaseCommentAdapter.CommentType type, @NotNull String entrance) {
        super(context, mViewModel, type, entrance, null);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(mViewModel, "mViewModel");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(entrance, "entrance");
        this.viewModel = mViewModel;
        this.entrance = entrance;
    }

    @NotNull
    public final String getEntrance() {
        return this.entrance;
    }

    @NotNull
    public final QuestionDetailViewModel getViewModel() {
        return this.viewModel;
    }

    @Nullable
    public final QuestionDetailViewHolder getQuestionHolder() {
        return this.questionHolder;
    }

    public final void setViewModel(@NotNull QuestionDetailViewModel questionDetailViewModel) {
        Intrinsics.checkNotNullParameter(questionDetailViewModel, "<set-?>");
        this.viewModel = questionDetailViewModel;
    }

    public final void setQuestionHolder(@Nullable QuestionDetailViewHolder questionDetailViewHolder) {
        this.questionHolder = questionDetailViewHolder;
    }

    @Override
    @NotNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Only view type 802 is handled here; every other type goes to the base adapter.
        if (viewType != 802) {
            return super.onCreateViewHolder(parent, viewType);
        }
        // The header content needs a compatible ABI; otherwise a warning layout is used and
        // questionHolder stays unchanged.
        if (PackageUtils.isAbiCompatible(this.mContext)) {
            ItemArticleDetailContentBinding inflate = ItemArticleDetailContentBinding.inflate(this.inflater, parent, false);
            Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
            QuestionDetailViewHolder questionDetailViewHolder = new QuestionDetailViewHolder(inflate, this.viewModel);
            this.questionHolder = questionDetailViewHolder;
            return questionDetailViewHolder;
        }
        FragmentWebWarningBinding inflate2 = FragmentWebWarningBinding.inflate(this.inflater, parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate2, "inflate(...)");
        return new WebWarningViewHolder(inflate2);
    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // The base binding always runs first, so the branches below only add to or override what
        // it set.
        super.onBindViewHolder(holder, position);
        if (holder instanceof QuestionDetailViewHolder) {
            QuestionDetailViewHolder questionViewHolder = (QuestionDetailViewHolder) holder;
            // The item at a header position must carry question detail; checkNotNull throws if it
            // is null.
            QuestionsDetailEntity question = this.items.get(position).getQuestionDetail();
            Intrinsics.checkNotNull(question);
            questionViewHolder.bindQuestion(question);
        } else if (holder instanceof WebWarningViewHolder) {
            ((WebWarningViewHolder) holder).updateLayout(480.0f);
        } else if (holder instanceof BaseCommentAdapter.FilterViewHolder) {
            ((BaseCommentAdapter.FilterViewHolder) holder).bindFilter(null, this.viewModel.getQuestionDetail(), null, null, null);
        } else if (holder instanceof BaseCommentAdapter.CommentItemViewHolder) {
            // For a reply of type answer, the prefix label gets a clickable span from 0 to 8,
            // which covers the whole eight-character label.
            CommentEntity entity = this.items.get(position).getReplyComment();
            SpannableStringBuilder content = new SpannableStringBuilder();
            // Holders are recycled, so the maximum width is set in both branches: 20 ems with the
            // prefix and Integer.MAX_VALUE otherwise, which undoes a limit left by an earlier
            // answer row.
            if (Intrinsics.areEqual(entity != null ? entity.getType() : null, "answer")) {
                // The click opens SimpleAnswerDetailActivity with the answer id, the adapter's
                // entrance and a fixed source label.
                ColoredSpanBuilder spanBuilder = new ColoredSpanBuilder("[查看回答详情]").addClickableSpan(this.mContext, 0, 8, R.color.text_theme, false, () -> {
                    Context context = holder.itemView.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                    String id = entity.getId();
                    // A null answer id is replaced with an empty string before the intent is
                    // built.
                    if (id == null) {
                        id = "";
                    }
                    holder.itemView.getContext().startActivity(SimpleAnswerDetailActivity.Companion.createIntent(context, id, getEntrance(), "问题详情"));
                    return Unit.INSTANCE;
                });
                Object span = spanBuilder.build();
                content.append((CharSequence) span);
                ((BaseCommentAdapter.CommentItemViewHolder) holder).getBinding().contentTv.setMaxEms(20);
            } else {
                ((BaseCommentAdapter.CommentItemViewHolder) holder).getBinding().contentTv.setMaxEms(Integer.MAX_VALUE);
            }
            // The comment text follows the prefix in the same builder; the movement method set
            // afterwards is what makes the prefix span respond to clicks.
            content.append((CharSequence) (entity != null ? entity.getContent() : null));
            ((BaseCommentAdapter.CommentItemViewHolder) holder).getBinding().contentTv.setText(content);
            ((BaseCommentAdapter.CommentItemViewHolder) holder).getBinding().contentTv.setMovementMethod(ClickThroughMovementMethod.getInstance());
        } else {
            super.onBindViewHolder(holder, position);
        }
    }

    @Override
    public void setLoadState(@Nullable LoadState state) {
        // INIT clears the error and end flags and marks the list as loading, then returns without
        // calling the base, so the base handling for INIT does not run; every other state is
        // passed to the base.
        if (state == LoadState.INIT) {
            this.isNetworkError = false;
            this.isOver = false;
            this.isLoading = true;
            return;
        }
        super.setLoadState(state);
    }
}
