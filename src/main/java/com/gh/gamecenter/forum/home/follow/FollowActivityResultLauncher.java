/*
 * Ties the four detail-screen contracts to one ActivityResultRegistry and routes each returned
 * result to a single OnResultListener. As a lifecycle observer, onCreate registers the article,
 * comment, question and video contracts under fixed keys and stores the launchers it gets back.
 * launchHistoryDetail and launchAnswerDetail then pick a launcher from the item's type string and
 * send a LauncherDestination holding the list position and, from these methods, one of the two
 * entities. When a screen returns, the contract's parseResult builds a typed result, and the
 * matching static dispatch method calls the listener only if that result is non-null. The launch
 * methods need onCreate to have run first, because the launcher fields start null.
 */
package com.gh.gamecenter.forum.home.follow;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.ActivityResultRegistry;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.gh.gamecenter.entity.PersonalHistoryEntity;
import com.gh.gamecenter.feature.entity.AnswerEntity;
import com.gh.gamecenter.feature.entity.CommentEntity;
import com.gh.gamecenter.feature.entity.ForumVideoEntity;
import com.gh.gamecenter.qa.entity.ArticleDetailEntity;
import com.gh.gamecenter.qa.entity.QuestionsDetailEntity;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FollowActivityResultLauncher
        implements DefaultLifecycleObserver {

    /**
     * Each of the four keys is distinct, so each contract gets its own registration in the shared
     * registry; onCreate passes exactly these strings to register.
     */
    @NotNull
    public static final String ARTICLE_DETAIL_LAUNCHER_KEY = "key_article_detail_launcher";

    @NotNull
    public static final String COMMENT_LAUNCHER_KEY = "key_comment_launcher";

    @NotNull
    public static final String QUESTION_DETAIL_LAUNCHER_KEY = "key_question_detail_launcher";

    @NotNull
    public static final String FORUM_VIDEO_LAUNCHER_KEY = "KEY_forum_video_LAUNCHER";

    /**
     * Companion has no members; the keys above are plain static fields on this class.
     */
    @NotNull
    public static final Companion Companion = new Companion(null);

    /**
     * Supplied by the owner; onCreate registers all four contracts on it.
     */
    @NotNull
    public final ActivityResultRegistry registry;

    /**
     * Receives each non-null result together with the list position read back from the returned
     * intent.
     */
    @NotNull
    public final OnResultListener onResultListener;

    /**
     * The four launcher fields stay null until onCreate assigns them, so a launch call made
     * earlier throws NullPointerException on the launcher it picks.
     */
    public ActivityResultLauncher<LauncherDestination> articleDetailLauncher;

    public ActivityResultLauncher<LauncherDestination> commentEntityLauncher;

    public ActivityResultLauncher<LauncherDestination> questionsDetailLauncher;

    public ActivityResultLauncher<LauncherDestination> forumVideoLauncher;

    public FollowActivityResultLauncher(@NotNull ActivityResultRegistry registry,
                                        @NotNull OnResultListener onResultListener) {
        this.registry = registry;
        this.onResultListener = onResultListener;
    }

    /**
     * The order of the tests matters. The two exact article types come first, then a
     * case-sensitive "video" substring, then "question", and everything else goes to the comment
     * contract. A type containing both "video" and "question" therefore goes to the video screen.
     */
    public final void launchHistoryDetail(final int position,
                                          @NotNull final PersonalHistoryEntity historyEntity) {
        if (Intrinsics.areEqual(historyEntity.getType(), "community_article")
                || Intrinsics.areEqual(historyEntity.getType(), "community_article_vote")) {
            // Mask 4 makes the destination constructor drop the answer argument, leaving only the
            // history entity set, which is the field each contract tests first.
            articleDetailLauncher.launch(new LauncherDestination(position, historyEntity, null, 4, null));
        } else if (StringsKt.contains(historyEntity.getType(), "video", false)) {
            forumVideoLauncher.launch(new LauncherDestination(position, historyEntity, null, 4, null));
        } else if (StringsKt.contains(historyEntity.getType(), "question", false)) {
            questionsDetailLauncher.launch(new LauncherDestination(position, historyEntity, null, 4, null));
        } else {
            // Any history type that matched none of the tests above lands here. CommentContract
            // then opens the question screen using the history item's question id.
            commentEntityLauncher.launch(new LauncherDestination(position, historyEntity, null, 4, null));
        }
    }

    /**
     * Routes an answer-feed item by its exact type. "question" and "answer" share the question
     * launcher, and QuestionDetailContract tells them apart by type. A type matching none of the
     * four cases launches nothing.
     */
    public final void launchAnswerDetail(final int position,
                                         @NotNull final AnswerEntity answerEntity) {
        String type = answerEntity.getType();
        // A switch on a String throws NullPointerException when the value is null, so the type
        // must be non-null here.
        switch (type) {
            case "video":
                // Mask 2 clears the history argument, so each destination built in this method
                // holds only the answer entity.
                forumVideoLauncher.launch(new LauncherDestination(position, null, answerEntity, 2, null));
                break;
            case "question":
                questionsDetailLauncher.launch(new LauncherDestination(position, null, answerEntity, 2, null));
                break;
            case "answer":
                questionsDetailLauncher.launch(new LauncherDestination(position, null, answerEntity, 2, null));
                break;
            case "community_article":
                articleDetailLauncher.launch(new LauncherDestination(position, null, answerEntity, 2, null));
                break;
        }
    }

    /**
     * ActivityResultRegistry needs lifecycle-bound registration to happen before the owner reaches
     * STARTED, and calling it from onCreate satisfies that. The registry delivers each callback
     * once the owner is at least STARTED.
     */
    @Override
    public void onCreate(@NotNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onCreate(owner);
        // The captured reference lets each callback lambda pass this instance to the static
        // dispatch methods.
        FollowActivityResultLauncher followActivityResultLauncher = this;
        // register returns the launcher needed to start this contract, and the callback receives
        // whatever parseResult produced, including null.
        ActivityResultLauncher activityResultLauncher = registry.register(ARTICLE_DETAIL_LAUNCHER_KEY,
                owner,
                new ArticleDetailContract(),
                result -> dispatchArticleDetailResult(followActivityResultLauncher, result));
        articleDetailLauncher = activityResultLauncher;
        ActivityResultLauncher activityResultLauncherComment = registry.register(COMMENT_LAUNCHER_KEY,
                owner,
                new CommentContract(),
                result -> dispatchCommentResult(followActivityResultLauncher, result));
        commentEntityLauncher = activityResultLauncherComment;
        ActivityResultLauncher activityResultLauncherQuestion = registry.register(QUESTION_DETAIL_LAUNCHER_KEY,
                owner,
                new QuestionDetailContract(),
                result -> dispatchQuestionDetailResult(followActivityResultLauncher, result));
        questionsDetailLauncher = activityResultLauncherQuestion;
        ActivityResultLauncher activityResultLauncherForumVideo = registry.register(FORUM_VIDEO_LAUNCHER_KEY,
                owner,
                new ForumVideoContract(),
                result -> dispatchForumVideoResult(followActivityResultLauncher, result));
        forumVideoLauncher = activityResultLauncherForumVideo;
    }

    /**
     * A null result, which a contract returns when the result intent or its entity is missing, is
     * dropped. Otherwise the position and entity go to the listener. The position is -1 if the
     * result intent lacked the key.
     */
    public static final void dispatchArticleDetailResult(FollowActivityResultLauncher this$0,
                                                         ArticleDetailResult result) {
        if (result != null) {
            this$0.onResultListener.onArticleDetailResult(result.getPosition(), result.getArticleDetailEntity());
        }
    }

    /**
     * Same null filtering as above, for results parsed by CommentContract.
     */
    public static final void dispatchCommentResult(FollowActivityResultLauncher this$0,
                                                   CommentResult result) {
        if (result != null) {
            this$0.onResultListener.onCommentResult(result.getPosition(), result.getCommentEntity());
        }
    }

    /**
     * Both question-type and answer-type launches end up here, because they share the question
     * launcher.
     */
    public static final void dispatchQuestionDetailResult(FollowActivityResultLauncher this$0,
                                                          QuestionsDetailResult result) {
        if (result != null) {
            this$0.onResultListener.onQuestionDetailResult(result.getPosition(), result.getQuestionsDetailEntity());
        }
    }

    /**
     * Forwards ForumVideoContract results, whether the launch came from a history item or an
     * answer item.
     */
    public static final void dispatchForumVideoResult(FollowActivityResultLauncher this$0,
                                                      ForumVideoResult result) {
        if (result != null) {
            this$0.onResultListener.onForumVideoResult(result.getPosition(), result.getForumVideoEntity());
        }
    }

    /**
     * Implemented by the owner to apply what a detail screen returned. Each method is called from
     * exactly one dispatch method, and only with a non-null entity taken from a parsed result.
     */
    public interface OnResultListener {
        void onArticleDetailResult(final int position, @NotNull final ArticleDetailEntity articleDetailEntity);

        void onCommentResult(final int position, @NotNull final CommentEntity commentEntity);

        void onQuestionDetailResult(final int position, @NotNull final QuestionsDetailEntity questionsDetailEntity);

        void onForumVideoResult(final int position, @NotNull final ForumVideoEntity forumVideoEntity);
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * Takes the marker argument and delegates to the no-argument constructor.
         */
        public /* synthetic */ Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }

    /**
     * Pairs a position with the ForumVideoEntity a video screen returned.
     * ForumVideoContract.parseResult creates it and dispatchForumVideoResult unpacks it.
     */
    public static final class ForumVideoResult {
        public final int position;

        @NotNull
        public final ForumVideoEntity forumVideoEntity;

        public ForumVideoResult(int position,
                                @NotNull ForumVideoEntity forumVideoEntity) {
            this.position = position;
            this.forumVideoEntity = forumVideoEntity;
        }

        public final int getPosition() {
            return this.position;
        }

        @NotNull
        public final ForumVideoEntity getForumVideoEntity() {
            return this.forumVideoEntity;
        }

        /**
         * Bit 1 of the mask keeps the original position and bit 2 keeps the original entity. With
         * mask 3, the copy equals the original whatever values are passed in.
         */
        public static /* synthetic */ ForumVideoResult copy$default(ForumVideoResult forumVideoResult,
                                                                   int position,
                                                                   ForumVideoEntity forumVideoEntity,
                                                                   int mask,
                                                                   Object marker) {
            if ((mask & 1) != 0) {
                position = forumVideoResult.position;
            }
            if ((mask & 2) != 0) {
                forumVideoEntity = forumVideoResult.forumVideoEntity;
            }
            return forumVideoResult.copy(position, forumVideoEntity);
        }

        public final int component1() {
            return this.position;
        }

        @NotNull
        public final ForumVideoEntity component2() {
            return this.forumVideoEntity;
        }

        @NotNull
        public final ForumVideoResult copy(int position,
                                           @NotNull ForumVideoEntity forumVideoEntity) {
            return new ForumVideoResult(position, forumVideoEntity);
        }

        /**
         * Requires the same position and equal entities. Intrinsics.areEqual also treats two nulls
         * as equal.
         */
        public boolean equals(@Nullable Object object) {
            if (this == object) {
                return true;
            }
            if (!(object instanceof ForumVideoResult)) {
                return false;
            }
            ForumVideoResult forumVideoResult = (ForumVideoResult) object;
            if (this.position != forumVideoResult.position) {
                return false;
            }
            if (!Intrinsics.areEqual(this.forumVideoEntity, forumVideoResult.forumVideoEntity)) {
                return false;
            }
            return true;
        }

        /**
         * For position 3 the hash is 3 * 31 = 93 plus the entity's hashCode, so equal results hash
         * alike. Large sums wrap in int arithmetic.
         */
        public int hashCode() {
            int iHashCode = Integer.hashCode(this.position) * 31;
            return iHashCode + this.forumVideoEntity.hashCode();
        }

        @NotNull
        public String toString() {
            return "ForumVideoResult(position=" + this.position + ", forumVideoEntity=" + this.forumVideoEntity + ")";
        }
    }

    /**
     * The input every contract receives: the list position plus a history entity or an answer
     * entity. Each contract checks historyEntity first, so when both are set the answer entity is
     * ignored.
     */
    public static final class LauncherDestination {
        public final int position;

        @Nullable
        public final PersonalHistoryEntity historyEntity;

        @Nullable
        public final AnswerEntity answerEntity;

        public LauncherDestination(int position,
                                   @Nullable PersonalHistoryEntity historyEntity,
                                   @Nullable AnswerEntity answerEntity) {
            this.position = position;
            this.historyEntity = historyEntity;
            this.answerEntity = answerEntity;
        }

        public final int getPosition() {
            return this.position;
        }

        @Nullable
        public final PersonalHistoryEntity getHistoryEntity() {
            return this.historyEntity;
        }

        @Nullable
        public final AnswerEntity getAnswerEntity() {
            return this.answerEntity;
        }

        /**
         * In this constructor, mask bit 2 nulls the history entity and bit 4 nulls the answer
         * entity, whatever values were passed. Bit 1 has no effect, because position is always
         * taken as given. For example, mask 4 keeps (5, history) and drops the answer.
         */
        public LauncherDestination(int position, PersonalHistoryEntity historyEntity, AnswerEntity answerEntity, int mask, DefaultConstructorMarker marker) {
            this(position, (mask & 2) != 0 ? null : historyEntity, (mask & 4) != 0 ? null : answerEntity);
        }

        /**
         * Here a set bit copies that field from the original instead. With mask 6 and position 7,
         * the copy is at position 7 and takes both entities from the original.
         */
        public static LauncherDestination copy$default(LauncherDestination launcherDestination, int position, PersonalHistoryEntity historyEntity, AnswerEntity answerEntity, int mask, Object marker) {
            if ((mask & 1) != 0) {
                position = launcherDestination.position;
            }
            if ((mask & 2) != 0) {
                historyEntity = launcherDestination.historyEntity;
            }
            if ((mask & 4) != 0) {
                answerEntity = launcherDestination.answerEntity;
            }
            return launcherDestination.copy(position, historyEntity, answerEntity);
        }

        public final int component1() {
            return this.position;
        }

        @Nullable
        public final PersonalHistoryEntity component2() {
            return this.historyEntity;
        }

        @Nullable
        public final AnswerEntity component3() {
            return this.answerEntity;
        }

        @NotNull
        public final LauncherDestination copy(int position,
                                              @Nullable PersonalHistoryEntity historyEntity,
                                              @Nullable AnswerEntity answerEntity) {
            return new LauncherDestination(position, historyEntity, answerEntity);
        }

        /**
         * Compares position, then history entity, then answer entity; nullable entities match when
         * both are null.
         */
        public boolean equals(@Nullable Object object) {
            if (this == object) {
                return true;
            }
            if (!(object instanceof LauncherDestination)) {
                return false;
            }
            LauncherDestination launcherDestination = (LauncherDestination) object;
            if (this.position != launcherDestination.position) {
                return false;
            }
            if (!Intrinsics.areEqual(this.historyEntity, launcherDestination.historyEntity)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.answerEntity, launcherDestination.answerEntity)) {
                return false;
            }
            return true;
        }

        /**
         * A null entity adds 0. Position 2 with both entities null hashes to (2 * 31 + 0) * 31 + 0
         * = 1922.
         */
        public int hashCode() {
            int iHashCode = Integer.hashCode(this.position) * 31;
            PersonalHistoryEntity personalHistoryEntity = this.historyEntity;
            int iHashCode2 = (iHashCode + (personalHistoryEntity == null ? 0 : personalHistoryEntity.hashCode())) * 31;
            AnswerEntity answerEntity = this.answerEntity;
            return iHashCode2 + (answerEntity != null ? answerEntity.hashCode() : 0);
        }

        @NotNull
        public String toString() {
            // Each entity prints through its own toString, or as "null" when absent.
            return "LauncherDestination(position=" + this.position + ", historyEntity=" + this.historyEntity + ", answerEntity=" + this.answerEntity + ")";
        }
    }

    /**
     * The result QuestionDetailContract parses, for both question-type and answer-type launches.
     */
    public static final class QuestionsDetailResult {
        public final int position;

        @NotNull
        public final QuestionsDetailEntity questionsDetailEntity;

        public QuestionsDetailResult(int position, @NotNull QuestionsDetailEntity questionsDetailEntity) {
            this.position = position;
            this.questionsDetailEntity = questionsDetailEntity;
        }

        public final int getPosition() {
            return this.position;
        }

        @NotNull
        public final QuestionsDetailEntity getQuestionsDetailEntity() {
            return this.questionsDetailEntity;
        }

        /**
         * Mask bits 1 and 2 keep the original position and the original entity respectively.
         */
        public static /* synthetic */ QuestionsDetailResult copy$default(QuestionsDetailResult questionsDetailResult, int position, QuestionsDetailEntity questionsDetailEntity, int mask, Object marker) {
            if ((mask & 1) != 0) {
                position = questionsDetailResult.position;
            }
            if ((mask & 2) != 0) {
                questionsDetailEntity = questionsDetailResult.questionsDetailEntity;
            }
            return questionsDetailResult.copy(position, questionsDetailEntity);
        }

        public final int component1() {
            return this.position;
        }

        @NotNull
        public final QuestionsDetailEntity component2() {
            return this.questionsDetailEntity;
        }

        @NotNull
        public final QuestionsDetailResult copy(int position, @NotNull QuestionsDetailEntity questionsDetailEntity) {
            return new QuestionsDetailResult(position, questionsDetailEntity);
        }

        /**
         * Checks position first, then entity equality through Intrinsics.areEqual.
         */
        public boolean equals(@Nullable Object object) {
            if (this == object) {
                return true;
            }
            if (!(object instanceof QuestionsDetailResult)) {
                return false;
            }
            QuestionsDetailResult questionsDetailResult = (QuestionsDetailResult) object;
            if (this.position != questionsDetailResult.position) {
                return false;
            }
            if (!Intrinsics.areEqual(this.questionsDetailEntity, questionsDetailResult.questionsDetailEntity)) {
                return false;
            }
            return true;
        }

        /**
         * For position 0 the hash is just the entity's hashCode, since 0 * 31 = 0.
         */
        public int hashCode() {
            int iHashCode = Integer.hashCode(this.position) * 31;
            return iHashCode + this.questionsDetailEntity.hashCode();
        }

        @NotNull
        public String toString() {
            return "QuestionsDetailResult(position=" + this.position + ", questionsDetailEntity=" + this.questionsDetailEntity + ")";
        }
    }

    /**
     * The result CommentContract parses; the CommentEntity comes back from the question screen
     * that contract opens.
     */
    public static final class CommentResult {
        public final int position;

        @NotNull
        public final CommentEntity commentEntity;

        public CommentResult(int position, @NotNull CommentEntity commentEntity) {
            this.position = position;
            this.commentEntity = commentEntity;
        }

        public final int getPosition() {
            return this.position;
        }

        @NotNull
        public final CommentEntity getCommentEntity() {
            return this.commentEntity;
        }

        /**
         * As in the other result classes, each set bit takes that field from the original.
         */
        public static /* synthetic */ CommentResult copy$default(CommentResult commentResult, int position, CommentEntity commentEntity, int mask, Object marker) {
            if ((mask & 1) != 0) {
                position = commentResult.position;
            }
            if ((mask & 2) != 0) {
                commentEntity = commentResult.commentEntity;
            }
            return commentResult.copy(position, commentEntity);
        }

        public final int component1() {
            return this.position;
        }

        @NotNull
        public final CommentEntity component2() {
            return this.commentEntity;
        }

        @NotNull
        public final CommentResult copy(int position, @NotNull CommentEntity commentEntity) {
            return new CommentResult(position, commentEntity);
        }

        /**
         * Two comment results are equal only when both position and entity match.
         */
        public boolean equals(@Nullable Object object) {
            if (this == object) {
                return true;
            }
            if (!(object instanceof CommentResult)) {
                return false;
            }
            CommentResult commentResult = (CommentResult) object;
            if (this.position != commentResult.position) {
                return false;
            }
            if (!Intrinsics.areEqual(this.commentEntity, commentResult.commentEntity)) {
                return false;
            }
            return true;
        }

        /**
         * Position 1 hashes to 31 plus the entity's hashCode.
         */
        public int hashCode() {
            int iHashCode = Integer.hashCode(this.position) * 31;
            return iHashCode + this.commentEntity.hashCode();
        }

        @NotNull
        public String toString() {
            return "CommentResult(position=" + this.position + ", commentEntity=" + this.commentEntity + ")";
        }
    }

    /**
     * The result ArticleDetailContract parses, carrying the article entity the detail screen sent
     * back.
     */
    public static final class ArticleDetailResult {
        public final int position;

        @NotNull
        public final ArticleDetailEntity articleDetailEntity;

        public ArticleDetailResult(int position, @NotNull ArticleDetailEntity articleDetailEntity) {
            this.position = position;
            this.articleDetailEntity = articleDetailEntity;
        }

        public final int getPosition() {
            return this.position;
        }

        @NotNull
        public final ArticleDetailEntity getArticleDetailEntity() {
            return this.articleDetailEntity;
        }

        /**
         * Mask 2 alone keeps the original entity and takes the new position.
         */
        public static /* synthetic */ ArticleDetailResult copy$default(ArticleDetailResult articleDetailResult, int position, ArticleDetailEntity articleDetailEntity, int mask, Object marker) {
            if ((mask & 1) != 0) {
                position = articleDetailResult.position;
            }
            if ((mask & 2) != 0) {
                articleDetailEntity = articleDetailResult.articleDetailEntity;
            }
            return articleDetailResult.copy(position, articleDetailEntity);
        }

        public final int component1() {
            return this.position;
        }

        @NotNull
        public final ArticleDetailEntity component2() {
            return this.articleDetailEntity;
        }

        @NotNull
        public final ArticleDetailResult copy(int position, @NotNull ArticleDetailEntity articleDetailEntity) {
            return new ArticleDetailResult(position, articleDetailEntity);
        }

        public boolean equals(@Nullable Object object) {
            if (this == object) {
                return true;
            }
            if (!(object instanceof ArticleDetailResult)) {
                return false;
            }
            ArticleDetailResult articleDetailResult = (ArticleDetailResult) object;
            if (this.position != articleDetailResult.position) {
                return false;
            }
            if (!Intrinsics.areEqual(this.articleDetailEntity, articleDetailResult.articleDetailEntity)) {
                return false;
            }
            return true;
        }

        /**
         * Position -1, the value used when the key is missing, adds -31 to the entity's hash.
         */
        public int hashCode() {
            int iHashCode = Integer.hashCode(this.position) * 31;
            return iHashCode + this.articleDetailEntity.hashCode();
        }

        @NotNull
        public String toString() {
            return "ArticleDetailResult(position=" + this.position + ", articleDetailEntity=" + this.articleDetailEntity + ")";
        }
    }
}
