/*
 * Binds a game's label chip inside a pluggable game list item. bindGame chooses one of three
 * outcomes. If there is an override label, the chip is hidden. If there is a label style and the
 * game does not hide its label, the style's text is shown, either with fixed highlight resources
 * or with a background built from the style's color and white text. In every other case the chip
 * is hidden.
 */
package com.fenrovio.assistant.fragment.game;

import android.view.View;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.base.BaseRecyclerViewHolder;
import com.gh.gamecenter.common.utils.ExtensionsKt;
import com.gh.gamecenter.databinding.GamePluggableItemBinding;
import com.gh.gamecenter.feature.entity.ColorEntity;
import com.gh.gamecenter.feature.entity.GameEntity;

import z9.DrawableUtils;

public final class GamePluggableViewHolder extends BaseRecyclerViewHolder<Object> {
    public final GamePluggableItemBinding binding;

    public GamePluggableViewHolder(GamePluggableItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public final GamePluggableItemBinding getBinding() {
        return binding;
    }

    public final void bindGame(GameEntity gameEntity) {
        ColorEntity colorEntity = gameEntity.getLabelStyle();

        // The override check comes first, so a game with an override never shows its style text,
        // even when it has a style.
        if (gameEntity.getLabelOverride() != null) {
            binding.gameItemIncluded.gameLabel.setVisibility(View.GONE);
            binding.gameItemIncluded.gameLabel.setText("");
        } else if (colorEntity != null && !gameEntity.shouldHideLabel()) {
            // 显示游戏tag
            binding.gameItemIncluded.gameLabel.setVisibility(View.VISIBLE);
            binding.gameItemIncluded.gameLabel.setText(colorEntity.getText());
            if (gameEntity.isHighlightedLabel()) {
                binding.gameItemIncluded.gameLabel.setBackground(
                        ExtensionsKt.toDrawable(2131232732,
                                binding.getRoot().getContext()));
                binding.gameItemIncluded.gameLabel.setTextColor(ExtensionsKt.toColor(2131100638,
                        binding.getRoot().getContext()));
            } else {
                binding.gameItemIncluded.gameLabel.setBackground(DrawableUtils.createColorBackground(colorEntity.getColor()));
                binding.gameItemIncluded.gameLabel.setTextColor(
                        ExtensionsKt.toColor(R.color.white, binding.getRoot().getContext()));
            }
        } else {
            // 如果没有符合的，隐藏
            binding.gameItemIncluded.gameLabel.setVisibility(View.GONE);
        }
        // Requests a new layout of the title container after the chip's visibility, text or colors
        // may have changed, so the title is re-measured around it.
        binding.gameItemIncluded.titleContainer.requestLayout();


    }
}
