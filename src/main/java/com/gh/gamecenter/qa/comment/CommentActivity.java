/*
 * Hosts a bottom panel for reading or writing comments on answers, articles, questions, videos and
 * game collections, and for comment-conversation threads. Callers build the launch Intent with one
 * of the Companion factories, which write a set of string keys; onCreate reads the same keys back,
 * picks one fragment from the ids present and places it in the panel container. Input fragments
 * report draft text, comment id and count through a CommentCallback, which copies each into
 * mResultIntent and sets it as the activity result. Opening and closing are animated: the panel
 * slides up from one screen height while a mask fades in, and finish reverses both before the
 * activity really ends.
 */
package com.gh.gamecenter.qa.comment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.ViewPropertyAnimator;

import androidx.fragment.app.Fragment;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.base.activity.BaseActivity;
import com.gh.gamecenter.databinding.ActivityCommentBinding;
import com.gh.gamecenter.feature.entity.CommentEntity;

import comment.conversation.CommentConversationFragment;
import keyboard.KeyboardUtils;
import utils.AnimatorUtils;
import app.utils.DensityUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Unit;
import kotlin.jvm.JvmStatic;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Each static method on this class forwards to the matching Companion method, so Java callers can
 * write CommentActivity.createXxx without going through Companion.
 */
public final class CommentActivity extends BaseActivity {
    /**
     * The instance that owns every Intent factory; the marker-taking constructor just delegates to
     * the no-argument one.
     */
    @NotNull
    public static final Companion Companion = new Companion(null);
    /**
     * Extra keys shared by the factories and onCreate; onCreate often reads plain literals equal
     * to these constants, so changing a constant's value also means changing the literal that
     * reads it.
     */
    @NotNull
    public static final String ANSWER_ID = "answer_id";
    @NotNull
    public static final String COMMENT_COUNT = "comment_count";
    @NotNull
    public static final String COMMENT_DRAFT = "comment_draft";
    @NotNull
    public static final String COMMENT_ENTITY = "comment_entity";
    @NotNull
    public static final String IS_VIDEO_AUTHOR = "isVideoAuthor";
    @NotNull
    public static final String SHOW_KEYBOARD = "show_keyboard";
    /**
     * When true, onCreate leaves the mask fully transparent instead of fading it in, and the flag
     * is passed to the video fragment.
     */
    @NotNull
    public static final String IS_STAIRS_COMMENT = "is_stairs_comment";
    @NotNull
    public static final String ARTICLE_ID = "article_id";
    @NotNull
    public static final String QUESTION_ID = "question_id";
    @NotNull
    public static final String COMMUNITY_ID = "community_id";
    /**
     * Copied into mShowInputOnly and passed to every CommentInputFragment factory that onCreate
     * calls.
     */
    @NotNull
    public static final String SHOW_INPUT_ONLY = "show_input_only";
    /**
     * Only the *ReplyIntent factories set this to true; onCreate forwards it to the article,
     * question, game collection and video fragments, but not to the answer fragment.
     */
    @NotNull
    public static final String USE_REPLY_API = "use_reply_api";
    @NotNull
    public static final String VIDEO_ID = "video_id";
    @NotNull
    public static final String GAME_COLLECTION_ID = "game_collection_id";
    @NotNull
    public static final String GAME_COLLECTION_TITLE = "game_collection_title";
    public static final int REQUEST_CODE = 8123;

    /**
     * Filled from the SHOW_INPUT_ONLY extra in onCreate and false when that extra is absent.
     */
    public boolean mShowInputOnly;
    /**
     * Bound in onCreate to the existing content view; finish and the open and close animations all
     * go through it.
     */
    public ActivityCommentBinding mBinding;
    /**
     * One Intent is kept for the whole session, so the draft, comment id and count accumulate as
     * extras and each callback resends the full set with RESULT_OK (-1).
     */
    @NotNull
    public final Intent mResultIntent = new Intent();

    /**
     * onCreate implements this and hands it to the input fragment; each method stores its value in
     * mResultIntent.
     */
    public interface CommentCallback {
        /**
         * Stored under "comment_draft" in the result.
         */
        void onDraftSaved(@NotNull String draft);

        /**
         * Stored under "comment_id", overwriting any earlier id in the result.
         */
        void onCommentIdChanged(@NotNull String commentId);

        /**
         * Stored under COMMENT_COUNT in the result.
         */
        void onCommentCountChanged(int commentCount);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_comment;
    }

    /**
     * Replaces the immediate close with a 300 ms exit animation and defers the real finish until
     * the slide ends.
     */
    @Override
    public void finish() {
        // The keyboard is dismissed before the panel starts moving down.
        KeyboardUtils.hideKeyboard(this);

        // Turns off the system window animation; the visible close motion comes only from the two
        // 300 ms animations below.
        overridePendingTransition(0, 0);

        // The mask fades over the same 300 ms as the slide, so both end together.
        this.mBinding.maskView.animate().alpha(0.0f).setDuration(300).start();

        // Sliding down by the full screen height moves the panel entirely off screen, back to the
        // start position onCreate set.
        ViewPropertyAnimator slideOut = this.mBinding.answerCommentPlaceholderView.animate().translationY(DensityUtils.getScreenHeight()).setDuration(300);

        // The activity only really finishes once the panel has slid out
        AnimatorUtils.withEndListener(slideOut, animation -> {
            // Calls super.finish rather than finish, which would start the close animation again
            // instead of ending the activity.
            super.finish();
            // The listener is a Kotlin function type, so it must return Unit.
            return Unit.INSTANCE;
        }).start();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Runs first so BaseActivity has the content view in place before it is bound below.
        super.onCreate(savedInstanceState);

        // Portrait is locked on every API level except 26 (O), where the requested orientation is
        // left unchanged.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        // Binds to the view that already exists rather than inflating a new one.
        this.mBinding = ActivityCommentBinding.bind(mContentView);

        DensityUtils.setupWindow(this);

        // Every string extra below defaults to "" when absent, so the fragment choice can test
        // length() > 0 with no null checks.
        int commentCount = getIntent().getIntExtra(COMMENT_COUNT, 0);
        boolean showKeyboard = getIntent().getBooleanExtra("show_keyboard", false);
        // Only createCommentIntent and createGameCollectionCommentIntent set this flag.
        boolean isCommentConversation = getIntent().getBooleanExtra("is_comment_conversation", false);
        String answerId = getIntent().getStringExtra("answer_id");
        if (answerId == null) {
            answerId = "";
        }

        String articleId = getIntent().getStringExtra("article_id");
        if (articleId == null) {
            articleId = "";
        }

        String communityId = getIntent().getStringExtra("community_id");
        if (communityId == null) {
            communityId = "";
        }

        String videoId = getIntent().getStringExtra(VIDEO_ID);
        if (videoId == null) {
            videoId = "";
        }

        String questionId = getIntent().getStringExtra("question_id");
        if (questionId == null) {
            questionId = "";
        }

        // Used both by the two conversation branches and as the parent comment id for the game
        // collection input fragment.
        String commentId = getIntent().getStringExtra("comment_id");
        if (commentId == null) {
            commentId = "";
        }

        String gameCollectionId = getIntent().getStringExtra("game_collection_id");
        if (gameCollectionId == null) {
            gameCollectionId = "";
        }

        String gameCollectionTitle = getIntent().getStringExtra("game_collection_title");
        if (gameCollectionTitle == null) {
            gameCollectionTitle = "";
        }

        boolean isVideoAuthor = getIntent().getBooleanExtra("isVideoAuthor", false);
        boolean isStairsComment = getIntent().getBooleanExtra("is_stairs_comment", false);
        // Null when the extra is absent; the receiving fragments accept a nullable entity.
        CommentEntity commentEntity = getIntent().getParcelableExtra(COMMENT_ENTITY);
        boolean useReplyApi = getIntent().getBooleanExtra(USE_REPLY_API, false);
        this.mShowInputOnly = getIntent().getBooleanExtra(SHOW_INPUT_ONLY, false);
        // The callback captures this activity, so results always go into this instance's
        // mResultIntent.
        final CommentCallback callback = new CommentCallback() {
            @Override
            public void onDraftSaved(@NotNull String draft) {
                // Each method adds its own value and then resets the result, so the latest values
                // of all three are returned together with RESULT_OK.
                CommentActivity.this.mResultIntent.putExtra("comment_draft", draft);
                CommentActivity commentActivity = CommentActivity.this;
                commentActivity.setResult(-1, commentActivity.mResultIntent);
            }

            @Override
            public void onCommentIdChanged(@NotNull String commentId) {
                CommentActivity.this.mResultIntent.putExtra("comment_id", commentId);
                CommentActivity commentActivity = CommentActivity.this;
                commentActivity.setResult(-1, commentActivity.mResultIntent);
            }

            @Override
            public void onCommentCountChanged(int commentCount) {
                CommentActivity.this.mResultIntent.putExtra(CommentActivity.COMMENT_COUNT, commentCount);
                CommentActivity commentActivity = CommentActivity.this;
                commentActivity.setResult(-1, commentActivity.mResultIntent);
            }
        };

        // Finds a fragment already attached under the CommentInputFragment tag, for example one
        // restored after recreation, and builds a new one only when none is found. Conversation
        // fragments are stored under the same tag. A restored CommentInputFragment gets the
        // callback again so that it reports to this instance.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(CommentInputFragment.class.getName());
        if (fragment == null) {
            // The first matching branch wins. An intent from createGameCollectionCommentIntent
            // carries the conversation flag, game_collection_id and comment_id, so it lands here.
            // One from createGameCollectionReplyIntent has both ids but no flag, so it skips the
            // conversation branches and reaches the game collection input branch.
            if (isCommentConversation && gameCollectionId.length() > 0 && commentId.length() > 0) {
                // Conversation fragments receive the whole extras Bundle rather than the values
                // parsed above.
                fragment = new app.gamecollection.conversation.CommentConversationFragment().withArguments(getIntent().getExtras());
            } else if (isCommentConversation && commentId.length() > 0) {
                // Reached with the flag and a comment id but no game collection id, as
                // createCommentIntent produces.
                fragment = new CommentConversationFragment().withArguments(getIntent().getExtras());
            } else if (answerId.length() > 0) {
                // The answer id is checked before article, question and game collection ids, so an
                // intent carrying several ids uses the answer.
                fragment = CommentInputFragment.Companion.createAnswerFragment(answerId, showKeyboard, commentCount, mShowInputOnly, callback);
            } else if (articleId.length() > 0) {
                fragment = CommentInputFragment.Companion.createArticleFragment(articleId, communityId, showKeyboard, commentCount, mShowInputOnly, useReplyApi, commentEntity, callback);
            } else if (questionId.length() > 0) {
                fragment = CommentInputFragment.Companion.createQuestionFragment(questionId, communityId, showKeyboard, commentCount, mShowInputOnly, useReplyApi, commentEntity, callback);
            } else if (gameCollectionId.length() > 0) {
                fragment = CommentInputFragment.Companion.createGameCollectionFragment(gameCollectionId, gameCollectionTitle, commentId, showKeyboard, commentCount, mShowInputOnly, useReplyApi, commentEntity, callback);
            } else {
                // Fallback when no other id is set; it builds a video fragment even when videoId
                // is "".
                fragment = CommentInputFragment.Companion.createVideoFragment(videoId, showKeyboard, commentCount, isVideoAuthor, commentEntity, mShowInputOnly, isStairsComment, useReplyApi, callback);
            }
        } else if (fragment instanceof CommentInputFragment) {
            ((CommentInputFragment) fragment).setListener(callback);
        }
        // A synchronous commit attaches the fragment before the entry animations begin, and
        // allowing state loss keeps the commit from throwing after state has been saved.
        getSupportFragmentManager().beginTransaction().replace(R.id.answerCommentPlaceholderView, fragment, CommentInputFragment.class.getName()).commitNowAllowingStateLoss();

        // The mask always starts transparent; in stairs mode it stays at alpha 0, but it is still
        // clickable through the listener below.
        this.mBinding.maskView.setAlpha(0.0f);
        if (!isStairsComment) {
            this.mBinding.maskView.animate().alpha(1.0f).setDuration(300).start();
        }
        // The panel starts one screen height below its place and slides to 0 over 300 ms; finish
        // runs the reverse.
        this.mBinding.answerCommentPlaceholderView.setTranslationY(DensityUtils.getScreenHeight());
        this.mBinding.answerCommentPlaceholderView.animate().translationY(0.0f).setDuration(300).start();

        // A tap outside the panel goes through the animated finish above.
        this.mBinding.maskView.setOnClickListener(v -> {
            finish();
        });
    }

    /**
     * Same as Companion.createArticleReplyIntent; it sets USE_REPLY_API to true.
     */
    @JvmStatic
    @NotNull
    public static final Intent createArticleReplyIntent(@NotNull Context context, @NotNull String articleId, @Nullable Integer commentCount, boolean showKeyboard, @NotNull String communityId, @Nullable CommentEntity commentEntity, boolean showInputOnly) {
        return Companion.createArticleReplyIntent(context, articleId, commentCount, showKeyboard, communityId, commentEntity, showInputOnly);
    }

    /**
     * Builds a conversation intent; see Companion.createCommentIntent for how onCreate routes it.
     */
    @JvmStatic
    @NotNull
    public static final Intent createCommentIntent(@NotNull Context context, @NotNull String commentId, @NotNull String communityId, @NotNull String articleId, @NotNull String videoId, @NotNull String questionId, boolean showKeyboardIfNeeded, int position, @NotNull String entrance, @NotNull String path) {
        return Companion.createCommentIntent(context, commentId, communityId, articleId, videoId, questionId, showKeyboardIfNeeded, position, entrance, path);
    }

    @JvmStatic
    @NotNull
    public static final Intent createGameCollectionCommentIntent(@NotNull Context context, @NotNull String commentId, @NotNull String gameCollectionId, boolean showKeyboardIfNeeded, @NotNull String entrance, @NotNull String path) {
        return Companion.createGameCollectionCommentIntent(context, commentId, gameCollectionId, showKeyboardIfNeeded, entrance, path);
    }

    /**
     * Game collection input intent; keyboard and input-only are always true.
     */
    @JvmStatic
    @NotNull
    public static final Intent createGameCollectionIntent(@NotNull Context context, @NotNull String gameCollectionId, @NotNull String gameCollectionTitle, @Nullable Integer commentCount) {
        return Companion.createGameCollectionIntent(context, gameCollectionId, gameCollectionTitle, commentCount);
    }

    @JvmStatic
    @NotNull
    public static final Intent createQuestionIntent(@NotNull Context context, @NotNull String questionId, @Nullable Integer commentCount, boolean showKeyboard, @NotNull String communityId, boolean showInputOnly) {
        return Companion.createQuestionIntent(context, questionId, commentCount, showKeyboard, communityId, showInputOnly);
    }

    /**
     * Video input intent; the stairs flag decides whether the mask fades in.
     */
    @JvmStatic
    @NotNull
    public static final Intent createVideoIntent(@NotNull Context context, @NotNull String videoId, @Nullable Integer commentCount, boolean isVideoAuthor, boolean showKeyboard, boolean showInputOnly, boolean isStairsComment) {
        return Companion.createVideoIntent(context, videoId, commentCount, isVideoAuthor, showKeyboard, showInputOnly, isStairsComment);
    }

    @JvmStatic
    @NotNull
    public static final Intent createAnswerIntent(@NotNull Context context, @NotNull String answerId, @Nullable Integer commentCount, boolean showKeyboard) {
        return Companion.createAnswerIntent(context, answerId, commentCount, showKeyboard);
    }

    @JvmStatic
    @NotNull
    public static final Intent createAnswerIntentInputOnly(@NotNull Context context, @NotNull String answerId, @Nullable Integer commentCount, boolean showKeyboard, boolean showInputOnly) {
        return Companion.createAnswerIntentInputOnly(context, answerId, commentCount, showKeyboard, showInputOnly);
    }

    @JvmStatic
    @NotNull
    public static final Intent createArticleIntent(@NotNull Context context, @NotNull String articleId, @Nullable Integer commentCount, boolean showKeyboard, @NotNull String communityId, @Nullable CommentEntity commentEntity, boolean showInputOnly) {
        return Companion.createArticleIntent(context, articleId, commentCount, showKeyboard, communityId, commentEntity, showInputOnly);
    }

    @JvmStatic
    @NotNull
    public static final Intent createGameCollectionReplyIntent(@NotNull Context context, @NotNull String gameCollectionId, @NotNull String commentId, @Nullable Integer commentCount, @Nullable CommentEntity commentEntity) {
        return Companion.createGameCollectionReplyIntent(context, gameCollectionId, commentId, commentCount, commentEntity);
    }

    @JvmStatic
    @NotNull
    public static final Intent createQuestionReplyIntent(@NotNull Context context, @NotNull String questionId, @NotNull String communityId, @Nullable Integer commentCount, boolean showKeyboard, boolean showInputOnly, @Nullable CommentEntity commentEntity) {
        return Companion.createQuestionReplyIntent(context, questionId, communityId, commentCount, showKeyboard, showInputOnly, commentEntity);
    }

    @JvmStatic
    @NotNull
    public static final Intent createVideoReplyIntent(@NotNull Context context, @NotNull String videoId, @Nullable Integer commentCount, boolean isVideoAuthor, boolean showKeyboard, boolean showInputOnly, @Nullable CommentEntity commentEntity) {
        return Companion.createVideoReplyIntent(context, videoId, commentCount, isVideoAuthor, showKeyboard, showInputOnly, commentEntity);
    }

    /**
     * Holds every Intent factory; the methods with a $default suffix fill in omitted arguments
     * before calling the real factory.
     */
    public static final class Companion {
        public Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Each bit of mask marks an omitted parameter, counting context as 1 and answerId as 2, so
         * bit 4 is commentCount. With mask 4, commentCount becomes 0 and showKeyboard passes
         * through unchanged.
         */
        public static /* synthetic */ Intent createAnswerIntent$default(Companion companion, Context context, String answerId, Integer commentCount, boolean showKeyboard, int mask, Object marker) {
            if ((mask & 4) != 0) {
                commentCount = 0;
            }
            return companion.createAnswerIntent(context, answerId, commentCount, showKeyboard);
        }

        /**
         * Bit 4 defaults commentCount to 0 and bit 16 defaults showInputOnly to false.
         */
        public static /* synthetic */ Intent createAnswerIntentInputOnly$default(Companion companion, Context context, String answerId, Integer commentCount, boolean showKeyboard, boolean showInputOnly, int mask, Object marker) {
            if ((mask & 4) != 0) {
                commentCount = 0;
            }
            return companion.createAnswerIntentInputOnly(context, answerId, commentCount, showKeyboard, (mask & 16) != 0 ? false : showInputOnly);
        }

        /**
         * Bits: 4 gives commentCount 0, 32 gives commentEntity null and 64 gives showInputOnly
         * false. For example, mask 96 keeps the count but drops both the entity and input-only
         * mode.
         */
        public static /* synthetic */ Intent createArticleIntent$default(Companion companion, Context context, String articleId, Integer commentCount, boolean showKeyboard, String communityId, CommentEntity commentEntity, boolean showInputOnly, int mask, Object marker) {
            if ((mask & 4) != 0) {
                commentCount = 0;
            }
            return companion.createArticleIntent(context, articleId, commentCount, showKeyboard, communityId, (mask & 32) != 0 ? null : commentEntity, (mask & 64) != 0 ? false : showInputOnly);
        }

        /**
         * Same bit layout and defaults as createArticleIntent$default.
         */
        public static /* synthetic */ Intent createArticleReplyIntent$default(Companion companion, Context context, String articleId, Integer commentCount, boolean showKeyboard, String communityId, CommentEntity commentEntity, boolean showInputOnly, int mask, Object marker) {
            if ((mask & 4) != 0) {
                commentCount = 0;
            }
            return companion.createArticleReplyIntent(context, articleId, commentCount, showKeyboard, communityId, (mask & 32) != 0 ? null : commentEntity, (mask & 64) != 0 ? false : showInputOnly);
        }

        /**
         * Bit 64 defaults showKeyboardIfNeeded to false and bit 128 defaults position to -1; mask
         * 192 applies both. No bits apply to the string parameters.
         */
        public static /* synthetic */ Intent createCommentIntent$default(Companion companion, Context context, String commentId, String communityId, String articleId, String videoId, String questionId, boolean showKeyboardIfNeeded, int position, String entrance, String path, int mask, Object marker) {
            return companion.createCommentIntent(context, commentId, communityId, articleId, videoId, questionId, (mask & 64) != 0 ? false : showKeyboardIfNeeded, (mask & 128) != 0 ? -1 : position, entrance, path);
        }

        /**
         * Bit 8 is showKeyboardIfNeeded, defaulting to false.
         */
        public static /* synthetic */ Intent createGameCollectionCommentIntent$default(Companion companion, Context context, String commentId, String gameCollectionId, boolean showKeyboardIfNeeded, String entrance, String path, int mask, Object marker) {
            return companion.createGameCollectionCommentIntent(context, commentId, gameCollectionId, (mask & 8) != 0 ? false : showKeyboardIfNeeded, entrance, path);
        }

        /**
         * commentCount is the fourth parameter here, so its bit is 8, not 4.
         */
        public static /* synthetic */ Intent createGameCollectionIntent$default(Companion companion, Context context, String gameCollectionId, String gameCollectionTitle, Integer commentCount, int mask, Object marker) {
            if ((mask & 8) != 0) {
                commentCount = 0;
            }
            return companion.createGameCollectionIntent(context, gameCollectionId, gameCollectionTitle, commentCount);
        }

        /**
         * Bit 8 gives commentCount 0 and bit 16 gives commentEntity null.
         */
        public static /* synthetic */ Intent createGameCollectionReplyIntent$default(Companion companion, Context context, String gameCollectionId, String commentId, Integer commentCount, CommentEntity commentEntity, int mask, Object marker) {
            if ((mask & 8) != 0) {
                commentCount = 0;
            }
            return companion.createGameCollectionReplyIntent(context, gameCollectionId, commentId, commentCount, (mask & 16) != 0 ? null : commentEntity);
        }

        /**
         * Bit 4 gives commentCount 0 and bit 32 gives showInputOnly false; bits 8 and 16
         * (showKeyboard, communityId) have no default.
         */
        public static /* synthetic */ Intent createQuestionIntent$default(Companion companion, Context context, String questionId, Integer commentCount, boolean showKeyboard, String communityId, boolean showInputOnly, int mask, Object marker) {
            if ((mask & 4) != 0) {
                commentCount = 0;
            }
            return companion.createQuestionIntent(context, questionId, commentCount, showKeyboard, communityId, (mask & 32) != 0 ? false : showInputOnly);
        }

        /**
         * communityId comes before commentCount, so the count is bit 8; bit 32 gives showInputOnly
         * false and bit 64 gives commentEntity null.
         */
        public static /* synthetic */ Intent createQuestionReplyIntent$default(Companion companion, Context context, String questionId, String communityId, Integer commentCount, boolean showKeyboard, boolean showInputOnly, CommentEntity commentEntity, int mask, Object marker) {
            if ((mask & 8) != 0) {
                commentCount = 0;
            }
            return companion.createQuestionReplyIntent(context, questionId, communityId, commentCount, showKeyboard, (mask & 32) != 0 ? false : showInputOnly, (mask & 64) != 0 ? null : commentEntity);
        }

        /**
         * Unlike the other flags, an omitted isStairsComment (bit 64) defaults to true, so by
         * default the mask stays transparent. Bit 32 gives showInputOnly false.
         */
        public static /* synthetic */ Intent createVideoIntent$default(Companion companion, Context context, String videoId, Integer commentCount, boolean isVideoAuthor, boolean showKeyboard, boolean showInputOnly, boolean isStairsComment, int mask, Object marker) {
            if ((mask & 4) != 0) {
                commentCount = 0;
            }
            return companion.createVideoIntent(context, videoId, commentCount, isVideoAuthor, showKeyboard, (mask & 32) != 0 ? false : showInputOnly, (mask & 64) != 0 ? true : isStairsComment);
        }

        /**
         * Bit 4 gives commentCount 0, 32 gives showInputOnly false and 64 gives commentEntity
         * null.
         */
        public static /* synthetic */ Intent createVideoReplyIntent$default(Companion companion, Context context, String videoId, Integer commentCount, boolean isVideoAuthor, boolean showKeyboard, boolean showInputOnly, CommentEntity commentEntity, int mask, Object marker) {
            if ((mask & 4) != 0) {
                commentCount = 0;
            }
            return companion.createVideoReplyIntent(context, videoId, commentCount, isVideoAuthor, showKeyboard, (mask & 32) != 0 ? false : showInputOnly, (mask & 64) != 0 ? null : commentEntity);
        }

        /**
         * Same as the input-only variant with showInputOnly fixed to false.
         */
        @JvmStatic
        @NotNull
        public final Intent createAnswerIntent(@NotNull Context context, @NotNull String answerId, @Nullable Integer commentCount, boolean showKeyboard) {
            return createAnswerIntentInputOnly(context, answerId, commentCount, showKeyboard, false);
        }

        @JvmStatic
        @NotNull
        public final Intent createAnswerIntentInputOnly(@NotNull Context context, @NotNull String answerId, @Nullable Integer commentCount, boolean showKeyboard, boolean showInputOnly) {
            // Sets answer_id, which onCreate checks before every other id except the conversation
            // cases.
            Intent intent = new Intent(context, CommentActivity.class);
            intent.putExtra("answer_id", answerId);
            intent.putExtra(CommentActivity.COMMENT_COUNT, commentCount);
            intent.putExtra("show_keyboard", showKeyboard);
            intent.putExtra(CommentActivity.SHOW_INPUT_ONLY, showInputOnly);
            // Zeroes the caller's pending transition when it is an Activity; other contexts skip
            // this, and the slide-up in onCreate supplies the motion.
            if (context instanceof Activity) {
                ((Activity) context).overridePendingTransition(0, 0);
            }
            return intent;
        }

        @JvmStatic
        @NotNull
        public final Intent createArticleIntent(@NotNull Context context, @NotNull String articleId, @Nullable Integer commentCount, boolean showKeyboard, @NotNull String communityId, @Nullable CommentEntity commentEntity, boolean showInputOnly) {
            // USE_REPLY_API is not set here, so onCreate reads it as false.
            Intent intent = new Intent(context, CommentActivity.class);
            intent.putExtra("article_id", articleId);
            intent.putExtra(CommentActivity.COMMENT_COUNT, commentCount);
            intent.putExtra("show_keyboard", showKeyboard);
            intent.putExtra("community_id", communityId);
            intent.putExtra(CommentActivity.SHOW_INPUT_ONLY, showInputOnly);
            intent.putExtra(CommentActivity.COMMENT_ENTITY, commentEntity);
            if (context instanceof Activity) {
                ((Activity) context).overridePendingTransition(0, 0);
            }
            return intent;
        }

        @JvmStatic
        @NotNull
        public final Intent createArticleReplyIntent(@NotNull Context context, @NotNull String articleId, @Nullable Integer commentCount, boolean showKeyboard, @NotNull String communityId, @Nullable CommentEntity commentEntity, boolean showInputOnly) {
            // Identical to createArticleIntent except that USE_REPLY_API is set to true.
            Intent intent = new Intent(context, CommentActivity.class);
            intent.putExtra("article_id", articleId);
            intent.putExtra(CommentActivity.COMMENT_COUNT, commentCount);
            intent.putExtra("show_keyboard", showKeyboard);
            intent.putExtra("community_id", communityId);
            intent.putExtra(CommentActivity.SHOW_INPUT_ONLY, showInputOnly);
            intent.putExtra(CommentActivity.COMMENT_ENTITY, commentEntity);
            intent.putExtra(CommentActivity.USE_REPLY_API, true);
            if (context instanceof Activity) {
                ((Activity) context).overridePendingTransition(0, 0);
            }
            return intent;
        }

        @JvmStatic
        @NotNull
        public final Intent createCommentIntent(@NotNull Context context, @NotNull String commentId, @NotNull String communityId, @NotNull String articleId, @NotNull String videoId, @NotNull String questionId, boolean showKeyboardIfNeeded, int position, @NotNull String entrance, @NotNull String path) {
            // The article id is stored under "community_article_id", a key onCreate does not read
            // itself; the conversation fragment receives it inside the full extras Bundle. No
            // transition override is applied here.
            Intent intent = new Intent(context, CommentActivity.class);
            // The stored entrance is entrance combined with path by BaseActivity.combineTitles;
            // path is also stored on its own.
            intent.putExtra("entrance", BaseActivity.combineTitles(entrance, path));
            intent.putExtra("community_article_id", articleId);
            intent.putExtra("video_id", videoId);
            intent.putExtra("question_id", questionId);
            intent.putExtra("community_id", communityId);
            intent.putExtra("position", position);
            intent.putExtra("comment_id", commentId);
            intent.putExtra("show_key_board_if_needed", showKeyboardIfNeeded);
            intent.putExtra("path", path);
            // This flag plus a non-empty commentId selects the generic conversation fragment, as
            // long as no game_collection_id is present.
            intent.putExtra("is_comment_conversation", true);
            return intent;
        }

        @JvmStatic
        @NotNull
        public final Intent createGameCollectionCommentIntent(@NotNull Context context, @NotNull String commentId, @NotNull String gameCollectionId, boolean showKeyboardIfNeeded, @NotNull String entrance, @NotNull String path) {
            // Carries the flag, game_collection_id and comment_id, so it matches the first branch
            // in onCreate whenever both ids are non-empty.
            Intent intent = new Intent(context, CommentActivity.class);
            intent.putExtra("entrance", BaseActivity.combineTitles(entrance, path));
            intent.putExtra(CommentActivity.GAME_COLLECTION_ID, gameCollectionId);
            intent.putExtra("comment_id", commentId);
            intent.putExtra("show_key_board_if_needed", showKeyboardIfNeeded);
            intent.putExtra("path", path);
            intent.putExtra("is_comment_conversation", true);
            return intent;
        }

        @JvmStatic
        @NotNull
        public final Intent createGameCollectionIntent(@NotNull Context context, @NotNull String gameCollectionId, @NotNull String gameCollectionTitle, @Nullable Integer commentCount) {
            // No comment id is set, so onCreate passes "" as the parent id to the game collection
            // input fragment.
            Intent intent = new Intent(context, CommentActivity.class);
            intent.putExtra(CommentActivity.GAME_COLLECTION_ID, gameCollectionId);
            intent.putExtra(CommentActivity.GAME_COLLECTION_TITLE, gameCollectionTitle);
            intent.putExtra(CommentActivity.COMMENT_COUNT, commentCount);
            intent.putExtra("show_keyboard", true);
            intent.putExtra(CommentActivity.SHOW_INPUT_ONLY, true);
            if (context instanceof Activity) {
                ((Activity) context).overridePendingTransition(0, 0);
            }
            return intent;
        }

        @NotNull
        public final Intent createGameCollectionReplyIntent(@NotNull Context context, @NotNull String gameCollectionId, @NotNull String commentId, @Nullable Integer commentCount, @Nullable CommentEntity commentEntity) {
            // Carries comment_id without the conversation flag, so onCreate builds a game
            // collection input fragment with this comment as its parent.
            Intent intent = new Intent(context, CommentActivity.class);
            intent.putExtra(CommentActivity.GAME_COLLECTION_ID, gameCollectionId);
            intent.putExtra("comment_id", commentId);
            intent.putExtra(CommentActivity.COMMENT_COUNT, commentCount);
            intent.putExtra("show_keyboard", true);
            intent.putExtra(CommentActivity.SHOW_INPUT_ONLY, true);
            intent.putExtra(CommentActivity.COMMENT_ENTITY, commentEntity);
            intent.putExtra(CommentActivity.USE_REPLY_API, true);
            if (context instanceof Activity) {
                ((Activity) context).overridePendingTransition(0, 0);
            }
            return intent;
        }

        @JvmStatic
        @NotNull
        public final Intent createQuestionIntent(@NotNull Context context, @NotNull String questionId, @Nullable Integer commentCount, boolean showKeyboard, @NotNull String communityId, boolean showInputOnly) {
            // Question input intent without USE_REPLY_API, so the reply API flag reads as false.
            Intent intent = new Intent(context, CommentActivity.class);
            intent.putExtra("question_id", questionId);
            intent.putExtra(CommentActivity.COMMENT_COUNT, commentCount);
            intent.putExtra("show_keyboard", showKeyboard);
            intent.putExtra("community_id", communityId);
            intent.putExtra(CommentActivity.SHOW_INPUT_ONLY, showInputOnly);
            if (context instanceof Activity) {
                ((Activity) context).overridePendingTransition(0, 0);
            }
            return intent;
        }

        @NotNull
        public final Intent createQuestionReplyIntent(@NotNull Context context, @NotNull String questionId, @NotNull String communityId, @Nullable Integer commentCount, boolean showKeyboard, boolean showInputOnly, @Nullable CommentEntity commentEntity) {
            // Same as createQuestionIntent plus the optional entity and USE_REPLY_API set to true.
            Intent intent = new Intent(context, CommentActivity.class);
            intent.putExtra("question_id", questionId);
            intent.putExtra(CommentActivity.COMMENT_COUNT, commentCount);
            intent.putExtra("show_keyboard", showKeyboard);
            intent.putExtra("community_id", communityId);
            intent.putExtra(CommentActivity.SHOW_INPUT_ONLY, showInputOnly);
            intent.putExtra(CommentActivity.COMMENT_ENTITY, commentEntity);
            intent.putExtra(CommentActivity.USE_REPLY_API, true);
            if (context instanceof Activity) {
                ((Activity) context).overridePendingTransition(0, 0);
            }
            return intent;
        }

        @JvmStatic
        @NotNull
        public final Intent createVideoIntent(@NotNull Context context, @NotNull String videoId, @Nullable Integer commentCount, boolean isVideoAuthor, boolean showKeyboard, boolean showInputOnly, boolean isStairsComment) {
            // The stairs flag is passed through as given; true keeps the mask transparent in
            // onCreate.
            Intent intent = new Intent(context, CommentActivity.class);
            intent.putExtra(CommentActivity.VIDEO_ID, videoId);
            intent.putExtra(CommentActivity.COMMENT_COUNT, commentCount);
            intent.putExtra("isVideoAuthor", isVideoAuthor);
            intent.putExtra("show_keyboard", showKeyboard);
            intent.putExtra(CommentActivity.SHOW_INPUT_ONLY, showInputOnly);
            intent.putExtra(CommentActivity.IS_STAIRS_COMMENT, isStairsComment);
            if (context instanceof Activity) {
                ((Activity) context).overridePendingTransition(0, 0);
            }
            return intent;
        }

        @NotNull
        public final Intent createVideoReplyIntent(@NotNull Context context, @NotNull String videoId, @Nullable Integer commentCount, boolean isVideoAuthor, boolean showKeyboard, boolean showInputOnly, @Nullable CommentEntity commentEntity) {
            Intent intent = new Intent(context, CommentActivity.class);
            intent.putExtra(CommentActivity.VIDEO_ID, videoId);
            intent.putExtra(CommentActivity.COMMENT_COUNT, commentCount);
            intent.putExtra("isVideoAuthor", isVideoAuthor);
            intent.putExtra("show_keyboard", showKeyboard);
            intent.putExtra(CommentActivity.SHOW_INPUT_ONLY, showInputOnly);
            // Replies always clear the stairs flag, so the mask fades in for them.
            intent.putExtra(CommentActivity.IS_STAIRS_COMMENT, false);
            intent.putExtra(CommentActivity.COMMENT_ENTITY, commentEntity);
            intent.putExtra(CommentActivity.USE_REPLY_API, true);
            if (context instanceof Activity) {
                ((Activity) context).overridePendingTransition(0, 0);
            }
            return intent;
        }
    }
}
