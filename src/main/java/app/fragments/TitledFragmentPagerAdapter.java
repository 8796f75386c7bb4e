/*
 * Serves pager pages straight from a caller-supplied fragment list, titling them by position from
 * an optional parallel list. Only the current fragment is resumed
 * (BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT).
 */
package app.fragments;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * {@link FragmentPagerAdapter} over a fixed list of fragments, with optional page titles.
 */
public class TitledFragmentPagerAdapter extends FragmentPagerAdapter {

    public List<Fragment> fragments;
    public List<String> titles;

    public TitledFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
    }

    public TitledFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    @Nullable
    public CharSequence getPageTitle(int position) {
        // When titles is null or shorter than fragments, the remaining pages fall back to the
        // superclass title, which PagerAdapter returns as null.
        if (titles != null && titles.size() > position) {
            return titles.get(position);
        }
        return super.getPageTitle(position);
    }

    @Override
    public Fragment getItem(int position) {
        // Position is not range-checked, so a position past the list throws
        // IndexOutOfBoundsException from the list.
        return fragments.get(position);
    }
}
