/*
 * Binds a detail-page row showing a single recommended image with a title, taken from the page
 * data's link image recommendation. bindData styles the title and the image's rounded corners,
 * loads the image and installs a click listener. The click opens the linked target through
 * GameRouter.openGameDetail, then records a module-click tracking event with the image's title in
 * the module-name slot.
 */
package app.gamedetail.viewholder;

import android.content.Context;
import android.view.View;

import app.analytics.GameRouter;
import app.gamedetail.GameDetailViewModel;
import app.tracking.ExtensionsKt;
import app.tracking.SensorsBridge;

import com.facebook.drawee.generic.RoundingParams;
import com.gh.gamecenter.R;
import com.gh.gamecenter.common.entity.LinkEntity;
import com.gh.gamecenter.common.view.WrapContentDraweeView;
import com.gh.gamecenter.databinding.ItemGameDetailRecommendImageBinding;
import com.gh.gamecenter.feature.view.DownloadButton;
import com.gh.gamecenter.gamedetail.entity.GameDetailData;
import com.gh.gamecenter.gamedetail.entity.GameDetailRecommendImage;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class GameDetailRecommendImageItemViewHolder extends GameDetailViewHolder {

    @NotNull
    public final ItemGameDetailRecommendImageBinding binding;

    public GameDetailRecommendImageItemViewHolder(@NotNull ItemGameDetailRecommendImageBinding binding, @Nullable DownloadButton downloadButton, @NotNull GameDetailViewModel viewModel) {
        super(binding.getRoot(), downloadButton, viewModel);
        this.binding = binding;
    }

    /**
     * Does nothing when the image has no link, so a tap neither navigates nor is tracked. A null
     * view-model source becomes an empty string before routing.
     */
    public static final void bindData$lambda$1$lambda$0(GameDetailRecommendImage gameDetailRecommendImage, GameDetailRecommendImageItemViewHolder gameDetailRecommendImageItemViewHolder, View view) {
        LinkEntity link = gameDetailRecommendImage.getLink();
        if (link != null) {
            Context context = gameDetailRecommendImageItemViewHolder.getContext();
            String source = gameDetailRecommendImageItemViewHolder.getViewModel().getSource();
            if (source == null) {
                source = "";
            }
            GameRouter.openGameDetail(context, link, source, "游戏详情");
            // The link value fills two consecutive tracking arguments, and the status comes from
            // the download button text at click time.
            SensorsBridge.INSTANCE.trackGameDetailModuleClick(gameDetailRecommendImageItemViewHolder.getGameId(), gameDetailRecommendImageItemViewHolder.getGameName(), gameDetailRecommendImageItemViewHolder.getGameType(), "组件内容", gameDetailRecommendImageItemViewHolder.getModuleType(), gameDetailRecommendImage.getTitle(), gameDetailRecommendImageItemViewHolder.getSequence(), null, null, link.getType(), link.getLink(), link.getLink(), gameDetailRecommendImageItemViewHolder.getButtonText());
        }
    }

    @Override
    public void bindData(@NotNull GameDetailData data) {
        super.bindData(data);
        GameDetailRecommendImage linkImageRecommend = data.getLinkImageRecommend();
        // Without an image recommendation, the base bind still runs, but the title, image and
        // click listener keep whatever an earlier bind left.
        if (linkImageRecommend == null) {
            return;
        }
        ItemGameDetailRecommendImageBinding itemGameDetailRecommendImageBinding = this.binding;
        itemGameDetailRecommendImageBinding.titleTv.setTextColor(ExtensionsKt.getColorWithContext(R.color.text_primary, getContext()));
        WrapContentDraweeView wrapContentDraweeView = itemGameDetailRecommendImageBinding.imageIv;
        // Local function object for updateRoundingParams; it resolves the ui_surface color from
        // the holder's context each time it runs.
        final class RoundingParamsUpdater extends Lambda<Unit> implements Function1<RoundingParams, Unit> {
            RoundingParamsUpdater() {
                super(1);
            }

            @Override
            public Unit invoke(RoundingParams roundingParams) {
                // In Fresco, an overlay color paints the area outside the rounded corners in that
                // solid color, so the corners show ui_surface rather than what lies behind the
                // image.
                roundingParams.setOverlayColor(ExtensionsKt.getColorWithContext(R.color.ui_surface, getContext()));
                return Unit.INSTANCE;
            }
        }
        ExtensionsKt.updateRoundingParams(wrapContentDraweeView, new RoundingParamsUpdater());
        itemGameDetailRecommendImageBinding.titleTv.setText(linkImageRecommend.getTitle());
        WrapContentDraweeView wrapContentDraweeView2 = itemGameDetailRecommendImageBinding.imageIv;
        ExtensionsKt.loadImage$default(wrapContentDraweeView2, linkImageRecommend.getImg(), false, 2, null);
        // The listener captures this bind's recommendation, so rebinding the holder replaces the
        // target of the click.
        itemGameDetailRecommendImageBinding.getRoot().setOnClickListener(view -> bindData$lambda$1$lambda$0(linkImageRecommend, this, view));
    }

    @NotNull
    public final ItemGameDetailRecommendImageBinding getBinding() {
        return this.binding;
    }
}
