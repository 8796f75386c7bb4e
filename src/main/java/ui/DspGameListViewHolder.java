/*
 * Shows a titled, sideways-scrolling row of game lists on a game detail page, backed by a
 * DspGameDetailViewModel that the holder shares with its inner adapter. bindView sets up the inner
 * RecyclerView once, then on every bind passes the item's data to the adapter and sets the header
 * texts and click listener. Tapping the header's more label reports a module click for the game
 * captured at construction, then asks the view model to record a game view. GameListItemDecoration
 * gives the wider margins at both ends of the row.
 */
package ui;

import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.gh.gamecenter.R;
import com.gh.gamecenter.databinding.ItemGameDetailRecyclerViewBinding;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.gamedetail.entity.DspGameDetailItem;
import com.gh.gamecenter.gamedetail.entity.DspGameListCollectionItem;

import app.tracking.ExtensionsKt;
import app.tracking.SensorsBridge;

import app.gamedetail.DspGameDetailViewModel;

import app.gamedetail.dspadapter.DspGameListCollectionAdapter;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.TuplesKt;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

/**
 * Only DspGameListCollectionItem is bound; any other item passed to bindView leaves the views as
 * they were.
 */
public final class DspGameListViewHolder extends DspItemViewHolder {

    @NotNull
    public final ItemGameDetailRecyclerViewBinding binding;

    /**
     * Read from viewModel.getGame() once in the constructor and may be null; if the view model
     * later returns a different game, this holder keeps the earlier one.
     */
    @Nullable
    public final GameEntity gameEntity;

    /**
     * Holds the inner adapter; GameListAdapterFactory builds it on the first getValue and later
     * calls reuse it, so every bind feeds the same adapter instance.
     */
    @NotNull
    public final Lazy adapter$delegate;

    @NotNull
    public final DspGameDetailViewModel viewModel;

    final class GameListAdapterFactory extends Lambda<DspGameListCollectionAdapter> implements Function0<DspGameListCollectionAdapter> {
        GameListAdapterFactory() {
            super(0);
        }

        @Override
        @NotNull
        public final DspGameListCollectionAdapter invoke() {
            return new DspGameListCollectionAdapter(DspGameListViewHolder.this.viewModel);
        }
    }

    /**
     * Sets horizontal spacing only; top and bottom are left unchanged. The first position gets
     * 16dp left and 4dp right. The position equal to state.getItemCount() - 1 gets 4dp left and 16dp right.
     * All others get 4dp on each side, so neighbours sit 4 + 4 = 8dp apart.
     */
    public static final class GameListItemDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(@NotNull Rect outRect, @NotNull View view, @NotNull RecyclerView parent, @NotNull RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view);
            // Starts with the first-item pair of 16dp left and 4dp right. A single-item list gets
            // these because the position 0 check wins. If getChildAdapterPosition returns
            // RecyclerView.NO_POSITION (-1), the view gets the last-item pair only when the item
            // count is 0, and the 4dp pair otherwise.
            Pair pair = TuplesKt.to(Integer.valueOf(ExtensionsKt.dpToPxFloat(16.0f)), Integer.valueOf(ExtensionsKt.dpToPxFloat(4.0f)));
            if (position != 0) {
                if (position == state.getItemCount() - 1) {
                    pair = TuplesKt.to(Integer.valueOf(ExtensionsKt.dpToPxFloat(4.0f)), Integer.valueOf(ExtensionsKt.dpToPxFloat(16.0f)));
                } else {
                    pair = TuplesKt.to(Integer.valueOf(ExtensionsKt.dpToPxFloat(4.0f)), Integer.valueOf(ExtensionsKt.dpToPxFloat(4.0f)));
                }
            }
            int intValue = ((Number) pair.component1()).intValue();
            int intValue2 = ((Number) pair.component2()).intValue();
            outRect.left = intValue;
            outRect.right = intValue2;
        }
    }

    public DspGameListViewHolder(@NotNull DspGameDetailViewModel viewModel, @NotNull ItemGameDetailRecyclerViewBinding binding) {
        super(binding.getRoot());
        this.viewModel = viewModel;
        this.binding = binding;
        this.gameEntity = viewModel.getGame();
        // The factory reads viewModel only when invoked, so no adapter exists until
        // getGameListAdapter is first called.
        this.adapter$delegate = LazyKt.lazy(new GameListAdapterFactory());
    }

    public final DspGameListCollectionAdapter getGameListAdapter() {
        return (DspGameListCollectionAdapter) this.adapter$delegate.getValue();
    }

    @Nullable
    public final GameEntity getGameEntity() {
        return this.gameEntity;
    }

    /**
     * Static and given the holder explicitly so the click listener can call it. A missing game, or
     * a null id, name or category, is reported as an empty string; after the module click is sent,
     * the view model records a game view.
     */
    public static final void openMore(DspGameListViewHolder viewHolder, View view) {
        SensorsBridge sensorsBridge = SensorsBridge.INSTANCE;
        GameEntity gameEntity = viewHolder.gameEntity;
        String gameId;
        if (gameEntity == null || (gameId = gameEntity.getId()) == null) {
            gameId = "";
        }
        GameEntity gameEntity2 = viewHolder.gameEntity;
        String gameName;
        if (gameEntity2 == null || (gameName = gameEntity2.getName()) == null) {
            gameName = "";
        }
        GameEntity gameEntity3 = viewHolder.gameEntity;
        String gameCategory;
        if (gameEntity3 == null || (gameCategory = gameEntity3.getCategory()) == null) {
            gameCategory = "";
        }
        SensorsBridge.trackGameDetailModuleClick(gameId, gameName, gameCategory, "游戏单广场", "游戏单推荐", null, null, null, null, null, null, null, null);
        viewHolder.viewModel.trackGameView();
    }

    @Override
    public void bindView(@NotNull DspGameDetailItem item) {
        if (item instanceof DspGameListCollectionItem) {
            // One-time setup, guarded by the adapter being unset, so a recycled holder can rebind
            // without adding a second GameListItemDecoration, which would stack offsets and double
            // the spacing.
            if (this.binding.recyclerView.getAdapter() == null) {
                // Orientation 0 is LinearLayoutManager.HORIZONTAL, not reversed, so the list
                // scrolls sideways.
                this.binding.recyclerView.setLayoutManager(new LinearLayoutManager(this.itemView.getContext(), 0, false));
                this.binding.recyclerView.setNestedScrollingEnabled(false);
                RecyclerView.ItemAnimator itemAnimator = this.binding.recyclerView.getItemAnimator();
                SimpleItemAnimator simpleItemAnimator;
                if (itemAnimator instanceof DefaultItemAnimator) {
                    simpleItemAnimator = (DefaultItemAnimator) itemAnimator;
                } else {
                    simpleItemAnimator = null;
                }
                if (simpleItemAnimator != null) {
                    simpleItemAnimator.setSupportsChangeAnimations(false);
                }
                this.binding.recyclerView.addItemDecoration(new GameListItemDecoration());
                this.binding.recyclerView.setAdapter(getGameListAdapter());
            }
            // Runs on every bind and replaces the adapter's contents with the new item's list.
            getGameListAdapter().replaceData(((DspGameListCollectionItem) item).getData());
            this.binding.titleTv.setText(R.string.game_list_recommendation);
            this.binding.moreTv.setText(R.string.game_list_square);
            TextView textView = this.binding.moreTv;
            com.gh.gamecenter.common.utils.ExtensionsKt.setDrawableEnd(textView, R.drawable.ic_auxiliary_arrow_right_text_theme_12);
            // Set on every bind, replacing the previous listener; the lambda holds this holder, so
            // a tap reads the gameEntity captured at construction.
            this.binding.moreTv.setOnClickListener(view -> openMore(this, view));
        }
    }
}
