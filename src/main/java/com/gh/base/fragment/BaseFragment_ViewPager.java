/*
 * Pager fragment base where subclasses fill the page list in onCreate; the pager is bound to it
 * once the view exists and opens at the page given by the "index" argument. index is written back
 * into the arguments on save, so a recreated fragment reopens on that page. Double taps and
 * activity results are passed on to the pages.
 */
package com.gh.base.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.gh.gamecenter.normal.NormalFragment;
import com.gh.gamecenter.common.base.adapter.FragmentAdapter;
import com.fenvifen.view.DoubleTapTextView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseFragment_ViewPager extends NormalFragment implements DoubleTapTextView.DoubleTapListener {

    protected List<Fragment> fragments;
    protected PagerAdapter adapter;
    protected ViewPager viewPager;
    protected int index = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        fragments = new ArrayList<>();
        setupFragments(fragments);
        adapter = new FragmentAdapter(getChildFragmentManager(), fragments);

        if (getArguments() != null) {
            // getInt returns 0 when the key is absent.
            index = getArguments().getInt("index");
        }
    }

    @Override
    protected abstract int getLayoutId();

    protected abstract void setupFragments(List<Fragment> fragments);

    protected abstract int getViewPagerId();

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        viewPager = (ViewPager) view.findViewById(getViewPagerId());
        // Keeping as many offscreen pages as there are pages means no page's view is destroyed
        // while swiping.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setAdapter(adapter);
        // An out-of-range index leaves the pager on its first page; false skips the scroll
        // animation.
        if (index < fragments.size()) {
            viewPager.setCurrentItem(index, false);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (getArguments() != null) {
            // Arguments survive recreation, so storing index there restores the page without
            // reading savedInstanceState.
            getArguments().putInt("index", index);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (viewPager != null) {
            // Detaching the adapter releases the pager's hold on the pages when the view goes
            // away; onViewCreated attaches it again.
            viewPager.setAdapter(null);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (fragments != null) fragments.clear();
    }

    @Override
    public boolean onDoubleTap() {
        // Only the visible page is asked, and it consumes the tap by returning true.
        Fragment f = fragments.get(viewPager.getCurrentItem());
        if (f instanceof DoubleTapTextView.DoubleTapListener && ((DoubleTapTextView.DoubleTapListener) f).onDoubleTap()) {
            return true;
        }

        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //子fragment接收activity result
        List<Fragment> fragments = getChildFragmentManager().getFragments();
        if (fragments != null) {
            for (Fragment f : fragments) {
                f.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    public int getCurrentPosition() {
        if (viewPager != null) {
            return viewPager.getCurrentItem();
        }

        return 0;
    }
}
