/*
 * Relays taps from FollowedHeaderAdapter to the header holder's FollowHomeListener. An item tap
 * sends its position with the holder's current followedList, and "view all" calls onLogin.
 */
package app.community.answer2;

import follow.adapter.FollowedHeaderAdapter;

public final class FollowHomeItemListener implements FollowedHeaderAdapter.Listener {
    public final FollowHomeHeaderViewHolder holder;

    public FollowHomeItemListener(FollowHomeHeaderViewHolder followHomeHeaderViewHolder) {
        this.holder = followHomeHeaderViewHolder;
    }

    @Override
    public void onItemClick(int pos) {
        this.holder.getListener().onUserClick(pos, FollowHomeHeaderViewHolder.getFollowedList(this.holder));
    }

    @Override
    public void onViewAll() {
        this.holder.getListener().onLogin();
    }
}
