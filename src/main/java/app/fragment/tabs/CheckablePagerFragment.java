/*
 * Keeps a row of Checkable tab views in step with the ViewPager that PagerFragment sets up. A
 * click on a child of the tab container moves the pager. The pager's page-selected callback then
 * checks the matching child and unchecks the previous one through selectTab, which also updates
 * the shared currentIndex. Page changes also call onPause and onResume by hand on the old and new
 * page fragments and on their child fragments. The listener is added in onViewCreated after
 * PagerFragment has already set the start page, so onActivityCreated checks the start tab itself.
 */
package app.fragment.tabs;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;

import java.util.List;

public abstract class CheckablePagerFragment extends PagerFragment implements ViewPager.OnPageChangeListener {

    /**
     * Index of the page last given onResume by onPageSelected. It starts at 0, so the first
     * selection pauses page 0 before resuming the new page.
     */
    public int lastPosition = 0;

    // Subclass need to override this method
    @IdRes
    public abstract int getTabContainerId();

    public void onPageSelectedInternal(int position) {
        selectTab(position);
    }

    public ViewGroup tabContainer;

    /**
     * Both position and the previous currentIndex must be below the child count, or nothing
     * changes, currentIndex included. Example: with three tabs and currentIndex 0, position 2
     * checks child 2, unchecks child 0 and sets currentIndex to 2, while position 3 is ignored.
     */
    public void selectTab(int position) {
        int tabCount = tabContainer.getChildCount();
        if (position < tabCount && currentIndex < tabCount) {
            View view = tabContainer.getChildAt(position);
            if (view instanceof Checkable) {
                ((Checkable) view).setChecked(true);
            }
            // Unselect current
            if (position != currentIndex) {
                view = tabContainer.getChildAt(currentIndex);
                if (view instanceof Checkable) {
                    ((Checkable) view).setChecked(false);
                }
            }
            currentIndex = position;
        }
    }

    @Override public boolean onViewClick(View view) {
        // indexOfChild returns -1 for views that are not direct children of the tab container, and
        // those go on to the parent's click handling. Changing the pager item leads to
        // onPageSelected, which updates the checked tab.
        int position = tabContainer.indexOfChild(view);
        if (position != -1) {
            viewPager.setCurrentItem(position, shouldSmoothScroll());
            return true;
        }
        return super.onViewClick(view);
    }

    public boolean shouldSmoothScroll() {
        return false;
    }

    @Override public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Here position equals currentIndex, so only the restored tab is checked and nothing is
        // unchecked.
        selectTab(currentIndex);
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        // Undoes the registration made in onViewCreated. viewPager still points at the old pager
        // here because PagerFragment only clears its adapter.
        viewPager.removeOnPageChangeListener(this);
    }

    @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        tabContainer = view.findViewById(getTabContainerId());

        {
            int length = tabContainer.getChildCount();
            for (int i = 0; i < length; ++i) {
                View v = tabContainer.getChildAt(i);
                // Every child, Checkable or not, gets this fragment as its click listener, and
                // onViewClick maps the view back to a page index.
                v.setOnClickListener(this);
            }
        }

        viewPager.addOnPageChangeListener(this);
    }

    @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { }

    @Override public void onPageSelected(int position) {
        onPageSelectedInternal(position);
        try {
            // The old page is paused before the new one is resumed, so when both indexes are equal
            // the page ends resumed. Any exception skips the rest of the block, including the
            // lastPosition update.
            if (fragments.size() > lastPosition) {
                Fragment last = fragments.get(lastPosition);
                last.onPause();
                List<Fragment> fragmentList = last.getChildFragmentManager().getFragments();
                for (Fragment fragment : fragmentList) {
                    fragment.onPause();
                }
            }
            if (fragments.size() > position) {
                Fragment current = fragments.get(position);
                current.onResume();
                List<Fragment> fragmentList = current.getChildFragmentManager().getFragments();
                for (Fragment fragment : fragmentList) {
                    fragment.onResume();
                }
            }
            lastPosition = position;
        } catch (Exception ignored) { }
    }

    @Override public void onPageScrollStateChanged(int state) { }
}
