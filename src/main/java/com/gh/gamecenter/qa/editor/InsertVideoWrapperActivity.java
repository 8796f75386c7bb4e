/*
 * Shows two tabs of VideoFragment, the user's own video posts and favorited ones, each opened with
 * insert_bbs_video set to true. The tab base class calls initFragments and initTitles, and tabs
 * pair with titles by position, so both methods add entries in the same order. The surface theme
 * color is applied at creation and again whenever the theme mode is refreshed. Callers start the
 * screen through the companion's createIntent.
 */
package com.gh.gamecenter.qa.editor;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import androidx.core.os.BundleKt;

import com.gh.gamecenter.collection.VideoFragment;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.base.activity.BaseActivity_TabLayout;

import app.fragment.tabs.BaseListFragment;

import java.util.List;

import kotlin.TuplesKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.tracking.ExtensionsKt;

public final class InsertVideoWrapperActivity extends BaseActivity_TabLayout {
    @NotNull
    public static final Companion Companion = new Companion(null);

    // Static form of the companion builder, for Kotlin callers
    @NotNull
    public static Intent createIntent(@NotNull Context context) {
        return Companion.createIntent(context);
    }

    @Override
    public int getLayoutResId() {
        // Layout with a tab strip and pager but no title bar.
        return R.layout.activity_tablayout_no_title_viewpager;
    }

    @Override
    public boolean shouldApplyTheme() {
        return true;
    }

    @Override
    public void initFragments(@Nullable List<Fragment> list) {
        // Each add is skipped when the base class passes null, so a null list yields no tabs at
        // all.
        if (list != null) {
            // First tab: MINE style, matching the first title added in initTitles.
            Fragment withArguments = new VideoFragment().withArguments(BundleKt.bundleOf(TuplesKt.to("videoStyle", VideoFragment.VideoStyle.MINE.getValue()), TuplesKt.to("insert_bbs_video", true)));
            Intrinsics.checkNotNullExpressionValue(withArguments, "with(...)");
            list.add(withArguments);
        }
        if (list != null) {
            // Second tab: COLLECT style, paired with the second title.
            Fragment withArguments2 = new VideoFragment().withArguments(BundleKt.bundleOf(TuplesKt.to("videoStyle", VideoFragment.VideoStyle.COLLECT.getValue()), TuplesKt.to("insert_bbs_video", true)));
            Intrinsics.checkNotNullExpressionValue(withArguments2, "with(...)");
            list.add(withArguments2);
        }
    }

    @Override
    public void refreshThemeMode() {
        super.refreshThemeMode();
        // Re-applies the surface color after the superclass refresh so a theme switch does not
        // leave the base class's colors in place.
        ExtensionsKt.applyThemeColor(this, R.color.ui_surface, R.color.ui_surface);
    }

    @Override
    public void initTitles(@Nullable List<String> list) {
        // Order must match initFragments: own-posts title first, favorites second.
        if (list != null) {
            list.add("我的视频贴");
        }
        if (list != null) {
            list.add("收藏视频帖");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // Applied after super.onCreate so it takes effect once the base setup has run.
        ExtensionsKt.applyThemeColor(this, R.color.ui_surface, R.color.ui_surface);
    }

    public static final class Companion {
        /**
         * Synthetic overload used for the static Companion field; it just delegates to the
         * no-argument constructor.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        @NotNull
        public final Intent createIntent(@NotNull Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            // Explicit intent with no extras, because the screen's tabs are fixed.
            return new Intent(context, InsertVideoWrapperActivity.class);
        }

        public Companion() {
        }
    }
}
