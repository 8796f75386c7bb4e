/*
 * Sets up a tabbed page in which a TabLayout and its TabIndicatorView follow a ViewPager of
 * fragments. Subclasses supply the titles first and then the fragments, and onCreate reuses
 * fragments the fragment manager restored whenever their count matches the titles. The starting
 * page comes from the PAGE_INDEX intent extra. Each tab gets a custom view, either from the
 * createCustomTabView hook or from the shared TabPagerFragment builder. Theme refreshes restyle
 * every tab by its current selection.
 */
package com.gh.gamecenter.common.base.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.fragments.TitledFragmentPagerAdapter;

import com.gh.gamecenter.common.view.TabIndicatorView;
import com.google.android.material.tabs.TabLayout;
import com.gh.common.view.NoScrollableViewPager;

import androidx.annotation.Nullable;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

import com.gh.gamecenter.R;

import app.fragment.tabs.TabPagerFragment;

/**
 * 带 TabLayout 和 ViewPager 分页的 Activity 基类
 */
public abstract class BaseActivity_TabLayout extends ToolBarActivity implements ViewPager.OnPageChangeListener {

    /**
     * Intent extra holding the page to open first; it defaults to 0 when absent.
     */
    public static final String PAGE_INDEX_KEY = "PAGE_INDEX";

    public TabLayout tabLayout;
    public TabIndicatorView tabIndicator;
    public NoScrollableViewPager viewPager;
    public View placeholderView;

    public List<String> titles;
    public List<Fragment> fragments;

    public int pageIndex = 0;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_base;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tabLayout = findViewById(R.id.xtb);
        viewPager = findViewById(R.id.vp);
        tabIndicator = findViewById(R.id.tab_indicator);
        placeholderView = findViewById(R.id.toolbar_placeholder);
        Intent intent = getIntent();
        if (intent != null) {
            // This must be read before setCurrentItem and initTabSelection, which both use
            // pageIndex.
            pageIndex = getIntent().getIntExtra(PAGE_INDEX_KEY, 0);
        }
        titles = new ArrayList<>();
        // Titles are filled before fragments because findExistingFragments counts pages by
        // titles.size().
        initTitles(titles);

        // Reuse fragments restored by the fragment manager when they still match the titles
        fragments = new ArrayList<>(findExistingFragments());
        // Partial recovery is thrown away. With 3 titles, 3 found fragments are reused, while 2
        // found fragments (a gap at any index) cause a full rebuild through initFragments.
        if (fragments.isEmpty() || fragments.size() != titles.size()) {
            fragments.clear();
            initFragments(fragments);
        }

        // A limit equal to the page count keeps every page alive, so switching tabs never
        // recreates a fragment.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.addOnPageChangeListener(this);
        viewPager.setAdapter(createAdapter());
        viewPager.setCurrentItem(pageIndex);

        tabLayout.setupWithViewPager(viewPager);
        tabIndicator.setupWithTabLayout(tabLayout);
        tabIndicator.setupWithViewPager(viewPager);
        tabIndicator.setIndicatorWidth(getIndicatorWidth());

        // Tabs exist only after setupWithViewPager, and their text comes from the adapter titles,
        // so this loop must run after that call.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) {
                // An empty string stands in when a tab has no text, so the view builders never
                // receive null.
                String title = "";
                if (tab.getText() != null) {
                    title = tab.getText().toString();
                }
                View customView = createCustomTabView(i, title);
                if (customView == null) {
                    customView = TabPagerFragment.createTabView(this, title);
                }
                tab.setCustomView(customView);
            }
        }
        initTabSelection();
    }

    public int getIndicatorWidth() {
        return 20;
    }

    public abstract void initTitles(List<String> titles);

    public abstract void initFragments(List<Fragment> fragments);


    /**
     * Hook for subclasses; returning null, as here, falls back to the TabPagerFragment tab view.
     */
    public View createCustomTabView(int position, String title) {
        View customView = null;
        return customView;
    }


    public void initTabSelection() {
        TabPagerFragment.bindTabSelection(tabLayout, pageIndex);
    }

    public PagerAdapter createAdapter() {
        return new TitledFragmentPagerAdapter(getSupportFragmentManager(), fragments, titles);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int value) {

    }

    @Override
    public void onPageSelected(int value) {

    }

    /**
     * Looks up fragments by the androidx FragmentPagerAdapter tag form android:switcher:<pager
     * id>:<index>, for indexes 0 to titles.size()-1. Missing indexes are skipped, so the result
     * can be shorter than the title list. This needs viewPager and titles to be set first.
     */
    public final ArrayList<Fragment> findExistingFragments() {
        final String fragmentTag = "android:switcher:" + viewPager.getId() + ":";
        final ArrayList<Fragment> retList = new ArrayList<>();
        for (int i = 0, N = titles.size(); i < N; i++) {
            Fragment fragment = getSupportFragmentManager().findFragmentByTag(fragmentTag + i);
            if (fragment != null) {
                retList.add(fragment);
            }
        }
        return retList;
    }

    public void updateTabColor(TabLayout.Tab tab, boolean isSelected) {
        TabPagerFragment.updateTabStyle(tab, isSelected);
    }

    @Override
    public void refreshThemeMode() {
        super.refreshThemeMode();
        // Tabs are restyled only when the layout has a tab_bar_container.
        View viewPlace = findViewById(R.id.tab_bar_container);
        if (viewPlace != null) {
            viewPlace.setBackgroundColor(ContextCompat.getColor(this, R.color.toolbarBackground));
            for (int i = 0; i < tabLayout.getTabCount(); i++) {
                TabLayout.Tab tab = tabLayout.getTabAt(i);
                if (tab != null) {
                    updateTabColor(tab, tab.isSelected());
                }
            }
        }
        if (placeholderView != null) {
            placeholderView.setBackgroundColor(ContextCompat.getColor(this, R.color.background_tab));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every fragment held by the manager receives the result, not only the visible page.
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        if (fragments != null) {
            for (Fragment fragment : fragments) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }
}
