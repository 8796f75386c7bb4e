/*
 * Serves a list of fragments to a ViewPager through FragmentStatePagerAdapter, which may destroy
 * off-screen pages and keep only their saved state. Titles come from an optional parallel list,
 * and only the visible page is resumed.
 */
package com.gh.gamecenter.common.base.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class FragmentStateAdapter extends FragmentStatePagerAdapter {
    public List<Fragment> fragments;
    public List<String> titles;

    public FragmentStateAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;

    }

    public FragmentStateAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Returning POSITION_NONE for every page makes the pager drop and re-fetch all pages on
        // notifyDataSetChanged, so edits to the fragments list appear.
        return POSITION_NONE;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // A missing or shorter titles list falls back to the default title for the positions it
        // does not cover.
        if (titles != null && titles.size() > position) {
            return titles.get(position);
        }

        return super.getPageTitle(position);
    }

}
