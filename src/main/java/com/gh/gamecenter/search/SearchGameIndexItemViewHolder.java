/*
 * Holds the binding of one search result row and the game bound to it, and reports that game's
 * exposure event to exposure tracking. The companion's bindGameTag styles the tag label of a game
 * item binding from the game's extra tag, color entity, hidden flag and highlighted flag. Its
 * cases are ordered, and the first that applies wins.
 */
package com.gh.gamecenter.search;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.utils.ExtensionsKt;
import com.gh.gamecenter.databinding.SearchGameIndexItemBinding;
import com.gh.gamecenter.databinding.SearchGameItemBinding;
import com.gh.gamecenter.feature.entity.ColorEntity;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.feature.exposure.ExposureEvent;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.ui.widget.DrawableFactory;

import exposure.ExposureHolder;

public final class SearchGameIndexItemViewHolder extends RecyclerView.ViewHolder implements ExposureHolder {
    @NotNull
    public static final Companion Companion = new Companion(null);
    /**
     * Replaceable through setBinding, although the row's item view stays the root of the binding
     * passed to the constructor.
     */
    @NotNull
    public SearchGameIndexItemBinding binding;
    @Nullable
    public GameEntity.ContentTag contentTag;
    /**
     * Set through setGame when a row is bound; while it is null, no exposure event is reported.
     */
    @Nullable
    public GameEntity game;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * An extra tag wins: the label is hidden and its text cleared, even when a color entity
         * exists. Otherwise a color entity on a game that is not hidden shows its value. A
         * highlighted game gets a resource background and text color; any other gets a drawable
         * built from the color string with white text. With no color entity or a hidden game, the
         * label is hidden but keeps its previous text. requestLayout on the name container runs in
         * every case.
         */
        public final void bindGameTag(@NotNull GameEntity gameEntity, @NotNull SearchGameItemBinding binding) {
            ColorEntity colorEntity = gameEntity.getColorEntity();
            if (gameEntity.getExtraTag() != null) {
                binding.tagTv.setVisibility(View.GONE);
                binding.tagTv.setText("");
            } else if (colorEntity != null && !gameEntity.isHidden()) {
                binding.tagTv.setVisibility(View.VISIBLE);
                binding.tagTv.setText(colorEntity.getValue());
                if (gameEntity.isHighlighted()) {
                    TextView textView = binding.tagTv;
                    Context context = binding.getRoot().getContext();
                    textView.setBackground(ExtensionsKt.getDrawableByIdWithContext(2131232732, context));
                    TextView textView2 = binding.tagTv;
                    Context context2 = binding.getRoot().getContext();
                    textView2.setTextColor(ExtensionsKt.getColorByIdWithContext(2131100638, context2));
                } else {
                    binding.tagTv.setBackground(DrawableFactory.createColorStringDrawable(colorEntity.getColor()));
                    TextView textView3 = binding.tagTv;
                    Context context3 = binding.getRoot().getContext();
                    textView3.setTextColor(ExtensionsKt.getColorByIdWithContext(R.color.white, context3));
                }
            } else {
                binding.tagTv.setVisibility(View.GONE);
            }
            binding.gameNameContainer.requestLayout();
        }
    }

    public SearchGameIndexItemViewHolder(@NotNull SearchGameIndexItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    @Override
    @Nullable
    public ExposureEvent getExposureEvent() {
        GameEntity gameEntity = this.game;
        if (gameEntity != null) {
            ExposureEvent exposureEvent = gameEntity.getExposureEvent();
            if (exposureEvent != null) {
                return exposureEvent.getFreshExposureEvent();
            }
            return null;
        }
        return null;
    }

    public final void setGame(@NotNull GameEntity game) {
        this.game = game;
    }

    @NotNull
    public final SearchGameIndexItemBinding getBinding() {
        return this.binding;
    }

    @Nullable
    public final GameEntity.ContentTag getContentTag() {
        return this.contentTag;
    }

    public final void setBinding(@NotNull SearchGameIndexItemBinding searchGameIndexItemBinding) {
        this.binding = searchGameIndexItemBinding;
    }

    public final void setContentTag(@Nullable GameEntity.ContentTag contentTag) {
        this.contentTag = contentTag;
    }
}
