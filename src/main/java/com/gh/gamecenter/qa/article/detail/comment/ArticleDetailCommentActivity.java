package com.gh.gamecenter.qa.article.detail.comment;

import android.content.Intent;
import android.os.Bundle;

import com.gh.gamecenter.R;

import base.BaseActivity;

import app.article.detail.ArticleDetailCommentFragment;

import utils.StatusBarUtils;

public final class ArticleDetailCommentActivity extends BaseActivity {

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
    public int getContainerId() {
        return R.id.placeholder;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bravimex;
    }

    @Override
    public Intent createTargetIntent() {
        final Intent intent = BaseActivity.getTargetIntent(this, ArticleDetailCommentActivity.class, ArticleDetailCommentFragment.class);
        return intent;
    }

    @Override
    public void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        // Uses a light status bar instead of applyStatusBarStyle.
        StatusBarUtils.setStatusBarLight(this, true);
    }
}
