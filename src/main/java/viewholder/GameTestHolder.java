/*
 * Adapts a test-game item layout to GameItemHolder by copying eight of its views into the shared
 * fields, so the parent's bindServerLabel and common row code work on it.
 */
package viewholder;

import com.gh.gamecenter.databinding.GameTestItemBinding;

public class GameTestHolder extends GameItemHolder {

    public GameTestItemBinding binding;

    public GameTestHolder(GameTestItemBinding binding) {
        // Uses the View constructor, so badgeView, overlayView, maskView, descView and imageView
        // stay null for this holder.
        super(binding.getRoot());
        this.binding = binding;
        this.iconView = binding.homeGameThumb;
        this.nameView = binding.homeGameNameandsize;
        this.downloadButton = binding.homeDownloadBtn;
        this.subtitleView = binding.homeGameDes;
        this.container = binding.homeLabelList;
        this.serverLabel = binding.homeGameServerType;
        this.tagView = binding.multiVersionDownloadTv;
        this.lottieView = binding.downloadTipsLottie;
    }

    public GameTestItemBinding getBinding() {
        return binding;
    }
}
