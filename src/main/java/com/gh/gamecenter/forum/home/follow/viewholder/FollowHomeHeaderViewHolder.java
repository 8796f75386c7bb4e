/*
 * Renders the header of a follow feed: a horizontal list of followed users, a no-data tip and a
 * login group, with the login state and list contents deciding which of them show.
 * bindFollowedList picks one of three visibility combinations and, for a non-empty list, attaches
 * a lazily built FollowedHeaderAdapter on first use and submits the users. The holder keeps the
 * last submitted list in followedList, which the adapter's user clicks read back so callbacks get
 * a position paired with that list; updateFollowState rewrites entries and resubmits.
 */
package com.gh.gamecenter.forum.home.follow.viewholder;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.jvm.internal.Intrinsics;

import com.gh.gamecenter.common.utils.ExtensionsKt;
import com.gh.gamecenter.databinding.RecyclerFollowHomeHeaderBinding;
import com.gh.gamecenter.entity.FollowUserEntity;
import com.gh.gamecenter.forum.home.follow.adapter.FollowedHeaderAdapter;

import org.jetbrains.annotations.NotNull;

import kotlin.collections.CollectionsKt;

import java.util.List;

public final class FollowHomeHeaderViewHolder extends RecyclerView.ViewHolder {

    @NotNull
    public final RecyclerFollowHomeHeaderBinding binding;

    @NotNull
    public final FollowHomeHeaderListener listener;

    /**
     * Last list handed to the adapter, starting empty. Only the non-empty branch of
     * bindFollowedList and updateFollowState replace it, so a user click reports a position into
     * whatever the most recent of those calls stored.
     */
    @NotNull
    public List<FollowUserEntity> followedList = CollectionsKt.emptyList();

    @NotNull
    public final Lazy adapterLazy;

    public FollowHomeHeaderViewHolder(@NotNull RecyclerFollowHomeHeaderBinding binding, @NotNull FollowHomeHeaderListener listener) {
        super(binding.getRoot());
        this.binding = binding;
        this.listener = listener;
        // Built on the first getAdapter call, taking its Context from itemView, and routes the
        // adapter's login and user clicks back to the holder's listener.
        adapterLazy = LazyKt.lazy(() -> {
            Context context = this.itemView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            FollowedHeaderAdapter.Listener adapterListener = new FollowedHeaderAdapter.Listener() {
                @Override
                public void onLoginClick() {
                    listener.onLoginClick();
                }

                @Override
                public void onUserClick(int position) {
                    // followedList is read at click time rather than at creation, so the list
                    // passed is the one submitted most recently.
                    listener.onUserClick(position, followedList);
                }
            };
            return new FollowedHeaderAdapter(context, adapterListener);
        });
    }

    /**
     * There are three branches: not logged in, logged in with no users, and logged in with users.
     * Only the last one touches the RecyclerView or the stored list.
     */
    public final void bindFollowedList(boolean isLogin, @NotNull List<FollowUserEntity> followedList) {
        Intrinsics.checkNotNullParameter(followedList, "followedList");
        if (!isLogin) {
            updateVisibility(true, true, false);
            // Replaced on every not-logged-in bind, so tvLogin keeps a single click handler.
            binding.tvLogin.setOnClickListener(v -> {
                listener.onLoginClick();
            });
        } else if (followedList.isEmpty()){
            updateVisibility(false, true, true);
        } else {
            updateVisibility(true, false, true);
            // The layout manager and adapter are attached once. Later binds of a reused holder
            // find the adapter already set and only submit new data.
            if (binding.rvFollowed.getAdapter() == null) {
                binding.rvFollowed.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false));
                binding.rvFollowed.setAdapter(getAdapter());
            }
            this.followedList = followedList;
            // The second argument keeps its default value
            getAdapter().submitData(followedList, -1);
        }
    }

    @NotNull
    public final RecyclerFollowHomeHeaderBinding getBinding() {
        return this.binding;
    }

    public final FollowedHeaderAdapter getAdapter() {
        return (FollowedHeaderAdapter) this.adapterLazy.getValue();
    }

    @NotNull
    public final FollowHomeHeaderListener getListener() {
        return this.listener;
    }

    public final void updateFollowState(@NotNull List<String> ids) {
        Intrinsics.checkNotNullParameter(ids, "ids");
        // Works from the adapter's current users rather than followedList. It copies them into a
        // mutable list so entries can be replaced while the original is iterated.
        final var cur = getAdapter().getUsers();
        final var list = CollectionsKt.toMutableList(cur);
        int i = 0;
        for (Object item : cur) {
            int index = i + 1;
            // i turns negative only if the count overflows int, and throwIndexOverflow then ends
            // the loop with an exception.
            if (i < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            FollowUserEntity obj = (FollowUserEntity) item;
            // For example, users [A, B, C] with ids holding only B's id gives [A, B', C], where B'
            // keeps all of B's other fields.
            if (ids.contains(obj.getId())) {
                // Matching users are replaced by copies whose last field is set to 0
                list.set(i, obj.copy(obj.getId(), obj.getType(), obj.getIcon(), obj.getUser(), obj.getBbs(), false));
            }
            i = index;
        }
        // Stored before resubmitting, so clicks after this update report positions into the
        // rewritten list.
        this.followedList = list;
        getAdapter().submitData(list, -1);
    }

    /**
     * Each flag drives one view, in order tvNoDataTips, rvFollowed and gLogin, and each view is
     * shown or set to gone through setViewGoneOrVisible.
     */
    private final void updateVisibility(boolean isNoDataVisible, boolean isFollowedListVisible, boolean isLoginVisible) {
        final var tvNoDataTips = binding.tvNoDataTips;
        Intrinsics.checkNotNullExpressionValue(tvNoDataTips, "tvNoDataTips");
        ExtensionsKt.setViewGoneOrVisible(tvNoDataTips, isNoDataVisible);
        final var rvFollowed = binding.rvFollowed;
        Intrinsics.checkNotNullExpressionValue(rvFollowed, "rvFollowed");
        ExtensionsKt.setViewGoneOrVisible(rvFollowed, isFollowedListVisible);
        final var gLogin = binding.gLogin;
        Intrinsics.checkNotNullExpressionValue(gLogin, "gLogin");
        ExtensionsKt.setViewGoneOrVisible(gLogin, isLoginVisible);
    }

    public interface FollowHomeHeaderListener {

        void onLoginClick();

        void onUserClick(int position, @NotNull List<FollowUserEntity> users);

        void onMoreClick();

    }

}
