/*
 * Binds the server label of a GameEntity onto the included game item layout of a pluggable list
 * row.
 */
package app.pluggable;

import android.view.View;

import com.gh.gamecenter.R;
import com.gh.gamecenter.databinding.GamePluggableItemBinding;
import com.gh.gamecenter.feature.entity.ColorEntity;
import com.gh.gamecenter.feature.entity.GameEntity;

import app.crash.ItemViewHolder;
import app.tracking.ExtensionsKt;
import app.ui.widget.DrawableFactory;

public final class GamePluggableViewHolder extends ItemViewHolder<Object> {
    private final GamePluggableItemBinding binding;

    public GamePluggableViewHolder(GamePluggableItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public final GamePluggableItemBinding getBinding() {
        return binding;
    }

    /**
     * Tag text takes precedence: the label is hidden and its text cleared. A server label that
     * isn't hidden is shown with either the default background and secondary text colour or the
     * server's own colour and white text. In every other case the label is hidden.
     */
    public final void bindGame(GameEntity gameEntity) {
        ColorEntity colorEntity = gameEntity.getServerLabel();
        if (gameEntity.getTagText() != null) {
            binding.gameItemIncluded.serverLabelTv.setVisibility(View.GONE);
            binding.gameItemIncluded.serverLabelTv.setText("");
        } else if (colorEntity != null && !gameEntity.getHideServerLabel()) {
            binding.gameItemIncluded.serverLabelTv.setVisibility(View.VISIBLE);
            binding.gameItemIncluded.serverLabelTv.setText(colorEntity.getValue());
            if (gameEntity.getUseDefaultServerLabelStyle()) {
                binding.gameItemIncluded.serverLabelTv.setBackground(ExtensionsKt.getDrawableWithContext(R.drawable.server_label_default_bg, binding.getRoot().getContext()));
                binding.gameItemIncluded.serverLabelTv.setTextColor(ExtensionsKt.getColorWithContext(R.color.text_secondary, binding.getRoot().getContext()));
            } else {
                binding.gameItemIncluded.serverLabelTv.setBackground(DrawableFactory.createColorStringDrawable(colorEntity.getColor()));
                binding.gameItemIncluded.serverLabelTv.setTextColor(ExtensionsKt.getColorWithContext(R.color.white, binding.getRoot().getContext()));
            }
        } else {
            binding.gameItemIncluded.serverLabelTv.setVisibility(View.GONE);
        }
        // Re-lays out the info view after the label's visibility or text may have changed.
        binding.gameItemIncluded.infoView.requestLayout();
    }
}
