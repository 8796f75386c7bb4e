/*
 * Supplies one pager page per tag group, creating each page's fragment from that group's name.
 */
package com.gh.gamecenter.ask;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.gh.gamecenter.ask.entity.AskTagGroupsEntity;

import java.util.List;

public class AskTagPagerFragmentAdapter extends FragmentStatePagerAdapter{

    /**
     * The list is held by reference, so the page count follows its current size.
     */
    private List<AskTagGroupsEntity> tagGroups;

    public AskTagPagerFragmentAdapter(FragmentManager fm, List<AskTagGroupsEntity> tagGroups) {
        super(fm);
        this.tagGroups = tagGroups;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentStatePagerAdapter calls this on demand, and it may destroy pages and later
        // restore them from saved state.
        return AskQuestionsNewBodyFragment.newInstance(tagGroups.get(position).getName());

    }

    @Override
    public int getCount() {
        return tagGroups.size();
    }




}
