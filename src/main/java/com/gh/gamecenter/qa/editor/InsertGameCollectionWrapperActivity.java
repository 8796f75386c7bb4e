/*
 * Shows two tabs of GamesCollectionFragment for choosing a game collection to insert, in a layout
 * without a title bar. Both tabs get the user id that UserSession reports when the fragments are
 * built, plus an "insert_game_collection" flag set to true. Only the "type" value differs: "user"
 * for the first tab and "collect" for the second. Titles are added in the same order, and
 * createIntent builds an intent with no extras.
 */
package com.gh.gamecenter.qa.editor;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.gh.gamecenter.common.baselist.BaseListFragment;
import app.tracking.ExtensionsKt;

import account.UserSession;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.base.activity.BaseActivity_TabLayout;

import collection.GamesCollectionFragment;

import androidx.core.os.BundleKt;

import java.util.List;

import kotlin.TuplesKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class InsertGameCollectionWrapperActivity extends BaseActivity_TabLayout {

    @NotNull
    public static final Companion companion = new Companion(null);

    // Static form of the companion builder, for Kotlin callers
    @NotNull
    public static Intent createIntent(@NotNull Context context) {
        return companion.createIntent(context);
    }

    @Override
    public boolean shouldApplyTheme() {
        return true;
    }

    @Override
    public int getLayoutResId() {
        // Uses the tab layout variant without a title row instead of the base class's default
        // layout.
        return R.layout.activity_tablayout_no_title_viewpager;
    }

    public static final class Companion {

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        @NotNull
        public final Intent createIntent(@NotNull Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            return new Intent(context, InsertGameCollectionWrapperActivity.class);
        }
    }

    @Override
    public void initFragments(@Nullable List<Fragment> fragmentList) {
        // Both guards test the same list. A null list gets no tabs and no error, and any other
        // list always gets both, with the "user" tab first.
        if (fragmentList != null) {
            // The user id is read separately for each tab at the moment that tab's fragment is
            // built.
            BaseListFragment withArguments = new GamesCollectionFragment().with(BundleKt.bundleOf(
                    TuplesKt.to("user_id", UserSession.getInstance().getUserId()),
                    TuplesKt.to("type", "user"),
                    TuplesKt.to("insert_game_collection", true)));
            Intrinsics.checkNotNullExpressionValue(withArguments, "with(...)");
            fragmentList.add(withArguments);
        }
        if (fragmentList != null) {
            // Takes the same arguments as the first tab except "type", which is "collect" here.
            BaseListFragment withArguments2 = new GamesCollectionFragment().with(BundleKt.bundleOf(
                    TuplesKt.to("user_id", UserSession.getInstance().getUserId()),
                    TuplesKt.to("type", "collect"),
                    TuplesKt.to("insert_game_collection", true)));
            Intrinsics.checkNotNullExpressionValue(withArguments2, "with(...)");
            fragmentList.add(withArguments2);
        }
    }

    @Override
    public void initTitles(@Nullable List<String> tabTitleList) {
        // Labels pair with the fragments by index, so this order must match initFragments or the
        // tabs swap labels.
        if (tabTitleList != null) {
            tabTitleList.add("我的游戏单");
        }
        if (tabTitleList != null) {
            tabTitleList.add("收藏游戏单");
        }
    }

    @Override
    public void refreshThemeMode() {
        super.refreshThemeMode();

        // These are the same colors as in onCreate, so a theme refresh ends with the look set at
        // creation.
        ExtensionsKt.applyThemeColor(this, R.color.ui_surface, R.color.ui_surface);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ExtensionsKt.applyThemeColor(this, R.color.ui_surface, R.color.ui_surface);
    }
}
