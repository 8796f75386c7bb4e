/*
 * Toolbar screen for one comment thread, opened from answers, articles, article messages or
 * videos. Each factory puts commentId plus its own context keys into a bundle. The layout
 * toolbar_shadow supplies shadowView, whose height onCreate sets from the status bar. The status
 * bar is made transparent at creation and on each theme refresh. getBusinessIds reports the
 * commentId from the hosted fragment's arguments.
 */
package com.gh.gamecenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.fenrovio.assistant.fragment.comment.CommentDetailFragment;

import com.gh.gamecenter.common.base.activity.ToolBarActivity;
import com.gh.gamecenter.common.entity.LinkEntity;
import com.gh.gamecenter.feature.entity.MessageEntity;

import app.comment2.AnswerCommentConversationFragment;

import app.utils.DensityUtils;

import kotlin.Pair;

public class CommentDetailActivity extends ToolBarActivity {

    public static Intent createIntent(Context context, String commentId, String previousPage, LinkEntity linkEntity) {
        Bundle bundle = new Bundle();
        bundle.putString("commentId", commentId);
        // The previousPage argument goes into the bundle under the key "answer_id".
        bundle.putString("answer_id", previousPage);
        bundle.putParcelable("link", linkEntity);
        return getTargetIntent(context, CommentDetailActivity.class, AnswerCommentConversationFragment.class, bundle);
    }

    public static Intent createArticleIntent(Context context, String articleId, String commentId, String communityId, LinkEntity linkEntity) {
        Bundle bundle = new Bundle();
        bundle.putString("article_id", articleId);
        bundle.putString("commentId", commentId);
        bundle.putString("community_id", communityId);
        bundle.putParcelable("link", linkEntity);
        return getTargetIntent(context, CommentDetailActivity.class, AnswerCommentConversationFragment.class, bundle);
    }

    /**
     * Only this factory uses CommentDetailFragment. The other factories use
     * AnswerCommentConversationFragment.
     */
    public static Intent createArticleMessageIntent(Context context, String commentId, MessageEntity.Article article) {
        Bundle bundle = new Bundle();
        bundle.putString("commentId", commentId);
        bundle.putParcelable("Article", article);
        return getTargetIntent(context, CommentDetailActivity.class, CommentDetailFragment.class, bundle);
    }

    public static Intent createVideoIntent(Context context, String commentId, String videoId, boolean isVideoAuthor, LinkEntity linkEntity) {
        Bundle bundle = new Bundle();
        bundle.putString("commentId", commentId);
        bundle.putString("video_id", videoId);
        bundle.putBoolean("isVideoAuthor", isVideoAuthor);
        bundle.putParcelable("link", linkEntity);
        return getTargetIntent(context, CommentDetailActivity.class, AnswerCommentConversationFragment.class, bundle);
    }

    public View shadowView;

    @Override
    public Pair<String, String> getBusinessIds() {
        Fragment articleFragment = getCurrentFragment2();
        if (articleFragment != null) {
           // The current fragment must have arguments, since a null getArguments() throws
           // NullPointerException here.
           if ( articleFragment.getArguments().getString("commentId") != null) {
               // The comment id becomes the first business id. Without a fragment or a commentId,
               // the base class's ids are used.
               return new Pair<>(articleFragment.getArguments().getString("commentId"), "");
           } else {
               return super.getBusinessIds();
           }
        } else {
            return super.getBusinessIds();
        }

    }

    public View getShadowView() {
        return shadowView;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.toolbar_shadow;
    }

    @Override
    public void refreshThemeMode() {
        super.refreshThemeMode();
        // Repeated after each theme refresh, so the status bar stays transparent and the third
        // argument follows the current nightModeEnabled.
        DensityUtils.setStatusBarColor(this, R.color.transparent, !nightModeEnabled);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // toolbar_shadow must contain R.id.shadowView, or the next line throws
        // NullPointerException.
        shadowView = findViewById(R.id.shadowView);
        ViewGroup.LayoutParams layoutParams = shadowView.getLayoutParams();
        // The height is 50dp in pixels plus the status bar height. For example, 150 px plus a 72
        // px status bar gives 222 px.
        layoutParams.height = DensityUtils.dpToPx(50F) + DensityUtils.getStatusBarHeight(getResources());
        shadowView.setLayoutParams(layoutParams);

        DensityUtils.setStatusBarColor(this, R.color.transparent, !nightModeEnabled);
    }
}
