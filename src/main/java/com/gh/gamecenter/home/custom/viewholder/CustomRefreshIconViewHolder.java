/*
 * View holder for subject and game-list collection cards; it shows the current subject's games
 * either in a four-column vertical grid or in a horizontal row, depending on the grid flag. bind
 * draws the title, sets up the list on the first CollectionItem bind and schedules
 * EntityExposureTask for the current subject. It then either refreshes the adapter in place, when
 * the subject id matches lastSubject, or gives the adapter the new games. exposeGame, called by
 * that task once per game, builds each game's exposure event and reports it.
 */
package com.gh.gamecenter.home.custom.viewholder;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gh.gamecenter.common.exposure.ExposureSource;
import com.gh.gamecenter.common.utils.ExtensionsKt;
import com.gh.gamecenter.databinding.HomeGameCollectionRefreshItemCustomBinding;
import com.gh.gamecenter.databinding.LayoutTitleCustomBinding;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.feature.exposure.ExposureEvent;
import com.gh.gamecenter.home.custom.CustomPageViewModel;
import com.gh.gamecenter.home.custom.adapter.CustomRefreshIconAdapter;

import exposure.ExposureEventFactory;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import model.CollectionEntity;
import home.custom.CollectionItem;
import home.custom.CardItem;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import report.ExposureReporter;

import tracker.CustomEventTracker;

import util.AdManager;

/**
 * 自定义首页推荐样式
 * 专题合集、游戏单合集
 *
 * 布局模版：home_game_collection_refresh_item_custom.xml
 * @see CollectionItem
 */
public final class CustomRefreshIconViewHolder extends BaseCustomViewHolder {

    @NotNull
    public final Context context;
    /**
     * True selects the four-span grid with MyItemDecoration spacing, false a horizontal row; it
     * only takes effect on the first bind, when the layout manager is set.
     */
    public final boolean grid;
    @NotNull
    public final HomeGameCollectionRefreshItemCustomBinding binding;
    /**
     * The tracker is created on first use without synchronization (LazyThreadSafetyMode.NONE), so
     * it must be read from a single thread.
     */
    @NotNull
    public final Lazy helperLazy;
    /**
     * The adapter is created on the first getAdapter call; its factory calls getEventTracker, so
     * this also creates the tracker.
     */
    @NotNull
    public final Lazy adapterLazy;
    /**
     * The subject last handled by bind. Its id decides between refreshing and replacing the list,
     * and it is recorded even when that subject had no games.
     */
    @Nullable
    public CollectionEntity.CollectionData.SubjectEntity lastSubject;

    public CustomRefreshIconViewHolder(@NotNull Context context, @NotNull CustomPageViewModel viewModel, boolean grid, @NotNull HomeGameCollectionRefreshItemCustomBinding binding) {
        super(viewModel, binding.getRoot());

        this.context = context;
        this.grid = grid;
        this.binding = binding;

        helperLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new CustomRefreshIconViewHolder$HelperFactory(viewModel));

        class AdapterFactory extends Lambda<CustomRefreshIconAdapter> implements Function0<CustomRefreshIconAdapter> {
            AdapterFactory() {
                super(0);
            }

            @Override
            @NotNull
            public final CustomRefreshIconAdapter invoke() {
                return new CustomRefreshIconAdapter(context, getEventTracker());
            }
        }
        adapterLazy = LazyKt.lazy(new AdapterFactory());

        // With no item animator, the range refresh on a repeat bind redraws items without change
        // animations.
        binding.recyclerView.setItemAnimator(null);
        binding.recyclerView.setNestedScrollingEnabled(false);
    }

    @NotNull
    public final HomeGameCollectionRefreshItemCustomBinding getBinding() {
        return this.binding;
    }

    @Override
    @NotNull
    public CustomEventTracker getEventTracker() {
        return (CustomEventTracker)this.helperLazy.getValue();
    }

    public final CustomRefreshIconAdapter getAdapter() {
        return (CustomRefreshIconAdapter)this.adapterLazy.getValue();
    }

    /**
     * Returns null when no item is bound or the bound item is not a CollectionItem.
     */
    public final CollectionEntity.CollectionData.SubjectEntity getSubject() {
        CollectionEntity.CollectionData.SubjectEntity subject;
        Object currentItem = this.getItem();
        if (currentItem instanceof CollectionItem) {
            subject = ((CollectionItem)currentItem).getCurrentSubject();
        } else {
            subject = null;
        }

        return subject;
    }

    @Override
    public void bind(@NotNull CardItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        super.bind(item);

        if (item instanceof CollectionItem) {
            CollectionEntity.CollectionData collectionData = ((CollectionItem)item).getData();
            LayoutTitleCustomBinding layoutTitle = this.binding.layoutTitle;
            Intrinsics.checkNotNullExpressionValue(layoutTitle, "layoutTitle");
            // The title is bound on every CollectionItem bind before the subject check, so it
            // updates even when there is no current subject.
            BaseCustomViewHolder.bindTitle(this, (CollectionItem)item, layoutTitle, this.getEventTracker(), true, null, null, 48, null);
            // A null adapter marks the first bind; layout manager, decoration and adapter are
            // attached only then, so the decoration is never added twice.
            if (this.binding.recyclerView.getAdapter() == null) {
                LinearLayoutManager layoutManager = null;
                if (this.grid) {
                    this.binding.recyclerView.setNestedScrollingEnabled(false);
                    // Four spans, orientation 1 (VERTICAL), not reversed; GridLayoutManager
                    // extends LinearLayoutManager, so one variable can hold either.
                    layoutManager = (LinearLayoutManager)(new GridLayoutManager(this.context, 4, 1, false));
                } else {
                    layoutManager = (LinearLayoutManager)(new LinearLayoutManager(this.context, 0, false));
                }

                this.binding.recyclerView.setLayoutManager(layoutManager);
                if (this.grid) {
                    this.binding.recyclerView.addItemDecoration((RecyclerView.ItemDecoration)(new CustomRefreshIconViewHolder.MyItemDecoration()));
                }

                this.binding.recyclerView.setAdapter(this.getAdapter());
            }

            CollectionEntity.CollectionData.SubjectEntity subjectEntity = ((CollectionItem)item).getCurrentSubject();
            // Without a current subject, nothing is exposed and the adapter keeps its previous
            // data.
            if (subjectEntity == null) {
                return;
            }

            // Exposure is scheduled on every bind that has a subject, including repeat binds of
            // the same subject.
            AdManager.runTask(true, false, new CustomRefreshIconViewHolder$EntityExposureTask(subjectEntity, this), 2, null);
            String subjectId = subjectEntity.getId();
            // A null lastSubject compares as a null id, so the first bind with a non-null subject
            // id takes the replacing branch.
            CollectionEntity.CollectionData.SubjectEntity previousSubject = this.lastSubject;
            // Same subject as last time: only refresh the visible items
            if (Intrinsics.areEqual(subjectId, previousSubject != null ? previousSubject.getId() : null)) {
                // The change covers every position the adapter holds, while the game list itself
                // is not replaced.
                this.getAdapter().notifyItemRangeChanged(0, this.getAdapter().getItemCount());
            } else {
                // Recorded before the empty check, so a later bind of the same empty subject only
                // refreshes.
                this.lastSubject = subjectEntity;
                if (subjectEntity.getGames().isEmpty()) {
                    // An empty subject is reported to the tracker, and the adapter is not given
                    // new games.
                    this.getEventTracker().onEmptyData();
                } else {
                    // The flag is cleared before scrolling, so the jump to the top happens for
                    // this one bind only.
                    if (((CollectionItem)item).shouldScrollToTop()) {
                        ((CollectionItem)item).setShouldScrollToTop(false);
                        this.binding.recyclerView.scrollToPosition(0);
                    }

                    CustomRefreshIconAdapter adapter = this.getAdapter();
                    String collectionId = collectionData.getId();
                    String collectionName = collectionData.getName();
                    List games;
                    // The 4x2 style shows at most four games per row
                    if (Intrinsics.areEqual(collectionData.getStyle(), "refresh-icons-4x2")) {
                        int rowCount = collectionData.getLayoutSetting().getRowCount();
                        // A row count of 2 keeps the first 8 games, and a subject with only 5
                        // games keeps all 5; a negative count makes take throw
                        // IllegalArgumentException.
                        games = CollectionsKt.take(subjectEntity.getGames(), rowCount * 4);
                    } else {
                        games = subjectEntity.getGames();
                    }

                    adapter.setCollection(collectionId, collectionName, subjectEntity, games);
                }
            }
        }
    }

    /**
     * Called once per game by EntityExposureTask with the game's index in the subject. It reads
     * the holder's item when called, and if that is not a CollectionItem the game is left
     * untouched.
     */
    public final void exposeGame(CollectionEntity.CollectionData.SubjectEntity subjectEntity, GameEntity entity, int index) {
        CardItem currentItem = this.getItem();
        CollectionItem myItem;
        if (currentItem instanceof CollectionItem) {
            myItem = (CollectionItem)currentItem;
        } else {
            myItem = null;
        }

        if (myItem != null) {
            List sources;
            // Subject collections label the second source name+type+id, and game-list collections
            // use name+id; the first source is collection id+position+name, so id c1 at position 2
            // named Hot gives "c1+2+Hot".
            if (myItem.isSubjectCollection()) {
                sources = CollectionsKt.listOf(new ExposureSource[]{new ExposureSource("专题合集", myItem.getData().getId() + "+" + myItem.getPosition() + "+" + myItem.getData().getName()), new ExposureSource("专题", subjectEntity.getName() + "+" + subjectEntity.getType() + "+" + subjectEntity.getId())});
            } else {
                sources = CollectionsKt.listOf(new ExposureSource[]{new ExposureSource("游戏单合集", myItem.getData().getId() + "+" + myItem.getPosition() + "+" + myItem.getData().getName()), new ExposureSource("游戏单", subjectEntity.getName() + "+" + subjectEntity.getId())});
            }

            // The subject data is copied onto the game before the event is built from it.
            entity.setSubjectData(subjectEntity.getSubjectData());
            entity.setExposureEvent(ExposureEventFactory.create(entity, sources, this.getExposureHelper().getExposureSource(), index, this.getItem().getItemPosition(), this.createTrackData(this.getItem())));
            int hasTrackingId;
            // hasTrackingId is 1 for a non-empty tracking id; an empty id blocks the report.
            if (((CharSequence)entity.getTrackingId()).length() > 0) {
                hasTrackingId = 1;
            } else {
                hasTrackingId = 0;
            }

            // Each game's exposure is reported only once
            if (hasTrackingId != 0 && !entity.isTracked()) {
                ExposureReporter reporter = ExposureReporter.INSTANCE;
                ExposureEvent event = entity.getExposureEvent();
                Intrinsics.checkNotNull(event);
                reporter.report(event);
                entity.setTracked(true);
            }
        }

    }

    /**
     * Row spacing for the four-column grid, added only when grid is true.
     */
    public static final class MyItemDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(@NotNull Rect outRect, @NotNull View view, @NotNull RecyclerView parent, @NotNull RecyclerView.State state) {
            Intrinsics.checkNotNullParameter(outRect, "outRect");
            Intrinsics.checkNotNullParameter(view, "view");
            Intrinsics.checkNotNullParameter(parent, "parent");
            Intrinsics.checkNotNullParameter(state, "state");
            // Items of the first grid row get no top spacing
            boolean isFirstRow = parent.getChildAdapterPosition(view) <= 3;
            // Positions 0 to 3 fill the first row of four spans, and position 4 starts row two
            // with 16dp above it; a view with no adapter position reports -1 and also gets 0.
            outRect.top = isFirstRow ? 0 : ExtensionsKt.dpToPx(16.0F);
        }
    }
}
