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
 * Bottom-sheet style host for comment input and comment conversations; the intent extras decide
 * which fragment it shows, and results go back through setResult.
 */
public final class CommentActivity extends BaseActivity {
    @NotNull
    public static final Companion Companion = new Companion(null);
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
    @NotNull
    public static final String IS_STAIRS_COMMENT = "is_stairs_comment";
    @NotNull
    public static final String ARTICLE_ID = "article_id";
    @NotNull
    public static final String QUESTION_ID = "question_id";
    @NotNull
    public static final String COMMUNITY_ID = "community_id";
    @NotNull
    public static final String SHOW_INPUT_ONLY = "show_input_only";
    @NotNull
    public static final String USE_REPLY_API = "use_reply_api";
    @NotNull
    public static final String VIDEO_ID = "video_id";
    @NotNull
    public static final String GAME_COLLECTION_ID = "game_collection_id";
    @NotNull
    public static final String GAME_COLLECTION_TITLE = "game_collection_title";
    /**
     * Callers pass this when they start the activity for a result; nothing in this class reads it.
     */
    public static final int REQUEST_CODE = 8123;

    public boolean mShowInputOnly;
    public ActivityCommentBinding mBinding;
    @NotNull
    public final Intent mResultIntent = new Intent();

    /**
     * Lets the input fragment report changes; each one is written into the result intent straight
     * away, so none depends on how the activity closes.
     */
    public interface CommentCallback {
        void onDraftSaved(@NotNull String draft);

        void onCommentIdChanged(@NotNull String commentId);

        void onCommentCountChanged(int commentCount);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_comment;
    }

    @Override
    public void finish() {
        // Hides the keyboard first so it doesn't stay up over the panel while the panel slides
        // out.
        KeyboardUtils.hideKeyboard(this);

        // Turns off the window transition so only the slide and fade below are seen.
        overridePendingTransition(0, 0);

        ActivityCommentBinding binding = this.mBinding;
        // Fades the dim background over the same 300 ms as the slide, so both finish together.
        binding.maskView.animate().alpha(0.0f).setDuration(300).start();

        ActivityCommentBinding binding2 = this.mBinding;
        // Moves the panel a full screen height down, which is exactly the offset onCreate starts
        // it from.
        ViewPropertyAnimator translationY = binding2.answerCommentPlaceholderView.animate().translationY(DensityUtils.getScreenHeight()).setDuration(300);

        // The activity only really finishes once the panel has slid out
        AnimatorUtils.withEndListener(translationY, animation -> {
            super.finish();
            return Unit.INSTANCE;
        }).start();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Every API level except 26 gets a fixed portrait orientation; 26 alone keeps whatever
        // orientation it has.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        // The binding must exist before the entrance animation and the background listener below
        // use it.
        ActivityCommentBinding bind = ActivityCommentBinding.bind(mContentView);
        this.mBinding = bind;

        DensityUtils.setupWindow(this);

        // A count put as a null Integer comes back as 0 here, the same as when the extra is
        // missing.
        int intExtra = getIntent().getIntExtra(COMMENT_COUNT, 0);
        boolean booleanExtra = getIntent().getBooleanExtra("show_keyboard", false);
        boolean booleanExtra2 = getIntent().getBooleanExtra("is_comment_conversation", false);
        // Missing string extras become "" so the fragment choice below can test length() > 0 and
        // never meets null.
        String stringExtra = getIntent().getStringExtra("answer_id");
        if (stringExtra == null) {
            stringExtra = "";
        }

        String str = stringExtra;
        String stringExtra2 = getIntent().getStringExtra("article_id");
        if (stringExtra2 == null) {
            stringExtra2 = "";
        }

        String str2 = stringExtra2;
        String stringExtra3 = getIntent().getStringExtra("community_id");
        if (stringExtra3 == null) {
            stringExtra3 = "";
        }

        String str3 = stringExtra3;
        String stringExtra4 = getIntent().getStringExtra(VIDEO_ID);
        if (stringExtra4 == null) {
            stringExtra4 = "";
        }

        String str4 = stringExtra4;
        String stringExtra5 = getIntent().getStringExtra("question_id");
        if (stringExtra5 == null) {
            stringExtra5 = "";
        }

        String str5 = stringExtra5;
        // Conversation intents and game-collection reply intents both set comment_id; it both
        // picks a branch and is passed into game-collection input.
        String stringExtra6 = getIntent().getStringExtra("comment_id");
        if (stringExtra6 == null) {
            stringExtra6 = "";
        }

        String gameCollectionId = getIntent().getStringExtra("game_collection_id");
        if (gameCollectionId == null) {
            gameCollectionId = "";
        }

        String gameCollectionTitle = getIntent().getStringExtra("game_collection_title");
        if (gameCollectionTitle == null) {
            gameCollectionTitle = "";
        }

        boolean booleanExtra3 = getIntent().getBooleanExtra("isVideoAuthor", false);
        boolean booleanExtra4 = getIntent().getBooleanExtra("is_stairs_comment", false);
        CommentEntity commentEntity = getIntent().getParcelableExtra(COMMENT_ENTITY);
        boolean booleanExtra5 = getIntent().getBooleanExtra(USE_REPLY_API, false);
        // Read before the fragment is built, because several factory calls take it.
        this.mShowInputOnly = getIntent().getBooleanExtra(SHOW_INPUT_ONLY, false);
        final int i = intExtra;
        // Results are sent as RESULT_OK (-1) as soon as any change is reported; if nothing is
        // reported, no result is set here.
        final CommentCallback callback = new CommentCallback() {
            @Override
            public void onDraftSaved(@NotNull String draft) {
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

        // The lookup uses the tag added below. After recreation it finds the earlier fragment of
        // any type, so a new one is not built on top of it.
        Fragment fragmentNewVideoInstance = getSupportFragmentManager().findFragmentByTag(CommentInputFragment.class.getName());
        if (fragmentNewVideoInstance == null) {
            // Branch order is the priority: game-collection conversation, conversation, answer,
            // article, question, game-collection input, then video. An intent with several ids set
            // takes the first branch that matches.
            if (booleanExtra2 && gameCollectionId.length() > 0 && stringExtra6.length() > 0) {
                // Conversation fragments get all the intent extras, including entrance, path,
                // position and show_key_board_if_needed, none of which onCreate reads.
                fragmentNewVideoInstance = new app.gamecollection.conversation.CommentConversationFragment().withArguments(getIntent().getExtras());
            } else if (booleanExtra2 && stringExtra6.length() > 0) {
                // createCommentIntent puts the article id under community_article_id, not
                // article_id, so a conversation about an article never falls through to the
                // article branch.
                fragmentNewVideoInstance = new CommentConversationFragment().withArguments(getIntent().getExtras());
            } else if (str.length() > 0) {
                fragmentNewVideoInstance = CommentInputFragment.Companion.createAnswerFragment(str, booleanExtra, i, mShowInputOnly, callback);
            } else if (str2.length() > 0) {
                fragmentNewVideoInstance = CommentInputFragment.Companion.createArticleFragment(str2, str3, booleanExtra, i, mShowInputOnly, booleanExtra5, commentEntity, callback);
            } else if (str5.length() > 0) {
                fragmentNewVideoInstance = CommentInputFragment.Companion.createQuestionFragment(str5, str3, booleanExtra, i, mShowInputOnly, booleanExtra5, commentEntity, callback);
            } else if (gameCollectionId.length() > 0) {
                // Reached by createGameCollectionReplyIntent, which sets comment_id but not
                // is_comment_conversation.
                fragmentNewVideoInstance = CommentInputFragment.Companion.createGameCollectionFragment(gameCollectionId, gameCollectionTitle, stringExtra6, booleanExtra, i, mShowInputOnly, booleanExtra5, commentEntity, callback);
            } else {
                // The fallback even when video_id is empty, so an intent with no known id still
                // opens video input.
                fragmentNewVideoInstance = CommentInputFragment.Companion.createVideoFragment(str4, booleanExtra, i, booleanExtra3, commentEntity, mShowInputOnly, booleanExtra4, booleanExtra5, callback);
            }
        } else if (fragmentNewVideoInstance instanceof CommentInputFragment) {
            ((CommentInputFragment) fragmentNewVideoInstance).setListener(callback);
        }
        // Every fragment type is registered under the CommentInputFragment class name, which is
        // what the lookup above depends on.
        getSupportFragmentManager().beginTransaction().replace(R.id.answerCommentPlaceholderView, fragmentNewVideoInstance, CommentInputFragment.class.getName()).commitNowAllowingStateLoss();

        ActivityCommentBinding activityCommentBinding = this.mBinding;
        activityCommentBinding.maskView.setAlpha(0.0f);
        // Stairs comments keep the background fully transparent; all other modes fade it in.
        if (!booleanExtra4) {
            ActivityCommentBinding activityCommentBinding2 = this.mBinding;
            activityCommentBinding2.maskView.animate().alpha(1.0f).setDuration(300).start();
        }
        ActivityCommentBinding activityCommentBinding3 = this.mBinding;
        // The panel starts one screen height below and slides up over 300 ms, mirroring finish().
        activityCommentBinding3.answerCommentPlaceholderView.setTranslationY(DensityUtils.getScreenHeight());
        ActivityCommentBinding activityCommentBinding4 = this.mBinding;
        activityCommentBinding4.answerCommentPlaceholderView.animate().translationY(0.0f).setDuration(300).start();

        ActivityCommentBinding activityCommentBinding5 = this.mBinding;
        // Tapping outside the panel goes through the animated finish() above.
        activityCommentBinding5.maskView.setOnClickListener(v -> {
            finish();
        });
    }

    /**
     * Static bridges for Java callers; each one passes its arguments straight to the Companion
     * method of the same name.
     */
    @JvmStatic
    @NotNull
    public static final Intent createArticleReplyIntent(@NotNull Context context, @NotNull String articleId, @Nullable Integer commentCount, boolean showKeyboard, @NotNull String communityId, @Nullable CommentEntity commentEntity, boolean showInputOnly) {
        return Companion.createArticleReplyIntent(context, articleId, commentCount, showKeyboard, communityId, commentEntity, showInputOnly);
    }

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

    public static final class Companion {
        public Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * In the $default helpers, bit 1 << n of the mask means parameter n was left out. With
         * context as parameter 0, 4 is commentCount and 64 is parameter 6.
         */
        public static /* synthetic */ Intent createAnswerIntent$default(Companion companion, Context context, String str, Integer num, boolean z, int i, Object obj) {
            if ((i & 4) != 0) {
                // A missing commentCount becomes 0, which onCreate reads the same way as a missing
                // extra.
                num = 0;
            }
            return companion.createAnswerIntent(context, str, num, z);
        }

        public static /* synthetic */ Intent createAnswerIntentInputOnly$default(Companion companion, Context context, String str, Integer num, boolean z, boolean z2, int i, Object obj) {
            if ((i & 4) != 0) {
                num = 0;
            }
            return companion.createAnswerIntentInputOnly(context, str, num, z, (i & 16) != 0 ? false : z2);
        }

        public static /* synthetic */ Intent createArticleIntent$default(Companion companion, Context context, String str, Integer num, boolean z, String str2, CommentEntity commentEntity, boolean z2, int i, Object obj) {
            if ((i & 4) != 0) {
                num = 0;
            }
            return companion.createArticleIntent(context, str, num, z, str2, (i & 32) != 0 ? null : commentEntity, (i & 64) != 0 ? false : z2);
        }

        public static /* synthetic */ Intent createArticleReplyIntent$default(Companion companion, Context context, String str, Integer num, boolean z, String str2, CommentEntity commentEntity, boolean z2, int i, Object obj) {
            if ((i & 4) != 0) {
                num = 0;
            }
            return companion.createArticleReplyIntent(context, str, num, z, str2, (i & 32) != 0 ? null : commentEntity, (i & 64) != 0 ? false : z2);
        }

        public static /* synthetic */ Intent createCommentIntent$default(Companion companion, Context context, String str, String str2, String str3, String str4, String str5, boolean z, int i, String str6, String str7, int i2, Object obj) {
            // Here 64 marks showKeyboardIfNeeded (default false) and 128 marks position, which
            // defaults to -1.
            return companion.createCommentIntent(context, str, str2, str3, str4, str5, (i2 & 64) != 0 ? false : z, (i2 & 128) != 0 ? -1 : i, str6, str7);
        }

        public static /* synthetic */ Intent createGameCollectionCommentIntent$default(Companion companion, Context context, String str, String str2, boolean z, String str3, String str4, int i, Object obj) {
            return companion.createGameCollectionCommentIntent(context, str, str2, (i & 8) != 0 ? false : z, str3, str4);
        }

        public static /* synthetic */ Intent createGameCollectionIntent$default(Companion companion, Context context, String str, String str2, Integer num, int i, Object obj) {
            if ((i & 8) != 0) {
                num = 0;
            }
            return companion.createGameCollectionIntent(context, str, str2, num);
        }

        public static /* synthetic */ Intent createGameCollectionReplyIntent$default(Companion companion, Context context, String str, String str2, Integer num, CommentEntity commentEntity, int i, Object obj) {
            if ((i & 8) != 0) {
                num = 0;
            }
            return companion.createGameCollectionReplyIntent(context, str, str2, num, (i & 16) != 0 ? null : commentEntity);
        }

        public static /* synthetic */ Intent createQuestionIntent$default(Companion companion, Context context, String str, Integer num, boolean z, String str2, boolean z2, int i, Object obj) {
            if ((i & 4) != 0) {
                num = 0;
            }
            return companion.createQuestionIntent(context, str, num, z, str2, (i & 32) != 0 ? false : z2);
        }

        public static /* synthetic */ Intent createQuestionReplyIntent$default(Companion companion, Context context, String str, String str2, Integer num, boolean z, boolean z2, CommentEntity commentEntity, int i, Object obj) {
            if ((i & 8) != 0) {
                num = 0;
            }
            return companion.createQuestionReplyIntent(context, str, str2, num, z, (i & 32) != 0 ? false : z2, (i & 64) != 0 ? null : commentEntity);
        }

        public static /* synthetic */ Intent createVideoIntent$default(Companion companion, Context context, String str, Integer num, boolean z, boolean z2, boolean z3, boolean z4, int i, Object obj) {
            if ((i & 4) != 0) {
                num = 0;
            }
            // isStairsComment defaults to true, so a video intent built with defaults shows no
            // background fade-in.
            return companion.createVideoIntent(context, str, num, z, z2, (i & 32) != 0 ? false : z3, (i & 64) != 0 ? true : z4);
        }

        public static /* synthetic */ Intent createVideoReplyIntent$default(Companion companion, Context context, String str, Integer num, boolean z, boolean z2, boolean z3, CommentEntity commentEntity, int i, Object obj) {
            if ((i & 4) != 0) {
                num = 0;
            }
            return companion.createVideoReplyIntent(context, str, num, z, z2, (i & 32) != 0 ? false : z3, (i & 64) != 0 ? null : commentEntity);
        }

        @JvmStatic
        @NotNull
        public final Intent createAnswerIntent(@NotNull Context context, @NotNull String answerId, @Nullable Integer commentCount, boolean showKeyboard) {
            // The plain answer intent always turns input-only mode off.
            return createAnswerIntentInputOnly(context, answerId, commentCount, showKeyboard, false);
        }

        @JvmStatic
        @NotNull
        public final Intent createAnswerIntentInputOnly(@NotNull Context context, @NotNull String answerId, @Nullable Integer commentCount, boolean showKeyboard, boolean showInputOnly) {
            Intent intent = new Intent(context, CommentActivity.class);
            intent.putExtra("answer_id", answerId);
            intent.putExtra(CommentActivity.COMMENT_COUNT, commentCount);
            intent.putExtra("show_keyboard", showKeyboard);
            intent.putExtra(CommentActivity.SHOW_INPUT_ONLY, showInputOnly);
            // Only an Activity context gets its pending transition set to none; other contexts are
            // left alone.
            if (context instanceof Activity) {
                ((Activity) context).overridePendingTransition(0, 0);
            }
            return intent;
        }

        @JvmStatic
        @NotNull
        public final Intent createArticleIntent(@NotNull Context context, @NotNull String articleId, @Nullable Integer commentCount, boolean showKeyboard, @NotNull String communityId, @Nullable CommentEntity commentEntity, boolean showInputOnly) {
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
            Intent intent = new Intent(context, CommentActivity.class);
            intent.putExtra("article_id", articleId);
            intent.putExtra(CommentActivity.COMMENT_COUNT, commentCount);
            intent.putExtra("show_keyboard", showKeyboard);
            intent.putExtra("community_id", communityId);
            intent.putExtra(CommentActivity.SHOW_INPUT_ONLY, showInputOnly);
            intent.putExtra(CommentActivity.COMMENT_ENTITY, commentEntity);
            // Same as createArticleIntent except that USE_REPLY_API is set to true.
            intent.putExtra(CommentActivity.USE_REPLY_API, true);
            if (context instanceof Activity) {
                ((Activity) context).overridePendingTransition(0, 0);
            }
            return intent;
        }

        @JvmStatic
        @NotNull
        public final Intent createCommentIntent(@NotNull Context context, @NotNull String commentId, @NotNull String communityId, @NotNull String articleId, @NotNull String videoId, @NotNull String questionId, boolean showKeyboardIfNeeded, int position, @NotNull String entrance, @NotNull String path) {
            Intent intent = new Intent(context, CommentActivity.class);
            // The entrance extra combines entrance and path, and path is also stored on its own.
            intent.putExtra("entrance", BaseActivity.combineTitles(entrance, path));
            intent.putExtra("community_article_id", articleId);
            intent.putExtra("video_id", videoId);
            intent.putExtra("question_id", questionId);
            intent.putExtra("community_id", communityId);
            intent.putExtra("position", position);
            intent.putExtra("comment_id", commentId);
            intent.putExtra("show_key_board_if_needed", showKeyboardIfNeeded);
            intent.putExtra("path", path);
            // This flag plus a non-empty comment_id sends onCreate to a conversation fragment.
            // Unlike the input factories, this one leaves transitions alone.
            intent.putExtra("is_comment_conversation", true);
            return intent;
        }

        @JvmStatic
        @NotNull
        public final Intent createGameCollectionCommentIntent(@NotNull Context context, @NotNull String commentId, @NotNull String gameCollectionId, boolean showKeyboardIfNeeded, @NotNull String entrance, @NotNull String path) {
            Intent intent = new Intent(context, CommentActivity.class);
            intent.putExtra("entrance", BaseActivity.combineTitles(entrance, path));
            intent.putExtra(CommentActivity.GAME_COLLECTION_ID, gameCollectionId);
            intent.putExtra("comment_id", commentId);
            intent.putExtra("show_key_board_if_needed", showKeyboardIfNeeded);
            intent.putExtra("path", path);
            // Uses the game-collection id key; with comment_id this picks the game-collection
            // conversation branch over the plain one.
            intent.putExtra("is_comment_conversation", true);
            return intent;
        }

        @JvmStatic
        @NotNull
        public final Intent createGameCollectionIntent(@NotNull Context context, @NotNull String gameCollectionId, @NotNull String gameCollectionTitle, @Nullable Integer commentCount) {
            Intent intent = new Intent(context, CommentActivity.class);
            intent.putExtra(CommentActivity.GAME_COLLECTION_ID, gameCollectionId);
            intent.putExtra(CommentActivity.GAME_COLLECTION_TITLE, gameCollectionTitle);
            intent.putExtra(CommentActivity.COMMENT_COUNT, commentCount);
            // Game-collection input always opens in input-only mode with the keyboard shown.
            intent.putExtra("show_keyboard", true);
            intent.putExtra(CommentActivity.SHOW_INPUT_ONLY, true);
            if (context instanceof Activity) {
                ((Activity) context).overridePendingTransition(0, 0);
            }
            return intent;
        }

        /**
         * Without is_comment_conversation, the comment_id here is passed to the input fragment
         * rather than opening a conversation.
         */
        @NotNull
        public final Intent createGameCollectionReplyIntent(@NotNull Context context, @NotNull String gameCollectionId, @NotNull String commentId, @Nullable Integer commentCount, @Nullable CommentEntity commentEntity) {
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
            Intent intent = new Intent(context, CommentActivity.class);
            intent.putExtra("question_id", questionId);
            intent.putExtra(CommentActivity.COMMENT_COUNT, commentCount);
            intent.putExtra("show_keyboard", showKeyboard);
            intent.putExtra("community_id", communityId);
            intent.putExtra(CommentActivity.SHOW_INPUT_ONLY, showInputOnly);
            intent.putExtra(CommentActivity.COMMENT_ENTITY, commentEntity);
            // Same extras as createQuestionIntent, plus the entity being replied to and
            // USE_REPLY_API set to true.
            intent.putExtra(CommentActivity.USE_REPLY_API, true);
            if (context instanceof Activity) {
                ((Activity) context).overridePendingTransition(0, 0);
            }
            return intent;
        }

        @JvmStatic
        @NotNull
        public final Intent createVideoIntent(@NotNull Context context, @NotNull String videoId, @Nullable Integer commentCount, boolean isVideoAuthor, boolean showKeyboard, boolean showInputOnly, boolean isStairsComment) {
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
            // Replies force non-stairs mode, so the background always fades in, whatever the
            // createVideoIntent default.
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
