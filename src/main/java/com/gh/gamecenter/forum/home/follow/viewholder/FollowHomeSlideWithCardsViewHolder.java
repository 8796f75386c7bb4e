/*
 * Shows a followed collection as a slide carousel with cards, built by a lazily created
 * CommonContentHomeSlideWithCardsUi from a CustomPageUseCase, a LifecycleOwner and the item
 * binding. bindData stores the collection, binds its content with a position value, turns compact
 * mode off and sets the background. Link clicks and card game clicks both become
 * SlideWithCardsListener.onItemClick calls carrying the holder's position and the stored content.
 * Plain game clicks go to onGameClick with the position the UI supplies.
 */
package com.gh.gamecenter.forum.home.follow.viewholder;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.jvm.internal.Intrinsics;

import com.gh.gamecenter.common.entity.LinkEntity;
import com.gh.gamecenter.common.utils.ExtensionsKt;
import com.gh.gamecenter.databinding.HomeSlideWithCardsCustomBinding;
import com.gh.gamecenter.entity.FollowCommonContentCollection;
import com.gh.gamecenter.entity.HomeSubSlide;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.feature.exposure.ExposureEvent;
import com.gh.gamecenter.home.custom.CustomPageUseCase;
import com.gh.gamecenter.home.custom.ui.CommonContentHomeSlideWithCardsUi;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import entity.CollectionEntity;

public final class FollowHomeSlideWithCardsViewHolder extends RecyclerView.ViewHolder {

    @NotNull
    public final HomeSlideWithCardsCustomBinding binding;

    @NotNull
    public final CustomPageUseCase useCase;

    @NotNull
    public final SlideWithCardsListener listener;

    @NotNull
    public final Lazy uiLazy;

    /**
     * Set in bindData. onLinkClick and onCardGameClick both read its content, so both expect the
     * holder to have been bound.
     */
    public FollowCommonContentCollection data;

    public FollowHomeSlideWithCardsViewHolder(@NotNull HomeSlideWithCardsCustomBinding binding, @NotNull CustomPageUseCase useCase, @NotNull LifecycleOwner lifecycleOwner, @NotNull SlideWithCardsListener listener) {
        super(binding.getRoot());
        this.binding = binding;
        this.useCase = useCase;
        this.listener = listener;
        // The UI is built once per holder with the fixed extra arguments 0, null and an empty
        // string, then reused on every rebind.
        uiLazy = LazyKt.lazy(() -> new CommonContentHomeSlideWithCardsUi(useCase, lifecycleOwner, binding, 0, null, "", new CommonContentHomeSlideWithCardsUi.CardEventListener() {
            @Override
            public void onLinkClick(@NotNull LinkEntity link, @NotNull String text, @Nullable ExposureEvent exposureEvent) {
                Intrinsics.checkNotNullParameter(link, "link");
                Intrinsics.checkNotNullParameter(text, "text");
                listener.onItemClick(getBindingAdapterPosition(), link, data.getContent(), text, exposureEvent);
            }

            @Override
            public void onGameClick(int position, @NotNull GameEntity gameEntity, @NotNull String text, @Nullable LinkEntity link) {
                Intrinsics.checkNotNullParameter(gameEntity, "gameEntity");
                Intrinsics.checkNotNullParameter(text, "text");
                listener.onGameClick(position, gameEntity, text);
            }

            @Override
            public void onCardGameClick(@NotNull GameEntity game, @NotNull HomeSubSlide homeSubSlide, @NotNull String text) {
                Intrinsics.checkNotNullParameter(game, "game");
                Intrinsics.checkNotNullParameter(homeSubSlide, "homeSubSlide");
                Intrinsics.checkNotNullParameter(text, "text");
                listener.onItemClick(getBindingAdapterPosition(), homeSubSlide.getLink(), data.getContent(), text, null);
            }

            @Override
            public void onColorChanged(int color) {

            }
        }));
    }

    public final void bindData(@NotNull FollowCommonContentCollection data) {
        Intrinsics.checkNotNullParameter(data, "data");
        this.data = data;
        // Passes the holder's adapter position plus one, for example 3 for a holder at position 2.
        getUi().bind(data.getContent(), getBindingAdapterPosition() + 1);
        // Compact mode is switched off on each bind, after the content is bound.
        getUi().applyCompactMode(false);
        itemView.setBackgroundColor(ExtensionsKt.getColorByIdWithContext(2131100687, itemView.getContext()));
    }

    @NotNull
    public final HomeSlideWithCardsCustomBinding getBinding() {
        return this.binding;
    }

    public final CommonContentHomeSlideWithCardsUi getUi() {
        return (CommonContentHomeSlideWithCardsUi) this.uiLazy.getValue();
    }

    public interface SlideWithCardsListener {

        void onItemClick(int position, @NotNull LinkEntity link, @NotNull CollectionEntity.ContentLabelGroup label, @NotNull String text, @Nullable ExposureEvent exposureEvent);

        void onGameClick(int position, @NotNull GameEntity game, @NotNull String text);

    }

}
