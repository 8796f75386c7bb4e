/*
 * Builds launch intents for a toolbar screen that hosts a comment conversation fragment, and sets
 * that screen up once it is launched. Each static create*Intent method forwards to a Companion
 * builder. The builder starts from the shared argument bundle made by createBundle, adds the
 * target-specific ids and wraps the bundle with getTargetIntent for the chosen fragment class. On
 * creation the activity reads question_id back from the intent's "normalFragmentBundle" extra to
 * pick its title. getBusinessIds reads comment_id from the hosted fragment's arguments.
 */
package com.gh.gamecenter.qa.comment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.base.activity.BaseActivity;
import com.gh.gamecenter.common.base.activity.ToolBarActivity;

import comment.conversation.CommentConversationFragment;

import app.tracking.ExtensionsKt;

import kotlin.Pair;
import kotlin.jvm.JvmStatic;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class NewCommentDetailActivity extends ToolBarActivity {
    @NotNull
    public static final Companion Companion = new Companion(null);

    /**
     * Thin wrapper used by every Companion builder; the fragment class passed in decides which
     * conversation fragment the toolbar activity hosts, and the bundle carries the arguments built
     * by createBundle.
     */
    public static final Intent getTargetIntent(Context context, Class activityClass, Class fragmentClass, Bundle bundle) {
        return ToolBarActivity.createIntentWithBundle(context, activityClass, fragmentClass, bundle);
    }

    @Override
    @NotNull
    public Pair<String, String> getBusinessIds() {
        Pair<String, String> ids;
        // Returns the hosted fragment's comment_id as the first id and an empty second id, and
        // turns a missing comment_id into "" rather than null. Only a fragment with no arguments
        // at all falls back to the superclass pair, which must be non-null or checkNotNull throws.
        if(this.getCurrentFragment2().getArguments() != null) {
            // requireArguments cannot throw here because the null check just above has already
            // passed.
            String commentId = this.getCurrentFragment2().requireArguments().getString("comment_id");
            ids = new Pair<>((commentId == null ? "" : commentId), "");
        }
        else {
            ids = super.getBusinessIds();
            Intrinsics.checkNotNull(ids);
        }
        return ids;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both colour arguments are the surface colour; refreshThemeMode repeats this call so a
        // theme change does not leave the earlier colour in place.
        ExtensionsKt.applyThemeColor(this, R.color.ui_surface, R.color.ui_surface);
        boolean isAnswer = false;
        Intent intent = this.getIntent();
        if(intent != null) {
            // Of the builders here, only buildCommentIntent puts question_id into the bundle.
            Bundle fragmentBundle = intent.getBundleExtra("normalFragmentBundle");
            if(fragmentBundle != null) {
                String questionId = fragmentBundle.getString("question_id");
                // isBlank treats "" and whitespace-only ids like a missing one, so
                // buildCommentIntent called with questionId "" still gets the comment title.
                if(questionId != null && !StringsKt.isBlank(questionId)) {
                    isAnswer = true;
                }
            }
        }
        // The early return keeps the answer title from being overwritten by the comment title set
        // below.
        if(isAnswer) {
            this.setNavigationTitle("回答详情");
            return;
        }
        this.setNavigationTitle("评论详情");
    }

    @Override
    public void refreshThemeMode() {
        super.refreshThemeMode();
        ExtensionsKt.applyThemeColor(this, R.color.ui_surface, R.color.ui_surface);
    }

    /**
     * Static entry point for Java callers; it gives the same result as calling the Companion
     * builder directly.
     */
    @JvmStatic
    @NotNull
    public static final Intent createCommentIntent(@NotNull Context context, @NotNull String commentId, @NotNull String questionId, @NotNull String topCommentId, @NotNull String entrance, @NotNull String path) {
        return NewCommentDetailActivity.Companion.buildCommentIntent(context, commentId, questionId, topCommentId, entrance, path);
    }

    @JvmStatic
    @NotNull
    public static final Intent createCommunityIntent(@NotNull Context context, @NotNull String commentId, @NotNull String communityId, @NotNull String articleId, @NotNull String topCommentId, @NotNull String entrance, @NotNull String path) {
        return NewCommentDetailActivity.Companion.buildCommunityIntent(context, commentId, communityId, articleId, topCommentId, entrance, path);
    }

    @JvmStatic
    @NotNull
    public static final Intent createGameCollectionIntent(@NotNull Context context, @NotNull String commentId, @NotNull String gameCollectionId, @NotNull String topCommentId, @NotNull String entrance, @NotNull String path) {
        return NewCommentDetailActivity.Companion.buildGameCollectionIntent(context, commentId, gameCollectionId, topCommentId, entrance, path);
    }

    @JvmStatic
    @NotNull
    public static final Intent createVideoIntent(@NotNull Context context, @NotNull String commentId, @NotNull String videoId, @NotNull String topCommentId, @NotNull String entrance, @NotNull String path) {
        return NewCommentDetailActivity.Companion.buildVideoIntent(context, commentId, videoId, topCommentId, entrance, path);
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * Called by the Companion field initializer above; the marker argument is ignored.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Builds the arguments shared by all four intents. entrance is stored already combined
         * with path by combineTitles, while path is also stored on its own. position is fixed at 1
         * and the alternative-layout flag is always true. Empty ids are stored as given, because
         * the public builders reject only null.
         */
        public final Bundle createBundle(String commentId, String topCommentId, String entrance, String path) {
            Bundle bundle = new Bundle();
            bundle.putString("entrance", BaseActivity.combineTitles(entrance, path));
            bundle.putInt("position", 1);
            bundle.putBoolean("use_alternative_layout", true);
            bundle.putString("comment_id", commentId);
            bundle.putString("top_comment_id", topCommentId);
            bundle.putString("path", path);
            return bundle;
        }

        @NotNull
        @JvmStatic
        public final Intent buildCommentIntent(@NotNull Context context, @NotNull String commentId, @NotNull String questionId, @NotNull String topCommentId, @NotNull String entrance, @NotNull String path) {
            // Each checkNotNullParameter throws for a null argument before any bundle is built;
            // the other three builders follow the same pattern.
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(commentId, "commentId");
            Intrinsics.checkNotNullParameter(questionId, "questionId");
            Intrinsics.checkNotNullParameter(topCommentId, "topCommentId");
            Intrinsics.checkNotNullParameter(entrance, "entrance");
            Intrinsics.checkNotNullParameter(path, "path");
            Bundle bundle = this.createBundle(commentId, topCommentId, entrance, path);
            // question_id is the value onCreate later checks to choose the answer title over the
            // comment title.
            bundle.putString("question_id", questionId);
            return NewCommentDetailActivity.getTargetIntent(context, NewCommentDetailActivity.class, CommentConversationFragment.class, bundle);
        }

        @NotNull
        @JvmStatic
        public final Intent buildCommunityIntent(@NotNull Context context, @NotNull String commentId, @NotNull String communityId, @NotNull String articleId, @NotNull String topCommentId, @NotNull String entrance, @NotNull String path) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(commentId, "commentId");
            Intrinsics.checkNotNullParameter(communityId, "communityId");
            Intrinsics.checkNotNullParameter(articleId, "articleId");
            Intrinsics.checkNotNullParameter(topCommentId, "topCommentId");
            Intrinsics.checkNotNullParameter(entrance, "entrance");
            Intrinsics.checkNotNullParameter(path, "path");
            Bundle bundle = this.createBundle(commentId, topCommentId, entrance, path);
            // Community comments carry two ids: the community and the article within it.
            bundle.putString("community_id", communityId);
            bundle.putString("community_article_id", articleId);
            return NewCommentDetailActivity.getTargetIntent(context, NewCommentDetailActivity.class, CommentConversationFragment.class, bundle);
        }

        @NotNull
        @JvmStatic
        public final Intent buildGameCollectionIntent(@NotNull Context context, @NotNull String commentId, @NotNull String gameCollectionId, @NotNull String topCommentId, @NotNull String entrance, @NotNull String path) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(commentId, "commentId");
            Intrinsics.checkNotNullParameter(gameCollectionId, "gameCollectionId");
            Intrinsics.checkNotNullParameter(topCommentId, "topCommentId");
            Intrinsics.checkNotNullParameter(entrance, "entrance");
            Intrinsics.checkNotNullParameter(path, "path");
            Bundle bundle = this.createBundle(commentId, topCommentId, entrance, path);
            bundle.putString("game_collection_id", gameCollectionId);
            // Unlike the other three builders, this one hosts the CommentConversationFragment from
            // the game-collection package.
            return NewCommentDetailActivity.getTargetIntent(context, NewCommentDetailActivity.class, app.gamecollection.conversation.CommentConversationFragment.class, bundle);
        }

        @NotNull
        @JvmStatic
        public final Intent buildVideoIntent(@NotNull Context context, @NotNull String commentId, @NotNull String videoId, @NotNull String topCommentId, @NotNull String entrance, @NotNull String path) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(commentId, "commentId");
            Intrinsics.checkNotNullParameter(videoId, "videoId");
            Intrinsics.checkNotNullParameter(topCommentId, "topCommentId");
            Intrinsics.checkNotNullParameter(entrance, "entrance");
            Intrinsics.checkNotNullParameter(path, "path");
            Bundle bundle = this.createBundle(commentId, topCommentId, entrance, path);
            // Videos add only their own id to the shared bundle.
            bundle.putString("video_id", videoId);
            return NewCommentDetailActivity.getTargetIntent(context, NewCommentDetailActivity.class, CommentConversationFragment.class, bundle);
        }
    }

}
