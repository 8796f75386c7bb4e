/*
 * Binds a game-detail module that shows one recommended image with a title and opens its link when
 * tapped. bind pulls the recommend-image entry from the game data, colours the title and the
 * image's rounding overlay, loads the image and installs a click listener. onImageClick does
 * nothing when the entry has no link. Otherwise it opens the link, tagging it with the view
 * model's source id, and records a component click for this module.
 */
package com.gh.gamecenter.gamedetail.detail.viewholder;

import android.content.Context;
import android.view.View;

import com.gh.gamecenter.common.entity.LinkEntity;
import com.gh.gamecenter.common.utils.ExtensionsKt;
import com.gh.gamecenter.common.utils.ImageUtils;
import com.gh.gamecenter.common.view.WrapContentDraweeView;
import com.gh.gamecenter.databinding.ItemGameDetailRecommendImageBinding;
import com.gh.gamecenter.feature.view.DownloadButton;
import com.gh.gamecenter.gamedetail.GameDetailViewModel;
import com.gh.gamecenter.gamedetail.entity.GameDetailData;
import com.gh.gamecenter.gamedetail.entity.GameDetailRecommendImage;

import kotlin.Unit;

import app.analytics.GameRouter;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import helper.AnalyticsTracker;

public final class GameDetailRecommendImageItemViewHolder extends BaseGameDetailItemViewHolder {

    @NotNull
    public final ItemGameDetailRecommendImageBinding binding;

    public GameDetailRecommendImageItemViewHolder(@NotNull ItemGameDetailRecommendImageBinding binding, @Nullable DownloadButton downloadButton, @NotNull GameDetailViewModel gameDetailViewModel) {
        super(binding.getRoot(), downloadButton, gameDetailViewModel);
        this.binding = binding;
    }

    public static final void onImageClick(final GameDetailRecommendImage gameDetailRecommendImage, final GameDetailRecommendImageItemViewHolder gameDetailRecommendImageItemViewHolder, final View view) {
        LinkEntity entity = gameDetailRecommendImage.getLink();
        if (entity != null) {
            final Context context = gameDetailRecommendImageItemViewHolder.getContext();
            final GameDetailViewModel viewModel = gameDetailRecommendImageItemViewHolder.getViewModel();
            // A null source id is replaced with an empty string before navigation, so openLink
            // always receives a non-null source.
            String sourceId = viewModel.getSourceId();
            if (sourceId == null) {
                sourceId = "";
            }
            GameRouter.openLink(context, entity, sourceId, "游戏详情");
            // This module has a single image, so the entry-title and slot arguments that the
            // drawer module fills are passed as null here; the image title goes where the drawer
            // passes its group name.
            AnalyticsTracker.INSTANCE.trackComponentClick(gameDetailRecommendImageItemViewHolder.getGameId(), gameDetailRecommendImageItemViewHolder.getGameName(), gameDetailRecommendImageItemViewHolder.getGameStatus(), "组件内容", gameDetailRecommendImageItemViewHolder.getModuleType(), gameDetailRecommendImage.getTitle(), gameDetailRecommendImageItemViewHolder.getSequence(), null, null, entity.getType(), entity.getLink(), entity.getLink(), gameDetailRecommendImageItemViewHolder.getDownloadStatusText());
        }
    }

    @NotNull
    public final ItemGameDetailRecommendImageBinding getBinding() {
        return this.binding;
    }

    @Override // com.gh.gamecenter.gamedetail.detail.viewholder.BaseGameDetailItemViewHolder
    public void bind(@NotNull GameDetailData gameDetailData) {
        // super.bind runs even when the data has no recommend image; in that case the method
        // returns early and the views keep whatever they showed before.
        super.bind(gameDetailData);
        final GameDetailRecommendImage recommendImage = gameDetailData.getLinkImageRecommend();
        if (recommendImage == null) {
            return;
        }
        final ItemGameDetailRecommendImageBinding binding = this.binding;
        binding.titleTv.setTextColor(ExtensionsKt.getColorByIdWithContext(2131100636, getContext()));
        final WrapContentDraweeView imageIv = binding.imageIv;

        // The overlay colour is applied on every bind, before the image url is set on the view.
        ExtensionsKt.updateRoundingParams(imageIv, roundingParams -> {
            roundingParams.setOverlayColor(ExtensionsKt.getColorByIdWithContext(2131100687, getContext()));
            return Unit.INSTANCE;
        });

        binding.titleTv.setText(recommendImage.getTitle());
        final WrapContentDraweeView imageIv2 = binding.imageIv;
        ImageUtils.display(imageIv2, recommendImage.getImg());
        // Replacing the listener on each bind ties clicks to the image entry of the most recently
        // bound data.
        binding.getRoot().setOnClickListener(view -> onImageClick(recommendImage, this, view));
    }
}
