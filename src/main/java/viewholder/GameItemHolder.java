/*
 * Holds the views of one game list row as public fields that adapters fill and read directly. The
 * View constructor leaves every field null for a subclass to assign. The binding constructor fills
 * nine fields but leaves iconView, nameView, container and serverLabel null. bindServerLabel
 * styles the server label from the game entity, so it needs serverLabel and nameView assigned, as
 * GameTestHolder does.
 */
package viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.Nullable;
import app.ui.widget.DrawableFactory;
import com.airbnb.lottie.LottieAnimationView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.gh.gamecenter.R;
import com.gh.gamecenter.feature.entity.ColorEntity;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.feature.view.DownloadButton;
import com.gh.gamecenter.feature.view.GameIconView;

import app.tracking.ExtensionsKt;

public class GameItemHolder extends RecyclerView.ViewHolder {

    public GameIconView iconView;
    public TextView nameView;
    public DownloadButton downloadButton;
    public TextView subtitleView;
    public LinearLayout container;
    public TextView serverLabel;
    public TextView tagView;

    public LottieAnimationView lottieView;

    @Nullable
    public View overlayView;

    @Nullable
    public View maskView;

    @Nullable
    public TextView badgeView;

    public TextView descView;

    public SimpleDraweeView imageView;

    public GameItemHolder(View itemView) {
        super(itemView);
    }

    public GameItemHolder(com.gh.gamecenter.feature.databinding.GameItemBinding binding) {
        super(binding.getRoot());
        downloadButton = binding.downloadButton;
        subtitleView = binding.gameDes;
        lottieView = binding.downloadTipsLottie;
        tagView = binding.multiVersionDownloadTv;
        badgeView = binding.badgeTv;
        overlayView = binding.overlayContainer;
        descView = binding.descTv;
        imageView = binding.imageIv;
        maskView = binding.maskContainer;
    }

    /**
     * An override label takes precedence and hides the server label; otherwise the label shows
     * only when a server label colour entity exists. Plain labels use the default background with
     * secondary text colour; others get a drawable built from the entity's colour string with
     * white text.
     */
    public void bindServerLabel(GameEntity gameEntity) {
        ColorEntity color = gameEntity.getServerLabel();
        if (gameEntity.getOverrideLabel() != null) {
            serverLabel.setVisibility(View.GONE);
        } else {
            if (color != null) {
                serverLabel.setVisibility(View.VISIBLE);
                serverLabel.setText(color.getValue());
                if (gameEntity.isPlainServerLabel()) {
                    serverLabel.setBackground(ExtensionsKt.getDrawableRes(R.drawable.server_label_default_bg));
                    serverLabel.setTextColor(ExtensionsKt.getColorRes(R.color.text_secondary));
                } else {
                    serverLabel.setBackground(DrawableFactory.createColorStringDrawable(color.getColor()));
                    serverLabel.setTextColor(ExtensionsKt.getColorRes(R.color.white));
                }
            } else {
                serverLabel.setVisibility(View.GONE);
            }
        }
        // Asks for a new layout of the name view, since the label's visibility or text may have
        // just changed.
        nameView.requestLayout();
    }
}
