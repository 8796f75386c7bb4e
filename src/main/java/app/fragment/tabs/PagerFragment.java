/*
 * Base for a fragment that holds a ViewPager over a fixed list of child fragments. onViewCreated
 * looks up pages the child FragmentManager already restored by their pager tags and asks the
 * subclass for new ones only when none were found. It then builds the adapter and moves to
 * currentIndex. currentIndex is read from the arguments on view creation and written back to them
 * in onSaveInstanceState, so the page survives recreation. Activity results and double taps are
 * passed on to the child pages.
 */
package app.fragment.tabs;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.fenvifen.view.DoubleTapTextView;

import com.gh.gamecenter.common.base.adapter.FragmentAdapter;
import androidx.annotation.LayoutRes;
import androidx.annotation.IdRes;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public abstract class PagerFragment extends ToolbarHostFragment implements DoubleTapTextView.DoubleTapListener {

    public static final String INDEX_KEY = "index";

    /**
     * Filled in onViewCreated and cleared in onDestroy.
     */
    public List<Fragment> fragments;
    public ViewPager viewPager;
    public FragmentAdapter adapter;
    /**
     * Page to show. This class only reads it from the arguments and saves it back to them;
     * CheckablePagerFragment moves it in selectTab.
     */
    public int currentIndex = 0;

    @IdRes
    public abstract int getViewPagerId();

    @Override public boolean onDoubleTap() {
        // True only when the page on screen implements the double-tap listener and reports the tap
        // as handled.
        Fragment item = fragments.get(viewPager.getCurrentItem());
        return item instanceof DoubleTapTextView.DoubleTapListener &&
                ((DoubleTapTextView.DoubleTapListener) item).onDoubleTap();
    }

    @Override
    @LayoutRes
    public abstract int getLayoutRes();

    public abstract void initFragments(List<Fragment> fragments);

    public abstract int getPageCount();

    /**
     * Returns 0 before the pager view has been found.
     */
    public int getCurrentPageIndex() {
        if (viewPager != null) {
            return viewPager.getCurrentItem();
        }
        return 0;
    }

    public FragmentAdapter createAdapter4() {
        return new FragmentAdapter(getChildFragmentManager(), fragments);
    }

    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every child fragment gets the result, not just the page on screen.
        List<Fragment> fragments = getChildFragmentManager().getFragments();
        if (fragments != null) {
            for (Fragment fragment : fragments) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override public void onDestroy() {
        super.onDestroy();
        if (fragments != null) {
            fragments.clear();
        }
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        if (viewPager != null) {
            // Detaches the adapter from the pager when the view goes away. The fragments list is
            // kept until onDestroy.
            viewPager.setAdapter(null);
        }
    }

    @Override public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (getArguments() != null) {
            // Stored in the arguments bundle rather than outState, so onViewCreated reads it back
            // with getArguments. Without arguments the index is not kept.
            getArguments().putInt(INDEX_KEY, currentIndex);
        }
    }

    @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        viewPager = view.findViewById(getViewPagerId());

        // If only some pages were restored, the list is non-empty and initFragments is not called,
        // so the list holds just those pages.
        fragments = collectFragments();
        if (fragments.size() == 0) {
            initFragments(fragments);
        }

        adapter = createAdapter4();
        Bundle arguments = getArguments();
        if (arguments != null) {
            currentIndex = arguments.getInt(INDEX_KEY);
        }
        // A limit equal to the page count keeps every page alive once it has been created.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setAdapter(adapter);
        // An out-of-range index leaves the pager on its default item.
        if (currentIndex < fragments.size()) {
            viewPager.setCurrentItem(currentIndex, false);
        }
    }

    public ArrayList<Fragment> collectFragments() {
        // Example: pager id 42 and getPageCount() 3 give the tags "android:switcher:42:0" to
        // "android:switcher:42:2". Missing tags are skipped, so the result can be shorter than the
        // count. viewPager must already be set.
        String prefix = "android:switcher:" + viewPager.getId() + ":";
        ArrayList<Fragment> fragments = new ArrayList<>();
        int length = getPageCount();
        for (int i = 0; i < length; ++i)
        {
            Fragment fragment = this.getChildFragmentManager().findFragmentByTag(prefix + i);
            if (fragment != null) {
                fragments.add(fragment);
            }
        }
        return fragments;
    }
}
