/*
 * Shows a game as a wide image with an optional download row, and reports the bound game's
 * exposure event. bindGame stores the entity, fills the icon, name, version and download button,
 * then loads the image at nearly full screen width. getExposureEvent reads the stored entity, so
 * it yields null until bindGame has run.
 */
package com.gh.gamecenter.adapter.viewholder;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.generic.RoundingParams;
import com.gh.gamecenter.common.R;
import com.gh.gamecenter.common.base.BaseRecyclerViewHolder;
import com.gh.gamecenter.common.utils.ExtensionsKt;
import com.gh.gamecenter.common.utils.ImageUtils;
import com.gh.gamecenter.databinding.GameImageItemBinding;
import com.gh.gamecenter.feature.entity.ApkEntity;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.feature.exposure.ExposureEvent;

import com.gh.common.util.DisplayUtils;

import exposure.ExposureHolder;

import app.download8.GameDownloadViews;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class GameImageViewHolder extends BaseRecyclerViewHolder<Object> implements ExposureHolder {
    @NotNull
    public GameImageItemBinding binding;
    @Nullable
    public GameEntity gameEntity;

    public GameImageViewHolder(@NotNull GameImageItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    /**
     * Applies the default for an omitted roundCorners: when bit 2 is set in mask, roundCorners
     * becomes false before delegating to bindGame. marker is ignored.
     */
    public static /* synthetic */ void bindGame$default(GameImageViewHolder gameImageViewHolder, GameEntity gameEntity, boolean roundCorners, int mask, Object marker) {
        if ((mask & 2) != 0) {
            roundCorners = false;
        }
        gameImageViewHolder.bindGame(gameEntity, roundCorners);
    }

    @Override
    @Nullable
    public ExposureEvent getExposureEvent() {
        ExposureEvent event;
        GameEntity gameEntity = this.gameEntity;
        // Returns null when no game is bound or the game has no event. Otherwise it returns the
        // result of getFreshExposureEvent instead of the stored event.
        if (gameEntity == null || (event = gameEntity.getExposureEvent()) == null) {
            return null;
        }
        return event.getFreshExposureEvent();
    }

    public final void bindGame(@NotNull GameEntity entity, boolean roundCorners) {
        this.gameEntity = entity;
        GameImageItemBinding gameImageItemBinding = this.binding;
        LinearLayout linearLayout = gameImageItemBinding.gameContainer;
        // The download row appears only for entities of type "game" that have at least one apk.
        ExtensionsKt.goneIf(linearLayout, !Intrinsics.areEqual(entity.getType(), "game") || entity.getApkList().isEmpty());
        gameImageItemBinding.gameIcon.displayGameIcon(entity);
        gameImageItemBinding.gameName.setText(entity.getName());
        TextView textView = gameImageItemBinding.gameVersion;
        String version = "";
        // The version comes from the first apk. With no apks the text is set to an empty string,
        // so a recycled row shows no old version.
        if (!entity.getApkList().isEmpty()) {
            version = String.valueOf(((ApkEntity) entity.getApkList().get(0)).getVersion());
        }
        textView.setText(version);
        GameDownloadViews.bindDownloadButton(gameImageItemBinding.progressBar, entity, null, null, null, "");
        Context context = this.binding.getRoot().getContext();
        // For example, on a 1080-pixel-wide screen where dip2px(context, 16f) gives 48, the image
        // loads at 1032 pixels wide.
        int width = context.getResources().getDisplayMetrics().widthPixels - DisplayUtils.dip2px(context, 16.0f);
        if (roundCorners) {
            RoundingParams roundingParams = RoundingParams.fromCornersRadius(this.binding.getRoot().getResources().getDimensionPixelSize(R.dimen.home_large_image_radius));
            this.binding.gameImageIcon.getHierarchy().setRoundingParams(roundingParams);
        }
        ImageUtils.loadImageWithFixedWidth(this.binding.gameImageIcon, entity.getImage(), width);
    }

    @NotNull
    public final GameImageItemBinding getBinding() {
        return this.binding;
    }

    public final void setBinding(@NotNull GameImageItemBinding gameImageItemBinding) {
        this.binding = gameImageItemBinding;
    }
}
