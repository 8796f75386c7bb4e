/*
 * Reacts to state callbacks from the recommendation adapter of a followed-games fragment and, on
 * clear, lays out the recommendation strip again. It reads the fragment's binding, view model and
 * adapters through the fragment's static accessors. It hides the title and recommendation grid
 * once more than three games are followed, sizes the grid to the remaining recommendations and
 * asks the outer layout to refresh.
 */
package mygame;

import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ui.events.LegacyStateListener;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.Nullable;

import recommend.RecommendAdapter;

import app.tracking.ExtensionsKt;

public final class ConcernListener implements LegacyStateListener<Object> {
    /**
     * Fragment whose views and adapters every callback reads; set once in the constructor.
     */
    public final MyFollowedGameFragment fragment;

    public ConcernListener(MyFollowedGameFragment myFollowedGameFragment) {
        this.fragment = myFollowedGameFragment;
    }

    /**
     * Applies the same more-than-three rule the fragment uses in onDataLoaded, so the visibility
     * set here matches what a fresh load would produce.
     */
    @Override
    public void onClear() {
        RelativeLayout relativeLayout = MyFollowedGameFragment.getBinding(this.fragment).concernRlTitle;
        Intrinsics.checkNotNullExpressionValue(relativeLayout, "concernRlTitle");
        MyFollowedGameViewModel myFollowedGameViewModel = MyFollowedGameFragment.getViewModel(this.fragment);
        if (myFollowedGameViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            myFollowedGameViewModel = null;
        }
        int gameCount = myFollowedGameViewModel.getCurrentGames().size();
        ExtensionsKt.goneIf(relativeLayout, gameCount > 3);
        RecyclerView recyclerView = MyFollowedGameFragment.getBinding(this.fragment).concernRvRecommend;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "concernRvRecommend");
        MyFollowedGameViewModel myFollowedGameViewModel2 = MyFollowedGameFragment.getViewModel(this.fragment);
        if (myFollowedGameViewModel2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            myFollowedGameViewModel2 = null;
        }
        ExtensionsKt.goneIf(recyclerView, myFollowedGameViewModel2.getCurrentGames().size() > 3);
        RecommendAdapter recommendAdapter = MyFollowedGameFragment.getRecommendAdapter(this.fragment);
        Intrinsics.checkNotNull(recommendAdapter);
        int size = recommendAdapter.getDataList().size();
        // Columns equal the remaining recommendation count capped at four: 2 items give 2 columns,
        // 6 items give 4.
        MyFollowedGameFragment.getBinding(this.fragment).concernRvRecommend.setLayoutManager(new GridLayoutManager(this.fragment.getContext(), size > 4 ? 4 : size));
        RecyclerView.Adapter adapter = MyFollowedGameFragment.getBinding(this.fragment).concernRvRecommend.getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        // The outer layout is refreshed only when the followed list has at least one item.
        if (MyFollowedGameFragment.getConcernAdapter(this.fragment) != null) {
            MyFollowedGameAdapter concernAdapter = MyFollowedGameFragment.getConcernAdapter(this.fragment);
            Intrinsics.checkNotNull(concernAdapter);
            if (concernAdapter.getItemCount() > 0) {
                MyFollowedGameFragment.getBinding(this.fragment).concernLl.refreshState();
            }
        }
    }

    /**
     * The remaining callbacks need no work here.
     */
    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onRelease() {
    }

    @Override
    public void onLoadSuccess(@Nullable Object obj) {
    }
}
