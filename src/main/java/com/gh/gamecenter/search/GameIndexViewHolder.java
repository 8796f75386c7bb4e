/*
 * Holds a search result row for a game and exposes the row's exposure event. bindGame only stores
 * the game. The companion's bindGameItem sets the server-label view of a game row and is shared
 * with FirstItemViewHolder.
 */
package com.gh.gamecenter.search;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.ui.widget.DrawableFactory;
import app.exposure2.ExposureEventProvider;
import app.tracking.ExtensionsKt;

import com.gh.gamecenter.R;
import com.gh.gamecenter.databinding.SearchGameIndexItemBinding;
import com.gh.gamecenter.databinding.SearchGameItemBinding;
import com.gh.gamecenter.feature.entity.ColorEntity;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.feature.exposure.ExposureEvent;

/**
 * View holder for Game index item.
 */
public final class GameIndexViewHolder extends RecyclerView.ViewHolder implements ExposureEventProvider {

    /**
     * Shared instance through which other classes call bindGameItem.
     */
    @NotNull
    public static final Companion Companion = new Companion();

    /**
     * Construct GameIndexViewHolder.
     *
     * @param binding GameIndexViewHolder item binding
     */
    public GameIndexViewHolder(@NotNull SearchGameIndexItemBinding binding) {
        super(binding.getRoot());
        // setBinding can later replace this field, but the holder's itemView stays the root passed
        // to super here.
        this.binding = binding;
    }

    @Nullable
    public GameEntity game;

    /**
     * View binding of game item.
     */
    @NotNull
    public SearchGameIndexItemBinding binding;

    /**
     * Shown game content tag.
     */
    @Nullable
    public GameEntity.ContentTag contentTag;

    /**
     * Bind game to view holder.
     *
     * @param game Game to bind
     */
    public final void bindGame(@NotNull GameEntity game) {
        // Stores the game for getExposureEvent only; it updates no view.
        this.game = game;
    }

    @NotNull
    public final SearchGameIndexItemBinding getBinding() {
        return binding;
    }

    @Nullable
    public final GameEntity.ContentTag getContentTag() {
        return contentTag;
    }

    public final void setBinding(@NotNull SearchGameIndexItemBinding binding) {
        this.binding = binding;
    }

    public final void setContentTag(@Nullable GameEntity.ContentTag contentTag) {
        this.contentTag = contentTag;
    }

    @Nullable
    @Override
    public ExposureEvent getExposureEvent() {
        // Null with no bound game or when the game has no event; otherwise the game's event
        // supplies a fresh one.
        if (this.game == null) {
            return null;
        }

        ExposureEvent exposureEvent = game.getExposureEvent();
        if (exposureEvent == null) {
            return null;
        }

        return exposureEvent.getFreshExposureEvent();
    }

    /**
     * Companion object for GameIndexViewHolder.
     */
    public static final class Companion {

        public Companion() {
        }

        /**
         * Bind the server label of the game to the game item.
         *
         * @param gameEntity Game to bind
         * @param binding View binding of game item
         */
        public final void bindGameItem(@NotNull GameEntity gameEntity, @NotNull SearchGameItemBinding binding) {
            // Label rules in priority order. A non-null server remark hides the label and clears
            // its text, even when a label exists. Otherwise a label is shown if present and not
            // flagged hidden, using either the default style or a background built from the
            // label's color string with white text. In every other case the view is hidden and its
            // old text is kept.
            ColorEntity kaifuTag = gameEntity.getServerLabel();
            if (gameEntity.getServerRemark() != null) {
                binding.gameKaifuType.setVisibility(View.GONE);
                binding.gameKaifuType.setText("");
            } else if (kaifuTag != null && !gameEntity.getHideServerLabel()) {
                binding.gameKaifuType.setVisibility(View.VISIBLE);
                binding.gameKaifuType.setText(kaifuTag.getValue());
                if (gameEntity.getUseDefaultServerLabelStyle()) {
                    binding.gameKaifuType.setBackground(ExtensionsKt.getDrawableWithContext(R.drawable.server_label_default_bg, binding.getRoot().getContext()));
                    binding.gameKaifuType.setTextColor(ExtensionsKt.getColorWithContext(R.color.text_secondary, binding.getRoot().getContext()));
                } else {
                    binding.gameKaifuType.setBackground(DrawableFactory.createColorStringDrawable(kaifuTag.getColor()));
                    binding.gameKaifuType.setTextColor(ExtensionsKt.getColorWithContext(R.color.white, binding.getRoot().getContext()));
                }
            } else {
                binding.gameKaifuType.setVisibility(View.GONE);
            }
            // Asks for a new layout of the name, since the label's visibility or text may just
            // have changed.
            binding.gameName.requestLayout();
        }
    }
}
