/*
 * Shows a followed collection's slide list as a list item through a lazily created
 * CommonContentHomeSLideListUi, which is tied to the item's binding and a LifecycleOwner. bindData
 * stores the collection, passes its slides with a position value, and sets padding and background.
 * The holder also forwards RecyclerView attach and detach events to the UI. Link clicks go to
 * SlideListListener.onItemClick with the holder's position and the stored content, game clicks go
 * to onGameClick with the UI's position, and color changes are ignored.
 */
package com.gh.gamecenter.forum.home.follow.viewholder;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.jvm.internal.Intrinsics;

import com.gh.gamecenter.common.entity.LinkEntity;
import com.gh.gamecenter.common.utils.ExtensionsKt;
import com.gh.gamecenter.databinding.HomeSlideListCustomBinding;
import com.gh.gamecenter.entity.FollowCommonContentCollection;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.feature.exposure.ExposureEvent;
import com.gh.gamecenter.home.custom.ui.CommonContentHomeSLideListUi;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import listener.ViewAttachListener;

import entity.CollectionEntity;

public final class FollowHomeSlideListViewHolder extends RecyclerView.ViewHolder implements ViewAttachListener {

    @NotNull
    public final HomeSlideListCustomBinding binding;

    @NotNull
    public final Lazy uiLazy;

    /**
     * Assigned in bindData. Link clicks read its content, so they depend on an earlier bind.
     */
    public FollowCommonContentCollection data;

    public FollowHomeSlideListViewHolder(@NotNull HomeSlideListCustomBinding binding, @NotNull LifecycleOwner lifecycleOwner, @NotNull SlideListListener listener) {
        super(binding.getRoot());
        this.binding = binding;
        // Created on the first getUi call, from a bind or from an attach or detach event,
        // whichever comes first.
        uiLazy = LazyKt.lazy(() -> new CommonContentHomeSLideListUi(binding, lifecycleOwner, new CommonContentHomeSLideListUi.Listener() {
            @Override
            public void onLinkClick(@NotNull LinkEntity link, @NotNull String text, @Nullable ExposureEvent exposureEvent) {
                Intrinsics.checkNotNullParameter(link, "link");
                Intrinsics.checkNotNullParameter(text, "text");
                listener.onItemClick(getBindingAdapterPosition(), link, data.getContent(), text, exposureEvent);
            }

            @Override
            public void onGameClick(int position, @NotNull GameEntity game, @NotNull String text, @Nullable LinkEntity link) {
                Intrinsics.checkNotNullParameter(game, "game");
                Intrinsics.checkNotNullParameter(text, "text");
                listener.onGameClick(position, game, text);
            }

            @Override
            public void onColorChanged(int color) {
            }
        }));
    }

    @Override
    public void onViewAttached(@Nullable RecyclerView recyclerView) {
        getUi().onViewAttached(recyclerView);
    }

    @Override
    public void onViewDetached(@Nullable RecyclerView recyclerView) {
        getUi().onViewDetached(recyclerView);
    }

    public final void bindData(@NotNull FollowCommonContentCollection data) {
        Intrinsics.checkNotNullParameter(data, "data");
        this.data = data;
        final var list = data.getContent().getSlideList().getSlides();
        // The position is offset by one. A holder at adapter position 0 passes 1, and when
        // RecyclerView reports NO_POSITION (-1) the value passed is 0.
        getUi().bindSlides(list, getBindingAdapterPosition() + 1);
        // Called with false on each bind, after the slides are bound.
        getUi().updatePadding(false);
        itemView.setBackgroundColor(ExtensionsKt.getColorByIdWithContext(2131100687, itemView.getContext()));
    }

    @NotNull
    public final HomeSlideListCustomBinding getBinding() {
        return this.binding;
    }

    public final CommonContentHomeSLideListUi getUi() {
        return (CommonContentHomeSLideListUi) this.uiLazy.getValue();
    }

    public interface SlideListListener {

        void onItemClick(int position, @NotNull LinkEntity link, @NotNull CollectionEntity.ContentLabelGroup label, @NotNull String text, @Nullable ExposureEvent exposureEvent);

        void onGameClick(int position, @NotNull GameEntity game, @NotNull String text);

    }

}
