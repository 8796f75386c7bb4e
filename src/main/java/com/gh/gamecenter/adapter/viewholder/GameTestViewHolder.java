/*
 * Reuses GameViewHolder's shared view fields for the test game row layout, and keeps its own
 * binding for views the base class does not declare.
 */
package com.gh.gamecenter.adapter.viewholder;

import com.gh.gamecenter.databinding.GameTestItemBinding;

public class GameTestViewHolder extends GameViewHolder {
    public GameTestItemBinding binding;

    public GameTestViewHolder(GameTestItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;

        // Points the inherited fields at this layout's views, so base methods such as bindLabel,
        // which reads labelTv and titleTv, work on this row.
        iconView = binding.homeGameThumb;
        titleTv = binding.homeGameNameandsize;
        downloadButton = binding.homeDownloadBtn;
        subtitleTv = binding.gameSubtitle;
        containerLayout = binding.contentContainer;
        labelTv = binding.homeGameServerType;
        tagTv = binding.multiVersionDownloadTv;
        lottieView = binding.downloadTipsLottie;
    }

    public GameTestItemBinding getBinding() {
        return binding;
    }
}
