/*
 * Hosts EditorInsertGameFragment in a toolbar screen. Companion.createIntent, also exposed as the
 * static createIntent, builds the target intent with the given text under "navigationTitle".
 * getFallbackIntent builds an intent for the same fragment with no title bundle. The two string
 * constants hold two ready-made title texts.
 */
package com.gh.gamecenter.qa.editor;

import app.adapter.EditorInsertGameFragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.base.activity.ToolBarActivity;

import androidx.core.os.BundleKt;

import app.tracking.ExtensionsKt;

import kotlin.TuplesKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class GameActivity extends ToolBarActivity {

    @NotNull
    public static final Companion companion = new Companion(null);

    // Static form of the companion builder, for Kotlin callers
    @NotNull
    public static Intent createIntent(@NotNull Context context, @NotNull String title) {
        return companion.createIntent(context, title);
    }

    @NotNull
    public static final String selectGameTitle = "选择游戏";
    @NotNull
    public static final String insertGameTitle = "插入游戏";

    @Override
    public boolean shouldApplyTheme() {
        return true;
    }

    @Override
    @NotNull
    public Intent getFallbackIntent() {
        // No arguments bundle is passed here, so the fragment gets no "navigationTitle" on this
        // path.
        Intent targetIntent = ToolBarActivity.getTargetIntent(this, GameActivity.class, EditorInsertGameFragment.class);
        Intrinsics.checkNotNullExpressionValue(targetIntent, "getTargetIntent(...)");
        return targetIntent;
    }

    public static final class Companion {

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        @NotNull
        public final Intent createIntent(@NotNull Context context, @NotNull String title) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(title, "title");
            // The title travels in the fragment arguments bundle under "navigationTitle". An empty
            // title passes the null check and is still sent.
            Intent targetIntent = ToolBarActivity.getTargetIntent(context, GameActivity.class, EditorInsertGameFragment.class,
                    BundleKt.bundleOf(TuplesKt.to("navigationTitle", title)));
            Intrinsics.checkNotNullExpressionValue(targetIntent, "access$getTargetIntent$s-1353410710(...)");
            return targetIntent;
        }
    }

    @Override
    public void refreshThemeMode() {
        super.refreshThemeMode();

        // These are the same colors as in onCreate, so a theme refresh restores the surface look
        // set at creation.
        ExtensionsKt.applyThemeColor(this, R.color.ui_surface, R.color.ui_surface);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ExtensionsKt.applyThemeColor(this, R.color.ui_surface, R.color.ui_surface);
    }
}
