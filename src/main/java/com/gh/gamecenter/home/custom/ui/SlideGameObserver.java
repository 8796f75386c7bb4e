/*
 * Receives the explore-game list loaded for a game_explore card and rebinds that card with it.
 * bindCard registers it with the card slot (0 first, 1 second), the sub-slide and the card
 * binding. On a delivery it checks that the slot still shows the same sub-slide, stores the games
 * on it, calls bindCard again and then unregisters itself. A null list, or a delivery for a
 * sub-slide no longer shown, leaves it registered.
 */
package com.gh.gamecenter.home.custom.ui;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

import com.gh.gamecenter.databinding.HomeSlideCardItemCustomBinding;
import com.gh.gamecenter.entity.HomeSubSlide;
import com.gh.gamecenter.feature.entity.GameEntity;

import org.jetbrains.annotations.Nullable;

import java.util.List;

import collection.CollectionEntity;

/**
 * game_explore 类型卡片的游戏加载回调：
 * - 拿到游戏列表后回填对应卡片，并移除观察者
 */
public final class SlideGameObserver implements Observer<List<GameEntity>> {
    public final int position;
    public final CommonContentHomeSlideWithCardsUi ui;
    public final HomeSubSlide homeSubSlide;
    public final CollectionEntity.ContentLabelGroup contentLabelGroup;
    public final HomeSlideCardItemCustomBinding binding;

    public SlideGameObserver(int position, CommonContentHomeSlideWithCardsUi cardsUi, HomeSubSlide homeSlide, CollectionEntity.ContentLabelGroup contentLabelGroup, HomeSlideCardItemCustomBinding binding) {
        this.position = position;
        this.ui = cardsUi;
        this.homeSubSlide = homeSlide;
        this.contentLabelGroup = contentLabelGroup;
        this.binding = binding;
    }

    @Override
    public void onChanged(@Nullable List<GameEntity> list) {
        // Slot 0 maps to firstSlide; any other position maps to secondSlide.
        HomeSubSlide currentHomeSubSlide = this.position == 0 ? this.ui.firstSlide : this.ui.secondSlide;
        if (list != null && Intrinsics.areEqual(this.homeSubSlide, currentHomeSubSlide)) {
            CommonContentHomeSlideWithCardsUi cardsUi = this.ui;
            CollectionEntity.ContentLabelGroup group = this.contentLabelGroup;
            HomeSlideCardItemCustomBinding cardBinding = this.binding;
            HomeSubSlide subSlide = this.homeSubSlide;
            // Storing the games first lets the rebind take the normal layout path. If the list is
            // empty, bindCard sees a game_explore card with no games again and registers another
            // observer and reload.
            subSlide.getGameInfo().setGames(list);
            cardsUi.bindCard(group, cardBinding, subSlide, this.position);
            // Removed only after a successful rebind, so earlier non-matching deliveries keep this
            // observer listening.
            this.ui.useCase.getExploreGames().removeObserver(this);
        }
    }
}
