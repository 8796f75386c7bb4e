/*
 * Opens a toolbar screen that hosts the draft list fragment, themed with the surface color. Its
 * companion builds the launch intent by packing an article id and a draft-only flag into a bundle,
 * and createIntent$default fills in missing arguments before calling createIntent.
 */
package com.gh.gamecenter.qa.article.draft;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.base.activity.ToolBarActivity;

import app.qa.draft.DraftListFragment;

import app.tracking.ExtensionsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ArticleDraftActivity extends ToolBarActivity {
    /**
     * Shared instance that callers use to build this screen's launch intent.
     */
    public static final IntentLauncher Companion = new IntentLauncher(null);

    /**
     * Delegates to ToolBarActivity.getTargetIntent, with cls as the activity to start and cls2 as
     * the fragment class it should host.
     */
    public static final Intent buildIntent(Context context, Class cls, Class cls2, Bundle bundle) {
        return ToolBarActivity.getTargetIntent(context, cls, cls2, bundle);
    }

    @Override
    public boolean shouldApplyTheme() {
        return true;
    }

    @Override
    public void refreshThemeMode() {
        super.refreshThemeMode();
        // Reapplied after the superclass refresh so the surface color still holds after a theme
        // change, not only at creation.
        ExtensionsKt.applyThemeColor(this, R.color.ui_surface, R.color.ui_surface);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ExtensionsKt.applyThemeColor(this, R.color.ui_surface, R.color.ui_surface);
    }

    public static final class IntentLauncher {
        public IntentLauncher() {
        }

        public IntentLauncher(DefaultConstructorMarker marker) {
            this();
        }

        // Bits in mask mark the arguments that take their default value.
        public static Intent createIntent$default(IntentLauncher intentLauncher, Context context, String articleId, boolean onlyCreateDraft, int mask, Object marker) {
            // Example: mask 6 gives createIntent(context, null, false), while mask 2 nulls only
            // articleId and keeps the flag the caller passed.
            if ((mask & 2) != 0) {
                articleId = null;
            }
            if ((mask & 4) != 0) {
                onlyCreateDraft = false;
            }
            return intentLauncher.createIntent(context, articleId, onlyCreateDraft);
        }

        public final Intent createIntent(Context context, String articleId, boolean onlyCreateDraft) {
            Bundle bundle = new Bundle();
            // A null articleId is still stored under "community_article_id", so the key is present
            // either way.
            bundle.putString("community_article_id", articleId);
            bundle.putBoolean("onlyCreateDraft", onlyCreateDraft);
            Intent buildIntent = ArticleDraftActivity.buildIntent(context, ArticleDraftActivity.class, DraftListFragment.class, bundle);
            return buildIntent;
        }
    }
}
