/*
 * Shows the user's games in a three-page pager (played, followed, reserved) and keeps the top-bar
 * controls in step with a shared UI state held in MyGameViewModel. onCreate reads the starting
 * page from the "PAGE_INDEX" extra, binds the views and click handlers, builds the tabs, then
 * observes the view model's state. Page changes, the cancel button, back presses and the
 * batch-download popup's callbacks all change the state through updateState, and onStateChanged
 * turns each new state into visibility flags for the collection group, the more group and the
 * cancel text. A guide popup is posted half a second after the tabs are set up and is shown until
 * a shared-preferences flag records that it was dismissed.
 */
package com.gh.gamecenter.mygame;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.lifecycle.ViewModelLazy;
import androidx.viewpager.widget.ViewPager;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.analytics.EventLogUtils;
import app.fragments.TitledFragmentPagerAdapter;
import app.tracking.ExtensionsKt;
import app.ui.widget.DrawablePopupWindow;
import app.utils.SharedPrefsHelper;

import core.AppExecutors;

import com.gh.gamecenter.mygame.MyPlayedGameFragment;

import kotlin.collections.CollectionsKt;

import com.gh.gamecenter.common.base.activity.BaseActivity;
import com.gh.gamecenter.common.baselist.BaseListFragment;
import androidx.fragment.app.Fragment;
import com.gh.gamecenter.common.view.TabIndicatorView;
import com.gh.gamecenter.databinding.PopupMyGameGuideBinding;
import com.gh.gamecenter.gamecollection.publish.GameCollectionEditActivity;
import com.google.android.material.tabs.TabLayout;

import popup.BatchDownloadPop;

import app.fragment.tabs.TabPagerFragment;

import kotlin.jvm.JvmStatic;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.List;

/**
 * 我的游戏页面，包含玩过/关注/预约三个标签
 */
@SourceDebugExtension("SMAP\nMyGameActivity.kt\nKotlin\n*S Kotlin\n*F\n+ 1 MyGameActivity.kt\ncom/gh/gamecenter/mygame/MyGameActivity\n+ 2 ActivityViewModelLazy.kt\nandroidx/activity/ActivityViewModelLazyKt\n+ 3 _Arrays.kt\nkotlin/collections/ArraysKt___ArraysKt\n+ 4 Extensions.kt\ncom/gh/gamecenter/common/utils/ExtensionsKt\n*L\n1#1,243:1\n41#2,7:244\n13309#3,2:251\n590#4,7:253\n*S KotlinDebug\n*F\n+ 1 MyGameActivity.kt\ncom/gh/gamecenter/mygame/MyGameActivity\n*L\n40#1:244,7\n123#1:251,2\n190#1:253,7\n*E\n")
public final class MyGameActivity extends BaseActivity {

    /**
     * The tab indices follow the fragment order built in initTabs and the label order from
     * MyGameTabNames; the rest of the class compares pages with the literal 2 for the reservation
     * tab.
     */
    public static final int TAB_FOLLOW = 1;

    public static final int TAB_PLAYED = 0;

    public static final int TAB_RESERVE = 2;


    @NotNull
    public static final Companion Companion = new Companion(null);

    /**
     * Starting page read from the intent in onCreate, defaulting to 0. initTabs uses it once for
     * the initial item, the tab selection and the guide, and it is not updated when the user
     * swipes.
     */
    public int pageIndex;

    /**
     * These view fields are assigned in onCreate; any read before that goes through
     * Intrinsics.throwUninitializedPropertyAccessException, which throws.
     */
    public View vBack;

    public View vGameCollection;

    public Group gGameCollection;

    public View vMore;

    public TextView tvCancel;

    public Group gMore;

    public ViewPager viewPager;


    /**
     * Created on the first getViewModel() call from this activity's ViewModelStore with the
     * default factory, so the state outlives configuration changes as the ViewModel library
     * provides.
     */
    @NotNull
    public final Lazy viewModel;

    /**
     * Built once by MyGameTabNames on first access. onPageSelected indexes it by page position, so
     * its order must match the fragments in initTabs.
     */
    @NotNull
    public final Lazy tabNames;

    /**
     * Created on first use. Its two callbacks move the shared state to auto-download or
     * batch-cancel mode, and onStateChanged then updates the top bar to match.
     */
    @NotNull
    public final Lazy morePopup;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * The index is stored under "PAGE_INDEX", the key onCreate reads. Callers should pass 0, 1
         * or 2 (the TAB_ constants), because initTabs and onPageSelected use the value unchecked
         * as a page and list index.
         */
        @NotNull
        @JvmStatic
        public final Intent createIntent(@NotNull Context context, int pageIndex) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intent intent = new Intent(context, MyGameActivity.class);
            intent.putExtra("PAGE_INDEX", pageIndex);
            return intent;
        }
    }

    public MyGameActivity() {
        // All three lazies defer their work until first access, so nothing here touches views,
        // which do not exist yet in the constructor.
        this.viewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(MyGameViewModel.class), () -> getViewModelStore(), () -> getDefaultViewModelProviderFactory());
        this.tabNames = LazyKt.lazy(MyGameTabNames.INSTANCE);
        this.morePopup = LazyKt.lazy(() -> BatchDownloadPop.companion.create(MyGameActivity.this, new BatchDownloadPop.BatchDownloadListener() {
            @Override
            public void onEnableAutoDownload() {
                MyGameActivity.this.getViewModel().updateState(MyReservationFragment.UiState.MyGameStateAutoDownload.INSTANCE);
            }

            @Override
            public void onBatchManage() {
                MyGameActivity.this.getViewModel().updateState(MyReservationFragment.UiState.MyGameStateBatchCancel.INSTANCE);
            }
        }));
    }

    /**
     * The first call creates the popup with this activity as its context.
     */
    public final BatchDownloadPop getMorePopup() {
        return (BatchDownloadPop) this.morePopup.getValue();
    }

    public final List<String> getTabNames() {
        return (List) this.tabNames.getValue();
    }

    public final MyGameViewModel getViewModel() {
        return (MyGameViewModel) this.viewModel.getValue();
    }

    public static final void onBackClicked(MyGameActivity activity, View view) {
        activity.finish();
    }

    /**
     * The editor launch is passed to checkRegulationAndRun as a callback instead of being started
     * directly.
     */
    public static final void onGameCollectionClicked(MyGameActivity activity, View view) {
        extensions.RegulationTestExtensionsKt.checkRegulationAndRun(activity, () -> MyGameActivity.startGameCollectionEdit(activity));
    }

    /**
     * Starts the collection editor with this activity's entrance and the page label "我的游戏" as its
     * source. It returns Unit so it fits the Kotlin function type that checkRegulationAndRun
     * takes.
     */
    public static final Unit startGameCollectionEdit(MyGameActivity activity) {
        GameCollectionEditActivity.Companion companion2 = GameCollectionEditActivity.Companion;
        String entrance = activity.entrance;
        // entrance must not be null here; a null value throws before the editor is started.
        Intrinsics.checkNotNullExpressionValue(entrance, "access$getMEntrance$p$s1543216397(...)");
        activity.startActivity(companion2.createIntent(activity, entrance, "我的游戏"));
        return Unit.INSTANCE;
    }

    public static final void onMoreClicked(MyGameActivity activity, View view) {
        activity.showMorePopup();
    }

    /**
     * Cancel returns the shared state to idle, the mode that dispatchBackPressed treats as normal.
     */
    public static final void onCancelClicked(MyGameActivity activity, View view) {
        activity.getViewModel().updateState(MyReservationFragment.UiState.MyGameStateIdle.INSTANCE);
    }

    /**
     * Chooses flags by the pager's current item, not by pageIndex. On pages 0 and 1 the state is
     * ignored: the collection group gets true, while more and cancel get false. On page 2, the
     * idle state passes true for collection and more and false for cancel, and any other state
     * reverses both. For example, in batch-cancel on page 2, setViewsVisible(false, collection,
     * more) leads to setVisible(view, true) for those two, and cancel gets setVisible(false).
     */
    public static final void onStateChanged(MyGameActivity activity, MyReservationFragment.UiState uiState) {
        ViewPager viewPager = activity.viewPager;
        // Stays null unless tvCancel is bound; when it is not bound, the throw helper raises
        // before the null value is used.
        TextView textView = null;
        if (viewPager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewPager");
            viewPager = null;
        }
        // Only on the reservation page does the current state change which controls the bar shows.
        if (viewPager.getCurrentItem() != 2) {
            View[] viewArr = new View[1];
            Group group = activity.gGameCollection;
            if (group == null) {
                Intrinsics.throwUninitializedPropertyAccessException("gGameCollection");
                group = null;
            }
            viewArr[0] = group;
            activity.setViewsVisible(true, viewArr);
            View[] viewArr2 = new View[2];
            Group group2 = activity.gMore;
            if (group2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("gMore");
                group2 = null;
            }
            viewArr2[0] = group2;
            TextView textView2 = activity.tvCancel;
            if (textView2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("tvCancel");
            } else {
                textView = textView2;
            }
            viewArr2[1] = textView;
            activity.setViewsVisible(false, viewArr2);
        } else if (uiState instanceof MyReservationFragment.UiState.MyGameStateIdle) {
            View[] viewArr3 = new View[2];
            Group group3 = activity.gGameCollection;
            if (group3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("gGameCollection");
                group3 = null;
            }
            viewArr3[0] = group3;
            Group group4 = activity.gMore;
            if (group4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("gMore");
                group4 = null;
            }
            viewArr3[1] = group4;
            activity.setViewsVisible(true, viewArr3);
            View[] viewArr4 = new View[1];
            TextView textView3 = activity.tvCancel;
            if (textView3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("tvCancel");
            } else {
                textView = textView3;
            }
            viewArr4[0] = textView;
            activity.setViewsVisible(false, viewArr4);
        } else {
            View[] viewArr5 = new View[2];
            Group group5 = activity.gGameCollection;
            if (group5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("gGameCollection");
                group5 = null;
            }
            viewArr5[0] = group5;
            Group group6 = activity.gMore;
            if (group6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("gMore");
                group6 = null;
            }
            viewArr5[1] = group6;
            activity.setViewsVisible(false, viewArr5);
            View[] viewArr6 = new View[1];
            TextView textView4 = activity.tvCancel;
            if (textView4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("tvCancel");
            } else {
                textView = textView4;
            }
            viewArr6[0] = textView;
            activity.setViewsVisible(true, viewArr6);
        }
    }

    /**
     * The first argument is inverted before it reaches setVisible. For example,
     * setViewsVisible(true, v) calls setVisible(v, false).
     */
    public final void setViewsVisible(boolean isGone, View... views) {
        // Each view receives the same inverted flag; an empty varargs array does nothing.
        for (View view : views) {
            ExtensionsKt.setVisible(view, !isGone);
        }
    }

    /**
     * Returns early while the popup is already showing, so repeated taps on the more button do not
     * show it again.
     */
    public final void showMorePopup() {
        if (getMorePopup().isShowing()) {
            return;
        }
        PopupWindow morePopup = getMorePopup();
        View view = this.vMore;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vMore");
            view = null;
        }
        // Anchors the popup under vMore and moves it up by 4dp with the negative y offset.
        morePopup.showAsDropDown(view, 0, ExtensionsKt.dpToPxFloat(-4.0f));
    }

    /**
     * The order matters. The adapter is set before setCurrentItem so the page exists.
     * setupWithViewPager creates the tabs from the adapter titles, and only then can custom views
     * replace them. The page listener is added last.
     */
    public final void initTabs() {
        TabLayout tabLayout = (TabLayout) findViewById(com.gh.gamecenter.R.id.activity_tab_layout);
        TabIndicatorView tabIndicatorView = (TabIndicatorView) findViewById(com.gh.gamecenter.R.id.activity_tab_indicator);
        List listOf = CollectionsKt.listOf(new Fragment[]{new MyPlayedGameFragment(), new MyFollowedGameFragment(), new MyReservationFragment()});
        TitledFragmentPagerAdapter titledFragmentPagerAdapter = new TitledFragmentPagerAdapter(getSupportFragmentManager(), listOf, getTabNames());
        ViewPager viewPager = this.viewPager;
        if (viewPager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewPager");
            viewPager = null;
        }
        // The limit equals the fragment count (3), so all pages stay alive and switching tabs does
        // not recreate their fragments.
        viewPager.setOffscreenPageLimit(listOf.size());
        ViewPager viewPager2 = this.viewPager;
        if (viewPager2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewPager");
            viewPager2 = null;
        }
        viewPager2.setAdapter(titledFragmentPagerAdapter);
        ViewPager viewPager3 = this.viewPager;
        if (viewPager3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewPager");
            viewPager3 = null;
        }
        viewPager3.setCurrentItem(this.pageIndex);
        ViewPager viewPager4 = this.viewPager;
        if (viewPager4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewPager");
            viewPager4 = null;
        }
        tabLayout.setupWithViewPager(viewPager4);
        tabIndicatorView.setupWithTabLayout(tabLayout);
        ViewPager viewPager5 = this.viewPager;
        if (viewPager5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewPager");
            viewPager5 = null;
        }
        tabIndicatorView.setupWithViewPager(viewPager5);
        tabIndicatorView.setIndicatorWidth(20);
        // A null tab slot is skipped, and a tab with null text gets an empty label.
        int tabCount = tabLayout.getTabCount();
        for (int i = 0; i < tabCount; i++) {
            TabLayout.Tab tabAt = tabLayout.getTabAt(i);
            if (tabAt != null) {
                CharSequence text = tabAt.getText();
                View createTabView = TabPagerFragment.createTabView(this, text != null ? text.toString() : "");
                Intrinsics.checkNotNullExpressionValue(createTabView, "createDefaultTabCustomView(...)");
                tabAt.setCustomView(createTabView);
            }
        }
        // Called after the custom views are attached, with the starting index.
        TabPagerFragment.bindTabSelection(tabLayout, this.pageIndex);
        ViewPager viewPager6 = this.viewPager;
        if (viewPager6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewPager");
            viewPager6 = null;
        }
        // Runs onPageSelected for every later page change.
        app.extensions.ExtensionsKt.addPageSelectedListener(viewPager6, position -> {
            onPageSelected(((Number) position).intValue());
            return Unit.INSTANCE;
        });
        // The initial setCurrentItem ran before the listener was added, so the start page is
        // handled here by a direct call.
        onPageSelected(this.pageIndex);
        postShowGuide(this.pageIndex);
    }

    /**
     * Waits 500 ms on the main executor; because the activity may finish within that delay,
     * showGuide checks isFinishing before showing.
     */
    public final void postShowGuide(final int pageIndex) {
        AppExecutors.mainExecutor().postDelayed(() -> MyGameActivity.showGuide(this, pageIndex), 500L);
    }

    /**
     * Shows the guide only while "my_game_guide" is false. The flag is set only in dismissGuide,
     * so a guide that is never tapped appears again on the next visit. The popup fills the screen
     * (-1 is MATCH_PARENT for both sides) and is placed with Gravity.TOP (48). Any exception is
     * caught and ignored, so showing the guide cannot crash the page.
     */
    public static final void showGuide(MyGameActivity activity, int i) {
        try {
            if (!SharedPrefsHelper.getBoolean2("my_game_guide")) {
                LayoutInflater layoutInflater = activity.getLayoutInflater();
                final PopupMyGameGuideBinding binding = PopupMyGameGuideBinding.inflate(layoutInflater, null, false);
                Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
                final DrawablePopupWindow drawablePopupWindow = new DrawablePopupWindow(binding.getRoot(), -1, -1);
                binding.getRoot().setOnClickListener(v -> MyGameActivity.dismissGuide(drawablePopupWindow, v));
                // 预约标签下引导内容右移，避开右侧的更多按钮
                int rightPadding = i == 2 ? ExtensionsKt.dpToPxFloat(48.0f) : 0;
                // Only the right padding varies; for example, on page 2 it is 48dp converted to
                // pixels, and on other pages it is 0. Left, top and bottom are reset to 0.
                binding.contentRoot.setPadding(0, 0, rightPadding, 0);
                drawablePopupWindow.setTouchable(true);
                drawablePopupWindow.setFocusable(true);
                // Checked after the popup is built but before it is shown, because this delayed
                // call can run after the activity has started finishing.
                if (activity.isFinishing()) {
                    return;
                }
                View view = activity.vGameCollection;
                if (view == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("vGameCollection");
                    view = null;
                }
                drawablePopupWindow.showAtLocation(view, 48, 0, 0);
            }
        } catch (Throwable th) {
        }
    }

    /**
     * A tap anywhere on the guide root writes the seen flag first and then closes the popup.
     */
    public static final void dismissGuide(DrawablePopupWindow popupWindow, View view) {
        Intrinsics.checkNotNullParameter(popupWindow, "$popupWindow");
        SharedPrefsHelper.putBoolean2("my_game_guide", true);
        popupWindow.dismiss();
    }

    /**
     * Applies the same surface colour as onCreate again after a theme change.
     */
    @Override
    public void refreshThemeMode() {
        super.refreshThemeMode();
        ExtensionsKt.applyThemeColor(this, com.gh.gamecenter.R.color.ui_surface, com.gh.gamecenter.R.color.ui_surface);
    }

    /**
     * Views are bound before any listener uses them. initTabs runs before the state observer is
     * registered, and its onPageSelected call has already set the state to idle.
     */
    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        ExtensionsKt.applyThemeColor(this, com.gh.gamecenter.R.color.ui_surface, com.gh.gamecenter.R.color.ui_surface);
        // A missing extra defaults to 0, the played page.
        this.pageIndex = getIntent().getIntExtra("PAGE_INDEX", 0);
        View viewFindViewById = findViewById(com.gh.gamecenter.R.id.v_back);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById, "findViewById(...)");
        this.vBack = viewFindViewById;
        View viewFindViewById2 = findViewById(com.gh.gamecenter.R.id.v_game_collection);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById2, "findViewById(...)");
        this.vGameCollection = viewFindViewById2;
        View viewFindViewById3 = findViewById(com.gh.gamecenter.R.id.g_game_collection);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById3, "findViewById(...)");
        this.gGameCollection = (Group) viewFindViewById3;
        View viewFindViewById4 = findViewById(com.gh.gamecenter.R.id.v_more);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById4, "findViewById(...)");
        this.vMore = viewFindViewById4;
        View viewFindViewById5 = findViewById(com.gh.gamecenter.R.id.tv_cancel);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById5, "findViewById(...)");
        this.tvCancel = (TextView) viewFindViewById5;
        View viewFindViewById6 = findViewById(com.gh.gamecenter.R.id.g_more);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById6, "findViewById(...)");
        this.gMore = (Group) viewFindViewById6;
        View viewFindViewById7 = findViewById(com.gh.gamecenter.R.id.activity_view_pager);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById7, "findViewById(...)");
        this.viewPager = (ViewPager) viewFindViewById7;
        // Stays null until tvCancel is found bound; otherwise the throw helper raises first.
        View view = null;
        View view_back = this.vBack;
        if (view_back == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vBack");
            view_back = null;
        }
        view_back.setOnClickListener(v -> MyGameActivity.onBackClicked(this, v));
        View view2 = this.vGameCollection;
        if (view2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vGameCollection");
            view2 = null;
        }
        view2.setOnClickListener(v -> MyGameActivity.onGameCollectionClicked(this, v));
        View view3 = this.vMore;
        if (view3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vMore");
            view3 = null;
        }
        view3.setOnClickListener(v -> MyGameActivity.onMoreClicked(this, v));
        TextView textView = this.tvCancel;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvCancel");
        } else {
            view = textView;
        }
        view.setOnClickListener(v -> MyGameActivity.onCancelClicked(this, v));
        initTabs();
        getViewModel().getState().observe(this, uiState -> MyGameActivity.onStateChanged(this, uiState));
    }

    /**
     * Logs the tab click by name and sets the more group's flag (false on page 2, true otherwise),
     * which matches what onStateChanged sets for idle. It then resets the state to idle, so a
     * batch mode started on one page ends when the user switches pages. For example, leaving page
     * 2 in batch-cancel for page 1 returns to idle.
     */
    public final void onPageSelected(int pageIndex) {
        new StringBuilder().append(getTabNames().get(pageIndex)).append("Tab");
        new StringBuilder().append(getTabNames().get(pageIndex)).append("Tab");
        EventLogUtils.logGameSelfTabClick(getTabNames().get(pageIndex));
        if (pageIndex == 2) {
            Group group = this.gMore;
            if (group == null) {
                Intrinsics.throwUninitializedPropertyAccessException("gMore");
                group = null;
            }
            ExtensionsKt.setVisible(group, false);
        } else {
            Group group2 = this.gMore;
            if (group2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("gMore");
                group2 = null;
            }
            ExtensionsKt.setVisible(group2, true);
        }
        getViewModel().updateState(MyReservationFragment.UiState.MyGameStateIdle.INSTANCE);
    }

    /**
     * In a non-idle mode, the first back press only returns to idle and consumes the event by
     * returning true; the next press, now idle, gets the base behaviour. areEqual compares safely
     * against null, so a null state counts as non-idle.
     */
    @Override
    public boolean dispatchBackPressed() {
        if (Intrinsics.areEqual(getViewModel().getState().getValue(), MyReservationFragment.UiState.MyGameStateIdle.INSTANCE)) {
            return super.dispatchBackPressed();
        }
        getViewModel().updateState(MyReservationFragment.UiState.MyGameStateIdle.INSTANCE);
        return true;
    }

    @NotNull
    @JvmStatic
    public static final Intent createIntent(@NotNull Context context, int i) {
        // Static entry point that forwards to the companion's createIntent.
        return Companion.createIntent(context, i);
    }

    @Override
    public boolean shouldApplyTheme() {
        return true;
    }

    @Override
    public int getLayoutResId() {
        // This layout must contain every id that onCreate and initTabs look up, or findViewById
        // returns null and the non-null checks throw.
        return com.gh.gamecenter.R.layout.activity_my_game;
    }
}
