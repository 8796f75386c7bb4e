/*
 * Base holder for game rows that exposes its views as public fields shared by adapters and
 * subclasses. The View constructor leaves every field unset for a subclass to assign. The
 * GameItemBinding constructor fills several fields from the binding. bindLabel then uses labelTv
 * and titleTv to show or hide a coloured label.
 */
package com.gh.gamecenter.adapter.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.gh.gamecenter.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.gh.gamecenter.common.utils.ExtensionsKt;
import com.gh.gamecenter.feature.databinding.GameItemBinding;
import com.gh.gamecenter.feature.entity.ColorEntity;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.feature.view.DownloadButton;
import com.gh.gamecenter.feature.view.GameIconView;

import app.ui.widget.DrawableFactory;

public class GameViewHolder extends RecyclerView.ViewHolder {
    public SimpleDraweeView iconImage;
    public TextView titleTv;
    public DownloadButton downloadButton;
    public LinearLayout containerLayout;
    public LottieAnimationView lottieView;

    public GameIconView iconView;
    public TextView tagTv;
    public TextView labelTv;
    public TextView subtitleTv;
    public TextView sizeTv;

    public GameViewHolder(View itemView) {
        super(itemView);
    }

    public GameViewHolder(GameItemBinding binding) {
        super(binding.getRoot());

        downloadButton = binding.downloadBtn;
        subtitleTv = binding.gameSubtitle;
        lottieView = binding.downloadLottie;
        tagTv = binding.gameTag;
        extraTv = binding.extraTv;
        extraView = binding.extraView;
        sizeTv = binding.gameSize;
        iconImage = binding.gameImage;
        footerView = binding.footerView;
    }

    /**
     * Annotated nullable because the View constructor leaves this and the two fields below null.
     */
    @Nullable
    public TextView extraTv;
    @Nullable
    public View extraView;
    @Nullable
    public View footerView;

    /**
     * Requires labelTv and titleTv to be set. A server label hides this label. Otherwise the
     * colour entity supplies the text, with a fixed background and colour when the game is
     * highlighted, and a background built from the entity's colour string with white text when it
     * is not. With neither, the label is hidden.
     */
    public void bindLabel(GameEntity entity) {
        ColorEntity labelColors = entity.getColorEntity();

        if (entity.getServerLabel() != null) {
            labelTv.setVisibility(View.GONE);
        } else if (labelColors != null) {
            labelTv.setVisibility(View.VISIBLE);
            labelTv.setText(labelColors.getValue());
            if (entity.isHighlighted()) {
                labelTv.setBackground(ExtensionsKt.toDrawable(2131232732, labelTv.getContext()));
                labelTv.setTextColor(ExtensionsKt.toColor(2131100638, labelTv.getContext()));
            } else {
                labelTv.setBackground(DrawableFactory.createColorStringDrawable(labelColors.getColor()));
                labelTv.setTextColor(ExtensionsKt.toColor(R.color.white, labelTv.getContext()));
            }
        } else {
            labelTv.setVisibility(View.GONE);
        }

        // The title is laid out again after the label's visibility and text may have changed.
        titleTv.requestLayout();
    }
}
