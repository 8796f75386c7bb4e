/*
 * Supplies ViewPager2 with one followed-user feed page for each entry in followedUsers, and builds
 * each page from that user's id plus the forum id and type. Callers grow the list through
 * appendData. The first batch gets a full refresh. Later batches get a ranged insert, so the pages
 * that already exist stay bound.
 */
package com.gh.gamecenter.forum.home.follow.adapter;

import android.annotation.SuppressLint;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.gh.gamecenter.entity.FollowUserEntity;
import com.gh.gamecenter.forum.home.follow.fragment.FollowDynamicListFragment;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

public final class FollowedViewPagerAdapter extends FragmentStateAdapter {

    @NotNull
    public final ArrayList<FollowUserEntity> followedUsers;

    public FollowedViewPagerAdapter(@NotNull Fragment fragment) {
        super(fragment);
        this.followedUsers = new ArrayList<>();
    }

    @Override
    @NotNull
    public Fragment createFragment(int position) {
        // The pager asks only for positions below getItemCount. A null user id is passed on as an
        // empty string, while the forum id and type are passed unchanged.
        FollowUserEntity followUserEntity = followedUsers.get(position);
        return FollowDynamicListFragment.Companion.newInstance(
                followUserEntity.getUser().getId() == null ? "" : followUserEntity.getUser().getId(),
                followUserEntity.getBbs().getId(),
                followUserEntity.getBbs().getType()
        );
    }

    @Override
    public int getItemCount() {
        return followedUsers.size();
    }

    @SuppressLint("NotifyDataSetChanged")
    public final void appendData(@NotNull List<FollowUserEntity> newData) {
        // With no pages yet there is nothing to keep, so a full refresh is used. Later, for
        // example 3 pages plus 2 new entries gives notifyItemRangeInserted(3, 2), and pages 0 to 2
        // are left untouched.
        if (followedUsers.isEmpty()) {
            followedUsers.addAll(newData);
            notifyDataSetChanged();
        } else {
            int oldSize = followedUsers.size();
            followedUsers.addAll(newData);
            notifyItemRangeInserted(oldSize, newData.size());
        }
    }
}
