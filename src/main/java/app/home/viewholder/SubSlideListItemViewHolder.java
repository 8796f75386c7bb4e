/*
 * Binds one slide in the sub-slide list. It shows the linked game's name, icon and subtitle, a
 * label image chosen from the recommend type, and a background image found through a chain of
 * fallbacks. A gradient mask tinted from the slide's placeholder color is laid over the
 * background. bindSlide sets currentGame, and getExposureEvent reads it, so exposure always
 * follows the last slide that was bound. imageSize is computed once per holder and attached to the
 * background view under the width tag key.
 */
package app.home.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.exposure2.ExposureEventProvider;
import app.install.GameItemViewHolder;
import app.tracking.ExtensionsKt;
import app.crash.ItemViewHolder;
import app.utils.DensityUtils;
import app.utils.RandomUtils;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.utils.ImageUtils;
import com.gh.gamecenter.databinding.HomeSubSlideListItemCustomBinding;
import com.gh.gamecenter.entity.HomeSlide;
import com.gh.gamecenter.feature.entity.DspEntity;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.feature.exposure.ExposureEvent;

import java.util.List;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SubSlideListItemViewHolder extends ItemViewHolder<Object> implements ExposureEventProvider {

    @NotNull
    public final HomeSubSlideListItemCustomBinding binding;

    @Nullable
    public GameEntity currentGame;
    /**
     * Half the screen width minus 20dp, truncated to an int. On a 1080px-wide screen where 20dp is
     * 60px, this gives 540 - 60 = 480.
     */
    public final int imageSize;

    public SubSlideListItemViewHolder(@NotNull HomeSubSlideListItemCustomBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
        this.imageSize = (int) ((DensityUtils.getScreenWidth() / 2.0f) - ExtensionsKt.dpToPxFloat(20.0f));
    }

    public final void bindSlide(@NotNull final HomeSlide homeSlide) {
        GameEntity gameEntity = homeSlide.getLinkGame();
        if (gameEntity != null) {
            // currentGame is set to the slide's game here, and cleared below when the slide has
            // none.
            this.currentGame = homeSlide.getLinkGame();
            binding.gameGroup.setVisibility(View.VISIBLE);
            binding.gameName.setText(gameEntity.getName());
            binding.gameIconIv.displayGameIcon(gameEntity);
            // The subtitle is hidden when the game says not to show it; otherwise the shared
            // subtitle binder fills it using its default arguments.
            if (!gameEntity.isShowSubtitle()) {
                TextView gameSubtitleTv = this.binding.gameSubtitleTv;
                ExtensionsKt.goneIf(gameSubtitleTv, true);
            } else {
                GameItemViewHolder.Companion companion = GameItemViewHolder.companion;
                GameItemViewHolder.Companion.bindSubtitleFullDefaults(companion, gameEntity, this.binding.gameSubtitleTv, null, null, false, null, false, null, 252, null);
            }
        } else {
            this.currentGame = null;
            binding.gameGroup.setVisibility(View.GONE);
        }
        View recommendTypeIv = this.binding.recommendTypeIv;
        // The label is visible (0) for a non-empty recommend type and gone (8) for an empty one.
        recommendTypeIv.setVisibility(homeSlide.getRecommendType().length() > 0 ? 0 : 8);
        ImageView imageView = this.binding.recommendTypeIv;
        String recommendType = homeSlide.getRecommendType();
        Drawable drawable;
        // Any type not listed here, including an empty one, maps to a null drawable, which clears
        // an image left from an earlier bind.
        switch (recommendType) {
            case "activity": {
                Context context = binding.recommendTypeIv.getContext();
                drawable = ExtensionsKt.toDrawable(R.drawable.label_huodong, context);
                break;
            }
            case "update": {
                Context context = binding.recommendTypeIv.getContext();
                drawable = ExtensionsKt.toDrawable(R.drawable.label_gengxin, context);
                break;
            }
            case "hot": {
                Context context = binding.recommendTypeIv.getContext();
                drawable = ExtensionsKt.toDrawable(R.drawable.label_remen, context);
                break;
            }
            case "new": {
                Context context = binding.recommendTypeIv.getContext();
                drawable = ExtensionsKt.toDrawable(R.drawable.label_shangxin, context);
                break;
            }
            case "dorsania": {
                Context context = binding.recommendTypeIv.getContext();
                drawable = ExtensionsKt.toDrawable(R.drawable.label_dorsania, context);
                break;
            }
            case "first_release": {
                Context context = binding.recommendTypeIv.getContext();
                drawable = ExtensionsKt.toDrawable(R.drawable.label_shoufa, context);
                break;
            }
            default:
                drawable = null;
                break;
        }
        imageView.setImageDrawable(drawable);
        // The mask is rebuilt only when a placeholder color is present; otherwise the previous
        // mask background stays in place.
        if (homeSlide.getPlaceholderColor().length() > 0) {
            // The color is parsed with black as the fallback, made fully opaque, and its HSV value
            // is scaled to 60 percent (1.0 becomes 0.6, for example). The end color is that same
            // darker color with zero alpha, so the gradient fades from dark at the bottom to clear
            // at the top.
            float[] fs = com.gh.gamecenter.common.utils.ExtensionsKt.colorToHsv(androidx.core.graphics.ColorUtils.setAlphaComponent(com.gh.gamecenter.common.utils.ExtensionsKt.toColor(homeSlide.getPlaceholderColor(), Color.BLACK), 255));
            fs[2] = fs[2] * 0.6f;
            int startColor = Color.HSVToColor(fs);
            int endColor = androidx.core.graphics.ColorUtils.setAlphaComponent(startColor, 0);
            // The mask is hidden when the slide image differs from the view's plain tag; the load
            // listener below shows it again.
            if (!Objects.equals(homeSlide.getImage(), this.binding.slideBackground.getTag())) {
                this.binding.slideMask.setVisibility(View.GONE);
            }
            View slideMask = this.binding.slideMask;
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setGradientType(0);
            gradientDrawable.setOrientation(GradientDrawable.Orientation.BOTTOM_TOP);
            gradientDrawable.setColors(new int[]{startColor, endColor});
            slideMask.setBackground(gradientDrawable);
        }
        ImageView slideBackground = this.binding.slideBackground;
        ImageUtils imageUtils = ImageUtils.INSTANCE;
        slideBackground.setTag(ImageUtils.widthTagKey, Integer.valueOf(this.imageSize));
        String bidImageUrl = "";
        // Fallback order: the slide image; if that is blank, the DSP carousel image; if that is
        // null or blank too, the URL of the first image in the linked game's image list; and
        // finally an empty string.
        String imageUrl = kotlin.text.StringsKt.isBlank(homeSlide.getImage()) ? homeSlide.getDspGameCarouselImg() : homeSlide.getImage();
        if (imageUrl == null) {
            imageUrl = "";
        }
        if (kotlin.text.StringsKt.isBlank(imageUrl)) {
            GameEntity slideGame = homeSlide.getLinkGame();
            if (slideGame != null) {
                List<DspEntity.BidInfo.Image> images = slideGame.getImageList();
                if (images != null) {
                    DspEntity.BidInfo.Image firstImage = kotlin.collections.CollectionsKt.firstOrNull(images);
                    if (firstImage != null) {
                        String url = firstImage.getUrlOrEmpty();
                        if (url != null) {
                            bidImageUrl = url;
                        }
                    }
                }
            }
            imageUrl = bidImageUrl;
        }
        // When the final image is set, the mask is shown only if the slide has a placeholder color
        // and a linked game.
        imageUtils.loadImageWithListener(this.binding.slideBackground, imageUrl, false, new com.facebook.drawee.controller.BaseControllerListener<com.facebook.imagepipeline.image.ImageInfo>() {
            @Override
            public void onFinalImageSet(@Nullable String id, @Nullable com.facebook.imagepipeline.image.ImageInfo imageInfo, @Nullable Animatable animatable) {
                if ((homeSlide.getPlaceholderColor().length() > 0) && homeSlide.getLinkGame() != null) {
                    binding.slideMask.setVisibility(View.VISIBLE);
                }
            }
        });
        com.facebook.drawee.generic.GenericDraweeHierarchy hierarchy = binding.slideBackground.getHierarchy();
        try {
            // Color.parseColor throws on an empty or malformed string, which lands in the catch
            // below.
            hierarchy.setPlaceholderImage(new ColorDrawable(Color.parseColor(homeSlide.getPlaceholderColor())));
        } catch (Throwable unused) {
            // The slide color could not be parsed, so a stock placeholder is used.
            hierarchy.setPlaceholderImage(RandomUtils.randomChoice());
        }
    }

    @NotNull
    public final HomeSubSlideListItemCustomBinding getBinding() {
        return this.binding;
    }

    @Override
    @Nullable
    public ExposureEvent getExposureEvent() {
        // Returns a fresh copy of the current game's exposure event, or null when there is no game
        // or the game has no event.
        GameEntity gameEntity = this.currentGame;
        if (gameEntity != null) {
            ExposureEvent exposureEvent = gameEntity.getExposureEvent();
            if (exposureEvent != null) {
                return exposureEvent.getFreshExposureEvent();
            }
        }
        return null;
    }
}
