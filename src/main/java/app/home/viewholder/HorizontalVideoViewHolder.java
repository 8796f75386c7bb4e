/*
 * View holder for a home-page card that shows a subject title above a horizontally scrolling,
 * center-snapping list of videos. On each bind it sets the title, wires the RecyclerView the first
 * time only, hands the per-game exposure binding to ThreadUtils.postTask, and gives the subject to
 * the adapter. Scroll events from the list go to the ScrollCalculatorHelper passed in. That helper
 * is reset on bind and told the scroll is idle on the next animation frame when no list is
 * scrolling. The presenter and adapter are created lazily; building the adapter also creates the
 * presenter, because the adapter receives it.
 */
package app.home.viewholder;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.gh.gamecenter.home.custom.CustomPageViewModel;
import app.discover.DownloadEventListener;
import app.exposure.page.ExposurePage;
import app.presenter.SpecialTopicPresenter;
import app.tracking.CenterSnapHelper;

import com.gh.gamecenter.common.view.FixLinearLayoutManager;
import com.gh.gamecenter.databinding.HomeHorizontalSlideVideoListCustomBinding;
import com.gh.gamecenter.databinding.LayoutTitleCustomBinding;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.home.custom.adapter.CustomHomeHorizontalSlideVideoAdapter;
import com.gh.gamecenter.home.custom.viewholder.SubjectTitleViewHolder;

import home.custom.CardItem;
import home.custom.CustomSubjectItem;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;

import java.util.Iterator;
import java.util.List;

import scroll.ScrollCalculatorHelper;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

import core.ThreadUtils;

public final class HorizontalVideoViewHolder extends SubjectTitleViewHolder {

    public final HomeHorizontalSlideVideoListCustomBinding binding;
    /**
     * Receives this list's scroll events; its own getRecyclerView is checked too before any reset,
     * alongside binding.recyclerView.
     */
    public final ScrollCalculatorHelper scrollHelper;
    /**
     * Unsynchronized lazy, so it must be read from a single thread; every read after the first
     * returns the same presenter.
     */
    public final Lazy helper;
    /**
     * Synchronized lazy; the first getValue runs AdapterProvider, which reads the exposure source
     * and the presenter.
     */
    public final Lazy adapter;

    public HorizontalVideoViewHolder(
        @NotNull CustomPageViewModel viewModel,
        @NotNull ScrollCalculatorHelper scrollCalculatorHelper,
        @NotNull HomeHorizontalSlideVideoListCustomBinding binding
    ) {
        super(viewModel, binding.getRoot());
        this.scrollHelper = scrollCalculatorHelper;
        this.binding = binding;
        this.helper = LazyKt.lazy(LazyThreadSafetyMode.NONE, new HorizontalVideoHelperFactory(viewModel));
        this.adapter = LazyKt.lazy(new AdapterProvider());
    }

    @Override
    @NotNull
    public DownloadEventListener getListener() {
        // The adapter is the download listener, so asking for it here creates it if bind has not
        // done so yet.
        return getVideoAdapter();
    }

    private final class AdapterProvider extends Lambda<CustomHomeHorizontalSlideVideoAdapter> implements Function0<CustomHomeHorizontalSlideVideoAdapter> {
        AdapterProvider() {
            super(0);
        }

        @Override
        @NotNull
        public final CustomHomeHorizontalSlideVideoAdapter invoke() {
            // Runs once, on the first getVideoAdapter call, using itemView's context.
            Context context = itemView.getContext();
            ExposurePage exposureSource = getExposureSource();
            SpecialTopicPresenter eventHelper = getEventHelper();
            return new CustomHomeHorizontalSlideVideoAdapter(context, exposureSource, eventHelper);
        }
    }

    @NotNull
    public final HomeHorizontalSlideVideoListCustomBinding getBinding() {
        return binding;
    }

    public final CustomHomeHorizontalSlideVideoAdapter getVideoAdapter() {
        return (CustomHomeHorizontalSlideVideoAdapter) adapter.getValue();
    }

    @Override
    @NotNull
    public SpecialTopicPresenter getEventHelper() {
        return (SpecialTopicPresenter) helper.getValue();
    }

    @Override
    public void bind(@NotNull CardItem item) {
        super.bind(item);
        if (item instanceof CustomSubjectItem) {
            LayoutTitleCustomBinding layoutTitleCustomBinding = binding.layoutTitle;
            CustomSubjectItem subjectItem = (CustomSubjectItem) item;
            // The title is rebound on every bind, unlike the one-time list setup below.
            setSubjectTitle$default(this, layoutTitleCustomBinding, subjectItem, getEventHelper(), null, 8, null);
            // A null adapter marks a holder whose list is not set up yet, so this block runs once
            // per holder and a recycled holder does not get a second snap helper or scroll
            // listener.
            if (binding.recyclerView.getAdapter() == null) {
                binding.recyclerView.setLayoutManager(new FixLinearLayoutManager(itemView.getContext(), RecyclerView.HORIZONTAL, false));
                binding.recyclerView.setAdapter(getVideoAdapter());
                new CenterSnapHelper().attachToRecyclerView(binding.recyclerView);
                binding.recyclerView.setItemAnimator(null);
                // Clearing first leaves the forwarding listener below as the list's only scroll
                // listener.
                binding.recyclerView.clearOnScrollListeners();
                binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(@NotNull RecyclerView recyclerView, int newState) {
                        super.onScrollStateChanged(recyclerView, newState);
                        // Each state change is forwarded so the helper tracks this list's
                        // scrolling.
                        scrollHelper.onScrollStateChanged(newState);
                    }

                    @Override
                    public void onScrolled(@NotNull RecyclerView recyclerView, int dx, int dy) {
                        super.onScrolled(recyclerView, dx, dy);
                        scrollHelper.onScrolled();
                    }
                });
            }

            final class BindTask extends Lambda<Unit> implements Function0<Unit> {
                public final CardItem $item;

                public BindTask(CardItem cardItem) {
                    super(0);
                    this.$item = cardItem;
                }

                @Override
                public final Unit invoke() {
                    postBindList(HorizontalVideoViewHolder.this, (CustomSubjectItem) $item);
                    return Unit.INSTANCE;
                }
            }
            // Per-game exposure binding goes through ThreadUtils.postTask instead of running
            // inline; setItem below runs within this call either way.
            ThreadUtils.postTask$default(true, false, new BindTask(item), 2, null);

            getVideoAdapter().setItem(subjectItem);

            // While the helper's list is scrolling, both the reset and the idle notice are
            // skipped, so the scroll in progress keeps its state.
            if (isScrollHelperScrolling(this)) {
                return;
            }

            scrollHelper.reset();
            // Reset the scroll state on the next frame unless a list is scrolling by then
            itemView.postOnAnimation(new Runnable() {
                @Override
                public final void run() {
                    resetScrollPosition(HorizontalVideoViewHolder.this);
                }
            });
        }
    }

    /**
     * Runs from the frame callback posted in bind and checks both lists again, since either may
     * have started scrolling after bind. The helper is told the scroll is idle (state 0,
     * RecyclerView.SCROLL_STATE_IDLE) only when both lists report state 0.
     */
    public static final void resetScrollPosition(HorizontalVideoViewHolder this$0) {
        if (isScrollHelperScrolling(this$0) || isBindingScrolling(this$0)) {
            return;
        }
        this$0.scrollHelper.onScrollStateChanged(0);
    }

    /**
     * Called from BindTask, whose item was already checked to be a CustomSubjectItem in bind.
     */
    public static final void postBindList(HorizontalVideoViewHolder this$0, CustomSubjectItem item) {
        this$0.bindItems(item);
    }

    public final void bindItems(CustomSubjectItem item) {
        // A subject without games binds no exposure.
        if (item.getData().getGames() == null) {
            return;
        }

        List list = (List) item.getData().getGames();
        int index = 0;
        // index counts from 0 in list order, so with three games bindGameExposure receives 0, 1
        // and 2.
        for (Iterator it = list.iterator(); it.hasNext(); index++) {
            bindGameExposure((GameEntity) it.next(), index, item);
        }
    }

    public static final boolean isScrollHelperScrolling(HorizontalVideoViewHolder $this) {
        // A nonzero state means the list is being dragged or is settling.
        return $this.scrollHelper.getRecyclerView().getScrollState() != 0;
    }

    public static final boolean isBindingScrolling(HorizontalVideoViewHolder $this) {
        return $this.binding.recyclerView.getScrollState() != 0;
    }

}
