/*
 * A ToolbarFragment owns a ViewPager of child fragments. In onViewCreated it reuses any child
 * fragments restored under the pager's tags, or asks the subclass to fill new ones, builds the
 * adapter through createAdapter and restores the current page from arguments. Double taps are
 * forwarded to the page on screen, and currentIndex is written back into the arguments when state
 * is saved.
 */
package com.gh.gamecenter.common.base.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.gh.gamecenter.common.base.adapter.FragmentAdapter;
import com.fenvifen.view.DoubleTapTextView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseFragment_ViewPager extends ToolbarFragment implements DoubleTapTextView.DoubleTapListener {

    public static final String INDEX_KEY = "index";

    public ViewPager viewPager;

    public List<Fragment> fragments;

    public PagerAdapter pagerAdapter;

    public int currentIndex = 0;

    @Override
    @LayoutRes
    public abstract int getLayoutId2();

    @IdRes
    public abstract int getViewPagerId();

    public abstract void fillFragments(List<Fragment> result);

    /**
     * Sets how many tag positions getChildFragments checks when restoring pages.
     */
    public abstract int getPageCount();

    @Override
    public boolean onDoubleTap() {
        // Returns false when the current page does not implement DoubleTapListener; otherwise
        // returns that page's own answer.
        Fragment cuFragment = fragments.get(viewPager.getCurrentItem());
        return cuFragment instanceof DoubleTapTextView.DoubleTapListener &&
                ((DoubleTapTextView.DoubleTapListener) cuFragment).onDoubleTap();

    }

    public int getCurrentPage() {
        // Returns 0 before onViewCreated has found the pager.
        if (viewPager != null) {
            return viewPager.getCurrentItem();
        }
        return 0;
    }

    /**
     * The default adapter uses only the fragment list; override it to supply another PagerAdapter,
     * for example one with titles.
     */
    public PagerAdapter createAdapter() {
        return new FragmentAdapter(getChildFragmentManager(), fragments);
    }

    public ArrayList<Fragment> getChildFragments() {
        // Scans positions 0 to getPageCount minus 1 for the "android:switcher:<pager
        // id>:<position>" tag and keeps only the fragments it finds.
        String prefix = "android:switcher:" + viewPager.getId() + ":";
        ArrayList<Fragment> result = new ArrayList<>();
        for (int i = 0, len = getPageCount(); i < len; i++) {
            Fragment fragment = getChildFragmentManager().findFragmentByTag(prefix + i);
            if (fragment != null) {
                result.add(fragment);
            }
        }
        return result;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every activity result to all direct child fragments, whatever the request code.
        List<Fragment> fragments = getChildFragmentManager().getFragments();
        if (fragments != null) {
            for (Fragment fragment : fragments) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (fragments != null) {
            fragments.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (viewPager != null) {
            // Detaching the adapter on view destruction lets a later onViewCreated attach a fresh
            // one.
            viewPager.setAdapter(null);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (getArguments() != null) {
            // The index is written into the arguments bundle, so onViewCreated reads it back under
            // INDEX_KEY when the view is recreated; subclasses keep currentIndex up to date.
            getArguments().putInt(INDEX_KEY, currentIndex);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewPager = view.findViewById(getViewPagerId());
        fragments = getChildFragments();
        // Any restored fragments are used as they are, even if fewer than getPageCount;
        // fillFragments runs only when none were found.
        if (fragments.size() == 0) {
            fillFragments(fragments);
        }
        pagerAdapter = createAdapter();

        if (getArguments() != null) {
            // Reads 0 when the key is absent.
            currentIndex = getArguments().getInt(INDEX_KEY);
        }

        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setAdapter(pagerAdapter);
        // An index at or past the page count is ignored, so the pager stays on the page it would
        // show by default.
        if (currentIndex < fragments.size()) {
            viewPager.setCurrentItem(currentIndex, false);
        }
    }
}
