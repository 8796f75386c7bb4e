/*
 * Toolbar screen for ArticleDetailCommentFragment that names its layout and fragment container. It
 * supplies a fallback intent targeting itself with that fragment, and it switches the status bar
 * to light styling once the base onCreate has run.
 */
package com.gh.gamecenter.qa.article.detail.comment;

import android.content.Intent;
import android.os.Bundle;

import com.gh.gamecenter.R;

import com.gh.gamecenter.common.base.activity.ToolBarActivity;

import app.article.detail.ArticleDetailCommentFragment;

import app.utils.DensityUtils;

public final class ArticleDetailCommentActivity extends ToolBarActivity {

    static {
        new Companion();
    }

    public static final class Companion {
        public Companion() {

        }
    }

    /**
     * The fragment is placed in R.id.placeholder, so that id must exist in the activity_bravimex
     * layout returned below.
     */
    @Override
    public int getFragmentContainerId() {
        return R.id.placeholder;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_bravimex;
    }

    @Override
    public Intent getFallbackIntent() {
        // Built without a bundle, so no extras reach the fragment through this intent.
        final Intent intent = ToolBarActivity.getTargetIntent(this, ArticleDetailCommentActivity.class, ArticleDetailCommentFragment.class);
        return intent;
    }

    @Override
    public void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        DensityUtils.setStatusBarLight(this, true);
    }
}
