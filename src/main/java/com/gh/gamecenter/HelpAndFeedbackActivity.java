/*
 * Shows a two-tab pager for the help and feedback screen. The base ViewPagerTabActivity gathers
 * pages through addFragments and labels through addTabTitles, so each list must keep the same
 * order. After setup, onCreate opens the tab whose index arrives in the PAGE_INDEX extra. Tab
 * selection and one specific activity result add their own behavior on top of the base class.
 */
package com.gh.gamecenter;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import c9.ExtensionsKt;

import el.ActivityHelper;

import fe.FeedbackFragment;

import java.util.List;

import l8.ViewPagerTabActivity;

import lb.QaFragment;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * 使用帮助与意见反馈Activity
 */
public final class HelpAndFeedbackActivity extends ViewPagerTabActivity {
    static {
        // Companion has no members; this creates one instance when the class loads and discards
        // it.
        new Companion(null);
    }

    public HelpAndFeedbackActivity() {
    }

    @Override
    public void addFragments(List<Fragment> fragments) {
        // List position becomes the tab index: QaFragment is tab 0 and FeedbackFragment is tab 1,
        // matching the titles added at the same positions in addTabTitles.
        Intrinsics.checkNotNullParameter(fragments, "fragments");
        fragments.add(new QaFragment());
        fragments.add(new FeedbackFragment());
    }

    @Override
    public void addTabTitles(List<String> tabTitleList) {
        Intrinsics.checkNotNullParameter(tabTitleList, "tabTitleList");
        tabTitleList.add("使用帮助");
        tabTitleList.add("意见反馈");
    }

    public final void showTab(int position) {
        // Passes the index straight to the pager with no range check of its own.
        this.viewPager.setCurrentItem(position);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The activity finishes only when both codes equal 11; any other result gets only the base
        // handling above.
        if (requestCode == 11 && resultCode == 11) {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActivityTitle("帮助与反馈");
        // With no PAGE_INDEX extra the default 0 opens the help tab, while an extra of 1 opens the
        // feedback tab.
        showTab(getIntent().getIntExtra("PAGE_INDEX", 0));
        ExtensionsKt.F1(this, R.color.background_white, R.color.background_white);
    }

    @Override
    public void onDarkModeChanged() {
        super.onDarkModeChanged();
        // Repeats the F1 call from onCreate so it applies again after the base class handles the
        // dark mode switch.
        ExtensionsKt.F1(this, R.color.background_white, R.color.background_white);
    }

    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);
        // Position 1 is the feedback tab, so ActivityHelper.handle runs every time that tab is
        // selected, not only the first time.
        if (position == 1) {
            ActivityHelper.handle(this);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_help_and_feedback;
    }

    @Override
    public boolean isAutoResetViewBackgroundEnabled() {
        return true;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
