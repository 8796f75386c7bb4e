/*
 * Supplies a fallback intent that opens this toolbar activity hosting SimpleArticleListFragment.
 * It fails fast if the helper returns a null intent.
 */
package com.gh.gamecenter.qa.article;

import android.content.Intent;

import com.gh.gamecenter.common.base.activity.ToolBarActivity;

import kotlin.jvm.internal.Intrinsics;

public final class SimpleArticleListActivity extends ToolBarActivity {

    @Override
    public Intent getFallbackIntent() {
        Intent intent = ToolBarActivity.getTargetIntent(this, SimpleArticleListActivity.class, SimpleArticleListFragment.class);
        Intrinsics.checkNotNullExpressionValue(intent, "getTargetIntent(this, Si…ListFragment::class.java)");
        return intent;
    }
}
