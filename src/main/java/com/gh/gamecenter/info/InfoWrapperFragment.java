/*
 * A three-tab container holding InfoFragment, StrategyFragment and OriginalFragment, with titles
 * added in the same order. The TAB_* constants name these indexes. Each page switch is posted on
 * the default EventBus as an EBUISwitch carrying TAG and the new index.
 */
package com.gh.gamecenter.info;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.base.fragment.BaseFragment_TabLayout;
import com.gh.gamecenter.eventbus.EBUISwitch;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class InfoWrapperFragment extends BaseFragment_TabLayout {
    public static final String TAG = "InfoWrapperFragment";

    /**
     * These indexes must match the order used in fillFragments and fillTitles.
     */
    public static final int TAB_INFO = 0;
    public static final int TAB_STRATEGY = 1;
    public static final int TAB_ORIGINAL = 2;

    @Override
    public void fillFragments(List<Fragment> fragments) {
        fragments.add(new InfoFragment());
        fragments.add(new StrategyFragment());
        fragments.add(new OriginalFragment());
    }

    @Override
    public void fillTitles(List<String> titles) {
        titles.add(getString(R.string.news_zixun));
        titles.add(getString(R.string.news_gonglve));
        titles.add(getString(R.string.article_gonglve_hint));
    }

    @Override
    public View createCustomTab(int position, String title) {
        // Only the strategy tab uses its own inflated layout. Because it is inflated with a null
        // parent, its root layout params come from no parent.
        if (position == TAB_STRATEGY) {
            return LayoutInflater.from(getContext()).inflate(R.layout.tab_item_info_strategy, null);
        }
        return super.createCustomTab(position, title);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setToolbarTitle(getString(R.string.info_center_title));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onPageSelected(int position) {
        new StringBuilder().append(titles.get(position)).append("Tab");

        // Subscribers get this fragment's TAG together with the index of the newly selected tab.
        EventBus.getDefault().post(new EBUISwitch(TAG, position));
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // dividerLine may be null, and it is shown only when it is present.
        if (dividerLine != null) {
            dividerLine.setVisibility(View.VISIBLE);
        }
    }

}
