/*
 * Builds a tab bar over a view pager whose pages are set up only when the fragment first becomes
 * visible. A subclass fills the title list and, when no earlier child fragments can be found, the
 * fragment list; both lists are matched by position. onCreate reads the starting page from the
 * arguments, onViewCreated looks up the three views, and onFirstVisible wires the adapter, tabs
 * and indicator. That order matters, because the view getters throw until onViewCreated has stored
 * the views.
 */
package com.gh.gamecenter.common.base.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import kotlin.jvm.internal.Intrinsics;

import com.gh.gamecenter.common.R;
import com.gh.gamecenter.common.base.adapter.FragmentAdapter;
import com.gh.gamecenter.common.view.TabIndicatorView;
import com.google.android.material.tabs.TabLayout;
import com.gh.common.view.NoScrollableViewPager;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseLazyTabFragment extends BaseLazyFragment implements ViewPager.OnPageChangeListener {

    /**
     * Argument key read in onCreate; when it is absent, the starting page stays 0.
     */
    public static final String ARG_PAGE_INDEX = "PAGE_INDEX";

    @NotNull
    public static final Companion COMPANION = new Companion();

    /**
     * Assigned in onViewCreated; read it through getTabLayout, which throws while it is still
     * unset.
     */
    public TabLayout tabLayout;

    public NoScrollableViewPager viewPager;

    public TabIndicatorView tabIndicatorView;

    /**
     * 首次显示页面的索引，默认 0
     */
    public int pageIndex = 0;

    /**
     * Rebuilt on each onFirstVisible; the fragment at index i is the page for the title at index
     * i.
     */
    @NotNull
    public List<Fragment> fragments = new ArrayList<>();

    @NotNull
    public List<String> titles = new ArrayList<>();

    @Override
    public int getLayoutId2() {
        return R.layout.fragment_tablayout_viewpager;
    }

    @Override
    public void onNightModeChanged() {
        super.onNightModeChanged();
        // If the layout has no container with this id, nothing is repainted, including the tabs.
        View container = requireView().findViewById(R.id.fragment_tab_container);
        if (container != null) {
            container.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.ui_surface));
            int n = getTabLayout().getTabCount();
            for (int i = 0; i < n; ++i) {
                TabLayout.Tab tab = getTabLayout().getTabAt(i);
                if (tab != null) {
                    // The selected state is passed in, so each tab is restyled with the new theme
                    // colours without changing which tab looks active.
                    BaseFragment_TabLayout.updateTabStyle(tab, tab.isSelected());
                }
            }
        }
    }

    @Override
    public void onFirstVisible() {
        super.onFirstVisible();

        // Both lists are cleared first, so a second call does not append duplicate titles or
        // pages.
        titles.clear();
        fragments.clear();

        // Titles must be filled before collectChildFragments, because its loop runs once per
        // title.
        initTitles(titles);
        // 尝试恢复之前创建过的 Fragment (如果有的话)
        fragments.addAll(collectChildFragments());
        // Restored pages are kept only if there is one per title. For example, with 3 titles and
        // only 2 tagged fragments found, the 2 are dropped and createFragments builds all 3, even
        // though onFragmentRestored has already run for the dropped ones.
        if (fragments.isEmpty() || fragments.size() != titles.size()) {
            fragments.clear();
            createFragments(fragments);
        }

        // The limit equals the page count, so every page stays alive. With 4 pages the limit is 4
        // and no page is destroyed while swiping.
        getViewPager().setOffscreenPageLimit(fragments.size());
        getViewPager().addOnPageChangeListener(this);
        PagerAdapter pagerAdapter = createPagerAdapter();
        // A null from createPagerAdapter selects the default FragmentAdapter built on the shared
        // fragments and titles lists.
        getViewPager().setAdapter(pagerAdapter == null ? new FragmentAdapter(getChildFragmentManager(), fragments, titles) : pagerAdapter);
        // The current item is set before setupWithViewPager, so the tabs it builds from the
        // adapter start on the pager's chosen page.
        getViewPager().setCurrentItem(pageIndex);
        getTabLayout().setupWithViewPager(getViewPager());
        getTabIndicatorView().setupWithTabLayout(getTabLayout());
        getTabIndicatorView().setupWithViewPager(getViewPager());
        getTabIndicatorView().setIndicatorWidth(getIndicatorWidth());

        // Custom tab views are set only after setupWithViewPager, because that call creates the
        // tabs. A tab with no text gets an empty title, and a null from createTabView falls back
        // to the default tab view.
        int n = getTabLayout().getTabCount();
        for (int i = 0; i < n; ++i) {
            TabLayout.Tab tab = getTabLayout().getTabAt(i);
            if (tab != null) {
                String title = "";
                if (tab.getText() != null) {
                    title = String.valueOf(tab.getText());
                }
                View view = createTabView(i, title);
                if (view == null) {
                    view = BaseFragment_TabLayout.createTabView(requireContext(), title);
                }
                tab.setCustomView(view);
            }
        }

        BaseFragment_TabLayout.bindTabLayout(getTabLayout(), pageIndex);
    }

    /**
     * Width passed to setIndicatorWidth in onFirstVisible; override it to change the default of
     * 20.
     */
    public int getIndicatorWidth() {
        return 20;
    }

    @Nullable
    public PagerAdapter createPagerAdapter() {
        return null;
    }

    /**
     * 在 PagerAdapter 创建前初始化 titles 标题列表
     */
    public abstract void initTitles(@NotNull List<String> titles);

    @Nullable
    public View createTabView(int position, @Nullable String title) {
        return null;
    }

    /**
     * 在 PagerAdapter 创建前，对每个恢复出来的 childFragment 调用
     */
    public void onFragmentRestored(@NotNull Fragment fragment) {
        // Called by collectChildFragments for each fragment it finds, before onFirstVisible
        // decides whether to keep the restored set.
        Intrinsics.checkNotNullParameter(fragment, "fragment");
    }

    /**
     * 没有可恢复的 Fragment 时在此创建各个页面
     */
    public abstract void createFragments(@NotNull List<Fragment> fragments);

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every child fragment receives the result, not just the page now shown.
        for (Fragment fragment : getChildFragmentManager().getFragments()) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            pageIndex = requireArguments().getInt(ARG_PAGE_INDEX, 0);
        }
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Each of the three ids must exist in the layout; a missing one makes the not-null check
        // throw.
        View findViewById1 = view.findViewById(R.id.fragment_tab_layout);
        Intrinsics.checkNotNullExpressionValue(findViewById1, "findViewById(...)");
        setTabLayout((TabLayout) findViewById1);
        View findViewById12 = view.findViewById(R.id.fragment_view_pager);
        Intrinsics.checkNotNullExpressionValue(findViewById12, "findViewById(...)");
        setViewPager((NoScrollableViewPager) findViewById12);
        View findViewById13 = view.findViewById(R.id.fragment_tab_indicator);
        Intrinsics.checkNotNullExpressionValue(findViewById13, "findViewById(...)");
        setTabIndicatorView((TabIndicatorView) findViewById13);
    }

    public void onPageSelected(int position) {
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    public void onPageScrollStateChanged(int state) {
    }

    public final int getPageIndex() {
        return this.pageIndex;
    }

    public final void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    @NotNull
    public final List<Fragment> getFragments2() {
        return this.fragments;
    }

    public final void setFragments(@NotNull List<Fragment> fragments) {
        Intrinsics.checkNotNullParameter(fragments, "<set-?>");
        this.fragments = fragments;
    }

    /**
     * Throws while the field is unset, that is, before onViewCreated has run.
     */
    @NotNull
    public final TabLayout getTabLayout() {
        TabLayout tabLayout = this.tabLayout;
        if (tabLayout != null) {
            return tabLayout;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mTabLayout");
            throw null;
        }
    }

    public final void setTabLayout(@NotNull TabLayout tabLayout) {
        Intrinsics.checkNotNullParameter(tabLayout, "<set-?>");
        this.tabLayout = tabLayout;
    }

    @NotNull
    public final NoScrollableViewPager getViewPager() {
        NoScrollableViewPager viewPager = this.viewPager;
        if (viewPager != null) {
            return viewPager;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mViewPager");
            throw null;
        }
    }

    public final void setViewPager(@NotNull NoScrollableViewPager viewPager) {
        Intrinsics.checkNotNullParameter(viewPager, "<set-?>");
        this.viewPager = viewPager;
    }

    @NotNull
    public final TabIndicatorView getTabIndicatorView() {
        TabIndicatorView tabIndicatorView = this.tabIndicatorView;
        if (tabIndicatorView != null) {
            return tabIndicatorView;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mTabIndicatorView");
            throw null;
        }
    }

    public final void setTabIndicatorView(@NotNull TabIndicatorView tabIndicatorView) {
        Intrinsics.checkNotNullParameter(tabIndicatorView, "<set-?>");
        this.tabIndicatorView = tabIndicatorView;
    }

    @NotNull
    public final List<String> getTitles() {
        return this.titles;
    }

    public final void setTitles(@NotNull List<String> titles) {
        Intrinsics.checkNotNullParameter(titles, "<set-?>");
        this.titles = titles;
    }

    @NotNull
    /** Whether the hosting activity's window is full screen, with no status bar shown. */
    public boolean isFullScreen() {
        // True only when the window's flags include the FLAG_FULLSCREEN bit; false when no
        // activity is attached.
        android.app.Activity activity = getActivity();
        return activity != null
                && (activity.getWindow().getAttributes().flags & android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0;
    }

    /** Whether the hosting activity lays its content out under a translucent status bar. */
    public boolean isTranslucent() {
        android.app.Activity activity = getActivity();
        return activity != null && com.gh.common.util.DisplayUtils.isTranslucentStatusBar(activity);
    }

    /** Whether this page sets the status bar colour itself; a page hosted by one that does returns false. */
    public boolean shouldSetStatusBar() {
        return true;
    }

    /**
     * Looks up, for each title position, the child fragment stored under the pager-id tag.
     * Positions with no fragment are skipped, so the result can be shorter than titles, and an
     * adapter that tags its pages another way yields an empty list.
     */
    public final ArrayList<Fragment> collectChildFragments() {
        // FragmentPagerAdapter 添加子 Fragment 时使用的 tag 格式
        String prefix = "android:switcher:" + getViewPager().getId() + ":";
        ArrayList<Fragment> fragments = new ArrayList<>();
        int size = titles.size();

        for (int i = 0; i < size; ++i) {
            String tag = prefix + i;
            Fragment fragment = getChildFragmentManager().findFragmentByTag(tag);
            if (fragment != null) {
                onFragmentRestored(fragment);
                fragments.add(fragment);
            }
        }

        return fragments;
    }

    public static final class Companion {
        public Companion() {
        }
    }
}
