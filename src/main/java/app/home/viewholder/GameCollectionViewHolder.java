/*
 * Shows one game-list or column collection card: a title row plus a RecyclerView of games for the
 * collection's currently selected subject. The games appear as a horizontal strip or, in grid
 * mode, as a four-column vertical grid. Each bind sets the title through the parent class and
 * installs the layout manager and adapter once. It then posts an exposure pass over the subject's
 * games, and either redraws the existing rows (when the subject id matches the last one bound) or
 * hands a new game list to the adapter. The presenter and adapter are created lazily, and the
 * adapter is built with the presenter as its event helper.
 */
package app.home.viewholder;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.collections.CollectionsKt;

import com.gh.gamecenter.common.exposure.ExposureSource;
import com.gh.gamecenter.databinding.HomeGameCollectionRefreshItemCustomBinding;
import com.gh.gamecenter.databinding.LayoutTitleCustomBinding;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.feature.exposure.ExposureEvent;
import com.gh.gamecenter.home.custom.adapter.CustomRefreshIconAdapter;
import com.gh.gamecenter.home.custom.viewholder.SubjectTitleViewHolder;

import java.util.List;

import app.analytics.GameTrackUtils;
import app.discover.CustomPageExposureExtKt;
import com.gh.gamecenter.home.custom.CustomPageViewModel;
import app.tracking.ExtensionsKt;
import home.custom.CardItem;
import home.custom.CustomPageModel;
import home.custom.CustomSubjectCollectionItem;
import app.presenter.SubjectPresenter;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import core.ThreadUtils;

/**
 * 游戏单合集 ViewHolder，
 * 根据 {@code gridMode} 决定是横向列表还是四列网格样式。
 */
public final class GameCollectionViewHolder extends SubjectTitleViewHolder {

    /**
     * 网格模式使用，首行之后的条目顶部留出间距
     */
    public static final class SpacingItemDecoration extends RecyclerView.ItemDecoration {
       
        @Override
        public void getItemOffsets(@NotNull Rect outRect, @NotNull View view, @NotNull RecyclerView parent, @NotNull RecyclerView.State state) {
            Intrinsics.checkNotNullParameter(outRect, "outRect");
            Intrinsics.checkNotNullParameter(view, "view");
            Intrinsics.checkNotNullParameter(parent, "parent");
            Intrinsics.checkNotNullParameter(state, "state");
            // Adapter positions 0 to 3 fill the first row of the four-column grid and get no top
            // gap, while position 4 onward gets 16dp, so the second row starts 16dp below the
            // first; a view with no adapter position reports -1 and also gets 0.
            outRect.top = parent.getChildAdapterPosition(view) <= 3 ? 0 : ExtensionsKt.dpToPxFloat(16.0F);
        }
    }

    /**
     * Fixed for the holder's lifetime and read only while the list has no adapter yet, when the
     * layout manager is chosen.
     */
    public final boolean gridMode;

    @NotNull
    public final HomeGameCollectionRefreshItemCustomBinding binding;

    @NotNull
    public final Context context;

    @NotNull
    public final Lazy provider;

    @NotNull
    public final Lazy adapterLazy;

    /**
     * Subject bound last; bind compares its id with the incoming subject's id to choose between a
     * plain redraw and a full setData.
     */
    @Nullable
    public CustomPageModel.CollectionModel.CollectionContent lastSubject;

    public GameCollectionViewHolder(@NotNull Context context, @NotNull CustomPageViewModel customPageViewModel, boolean gridMode, @NotNull HomeGameCollectionRefreshItemCustomBinding binding) {
        super(customPageViewModel, binding.getRoot());
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(customPageViewModel, "viewModel");
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullExpressionValue(binding.getRoot(), "getRoot(...)");
        this.context = context;
        this.gridMode = gridMode;
        this.binding = binding;
        // Created with NONE thread-safety, so its first read must not race across threads; the
        // adapter's lazy below reads it through getEventHelper when the adapter is built.
        this.provider = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> new SubjectPresenter(customPageViewModel));

        this.adapterLazy = LazyKt.lazy(() -> new CustomRefreshIconAdapter(context, getEventHelper()));
        // With the item animator removed, the range-change notifications in bind redraw rows
        // without change animations.
        binding.recyclerView.setItemAnimator(null);
        binding.recyclerView.setNestedScrollingEnabled(false);

    }

    /**
     * Does nothing unless the current card is a CustomSubjectCollectionItem. Builds a two-entry
     * exposure source, collection first and subject second, from fields joined with '+'; a
     * collection named A at position 3 with id c1 yields A+3+c1, and for column collections the
     * subject entry also carries the subject's type. The event is rebuilt and stored on the game
     * on every call, but tracked at most once per game.
     */
    public final void exposeEntity(CustomPageModel.CollectionModel.CollectionContent subject, GameEntity gameEntity, int index) {
        List<ExposureSource> exposureSource;
        CardItem currentItem = getCurrentItem();
        CustomSubjectCollectionItem customSubjectCollectionItem = currentItem instanceof CustomSubjectCollectionItem ? (CustomSubjectCollectionItem) currentItem : null;
        if (customSubjectCollectionItem != null) {
            boolean isSubjectCollection = customSubjectCollectionItem.isColumnCollection();
            CustomPageModel.CollectionModel collection = customSubjectCollectionItem.getData();
            if (isSubjectCollection) {
                exposureSource = CollectionsKt.listOf(new ExposureSource("专题合集", collection.getName() + "+" + customSubjectCollectionItem.getPosition() + "+" + collection.getId()), new ExposureSource("专题",subject.getTitle() + "+" + subject.getType() + "+" + subject.getId()));
            } else {
                exposureSource = CollectionsKt.listOf(new ExposureSource("游戏单合集", collection.getName() + "+" + customSubjectCollectionItem.getPosition() + "+" + collection.getId()), new ExposureSource("游戏单", subject.getTitle() + "+" + subject.getId()));
            }
            // The source tag comes from the subject's extra data, or is set to null when there is
            // none, and is set before the event is built from the game.
            gameEntity.setSourceTag(subject.getExtraData() != null ? subject.getExtraData().getTag() : null);
            ExposureEvent exposureEvent = CustomPageExposureExtKt.createExposureEvent(gameEntity, exposureSource, getExposureSource().getExposureSources(), index,  currentItem.getPosition(), createTrackData(currentItem));
            gameEntity.setExposureEvent(exposureEvent);
            // 只上报一次曝光
            if (gameEntity.getId().length() > 0 && !gameEntity.isExposureTracked()) {
                GameTrackUtils.INSTANCE.trackExposure(gameEntity.getExposureEvent());
                gameEntity.setExposureTracked(true);
            }
        }
    }

    public final CustomRefreshIconAdapter getAdapter() {
        return (CustomRefreshIconAdapter) this.adapterLazy.getValue();
    }

    @NotNull
    public final HomeGameCollectionRefreshItemCustomBinding getBinding() {
        return this.binding;
    }

    @Override
    @NotNull
    public SubjectPresenter getEventHelper() {
        return (SubjectPresenter) this.provider.getValue();
    }

    /**
     * Returns the collection's current subject, or null when the bound card is another type or
     * reports no current subject.
     */
    public final CustomPageModel.CollectionModel.CollectionContent getSubject() {
        CardItem currentItem = getCurrentItem();
        CustomSubjectCollectionItem customSubjectCollectionItem = currentItem instanceof CustomSubjectCollectionItem ? (CustomSubjectCollectionItem) currentItem : null;
        if (customSubjectCollectionItem != null) {
            return customSubjectCollectionItem.getCurrentItem();
        }
        return null;
    }

    @Override
    public void bind(@NotNull CardItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        super.bind(item);
        // Other card types get only the parent's binding.
        if (!(item instanceof CustomSubjectCollectionItem)) {
            return;
        }
        CustomSubjectCollectionItem customSubjectCollectionItem = (CustomSubjectCollectionItem) item;
        CustomPageModel.CollectionModel collection = customSubjectCollectionItem.getData();

        LayoutTitleCustomBinding layoutTitle = getBinding().layoutTitle;
        Intrinsics.checkNotNullExpressionValue(layoutTitle, "layoutTitle");
        SubjectTitleViewHolder.setSubjectCollectionTitle$default(this, customSubjectCollectionItem, layoutTitle, getEventHelper(), true, null, null, 48, null);

        // Layout manager, grid decoration and adapter are installed only on the first bind;
        // repeating this would stack another SpacingItemDecoration on every rebind.
        if (getBinding().recyclerView.getAdapter() == null) {
            RecyclerView.LayoutManager linearLayoutManager;
            if (this.gridMode) {
                binding.recyclerView.setNestedScrollingEnabled(false);
                // Four spans with vertical orientation; the strip in the other branch uses
                // horizontal orientation 0.
                linearLayoutManager = new GridLayoutManager(context, 4, 1, false);
            } else {
                linearLayoutManager = new LinearLayoutManager(this.context, 0, false);
            }
            getBinding().recyclerView.setLayoutManager(linearLayoutManager);
            if (this.gridMode) {
                getBinding().recyclerView.addItemDecoration(new GameCollectionViewHolder.SpacingItemDecoration());
            }
            getBinding().recyclerView.setAdapter(getAdapter());
        }
        CustomPageModel.CollectionModel.CollectionContent subject = customSubjectCollectionItem.getCurrentItem();
        if (subject == null) {
            return;
        }
        // Exposure covers every game of the subject, including games cut off by the 4x2 limit
        // below. It also runs on every bind, even when the same subject is only redrawn; the
        // per-game tracked flag keeps the report to one per game.
        ThreadUtils.postTask$default(true, false, () -> {
            int index = 0;
            for (GameEntity game : subject.getGames()) {
                exposeEntity(subject, game, index++);
            }
            return Unit.INSTANCE;
        }, 2, null);

        // A matching id means the adapter already holds this subject, so only the existing rows
        // are redrawn, and setData and the scroll reset are skipped.
        String buildId = subject.getId();
        // 同一内容只刷新已有条目
        if (Intrinsics.areEqual(buildId, this.lastSubject != null ? this.lastSubject.getId() : null)) {
            getAdapter().notifyItemRangeChanged(0, getAdapter().getItemCount());
            return;
        }

        // This is recorded before the empty check. An empty subject bound again with the same id
        // takes the refresh path, and onPlaceholderClicked is not called again.
        this.lastSubject = subject;
        // An empty subject skips setData, so the adapter keeps the list it held before.
        if (subject.getGames().isEmpty()) {
            getEventHelper().onPlaceholderClicked();
            return;
        }
        // The UI-state flag is one-shot: it is cleared here and the list jumps back to its first
        // item, which happens only for a subject whose id differs from the last one.
        if (customSubjectCollectionItem.isUiStateOn()) {
            customSubjectCollectionItem.setUiStateOn(false);
            binding.recyclerView.scrollToPosition(0);
        }
        List<GameEntity> list;
        // For the refresh-icons-4x2 style only rowsNum rows of four are shown: rowsNum 2 keeps the
        // first 8 games, and a subject with 5 games keeps all 5.
        if (Intrinsics.areEqual(customSubjectCollectionItem.getData().getStyle(), "refresh-icons-4x2")) {
            int rowCount = collection.getStyleSetting().getRowsNum();
            list = kotlin.collections.CollectionsKt.take(subject.getGames(), rowCount * 4);
        } else {
            list = subject.getGames();
        }
        // The adapter receives the collection's name and id together with the subject and the
        // possibly shortened list.
        getAdapter().setData(collection.getName(), collection.getId(), subject, list);

    }
}
