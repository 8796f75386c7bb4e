/*
 * Shows a subject collection as a stacked carousel that advances by itself. Lazies build the
 * presenter, the adapter and the stack layout manager on first use, and building the adapter reads
 * the presenter, so it creates that too. bind fills exposure data and the title, wires the
 * RecyclerView once, hands over the collection and asks the banner controller to start
 * auto-scroll. Lifecycle events, attach and detach, and scroll-state changes also stop or restart
 * that auto-scroll.
 */
package app.home.viewholder;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.gh.gamecenter.common.view.stacklayoutmanager.StackLayoutManager;
import com.gh.gamecenter.databinding.HomeGameCollectionItemCustomBinding;
import com.gh.gamecenter.databinding.LayoutTitleCustomBinding;
import com.gh.gamecenter.home.custom.BannerInRecyclerController;
import com.gh.gamecenter.home.custom.adapter.CustomHomeGameCollectionCarouselAdapter;
import com.gh.gamecenter.home.custom.viewholder.SubjectTitleViewHolder;

import app.exposure.page.ExposurePage;

import app.discover.CustomPageExposureExtKt;
import com.gh.gamecenter.home.custom.CustomPageViewModel;

import app.presenter.SubjectPresenter;

import home.custom.CardItem;
import home.custom.CustomSubjectCollectionItem;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.tracking.ExtensionsKt;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

public final class CarouselViewHolder extends SubjectTitleViewHolder {

    @NotNull
    public final HomeGameCollectionItemCustomBinding binding;
    @NotNull
    public final Lazy presenterLazy;
    @NotNull
    public final Lazy adapterLazy;
    @NotNull
    public final Lazy layoutManagerLazy;

    /**
     * The controller's callback moves the carousel one card ahead: it does nothing when the
     * adapter has no items, else smooth-scrolls past the first visible position, so with card 2
     * first visible it targets card 3.
     */
    @NotNull
    public final BannerInRecyclerController bannerController = new BannerInRecyclerController(new Function0<Unit>() {
        @Override
        public Unit invoke() {
            scrollToNextPage();
            return Unit.INSTANCE;
        }

        private void scrollToNextPage() {
            if (getAdapter().getItemCount() <= 0) return;
            getBinding().recyclerView.smoothScrollToPosition(getLayoutManager().getFirstVisibleItemPosition() + 1);
        }
    });

    /**
     * Each getter reads its lazy, which builds the object on the first call and returns that same
     * instance afterwards.
     */
    public final StackLayoutManager getLayoutManager() {
        return (StackLayoutManager) layoutManagerLazy.getValue();
    }

    public final CustomHomeGameCollectionCarouselAdapter getAdapter() {
        return (CustomHomeGameCollectionCarouselAdapter) adapterLazy.getValue();
    }

    public CarouselViewHolder(@NotNull CustomPageViewModel viewModel, @NotNull LifecycleOwner licOwner, @NotNull HomeGameCollectionItemCustomBinding binding) {
        super(viewModel, binding.getRoot());
        this.binding = binding;
        // NONE mode does no locking, so the presenter's first read must happen on a single thread.
        this.presenterLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new CarouselPresenterLazy(viewModel));
        // The default lazy mode is synchronized; building the adapter reads the exposure source
        // and the event helper, so both must be usable by that first read.
        this.adapterLazy = LazyKt.lazy(() -> {
            Context context = itemView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            ExposurePage exposurePage = getExposureSource();
            SubjectPresenter presenter = getEventHelper();
            return new CustomHomeGameCollectionCarouselAdapter(context, exposurePage, presenter);
        });
        this.layoutManagerLazy = LazyKt.lazy(StackLayoutManagerFactory.INSTANCE);
        // With nested scrolling off, this RecyclerView's scrolls are not dispatched to the
        // enclosing scrolling parent.
        binding.recyclerView.setNestedScrollingEnabled(false);
        licOwner.getLifecycle().addObserver(bannerController);
    }

    @Override
    @NotNull
    public SubjectPresenter getEventHelper() {
        return (SubjectPresenter) presenterLazy.getValue();
    }

    @Override
    public void onRecyclerAttached(@Nullable RecyclerView recyclerView) {
        bannerController.attach(recyclerView);
    }

    @Override
    public void onRecyclerDetached(@Nullable RecyclerView recyclerView) {
        bannerController.detach(recyclerView);
    }

    @NotNull
    public HomeGameCollectionItemCustomBinding getBinding() {
        return binding;
    }

    @Override
    public void bind(@NotNull CardItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // super.bind runs before the type check, so every CardItem gets the base binding but only
        // a CustomSubjectCollectionItem gets the carousel.
        super.bind(item);
        if (item instanceof CustomSubjectCollectionItem) {
            CustomSubjectCollectionItem subjectItem = (CustomSubjectCollectionItem) item;
            CustomPageExposureExtKt.fillExposureInSubjectCollection(subjectItem, getExposureSource().getExposureSources(), createTrackData(item));
            LayoutTitleCustomBinding layoutTitle = binding.layoutTitle;
            Intrinsics.checkNotNullExpressionValue(layoutTitle, "layoutTitle");
            setSubjectCollectionTitle$default(this, subjectItem, layoutTitle, getEventHelper(), false, null, null, 56, null);

            // A null adapter marks this holder's first bind, so the layout manager, adapter, 4dp
            // spacing and scroll listener are set up once and reused on every later rebind.
            if (binding.recyclerView.getAdapter() == null) {
                binding.recyclerView.setLayoutManager(getLayoutManager());
                binding.recyclerView.setAdapter(getAdapter());
                getLayoutManager().setItemSpacing(ExtensionsKt.dpToPxFloat(4.0F));
                // Auto-scroll runs only while the list is idle
                binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(@NotNull RecyclerView recyclerView, int newState) {
                        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                        super.onScrollStateChanged(recyclerView, newState);
                        // A smooth scroll passes through settling before idle, so each automatic
                        // step stops the timer while moving and requests a restart once it lands.
                        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                            bannerController.maybeStartAutoScroll();
                        } else {
                            bannerController.stopAutoScroll();
                        }
                    }
                });
            }

            // Auto-scroll is requested on every bind, not only the first, after the adapter
            // already holds the new collection.
            getAdapter().submitItem(subjectItem);
            bannerController.maybeStartAutoScroll();
        }
    }
}
