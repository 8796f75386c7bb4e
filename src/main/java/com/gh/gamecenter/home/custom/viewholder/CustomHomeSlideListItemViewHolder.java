/*
 * Binds one slide of a home slide list: cover image, optional play icon, subtitle, digest and an
 * optional attached game card with name, rating and subtitle. The slide's game is kept in
 * gameEntity so getExposureEvent reports a fresh exposure for whichever slide was bound last.
 * Before loading the cover, a screen-derived width is stored as a tag on it. A placeholder view is
 * hidden when the image URL changes and shown once the final image is set, and the background
 * colour comes from the slide with a default placeholder as fallback.
 */
package com.gh.gamecenter.home.custom.viewholder;

import android.graphics.Color;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.gh.gamecenter.R;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.imagepipeline.image.ImageInfo;
import com.gh.gamecenter.common.base.BaseRecyclerViewHolder;
import com.gh.gamecenter.common.utils.ExtensionsKt;
import com.gh.gamecenter.common.utils.ImageUtils;
import com.gh.gamecenter.databinding.GameAttachItemBinding;
import com.gh.gamecenter.databinding.HomeSlideListItemCustomBinding;
import com.gh.gamecenter.entity.HomeSlide;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.feature.entity.TagStyleEntity;
import com.gh.gamecenter.feature.exposure.ExposureEvent;
import com.gh.gamecenter.feature.game.GameItemViewHolder;
import com.fenrovio.assistant.HaloApp;

import holder.ExposureHolder;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import placeholder.PlaceholderUtils;

public final class CustomHomeSlideListItemViewHolder extends BaseRecyclerViewHolder<Object> implements ExposureHolder {
    @NotNull
    public final HomeSlideListItemCustomBinding binding;
    @Nullable
    public GameEntity gameEntity;
    /**
     * Screen width minus 40 dp, computed once per holder from the application context; for
     * example, a 1080-pixel screen where dpToPx(40) returns 120 gives 960.
     */
    public final int itemWidth = (HaloApp.getInstance().getContext().getResources().getDisplayMetrics().widthPixels - ExtensionsKt.dpToPx(40.0f));

    public CustomHomeSlideListItemViewHolder(@NotNull HomeSlideListItemCustomBinding homeSlideListItemCustomBinding) {
        super(homeSlideListItemCustomBinding.getRoot());
        this.binding = homeSlideListItemCustomBinding;
    }

    @NotNull
    public final HomeSlideListItemCustomBinding getBinding() {
        return this.binding;
    }

    @Override
    @Nullable
    public ExposureEvent getExposureEvent() {
        ExposureEvent exposureEvent;
        GameEntity entity = this.gameEntity;
        // Null when no game is attached or the game has no exposure event; otherwise a fresh event
        // derived from the game's own.
        return (entity == null || (exposureEvent = entity.getExposureEvent()) == null) ? null : exposureEvent.getFreshExposureEvent();
    }

    public final void bindSlide(@NotNull HomeSlide homeSlide) {
        boolean tagStylesEmpty = true;
        ImageView imageView = this.binding.playIv;
        // The play icon depends only on whether the type equals "video"; the title and digest
        // below likewise depend on whether their text is empty.
        ExtensionsKt.setViewGoneOrVisible(imageView, !Intrinsics.areEqual(homeSlide.getType(), "video"));
        TextView textView = this.binding.title;
        String subTitle = homeSlide.getSubTitle();
        ExtensionsKt.setViewGoneOrVisible(textView, subTitle.length() == 0);
        this.binding.title.setText(homeSlide.getSubTitle());
        TextView textView2 = this.binding.digest;
        String digest = homeSlide.getDigest();
        // The digest is paired with the game card: its flag is also true whenever a game is
        // attached, even when the digest text is non-empty.
        ExtensionsKt.setViewGoneOrVisible(textView2, digest.length() == 0 || homeSlide.getGame() != null);
        this.binding.digest.setText(homeSlide.getDigest());
        if (homeSlide.getGame() != null) {
            this.binding.gameAttach.getRoot().setVisibility(0);
            GameEntity game = homeSlide.getGame();
            GameAttachItemBinding gameAttachItemBinding = this.binding.gameAttach;
            gameAttachItemBinding.gameItemView.setGameEntity(game);
            gameAttachItemBinding.gameName.setText(game.getGameName());
            TextView textView3 = gameAttachItemBinding.gameRating;
            // Showing the rating needs more than 3 ratings and a score of at least 7.0: 4 ratings
            // at 7.0 pass, 3 ratings at 9.0 do not.
            ExtensionsKt.setViewGoneOrVisible(textView3, !(game.getRatingCount() > 3 && game.getRating() >= 7.0f));
            gameAttachItemBinding.gameRating.setText(String.valueOf(game.getRating()));
        } else {
            this.binding.gameAttach.getRoot().setVisibility(8);
        }
        // Name and rating colours are set to white even when no game is attached and the card is
        // gone.
        this.binding.gameAttach.gameRating.setTextColor(ExtensionsKt.getColorById(R.color.white));
        this.binding.gameAttach.gameName.setTextColor(ExtensionsKt.getColorById(R.color.white));
        GameEntity game2 = homeSlide.getGame();
        if (game2 != null) {
            GameItemViewHolder.Companion companion = GameItemViewHolder.Companion;
            TextView textView4 = this.binding.gameAttach.gameSubtitleTv;
            GameItemViewHolder.Companion.applyGameSubtitleWithDefaults$default(companion, game2, textView4, null, null, false, null, false, null, 252, null);
        }
        // The comparison reads the view's plain tag, while the width below goes under a keyed tag;
        // a mismatch hides the placeholder view until onFinalImageSet makes it visible again.
        if (!Intrinsics.areEqual(homeSlide.getImageUrl(), this.binding.coverImage.getTag())) {
            this.binding.placeholderView.setVisibility(8);
        }
        ImageView imageView2 = this.binding.coverImage;
        ImageUtils companion2 = ImageUtils.INSTANCE;
        imageView2.setTag(companion2.getTagKey(), Integer.valueOf(this.itemWidth));
        companion2.loadImage(this.binding.coverImage, homeSlide.getImageUrl(), false, new BaseControllerListener<ImageInfo>() {
            @Override
            public void onFinalImageSet(@Nullable String id, @Nullable ImageInfo imageInfo, @Nullable Animatable animatable) {
                CustomHomeSlideListItemViewHolder.this.getBinding().placeholderView.setVisibility(0);
            }
        });
        GenericDraweeHierarchy hierarchy = this.binding.coverImage.getHierarchy();
        try {
            // Color.parseColor throws on a null, empty or malformed colour string; catching
            // Throwable hands the default placeholder to K instead of failing the bind.
            hierarchy.M(new ColorDrawable(Color.parseColor(homeSlide.getBackgroundColor())));
        } catch (Throwable throwable) {
            hierarchy.K(PlaceholderUtils.getDefault());
        }
        GameEntity game3 = homeSlide.getGame();
        this.gameEntity = game3;
        if (game3 != null) {
            this.gameEntity = game3;
            // Every tag style of the attached game has its colour overwritten in place with
            // "cccccc"; a null or empty list skips the loop.
            ArrayList<TagStyleEntity> tagStyles = game3.getTagStyles();
            if (tagStyles != null && !tagStyles.isEmpty()) {
                tagStylesEmpty = false;
            }
            if (!tagStylesEmpty) {
                for (TagStyleEntity color : tagStyles) {
                    color.setColor("cccccc");
                }
            }
        }
    }
}
