/*
 * Adds a row of tab views, held in a container, to the ViewPager base. Clicking child i moves the
 * pager to page i. Selecting a page checks the matching Checkable child, unchecks the previous
 * one, and calls onPause and onResume by hand on the old and new page fragments and on their
 * children. currentIndex tracks the checked tab and previousPage tracks the page resumed last.
 */
package com.gh.gamecenter.common.base.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

public abstract class BaseFragment_ViewPager_Checkable extends BaseFragment_ViewPager
        implements ViewPager.OnPageChangeListener {

    public ViewGroup tabContainer;

    @IdRes
    public abstract int getContainerId();

    /**
     * Chooses whether a tab click animates the pager to its page; the default false jumps straight
     * there.
     */
    public boolean shouldSmoothScroll() {
        return false;
    }

    @Override
    public boolean handleClick(View v) {
        // A view's tab index is its position among the container's children; views outside the
        // container fall through to the default handling.
        int index = tabContainer.indexOfChild(v);
        if (index != -1) {
            viewPager.setCurrentItem(index, shouldSmoothScroll());
            return true;
        }
        return super.handleClick(v);
    }

    /**
     * Both the new position and currentIndex must be below the child count, or nothing changes.
     * Example: 3 tabs, currentIndex 0 and checkedPosition 2 check tab 2, uncheck tab 0 and set
     * currentIndex to 2.
     */
    public void updateCheckedTab(int checkedPosition) {
        int childCount = tabContainer.getChildCount();
        if (checkedPosition < childCount && currentIndex < childCount) {
            View checkedView = tabContainer.getChildAt(checkedPosition);
            if (checkedView instanceof Checkable) {
                ((Checkable) checkedView).setChecked(true);
            }
            if (checkedPosition != currentIndex) {
                View unCheckedView = tabContainer.getChildAt(currentIndex);
                if (unCheckedView instanceof Checkable) {
                    ((Checkable) unCheckedView).setChecked(false);
                }
            }
            currentIndex = checkedPosition;
        }
    }

    public void onTabChanged(int currentIndex) {
        updateCheckedTab(currentIndex);
    }

    /**
     * Index of the page last resumed by onPageSelected. Starts at the start page.
     */
    public int previousPage = 0;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Aligns both trackers and the checked tab with the index restored in onViewCreated,
        // before any page is selected.
        previousPage = currentIndex;
        updateCheckedTab(currentIndex);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // viewPager is set in onViewCreated, which this listener removal relies on.
        viewPager.removeOnPageChangeListener(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tabContainer = view.findViewById(getContainerId());
        int childCount = tabContainer.getChildCount();
        for (int i = 0; i < childCount; i++) {
            // Every child in the container routes its clicks to onClick and then to handleClick.
            tabContainer.getChildAt(i).setOnClickListener(this);
        }
        viewPager.addOnPageChangeListener(this);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageSelected(int position) {
        onTabChanged(position);
        try {
            // The bounds checks skip pages missing from the list; if any call throws, the
            // exception is swallowed and previousPage keeps its old value.
            if (fragments.size() > previousPage) {
                Fragment previous = fragments.get(previousPage);
                previous.onPause();
                for (Fragment fragment : previous.getChildFragmentManager().getFragments()) {
                    fragment.onPause();
                }
            }
            if (fragments.size() > position) {
                Fragment current = fragments.get(position);
                current.onResume();
                for (Fragment fragment : current.getChildFragmentManager().getFragments()) {
                    fragment.onResume();
                }
            }
            previousPage = position;
        } catch (Exception e) {
        }
    }
}
