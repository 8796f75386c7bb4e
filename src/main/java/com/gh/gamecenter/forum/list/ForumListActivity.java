/*
 * A toolbar activity that hosts ForumListFragment and passes it a list type string. It uses an
 * immersive status bar and applies ui_surface as its theme colours both at creation and whenever
 * the theme is refreshed. It registers followTv for theme tagging.
 */
package com.gh.gamecenter.forum.list;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.collections.CollectionsKt;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.base.activity.BaseActivity;
import com.gh.gamecenter.common.base.activity.ToolBarActivity;

import app.forum.ForumListFragment;

import app.tracking.ExtensionsKt;

public final class ForumListActivity  extends ToolBarActivity {

    /**
     * These three constants are the intended values for createIntent's type argument. This class
     * does not read them itself.
     */
    @NonNull
    public static final String TYPE_HOT = "hot";
    @NonNull
    public static final String TYPE_OFFICIAL = "official";
    @NonNull
    public static final String TYPE_FOLLOW = "follow";

    @NonNull
    public static final Companion companion = new Companion();

    @Override
    public void refreshThemeMode() {
        super.refreshThemeMode();
        // Runs after super.refreshThemeMode so that these colours are the last ones applied when
        // the theme changes.
        ExtensionsKt.applyThemeColor(this, R.color.ui_surface, R.color.ui_surface);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The same colours are applied at first creation, matching what refreshThemeMode applies.
        ExtensionsKt.applyThemeColor(this, R.color.ui_surface, R.color.ui_surface);
    }

    @Override
    public boolean isImmersiveStatusBar() {
        return true;
    }

    @Override
    public void applyThemeTo(@Nullable View rootView) {
        // followTv is the only view id passed for theme tagging. rootView is forwarded as is, even
        // when it is null.
        BaseActivity.applyThemeTags(rootView, CollectionsKt.listOf(R.id.followTv));
    }


    public static final class Companion {
        public Companion() {
        }

        @NonNull
        public final Intent createIntent(@NonNull Context context, @NonNull String type) {
            Bundle bundle = new Bundle();
            bundle.putString("type", type);
            return ToolBarActivity.getTargetIntent(
                    context,
                    ForumListActivity.class,
                    ForumListFragment.class,
                    bundle);
        }
    }
}
