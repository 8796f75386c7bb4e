/*
 * View holder for a rank collection card: it shows a CollectionItem in a horizontal RecyclerView
 * whose adapter and event tracker are created lazily. The list is configured on the first
 * CollectionItem bind. Every such bind schedules the exposure pass for all subjects' games through
 * AdManager.runTask and then passes the item to the adapter. The adapter also acts as the exposure
 * provider returned by getParentCallback.
 */
package com.gh.gamecenter.home.custom.viewholder;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.gh.gamecenter.databinding.RankCollectionListCustomBinding;
import com.gh.gamecenter.home.custom.CustomPageViewModel;
import com.gh.gamecenter.home.custom.adapter.CustomRankCollectionAdapter;

import exposure.ExposureProvider;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import home.custom.CollectionItem;
import home.custom.CardItem;

import org.jetbrains.annotations.NotNull;

import tracker.CustomEventTracker;

import util.AdManager;

/**
 * 自定义首页推荐样式
 * 排行榜合集
 *
 * 布局模版：rank_collection_list_custom.xml
 * @see CollectionItem
 */
public final class CustomRankCollectionViewHolder extends BaseCustomViewHolder {

    @NotNull
    public final RankCollectionListCustomBinding binding;
    /**
     * The tracker is built on first use with LazyThreadSafetyMode.NONE, which is not synchronized,
     * so it must be read from a single thread.
     */
    @NotNull
    public final Lazy helperLazy;
    /**
     * The adapter is built on the first getAdapter call with the default synchronized lazy; its
     * factory calls getEventTracker, so creating the adapter also creates the tracker.
     */
    @NotNull
    public final Lazy adapterLazy;

    public CustomRankCollectionViewHolder(@NotNull CustomPageViewModel viewModel, @NotNull RankCollectionListCustomBinding binding) {
        super(viewModel, binding.getRoot());

        this.binding = binding;

        helperLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new CustomRankCollectionViewHolder$HelperFactory(viewModel));

        class AdapterFactory extends Lambda<CustomRankCollectionAdapter> implements Function0<CustomRankCollectionAdapter> {
            AdapterFactory() {
                super(0);
            }

            @Override
            @NotNull
            public final CustomRankCollectionAdapter invoke() {
                Context context = itemView.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                CustomEventTracker eventTracker = getEventTracker();
                return new CustomRankCollectionAdapter(context, eventTracker);
            }
        }
        adapterLazy = LazyKt.lazy(new AdapterFactory());
    }

    @NotNull
    public final RankCollectionListCustomBinding getBinding() {
        return this.binding;
    }

    @Override
    @NotNull
    public CustomEventTracker getEventTracker() {
        return (CustomEventTracker)this.helperLazy.getValue();
    }

    public final CustomRankCollectionAdapter getAdapter() {
        return (CustomRankCollectionAdapter)this.adapterLazy.getValue();
    }

    @Override
    public void bind(@NotNull CardItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        super.bind(item);

        // Items of any other type are ignored, and the list keeps what it showed before.
        if (item instanceof CollectionItem) {
            // The list is set up only once; later binds just refresh the data
            if (this.binding.recyclerView.getAdapter() == null) {
                this.binding.recyclerView.setNestedScrollingEnabled(false);
                Context context = this.itemView.getContext();
                // Orientation 0 is LinearLayoutManager.HORIZONTAL, not reversed, which gives a
                // single scrolling row.
                this.binding.recyclerView.setLayoutManager(new LinearLayoutManager(context, 0, false));
                this.binding.recyclerView.setAdapter(this.getAdapter());
            }

            // Exposure is scheduled before the adapter receives the new item; the task reads
            // subjects from the captured item, not from the adapter.
            AdManager.runTask(true, false, new CustomRankCollectionViewHolder$ExposureTask(item, this), 2, null);
            this.getAdapter().setCollectionItem((CollectionItem)item);
        }
    }

    @Override
    @NotNull
    public ExposureProvider getParentCallback() {
        // The cast requires the adapter to implement ExposureProvider.
        return (ExposureProvider)this.getAdapter();
    }
}
