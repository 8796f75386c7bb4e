/*
 * Shows a followed content collection's home recommendations as a list item, leaving layout to a
 * HomeRecommendListUi built lazily over the item's binding. bindData stores the collection and
 * hands its recommendations to that UI. Link clicks from the UI come back through the holder and
 * go to ItemClickListener with the holder's adapter position and the stored collection's content.
 */
package com.gh.gamecenter.forum.home.follow.viewholder;

import ui.HomeRecommendListUi;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.jvm.internal.Intrinsics;

import com.gh.gamecenter.common.entity.LinkEntity;
import com.gh.gamecenter.common.utils.ExtensionsKt;
import com.gh.gamecenter.databinding.ItemHomeRecommendListCustomBinding;
import com.gh.gamecenter.entity.FollowCommonContentCollection;
import com.gh.gamecenter.feature.exposure.ExposureEvent;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.collections.CollectionsKt;

import entity.CollectionEntity;

public final class FollowHomeRecommendItemViewHolder extends RecyclerView.ViewHolder {

    public static final int ITEM_COUNT = 5;

    @NotNull
    public static final Companion Companion = new Companion();

    @NotNull
    public final ItemHomeRecommendListCustomBinding binding;

    @NotNull
    public final ItemClickListener listener;

    @NotNull
    public final Lazy adapterLazy;

    /**
     * Set by bindData and read when a link is clicked, so a click can be reported only after the
     * holder has been bound.
     */
    public FollowCommonContentCollection data;

    public FollowHomeRecommendItemViewHolder(@NotNull ItemHomeRecommendListCustomBinding binding, @NotNull ItemClickListener listener) {
        super(binding.getRoot());
        this.binding = binding;
        this.listener = listener;
        // The UI object is created once per holder, on the first getAdapter call, and reused
        // across rebinds.
        adapterLazy = LazyKt.lazy(() -> new HomeRecommendListUi(binding, new HomeRecommendListUi.Listener() {
            @Override
            public void onLinkClick(@NotNull LinkEntity link, @NotNull String text, @Nullable ExposureEvent exposureEvent) {
                Intrinsics.checkNotNullParameter(link, "link");
                Intrinsics.checkNotNullParameter(text, "text");
                // The position is read at click time, so it reflects where the holder sits when
                // clicked, not where it was bound.
                listener.onItemClick(getBindingAdapterPosition(), link, data.getContent(), text, exposureEvent);
            }
        }));
    }

    public final void bindData(@NotNull FollowCommonContentCollection data) {
        Intrinsics.checkNotNullParameter(data, "data");
        this.data = data;
        final var list = data.getContent().getHomeRecommends();
        // The second argument passed here is an empty list in every case.
        getAdapter().bindRecommends(list, CollectionsKt.emptyList());
        // The background is set on each bind from a resource color resolved against the item's
        // context.
        itemView.setBackgroundColor(ExtensionsKt.getColorByIdWithContext(2131100687, itemView.getContext()));
    }

    @NotNull
    public final ItemHomeRecommendListCustomBinding getBinding() {
        return this.binding;
    }

    public final HomeRecommendListUi getAdapter() {
        return (HomeRecommendListUi) this.adapterLazy.getValue();
    }

    public static final class Companion {

    }

    public interface ItemClickListener {

        void onItemClick(int position, @NotNull LinkEntity link, @NotNull CollectionEntity.ContentLabelGroup label, @NotNull String text, @Nullable ExposureEvent exposureEvent);

    }

}
