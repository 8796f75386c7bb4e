/*
 * Binds one slide of the home carousel. It shows or hides the play icon, title, digest and
 * linked-game block, picks a background image with fallbacks, loads it at a fixed width, sets the
 * placeholder color, and stores the linked game for getExposureEvent. bottomGradient is hidden
 * when the chosen image differs from the view's tag and is shown again by the load listener's
 * onFinalImageSet. When a linked game has tag styles, every tag color is overwritten at the end of
 * each bind.
 */
package app.home.viewholder;

import android.graphics.Color;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.utils.ImageUtils;
import com.gh.gamecenter.databinding.GameAttachItemBinding;
import com.gh.gamecenter.databinding.HomeSlideListItemCustomBinding;
import com.gh.gamecenter.entity.HomeSlide;
import com.gh.gamecenter.feature.entity.DspEntity;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.feature.entity.TagStyleEntity;
import com.gh.gamecenter.feature.exposure.ExposureEvent;
import com.fenrovio.assistant.HaloApp;

import androidx.annotation.NonNull;
import org.jetbrains.annotations.Nullable;
import app.crash.ItemViewHolder;
import kotlin.collections.CollectionsKt;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import app.exposure2.ExposureEventProvider;
import app.tracking.ExtensionsKt;
import app.install.GameItemViewHolder;
import com.facebook.imagepipeline.image.ImageInfo;
import kotlin.text.StringsKt;
import app.utils.RandomUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class SlideItemViewHolder extends ItemViewHolder<Object>
        implements ExposureEventProvider {
    @NonNull
    public final HomeSlideListItemCustomBinding binding;
    /**
     * Screen width in pixels minus 40dp converted to pixels, computed once in the constructor. It
     * is passed to the image loader as the width tag on every bind.
     */
    public final int itemWidth;
    @Nullable
    public GameEntity currentEntity;

    public SlideItemViewHolder(@NonNull HomeSlideListItemCustomBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
        itemWidth = HaloApp.getInstance().asApplication().getResources().getDisplayMetrics().widthPixels
                - ExtensionsKt.dpToPxFloat(40F);
    }

    @NonNull
    public HomeSlideListItemCustomBinding getBinding() {
        return binding;
    }

    public void bindSlide(@NonNull HomeSlide homeSlide) {
        ImageView playIv = binding.playIv;
        // The play icon appears only when linkType is exactly "video".
        boolean playIvGone = !Objects.equals(homeSlide.getLinkType(), "video");
        ExtensionsKt.goneIf(playIv, playIvGone);

        TextView title = binding.title;
        boolean titleGone = homeSlide.getTitle().length() == 0;
        ExtensionsKt.goneIf(title, titleGone);
        binding.title.setText(homeSlide.getTitle());

        TextView digest = binding.digest;
        // The digest is hidden when its text is empty or when a linked game exists, because the
        // game block takes its place.
        boolean digestGone = homeSlide.getText().length() == 0 || homeSlide.getLinkGame() != null;
        ExtensionsKt.goneIf(digest, digestGone);
        binding.digest.setText(homeSlide.getText());

        GameEntity linkGame = homeSlide.getLinkGame();
        if (linkGame != null) {
            binding.includeGame.getRoot().setVisibility(View.VISIBLE);
            GameAttachItemBinding gameBinding = binding.includeGame;
            gameBinding.gameIcon.displayGameIcon(linkGame);
            gameBinding.gameName.setText(linkGame.getName());
            TextView gameRating = gameBinding.gameRating;
            // The rating shows only when there are more than 3 comments and a star score of at
            // least 7.0. For example, 4 comments with a score of 6.9 stays hidden, and so does 3
            // comments with a score of 9.0.
            ExtensionsKt.goneIf(gameRating,
                    linkGame.getCommentCount() <= 3 || !(linkGame.getStar() >= 7.0F));
            gameBinding.gameRating.setText(String.valueOf(linkGame.getStar()));
        } else {
            binding.includeGame.getRoot().setVisibility(View.GONE);
        }
        // These white text colors are applied even when the game block is GONE.
        binding.includeGame.gameRating.setTextColor(ExtensionsKt.getColorRes(R.color.white));
        binding.includeGame.gameName.setTextColor(ExtensionsKt.getColorRes(R.color.white));
        GameEntity gameEntity = homeSlide.getLinkGame();
        if (gameEntity != null) {
            // The subtitle is bound only when the game's isShowSubtitle flag is set. Otherwise it
            // is hidden, so an earlier bind's subtitle does not remain visible.
            if (!gameEntity.isShowSubtitle()) {
                TextView gameSubtitleTv = binding.includeGame.gameSubtitleTv;
                ExtensionsKt.goneIf(gameSubtitleTv, true);
            } else {
                GameItemViewHolder.Companion companion = GameItemViewHolder.companion;
                TextView gameSubtitleTv = binding.includeGame.gameSubtitleTv;

                GameItemViewHolder.Companion.bindSubtitleFullDefaults(
                        companion,
                        gameEntity,
                        gameSubtitleTv,
                        null,
                        null,
                        false,
                        null,
                        false,
                        null, 252, null
                );
            }
        }

        // 背景图为空时依次回退到 DSP 大图和首张竞价图片
        String image = homeSlide.getImage();
        // First fallback: a blank slide image is replaced by the DSP big image, and a null DSP
        // value becomes "".
        if (StringsKt.isBlank(image)) {
            String dspGameBigImg = homeSlide.getDspGameBigImg();
            image = dspGameBigImg != null ? dspGameBigImg : "";
        }
        // Second fallback: the URL of the first entry in the linked game's imageList. If there is
        // no game, no list, or no first entry, image stays "".
        if (StringsKt.isBlank(image)) {
            GameEntity game = homeSlide.getLinkGame();
            image = "";
            String url;
            if (game != null) {
                List<DspEntity.BidInfo.Image> imageList = game.getImageList();
                if (imageList != null) {
                    DspEntity.BidInfo.Image firstImage = CollectionsKt.firstOrNull(imageList);
                    if (firstImage != null) {
                        url = firstImage.getUrlOrEmpty();
                        if (url != null) {
                            image = url;
                        }
                    }
                }
            }
        }

        // The view's plain tag is compared with the chosen image. When they differ, the gradient
        // is hidden until the listener below reports the final image.
        if (!Objects.equals(image, binding.slideBackground.getTag())) {
            binding.bottomGradient.setVisibility(View.GONE);
        }
        // The width tag is set before loadImage is called.
        binding.slideBackground.setTag(ImageUtils.widthTagKey, itemWidth);
        ImageUtils.INSTANCE.loadImage(binding.slideBackground, image, false, null, false, new BaseControllerListener<ImageInfo>() {
            @Override
            public void onFinalImageSet(@Nullable String id,
                   @Nullable ImageInfo imageInfo,
                   @Nullable Animatable animatable) {
                binding.bottomGradient.setVisibility(View.VISIBLE);
            }
        }, null);

        GenericDraweeHierarchy hierarchy = binding.slideBackground.getHierarchy();
        // Color.parseColor throws on a malformed color string. The Throwable catch then sets a
        // randomly chosen failure image and leaves the placeholder unchanged.
        try {
            hierarchy.setPlaceholderImage(new ColorDrawable(Color.parseColor(homeSlide.getPlaceholderColor())));
        } catch (Throwable ignored) {
            hierarchy.setFailureImage(RandomUtils.randomChoice());
        }
        // With no linked game, currentEntity is cleared as well.
        currentEntity = linkGame;
        if (linkGame == null) {
            return;
        }

        // Returns early when the linked game has no tag styles, so nothing is recolored.
        ArrayList<TagStyleEntity> tags = linkGame.getTagStyle();
        if (tags == null || tags.isEmpty()) {
            return;
        }
        // Mutates the linked game's own TagStyleEntity objects in place, so anything else that
        // reads these same objects sees "cccccc" afterwards.
        for(TagStyleEntity t : tags){
            t.setColor("cccccc");
        }
    }


    @Override
    @Nullable
    public ExposureEvent getExposureEvent() {
        // Same logic as the horizontal holder: a fresh copy of the linked game's event, or null
        // when the slide has no game or the game has no event.
        GameEntity gameEntity = currentEntity;
        if (gameEntity != null) {
            ExposureEvent exposureEvent = gameEntity.getExposureEvent();
            return exposureEvent != null ? exposureEvent.getFreshExposureEvent() : null;
        }
        return null;
    }
}
