package com.gh.gamecenter.mygame;

import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gh.gamecenter.common.utils.ExtensionsKt;
import com.gh.gamecenter.feature.adapter.MyConcernRecommendAdapter;

import java.util.Objects;

import org.jetbrains.annotations.Nullable;

import callback.DataLoadCallback;

/**
 * Only load completion updates the fragment; the other outcomes are ignored. It holds a strong
 * reference to the fragment it updates.
 */
public final class RecommendAdapterCallback implements DataLoadCallback<Object> {
    public final MyFollowedGameFragment fragment;

    public RecommendAdapterCallback(final MyFollowedGameFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDataLoaded(@Nullable Object data) {
    }

    @Override
    public void onLoadError() {
    }

    @Override
    public void onLoadDone() {
        RelativeLayout relativeLayout = MyFollowedGameFragment.getBindingOf(fragment).concernRlTitle;
        boolean showRecommend = true;
        // This uses the same threshold as onChanged: the title and recommend list show only with
        // more than 3 followed games.
        ExtensionsKt.setViewGoneOrVisible(relativeLayout, MyFollowedGameFragment.getViewModelOf(fragment).getGames().size() > 3);
        RecyclerView recyclerView = MyFollowedGameFragment.getBindingOf(fragment).concernRvRecommend;
        if (MyFollowedGameFragment.getViewModelOf(fragment).getGames().size() <= 3) {
            showRecommend = false;
        }
        ExtensionsKt.setViewGoneOrVisible(recyclerView, showRecommend);
        MyConcernRecommendAdapter recommendAdapter = MyFollowedGameFragment.getRecommendAdapterOf(fragment);
        Objects.requireNonNull(recommendAdapter);
        int size = recommendAdapter.getEntities().size();
        // The span count is capped at 4. For example, 2 entries give 2 columns and 7 give 4.
        MyFollowedGameFragment.getBindingOf(fragment).concernRvRecommend.setLayoutManager(new GridLayoutManager(fragment.getContext(), size > 4 ? 4 : size));
        RecyclerView.Adapter<?> adapter = MyFollowedGameFragment.getBindingOf(fragment).concernRvRecommend.getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        if (MyFollowedGameFragment.getGameAdapterOf(fragment) != null) {
            MyFollowedGameAdapter gameAdapter = MyFollowedGameFragment.getGameAdapterOf(fragment);
            Objects.requireNonNull(gameAdapter);
            // The expand/collapse container is reset only when the followed list has at least one
            // item.
            if (gameAdapter.getItemCount() > 0) {
                MyFollowedGameFragment.getBindingOf(fragment).concernLl.reset();
            }
        }
    }

    @Override
    public void onLoadEmpty() {
    }

    @Override
    public void onLoadNoMore() {
    }
}
