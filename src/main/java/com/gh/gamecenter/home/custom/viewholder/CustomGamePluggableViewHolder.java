/*
 * Shows one game in a custom home-page list and reports its exposure. bindGameEntity stores the
 * entity and styles the tag TextView from the entity's server type, color entity, pre-download
 * flag and highlight flag. getExposureEvent reads that stored entity, so it returns null until a
 * game has been bound.
 */
package com.gh.gamecenter.home.custom.viewholder;

import android.content.Context;
import android.widget.TextView;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.base.BaseRecyclerViewHolder;
import com.gh.gamecenter.common.utils.ExtensionsKt;
import com.gh.gamecenter.databinding.GameItemCustomBinding;
import com.gh.gamecenter.feature.entity.ColorEntity;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.feature.exposure.ExposureEvent;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.ui.widget.DrawableFactory;

import exposure.ExposureHolder;

public final class CustomGamePluggableViewHolder extends BaseRecyclerViewHolder<Object> implements ExposureHolder {

    @NotNull
    public final GameItemCustomBinding binding;

    /**
     * Set only by bindGameEntity and null before the first bind, which getExposureEvent treats as
     * having no event.
     */
    @Nullable
    public GameEntity gameEntity;

    public CustomGamePluggableViewHolder(@NotNull GameItemCustomBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    @Override
    @Nullable
    public ExposureEvent getExposureEvent() {
        ExposureEvent exposure;
        GameEntity gameEntity = this.gameEntity;
        // A missing entity and an entity without exposure both yield null rather than an event.
        if (gameEntity == null || (exposure = gameEntity.getExposure()) == null) {
            return null;
        }
        return exposure.getFreshExposureEvent();
    }

    @NotNull
    public final GameItemCustomBinding getBinding() {
        return this.binding;
    }

    public final void bindGameEntity(@NotNull GameEntity gameEntity) {
        this.gameEntity = gameEntity;
        ColorEntity colorEntity = gameEntity.getColorEntity();
        // The checks run in order. A non-null server type hides the tag (8 is View.GONE) and
        // clears its text, even when a color entity exists. Otherwise a missing color entity or a
        // pre-download game hides it without touching the text, so text from an earlier bind stays
        // set on the hidden view.
        if (gameEntity.getServerType() != null) {
            this.binding.gameKaifuType.setVisibility(8);
            this.binding.gameKaifuType.setText("");
        } else if (colorEntity == null || gameEntity.isPreDownload()) {
            this.binding.gameKaifuType.setVisibility(8);
        } else {
            this.binding.gameKaifuType.setVisibility(0);
            this.binding.gameKaifuType.setText(colorEntity.getText());
            // A tag that is not highlighted takes its background from the color entity's
            // background color string and uses white text. A highlighted tag uses fixed drawable
            // and color resources instead.
            if (!gameEntity.isHighlightTag()) {
                this.binding.gameKaifuType.setBackground(DrawableFactory.createColorStringDrawable(colorEntity.getBgColor()));
                TextView textView = this.binding.gameKaifuType;
                Context context = this.binding.getRoot().getContext();
                textView.setTextColor(ExtensionsKt.getColorByIdWithContext(R.color.white, context));
            } else {
                TextView backgroundTarget = this.binding.gameKaifuType;
                Context backgroundContext = this.binding.getRoot().getContext();
                backgroundTarget.setBackground(ExtensionsKt.getDrawableByIdWithContext(2131232732, backgroundContext));
                TextView colorTarget = this.binding.gameKaifuType;
                Context colorContext = this.binding.getRoot().getContext();
                colorTarget.setTextColor(ExtensionsKt.getColorByIdWithContext(2131100638, colorContext));
            }
        }
        // Asks for a new layout of the name after the tag's visibility or text may have changed.
        this.binding.gameName.requestLayout();
    }
}
