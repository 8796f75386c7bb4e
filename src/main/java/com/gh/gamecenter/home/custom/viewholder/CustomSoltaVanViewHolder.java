/*
 * Renders two game cards side by side on a custom home page, each card showing a poster, name,
 * description and subtitle. bind sets the margins and title, then binds the game at the item's
 * start index into the left card and the next game into the right card, remembering both in
 * leftGame and rightGame. A task handed to ThreadUtils.runTask calls setupExposureEvent for every
 * index in the item's range. getExposureEvents later reads events back only from the two
 * remembered games. Clicks and title actions go through a CustomCardActionHandler that is built
 * lazily from the view model.
 */
package com.gh.gamecenter.home.custom.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gh.gamecenter.common.entity.LinkEntity;
import com.gh.gamecenter.common.utils.ExtensionsKt;
import com.gh.gamecenter.common.utils.ImageUtils;
import com.gh.gamecenter.databinding.GameSoltaVanItemAlCustomBinding;
import com.gh.gamecenter.databinding.GameSoltaVanItemCustomBinding;
import com.gh.gamecenter.databinding.LayoutTitleCustomBinding;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.feature.exposure.ExposureEvent;
import com.gh.gamecenter.feature.game.GameItemViewHolder;
import com.gh.gamecenter.home.custom.CustomPageViewModel;

import ia.ThreadUtils;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import app.utils.DensityUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import wd.CustomCardActionHandler;

import yd.CustomGameListItem;
import home.custom.CardItem;

import za.ExposureSource2;

public final class CustomSoltaVanViewHolder extends BaseCustomViewHolder implements ExposureSource2 {
    @NotNull
    public final Lazy actionHandler$delegate;
    @NotNull
    public final GameSoltaVanItemAlCustomBinding binding;
    /**
     * Half of the screen width left after 40 dp of spacing, fixed at construction. For example,
     * 1080 px with dpToPx(40) = 120 px gives 480 px per card.
     */
    public final int cardWidth;
    @Nullable
    public GameEntity leftGame;
    @Nullable
    public GameEntity rightGame;

    public CustomSoltaVanViewHolder(@NotNull CustomPageViewModel customPageViewModel, @NotNull GameSoltaVanItemAlCustomBinding gameSoltaVanItemAlCustomBinding) {
        super(customPageViewModel, gameSoltaVanItemAlCustomBinding.getRoot());
        this.binding = gameSoltaVanItemAlCustomBinding;
        this.cardWidth = (DensityUtils.getScreenWidth() - ExtensionsKt.dpToPx(40.0f)) / 2;
        this.actionHandler$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new HandlerInitializer(customPageViewModel));
    }

    public static final void rebindCards$lambda$0(CustomSoltaVanViewHolder customSoltaVanViewHolder, CustomGameListItem customGameListItem) {
        customSoltaVanViewHolder.bindCardRange(customGameListItem);
    }

    /**
     * Uses the secondary poster when the game reports useSecondaryPoster, and the main poster
     * otherwise.
     */
    public static final void loadPoster(GameEntity gameEntity, GameSoltaVanItemCustomBinding gameSoltaVanItemCustomBinding) {
        Intrinsics.checkNotNullParameter(gameEntity, "$gameEntity");
        Intrinsics.checkNotNullParameter(gameSoltaVanItemCustomBinding, "$this_run");
        if (gameEntity.useSecondaryPoster()) {
            SimpleDraweeView simpleDraweeView = gameSoltaVanItemCustomBinding.poster;
            Intrinsics.checkNotNullExpressionValue(simpleDraweeView, "poster");
            ExtensionsKt.setImageUrlOrHide$default(simpleDraweeView, gameEntity.getSecondaryPoster(), false, 2, null);
            return;
        }
        SimpleDraweeView simpleDraweeView2 = gameSoltaVanItemCustomBinding.poster;
        Intrinsics.checkNotNullExpressionValue(simpleDraweeView2, "poster");
        ExtensionsKt.setImageUrlOrHide$default(simpleDraweeView2, gameEntity.getPoster(), false, 2, null);
    }

    public static final void onCardClick(CustomSoltaVanViewHolder customSoltaVanViewHolder, int i, GameEntity gameEntity, View view) {
        Intrinsics.checkNotNullParameter(customSoltaVanViewHolder, "this$0");
        Intrinsics.checkNotNullParameter(gameEntity, "$gameEntity");
        customSoltaVanViewHolder.getEventTracker().onGameClick(i, gameEntity);
    }

    /**
     * i is the game's index in the full list, and it is the value the click reports. The width tag
     * is set before the poster load is posted, so it is in place when loadPoster runs from the
     * view's message queue.
     */
    public final void bindCard(CustomGameListItem customGameListItem, GameEntity gameEntity, GameSoltaVanItemCustomBinding gameSoltaVanItemCustomBinding, int i) {
        gameSoltaVanItemCustomBinding.poster.setTag(ImageUtils.Companion.getViewTagKey(), Integer.valueOf(this.cardWidth));
        gameSoltaVanItemCustomBinding.poster.post(() -> loadPoster(gameEntity, gameSoltaVanItemCustomBinding));
        gameSoltaVanItemCustomBinding.gameName.setText(gameEntity.getName());
        TextView textView = gameSoltaVanItemCustomBinding.gameDesc;
        LinkEntity linkEntity = gameEntity.getLink();
        String linkText = linkEntity != null ? linkEntity.getText() : null;
        // Falls back to the brief when the link has no text
        textView.setText((linkText == null || StringsKt.isBlank(linkText)) ? gameEntity.getBrief() : gameEntity.getLink().getText());
        GameItemViewHolder.Companion companion = GameItemViewHolder.Companion;
        TextView textView2 = gameSoltaVanItemCustomBinding.gameSubtitle;
        Intrinsics.checkNotNullExpressionValue(textView2, "gameSubtitle");
        // The subtitle is drawn by the shared GameItemViewHolder helper using the style carried in
        // the item's data, so both cards follow the list's subtitle style.
        GameItemViewHolder.Companion.applyGameSubtitle$default(companion, gameEntity, textView2, null, null, false, null, customGameListItem.getData().getSubtitleStyle(), 60, null);
        gameSoltaVanItemCustomBinding.getRoot().setOnClickListener(view -> onCardClick(this, i, gameEntity, view));
    }

    /**
     * Visits indices startIndex through endIndex inclusive and stops at the first index with no
     * game. A range running past the end of the list therefore covers only the games that exist;
     * for example, start 6 and end 7 with seven games visits only 6.
     */
    public final void bindCardRange(CustomGameListItem customGameListItem) {
        int start = customGameListItem.getStartIndex();
        int end = customGameListItem.getEndIndex();
        if (start <= end) {
            while (true) {
                List<GameEntity> games = customGameListItem.getData().getGames();
                if (games == null) {
                    return;
                }
                GameEntity gameEntity = (GameEntity) CollectionsKt.getOrNull(games, start);
                if (gameEntity == null) {
                    return;
                }
                setupExposureEvent(gameEntity, start, customGameListItem);
                if (start != end) {
                    start++;
                } else {
                    return;
                }
            }
        }
    }

    @NotNull
    public final GameSoltaVanItemAlCustomBinding getBinding() {
        return this.binding;
    }

    @Override
    @NotNull
    public CustomCardActionHandler getEventTracker() {
        return (CustomCardActionHandler) this.actionHandler$delegate.getValue();
    }

    @Override
    @Nullable
    public ExposureEvent getExposureEvent() {
        return null;
    }

    /**
     * Refreshes and returns the exposure events of the displayed games only, skipping any game
     * whose event is still null. getFreshExposureEvent is called for each event without using its
     * result.
     */
    @Override
    @Nullable
    public List<ExposureEvent> getExposureEvents() {
        ArrayList<GameEntity> arrayList = new ArrayList<>();
        GameEntity gameEntity = this.leftGame;
        if (gameEntity != null) {
            arrayList.add(gameEntity);
        }
        GameEntity gameEntity2 = this.rightGame;
        if (gameEntity2 != null) {
            arrayList.add(gameEntity2);
        }
        for (GameEntity gameEntity3 : arrayList) {
            if (gameEntity3 != null) {
                ExposureEvent exposureEvent = gameEntity3.getExposureEvent();
                if (exposureEvent != null) {
                    exposureEvent.getFreshExposureEvent();
                }
            }
        }
        ArrayList<ExposureEvent> arrayList3 = new ArrayList<>();
        for (GameEntity gameEntity4 : arrayList) {
            ExposureEvent exposureEvent2 = gameEntity4 != null ? gameEntity4.getExposureEvent() : null;
            if (exposureEvent2 != null) {
                arrayList3.add(exposureEvent2);
            }
        }
        return arrayList3;
    }

    @Override
    public void bind(@NotNull CardItem customItem) {
        Intrinsics.checkNotNullParameter(customItem, "item");
        super.bind(customItem);
        // Nothing is rebound for other item types or for a null games list.
        if (customItem instanceof CustomGameListItem) {
            CustomGameListItem customGameListItem = (CustomGameListItem) customItem;
            List<GameEntity> games = customGameListItem.getData().getGames();
            if (games != null) {
                ThreadUtils.runTask$default(true, false, () -> {
                    rebindCards$lambda$0(this, (CustomGameListItem) customItem);
                    return Unit.INSTANCE;
                }, 2, null);
                LayoutTitleCustomBinding layoutTitleCustomBinding = this.binding.layoutTitle;
                Intrinsics.checkNotNullExpressionValue(layoutTitleCustomBinding, "layoutTitle");
                BaseCustomViewHolder.bindSubjectCollectionTitle$default(this, layoutTitleCustomBinding, customGameListItem, getEventTracker(), null, 8, null);
                // The top margin is 0 on the first row and 8 dp otherwise. The bottom margin is 16
                // dp only on the last row.
                int topMargin = customGameListItem.isFirst() ? 0 : ExtensionsKt.dpToPx(8.0f);
                int bottomMargin = customGameListItem.isLast() ? ExtensionsKt.dpToPx(16.0f) : 0;
                ViewGroup.LayoutParams layoutParams = this.itemView.getLayoutParams();
                ViewGroup.MarginLayoutParams marginLayoutParams = layoutParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) layoutParams : null;
                if (marginLayoutParams != null) {
                    marginLayoutParams.topMargin = topMargin;
                    marginLayoutParams.bottomMargin = bottomMargin;
                    this.itemView.setLayoutParams(marginLayoutParams);
                }
                int start = customGameListItem.getStartIndex();
                int next = start + 1;
                if (games.size() > start) {
                    GameEntity gameEntity = games.get(start);
                    // Stored before binding so that getExposureEvents reflects the game now on
                    // screen.
                    this.leftGame = gameEntity;
                    Intrinsics.checkNotNull(gameEntity);
                    GameSoltaVanItemCustomBinding gameSoltaVanItemCustomBinding = this.binding.leftCardView;
                    Intrinsics.checkNotNullExpressionValue(gameSoltaVanItemCustomBinding, "leftCardView");
                    bindCard(customGameListItem, gameEntity, gameSoltaVanItemCustomBinding, start);
                }
                if (games.size() > next) {
                    this.rightGame = games.get(next);
                    this.binding.rightCardView.cardContainer.setVisibility(0);
                    GameEntity gameEntity2 = this.rightGame;
                    Intrinsics.checkNotNull(gameEntity2);
                    GameSoltaVanItemCustomBinding gameSoltaVanItemCustomBinding2 = this.binding.rightCardView;
                    Intrinsics.checkNotNullExpressionValue(gameSoltaVanItemCustomBinding2, "rightCardView");
                    bindCard(customGameListItem, gameEntity2, gameSoltaVanItemCustomBinding2, next);
                    return;
                }
                // Clearing rightGame when there is no second game keeps the previous binding's
                // right game out of getExposureEvents. The hidden card is INVISIBLE, so it keeps
                // its space in the layout.
                this.rightGame = null;
                this.binding.rightCardView.cardContainer.setVisibility(4);
            }
        }
    }

    /**
     * Supplies the handler to the unsynchronized lazy delegate on the first getEventTracker call.
     */
    public static final class HandlerInitializer extends Lambda<CustomCardActionHandler> implements Function0<CustomCardActionHandler> {
        public final CustomPageViewModel $viewModel;

        public HandlerInitializer(CustomPageViewModel customPageViewModel) {
            super(0);
            this.$viewModel = customPageViewModel;
        }

        @Override
        @NotNull
        public final CustomCardActionHandler invoke() {
            return new CustomCardActionHandler(this.$viewModel);
        }
    }
}
