/*
 * Shows a custom-page subject card as a titled, horizontally scrolling game list and keeps each
 * card's scroll offset across rebinding. bind binds the title, then sets up the inner RecyclerView
 * once per holder. It points the single scroll listener at the new item, posts a task that binds
 * game exposure, gives the item to the adapter and restores the saved position. The adapter and
 * the SpecialTopicPresenter are built lazily on first use. The adapter factory calls
 * getEventHelper, so the presenter exists no later than the adapter. The listener writes the
 * settled offset into the bound item, and the next bind reads it back.
 */
package app.home.viewholder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.gh.gamecenter.home.custom.CustomPageViewModel;
import app.discover.DownloadEventListener;
import app.presenter.SpecialTopicPresenter;
import core.ThreadUtils;

import kotlin.collections.CollectionsKt;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.view.FixLinearLayoutManager;
import com.gh.gamecenter.databinding.LayoutTitleCustomBinding;
import com.gh.gamecenter.databinding.RecyclerHorizontalSlideListCustomBinding;
import com.gh.gamecenter.entity.SubjectEntity;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.home.custom.adapter.CustomGameHorizontalSlideAdapter;
import com.gh.gamecenter.home.custom.viewholder.SubjectTitleViewHolder;

import home.custom.CardItem;
import home.custom.CustomSubjectItem;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CustomGameHorizontalSlideListViewHolder extends SubjectTitleViewHolder {

    @NotNull
    public final RecyclerHorizontalSlideListCustomBinding binding;

    /**
     * Built on the first getAdapter call with the default lazy mode, because it needs itemView's
     * context and the event helper.
     */
    @NotNull
    public final Lazy adapterLazy;

    /**
     * LazyThreadSafetyMode.NONE adds no locking, so this presenter is meant to be read from one
     * thread only.
     */
    @NotNull
    public final Lazy trackerLazy;

    /**
     * Created by the first bind that installs the adapter and reused afterwards, because bind only
     * swaps its item.
     */
    private SlideScrollListener scrollListener;

    public CustomGameHorizontalSlideListViewHolder(@NotNull CustomPageViewModel viewModel,
                                                   @NotNull RecyclerHorizontalSlideListCustomBinding binding) {
        super(viewModel, binding.getRoot());
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullExpressionValue(binding.getRoot(), "getRoot(...)");
        this.binding = binding;
        // Only the factories are stored here, and nothing is built until getEventHelper or
        // getAdapter is first called.
        this.trackerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new GameTrackerInit(viewModel));
        this.adapterLazy = LazyKt.lazy(new AdapterInit());
    }

    /**
     * Factory for adapterLazy. It reads itemView's context at first use and passes in the holder's
     * presenter, so the list and the title report through one SpecialTopicPresenter.
     */
    public final class AdapterInit extends Lambda<CustomGameHorizontalSlideAdapter> implements Function0<CustomGameHorizontalSlideAdapter> {
        public AdapterInit() {
            super(0);
        }

        @Override
        @NotNull
        public final CustomGameHorizontalSlideAdapter invoke() {
            Context context = CustomGameHorizontalSlideListViewHolder.this.itemView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            return new CustomGameHorizontalSlideAdapter(context, CustomGameHorizontalSlideListViewHolder.this.getEventHelper());
        }
    }

    /**
     * Factory for trackerLazy, which keeps the view model until the presenter is first needed.
     */
    public final class GameTrackerInit extends Lambda<SpecialTopicPresenter> implements Function0<SpecialTopicPresenter> {
        public final CustomPageViewModel viewModel;

        public GameTrackerInit(CustomPageViewModel viewModel) {
            super(0);
            this.viewModel = viewModel;
        }

        @Override
        @NotNull
        public final SpecialTopicPresenter invoke() {
            return new SpecialTopicPresenter(this.viewModel);
        }
    }

    /**
     * Task posted from bind that calls bindGameExposure for every game of the subject, passing its
     * zero-based index and the card item. A null game list binds nothing.
     */
    public static final class BindSlideGames extends Lambda implements Function0 {
        public final SubjectEntity subjectEntity;
        public final CustomGameHorizontalSlideListViewHolder holder;
        public final CardItem item;

        public BindSlideGames(SubjectEntity subjectEntity, CustomGameHorizontalSlideListViewHolder holder, CardItem item) {
            super(0);
            this.subjectEntity = subjectEntity;
            this.holder = holder;
            this.item = item;
        }

        @Override
        public Object invoke() {
            invoke_2();
            return Unit.INSTANCE;
        }

        public final void invoke_2() {
            Iterable<GameEntity> games = subjectEntity.getGames();
            if (games != null) {
                SubjectTitleViewHolder subjectTitleViewHolder = holder;
                CardItem cardItem = item;
                int index = 0;
                for (GameEntity game : games) {
                    int nextIndex = index + 1;
                    // index can only go negative if the counter has wrapped past Integer.MAX_VALUE.
                    if (index < 0) {
                        CollectionsKt.throwIndexOverflow();
                    }
                    // Three games lead to calls with indexes 0, 1 and 2, all against the same card
                    // item.
                    subjectTitleViewHolder.bindGameExposure(game, index, cardItem);
                    index = nextIndex;
                }
            }
        }
    }

    /**
     * Writes the offset into the item that is currently bound.
     */
    public static final class SlideScrollListener extends RecyclerView.OnScrollListener {
        /**
         * Reassigned on every bind, so a recycled holder stores offsets into the item now shown
         * and not the one it was first created for.
         */
        public CardItem item;

        public SlideScrollListener(CardItem cardItem) {
            this.item = cardItem;
        }

        /**
         * The cast below holds because bind assigns item only inside its CustomSubjectItem branch.
         */
        @Override
        public void onScrollStateChanged(@NotNull RecyclerView recyclerView, int newState) {
            Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
            super.onScrollStateChanged(recyclerView, newState);
            // The offset is saved once a scroll settles and not on every frame.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                ((CustomSubjectItem) this.item).setScrollPosition(recyclerView.computeHorizontalScrollOffset());
            }
        }
    }

    @NotNull
    public final RecyclerHorizontalSlideListCustomBinding getBinding() {
        return this.binding;
    }

    /**
     * The first call builds the adapter, so it needs itemView to have a context.
     */
    public final CustomGameHorizontalSlideAdapter getAdapter() {
        return (CustomGameHorizontalSlideAdapter) this.adapterLazy.getValue();
    }

    // Top of the nested lineContainer layout, searched through child view groups.
    public final int findLineContainerTop(ViewGroup viewGroup) {
        // The search is depth first. A direct ConstraintLayout child with the id returns its own
        // top. For a nested group, the nested result plus that group's top converts the value into
        // this group's coordinates. For example, a container at top 12 inside a group at top 40
        // gives 52.
        int top = 0;
        for (int index = 0; index < viewGroup.getChildCount(); index++) {
            View childAt = viewGroup.getChildAt(index);
            Intrinsics.checkNotNullExpressionValue(childAt, "getChildAt(...)");
            if ((childAt instanceof ConstraintLayout) && ((ConstraintLayout) childAt).getId() == R.id.lineContainer) {
                return ((ConstraintLayout) childAt).getTop();
            }
            if (childAt instanceof ViewGroup) {
                top = findLineContainerTop((ViewGroup) childAt) + ((ViewGroup) childAt).getTop();
                // Only a subtree that really contains the container ends the search. Otherwise the
                // loop moves on to the next child and keeps the value just computed.
                if (childAt.findViewById(R.id.lineContainer) != null) {
                    return top;
                }
            }
        }
        // Reached when no child holds the container. The result is zero if there were no
        // view-group children, and otherwise the value computed for the last view-group child.
        return top;
    }

    @Override // com.gh.gamecenter.home.custom.viewholder.SubjectTitleViewHolder
    @NotNull
    public SpecialTopicPresenter getEventHelper() {
        return (SpecialTopicPresenter) this.trackerLazy.getValue();
    }

    @Override // com.gh.gamecenter.home.custom.viewholder.SubjectTitleViewHolder
    @NotNull
    public DownloadEventListener getListener() {
        // The adapter doubles as the download listener, so this call also builds the adapter if it
        // does not exist yet.
        return getAdapter();
    }

    @Override // com.gh.gamecenter.home.custom.viewholder.SubjectTitleViewHolder
    public void bind(@NotNull CardItem cardItem) {
        Intrinsics.checkNotNullParameter(cardItem, "item");
        super.bind(cardItem);
        // Items of any other type get only the base binding.
        if (cardItem instanceof CustomSubjectItem) {
            LayoutTitleCustomBinding layoutTitleCustomBinding = this.binding.layoutTitle;
            Intrinsics.checkNotNullExpressionValue(layoutTitleCustomBinding, "layoutTitle");
            final CustomSubjectItem customSubjectItem = (CustomSubjectItem) cardItem;
            // The title views report through the same presenter as the list below them.
            SubjectTitleViewHolder.setSubjectTitle$default(this, layoutTitleCustomBinding, customSubjectItem, getEventHelper(), null, 8, null);
            final SubjectEntity subjectEntity = customSubjectItem.getData();
            // A null adapter marks a holder whose list has not been set up yet. The layout
            // manager, the adapter and the scroll listener are therefore installed once and never
            // added twice on rebinding.
            if (this.binding.recyclerView.getAdapter() == null) {
                // Orientation 0 is horizontal, and the false keeps items in normal order, not
                // reversed.
                this.binding.recyclerView.setLayoutManager(new FixLinearLayoutManager(this.itemView.getContext(), 0, false));
                // With no item animator, items are not animated when setData replaces the list.
                this.binding.recyclerView.setItemAnimator(null);
                // The value 1 is RecyclerView's paging touch slop constant.
                this.binding.recyclerView.setScrollingTouchSlop(1);
                this.binding.recyclerView.setNestedScrollingEnabled(false);
                this.binding.recyclerView.setAdapter(getAdapter());
                this.scrollListener = new SlideScrollListener(cardItem);
                this.binding.recyclerView.addOnScrollListener(this.scrollListener);
            }
            // The listener outlives a single bind, so it must now write offsets into this item.
            this.scrollListener.item = cardItem;
            // Exposure binding is handed to ThreadUtils.postTask instead of running inside bind.
            ThreadUtils.postTask$default(true, false, new BindSlideGames(subjectEntity, this, cardItem), 2, null);
            getAdapter().setData(customSubjectItem);
            RecyclerView recyclerView = this.binding.recyclerView;
            // A zero saved offset with an initial index other than -1 jumps to that index. A
            // nonzero offset scrolls by its difference from the current offset, so a saved 300
            // while at 120 scrolls by 180. A zero offset with index -1 leaves the list where it
            // is.
            if (customSubjectItem.getScrollPosition() == 0 && customSubjectItem.getInitialIndex() != -1) {
                recyclerView.scrollToPosition(customSubjectItem.getInitialIndex());
            } else if (customSubjectItem.getScrollPosition() != 0) {
                recyclerView.scrollBy(customSubjectItem.getScrollPosition() - recyclerView.computeHorizontalScrollOffset(), 0);
            }
        }
    }
}
