package app.gamedetail.answer;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.entity.CommunityEntity;
import com.gh.gamecenter.databinding.CommunityAnswerItemBinding;
import com.gh.gamecenter.feature.entity.AnswerEntity;
import com.gh.gamecenter.feature.entity.Questions;
import com.gh.gamecenter.qa.answer.detail.SimpleAnswerDetailActivity;
import com.gh.gamecenter.qa.article.detail.ArticleDetailActivity;
import com.gh.gamecenter.qa.questions.newdetail.NewQuestionDetailActivity;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.tracking.ExtensionsKt;
import app.utils.DensityUtils;
import com.gh.common.util.StringUtils;

import com.gh.gamecenter.gamedetail.fuli.FuLiViewModel;

import com.gh.common.syncpage.ISyncAdapterHandler;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import com.fenvifen.adapter.BaseRecyclerAdapter;

import com.gh.gamecenter.qa.answer.CommunityAnswerItemViewHolder;

/**
 * Adapter for the game-detail answer list. Articles always open article detail; other entries open
 * question or answer detail depending on which part of the row is tapped.
 */
public final class AnswerAdapter extends BaseRecyclerAdapter<CommunityAnswerItemViewHolder> implements ISyncAdapterHandler {

    public @NotNull
    FuLiViewModel viewModel;

    public final @NotNull
    List<AnswerEntity> answerList;

    public final @NotNull
    String entrance;

    public AnswerAdapter(@NotNull Context context, @NotNull FuLiViewModel viewModel, @NotNull List<AnswerEntity> answerList, @NotNull String entrance) {
        super(context);
        this.viewModel = viewModel;
        this.answerList = answerList;
        this.entrance = entrance;
    }


    @Override
    public void onBindViewHolder(@NotNull CommunityAnswerItemViewHolder holder, int position) {

        // Backgrounds and padding are reset on every bind, so a recycled holder cannot keep
        // styling from an earlier item.
        holder.getBinding().contentContainer.setBackgroundColor(ContextCompat.getColor(mContext, R.color.transparent));
        holder.itemView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.transparent));

        holder.getBinding().contentContainer.setPadding(DensityUtils.dpToPx(12f), 0, DensityUtils.dpToPx(12f), 0);

        View topLine = holder.getBinding().topLine;
        // The divider shows only from the second row on, so the first row has no line above it.
        ExtensionsKt.setVisible(topLine, position > 0);


        String path = "游戏详情-动态";

        AnswerEntity answerEntity = answerList.get(position);

        // Articles carry their title in a question so the holder can show it
        if ("community_article".equals(answerEntity.getType())) {
            Questions questions = new Questions();
            questions.setTitle(answerEntity.getTitle());
            // This writes into the entity held in answerList and replaces any existing questions
            // on every bind. It must run before holder.bind, and openQuestionDetail reads this
            // title for articles.
            answerEntity.setQuestions(questions);
        }

        holder.bindAnswer(answerEntity, entrance, path);

        // The listeners are reset on each bind so that a recycled view opens the entity at its
        // current position.
        holder.getBinding().questionTitle.setOnClickListener(v -> openQuestionDetail(answerEntity, path));
        holder.itemView.setOnClickListener(v -> openAnswerDetail(answerEntity, path));
    }

    /**
     * For articles this opens article detail, the same as openAnswerDetail. For anything else it
     * opens question detail and expects getQuestions() to be non-null.
     */
    private void openQuestionDetail(AnswerEntity answerEntity, String path) {
        StringBuilder detailPathName = new StringBuilder();

        detailPathName.append(viewModel.getCommunity() == null ? null: viewModel.getCommunity().getName())
                .append("+")
                .append(getViewModel().getGame() == null ? null : getViewModel().getGame().getName());

        if ("community_article".equals(answerEntity.getType())) {
            new StringBuilder().append(getViewModel().getGame() == null ? null : getViewModel().getGame().getName())
                    .append("+").append(answerEntity.getQuestions().getTitle());
            Context context = AnswerAdapter.this.mContext;
            // The community is built only from the article's community id, with an empty name.
            CommunityEntity community = new CommunityEntity(answerEntity.getArticleCommunityId(), "");
            String articleId = answerEntity.getId();
            // This fails with an exception when the article has no id, instead of passing null on
            // to the intent.
            Intrinsics.checkNotNull(articleId);
            context.startActivity(ArticleDetailActivity.Companion.createIntentWithColumn(context, community, articleId, entrance, path, null, "游戏详情页-游戏专区tab"));
        } else {
            new StringBuilder().append(getViewModel().getGame() == null ? null : getViewModel().getGame().getName())
                    .append("+").append(answerEntity.getQuestions().getTitle());
            Context context = AnswerAdapter.this.mContext;
            context.startActivity(NewQuestionDetailActivity.getIntent(context, answerEntity.getQuestions().getId(), entrance, path, "游戏详情页-游戏专区tab"));
        }
    }

    /**
     * For articles this opens article detail. Otherwise it opens answer detail, and a null answer
     * id is passed as an empty string.
     */
    private void openAnswerDetail(AnswerEntity answerEntity, String path) {
        StringBuilder detailPathName = new StringBuilder();

        detailPathName.append(viewModel.getCommunity() == null ? null : viewModel.getCommunity().getName())
                .append("+")
                .append(getViewModel().getGame() == null ? null : getViewModel().getGame().getName());

        if ("community_article".equals(answerEntity.getType())) {
            new StringBuilder().append(getViewModel().getGame() == null ? null : getViewModel().getGame().getName())
                    .append("+").append(answerEntity.getQuestions().getTitle());
            Context context = AnswerAdapter.this.mContext;
            CommunityEntity community = new CommunityEntity(answerEntity.getArticleCommunityId(), "");
            String articleId = answerEntity.getId();
            Intrinsics.checkNotNull(articleId);
            context.startActivity(ArticleDetailActivity.Companion.createIntentWithColumn(context, community, articleId, entrance, path, null, "游戏详情页-游戏专区tab"));
        } else {
            new StringBuilder().append(getViewModel().getGame() == null ? null : getViewModel().getGame().getName())
                    .append("+").append(StringUtils.truncate(answerEntity.getContent(), 10));
            Context context = AnswerAdapter.this.mContext;
            context.startActivity(SimpleAnswerDetailActivity.Companion.createIntent(context, answerEntity.getId() == null ? "" : answerEntity.getId(), entrance, path));
        }
    }

    @NotNull
    public final FuLiViewModel getViewModel() {
        return this.viewModel;
    }

    public final void setViewModel(@NotNull FuLiViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @NotNull
    @Override
    public CommunityAnswerItemViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView attaches item views itself.
        CommunityAnswerItemBinding binding = CommunityAnswerItemBinding.bind(mLayoutInflater.inflate(R.layout.community_answer_item, parent, false));

        return new CommunityAnswerItemViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return answerList.size();
    }

    @Nullable
    @Override
    public Pair<String, Object> getSyncData(int position) {
        if (position >= answerList.size()) {
            return null;
        } else {
            AnswerEntity data = answerList.get(position);
            String id = data.getId();
            return new Pair<>(id != null ? id : "", data);
        }
    }
}
