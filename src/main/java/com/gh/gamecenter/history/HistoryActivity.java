/*
 * Opens the history screen: the intent it builds makes the ToolBarActivity base host
 * HistoryWrapperFragment, with the caller's entrance passed in the bundle. The surface colour is
 * applied when the activity is created and again each time the theme is refreshed. Views tagged
 * with the tab title id receive theme changes.
 */
package com.gh.gamecenter.history;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import kotlin.collections.CollectionsKt;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.base.activity.BaseActivity;
import com.gh.gamecenter.common.base.activity.ToolBarActivity;

import history.HistoryWrapperFragment;

import app.tracking.ExtensionsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.JvmStatic;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * 历史
 */
public final class HistoryActivity extends ToolBarActivity {

    /**
     * Holds the intent builder, so Kotlin callers use Companion.createIntent while Java callers
     * can use the static createHistoryIntent.
     */
    @NotNull
    public static final Companion Companion = new Companion(null);

    /**
     * 历史
     * @param context 上下文
     * @param entrance 入口
     * @return intent
     */
    @NotNull
    @JvmStatic
    public static final Intent createHistoryIntent(@NotNull Context context, @NotNull String entrance) {
        return Companion.createIntent(context, entrance);
    }

    @Override
    public boolean shouldApplyTheme() {
        return true;
    }

    @Override
    public void refreshThemeMode() {
        super.refreshThemeMode();
        // Reapplied after the base refresh, so a theme switch while the screen is open also
        // updates the surface colour.
        ExtensionsKt.applyThemeColor(this, R.color.ui_surface, R.color.ui_surface);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ExtensionsKt.applyThemeColor(this, R.color.ui_surface, R.color.ui_surface);
    }

    @Override
    public void applyThemeTo(@Nullable View rootView) {
        // Only views tagged with the tab title id are passed on for theming.
        BaseActivity.applyThemeTags(rootView, CollectionsKt.listOf(R.id.tab_title));
    }

    public static final class Companion {
        /**
         * 历史
         * @param context 上下文
         * @param entrance 入口
         * @return intent
         */
        @NotNull
        @JvmStatic
        public final Intent createIntent(@NotNull Context context, @NotNull String entrance) {
            // Throws at once if either argument is null, before any bundle is built.
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(entrance, "entrance");
            Bundle targetBundle = new Bundle();
            // The caller's entrance goes into the bundle under the key "entrance".
            targetBundle.putString("entrance", entrance);
            // Pairs this activity class with the fragment class, and carries the bundle as the
            // fragment's arguments for the base activity.
            Intent targetIntent = ToolBarActivity.getTargetIntent(context, HistoryActivity.class, HistoryWrapperFragment.class, targetBundle);
            Intrinsics.checkNotNullExpressionValue(targetIntent, "access$getTargetIntent$s-1353410710(...)");
            return targetIntent;
        }

        public Companion() {
        }

        /**
         * The marker argument is ignored; this constructor only delegates to the no-argument one.
         */
        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

}
