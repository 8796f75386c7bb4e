/*
 * Feeds a view pager one page per tag group, each page a question list fragment created with that
 * group's name; the adapter keeps the caller's list object itself, so page count and page content
 * are read from it at call time.
 */
package com.gh.gamecenter.qa.tags;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.gh.gamecenter.ask.entity.AskTagGroupsEntity;
import com.gh.gamecenter.qa.newest.AskQuestionsNewBodyFragment;

import java.util.List;

public class AskTagPagerFragmentAdapter extends FragmentStatePagerAdapter {

    private List<AskTagGroupsEntity> groups;

    public AskTagPagerFragmentAdapter(FragmentManager fm, List<AskTagGroupsEntity> groups) {
        super(fm);
        this.groups = groups;
    }

    @Override
    public Fragment getItem(int position) {
        return AskQuestionsNewBodyFragment.newInstance(groups.get(position).getName());
    }

    @Override
    public int getCount() {
        return groups.size();
    }
}
