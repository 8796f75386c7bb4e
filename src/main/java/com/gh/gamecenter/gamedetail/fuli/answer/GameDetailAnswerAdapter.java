/*
 * Shows a list of answer and article entries on a game detail tab, with one
 * CommunityAnswerItemViewHolder per entry and no extra header or footer rows. Each bind restyles
 * the shared item layout and installs two click handlers. The question-title handler sends
 * articles to the article detail screen and other entries to their question's detail screen. The
 * whole-row handler sends articles to the article detail screen and other entries to the answer
 * detail screen. The game and community are read from the shared FuLiViewModel when a click
 * happens, not when the row is bound.
 */
package com.gh.gamecenter.gamedetail.fuli.answer;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import adapter.ItemPairProvider;

import kotlin.Pair;

import kotlin.jvm.internal.Intrinsics;

import com.gh.gamecenter.common.entity.CommunityEntity;
import com.gh.gamecenter.common.utils.ExtensionsKt;
import com.gh.gamecenter.databinding.CommunityAnswerItemBinding;
import com.gh.gamecenter.feature.entity.AnswerEntity;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.feature.entity.Questions;
import com.gh.gamecenter.gamedetail.fuli.FuLiViewModel;
import com.gh.gamecenter.qa.answer.CommunityAnswerItemViewHolder;
import com.gh.gamecenter.qa.answer.detail.SimpleAnswerDetailActivity;
import com.gh.gamecenter.qa.article.detail.ArticleDetailActivity;
import com.gh.gamecenter.qa.questions.newdetail.NewQuestionDetailActivity;
import com.fenvifen.adapter.BaseRecyclerAdapter;
import com.gh.gamecenter.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

import app.utils.DensityUtils;
import ma.SearchLogFormatter;

public final class GameDetailAnswerAdapter extends BaseRecyclerAdapter<CommunityAnswerItemViewHolder> implements ItemPairProvider {
    @NotNull
    public final List<AnswerEntity> answerList;

    @NotNull
    public final String entrance;

    @NotNull
    public FuLiViewModel viewModel;

    public GameDetailAnswerAdapter(@NotNull Context context, @NotNull FuLiViewModel mViewModel, @NotNull List<AnswerEntity> mAnswerList, @NotNull String mEntrance) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(mViewModel, "mViewModel");
        Intrinsics.checkNotNullParameter(mAnswerList, "mAnswerList");
        Intrinsics.checkNotNullParameter(mEntrance, "mEntrance");
        this.viewModel = mViewModel;
        this.answerList = mAnswerList;
        this.entrance = mEntrance;
    }

    /**
     * Handler for a tap on the question title. The type string "community_article" selects the
     * article screen, built with a CommunityEntity holding only the answer's community id and an
     * empty name. Any other type opens the question detail screen with the id of the answer's
     * Questions object.
     */
    public static final void onAnswerActionClick(GameDetailAnswerAdapter gameDetailAnswerAdapter, AnswerEntity answerEntity, String path, View view) {
        Intrinsics.checkNotNullParameter(gameDetailAnswerAdapter, "this$0");
        Intrinsics.checkNotNullParameter(answerEntity, "$entity");
        Intrinsics.checkNotNullParameter(path, "$path");
        String[] communityKeys = new String[2];
        CommunityEntity community = gameDetailAnswerAdapter.viewModel.getCommunity();
        communityKeys[0] = community != null ? community.getName() : null;
        GameEntity game = gameDetailAnswerAdapter.viewModel.getGame();
        communityKeys[1] = game != null ? game.getName() : null;
        if (Intrinsics.areEqual("community_article", answerEntity.getType())) {
            String[] articleKeys = new String[2];
            GameEntity articleGame = gameDetailAnswerAdapter.viewModel.getGame();
            articleKeys[0] = articleGame != null ? articleGame.getName() : null;
            articleKeys[1] = answerEntity.getQuestions().getTitle();
            Context context = gameDetailAnswerAdapter.mContext;
            ArticleDetailActivity.Companion companion = ArticleDetailActivity.Companion;
            Intrinsics.checkNotNullExpressionValue(context, "mContext");
            String id = answerEntity.getId();
            // In the article branch a null answer id throws here and no screen opens, unlike the
            // answer branch of onAnswerItemClick, which falls back to an empty id.
            Intrinsics.checkNotNull(id);
            context.startActivity(ArticleDetailActivity.Companion.getIntent(companion, context, new CommunityEntity(answerEntity.getCommunityId(), ""), id, gameDetailAnswerAdapter.entrance, path, null, "游戏详情页-游戏专区tab", 32, null));
            return;
        }
        String[] questionKeys = new String[2];
        GameEntity questionGame = gameDetailAnswerAdapter.viewModel.getGame();
        questionKeys[0] = questionGame != null ? questionGame.getName() : null;
        questionKeys[1] = answerEntity.getQuestions().getTitle();
        Context questionContext = gameDetailAnswerAdapter.mContext;
        NewQuestionDetailActivity.Companion questionCompanion = NewQuestionDetailActivity.Companion;
        Intrinsics.checkNotNullExpressionValue(questionContext, "mContext");
        questionContext.startActivity(questionCompanion.getIntent(questionContext, answerEntity.getQuestions().getId(), gameDetailAnswerAdapter.entrance, path, "游戏详情页-游戏专区tab"));
    }

    /**
     * Handler for a tap anywhere on the row. Articles take the same route as in
     * onAnswerActionClick; every other type opens the answer detail screen for the answer's own
     * id, not for its question.
     */
    public static final void onAnswerItemClick(GameDetailAnswerAdapter gameDetailAnswerAdapter, AnswerEntity answerEntity, String path, View view) {
        Intrinsics.checkNotNullParameter(gameDetailAnswerAdapter, "this$0");
        Intrinsics.checkNotNullParameter(answerEntity, "$entity");
        Intrinsics.checkNotNullParameter(path, "$path");
        String[] communityKeys = new String[2];
        CommunityEntity community = gameDetailAnswerAdapter.viewModel.getCommunity();
        communityKeys[0] = community != null ? community.getName() : null;
        GameEntity game = gameDetailAnswerAdapter.viewModel.getGame();
        communityKeys[1] = game != null ? game.getName() : null;
        if (Intrinsics.areEqual("community_article", answerEntity.getType())) {
            String[] articleKeys = new String[2];
            GameEntity articleGame = gameDetailAnswerAdapter.viewModel.getGame();
            articleKeys[0] = articleGame != null ? articleGame.getName() : null;
            articleKeys[1] = answerEntity.getQuestions().getTitle();
            Context context = gameDetailAnswerAdapter.mContext;
            ArticleDetailActivity.Companion companion = ArticleDetailActivity.Companion;
            Intrinsics.checkNotNullExpressionValue(context, "mContext");
            String id = answerEntity.getId();
            Intrinsics.checkNotNull(id);
            context.startActivity(ArticleDetailActivity.Companion.getIntent(companion, context, new CommunityEntity(answerEntity.getCommunityId(), ""), id, gameDetailAnswerAdapter.entrance, path, null, "游戏详情页-游戏专区tab", 32, null));
            return;
        }
        String[] answerKeys = new String[2];
        GameEntity answerGame = gameDetailAnswerAdapter.viewModel.getGame();
        answerKeys[0] = answerGame != null ? answerGame.getName() : null;
        answerKeys[1] = SearchLogFormatter.truncate(answerEntity.getContent(), 10);
        Context answerContext = gameDetailAnswerAdapter.mContext;
        SimpleAnswerDetailActivity.Companion answerCompanion = SimpleAnswerDetailActivity.Companion;
        Intrinsics.checkNotNullExpressionValue(answerContext, "mContext");
        String answerId = answerEntity.getId();
        // A null id becomes "", so the answer screen still opens instead of the click throwing.
        if (answerId == null) {
            answerId = "";
        }
        answerContext.startActivity(answerCompanion.getIntent(answerContext, answerId, gameDetailAnswerAdapter.entrance, path));
    }

    /**
     * Maps a position to a pair of the entry's id, or "" when that id is null, and the entry
     * itself. Only positions at or past the end give null; for example, with 3 entries, i = 3
     * returns null while i = 2 returns the last entry.
     */
    @Override
    @Nullable
    public Pair<String, AnswerEntity> getAnswerPair(int i) {
        if (i >= this.answerList.size()) {
            return null;
        }
        AnswerEntity answerEntity = this.answerList.get(i);
        String id = answerEntity.getId();
        if (id == null) {
            id = "";
        }
        return new Pair<>(id, answerEntity);
    }

    @Override
    public int getItemCount() {
        return this.answerList.size();
    }

    @NotNull
    public final FuLiViewModel getViewModel() {
        return this.viewModel;
    }

    /**
     * Holders are reused, so every bind resets the background of both containers to transparent
     * and the side padding to 12 dp. The divider above a row shows only when i > 0, so the first
     * row has none.
     */
    @Override
    public void onBindViewHolder(@NotNull CommunityAnswerItemViewHolder communityAnswerItemViewHolder, int i) {
        Intrinsics.checkNotNullParameter(communityAnswerItemViewHolder, "holder");
        communityAnswerItemViewHolder.getBinding().contentContainer.setBackgroundColor(ContextCompat.getColor(this.mContext, R.color.transparent));
        communityAnswerItemViewHolder.getRootContainer().setBackgroundColor(ContextCompat.getColor(this.mContext, R.color.transparent));
        communityAnswerItemViewHolder.getBinding().contentContainer.setPadding(DensityUtils.dpToPx(12.0f), 0, DensityUtils.dpToPx(12.0f), 0);
        View view = communityAnswerItemViewHolder.getBinding().topLine;
        Intrinsics.checkNotNullExpressionValue(view, "topLine");
        ExtensionsKt.visibleIf(view, i > 0, null, 2, null);
        communityAnswerItemViewHolder.getBinding().answerContent.setOffset(72.0f);
        AnswerEntity answerEntity = this.answerList.get(i);
        // An article has no question of its own, so a blank Questions object carrying the
        // article's title is stored on the entry before binding. This changes the entity held in
        // answerList, and both click handlers later read that title through getQuestions.
        if (Intrinsics.areEqual("community_article", answerEntity.getType())) {
            Questions questions = new Questions(null, null, null, 0, null, null, null, null, 0L, null, null, 2047, null);
            questions.setTitle(answerEntity.getTitle());
            answerEntity.setQuestions(questions);
        }
        communityAnswerItemViewHolder.bindAnswer(answerEntity, this.entrance, "游戏详情-动态");
        // Each lambda captures the entity for this position, so a recycled holder always ends up
        // with the listeners of its latest bind.
        communityAnswerItemViewHolder.getBinding().questionTitle.setOnClickListener(clicked -> onAnswerActionClick(this, answerEntity, "游戏详情-动态", clicked));
        communityAnswerItemViewHolder.itemView.setOnClickListener(clicked -> onAnswerItemClick(this, answerEntity, "游戏详情-动态", clicked));
    }

    @Override
    @NotNull
    public CommunityAnswerItemViewHolder onCreateViewHolder(@NotNull ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // The layout is inflated with attachToRoot false, because the RecyclerView attaches the
        // item view itself.
        CommunityAnswerItemBinding binding = CommunityAnswerItemBinding.bind(this.inflater.inflate(com.gh.gamecenter.R.layout.community_answer_item, viewGroup, false));
        Intrinsics.checkNotNullExpressionValue(binding, "bind(...)");
        return new CommunityAnswerItemViewHolder(binding);
    }

    /**
     * Later clicks read the game and community from the new view model; rows that are already
     * bound need no refresh.
     */
    public final void setViewModel(@NotNull FuLiViewModel fuLiViewModel) {
        Intrinsics.checkNotNullParameter(fuLiViewModel, "<set-?>");
        this.viewModel = fuLiViewModel;
    }
}
