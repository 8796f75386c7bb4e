/*
 * Shows or hides a game item's server label and reports the bound game's exposure event.
 * bindGameEntity stores the game that getExposureEvent later reads, so getExposureEvent returns
 * null until a game has been bound.
 */
package app.home.viewholder;

import android.view.View;

import com.gh.gamecenter.R;
import com.gh.gamecenter.databinding.GameItemCustomBinding;
import com.gh.gamecenter.feature.entity.ColorEntity;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.feature.exposure.ExposureEvent;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.crash.ItemViewHolder;
import app.exposure2.ExposureEventProvider;
import app.tracking.ExtensionsKt;
import app.ui.widget.DrawableFactory;

public final class CustomGameViewHolder extends ItemViewHolder<Object> implements ExposureEventProvider {

    /**
     * Set on each bindGameEntity call and null before the first one; getExposureEvent reads it.
     */
    @Nullable
    public GameEntity gameEntity;
    @NotNull
    public final GameItemCustomBinding binding;

    public CustomGameViewHolder(@NotNull GameItemCustomBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    @NotNull
    public final GameItemCustomBinding getBinding() {
        return binding;
    }

    public final void bindGameEntity(@NotNull GameEntity gameEntity) {
        this.gameEntity = gameEntity;

        ColorEntity kaifu = gameEntity.getServerLabel();

        // Three cases. A non-null server status hides the label and clears its text. A missing
        // label or the hide flag only hides it, so the old text stays on the hidden view.
        // Otherwise the label is shown with its value.
        if (gameEntity.getServerStatus() != null) {
            binding.gameKaifuType.setVisibility(View.GONE);
            binding.gameKaifuType.setText("");
        } else if (kaifu == null || gameEntity.getHideServerLabel()) {
            binding.gameKaifuType.setVisibility(View.GONE);
        } else {
            binding.gameKaifuType.setVisibility(View.VISIBLE);
            binding.gameKaifuType.setText(kaifu.getValue());
            // A plain label uses the default background drawable with secondary text colour. Any
            // other label gets a background built from its own colour string, with white text.
            if (gameEntity.isPlainServerLabel()) {
                binding.gameKaifuType.setBackground(ExtensionsKt.getDrawableWithContext(R.drawable.server_label_default_bg, binding.getRoot().getContext()));
                binding.gameKaifuType.setTextColor(ExtensionsKt.getColorWithContext(R.color.text_secondary, binding.getRoot().getContext()));
            } else {
                binding.gameKaifuType.setBackground(
                    DrawableFactory.createColorStringDrawable(kaifu.getColor())
                );
                binding.gameKaifuType.setTextColor(ExtensionsKt.getColorWithContext(R.color.white, binding.getRoot().getContext()));
            }
        }
        // The name view is asked to lay out again because the label beside it may have just
        // changed visibility or text.
        binding.gameName.requestLayout();

    }

    @Override
    @Nullable
    public ExposureEvent getExposureEvent() {
        // Returns whatever getFreshExposureEvent gives for the bound game's event, or null when no
        // game is bound or the game has no event.
        GameEntity entity = gameEntity;
        if (entity != null) {
            ExposureEvent event = entity.getExposureEvent();
            if (event != null) {
                return event.getFreshExposureEvent();
            }
        }
        return null;
    }
}
