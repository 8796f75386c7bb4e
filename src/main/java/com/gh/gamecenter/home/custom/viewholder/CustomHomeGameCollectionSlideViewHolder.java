/*
 * Shows a custom-page subject card as a horizontally scrolling list with a title row. The handler
 * and the list adapter are created lazily on first use, and the adapter receives the handler, the
 * page entrance and the showAdapter flag. Only CustomSubjectItem cards are bound; each bind
 * records exposure and draws the title. The RecyclerView is set up once and after that only
 * receives the new subject item. When showAdapter is true, the same adapter also serves as the
 * parent callback.
 */
package com.gh.gamecenter.home.custom.viewholder;

import android.content.Context;

import b40.Lazy;
import b40.LazyKt;
import b40.LazyThreadSafetyMode;

import b50.Intrinsics;

import com.gh.gamecenter.common.view.FixLinearLayoutManager;
import com.gh.gamecenter.databinding.HomeGameCollectionSlideItemCustomBinding;
import com.gh.gamecenter.databinding.LayoutTitleCustomBinding;
import com.gh.gamecenter.home.custom.CustomPageViewModel;
import com.gh.gamecenter.home.custom.adapter.CustomHomeGameCollectionSlideAdapter;

import dd0.NotNull;
import dd0.Nullable;

import vd.ExposureEventFactory;
import vd.ParentCallback;

import wd.CustomCollectionSlideHandler;

import home.custom.CardItem;
import home.custom.CustomSubjectItem;

public final class CustomHomeGameCollectionSlideViewHolder extends BaseCustomViewHolder {

    @NotNull
    public final HomeGameCollectionSlideItemCustomBinding binding;

    /**
     * 标识位，是否显示adapter回调的元素
     */
    public final boolean showAdapter;

    @NotNull
    public final Lazy presenterLazy;

    @NotNull
    public final Lazy adapterLazy;

    /**
     * Neither lazy runs here: the adapter lambda calls getPageData() and getHandler() only when
     * the adapter is first read, so the handler is always created no later than the adapter.
     */
    public CustomHomeGameCollectionSlideViewHolder(boolean showAdapter, @NotNull CustomPageViewModel viewModel, @NotNull HomeGameCollectionSlideItemCustomBinding binding) {
        super(viewModel, binding.getRoot());
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        Intrinsics.checkNotNullParameter(binding, "binding");
        this.showAdapter = showAdapter;
        this.binding = binding;
        // LazyThreadSafetyMode.NONE initialises without locking, so the handler should only be
        // read from the thread that binds views.
        this.presenterLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> new CustomCollectionSlideHandler(viewModel));
        this.adapterLazy = LazyKt.lazy(() -> {
            Context context = getBinding().getRoot().getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            return new CustomHomeGameCollectionSlideAdapter(context, this.showAdapter, getPageData().getEntrance(), getHandler());
        });
    }

    @Override
    @Nullable
    public ParentCallback getParentCallback() {
        // Reading the adapter here creates it if bind has not run yet, so the parent callback and
        // the RecyclerView share one adapter instance.
        if (this.showAdapter) {
            return getSlideAdapter();
        }
        return null;
    }

    @NotNull
    public final HomeGameCollectionSlideItemCustomBinding getBinding() {
        return this.binding;
    }

    @Override
    @NotNull
    public CustomCollectionSlideHandler getHandler() {
        return (CustomCollectionSlideHandler) this.presenterLazy.getValue();
    }

    public final CustomHomeGameCollectionSlideAdapter getSlideAdapter() {
        return (CustomHomeGameCollectionSlideAdapter) this.adapterLazy.getValue();
    }

    @Override
    public void bind(@NotNull CardItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // Any other CardItem type is ignored completely, including super.bind, which leaves the
        // views as they were.
        if (item instanceof CustomSubjectItem) {
            super.bind(item);
            CustomSubjectItem customSubjectItem = (CustomSubjectItem) item;
            ExposureEventFactory.bindSubjectExposure(customSubjectItem, getPageData().getSourceName(), createTrackData(item));
            LayoutTitleCustomBinding layoutTitle = this.binding.layoutTitle;
            Intrinsics.checkNotNullExpressionValue(layoutTitle, "layoutTitle");
            BaseCustomViewHolder.bindTitle(this, customSubjectItem, layoutTitle, getHandler(), false, null, null, 56, null);
            // Because of the null check, the layout manager and adapter are installed only once
            // per RecyclerView; later binds of a recycled holder reuse them. Orientation 0 is
            // LinearLayoutManager's horizontal constant, not reversed.
            if (this.binding.recyclerView.getAdapter() == null) {
                this.binding.recyclerView.setLayoutManager(new FixLinearLayoutManager(this.itemView.getContext(), 0, false));
                this.binding.recyclerView.setAdapter(getSlideAdapter());
            }
            // Each bind gives the shared adapter the current subject, which replaces whatever the
            // recycled holder showed before.
            getSlideAdapter().setItem(customSubjectItem);
        }
    }
}
