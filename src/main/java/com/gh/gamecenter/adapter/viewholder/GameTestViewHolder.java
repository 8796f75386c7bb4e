package com.gh.gamecenter.adapter.viewholder;

import com.gh.gamecenter.databinding.GameTestItemBinding;

/**
 * Uses the plain View constructor, then fills the shared GameViewHolder fields from its own
 * binding.
 */
public class GameTestViewHolder extends GameViewHolder {
    public GameTestItemBinding binding;

    public GameTestViewHolder(GameTestItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;

        // These assignments let inherited helpers such as bindLabel work. iconImage, sizeTv and
        // the extra fields stay null.
        iconView = binding.gameIcon;
        titleTv = binding.gameName;
        downloadButton = binding.downloadBtn;
        subtitleTv = binding.gameSubtitle;
        containerLayout = binding.gameContainer;
        labelTv = binding.gameLabel;
        tagTv = binding.gameTag;
        lottieView = binding.downloadLottie;
    }

    public GameTestItemBinding getBinding() {
        return binding;
    }
}
