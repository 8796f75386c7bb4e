/*
 * Shows a horizontal list of recommended users inside one row of the follow feed. The adapter is
 * built on first use from the item view's context and the action listener given to the
 * constructor. showUsers attaches that adapter to rvRecommends on its first call and submits each
 * new list. onUserFollowChanged sends follow-state events to the same adapter instance.
 */
package com.gh.gamecenter.forum.home.follow.viewholder;

import kotlin.jvm.functions.Function0;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.gh.gamecenter.databinding.RecyclerFollowRecommendListBinding;
import com.gh.gamecenter.eventbus.EBUserFollow;
import com.gh.gamecenter.feature.entity.UserEntity;
import com.gh.gamecenter.forum.home.follow.adapter.FollowRecommendListAdapter;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public final class FollowRecommendListViewHolder extends RecyclerView.ViewHolder {
    @NotNull
    public final RecyclerFollowRecommendListBinding binding;
    @NotNull
    public final Lazy adapter$delegate;

    public FollowRecommendListViewHolder(@NotNull RecyclerFollowRecommendListBinding recyclerFollowRecommendListBinding, @NotNull FollowRecommendListAdapter.OnRecommendActionListener onRecommendActionListener) {
        Intrinsics.checkNotNullParameter(recyclerFollowRecommendListBinding, "binding");
        Intrinsics.checkNotNullParameter(onRecommendActionListener, "listener");
        super(recyclerFollowRecommendListBinding.getRoot());
        this.binding = recyclerFollowRecommendListBinding;
        // The listener goes into the provider, so the adapter can be built later with it without
        // the holder keeping it as a field.
        this.adapter$delegate = LazyKt.lazy(new RecommendAdapterProvider(this, onRecommendActionListener));
    }

    // Creates the recommend list adapter on first access
    static final class RecommendAdapterProvider extends Lambda<FollowRecommendListAdapter> implements Function0<FollowRecommendListAdapter> {
        final FollowRecommendListAdapter.OnRecommendActionListener $listener;
        final FollowRecommendListViewHolder holder;

        RecommendAdapterProvider(FollowRecommendListViewHolder followRecommendListViewHolder, FollowRecommendListAdapter.OnRecommendActionListener onRecommendActionListener) {
            this.holder = followRecommendListViewHolder;
            this.$listener = onRecommendActionListener;
            super(0);
        }

        @NotNull
        public final FollowRecommendListAdapter invoke() {
            // The item view's context is read only when the adapter is actually built.
            Context context = this.holder.itemView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            return new FollowRecommendListAdapter(context, this.$listener);
        }
    }

    @NotNull
    public final RecyclerFollowRecommendListBinding getBinding() {
        return this.binding;
    }

    public final FollowRecommendListAdapter getAdapter() {
        return (FollowRecommendListAdapter) this.adapter$delegate.getValue();
    }

    public final void showUsers(@NotNull List<UserEntity> list) {
        Intrinsics.checkNotNullParameter(list, "data");
        // The layout manager and adapter are set only while rvRecommends has no adapter, so later
        // calls on a recycled holder reuse the first setup. Orientation 0 is
        // LinearLayoutManager.HORIZONTAL, and reverse layout is off.
        if (this.binding.rvRecommends.getAdapter() == null) {
            this.binding.rvRecommends.setLayoutManager(new LinearLayoutManager(this.itemView.getContext(), 0, false));
            this.binding.rvRecommends.setAdapter(getAdapter());
        }
        // Every call hands the new list to the adapter, including the first call right after the
        // adapter is attached.
        getAdapter().submitList(list);
    }

    public final void onUserFollowChanged(@NotNull EBUserFollow eBUserFollow) {
        Intrinsics.checkNotNullParameter(eBUserFollow, "change");
        // If this runs before showUsers, it still builds the adapter through the lazy delegate,
        // even though the adapter is not yet attached to rvRecommends.
        getAdapter().onUserFollowChanged(eBUserFollow);
    }
}
