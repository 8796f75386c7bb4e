/*
 * A ToolbarFragment hosts a TabLayout over a NoScrollableViewPager. In onViewCreated it asks the
 * subclass for titles, reuses child fragments the pager restored by tag when their count matches
 * the titles, and otherwise asks the subclass for new ones. It then wires the pager, tabs and
 * indicator, replaces every tab with a custom view, and styles the selected tab bold in the theme
 * colour. Arguments under PAGE_INDEX choose the starting page, and night-mode changes restyle the
 * container, the tabs and the divider.
 */
package com.gh.gamecenter.common.base.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.gh.gamecenter.common.R;
import com.gh.gamecenter.common.base.adapter.FragmentAdapter;
import com.gh.gamecenter.common.view.TabIndicatorView;
import com.google.android.material.tabs.TabLayout;
import com.gh.common.view.NoScrollableViewPager;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseFragment_TabLayout extends ToolbarFragment implements ViewPager.OnPageChangeListener {

    public static final String PAGE_INDEX_KEY = "PAGE_INDEX";

    public TabLayout tabLayout;

    public NoScrollableViewPager viewPager;

    public TabIndicatorView tabIndicator;

    @Nullable
    public View dividerLine;

    public int pageIndex = 0;

    public List<String> titles;

    public List<Fragment> fragments;

    @NonNull
    public static View createTabView(Context context, String title) {
        // Inflated without a parent; the title is set only when tab_title is a CheckedTextView, so
        // other layouts get no text.
        View tabItemView = LayoutInflater.from(context).inflate(R.layout.tab_item, null);
        View titleView = tabItemView.findViewById(R.id.tab_title);
        if (titleView instanceof CheckedTextView) {
            ((CheckedTextView) titleView).setText(title);
        }
        return tabItemView;
    }

    public int getIndicatorWidth() {
        // Passed to TabIndicatorView.setIndicatorWidth in onViewCreated; subclasses override it to
        // change the indicator width.
        return 20;
    }

    /**
     * Styles the starting tab at once, because the listener only reports later selections. Each
     * call adds another listener, so it should run once per TabLayout.
     */
    public static void bindTabLayout(TabLayout tabLayout, int pageIndex) {
        if (tabLayout.getTabCount() > 0) {
            TabLayout.Tab tabAt = tabLayout.getTabAt(pageIndex);
            if (tabAt != null) {
                updateTabStyle(tabAt, true);
            }
        }
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                updateTabStyle(tab, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                updateTabStyle(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                updateTabStyle(tab, true);
            }
        });
    }

    /**
     * Tabs without a custom view are left unchanged; otherwise the custom view is either the
     * TextView itself or contains tab_title, and a missing title view is skipped.
     */
    public static void updateTabStyle(TabLayout.Tab tab, boolean checked) {
        View customView = tab.getCustomView();
        if (customView == null) {
            return;
        }
        TextView textView;
        if (customView instanceof TextView) {
            textView = (TextView) customView;
        } else {
            textView = customView.findViewById(R.id.tab_title);
        }
        if (textView == null) {
            return;
        }
        textView.setTypeface(checked ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        textView.setTextColor(ContextCompat.getColor(textView.getContext(), checked ? R.color.text_theme : R.color.text_secondary));
    }

    @Override
    public int getLayoutId2() {
        return R.layout.fragment_tablayout_viewpager;
    }

    @Override
    public void onNightModeChanged() {
        super.onNightModeChanged();
        // requireView throws if the view is gone; tab restyling happens only when the tab
        // container exists in the layout.
        View fragmentTabContainer = requireView().findViewById(R.id.fragment_tab_container);
        if (fragmentTabContainer != null) {
            fragmentTabContainer.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.ui_surface));
            for (int i = 0; i < tabLayout.getTabCount(); i++) {
                TabLayout.Tab tab = tabLayout.getTabAt(i);
                if (tab != null) {
                    updateTabStyle(tab, tab.isSelected());
                }
            }
        }
        if (dividerLine != null) {
            dividerLine.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.ui_divider));
        }
    }

    /**
     * Looks up the "android:switcher:<pager id>:<position>" tag for each title index and skips
     * missing ones, so the list can be shorter than titles. Example: 3 titles with fragments found
     * only at positions 0 and 2 gives a list of 2.
     */
    public final ArrayList<Fragment> getChildFragments() {
        String prefix = "android:switcher:" + viewPager.getId() + ":";
        ArrayList<Fragment> result = new ArrayList<>();
        for (int i = 0, len = titles.size(); i < len; i++) {
            Fragment fragment = getChildFragmentManager().findFragmentByTag(prefix + i);
            if (fragment != null) {
                result.add(fragment);
            }
        }
        return result;
    }

    /**
     * A non-null return replaces the default tab_item view for that position; the title comes from
     * the adapter's page title, or "" if it has none.
     */
    public View createCustomTab(int position, String title) {
        return null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to all direct child fragments, whatever the request code.
        List<Fragment> fragments = getChildFragmentManager().getFragments();
        if (fragments != null) {
            for (Fragment fragment : fragments) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    public abstract void fillTitles(List<String> titles);

    public abstract void fillFragments(List<Fragment> fragments);

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tabLayout = view.findViewById(R.id.tabLayout);
        viewPager = view.findViewById(R.id.viewPager);
        tabIndicator = view.findViewById(R.id.tabIndicator);
        dividerLine = view.findViewById(R.id.divider);
        if (getArguments() != null) {
            // Defaults to the first page when the key is absent; with no arguments, pageIndex
            // keeps its field value of 0.
            pageIndex = getArguments().getInt(PAGE_INDEX_KEY, 0);
        }
        titles = new ArrayList<>();
        fillTitles(titles);

        // Restored fragments are reused only when their count equals the number of titles, which
        // keeps pages and titles aligned. Example: 3 titles but 2 restored clears the list and
        // refills it.
        fragments = new ArrayList<>(getChildFragments());
        if (fragments.isEmpty() || fragments.size() != titles.size()) {
            fragments.clear();
            fillFragments(fragments);
        }
        // A limit equal to the page count keeps every page alive instead of recreating it when it
        // scrolls away.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.addOnPageChangeListener(this);
        viewPager.setAdapter(new FragmentAdapter(getChildFragmentManager(), fragments, titles));
        viewPager.setCurrentItem(pageIndex);
        // setupWithViewPager rebuilds the tabs from the adapter, so custom views can only be set
        // after this call.
        tabLayout.setupWithViewPager(viewPager);
        tabIndicator.setupWithTabLayout(tabLayout);
        tabIndicator.setupWithViewPager(viewPager);
        tabIndicator.setIndicatorWidth(getIndicatorWidth());
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) {
                String title;
                if (tab.getText() != null) {
                    title = tab.getText().toString();
                } else {
                    title = "";
                }
                View customTab = createCustomTab(i, title);
                if (customTab == null) {
                    customTab = createTabView(requireContext(), title);
                }
                tab.setCustomView(customTab);
            }
        }
        // Runs after the custom views are set, because updateTabStyle needs a custom view to
        // style.
        bindTabLayout(tabLayout, pageIndex);
    }
}
