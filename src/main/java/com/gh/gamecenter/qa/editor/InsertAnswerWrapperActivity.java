/*
 * Lets the user pick an answer from one of two lists shown as tabs in a layout without a title
 * bar. initFragments and initTitles fill parallel lists matched by index: the first tab pairs
 * MINE_ANSWER with the first label, and the second pairs COLLECTION_ANSWER with the second.
 * Callers open it through the intent from createIntent, which carries no extras.
 */
package com.gh.gamecenter.qa.editor;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.gh.gamecenter.common.baselist.BaseListFragment;
import com.gh.gamecenter.common.utils.ExtensionsKt;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.base.activity.BaseActivity_TabLayout;

import androidx.core.os.BundleKt;

import java.util.List;

import kotlin.TuplesKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Two tabs of AnswerFragment, told apart only by the AnswerType stored under answerTypeKey.
 */
public final class InsertAnswerWrapperActivity extends BaseActivity_TabLayout {

    @NotNull
    public static final Companion companion = new Companion(null);

    // Static form of the companion builder, for Kotlin callers
    @NotNull
    public static Intent createIntent(@NotNull Context context) {
        return companion.createIntent(context);
    }

    /**
     * Each AnswerFragment's arguments bundle holds its AnswerType under this key.
     */
    @NotNull
    public static final String answerTypeKey = "AnswerType";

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

    public enum AnswerType {
        MINE_ANSWER,
        COLLECTION_ANSWER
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
            return new Intent(context, InsertAnswerWrapperActivity.class);
        }
    }

    @Override
    public void initFragments(@Nullable List<Fragment> fragmentList) {

        // Both guards test the same list. A null list gets no tabs and no error, and any other
        // list always gets both, with the "mine" tab first.
        if (fragmentList != null) {
            BaseListFragment withArguments = new AnswerFragment().with(BundleKt.bundleOf(TuplesKt.to(answerTypeKey, AnswerType.MINE_ANSWER)));
            Intrinsics.checkNotNullExpressionValue(withArguments, "with(...)");
            fragmentList.add(withArguments);
        }
        if (fragmentList != null) {
            BaseListFragment withArguments2 = new AnswerFragment().with(BundleKt.bundleOf(TuplesKt.to(answerTypeKey, AnswerType.COLLECTION_ANSWER)));
            Intrinsics.checkNotNullExpressionValue(withArguments2, "with(...)");
            fragmentList.add(withArguments2);
        }
    }

    @Override // com.gh.gamecenter.common.base.activity.BaseActivity_TabLayout
    public void initTitles(@Nullable List<String> tabTitleList) {
        // Titles are added in the same order as the fragments. Changing one list without the other
        // shifts every label onto the wrong tab.
        if (tabTitleList != null) {
            tabTitleList.add("我的回答");
        }
        if (tabTitleList != null) {
            tabTitleList.add("收藏回答");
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
