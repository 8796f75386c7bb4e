/*
 * Shows a subject collection as a horizontal list. bind fills exposure data and the title, sets a
 * horizontal layout manager and the adapter on first bind, then gives the adapter the collection.
 * The adapter is built lazily from the root context, the hasFooter flag, the exposure entrance and
 * the presenter, so reading it also creates the presenter.
 */
package app.home.viewholder;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.gh.gamecenter.common.view.FixLinearLayoutManager;
import com.gh.gamecenter.databinding.HomeGameCollectionSlideItemCustomBinding;
import com.gh.gamecenter.databinding.LayoutTitleCustomBinding;
import com.gh.gamecenter.home.custom.adapter.CustomHomeGameCollectionSlideAdapter;
import com.gh.gamecenter.home.custom.viewholder.SubjectTitleViewHolder;

import app.discover.CustomPageExposureExtKt;
import com.gh.gamecenter.home.custom.CustomPageViewModel;
import app.discover.DownloadEventListener;

import app.presenter.SubjectPresenter;

import home.custom.CardItem;
import home.custom.CustomSubjectCollectionItem;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

public final class SlideViewHolder extends SubjectTitleViewHolder {
    /**
     * Fixed at construction; it decides both whether the adapter is built with a footer and
     * whether getListener returns the adapter.
     */
    public final boolean hasFooter;

    @NotNull
    public final Lazy presenterLazy;
    @NotNull
    public final HomeGameCollectionSlideItemCustomBinding binding;
    @NotNull
    public final Lazy adapterLazy;

    public SlideViewHolder(boolean hasFooter, @NotNull CustomPageViewModel viewModel, @NotNull HomeGameCollectionSlideItemCustomBinding binding) {
        super(viewModel, binding.getRoot());
        this.hasFooter = hasFooter;
        this.binding = binding;
        // NONE mode does no locking, so the first read must be on a single thread.
        this.presenterLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new SlidePresenterLazy(viewModel));
        this.adapterLazy = LazyKt.lazy(new Function0<CustomHomeGameCollectionSlideAdapter>() {
            @Override
            public @NotNull CustomHomeGameCollectionSlideAdapter invoke() {
                Context context = getBinding().getRoot().getContext();
                Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                boolean hasFooterOf = SlideViewHolder.this.hasFooter;
                String entrance = getExposureSource().getEntrance();
                SubjectPresenter presenter = getEventHelper();
                return new CustomHomeGameCollectionSlideAdapter(context, hasFooterOf, entrance, presenter);
            }
        });
    }

    @Override
    @NotNull
    public SubjectPresenter getEventHelper() {
        return (SubjectPresenter) presenterLazy.getValue();
    }

    @NotNull
    public HomeGameCollectionSlideItemCustomBinding getBinding() {
        return binding;
    }

    public final CustomHomeGameCollectionSlideAdapter getAdapter() {
        return (CustomHomeGameCollectionSlideAdapter) adapterLazy.getValue();
    }

    @Override
    public void bind(@NotNull CardItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // Unlike the carousel holder, super.bind runs only for a CustomSubjectCollectionItem; any
        // other CardItem is ignored entirely.
        if (item instanceof CustomSubjectCollectionItem) {
            super.bind(item);
            CustomSubjectCollectionItem subjectItem = (CustomSubjectCollectionItem) item;
            CustomPageExposureExtKt.fillExposureInSubjectCollection(subjectItem, getExposureSource().getExposureSources(), createTrackData(item));
            LayoutTitleCustomBinding layoutTitle = binding.layoutTitle;
            Intrinsics.checkNotNullExpressionValue(layoutTitle, "layoutTitle");
            setSubjectCollectionTitle$default(this, subjectItem, layoutTitle, getEventHelper(), false, null, null, 56, null);

            // A null adapter marks the first bind, so the layout manager is created once per
            // holder and later binds reuse it.
            if (binding.recyclerView.getAdapter() == null) {
                binding.recyclerView.setLayoutManager(new FixLinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false));
                binding.recyclerView.setAdapter(getAdapter());
            }
            // Every bind replaces the adapter's data with this collection, whether or not the list
            // was just set up.
            getAdapter().setData(subjectItem);
        }
    }

    /**
     * 如有尾卡则传递下载状态监控用 adapter，没有则不传递
     */
    @Override
    @Nullable
    public DownloadEventListener getListener() {
        // When hasFooter is true, this builds the adapter if no bind has built it yet.
        return hasFooter ? getAdapter() : null;
    }
}
