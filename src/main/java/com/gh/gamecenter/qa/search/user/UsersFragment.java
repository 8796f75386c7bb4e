/*
 * Pages come from searchUsers with only the current key and page number, so the column and tag
 * scope read by the base is not sent. The adapter adds one footer row after the users, which shows
 * loading, failure or the end of the list. The fragment is handed to that footer's holder as its
 * click listener, and the base's onListClick retries after a failed page when the footer is
 * tapped.
 */
package com.gh.gamecenter.qa.search.user;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.gh.base.OnListClickListener;
import com.gh.common.util.ImageUtils;
import com.gh.gamecenter.R;
import com.gh.gamecenter.adapter.viewholder.FooterViewHolder;
import com.gh.gamecenter.baselist.ListAdapter;
import com.gh.gamecenter.databinding.UserSearchListItemBinding;
import com.gh.gamecenter.entity.FollowersOrFansEntity;
import com.gh.gamecenter.qa.search.base.SearchResultFragment;
import com.gh.gamecenter.retrofit.RetrofitManager;

import java.util.List;

import app.analytics.GameRouter;
import io.reactivex.Observable;

/**
 * The question search's users tab: users whose name matches; a tap opens the user's home.
 */
public class UsersFragment extends SearchResultFragment<FollowersOrFansEntity> {

    private UsersAdapter adapter;

    @Override
    public ListAdapter getAdapter() {
        if (adapter == null) {
            // Built once and reused, so the base's footer check reads this adapter's load flags.
            adapter = new UsersAdapter(getContext(), this, mEntrance);
        }
        return adapter;
    }

    @Override
    public Observable<List<FollowersOrFansEntity>> provideDataObservable(int page) {
        // Unlike the other tabs, this call takes no column or tag.
        return RetrofitManager.getInstance().getApi().searchUsers(searchKey, page);
    }

    /**
     * Rows are users bound through UserSearchListItemBinding, plus one footer after the last user.
     */
    static class UsersAdapter extends ListAdapter<FollowersOrFansEntity> {

        private final OnListClickListener listener;
        private final String entrance;

        UsersAdapter(Context context, OnListClickListener listener, String entrance) {
            super(context);
            this.listener = listener;
            this.entrance = entrance;
        }

        @Override
        public int getItemViewType(int position) {
            // The last position is always the footer, because getItemCount adds one row. With 3
            // users, position 3 gets 101 and positions 0 to 2 get 100.
            return position == getItemCount() - 1 ? 101 : 100;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == 101) {
                View view = mLayoutInflater.inflate(R.layout.refresh_footerview, parent, false);
                // The fragment passed in as listener receives footer taps, which is how a retry
                // reaches the base.
                return new FooterViewHolder(view, listener);
            }
            UserSearchListItemBinding binding = UserSearchListItemBinding.inflate(mLayoutInflater, parent, false);
            return new RecyclerView.ViewHolder(binding.getRoot()) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof FooterViewHolder) {
                ((FooterViewHolder) holder).showState(isLoading, isLoadFailed, isLoadOver, R.string.ask_loadover_hint);
                return;
            }
            // Safe to index, since the footer case returned above and every other position is
            // below dataList.size().
            FollowersOrFansEntity entity = dataList.get(position);
            UserSearchListItemBinding binding = UserSearchListItemBinding.bind(holder.itemView);
            binding.userNameTv.setText(entity.getNameText());
            binding.userSignatureTv.setText(entity.getIntroduceText());
            ImageUtils.display(binding.userAvatar, entity.getIconText());
            // Each bind sets a new listener capturing this row's entity, so recycled rows open the
            // right user.
            holder.itemView.setOnClickListener(v ->
                    GameRouter.openUserHome(mContext, entity.getIdText(), entrance, "问答搜索-用户"));
        }

        @Override
        public int getItemCount() {
            // An empty list shows no rows and no footer. With 3 users the count is 4.
            return dataList.isEmpty() ? 0 : dataList.size() + 1;
        }
    }
}
