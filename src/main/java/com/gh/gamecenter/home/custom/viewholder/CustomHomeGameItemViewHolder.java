/*
 * Binds one custom-page game card: icon, name, ratings, labels, subtitle, download button, and
 * either a picture or an auto-playing top video. bindItem is the entry point. It sets the card's
 * margin and background, stamps the game with page and component ids, builds its exposure event
 * and sends any ad exposure once. It then calls bindGame and binds the brief, image and video.
 * Card, image and video taps all reach CustomCardActionHandler.onGameClick, because video taps go
 * through itemView.performClick. The stored game field is what getExposureEvent reads for exposure
 * tracking.
 */
package com.gh.gamecenter.home.custom.viewholder;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import a50.Function0;

import b40.Lazy;
import b40.LazyKt;
import b40.LazyThreadSafetyMode;
import b40.Unit;

import b50.Intrinsics;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gh.gamecenter.R;
import com.gh.gamecenter.adapter.viewholder.GameViewHolder;
import com.gh.gamecenter.common.exposure.ExposureSource;
import com.gh.gamecenter.common.utils.ExtensionsKt;
import com.gh.gamecenter.common.utils.ImageUtils;
import com.gh.gamecenter.databinding.HomeGameItemCustomBinding;
import com.gh.gamecenter.entity.SubjectEntity;
import com.gh.gamecenter.feature.entity.CustomPageTrackData;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.feature.entity.HomeSetting;
import com.gh.gamecenter.feature.entity.PageLocation;
import com.gh.gamecenter.feature.entity.SimpleVideoEntity;
import com.gh.gamecenter.feature.exposure.ExposureEvent;
import com.gh.gamecenter.feature.game.GameItemViewHolder;
import com.gh.gamecenter.feature.view.DownloadButton;
import com.gh.gamecenter.home.custom.CustomPageViewModel;
import com.gh.gamecenter.home.video.AutomaticVideoView;

import d4.GenericDraweeHierarchy;

import db.DspTracker;

import dd0.NotNull;
import dd0.Nullable;

import e40.CollectionsKt;

import fz.GSYVideoOptionBuilder;

import h8.AdManager;
import h8.DownloadHelper;

import ma.PlaceholderUtils;

import v7.GameIconHelper;

import vd.ExposureEventFactory;

import wd.CustomCardActionHandler;

import y9.ThemeManager;

import home.custom.CustomGameItem;
import home.custom.CardItem;

import za.ExposureHolder;

public final class CustomHomeGameItemViewHolder extends BaseCustomViewHolder implements ExposureHolder {

    @NotNull
    public final HomeGameItemCustomBinding binding;

    /**
     * Lazily builds the card's CustomCardActionHandler from the view model, without locking, the
     * first time getHandler is called.
     */
    @NotNull
    public final Lazy presenterLazy;

    /**
     * Set on each bindItem with a CustomGameItem. It stays null until then, so
     * getExposureEvent returns null.
     */
    @Nullable
    public GameEntity game;

    public CustomHomeGameItemViewHolder(@NotNull CustomPageViewModel viewModel, @NotNull HomeGameItemCustomBinding binding) {
        super(viewModel, binding.getRoot());
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        Intrinsics.checkNotNullParameter(binding, "binding");
        this.binding = binding;
        this.presenterLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> new CustomCardActionHandler(viewModel));
    }

    /**
     * Download callback passed to DownloadHelper; it gives the handler the adapter position
     * captured in bindGame.
     */
    public static final void onDownloadClick(CustomHomeGameItemViewHolder customHomeGameItemViewHolder, int position, GameEntity gameEntity) {
        customHomeGameItemViewHolder.getHandler().onDownload(position, gameEntity);
    }

    /**
     * The cast to CustomGameItem holds because bindItem attaches this listener only after its
     * instanceof check.
     */
    public static final void onGameImageClick(CustomHomeGameItemViewHolder customHomeGameItemViewHolder, CardItem customItem, GameEntity gameEntity, View view) {
        customHomeGameItemViewHolder.getHandler().onGameClick(((CustomGameItem) customItem).getLink(), gameEntity);
    }

    /**
     * Opens the game, then logs a video click only if the video is playing or, failing that, has
     * finished; in any other state nothing is logged. z11 records whether the detail button is
     * visible.
     */
    public static final void onItemViewClick(CustomHomeGameItemViewHolder customHomeGameItemViewHolder, CardItem customItem, GameEntity gameEntity, View view) {
        boolean z11 = false;
        customHomeGameItemViewHolder.getHandler().onGameClick(((CustomGameItem) customItem).getLink(), gameEntity);
        if (customHomeGameItemViewHolder.binding.autoVideoView.isInPlayingState()) {
            AutomaticVideoView automaticVideoView = customHomeGameItemViewHolder.binding.autoVideoView;
            TextView detailBtn = automaticVideoView.getDetailBtn();
            // Visibility 0 is View.VISIBLE, so the log flag is true only when the detail button
            // exists and is shown.
            if (detailBtn != null && detailBtn.getVisibility() == 0) {
                z11 = true;
            }
            automaticVideoView.logVideoClick("游戏详情-播放点击", Boolean.valueOf(z11));
            return;
        }
        // State 6 is the "playback finished" state of the video view
        if (customHomeGameItemViewHolder.binding.autoVideoView.getCurrentState() == 6) {
            AutomaticVideoView automaticVideoView2 = customHomeGameItemViewHolder.binding.autoVideoView;
            TextView detailBtn2 = automaticVideoView2.getDetailBtn();
            if (detailBtn2 != null && detailBtn2.getVisibility() == 0) {
                z11 = true;
            }
            automaticVideoView2.logVideoClick("游戏详情-完播点击", Boolean.valueOf(z11));
        }
    }

    /**
     * position goes to the download click callback and downloadPosition to the download button
     * binding; bindItem passes the same value for both. Text colours are set again on every bind
     * because the views are recycled.
     */
    public final void bindGame(final int position, final GameEntity gameEntity, final RecyclerView.Adapter<? extends RecyclerView.ViewHolder> adapter, int downloadPosition, ExposureEvent exposureEvent, String entrance, boolean subtitleEnabled, Function0<CustomPageTrackData> trackDataProvider) {
        this.binding.gameIcon.displayGameIcon(gameEntity, gameEntity.getIconSubscript());
        TextView textView = this.binding.gameName;
        Context context = this.binding.getRoot().getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        textView.setTextColor(ExtensionsKt.getColorByIdWithContext(2131100636, context));
        TextView textView2 = this.binding.gameBrief;
        Context context2 = this.binding.getRoot().getContext();
        Intrinsics.checkNotNullExpressionValue(context2, "getContext(...)");
        textView2.setTextColor(ExtensionsKt.getColorByIdWithContext(2131100636, context2));
        this.binding.gameName.setText(gameEntity.getName());
        this.binding.gameRating.setText(String.valueOf(gameEntity.getRating()));
        this.binding.gameRating2.setText(String.valueOf(gameEntity.getRating()));
        TextView gameRating = this.binding.gameRating;
        Intrinsics.checkNotNullExpressionValue(gameRating, "gameRating");
        // The rating star is sized to 12dp square, whatever its intrinsic size.
        ExtensionsKt.setCompoundDrawableWithSize(gameRating, R.drawable.home_game_rating, ExtensionsKt.dpToPx(12.0f), ExtensionsKt.dpToPx(12.0f));
        GameIconHelper.bindGameLabel(this.binding.gameLabelContainer, gameEntity, "");
        GameItemViewHolder.Companion companion = GameItemViewHolder.Companion;
        TextView gameSubtitleTv = this.binding.gameSubtitleTv;
        Intrinsics.checkNotNullExpressionValue(gameSubtitleTv, "gameSubtitleTv");
        HomeGameItemCustomBinding homeGameItemCustomBinding = this.binding;
        companion.applyGameSubtitleSimple(gameEntity, gameSubtitleTv, homeGameItemCustomBinding.gameSubtitleContainer, homeGameItemCustomBinding.gameName, subtitleEnabled, homeGameItemCustomBinding.gameInfoContainer, gameEntity.getSubtitleStyle());
        DspTracker dspTracker = DspTracker.INSTANCE;
        TextView gamePlayCount = this.binding.gamePlayCount;
        Intrinsics.checkNotNullExpressionValue(gamePlayCount, "gamePlayCount");
        dspTracker.bindPlayCount(gamePlayCount, gameEntity);
        // The track data is built now and attached to the game before the download button and view
        // holder are bound, so those calls see the current page location and subject.
        gameEntity.setCustomPageTrackData(trackDataProvider.invoke());
        Context context3 = this.binding.getRoot().getContext();
        Intrinsics.checkNotNullExpressionValue(context3, "getContext(...)");
        DownloadButton downloadBtn = this.binding.downloadBtn;
        Intrinsics.checkNotNullExpressionValue(downloadBtn, "downloadBtn");
        DownloadHelper.bindDownloadButton(context3, downloadBtn, gameEntity, downloadPosition, adapter, entrance, null, "", exposureEvent, () -> onDownloadClick(this, position, gameEntity), 64, null);
        DownloadHelper downloadHelper = DownloadHelper.INSTANCE;
        Context context4 = this.binding.getRoot().getContext();
        Intrinsics.checkNotNullExpressionValue(context4, "getContext(...)");
        // This temporary GameViewHolder wraps the card's root and points at this binding's
        // download button, tag text and lottie view, so DownloadHelper.bindViewHolder updates
        // those views.
        GameViewHolder gameViewHolder = new GameViewHolder(this.binding.getRoot());
        HomeGameItemCustomBinding homeGameItemCustomBinding2 = this.binding;
        gameViewHolder.downloadButton = homeGameItemCustomBinding2.downloadBtn;
        gameViewHolder.tagTv = homeGameItemCustomBinding2.downloadTagTv;
        gameViewHolder.lottieView = homeGameItemCustomBinding2.downloadTipsLottie;
        downloadHelper.bindViewHolder(context4, gameEntity, gameViewHolder, false);
        DownloadButton downloadBtn2 = this.binding.downloadBtn;
        Intrinsics.checkNotNullExpressionValue(downloadBtn2, "downloadBtn");
        ExtensionsKt.setBusinessName(downloadBtn2, "首页游戏大图样式");
        DownloadButton downloadBtn3 = this.binding.downloadBtn;
        Intrinsics.checkNotNullExpressionValue(downloadBtn3, "downloadBtn");
        // The download button and the two rating views get flags keyed to the same download
        // switch. Both rating flags are true when there are 3 or fewer comments or the rating is
        // below 7. Otherwise gameRating's flag is true when the switch is not on and gameRating2's
        // when it is. Example: 10 comments, rating 8.5, switch on gives false for downloadBtn,
        // false for gameRating and true for gameRating2.
        ExtensionsKt.setViewGoneOrVisible(downloadBtn3, !Intrinsics.areEqual(gameEntity.getHomeSetting().getDownloadSwitch(), "on"));
        TextView gameRating2 = this.binding.gameRating;
        Intrinsics.checkNotNullExpressionValue(gameRating2, "gameRating");
        ExtensionsKt.setViewGoneOrVisible(gameRating2, gameEntity.getCommentCount() <= 3 || !(gameEntity.getRating() >= 7.0f) || !Intrinsics.areEqual(gameEntity.getHomeSetting().getDownloadSwitch(), "on"));
        TextView textView3 = this.binding.gameRating2;
        Intrinsics.checkNotNullExpressionValue(textView3, "gameRating2");
        ExtensionsKt.setViewGoneOrVisible(textView3, gameEntity.getCommentCount() <= 3 || !(gameEntity.getRating() >= 7.0f) || Intrinsics.areEqual(gameEntity.getHomeSetting().getDownloadSwitch(), "on"));
    }

    @NotNull
    public final HomeGameItemCustomBinding getBinding() {
        return this.binding;
    }

    public final void bindItem(@NotNull final CardItem item, final int position, @NotNull final RecyclerView.Adapter<? extends RecyclerView.ViewHolder> adapter) {
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        // super.bind runs for every item type, but everything below runs only for CustomGameItem.
        super.bind(item);
        if (item instanceof CustomGameItem) {
            CustomGameItem customGameItem = (CustomGameItem) item;
            // The first item gets a top margin of 0, and every later one gets minus 16dp, so it is
            // pulled up over the card above it. This is applied only when the item's layout params
            // are MarginLayoutParams.
            int topMargin = customGameItem.isFirst() ? 0 : -ExtensionsKt.dpToPx(16.0f);
            ViewGroup.LayoutParams layoutParams = this.itemView.getLayoutParams();
            ViewGroup.MarginLayoutParams marginLayoutParams = layoutParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) layoutParams : null;
            if (marginLayoutParams != null) {
                marginLayoutParams.topMargin = topMargin;
            }
            // In night mode the container loses its background entirely, rather than getting a
            // different drawable.
            if (ThemeManager.INSTANCE.isNightMode(this.itemView.getContext())) {
                this.binding.gameContainer.setBackground(null);
            } else {
                this.binding.gameContainer.setBackgroundResource(R.drawable.bg_custom_game_item);
            }
            this.binding.divider.setBackground(ContextCompat.getDrawable(this.itemView.getContext(), com.gh.gamecenter.common.R.drawable.bg_divider_game_expand_item_custom));
            final GameEntity game = customGameItem.getGame();
            final SimpleVideoEntity topVideo = game.getTopVideo();
            final HomeSetting homeSetting = game.getHomeSetting();
            // Storing the game here is what makes getExposureEvent return something for this
            // holder.
            this.game = game;
            // The page and component ids are set on the game before its exposure event is created
            // below.
            game.setPageId(getPageLocation().getPageId());
            game.setComponentId(item.getComponentId());
            CustomGameItem customGameItem2 = (CustomGameItem) item;
            GameEntity itemGame = customGameItem2.getGame();
            // Builds the exposure source value as subject name, component name and subject id
            // joined by '+', with a missing subject or field becoming empty. For example, no
            // subject and component name X gives "+X+".
            StringBuilder sb2 = new StringBuilder();
            SubjectEntity subject = customGameItem2.getSubject();
            String str;
            if (subject == null || (str = subject.getName()) == null) {
                str = "";
            }
            sb2.append(str);
            sb2.append('+');
            sb2.append(item.getComponentName());
            sb2.append('+');
            SubjectEntity subject2 = customGameItem2.getSubject();
            String str2;
            if (subject2 == null || (str2 = subject2.getId()) == null) {
                str2 = "";
            }
            sb2.append(str2);
            game.setExposureEvent(ExposureEventFactory.createExposureEvent(itemGame, CollectionsKt.listOf(new ExposureSource("专题", sb2.toString())), getPageData().getSourceName(), customGameItem2.getLink(), item.getComponentId(), createTrackData(item)));
            // Ad exposure is sent at most once per game entity: only when adId is non-empty and
            // the reported flag is still false. The flag is then set, so rebinding the same entity
            // does not send it again. checkNotNull relies on the event assigned just above.
            if (game.getAdId().length() > 0 && !game.isAdExposureReported()) {
                AdManager adManager = AdManager.INSTANCE;
                ExposureEvent exposureEvent = game.getExposureEvent();
                Intrinsics.checkNotNull(exposureEvent);
                adManager.trackExposure(exposureEvent);
                game.setAdExposureReported(true);
            }
            // The download button gets the item's own exposure event, not the game's event built
            // above. The track data lambda rebuilds CustomPageTrackData each time it is invoked.
            bindGame(position, game, adapter, position, item.getExposureEvent(), getPageData().getEntrance(), customGameItem2.getGame().isSubtitleEnabled(), () -> buildTrackData(this, item));
            TextView gameBrief = this.binding.gameBrief;
            Intrinsics.checkNotNullExpressionValue(gameBrief, "gameBrief");
            // The flag is whether the brief is empty; the callback writes the brief text into the
            // view.
            ExtensionsKt.setVisibilityWithCallback(gameBrief, game.getBrief().length() == 0, () -> bindBrief(this, game));
            SimpleDraweeView gameImage = this.binding.gameImage;
            Intrinsics.checkNotNullExpressionValue(gameImage, "gameImage");
            // Both the image and the video views take game.isImageStyle() as their flag, through
            // different helpers, and each helper's callback binds its own content.
            ExtensionsKt.setVisibleOrInvisible(gameImage, game.isImageStyle(), () -> bindGameImage(game, this));
            AutomaticVideoView autoVideoView = this.binding.autoVideoView;
            Intrinsics.checkNotNullExpressionValue(autoVideoView, "autoVideoView");
            ExtensionsKt.setVisibilityWithCallback(autoVideoView, game.isImageStyle(), () -> bindTopVideo(this, topVideo, game, homeSetting));
            // The listeners are replaced on every bind, so they always capture the current item
            // and game rather than those of a previous use of the holder.
            this.binding.gameImage.setOnClickListener(view -> onGameImageClick(this, item, game, view));
            this.itemView.setOnClickListener(view -> onItemViewClick(this, item, game, view));
        }
    }

    /**
     * Called through the lambda passed to bindGame. A null subject or null subject field becomes
     * an empty string, so CustomPageTrackData never receives null names or ids.
     */
    public static final CustomPageTrackData buildTrackData(CustomHomeGameItemViewHolder customHomeGameItemViewHolder, CardItem customItem) {
        PageLocation pageLocation = customHomeGameItemViewHolder.getViewModel().getPageLocation();
        String componentType = customItem.getComponentType();
        String componentName = customItem.getComponentName();
        SubjectEntity subject = ((CustomGameItem) customItem).getSubject();
        String str = "";
        String str2;
        if (subject == null || (str2 = subject.getName()) == null) {
            str2 = "";
        }
        SubjectEntity subject2 = ((CustomGameItem) customItem).getSubject();
        String str3;
        if (subject2 != null && (str3 = subject2.getId()) != null) {
            str = str3;
        }
        return new CustomPageTrackData(pageLocation, componentType, componentName, str2, str);
    }

    public static final Unit bindBrief(CustomHomeGameItemViewHolder customHomeGameItemViewHolder, GameEntity gameEntity) {
        customHomeGameItemViewHolder.getBinding().gameBrief.setText(gameEntity.getBrief());
        return Unit.INSTANCE;
    }

    /**
     * Uses the game's custom image when that is enabled, otherwise the home-setting image. The
     * parsed placeholder colour then goes to the view's hierarchy, and any Throwable, such as one
     * from parsing the colour string, is caught.
     */
    public static final Unit bindGameImage(GameEntity gameEntity, CustomHomeGameItemViewHolder customHomeGameItemViewHolder) {
        if (gameEntity.isCustomImageEnabled()) {
            ImageUtils.display(customHomeGameItemViewHolder.getBinding().gameImage, gameEntity.getCustomImage());
        } else {
            ImageUtils.display(customHomeGameItemViewHolder.getBinding().gameImage, gameEntity.getHomeSetting().getImage());
        }
        GenericDraweeHierarchy hierarchy = customHomeGameItemViewHolder.getBinding().gameImage.getHierarchy();
        try {
            hierarchy.M(new ColorDrawable(ExtensionsKt.parseColor(gameEntity.getHomeSetting().getPlaceholderColor())));
        } catch (Throwable th2) {
            // The configured colour could not be used, fall back to the default drawable
            hierarchy.K(PlaceholderUtils.getPlaceholder());
        }
        return Unit.INSTANCE;
    }

    /**
     * Does nothing while the video view is playing, so rebinding leaves current playback as it is.
     * A null video entity gives an empty url and poster. The player is set to play once without
     * looping, cache while playing, release on audio loss and ignore touch gestures.
     */
    public static final Unit bindTopVideo(CustomHomeGameItemViewHolder customHomeGameItemViewHolder, SimpleVideoEntity simpleVideoEntity, GameEntity gameEntity, HomeSetting homeSetting) {
        if (!customHomeGameItemViewHolder.getBinding().autoVideoView.isInPlayingState()) {
            String url = simpleVideoEntity != null ? simpleVideoEntity.getUrl() : null;
            if (url == null) {
                url = "";
            }
            new GSYVideoOptionBuilder().setIsTouchWiget(false).setUrl(url).setRotateViewAuto(false).setCacheWithPlay(true).setRotateWithSystem(false).setReleaseWhenLossAudio(true).setLooping(false).setShowFullAnimation(false).build(customHomeGameItemViewHolder.getBinding().autoVideoView);
            AutomaticVideoView automaticVideoView = customHomeGameItemViewHolder.getBinding().autoVideoView;
            String poster = simpleVideoEntity != null ? simpleVideoEntity.getPoster() : null;
            if (poster == null) {
                poster = "";
            }
            automaticVideoView.setPoster(poster);
            customHomeGameItemViewHolder.getBinding().autoVideoView.setGameData(gameEntity, homeSetting.getPlaceholderColor(), true);
            TextView detailBtn = customHomeGameItemViewHolder.getBinding().autoVideoView.getDetailBtn();
            if (detailBtn != null) {
                detailBtn.setOnClickListener(view -> onDetailButtonClick(customHomeGameItemViewHolder, view));
            }
            customHomeGameItemViewHolder.getBinding().autoVideoView.setOnVideoClickListener(view -> onVideoClick(customHomeGameItemViewHolder, view));
        }
        return Unit.INSTANCE;
    }

    /**
     * Runs the card's own click first, which opens the game and may log a playback click, and then
     * logs this tap on the overlay with a true flag.
     */
    private static final void onDetailButtonClick(CustomHomeGameItemViewHolder customHomeGameItemViewHolder, View view) {
        customHomeGameItemViewHolder.itemView.performClick();
        customHomeGameItemViewHolder.getBinding().autoVideoView.logVideoClick("点击遮罩", Boolean.TRUE);
    }

    /**
     * A tap on the video is handled exactly like a tap on the card, through itemView.performClick.
     */
    private static final void onVideoClick(CustomHomeGameItemViewHolder customHomeGameItemViewHolder, View view) {
        customHomeGameItemViewHolder.itemView.performClick();
    }

    @Override
    @NotNull
    public CustomCardActionHandler getHandler() {
        return (CustomCardActionHandler) this.presenterLazy.getValue();
    }

    @Override
    public boolean needExposure() {
        // Every instance asks for exposure tracking; whether an event exists is decided in
        // getExposureEvent.
        return true;
    }

    @Override
    @Nullable
    public ExposureEvent getExposureEvent() {
        // Returns null if no game has been bound yet or the bound game has no event; otherwise
        // returns the event's getFreshExposureEvent() result.
        GameEntity gameEntity = this.game;
        if (gameEntity == null) {
            return null;
        }
        ExposureEvent exposureEvent = gameEntity.getExposureEvent();
        if (exposureEvent == null) {
            return null;
        }
        return exposureEvent.getFreshExposureEvent();
    }
}
