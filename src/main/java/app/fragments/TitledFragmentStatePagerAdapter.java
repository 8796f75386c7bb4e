/*
 * Serves state-saving pager pages from a caller-supplied fragment list, titled by position from an
 * optional parallel list, with only the current fragment resumed.
 */
package app.fragments;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * {@link FragmentStatePagerAdapter} over a fixed list of fragments, with optional page titles.
 *
 * <p>Every page reports {@link #POSITION_NONE}, so all pages are rebuilt when the data set changes.</p>
 */
public class TitledFragmentStatePagerAdapter extends FragmentStatePagerAdapter {

    public List<Fragment> fragments;
    public List<String> titles;

    public TitledFragmentStatePagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
    }

    public TitledFragmentStatePagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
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
        // A titles list shorter than fragments is allowed. Pages past its end, or every page when
        // it is null, get the superclass title, which is null for PagerAdapter.
        if (titles != null && titles.size() > position) {
            return titles.get(position);
        }
        return super.getPageTitle(position);
    }

    @Override
    public Fragment getItem(int position) {
        // fragments is public and read on every call, so assigning a new list and then calling
        // notifyDataSetChanged shows the new pages.
        return fragments.get(position);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }

}
