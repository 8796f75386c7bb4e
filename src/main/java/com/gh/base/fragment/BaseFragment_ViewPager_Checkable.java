/*
 * Adds a row of tabs to the pager base, where each direct child of the tab container is a tab
 * whose position is its child index. A tab click moves the pager, and the resulting onPageSelected
 * checks the new tab, unchecks the old one and updates index. It also calls onPause on the old
 * page and onResume on the new one, along with each page's child fragments, so those hooks follow
 * the visible page.
 */
package com.gh.base.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

public abstract class BaseFragment_ViewPager_Checkable extends BaseFragment_ViewPager implements ViewPager.OnPageChangeListener {
    protected ViewGroup tabContainer; // tab容器
    private int currentPosition = 0;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        tabContainer = (ViewGroup) view.findViewById(getTabContainerId());
        int tabCount = tabContainer.getChildCount();
        for (int i = 0; i < tabCount; i++) {
            // Clicks go to BaseFragment.onClick, which calls handleOnClick below.
            tabContainer.getChildAt(i).setOnClickListener(this);
        }

        viewPager.addOnPageChangeListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // viewPager is set in onViewCreated, so this relies on the view having been created.
        viewPager.removeOnPageChangeListener(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onViewCreated, so the tab container exists; passing index as the position
        // checks that tab and unchecks nothing.
        currentPosition = index;
        setCheckedTab(index);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // The tabs are updated first, so a failure in the pause and resume calls below does not
        // leave the wrong tab checked.
        onPageChanged(position);
        try {
            // currentPosition starts at the initial page and is updated only after both calls succeed. An
            // exception leaves it unchanged.
            if(fragments.size() > currentPosition) {
                // 前一个页面执行pause
                Fragment f0 = fragments.get(currentPosition);
                // These are direct calls on the fragment objects, not lifecycle moves, so pages
                // that are BaseFragments still run onFragmentResume and update isEverPause.
                f0.onPause();

                // 前一个页面的所有孩子Fragment， 都执行pause
                List<Fragment> children = f0.getChildFragmentManager().getFragments();
                for (Fragment f : children) {
                    f.onPause();
                }
            }

            if(fragments.size() > position) {
                // 后一个页面都执行resume
                Fragment f1 = fragments.get(position);
                f1.onResume();

                // 后一个页面的所有孩子Fragment，都执行resume
                List<Fragment> children = f1.getChildFragmentManager().getFragments();
                for (Fragment f : children) {
                    f.onResume();
                }
            }

            // 记录当前页面
            currentPosition = position;
        } catch (Exception e) {

        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }


    @Override
    protected boolean handleOnClick(View v) {
        // indexOfChild returns -1 for views that are not direct tab children, and those fall back
        // to the parent's handling.
        int position = tabContainer.indexOfChild(v);
        if (position != -1) {
            viewPager.setCurrentItem(position, shouldSmoothScroll());
            return true;
        } else {
            return super.handleOnClick(v);
        }
    }

    protected void setCheckedTab(int position) {
        int tabCount = tabContainer.getChildCount();
        // Both the new position and the stored index must name existing tabs; otherwise nothing
        // changes, index included. For example, with three tabs, index 0 and position 2, tab 2 is
        // checked, tab 0 is unchecked and index becomes 2; position 3 would be ignored.
        if (position >= tabCount || index >= tabCount) return;

        // check current one
        View view = tabContainer.getChildAt(position);
        if (view instanceof Checkable) {
            ((Checkable) view).setChecked(true);
        }

        // uncheck last one
        if (position != index) {
            View lastView = tabContainer.getChildAt(index);
            if (lastView instanceof Checkable) {
                ((Checkable) lastView).setChecked(false);
            }
        }

        // record current one
        index = position;
    }

    /**
     * Subclasses can override this to react to page changes; calling super keeps the tabs in step.
     */
    protected void onPageChanged(int position) {
        setCheckedTab(position);
    }

    protected abstract int getTabContainerId();

    /**
     * Read on every tab click; false jumps to the page without animation.
     */
    protected boolean shouldSmoothScroll() {
        return false;
    }
}
