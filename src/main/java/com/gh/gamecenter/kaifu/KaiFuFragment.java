/*
 * Hosts three KaiFuVpFragment pages in a ViewPager, each told by its "day" argument whether it is
 * today, tomorrow or after, with a row of three checkable tabs above them. A tab click, a swipe,
 * selectTab and the start page from KEY_INDEX_PAGE all go through updateTab, which checks the
 * matching tab, logs the choice, tells a KaiFuWrapperFragment parent and moves the pager. Scroll
 * state changes and tab clicks are passed on to the pages that carry the user-visible hint, as a
 * later task on the app's main executor.
 */
package com.gh.gamecenter.kaifu;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.gh.gamecenter.common.base.adapter.FragmentAdapter;
import com.gh.base.fragment.BaseFragment;
import com.gh.common.util.MtaHelper;
import com.gh.gamecenter.R;
import com.fenrovio.assistant.HaloApp;

import java.util.ArrayList;
import java.util.List;

public class KaiFuFragment extends BaseFragment {
    @BindView(R.id.kaifu_tabbar_today)
    CheckedTextView mKaifuTabbarToday;
    @BindView(R.id.kaifu_tabbar_tomorrow)
    CheckedTextView mKaifuTabbarTomorrow;
    @BindView(R.id.kaifu_tabbar_future)
    CheckedTextView mKaifuTabbarFuture;
    @BindView(R.id.kaifu_tabbar)
    LinearLayout mKaifuTabbar;
    @BindView(R.id.kaifu_content_vp)
    ViewPager mKaifuContentVp;

    private List<Fragment> tabFragments;

    /**
     * Set by updateTab around setCurrentItem; the try/finally clears it even if the move throws.
     */
    private boolean mUpdatingTab;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_kaifu;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tabFragments = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            KaiFuVpFragment fragment = new KaiFuVpFragment();
            Bundle bundle;
            if (getArguments() != null) {
                // Each page gets its own copy of the host's arguments, so adding "day" to one
                // bundle leaves the others and the host's own bundle unchanged.
                bundle = (Bundle) getArguments().clone();
            } else {
                bundle = new Bundle();
            }
            bundle.putString("day", i == 0 ? "today" : i == 1 ? "tomorrow" : "after");
            fragment.setArguments(bundle);
            tabFragments.add(fragment);
        }
        FragmentAdapter fragmentAdapter = new FragmentAdapter(getChildFragmentManager(), tabFragments);
        mKaifuContentVp.setAdapter(fragmentAdapter);
        mKaifuContentVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (!mUpdatingTab) {
                    updateTab(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                scheduleDispatch(state);
            }
        });
        // A missing arguments bundle or a missing key yields -1, which falls back to the first
        // page.
        int indexPage = getArguments() != null ? getArguments().getInt("KEY_INDEX_PAGE", -1) : -1;
        if (getArguments() != null && indexPage != -1) {
            updateTab(indexPage);
        } else {
            updateTab(0);
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // Forwards the lifecycle call to every page the pager has added, not only the visible one.
        for (Fragment fragment : tabFragments) {
            if (fragment.isAdded()) fragment.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        for (Fragment fragment : tabFragments) {
            if (fragment.isAdded()) fragment.onResume();
        }
    }

    @OnClick({R.id.kaifu_tabbar_today, R.id.kaifu_tabbar_tomorrow, R.id.kaifu_tabbar_future})
    public void onViewClicked(View view) {
        // The today tab has no case and keeps this default of 0.
        int position = 0;
        switch (view.getId()) {
            case R.id.kaifu_tabbar_future:
                position = 2;
                break;
            case R.id.kaifu_tabbar_tomorrow:
                position = 1;
                break;
        }
        updateTab(position);
        mKaifuContentVp.setCurrentItem(position);
        // 1 is the value ViewPager uses for SCROLL_STATE_DRAGGING, so a click reaches the pages
        // like the start of a drag.
        scheduleDispatch(1);
    }

    private void scheduleDispatch(int state) {
        // Runs the dispatch as a later task instead of inside the current click or pager callback.
        HaloApp.getInstance().getMainExecutor().execute(() -> dispatchToVisibleFragments(state));
    }

    private void dispatchToVisibleFragments(int state) {
        for (Fragment f : tabFragments) {
            // Pages without the user-visible hint set are skipped.
            if (f.getUserVisibleHint() && f instanceof KaiFuVpFragment) {
                ((KaiFuVpFragment) f).onTabPageChanged(state);
            }
        }
    }

    /**
     * Called from onPageSelected too. The onPageSelected raised by its own setCurrentItem is
     * skipped, so each switch runs it once. A position outside 0..2 checks no tab.
     */
    private void updateTab(int position) {
        // The parent hears the new position first, including positions outside 0..2.
        if (getParentFragment() instanceof KaiFuWrapperFragment) {
            ((KaiFuWrapperFragment) getParentFragment()).onPageSelected(position);
        }
        switch (position) {
            case 0:
                mKaifuTabbarToday.setChecked(true);
                mKaifuTabbarFuture.setChecked(false);
                mKaifuTabbarTomorrow.setChecked(false);
                MtaHelper.onEvent("开服表", new String[]{"Tab", "今天开服"});
                break;
            case 1:
                mKaifuTabbarToday.setChecked(false);
                mKaifuTabbarFuture.setChecked(false);
                mKaifuTabbarTomorrow.setChecked(true);
                MtaHelper.onEvent("开服表", new String[]{"Tab", "明天开服"});
                break;
            case 2:
                mKaifuTabbarToday.setChecked(false);
                mKaifuTabbarFuture.setChecked(true);
                mKaifuTabbarTomorrow.setChecked(false);
                MtaHelper.onEvent("开服表", new String[]{"Tab", "后续开服"});
                break;
        }
        mUpdatingTab = true;
        try {
            mKaifuContentVp.setCurrentItem(position);
        } finally {
            mUpdatingTab = false;
        }
    }

    public int getCurrentTabIndex() {
        // Falls back to 0 once the pager field is null, as it is after the binding's unbind.
        return mKaifuContentVp != null ? mKaifuContentVp.getCurrentItem() : 0;
    }

    public void selectTab(int index) {
        // Takes the same path as a tab click but without the deferred dispatch to the pages.
        updateTab(index);
    }
}
