/*
 * Shows a tabbed screen of three draft lists under the subtitle set in onCreate. The tab base
 * class collects fragments through initFragments and tab labels through initTitles, and pairs them
 * by list index, so the two methods must keep the same order and count. Callers open it with the
 * intent from createIntent. The same surface colors are applied on creation and again on every
 * theme refresh.
 */
package com.gh.gamecenter.qa.draft;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.qa.draft.DraftListFragment;
import app.calbetor.CalbeTorFragment;
import app.tracking.ExtensionsKt;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.base.activity.BaseActivity_TabLayout;

import java.util.Arrays;
import java.util.List;

import kotlin.jvm.JvmStatic;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import privorio.PrivoRioFragment;

public final class CommunityDraftWrapperActivity extends BaseActivity_TabLayout {

    @NotNull
    public static final Companion companion = new Companion(null);

    @JvmStatic
    @NotNull
    public static final Intent createIntent(@NotNull Context context) {
        return companion.createIntent(context);
    }

    @Override
    public boolean shouldApplyTheme() {
        return true;
    }

    @Override
    public void initFragments(@NotNull List<Fragment> fragments) {
        // The order here sets the tab order: index 0 is DraftListFragment and matches the first
        // title added in initTitles.
        Fragment[] array = {
                new DraftListFragment(),
                new CalbeTorFragment(),
                new PrivoRioFragment()
        };
        fragments.addAll(Arrays.asList(array));
    }

    @Override
    public void initTitles(@NotNull List<String> tabTitleList) {
        // Each label must sit at the same index as its fragment in initFragments, so adding a tab
        // means adding to both lists.
        tabTitleList.add("帖子草稿");
        tabTitleList.add("问题草稿");
        tabTitleList.add("视频草稿");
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

        setSubtitle("我的草稿");
        ExtensionsKt.applyThemeColor(this, R.color.ui_surface, R.color.ui_surface);
    }

    public static final class Companion {

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        @JvmStatic
        @NotNull
        public final Intent createIntent(@NotNull Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            return new Intent(context, CommunityDraftWrapperActivity.class);
        }
    }
}
