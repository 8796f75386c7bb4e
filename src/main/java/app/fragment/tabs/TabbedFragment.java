/*
 * Lazily built version of TabPagerFragment's tab screen, on top of LazyLoadFragment. onCreate
 * reads pageIndex from the arguments, and onViewCreated only looks up the TabLayout,
 * NoScrollableViewPager and TabIndicatorView. Titles, pages, adapter and tab views are made in
 * onFirstVisible, the first time the fragment becomes visible with a view. Tab styling reuses
 * TabPagerFragment's static createTabView, updateTabStyle and bindTabSelection. The view getters
 * throw when their field has not been set, so they must be used after onViewCreated.
 */
package app.fragment.tabs;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.gh.gamecenter.common.view.TabIndicatorView;
import com.google.android.material.tabs.TabLayout;
import com.gh.common.view.NoScrollableViewPager;

import java.util.ArrayList;
import java.util.List;

import androidx.fragment.app.FragmentPagerAdapter;
import com.gh.gamecenter.R;
import app.fragments.TitledFragmentPagerAdapter;

import androidx.annotation.NonNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class TabbedFragment extends LazyLoadFragment implements ViewPager.OnPageChangeListener {

    @NonNull
    public static final String PAGE_INDEX_KEY = "PAGE_INDEX";
    @NonNull
    public static final Companion Companion = new Companion(null);

    /**
     * 0 unless the arguments hold PAGE_INDEX.
     */
    public int pageIndex;
    public TabLayout tabLayout;
    public NoScrollableViewPager viewPager;
    public TabIndicatorView tabIndicatorView;
    /**
     * Both lists are cleared and refilled in onFirstVisible, and the default adapter is built on
     * these same list instances.
     */
    @NonNull
    public List<String> titles = new ArrayList<>();
    @NonNull
    public List<Fragment> fragments = new ArrayList<>();

    public abstract void populateTitles(@NonNull List<String> titles);

    public abstract void populateFragments(@NonNull List<Fragment> fragments);

    public int getIndicatorWidth() {
        return 20;
    }

    /**
     * 创建 TabbedFragment 的页面 adapter
     */
    @Nullable
    public FragmentPagerAdapter createAdapter2() {
        // When this returns null, onFirstVisible falls back to a TitledFragmentPagerAdapter over
        // fragments and titles.
        return null;
    }

    /**
     * 为 {@link #tabLayout} 创建对应的自定义视图，该方法在 {@link #onFirstVisible} 方法中调用 并且在默认 自定义视图 前调用
     *
     * @param index 自定义视图对应的下标
     * @param title 自定义视图对应的 title
     * @return 返回希望显示在 {@link #tabLayout} 上的自定义视图。
     */
    @Nullable
    public View createCustomTab(int index, @Nullable String title) {
        return null;
    }

    @NonNull
    public final ArrayList<Fragment> collectChildFragments() {
        // Finds pages restored by the child FragmentManager under the tags
        // "android:switcher:<pager id>:<index>", one per title index. Each page found is passed to
        // onFragmentAttached before it is added. This needs the view pager and the titles to be
        // set, which onViewCreated and onFirstVisible do first.
        String tagPrefix = "android:switcher:" + getViewPager().getId() + ":";
        ArrayList<Fragment> children = new ArrayList<>();
        int size = getTitles().size();
        for (int i = 0; i < size; i++) {
            Fragment child = getChildFragmentManager().findFragmentByTag(tagPrefix + i);
            if (child != null) {
                onFragmentAttached(child);
                children.add(child);
            }
        }
        return children;
    }

    /**
     * Hook with an empty default, run once for each restored page that collectChildFragments
     * finds.
     */
    public void onFragmentAttached(@NonNull Fragment fragment) {
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_tab_pager_layout;
    }

    @Override
    public void onNightModeChanged() {
        super.onNightModeChanged();
        // Only the tabs are restyled, and only when the layout has a topBar. Unlike
        // TabPagerFragment, there is no bottom view to recolor.
        View topBar = requireView().findViewById(R.id.topBar);
        if (topBar != null) {
            topBar.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.gray200));
            int length = getTabLayout().getTabCount();
            for (int i = 0; i < length; i++) {
                TabLayout.Tab tab = getTabLayout().getTabAt(i);
                if (tab != null) {
                    TabPagerFragment.updateTabStyle(tab, tab.isSelected());
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every child fragment gets the result.
        List<Fragment> fragments = getChildFragmentManager().getFragments();
        for (Fragment fragment : fragments) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        if (getArguments() != null) {
            // Reads the same key as PAGE_INDEX_KEY. An argument bundle without it gives 0.
            this.pageIndex = requireArguments().getInt("PAGE_INDEX", 0);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
        setTabLayout((TabLayout) view.findViewById(R.id.tabLayout));
        // If an id is missing from the layout, the field stays null and the matching getter throws
        // when it is first used.
        setViewPager((NoScrollableViewPager) view.findViewById(R.id.viewPager));
        setTabIndicatorView((TabIndicatorView) view.findViewById(R.id.tab_indicator_view));
    }

    @Override
    public void onFirstVisible() {
        super.onFirstVisible();
        // Clearing first keeps a second run, after the view is recreated, from appending to the
        // previous lists.
        this.titles.clear();
        this.fragments.clear();
        populateTitles(this.titles);
        this.fragments.addAll(collectChildFragments());
        // Restored pages are kept only when there is one for every title; otherwise
        // populateFragments replaces them all. Example: 4 titles with 4 restored pages are reused,
        // while 4 titles with 3 pages are rebuilt.
        if (this.fragments.isEmpty() || this.fragments.size() != this.titles.size()) {
            this.fragments.clear();
            populateFragments(this.fragments);
        }
        // A limit equal to the page count keeps every page alive.
        getViewPager().setOffscreenPageLimit(this.fragments.size());
        getViewPager().addOnPageChangeListener(this);
        ViewPager viewPager = getViewPager();
        FragmentPagerAdapter adapter = createAdapter2();
        if (adapter == null) {
            adapter = new TitledFragmentPagerAdapter(getChildFragmentManager(), this.fragments, this.titles);
        }
        viewPager.setAdapter(adapter);
        // Set before setupWithViewPager, so the TabLayout selects the matching tab when it builds
        // its tabs.
        getViewPager().setCurrentItem(this.pageIndex);
        getTabLayout().setupWithViewPager(getViewPager());
        getTabIndicatorView().setupWithTabLayout(getTabLayout());
        getTabIndicatorView().setupWithViewPager(getViewPager());
        getTabIndicatorView().setIndicatorWidth(getIndicatorWidth());
        int length = getTabLayout().getTabCount();
        for (int i = 0; i < length; i++) {
            TabLayout.Tab tab = getTabLayout().getTabAt(i);
            if (tab != null) {
                String title = tab.getText() != null ? String.valueOf(tab.getText()) : "";
                View customTab = createCustomTab(i, title);
                if (customTab == null) {
                    Context context = requireContext();
                    customTab = TabPagerFragment.createTabView(context, title);
                }
                tab.setCustomView(customTab);
            }
        }
        // Styles the pageIndex tab as selected and installs the listener that restyles tabs on
        // each change.
        TabPagerFragment.bindTabSelection(getTabLayout(), this.pageIndex);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * The listener registered in onFirstVisible does nothing by default. Subclasses override these
     * callbacks to react to page changes.
     */
    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @NonNull
    public final List<String> getTitles() {
        return this.titles;
    }

    public final void setTitles(@NonNull List<String> titles) {
        this.titles = titles;
    }

    @NonNull
    public final List<Fragment> getFragments2() {
        return this.fragments;
    }

    public final void setFragments(@NonNull List<Fragment> fragments) {
        this.fragments = fragments;
    }

    @NonNull
    public final TabLayout getTabLayout() {
        TabLayout tabLayout = this.tabLayout;
        if (tabLayout != null) {
            return tabLayout;
        }
        // Throws an exception naming the given property, so the return after it is not reached.
        Intrinsics.throwUninitializedPropertyAccessException("mTabLayout");
        return null;
    }

    public final void setTabLayout(@NonNull TabLayout tabLayout) {
        this.tabLayout = tabLayout;
    }

    @NonNull
    public final NoScrollableViewPager getViewPager() {
        NoScrollableViewPager noScrollableViewPager = this.viewPager;
        if (noScrollableViewPager != null) {
            return noScrollableViewPager;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mViewPager");
        return null;
    }

    public final void setViewPager(@NonNull NoScrollableViewPager noScrollableViewPager) {
        this.viewPager = noScrollableViewPager;
    }

    @NonNull
    public final TabIndicatorView getTabIndicatorView() {
        TabIndicatorView tabIndicatorView = this.tabIndicatorView;
        if (tabIndicatorView != null) {
            return tabIndicatorView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mTabIndicatorView");
        return null;
    }

    public final void setTabIndicatorView(@NonNull TabIndicatorView tabIndicatorView) {
        this.tabIndicatorView = tabIndicatorView;
    }

    public final int getPageIndex() {
        return this.pageIndex;
    }

    public final void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
